/*
 * Binds the ten required children of a bottom-sheet layout, among them a RecyclerView and a
 * PageRefreshLayout, to typed fields. The inflate methods create the tree from
 * R.layout.dialog_business_available_location_point_bottom_sheet and hand it to bind, which looks
 * up each child in order and then builds the instance. The binding holds view references and no
 * other state. A tree missing any child yields a NullPointerException instead of a partial
 * binding.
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

import com.drake.brv.PageRefreshLayout;
import com.ixrazo.xlb.R;

public final class DialogBusinessAvailableLocationPointBottomSheetBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it already typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout closeRl;

  @NonNull
  public final LinearLayout dialogContent;

  @NonNull
  public final ImageView dialogPointSelectBottomSheetControl;

  @NonNull
  public final ImageView etClearIv;

  @NonNull
  public final PageRefreshLayout page;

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

  /**
   * Private, so bind is the only way to get an instance, and every field arrives non-null.
   */
  private DialogBusinessAvailableLocationPointBottomSheetBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout closeRl, @NonNull LinearLayout dialogContent,
      @NonNull ImageView dialogPointSelectBottomSheetControl, @NonNull ImageView etClearIv,
      @NonNull PageRefreshLayout page, @NonNull RecyclerView pointSearchList,
      @NonNull FrameLayout pointSearchListContainer, @NonNull ImageView searchIv,
      @NonNull TextView searchPoiEt, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.closeRl = closeRl;
    this.dialogContent = dialogContent;
    this.dialogPointSelectBottomSheetControl = dialogPointSelectBottomSheetControl;
    this.etClearIv = etClearIv;
    this.page = page;
    this.pointSearchList = pointSearchList;
    this.pointSearchListContainer = pointSearchListContainer;
    this.searchIv = searchIv;
    this.searchPoiEt = searchPoiEt;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflater creates no layout parameters for the root; the caller
   * places the view itself.
   */
  @NonNull
  public static DialogBusinessAvailableLocationPointBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBusinessAvailableLocationPointBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach off lets the inflater build layout parameters suited to
    // the parent. The explicit addView below then attaches only on request, and it fails with a
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_business_available_location_point_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBusinessAvailableLocationPointBottomSheetBinding bind(
      @NonNull View rootView) {
    int id;
    // A null from any lookup leaves this block at once with id still set to that lookup's
    // constant. The throw after the block therefore reports the first missing view in this order:
    // close_rl, dialog_content, dialog_point_select_bottom_sheet_control, and so on down to
    // title_tv.
    missingId: {
      id = R.id.close_rl;
      RelativeLayout closeRl = ViewBindings.findChildViewById(rootView, id);
      if (closeRl == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      LinearLayout dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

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

      id = R.id.page;
      // The generic lookup returns the view typed to the assignment, so a view of another class
      // under this id fails with ClassCastException here rather than null.
      PageRefreshLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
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

      // All ten views are present here; the root must be a FrameLayout for this cast to succeed.
      return new DialogBusinessAvailableLocationPointBottomSheetBinding((FrameLayout) rootView,
          closeRl, dialogContent, dialogPointSelectBottomSheetControl, etClearIv, page,
          pointSearchList, pointSearchListContainer, searchIv, searchPoiEt, titleTv);
    }
    // The resource name of the failed id, with package, type and entry, makes the message point at
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
