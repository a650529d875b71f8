/*
 * Wraps a marker layout with a LinearLayout root, an icon and two StrokeTextViews for a name and a
 * time. inflate creates the tree, attaching it to the parent by hand only when asked, and passes
 * the root to bind. bind resolves the three children in a fixed order: icon, name, time. A binding
 * is built only when all three exist, and otherwise the first gap ends the search and raises an
 * exception with that view's resource name.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrazo.xlb.R;
import com.ixrazo.xlb.widget.StrokeTextView;

public final class ItemMakerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView markerIv;

  @NonNull
  public final StrokeTextView markerNameTv;

  @NonNull
  public final StrokeTextView markerTimeTv;

  private ItemMakerViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView markerIv,
      @NonNull StrokeTextView markerNameTv, @NonNull StrokeTextView markerTimeTv) {
    this.rootView = rootView;
    this.markerIv = markerIv;
    this.markerNameTv = markerNameTv;
    this.markerTimeTv = markerTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMakerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always runs with attachToParent false, and addView is called separately afterward.
   * The binding is created only after that step, so any exception from bind comes after the view
   * has already been added to the parent.
   */
  @NonNull
  public static ItemMakerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_maker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMakerViewBinding bind(@NonNull View rootView) {
    int id;
    // This labelled block serves as an early exit. For example, if the layout has marker_iv and
    // marker_name_tv but no marker_time_tv, id ends as R.id.marker_time_tv and only that view is
    // reported.
    missingId: {
      id = R.id.marker_iv;
      ImageView markerIv = ViewBindings.findChildViewById(rootView, id);
      if (markerIv == null) {
        break missingId;
      }

      id = R.id.marker_name_tv;
      StrokeTextView markerNameTv = ViewBindings.findChildViewById(rootView, id);
      if (markerNameTv == null) {
        break missingId;
      }

      id = R.id.marker_time_tv;
      StrokeTextView markerTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (markerTimeTv == null) {
        break missingId;
      }

      // The three children are known to be non-null at this point, which matches their @NonNull
      // fields.
      return new ItemMakerViewBinding((LinearLayout) rootView, markerIv, markerNameTv,
          markerTimeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
