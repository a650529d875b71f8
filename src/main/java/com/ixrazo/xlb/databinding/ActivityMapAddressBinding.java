/*
 * Holds typed references to the views of the activity_map_address layout. Its root is a
 * RelativeLayout, and the layout includes a MapView, a TransparentDrawingView, a RadioGroup with
 * two RadioButtons and a nested DialogPointSelectBottomSheetBinding. Both inflate overloads funnel
 * into bind, which resolves every child id against the root and passes the results to the private
 * constructor. Callers therefore get either a fully populated instance or an exception. The fields
 * are final and set once, and the binding keeps no other state.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.widget.TransparentDrawingView;

public final class ActivityMapAddressBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; the same object is also published as rlBody.
   */
  private final RelativeLayout rootView;

  public final ImageView backIv;

  public final RelativeLayout backLl;

  public final LinearLayout cancelLl;

  public final TextView cancelTv;

  public final TextView centerFreeTv;

  public final TextView centerTv;

  public final LinearLayout container;

  public final ImageView drawBottomLeftIv;

  public final LinearLayout drawBottomLl;

  public final ImageView drawBottomRightIv;

  public final RadioButton drawFixedRb;

  public final RadioButton drawFreeRb;

  public final RadioGroup drawRg;

  public final TransparentDrawingView drawingView;

  public final LinearLayout finishLl;

  public final TextView finishTv;

  public final HorizontalScrollView horizontalSv;

  public final ImageView locationIv;

  public final RelativeLayout locationLl;

  public final ImageView manageIv;

  public final RelativeLayout manageLl;

  public final MapView map;

  public final LinearLayout moveMapBtnLl;

  /**
   * A binding, not a view: its own fields reach the children of the view found under
   * point_select_view.
   */
  public final DialogPointSelectBottomSheetBinding pointSelectView;

  /**
   * Refers to the root itself rather than a looked-up child, so rlBody and getRoot() are the same
   * object for every instance built by bind.
   */
  public final RelativeLayout rlBody;

  public final LinearLayout rlIsCompetitorShow;

  public final ImageView searchIv;

  public final RelativeLayout searchLl;

  public final LinearLayout templateLl;

  public final RelativeLayout topLl;

  public final TextView tvIsCompetitorShowTxt;

  /**
   * Private so that bind is the only way to build an instance; bind passes a non-null value for
   * every argument.
   */
  private ActivityMapAddressBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIv,
      @NonNull RelativeLayout backLl, @NonNull LinearLayout cancelLl, @NonNull TextView cancelTv,
      @NonNull TextView centerFreeTv, @NonNull TextView centerTv, @NonNull LinearLayout container,
      @NonNull ImageView drawBottomLeftIv, @NonNull LinearLayout drawBottomLl,
      @NonNull ImageView drawBottomRightIv, @NonNull RadioButton drawFixedRb,
      @NonNull RadioButton drawFreeRb, @NonNull RadioGroup drawRg,
      @NonNull TransparentDrawingView drawingView, @NonNull LinearLayout finishLl,
      @NonNull TextView finishTv, @NonNull HorizontalScrollView horizontalSv,
      @NonNull ImageView locationIv, @NonNull RelativeLayout locationLl, @NonNull ImageView manageIv,
      @NonNull RelativeLayout manageLl, @NonNull MapView map, @NonNull LinearLayout moveMapBtnLl,
      @NonNull DialogPointSelectBottomSheetBinding pointSelectView,
      @NonNull RelativeLayout rlBody, @NonNull LinearLayout rlIsCompetitorShow,
      @NonNull ImageView searchIv, @NonNull RelativeLayout searchLl,
      @NonNull LinearLayout templateLl, @NonNull RelativeLayout topLl,
      @NonNull TextView tvIsCompetitorShowTxt) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.backLl = backLl;
    this.cancelLl = cancelLl;
    this.cancelTv = cancelTv;
    this.centerFreeTv = centerFreeTv;
    this.centerTv = centerTv;
    this.container = container;
    this.drawBottomLeftIv = drawBottomLeftIv;
    this.drawBottomLl = drawBottomLl;
    this.drawBottomRightIv = drawBottomRightIv;
    this.drawFixedRb = drawFixedRb;
    this.drawFreeRb = drawFreeRb;
    this.drawRg = drawRg;
    this.drawingView = drawingView;
    this.finishLl = finishLl;
    this.finishTv = finishTv;
    this.horizontalSv = horizontalSv;
    this.locationIv = locationIv;
    this.locationLl = locationLl;
    this.manageIv = manageIv;
    this.manageLl = manageLl;
    this.map = map;
    this.moveMapBtnLl = moveMapBtnLl;
    this.pointSelectView = pointSelectView;
    this.rlBody = rlBody;
    this.rlIsCompetitorShow = rlIsCompetitorShow;
    this.searchIv = searchIv;
    this.searchLl = searchLl;
    this.templateLl = templateLl;
    this.topLl = topLl;
    this.tvIsCompetitorShowTxt = tvIsCompetitorShowTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater has no container to derive the root's layout params
    // from; use the three-argument form when the view will be added to a known parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, but still passes parent so the root gets layout params suited to
    // it; attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_map_address, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, which therefore needs a non-null parent; the
      // view is added before bind runs, so a lookup failure leaves it attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapAddressBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Labeled block: every failed lookup breaks out to the code after it, and control cannot fall
    // off the end because the block ends in a return.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that was not
      // found.
      id = R.id.back_iv;
      // findChildViewById is generic and returns null when no descendant of the root has the id;
      // the assignment casts to ImageView, so a view of another type under this id throws
      // ClassCastException here instead of giving null.
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.back_ll;
      RelativeLayout backLl = ViewBindings.findChildViewById(rootView, id);
      if (backLl == null) {
        break missingId;
      }

      id = R.id.cancel_ll;
      LinearLayout cancelLl = ViewBindings.findChildViewById(rootView, id);
      if (cancelLl == null) {
        break missingId;
      }

      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.center_free_tv;
      TextView centerFreeTv = ViewBindings.findChildViewById(rootView, id);
      if (centerFreeTv == null) {
        break missingId;
      }

      id = R.id.center_tv;
      TextView centerTv = ViewBindings.findChildViewById(rootView, id);
      if (centerTv == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.draw_bottom_left_iv;
      ImageView drawBottomLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (drawBottomLeftIv == null) {
        break missingId;
      }

      id = R.id.draw_bottom_ll;
      LinearLayout drawBottomLl = ViewBindings.findChildViewById(rootView, id);
      if (drawBottomLl == null) {
        break missingId;
      }

      id = R.id.draw_bottom_right_iv;
      ImageView drawBottomRightIv = ViewBindings.findChildViewById(rootView, id);
      if (drawBottomRightIv == null) {
        break missingId;
      }

      id = R.id.draw_fixed_rb;
      RadioButton drawFixedRb = ViewBindings.findChildViewById(rootView, id);
      if (drawFixedRb == null) {
        break missingId;
      }

      id = R.id.draw_free_rb;
      RadioButton drawFreeRb = ViewBindings.findChildViewById(rootView, id);
      if (drawFreeRb == null) {
        break missingId;
      }

      id = R.id.draw_rg;
      RadioGroup drawRg = ViewBindings.findChildViewById(rootView, id);
      if (drawRg == null) {
        break missingId;
      }

      id = R.id.drawing_view;
      TransparentDrawingView drawingView = ViewBindings.findChildViewById(rootView, id);
      if (drawingView == null) {
        break missingId;
      }

      id = R.id.finish_ll;
      LinearLayout finishLl = ViewBindings.findChildViewById(rootView, id);
      if (finishLl == null) {
        break missingId;
      }

      id = R.id.finish_tv;
      TextView finishTv = ViewBindings.findChildViewById(rootView, id);
      if (finishTv == null) {
        break missingId;
      }

      id = R.id.horizontal_sv;
      HorizontalScrollView horizontalSv = ViewBindings.findChildViewById(rootView, id);
      if (horizontalSv == null) {
        break missingId;
      }

      id = R.id.location_iv;
      ImageView locationIv = ViewBindings.findChildViewById(rootView, id);
      if (locationIv == null) {
        break missingId;
      }

      id = R.id.location_ll;
      RelativeLayout locationLl = ViewBindings.findChildViewById(rootView, id);
      if (locationLl == null) {
        break missingId;
      }

      id = R.id.manage_iv;
      ImageView manageIv = ViewBindings.findChildViewById(rootView, id);
      if (manageIv == null) {
        break missingId;
      }

      id = R.id.manage_ll;
      RelativeLayout manageLl = ViewBindings.findChildViewById(rootView, id);
      if (manageLl == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.move_map_btn_ll;
      LinearLayout moveMapBtnLl = ViewBindings.findChildViewById(rootView, id);
      if (moveMapBtnLl == null) {
        break missingId;
      }

      id = R.id.point_select_view;
      // Looked up as a plain View because the stored field is a binding for the included layout,
      // not the view itself.
      View pointSelectView = ViewBindings.findChildViewById(rootView, id);
      if (pointSelectView == null) {
        break missingId;
      }
      // Wraps the found view in the nested binding class, whose bind takes this view as the root
      // of the included layout.
      DialogPointSelectBottomSheetBinding binding_pointSelectView = DialogPointSelectBottomSheetBinding.bind(pointSelectView);

      // Not a lookup: the root is cast directly, so no missing-id check applies, but a root that
      // is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout rlBody = (RelativeLayout) rootView;

      id = R.id.rl_isCompetitorShow;
      // This and the remaining lookups run after the root cast, so a root of the wrong type is
      // reported before any later missing id.
      LinearLayout rlIsCompetitorShow = ViewBindings.findChildViewById(rootView, id);
      if (rlIsCompetitorShow == null) {
        break missingId;
      }

      id = R.id.search_iv;
      ImageView searchIv = ViewBindings.findChildViewById(rootView, id);
      if (searchIv == null) {
        break missingId;
      }

      id = R.id.search_ll;
      RelativeLayout searchLl = ViewBindings.findChildViewById(rootView, id);
      if (searchLl == null) {
        break missingId;
      }

      id = R.id.template_ll;
      LinearLayout templateLl = ViewBindings.findChildViewById(rootView, id);
      if (templateLl == null) {
        break missingId;
      }

      id = R.id.top_ll;
      RelativeLayout topLl = ViewBindings.findChildViewById(rootView, id);
      if (topLl == null) {
        break missingId;
      }

      id = R.id.tv_isCompetitorShowTxt;
      TextView tvIsCompetitorShowTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvIsCompetitorShowTxt == null) {
        break missingId;
      }

      // Only reached when all lookups succeeded; the root is cast a second time for the rootView
      // argument, giving the same object as rlBody.
      return new ActivityMapAddressBinding((RelativeLayout) rootView, backIv, backLl, cancelLl,
          cancelTv, centerFreeTv, centerTv, container, drawBottomLeftIv, drawBottomLl,
          drawBottomRightIv, drawFixedRb, drawFreeRb, drawRg, drawingView, finishLl, finishTv,
          horizontalSv, locationIv, locationLl, manageIv, manageLl, map, moveMapBtnLl,
          binding_pointSelectView, rlBody, rlIsCompetitorShow, searchIv, searchLl, templateLl, topLl,
          tvIsCompetitorShowTxt);
    }
    // Reached only by a break, with id holding the failed lookup. If back_iv is found but back_ll
    // is not, id is R.id.back_ll and getResourceName returns its full name in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    // The lookups run in a fixed order, so only the first missing view is reported even if several
    // are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
