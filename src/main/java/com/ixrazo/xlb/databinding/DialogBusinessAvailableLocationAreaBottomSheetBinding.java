/*
 * Binds a bottom sheet layout whose root is a FrameLayout. Its controls fall into two groups, one
 * named for points and one for touch, each with left and right images, back or cancel, finish and
 * label views; beside them sit a content container, a bottom bar and a move-map button. bind
 * resolves all twenty-one children in field order and stops at the first missing one. inflate
 * builds the tree and calls bind, and getRoot returns the FrameLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrazo.xlb.R;

public final class DialogBusinessAvailableLocationAreaBottomSheetBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, unlike the roots of the other bindings here, so getRoot returns a
   * FrameLayout and bind requires the root to be one.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A LinearLayout found by id among the root's descendants, so it is a separate view from
   * rootView.
   */
  @NonNull
  public final LinearLayout dialogContent;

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
  public final LinearLayout llMoveMapBtn;

  @NonNull
  public final LinearLayout llPointBack;

  @NonNull
  public final LinearLayout llPointFinish;

  @NonNull
  public final LinearLayout llTouchCancel;

  @NonNull
  public final LinearLayout llTouchFinish;

  /**
   * rlPoint and rlTouch are the two RelativeLayout groups; bind checks rlPoint before rlTouch, so
   * if both are missing only rl_Point is reported.
   */
  @NonNull
  public final RelativeLayout rlPoint;

  @NonNull
  public final RelativeLayout rlTouch;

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
   * Takes twenty-two views in a fixed order that must match the call in bind, since many
   * neighbouring parameters share a type and a swap would still compile.
   */
  private DialogBusinessAvailableLocationAreaBottomSheetBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout dialogContent, @NonNull LinearLayout drawBottomLl,
      @NonNull ImageView ivPointBottomLeft, @NonNull ImageView ivPointBottomRight,
      @NonNull ImageView ivTouchBottomLeft, @NonNull ImageView ivTouchBottomRight,
      @NonNull LinearLayout llMoveMapBtn, @NonNull LinearLayout llPointBack,
      @NonNull LinearLayout llPointFinish, @NonNull LinearLayout llTouchCancel,
      @NonNull LinearLayout llTouchFinish, @NonNull RelativeLayout rlPoint,
      @NonNull RelativeLayout rlTouch, @NonNull TextView tvDrawPoint, @NonNull TextView tvDrawTouch,
      @NonNull TextView tvPointCenter, @NonNull TextView tvPointDrawBack,
      @NonNull TextView tvPointFinish, @NonNull TextView tvStartTouch,
      @NonNull TextView tvTouchDrawBack, @NonNull TextView tvTouchFinish) {
    this.rootView = rootView;
    // Each assignment mirrors one parameter; the fields are final, so these views cannot be
    // replaced after construction.
    this.dialogContent = dialogContent;
    this.drawBottomLl = drawBottomLl;
    this.ivPointBottomLeft = ivPointBottomLeft;
    this.ivPointBottomRight = ivPointBottomRight;
    this.ivTouchBottomLeft = ivTouchBottomLeft;
    this.ivTouchBottomRight = ivTouchBottomRight;
    this.llMoveMapBtn = llMoveMapBtn;
    this.llPointBack = llPointBack;
    this.llPointFinish = llPointFinish;
    this.llTouchCancel = llTouchCancel;
    this.llTouchFinish = llTouchFinish;
    this.rlPoint = rlPoint;
    this.rlTouch = rlTouch;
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
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBusinessAvailableLocationAreaBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBusinessAvailableLocationAreaBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, with parent used only for layout parameters; attachToParent adds the root
    // afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_business_available_location_area_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBusinessAvailableLocationAreaBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // The twenty-one lookups run in field order, and the id the message names is the first one
    // absent: a layout lacking ll_pointBack and tv_touchFinish reports ll_pointBack and never
    // searches for the rest.
    missingId: {
      id = R.id.dialog_content;
      // dialog_content is searched first, so a root with no children, or one that is not a
      // ViewGroup, fails here with this id.
      LinearLayout dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.draw_bottom_ll;
      LinearLayout drawBottomLl = ViewBindings.findChildViewById(rootView, id);
      if (drawBottomLl == null) {
        break missingId;
      }

      // Ids here mix cases, such as iv_pointBottomLeft, rl_Point and tv_PointDrawBack; each must
      // match the layout's id exactly, case included, or the lookup returns null.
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

      // The FrameLayout cast comes after all lookups, so a root of another type gets past every
      // null check and then fails here with a ClassCastException.
      return new DialogBusinessAvailableLocationAreaBottomSheetBinding((FrameLayout) rootView,
          dialogContent, drawBottomLl, ivPointBottomLeft, ivPointBottomRight, ivTouchBottomLeft,
          ivTouchBottomRight, llMoveMapBtn, llPointBack, llPointFinish, llTouchCancel,
          llTouchFinish, rlPoint, rlTouch, tvDrawPoint, tvDrawTouch, tvPointCenter,
          tvPointDrawBack, tvPointFinish, tvStartTouch, tvTouchDrawBack, tvTouchFinish);
    }
    // Reached only through a break; id holds the failed lookup's id, which is resolved to its full
    // resource name so the message tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
