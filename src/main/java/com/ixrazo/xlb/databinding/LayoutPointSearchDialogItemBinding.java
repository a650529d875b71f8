/*
 * Holds the views of a layout whose root is a RelativeLayout: a LinearLayout, three text views and
 * an image view, each found by ID, plus contentLl, which is the root itself. inflate builds the
 * tree from the layout resource, optionally adds it to parent and calls bind. bind checks the
 * children in a fixed order and throws, naming the first one that is missing, so every field is
 * non-null on an instance it builds.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrazo.xlb.R;

public final class LayoutPointSearchDialogItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentDescLl;

  /**
   * The same object as rootView, not a separate child; changes to it apply to the root.
   */
  @NonNull
  public final RelativeLayout contentLl;

  @NonNull
  public final TextView markTv;

  @NonNull
  public final TextView poiPointAddressTv;

  @NonNull
  public final TextView poiPointNameTv;

  @NonNull
  public final ImageView typeIv;

  /**
   * Private so that only bind, once every lookup has succeeded, can build an instance.
   */
  private LayoutPointSearchDialogItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentDescLl, @NonNull RelativeLayout contentLl,
      @NonNull TextView markTv, @NonNull TextView poiPointAddressTv, @NonNull TextView poiPointNameTv,
      @NonNull ImageView typeIv) {
    this.rootView = rootView;
    this.contentDescLl = contentDescLl;
    this.contentLl = contentLl;
    this.markTv = markTv;
    this.poiPointAddressTv = poiPointAddressTv;
    this.poiPointNameTv = poiPointNameTv;
    this.typeIv = typeIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPointSearchDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPointSearchDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout parameters only; when attachToParent is true, addView below attaches
    // the view and needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_point_search_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPointSearchDialogItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    missingId: {
      // If several views are missing, the exception names only the first in this order, so with
      // content_desc_ll and type_iv both absent it reports content_desc_ll.
      id = R.id.content_desc_ll;
      LinearLayout contentDescLl = ViewBindings.findChildViewById(rootView, id);
      if (contentDescLl == null) {
        break missingId;
      }

      // No lookup is made, so this step never breaks out; a root of another type throws
      // ClassCastException here rather than the missing-view exception.
      RelativeLayout contentLl = (RelativeLayout) rootView;

      id = R.id.mark_tv;
      TextView markTv = ViewBindings.findChildViewById(rootView, id);
      if (markTv == null) {
        break missingId;
      }

      id = R.id.poi_point_address_tv;
      TextView poiPointAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (poiPointAddressTv == null) {
        break missingId;
      }

      id = R.id.poi_point_name_tv;
      TextView poiPointNameTv = ViewBindings.findChildViewById(rootView, id);
      if (poiPointNameTv == null) {
        break missingId;
      }

      id = R.id.type_iv;
      ImageView typeIv = ViewBindings.findChildViewById(rootView, id);
      if (typeIv == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as contentLl.
      return new LayoutPointSearchDialogItemBinding((RelativeLayout) rootView, contentDescLl,
          contentLl, markTv, poiPointAddressTv, poiPointNameTv, typeIv);
    }
    // id holds the ID of the lookup that returned null; getResourceName turns it into its
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
