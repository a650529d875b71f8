/*
 * Holds typed references to the views of the dialog_map_flag_poi_location layout, so callers can
 * use them without their own id lookups. A caller either inflates the layout through one of the
 * two inflate overloads, which both end in bind, or passes an already inflated root straight to
 * bind. bind looks up ten required children by id in a fixed order. It builds the instance only
 * when every one is found, and the root must be a FrameLayout. getRoot hands that same root back
 * to the caller.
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

public final class DialogMapFlagPoiLocationBinding implements ViewBinding {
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
   * The constructor is private, so instances come only from bind, which has already made sure
   * every argument is non-null before calling it.
   */
  private DialogMapFlagPoiLocationBinding(@NonNull FrameLayout rootView,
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

  @NonNull
  public static DialogMapFlagPoiLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMapFlagPoiLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached. When a parent is given, it only supplies layout
    // params, and attaching is done by hand below so that bind sees the same root either way. With
    // attachToParent true the parent must be non-null, or addView fails.
    View root = inflater.inflate(R.layout.dialog_map_flag_poi_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMapFlagPoiLocationBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so after a break it names the view that was missing.
    int id;
    // Each lookup breaks out of this labeled block on the first null and skips every later lookup;
    // the block can only end in a return or a break. Example: if close_rl is found but
    // dialog_content is not, id still holds R.id.dialog_content, that name goes into the
    // exception, and et_clear_iv onward are never searched.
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

      // The cast runs only after all ten lookups succeed; a root that is not a FrameLayout fails
      // here with ClassCastException.
      return new DialogMapFlagPoiLocationBinding((FrameLayout) rootView, closeRl, dialogContent,
          dialogPointSelectBottomSheetControl, etClearIv, page, pointSearchList,
          pointSearchListContainer, searchIv, searchPoiEt, titleTv);
    }
    // Reached only through a break; the id is turned into its resource name so the message says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
