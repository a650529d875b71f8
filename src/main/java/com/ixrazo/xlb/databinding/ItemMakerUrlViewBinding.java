/*
 * Wraps a marker layout whose root is a LinearLayout, holding an icon ImageView and a
 * StrokeTextView for the name. An inflate call creates the views and then calls bind. bind looks
 * up both children in a fixed order, and the first missing one stops the lookups and becomes the
 * subject of the exception. On success, callers reach the two views through public final fields
 * and the root through getRoot.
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

public final class ItemMakerUrlViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView markerIv;

  @NonNull
  public final StrokeTextView markerNameTv;

  private ItemMakerUrlViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView markerIv,
      @NonNull StrokeTextView markerNameTv) {
    this.rootView = rootView;
    this.markerIv = markerIv;
    this.markerNameTv = markerNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMakerUrlViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The one-argument overload calls this with a null parent and false, so its root is left
   * detached and has no parent layout params. If a caller passes true with a null parent, the
   * addView call throws.
   */
  @NonNull
  public static ItemMakerUrlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_maker_url_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMakerUrlViewBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so when the code breaks out of this block it holds the
    // id that failed. For example, if marker_iv is found but marker_name_tv is not, the message
    // names marker_name_tv.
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

      // The root is cast to LinearLayout to match the field type. The cast fails if the layout's
      // root element is some other type.
      return new ItemMakerUrlViewBinding((LinearLayout) rootView, markerIv, markerNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
