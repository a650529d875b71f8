/*
 * Binds the LinearLayout inflated from R.layout.dialog_point_select_bottom_sheet: a RelativeLayout
 * close area, three ImageViews, a RecyclerView inside a FrameLayout container, and two TextViews.
 * Control passes from either inflate overload into bind, which resolves eight children by id and
 * then calls the private constructor. One field, dialogContent, is not looked up at all but is the
 * root view itself, so it and getRoot always refer to the same object. A binding is created only
 * after every looked-up child is found, and its fields never change afterwards.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrazo.xlb.R;

public final class DialogPointSelectBottomSheetBinding implements ViewBinding {
  /**
   * Same object as dialogContent; both are assigned from the rootView passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout closeRl;

  /**
   * Set from the root view itself rather than found among its children, so it can never be missing
   * and needs no id check.
   */
  @NonNull
  public final LinearLayout dialogContent;

  @NonNull
  public final ImageView dialogPointSelectBottomSheetControl;

  @NonNull
  public final ImageView etClearIv;

  @NonNull
  public final RecyclerView pointSearchList;

  @NonNull
  public final FrameLayout pointSearchListContainer;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final TextView searchPoiEt;

  @NonNull
  public final TextView titleTv;

  private DialogPointSelectBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout closeRl, @NonNull LinearLayout dialogContent,
      @NonNull ImageView dialogPointSelectBottomSheetControl, @NonNull ImageView etClearIv,
      @NonNull RecyclerView pointSearchList, @NonNull FrameLayout pointSearchListContainer,
      @NonNull ImageView searchIv, @NonNull TextView searchPoiEt, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.closeRl = closeRl;
    this.dialogContent = dialogContent;
    this.dialogPointSelectBottomSheetControl = dialogPointSelectBottomSheetControl;
    this.etClearIv = etClearIv;
    this.pointSearchList = pointSearchList;
    this.pointSearchListContainer = pointSearchListContainer;
    this.searchIv = searchIv;
    this.searchPoiEt = searchPoiEt;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPointSelectBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the root with no parent, so no layout params come from a parent and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPointSelectBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; when attachToParent is true, addView below
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_point_select_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPointSelectBottomSheetBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and reports the id last looked up.
    int id;
    missingId: {
      id = R.id.close_rl;
      RelativeLayout closeRl = ViewBindings.findChildViewById(rootView, id);
      if (closeRl == null) {
        break missingId;
      }

      // This cast already requires the root to be a LinearLayout, so a different root type throws
      // ClassCastException here, after close_rl is found but before any other lookup.
      LinearLayout dialogContent = (LinearLayout) rootView;

      id = R.id.dialog_point_select_bottom_sheet_control;
      ImageView dialogPointSelectBottomSheetControl = ViewBindings.findChildViewById(rootView, id);
      if (dialogPointSelectBottomSheetControl == null) {
        break missingId;
      }

      id = R.id.et_clear_iv;
      ImageView etClearIv = ViewBindings.findChildViewById(rootView, id);
      if (etClearIv == null) {
        break missingId;
      }

      id = R.id.point_search_list;
      RecyclerView pointSearchList = ViewBindings.findChildViewById(rootView, id);
      if (pointSearchList == null) {
        break missingId;
      }

      id = R.id.point_search_list_container;
      FrameLayout pointSearchListContainer = ViewBindings.findChildViewById(rootView, id);
      if (pointSearchListContainer == null) {
        break missingId;
      }

      id = R.id.search_iv;
      ImageView searchIv = ViewBindings.findChildViewById(rootView, id);
      if (searchIv == null) {
        break missingId;
      }

      id = R.id.search_poi_et;
      TextView searchPoiEt = ViewBindings.findChildViewById(rootView, id);
      if (searchPoiEt == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // rootView and dialogContent are passed as the same instance, filling both the private root
      // field and the public dialogContent field.
      return new DialogPointSelectBottomSheetBinding((LinearLayout) rootView, closeRl, dialogContent,
          dialogPointSelectBottomSheetControl, etClearIv, pointSearchList, pointSearchListContainer,
          searchIv, searchPoiEt, titleTv);
    }
    // Names the first id whose lookup returned null, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
