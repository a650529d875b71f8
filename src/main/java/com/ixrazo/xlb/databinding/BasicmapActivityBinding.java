/*
 * Gives typed access to the views of the basicmap_activity layout, so callers use final fields
 * instead of repeated id lookups. An instance comes only from inflate or bind. inflate builds the
 * view tree from the layout resource and passes its root to bind. bind looks up each required
 * child by id, wraps the nested bottom sheet in its own binding, and hands the results to the
 * private constructor. Every field is set once and never reassigned, the root must be a
 * RelativeLayout, and a missing view stops binding with an exception naming that view's resource
 * id.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.google.android.material.tabs.TabLayout;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.widget.TransparentDrawingView;
import com.quaderel.mvplibrary.view.DilatingDotsProgressBar;

/**
 * Holds references only, so reading a field returns the same view object that bind found, and
 * changes made through it act on that live view tree.
 */
public final class BasicmapActivityBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to RelativeLayout; rlBody refers to this very view as
   * well.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout addBottomLl;

  @NonNull
  public final LinearLayout addBusinessLl;

  @NonNull
  public final LinearLayout addStorePlanLl;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final RelativeLayout backLl;

  @NonNull
  public final LinearLayout cancelLl;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView centerFreeTv;

  @NonNull
  public final TextView centerTv;

  /**
   * Not a view but a child binding built from the included sheet's root during bind, so the
   * sheet's own views are reached through this object's fields.
   */
  @NonNull
  public final DialogMapFlagVisibleSpaceBottomSheetBinding dialogMapFlagVisibleSpaceBottomSheet;

  @NonNull
  public final ImageView drawBottomLeftIv;

  @NonNull
  public final LinearLayout drawBottomLl;

  @NonNull
  public final ImageView drawBottomRightIv;

  @NonNull
  public final RadioButton drawFixedRb;

  @NonNull
  public final RadioButton drawFreeRb;

  @NonNull
  public final RadioGroup drawRg;

  @NonNull
  public final TransparentDrawingView drawingView;

  @NonNull
  public final LinearLayout finishLl;

  @NonNull
  public final TextView finishTv;

  @NonNull
  public final HorizontalScrollView horizontalSv;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivIconCompassFlag;

  @NonNull
  public final ImageView ivTemplateAdd;

  @NonNull
  public final LinearLayout layerLl;

  @NonNull
  public final TextView layerTv;

  @NonNull
  public final LinearLayout llBottomSheetDialogTop;

  @NonNull
  public final LinearLayout llGoBackMap;

  @NonNull
  public final LinearLayout llHeatMap;

  @NonNull
  public final LinearLayout llMyFollow;

  @NonNull
  public final ImageView locationIv;

  @NonNull
  public final RelativeLayout locationLl;

  @NonNull
  public final TextView makeNameTv;

  @NonNull
  public final ImageView manageIv;

  @NonNull
  public final RelativeLayout manageLl;

  @NonNull
  public final MapView map;

  @NonNull
  public final LinearLayout moveMapBtnLl;

  @NonNull
  public final DilatingDotsProgressBar progressbar;

  @NonNull
  public final RadioGroup rgTemplate;

  @NonNull
  public final LinearLayout rightLl;

  /**
   * Assigned from the root itself rather than from a child lookup, so rlBody and getRoot() are the
   * same object for every instance.
   */
  @NonNull
  public final RelativeLayout rlBody;

  @NonNull
  public final RelativeLayout rlLoadView;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final RelativeLayout searchLl;

  @NonNull
  public final TabLayout tbNav2;

  @NonNull
  public final LinearLayout templateLl;

  @NonNull
  public final RelativeLayout topLl;

  @NonNull
  public final TextView tvShowAll;

  @NonNull
  public final TextView tvVisibleSpaceTitle;

  @NonNull
  public final View vStatusBar;

  /**
   * Private so that instances only come from bind, which has already checked that each argument
   * was found; the body just stores the arguments.
   */
  private BasicmapActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout addBottomLl, @NonNull LinearLayout addBusinessLl,
      @NonNull LinearLayout addStorePlanLl, @NonNull ImageView backIv,
      @NonNull RelativeLayout backLl, @NonNull LinearLayout cancelLl, @NonNull TextView cancelTv,
      @NonNull TextView centerFreeTv, @NonNull TextView centerTv,
      @NonNull DialogMapFlagVisibleSpaceBottomSheetBinding dialogMapFlagVisibleSpaceBottomSheet,
      @NonNull ImageView drawBottomLeftIv, @NonNull LinearLayout drawBottomLl,
      @NonNull ImageView drawBottomRightIv, @NonNull RadioButton drawFixedRb,
      @NonNull RadioButton drawFreeRb, @NonNull RadioGroup drawRg,
      @NonNull TransparentDrawingView drawingView, @NonNull LinearLayout finishLl,
      @NonNull TextView finishTv, @NonNull HorizontalScrollView horizontalSv, @NonNull ImageView ivDown,
      @NonNull ImageView ivIconCompassFlag, @NonNull ImageView ivTemplateAdd,
      @NonNull LinearLayout layerLl, @NonNull TextView layerTv,
      @NonNull LinearLayout llBottomSheetDialogTop, @NonNull LinearLayout llGoBackMap,
      @NonNull LinearLayout llHeatMap, @NonNull LinearLayout llMyFollow, @NonNull ImageView locationIv,
      @NonNull RelativeLayout locationLl, @NonNull TextView makeNameTv, @NonNull ImageView manageIv,
      @NonNull RelativeLayout manageLl, @NonNull MapView map, @NonNull LinearLayout moveMapBtnLl,
      @NonNull DilatingDotsProgressBar progressbar, @NonNull RadioGroup rgTemplate,
      @NonNull LinearLayout rightLl, @NonNull RelativeLayout rlBody,
      @NonNull RelativeLayout rlLoadView, @NonNull ImageView searchIv,
      @NonNull RelativeLayout searchLl, @NonNull TabLayout tbNav2, @NonNull LinearLayout templateLl,
      @NonNull RelativeLayout topLl, @NonNull TextView tvShowAll,
      @NonNull TextView tvVisibleSpaceTitle, @NonNull View vStatusBar) {
    this.rootView = rootView;
    this.addBottomLl = addBottomLl;
    this.addBusinessLl = addBusinessLl;
    this.addStorePlanLl = addStorePlanLl;
    this.backIv = backIv;
    this.backLl = backLl;
    this.cancelLl = cancelLl;
    this.cancelTv = cancelTv;
    this.centerFreeTv = centerFreeTv;
    this.centerTv = centerTv;
    this.dialogMapFlagVisibleSpaceBottomSheet = dialogMapFlagVisibleSpaceBottomSheet;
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
    this.ivDown = ivDown;
    this.ivIconCompassFlag = ivIconCompassFlag;
    this.ivTemplateAdd = ivTemplateAdd;
    this.layerLl = layerLl;
    this.layerTv = layerTv;
    this.llBottomSheetDialogTop = llBottomSheetDialogTop;
    this.llGoBackMap = llGoBackMap;
    this.llHeatMap = llHeatMap;
    this.llMyFollow = llMyFollow;
    this.locationIv = locationIv;
    this.locationLl = locationLl;
    this.makeNameTv = makeNameTv;
    this.manageIv = manageIv;
    this.manageLl = manageLl;
    this.map = map;
    this.moveMapBtnLl = moveMapBtnLl;
    this.progressbar = progressbar;
    this.rgTemplate = rgTemplate;
    this.rightLl = rightLl;
    this.rlBody = rlBody;
    this.rlLoadView = rlLoadView;
    this.searchIv = searchIv;
    this.searchLl = searchLl;
    this.tbNav2 = tbNav2;
    this.templateLl = templateLl;
    this.topLl = topLl;
    this.tvShowAll = tvShowAll;
    this.tvVisibleSpaceTitle = tvVisibleSpaceTitle;
    this.vStatusBar = vStatusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout at the top of the bound tree, the same object as rlBody.
    return rootView;
  }

  @NonNull
  public static BasicmapActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes from the XML are not resolved
    // against any container and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasicmapActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the returned view is the layout's own root rather than
    // the parent; passing parent still lets the inflater build layout params for that root.
    View root = inflater.inflate(R.layout.basicmap_activity, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so the returned binding wraps a root that is already inside the
    // parent.
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order and returns a binding only when all of them are
   * present; a root that is not a RelativeLayout makes the casts below throw ClassCastException.
   * Example: if both back_iv and map are absent, the search stops at back_iv, so only that name
   * appears in the message.
   */
  @NonNull
  public static BasicmapActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path after it; reaching
    // the return inside means every lookup succeeded.
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id of the view that
      // was not found.
      id = R.id.add_bottom_ll;
      FrameLayout addBottomLl = ViewBindings.findChildViewById(rootView, id);
      if (addBottomLl == null) {
        break missingId;
      }

      id = R.id.add_business_ll;
      LinearLayout addBusinessLl = ViewBindings.findChildViewById(rootView, id);
      if (addBusinessLl == null) {
        break missingId;
      }

      id = R.id.add_store_plan_ll;
      LinearLayout addStorePlanLl = ViewBindings.findChildViewById(rootView, id);
      if (addStorePlanLl == null) {
        break missingId;
      }

      id = R.id.back_iv;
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

      id = R.id.dialog_mapFlagVisibleSpaceBottomSheet;
      // Looked up as a plain View because it is the root of an included layout; its children are
      // bound on the next step.
      View dialogMapFlagVisibleSpaceBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (dialogMapFlagVisibleSpaceBottomSheet == null) {
        break missingId;
      }
      // Delegates to the included layout's own binding, and only after the null check, so the
      // nested bind never receives null.
      DialogMapFlagVisibleSpaceBottomSheetBinding binddialogMapFlagVisibleSpaceBottomSheet = DialogMapFlagVisibleSpaceBottomSheetBinding.bind(dialogMapFlagVisibleSpaceBottomSheet);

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
      // findChildViewById returns a generic type, so the class is not checked during the search; a
      // view of a different class under this id fails with ClassCastException on this assignment
      // rather than with the missing-view message.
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

      id = R.id.iv_down;
      ImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.iv_iconCompassFlag;
      ImageView ivIconCompassFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivIconCompassFlag == null) {
        break missingId;
      }

      id = R.id.iv_templateAdd;
      ImageView ivTemplateAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivTemplateAdd == null) {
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

      id = R.id.ll_bottomSheetDialogTop;
      LinearLayout llBottomSheetDialogTop = ViewBindings.findChildViewById(rootView, id);
      if (llBottomSheetDialogTop == null) {
        break missingId;
      }

      id = R.id.ll_goBackMap;
      LinearLayout llGoBackMap = ViewBindings.findChildViewById(rootView, id);
      if (llGoBackMap == null) {
        break missingId;
      }

      id = R.id.ll_heatMap;
      LinearLayout llHeatMap = ViewBindings.findChildViewById(rootView, id);
      if (llHeatMap == null) {
        break missingId;
      }

      id = R.id.ll_myFollow;
      LinearLayout llMyFollow = ViewBindings.findChildViewById(rootView, id);
      if (llMyFollow == null) {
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

      id = R.id.make_name_tv;
      TextView makeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (makeNameTv == null) {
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

      id = R.id.progressbar;
      DilatingDotsProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.rg_template;
      RadioGroup rgTemplate = ViewBindings.findChildViewById(rootView, id);
      if (rgTemplate == null) {
        break missingId;
      }

      id = R.id.right_ll;
      LinearLayout rightLl = ViewBindings.findChildViewById(rootView, id);
      if (rightLl == null) {
        break missingId;
      }

      // No lookup here: rlBody is the root itself, so id keeps the previous value and this step
      // cannot break out.
      RelativeLayout rlBody = (RelativeLayout) rootView;

      id = R.id.rl_loadView;
      RelativeLayout rlLoadView = ViewBindings.findChildViewById(rootView, id);
      if (rlLoadView == null) {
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

      id = R.id.tb_nav2;
      TabLayout tbNav2 = ViewBindings.findChildViewById(rootView, id);
      if (tbNav2 == null) {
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

      id = R.id.tv_showAll;
      TextView tvShowAll = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAll == null) {
        break missingId;
      }

      id = R.id.tv_visibleSpaceTitle;
      TextView tvVisibleSpaceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVisibleSpaceTitle == null) {
        break missingId;
      }

      id = R.id.v_statusBar;
      // Declared as plain View, so a view of any class with this id is accepted.
      View vStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBar == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly, since neighbouring
      // parameters often share a type and a swap would still compile while pointing fields at the
      // wrong views.
      return new BasicmapActivityBinding((RelativeLayout) rootView, addBottomLl, addBusinessLl,
          addStorePlanLl, backIv, backLl, cancelLl, cancelTv, centerFreeTv, centerTv,
          binddialogMapFlagVisibleSpaceBottomSheet, drawBottomLeftIv, drawBottomLl,
          drawBottomRightIv, drawFixedRb, drawFreeRb, drawRg, drawingView, finishLl, finishTv,
          horizontalSv, ivDown, ivIconCompassFlag, ivTemplateAdd, layerLl, layerTv,
          llBottomSheetDialogTop, llGoBackMap, llHeatMap, llMyFollow, locationIv, locationLl,
          makeNameTv, manageIv, manageLl, map, moveMapBtnLl, progressbar, rgTemplate, rightLl,
          rlBody, rlLoadView, searchIv, searchLl, tbNav2, templateLl, topLl, tvShowAll,
          tvVisibleSpaceTitle, vStatusBar);
    }
    // Only reached through a break; getResourceName turns the numeric id into its
    // package:type/name form, so for R.id.map the message ends in id/map instead of showing a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so no caller ever receives a binding with a required view
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
