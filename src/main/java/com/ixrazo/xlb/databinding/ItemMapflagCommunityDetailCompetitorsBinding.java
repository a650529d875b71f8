/*
 * Wraps a competitor row layout, whose root is a RelativeLayout, with two TextViews for distance
 * and name. Both inflate overloads end in bind, which looks up the distance view first and the
 * name view second. When both are found it returns a binding holding them and the root. Otherwise
 * it stops at the first absent view and throws with that view's resource name.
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

public final class ItemMapflagCommunityDetailCompetitorsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvName;

  private ItemMapflagCommunityDetailCompetitorsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvDistance, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvDistance = tvDistance;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapflagCommunityDetailCompetitorsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params during inflation even when the view is not attached.
   * attachToParent true calls addView on parent, so parent must be non-null in that case.
   */
  @NonNull
  public static ItemMapflagCommunityDetailCompetitorsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mapflag_community_detail_competitors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapflagCommunityDetailCompetitorsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order distance, then name. For example, if neither view exists, id still
    // holds R.id.tv_distance when the block exits, so only the distance view is named and the name
    // view is never looked up.
    missingId: {
      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemMapflagCommunityDetailCompetitorsBinding((RelativeLayout) rootView, tvDistance,
          tvName);
    }
    // getResourceName maps the failing id to its full resource name for the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
