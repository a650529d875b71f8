/*
 * Holds typed references to the views of the activity_map_edit_business_area layout, so callers
 * can reach them without their own findViewById calls. Both inflate methods build the view tree
 * and pass it to bind. bind looks up every required child by id in a fixed order and fails with a
 * NullPointerException naming the first one it cannot find. Only bind calls the private
 * constructor, so a returned instance has every field set, and its root has been cast to a
 * RelativeLayout. The instance only holds references: the caller owns the views and any further
 * setup they need, such as driving the map view's lifecycle.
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
import com.ixrazo.xlb.widget.TransparentDrawingView;

/**
 * All fields are final and set once in the constructor, so the binding reflects the view tree as
 * it was when bind ran; views added or replaced later are not picked up.
 */
public final class ActivityMapEditBusinessAreaBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type from View
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final LinearLayout drawBottomLl;

  @NonNull
  public final ImageView ivPointBottomLeft;

  @NonNull
  public final ImageView ivPointBottomRight;

  @NonNull
  public final ImageView ivTouchBottomLeft;

  @NonNull
  public final ImageView ivTouchBottomRight;

  @NonNull
  public final LinearLayout layerLl;

  @NonNull
  public final TextView layerTv;

  @NonNull
  public final RelativeLayout llLocation;

  @NonNull
  public final LinearLayout llMoveMapBtn;

  @NonNull
  public final LinearLayout llPointBack;

  @NonNull
  public final LinearLayout llPointFinish;

  @NonNull
  public final LinearLayout llTouchCancel;

  @NonNull
  public final LinearLayout llTouchFinish;

  @NonNull
  public final ImageView locationIv;

  /**
   * Found like any other child; nothing here forwards activity lifecycle events to the map, so
   * that stays the caller's job.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final LinearLayout rightLl;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlPoint;

  @NonNull
  public final RelativeLayout rlTouch;

  /**
   * Typed as the app's own widget, so the layout must declare that class, or a subclass of it, at
   * tdv_touchDraw.
   */
  @NonNull
  public final TransparentDrawingView tdvTouchDraw;

  @NonNull
  public final RelativeLayout topLl;

  @NonNull
  public final TextView tvDrawPoint;

  @NonNull
  public final TextView tvDrawTouch;

  @NonNull
  public final TextView tvPointCenter;

  @NonNull
  public final TextView tvPointDrawBack;

  @NonNull
  public final TextView tvPointFinish;

  @NonNull
  public final TextView tvStartTouch;

  @NonNull
  public final TextView tvTouchDrawBack;

  @NonNull
  public final TextView tvTouchFinish;

  /**
   * It checks nothing and relies on bind to pass non-null views. Many parameters share a type, so
   * a swapped argument in bind would still compile and silently bind the wrong view; keep the
   * argument order in bind matching the parameter order here.
   */
  private ActivityMapEditBusinessAreaBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backIv, @NonNull LinearLayout drawBottomLl,
      @NonNull ImageView ivPointBottomLeft, @NonNull ImageView ivPointBottomRight,
      @NonNull ImageView ivTouchBottomLeft, @NonNull ImageView ivTouchBottomRight,
      @NonNull LinearLayout layerLl, @NonNull TextView layerTv,
      @NonNull RelativeLayout llLocation, @NonNull LinearLayout llMoveMapBtn,
      @NonNull LinearLayout llPointBack, @NonNull LinearLayout llPointFinish,
      @NonNull LinearLayout llTouchCancel, @NonNull LinearLayout llTouchFinish,
      @NonNull ImageView locationIv, @NonNull MapView map, @NonNull LinearLayout rightLl,
      @NonNull RelativeLayout rlBack, @NonNull RelativeLayout rlPoint,
      @NonNull RelativeLayout rlTouch, @NonNull TransparentDrawingView tdvTouchDraw,
      @NonNull RelativeLayout topLl, @NonNull TextView tvDrawPoint,
      @NonNull TextView tvDrawTouch, @NonNull TextView tvPointCenter,
      @NonNull TextView tvPointDrawBack, @NonNull TextView tvPointFinish,
      @NonNull TextView tvStartTouch, @NonNull TextView tvTouchDrawBack,
      @NonNull TextView tvTouchFinish) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.drawBottomLl = drawBottomLl;
    this.ivPointBottomLeft = ivPointBottomLeft;
    this.ivPointBottomRight = ivPointBottomRight;
    this.ivTouchBottomLeft = ivTouchBottomLeft;
    this.ivTouchBottomRight = ivTouchBottomRight;
    this.layerLl = layerLl;
    this.layerTv = layerTv;
    this.llLocation = llLocation;
    this.llMoveMapBtn = llMoveMapBtn;
    this.llPointBack = llPointBack;
    this.llPointFinish = llPointFinish;
    this.llTouchCancel = llTouchCancel;
    this.llTouchFinish = llTouchFinish;
    this.locationIv = locationIv;
    this.map = map;
    this.rightLl = rightLl;
    this.rlBack = rlBack;
    this.rlPoint = rlPoint;
    this.rlTouch = rlTouch;
    this.tdvTouchDraw = tdvTouchDraw;
    this.topLl = topLl;
    this.tvDrawPoint = tvDrawPoint;
    this.tvDrawTouch = tvDrawTouch;
    this.tvPointCenter = tvPointCenter;
    this.tvPointDrawBack = tvPointDrawBack;
    this.tvPointFinish = tvPointFinish;
    this.tvStartTouch = tvStartTouch;
    this.tvTouchDrawBack = tvTouchDrawBack;
    this.tvTouchFinish = tvTouchFinish;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapEditBusinessAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapEditBusinessAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so it only shapes the root's LayoutParams; attaching is done
    // separately below, so the inflater never adds the view itself.
    View root = inflater.inflate(R.layout.activity_map_edit_business_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so the same lookups apply whether or not the root now has a
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMapEditBusinessAreaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every successful path returns from inside this block, so reaching the code after it means a
    // break happened and id names the failed lookup.
    missingId: {
      id = R.id.back_iv;
      // findChildViewById takes its return type from this assignment, so a view of the wrong class
      // at this id throws ClassCastException here rather than the missing-view error.
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      // Example: if back_iv exists but draw_bottom_ll does not, id holds R.id.draw_bottom_ll at
      // the break and no later id is checked, so the message names only that view even when
      // several are missing.
      id = R.id.draw_bottom_ll;
      LinearLayout drawBottomLl = ViewBindings.findChildViewById(rootView, id);
      if (drawBottomLl == null) {
        break missingId;
      }

      id = R.id.iv_pointBottomLeft;
      ImageView ivPointBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivPointBottomLeft == null) {
        break missingId;
      }

      id = R.id.iv_pointBottomRight;
      ImageView ivPointBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (ivPointBottomRight == null) {
        break missingId;
      }

      id = R.id.iv_touchBottomLeft;
      ImageView ivTouchBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivTouchBottomLeft == null) {
        break missingId;
      }

      id = R.id.iv_touchBottomRight;
      ImageView ivTouchBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTouchBottomRight == null) {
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

      id = R.id.ll_location;
      RelativeLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_moveMapBtn;
      LinearLayout llMoveMapBtn = ViewBindings.findChildViewById(rootView, id);
      if (llMoveMapBtn == null) {
        break missingId;
      }

      id = R.id.ll_pointBack;
      LinearLayout llPointBack = ViewBindings.findChildViewById(rootView, id);
      if (llPointBack == null) {
        break missingId;
      }

      id = R.id.ll_pointFinish;
      LinearLayout llPointFinish = ViewBindings.findChildViewById(rootView, id);
      if (llPointFinish == null) {
        break missingId;
      }

      id = R.id.ll_touchCancel;
      LinearLayout llTouchCancel = ViewBindings.findChildViewById(rootView, id);
      if (llTouchCancel == null) {
        break missingId;
      }

      id = R.id.ll_touchFinish;
      LinearLayout llTouchFinish = ViewBindings.findChildViewById(rootView, id);
      if (llTouchFinish == null) {
        break missingId;
      }

      id = R.id.location_iv;
      ImageView locationIv = ViewBindings.findChildViewById(rootView, id);
      if (locationIv == null) {
        break missingId;
      }

      // If this lookup fails no binding is returned at all, so any map setup can only start after
      // bind succeeds.
      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.right_ll;
      LinearLayout rightLl = ViewBindings.findChildViewById(rootView, id);
      if (rightLl == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rl_Point;
      RelativeLayout rlPoint = ViewBindings.findChildViewById(rootView, id);
      if (rlPoint == null) {
        break missingId;
      }

      id = R.id.rl_Touch;
      RelativeLayout rlTouch = ViewBindings.findChildViewById(rootView, id);
      if (rlTouch == null) {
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

      id = R.id.tv_drawPoint;
      TextView tvDrawPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawPoint == null) {
        break missingId;
      }

      id = R.id.tv_drawTouch;
      TextView tvDrawTouch = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawTouch == null) {
        break missingId;
      }

      id = R.id.tv_pointCenter;
      TextView tvPointCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvPointCenter == null) {
        break missingId;
      }

      id = R.id.tv_PointDrawBack;
      TextView tvPointDrawBack = ViewBindings.findChildViewById(rootView, id);
      if (tvPointDrawBack == null) {
        break missingId;
      }

      id = R.id.tv_pointFinish;
      TextView tvPointFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvPointFinish == null) {
        break missingId;
      }

      id = R.id.tv_startTouch;
      TextView tvStartTouch = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTouch == null) {
        break missingId;
      }

      id = R.id.tv_touchDrawBack;
      TextView tvTouchDrawBack = ViewBindings.findChildViewById(rootView, id);
      if (tvTouchDrawBack == null) {
        break missingId;
      }

      id = R.id.tv_touchFinish;
      TextView tvTouchFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvTouchFinish == null) {
        break missingId;
      }

      // The cast is the only check on the root's own type; a layout whose root is not a
      // RelativeLayout fails here with ClassCastException, after every child lookup has passed.
      return new ActivityMapEditBusinessAreaBinding((RelativeLayout) rootView, backIv, drawBottomLl,
          ivPointBottomLeft, ivPointBottomRight, ivTouchBottomLeft, ivTouchBottomRight, layerLl,
          layerTv, llLocation, llMoveMapBtn, llPointBack, llPointFinish, llTouchCancel,
          llTouchFinish, locationIv, map, rightLl, rlBack, rlPoint, rlTouch, tdvTouchDraw, topLl,
          tvDrawPoint, tvDrawTouch, tvPointCenter, tvPointDrawBack, tvPointFinish, tvStartTouch,
          tvTouchDrawBack, tvTouchFinish);
    }
    // getResourceName gives the package-qualified form, such as com.ixrazo.xlb:id/draw_bottom_ll,
    // which is easier to trace in a crash log than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise of bind and of every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
