/*
 * Binds a small item layout with an image view and a name text view to typed fields. inflate
 * produces the root and hands it to bind, which treats the root itself as contentLl, looks up the
 * two children in order and throws an exception naming the first one missing.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrazo.xlb.R;

public final class ItemStorePlanDetailLandlordFileContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView and getRoot, assigned by casting the root in bind rather than by an id
   * lookup.
   */
  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final ImageView fileIv;

  @NonNull
  public final TextView fileNameTv;

  private ItemStorePlanDetailLandlordFileContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLl, @NonNull ImageView fileIv, @NonNull TextView fileNameTv) {
    this.rootView = rootView;
    this.contentLl = contentLl;
    this.fileIv = fileIv;
    this.fileNameTv = fileNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStorePlanDetailLandlordFileContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes attachToRoot false, so parent only supplies layout params and the return value stays
   * the inflated root. A true attachToParent needs a non-null parent.
   */
  @NonNull
  public static ItemStorePlanDetailLandlordFileContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_store_plan_detail_landlord_file_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStorePlanDetailLandlordFileContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Here the cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any missing id can be reported.
      LinearLayout contentLl = (LinearLayout) rootView;

      id = R.id.file_iv;
      ImageView fileIv = ViewBindings.findChildViewById(rootView, id);
      if (fileIv == null) {
        break missingId;
      }

      id = R.id.file_name_tv;
      TextView fileNameTv = ViewBindings.findChildViewById(rootView, id);
      if (fileNameTv == null) {
        break missingId;
      }

      return new ItemStorePlanDetailLandlordFileContentBinding((LinearLayout) rootView, contentLl,
          fileIv, fileNameTv);
    }
    // Reached only after a break. If file_iv is missing, the message names file_iv and
    // file_name_tv is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
