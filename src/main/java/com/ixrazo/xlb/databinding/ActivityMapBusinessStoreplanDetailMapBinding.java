/*
 * Connects the activity_map_business_storeplan_detail_map layout to typed fields: an AMap SDK
 * MapView and ten other child views under a RelativeLayout root. inflate turns the layout into
 * views and passes the root to bind. bind looks up each child by id, throws on the first one that
 * is absent, and otherwise builds one object whose final fields hold every view. Callers that
 * already have the inflated tree can call bind directly.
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

import com.amap.api.maps.MapView;
import com.ixrazo.xlb.R;

public final class ActivityMapBusinessStoreplanDetailMapBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot typed as RelativeLayout. It is the same object bind
   * received.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView ivIconCompassFlag;

  @NonNull
  public final ImageView ivLocationIcon;

  @NonNull
  public final LinearLayout layerLl;

  @NonNull
  public final TextView layerTv;

  @NonNull
  public final LinearLayout llHeatMap;

  /**
   * Declared as RelativeLayout. The generic lookup in bind casts to that type, so if the layout
   * puts a different view class under ll_location, a ClassCastException is thrown there instead of
   * the missing-view exception.
   */
  @NonNull
  public final RelativeLayout llLocation;

  @NonNull
  public final LinearLayout llRight;

  /**
   * Only the reference is held here. Any lifecycle calls the map needs must come from the code
   * that owns this binding.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout topLl;

  /**
   * Private, so every instance is built by bind after all eleven lookups have returned non-null.
   */
  private ActivityMapBusinessStoreplanDetailMapBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backIv, @NonNull ImageView ivIconCompassFlag,
      @NonNull ImageView ivLocationIcon, @NonNull LinearLayout layerLl, @NonNull TextView layerTv,
      @NonNull LinearLayout llHeatMap, @NonNull RelativeLayout llLocation,
      @NonNull LinearLayout llRight, @NonNull MapView map, @NonNull RelativeLayout rlBack,
      @NonNull RelativeLayout topLl) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.ivIconCompassFlag = ivIconCompassFlag;
    this.ivLocationIcon = ivLocationIcon;
    this.layerLl = layerLl;
    this.layerTv = layerTv;
    this.llHeatMap = llHeatMap;
    this.llLocation = llLocation;
    this.llRight = llRight;
    this.map = map;
    this.rlBack = rlBack;
    this.topLl = topLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapBusinessStoreplanDetailMapBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapBusinessStoreplanDetailMapBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view equal to the layout's root. Passing parent still
    // supplies its layout params, and the root is attached only by the addView below. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_map_business_storeplan_detail_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapBusinessStoreplanDetailMapBinding bind(@NonNull View rootView) {
    // Lookups run in field order and stop at the first null. id is left on that view so the
    // exception reports it; a missing map view, for example, yields "com.ixrazo.xlb:id/map".
    int id;
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.iv_iconCompassFlag;
      ImageView ivIconCompassFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivIconCompassFlag == null) {
        break missingId;
      }

      id = R.id.iv_locationIcon;
      ImageView ivLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationIcon == null) {
        break missingId;
      }

      id = R.id.layer_ll;
      LinearLayout layerLl = ViewBindings.findChildViewById(rootView, id);
      if (layerLl == null) {
        break missingId;
      }

      id = R.id.layer_tv;
      TextView layerTv = ViewBindings.findChildViewById(rootView, id);
      if (layerTv == null) {
        break missingId;
      }

      id = R.id.ll_heatMap;
      LinearLayout llHeatMap = ViewBindings.findChildViewById(rootView, id);
      if (llHeatMap == null) {
        break missingId;
      }

      id = R.id.ll_location;
      // A wrong view class under this id throws ClassCastException here, before the null check
      // runs.
      RelativeLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.top_ll;
      RelativeLayout topLl = ViewBindings.findChildViewById(rootView, id);
      if (topLl == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so a layout with a
      // non-RelativeLayout root fails here with ClassCastException.
      return new ActivityMapBusinessStoreplanDetailMapBinding((RelativeLayout) rootView, backIv,
          ivIconCompassFlag, ivLocationIcon, layerLl, layerTv, llHeatMap, llLocation, llRight, map,
          rlBack, topLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The lookup is signalled with an unchecked NullPointerException and never a null result, so
    // callers of inflate or bind must let it propagate or catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
