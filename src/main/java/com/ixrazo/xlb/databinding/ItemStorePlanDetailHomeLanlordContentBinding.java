/*
 * Binds the item_store_plan_detail_home_lanlord_content layout to typed fields. The layout is a
 * LinearLayout root holding comment, name, phone, rent and transfer-fee TextViews plus a
 * RadiusImageView. Either inflate overload ends in bind, which resolves each child by id and stops
 * at the first missing one with a NullPointerException naming it. Otherwise bind builds the holder
 * through the private constructor. The root and contentLl are one view, so the holder exposes it
 * twice.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrazo.xlb.R;
import com.ixrazo.xlb.widget.RadiusImageView;

public final class ItemStorePlanDetailHomeLanlordContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentTv;

  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final TextView rentTv;

  /**
   * The lookup below assigns the found view to this type, so a store_iv view of another class
   * fails with ClassCastException. No further setup of the image view happens here.
   */
  @NonNull
  public final RadiusImageView storeIv;

  @NonNull
  public final TextView transferFeeTv;

  /**
   * Private, so holders exist only after bind has found all six children and the root.
   */
  private ItemStorePlanDetailHomeLanlordContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commentTv, @NonNull LinearLayout contentLl, @NonNull TextView nameTv,
      @NonNull TextView phoneTv, @NonNull TextView rentTv, @NonNull RadiusImageView storeIv,
      @NonNull TextView transferFeeTv) {
    this.rootView = rootView;
    this.commentTv = commentTv;
    this.contentLl = contentLl;
    this.nameTv = nameTv;
    this.phoneTv = phoneTv;
    this.rentTv = rentTv;
    this.storeIv = storeIv;
    this.transferFeeTv = transferFeeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStorePlanDetailHomeLanlordContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStorePlanDetailHomeLanlordContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. The inflater never attaches; the check below
    // does, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_store_plan_detail_home_lanlord_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStorePlanDetailHomeLanlordContentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below, reporting the last looked-up id.
    int id;
    missingId: {
      id = R.id.comment_tv;
      TextView commentTv = ViewBindings.findChildViewById(rootView, id);
      if (commentTv == null) {
        break missingId;
      }

      // No id lookup: the root is cast into contentLl. A root of another type throws
      // ClassCastException here, after comment_tv has already been found.
      LinearLayout contentLl = (LinearLayout) rootView;

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.phone_tv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.rent_tv;
      TextView rentTv = ViewBindings.findChildViewById(rootView, id);
      if (rentTv == null) {
        break missingId;
      }

      // Checked after rent_tv and before transfer_fee_tv; if store_iv alone is missing, the error
      // names store_iv.
      id = R.id.store_iv;
      RadiusImageView storeIv = ViewBindings.findChildViewById(rootView, id);
      if (storeIv == null) {
        break missingId;
      }

      id = R.id.transfer_fee_tv;
      TextView transferFeeTv = ViewBindings.findChildViewById(rootView, id);
      if (transferFeeTv == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; rootView and contentLl receive the same
      // object.
      return new ItemStorePlanDetailHomeLanlordContentBinding((LinearLayout) rootView, commentTv,
          contentLl, nameTv, phoneTv, rentTv, storeIv, transferFeeTv);
    }
    // getResourceName turns the stored id into a package:type/entry string, such as one ending in
    // id/phone_tv, for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
