/*
 * Binds the layout_mapflag_community_detail_traffic_ratio view tree, a RelativeLayout root, to
 * typed fields for two text views and a plain View. The inflate overloads delegate to bind, which
 * resolves the three children in a fixed order and refuses to build the object if any is missing.
 * Callers then use the fields directly instead of calling findViewById.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrazo.xlb.R;

public final class LayoutMapflagCommunityDetailTrafficRatioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvGate;

  @NonNull
  public final TextView tvPValue;

  /**
   * Typed only as View, so callers get no text or image API on it without a cast.
   */
  @NonNull
  public final View vLine;

  private LayoutMapflagCommunityDetailTrafficRatioBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvGate, @NonNull TextView tvPValue, @NonNull View vLine) {
    this.rootView = rootView;
    this.tvGate = tvGate;
    this.tvPValue = tvPValue;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapflagCommunityDetailTrafficRatioBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapflagCommunityDetailTrafficRatioBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params here; attaching is done separately below, so
    // passing true for attachToParent with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.layout_mapflag_community_detail_traffic_ratio, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapflagCommunityDetailTrafficRatioBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message below.
    int id;
    missingId: {
      // The lookups run in field order, and the first miss stops the search: if tv_gate exists but
      // tv_p_value does not, id still holds tv_p_value when the break lands, and v_line is never
      // searched.
      id = R.id.tv_gate;
      TextView tvGate = ViewBindings.findChildViewById(rootView, id);
      if (tvGate == null) {
        break missingId;
      }

      id = R.id.tv_p_value;
      TextView tvPValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPValue == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only once all three lookups succeed, so every field of the new binding is
      // non-null.
      return new LayoutMapflagCommunityDetailTrafficRatioBinding((RelativeLayout) rootView, tvGate,
          tvPValue, vLine);
    }
    // Resolves the id left by the last assignment before the break, which is always the view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
