/*
 * Gives typed access to the views of the map location search layout, whose root LinearLayout also
 * serves as the dialogContent field. Inflation goes through inflate into bind, which checks nine
 * child ids in order and builds the binding only if all of them exist. Otherwise bind throws a
 * NullPointerException naming the first missing id.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityMapSearchLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView: bind fills it from the cast root, not from an id lookup, so it
   * can never be the missing view.
   */
  @NonNull
  public final LinearLayout dialogContent;

  @NonNull
  public final ImageView ivEtClear;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final FrameLayout pointSearchListContainer;

  @NonNull
  public final RelativeLayout rlSearchLayout;

  @NonNull
  public final RecyclerView rvSearchLocation;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final EditText searchPoiEt;

  @NonNull
  public final TextView tvCancel;

  /**
   * Typed only as View, so any view class carrying this id is accepted.
   */
  @NonNull
  public final View vStatusBar;

  /**
   * Private, so only bind constructs instances, after each view has been null-checked; rootView
   * and dialogContent receive the same reference.
   */
  private ActivityMapSearchLocationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogContent, @NonNull ImageView ivEtClear,
      @NonNull PageRefreshLayout page, @NonNull FrameLayout pointSearchListContainer,
      @NonNull RelativeLayout rlSearchLayout, @NonNull RecyclerView rvSearchLocation,
      @NonNull ImageView searchIv, @NonNull EditText searchPoiEt, @NonNull TextView tvCancel,
      @NonNull View vStatusBar) {
    this.rootView = rootView;
    this.dialogContent = dialogContent;
    this.ivEtClear = ivEtClear;
    this.page = page;
    this.pointSearchListContainer = pointSearchListContainer;
    this.rlSearchLayout = rlSearchLayout;
    this.rvSearchLocation = rvSearchLocation;
    this.searchIv = searchIv;
    this.searchPoiEt = searchPoiEt;
    this.tvCancel = tvCancel;
    this.vStatusBar = vStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapSearchLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapSearchLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the layout root. parent, if given, only
    // supplies layout params, and addView attaches the root afterwards when requested.
    View root = inflater.inflate(R.layout.activity_map_search_location, parent, false);
    // attachToParent set to true with a null parent fails inside addView, so callers asking to
    // attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapSearchLocationBinding bind(@NonNull View rootView) {
    // Tracks the id under test so the error path can name it.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout throws ClassCastException at
      // once, before any id is checked.
      LinearLayout dialogContent = (LinearLayout) rootView;

      id = R.id.iv_etClear;
      ImageView ivEtClear = ViewBindings.findChildViewById(rootView, id);
      if (ivEtClear == null) {
        break missingId;
      }

      id = R.id.page;
      PageRefreshLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.point_search_list_container;
      FrameLayout pointSearchListContainer = ViewBindings.findChildViewById(rootView, id);
      if (pointSearchListContainer == null) {
        break missingId;
      }

      id = R.id.rl_searchLayout;
      RelativeLayout rlSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchLayout == null) {
        break missingId;
      }

      id = R.id.rv_searchLocation;
      RecyclerView rvSearchLocation = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchLocation == null) {
        break missingId;
      }

      id = R.id.search_iv;
      ImageView searchIv = ViewBindings.findChildViewById(rootView, id);
      if (searchIv == null) {
        break missingId;
      }

      id = R.id.search_poi_et;
      EditText searchPoiEt = ViewBindings.findChildViewById(rootView, id);
      if (searchPoiEt == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.v_statusBar;
      View vStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBar == null) {
        break missingId;
      }

      return new ActivityMapSearchLocationBinding((LinearLayout) rootView, dialogContent, ivEtClear,
          page, pointSearchListContainer, rlSearchLayout, rvSearchLocation, searchIv, searchPoiEt,
          tvCancel, vStatusBar);
    }
    // Only a break reaches here, and id still holds the failed lookup. For example, it is
    // R.id.tv_cancel when that view is absent, and getResourceName renders it as
    // package:id/tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
