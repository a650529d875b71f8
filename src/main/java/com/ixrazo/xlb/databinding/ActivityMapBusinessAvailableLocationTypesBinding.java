/*
 * Holds typed references to the views of the activity_map_business_available_location_types
 * layout, whose root is a RelativeLayout holding a TextureMapView, a TransparentDrawingView and
 * several containers. Both inflate overloads lead to bind. It looks up seven children by id and
 * hands them to the private constructor, or throws naming the first one it could not find.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.TextureMapView;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.widget.TransparentDrawingView;

public final class ActivityMapBusinessAvailableLocationTypesBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView backIv;

  public final RelativeLayout llLocation;

  public final TextureMapView map;

  public final RelativeLayout rlBack;

  public final TransparentDrawingView tdvTouchDraw;

  public final RelativeLayout topLl;

  /**
   * Typed as plain View, so any view class under v_statusBar is accepted without a cast failure.
   */
  public final View vStatusBar;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private ActivityMapBusinessAvailableLocationTypesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backIv, @NonNull RelativeLayout llLocation, @NonNull TextureMapView map,
      @NonNull RelativeLayout rlBack, @NonNull TransparentDrawingView tdvTouchDraw,
      @NonNull RelativeLayout topLl, @NonNull View vStatusBar) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.llLocation = llLocation;
    this.map = map;
    this.rlBack = rlBack;
    this.tdvTouchDraw = tdvTouchDraw;
    this.topLl = topLl;
    this.vStatusBar = vStatusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapBusinessAvailableLocationTypesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapBusinessAvailableLocationTypesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching, with parent supplying layout params; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_map_business_available_location_types, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapBusinessAvailableLocationTypesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // A break from any failed lookup skips the return and lands on the error path, with id still
    // holding that lookup's id.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.ll_location;
      RelativeLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.map;
      // The generic lookup casts to TextureMapView; a different map view class under R.id.map
      // throws ClassCastException rather than reporting a missing id.
      TextureMapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.tdv_touchDraw;
      TransparentDrawingView tdvTouchDraw = ViewBindings.findChildViewById(rootView, id);
      if (tdvTouchDraw == null) {
        break missingId;
      }

      id = R.id.top_ll;
      RelativeLayout topLl = ViewBindings.findChildViewById(rootView, id);
      if (topLl == null) {
        break missingId;
      }

      id = R.id.v_statusBar;
      View vStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBar == null) {
        break missingId;
      }

      // The root is cast without a lookup, so a root that is not a RelativeLayout fails here only
      // after all seven children were found.
      return new ActivityMapBusinessAvailableLocationTypesBinding((RelativeLayout) rootView, backIv,
          llLocation, map, rlBack, tdvTouchDraw, topLl, vStatusBar);
    }
    // For example, if v_statusBar is the only child missing, id is R.id.v_statusBar and the
    // message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
