/*
 * Gives typed access to the views of the activity_map_business_detail layout. Either inflate
 * method builds the view tree from that layout resource, attaches it to a parent if asked, and
 * passes the root to bind. bind looks up each required child by id in a fixed order. Only when
 * every lookup finds a view does it call the private constructor, which keeps the root and every
 * child in final fields. A missing child makes bind throw instead of returning a partly filled
 * object, so an instance that exists has a non-null reference in every field, and getRoot hands
 * back the root that was bound.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.widget.BannerBusinessView;

/**
 * Instances come only from the static bind method, since the constructor is private, and the
 * fields never change after construction.
 */
public final class ActivityMapBusinessDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same view that was passed to bind,
   * cast to RelativeLayout there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout backLl;

  /**
   * Typed as the app's own widget class, so the layout must declare this id with exactly that
   * class or a subclass for bind to succeed.
   */
  @NonNull
  public final BannerBusinessView bannerView;

  /**
   * The bottom area repeats the same trio for slots one to seven, each with an ImageView (Iv), a
   * LinearLayout (Ll) and a TextView (Tv) under ids of the form bottom_<slot>_iv, _ll and _tv.
   */
  @NonNull
  public final ImageView bottomFiveIv;

  @NonNull
  public final LinearLayout bottomFiveLl;

  @NonNull
  public final TextView bottomFiveTv;

  @NonNull
  public final ImageView bottomFourIv;

  @NonNull
  public final LinearLayout bottomFourLl;

  @NonNull
  public final TextView bottomFourTv;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final ImageView bottomOneIv;

  @NonNull
  public final LinearLayout bottomOneLl;

  @NonNull
  public final TextView bottomOneTv;

  /**
   * Fields, constructor parameters and lookups in bind all run in alphabetical order of name,
   * which is why slot seven comes before six and three before two.
   */
  @NonNull
  public final ImageView bottomSevenIv;

  @NonNull
  public final LinearLayout bottomSevenLl;

  @NonNull
  public final TextView bottomSevenTv;

  @NonNull
  public final ImageView bottomSixIv;

  @NonNull
  public final LinearLayout bottomSixLl;

  @NonNull
  public final TextView bottomSixTv;

  @NonNull
  public final ImageView bottomThreeIv;

  @NonNull
  public final LinearLayout bottomThreeLl;

  @NonNull
  public final TextView bottomThreeTv;

  @NonNull
  public final ImageView bottomTwoIv;

  @NonNull
  public final LinearLayout bottomTwoLl;

  @NonNull
  public final TextView bottomTwoTv;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ImageView copyIv;

  @NonNull
  public final LinearLayout deleteLl;

  @NonNull
  public final TextView developStatusTv;

  /**
   * Held as a RelativeLayout, so a layout that gave this id to another container class would fail
   * in bind with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout dialogContainer;

  @NonNull
  public final TextView followNameTv;

  @NonNull
  public final TextView followStatusTv;

  @NonNull
  public final TextView gradeTv;

  @NonNull
  public final LinearLayout headLl;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar, and the view in the layout
   * must be that class for the lookup to succeed.
   */
  @NonNull
  public final Toolbar headTb;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final ImageView likeIv;

  @NonNull
  public final FrameLayout likeLl;

  @NonNull
  public final LinearLayout llBottomBtn;

  @NonNull
  public final LinearLayout llMoreBtn;

  @NonNull
  public final TextView mainLabelNameTv;

  @NonNull
  public final LinearLayout moreLl;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final LinearLayout rejectLl;

  @NonNull
  public final RelativeLayout rlBottomBG;

  @NonNull
  public final LinearLayout stateLl;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final ImageView storePlanDefaultIv;

  @NonNull
  public final TextView subLabelNameTv;

  @NonNull
  public final TabLayout tbNav;

  /**
   * Declared as plain View, so whatever class the layout uses for this id passes the lookup. Only
   * its presence is checked.
   */
  @NonNull
  public final View vBottomLine;

  /**
   * The last field in the alphabetical order, and so the last argument to the constructor and the
   * last id looked up in bind.
   */
  @NonNull
  public final ViewPager2 vpContent;

  /**
   * Takes its arguments by position, in the same order as the call at the end of bind. Because
   * many parameters share a type, swapping two of them would still compile but would bind a field
   * to the wrong view, so any change here must be mirrored in that call.
   */
  private ActivityMapBusinessDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout backLl,
      @NonNull BannerBusinessView bannerView, @NonNull ImageView bottomFiveIv,
      @NonNull LinearLayout bottomFiveLl, @NonNull TextView bottomFiveTv,
      @NonNull ImageView bottomFourIv, @NonNull LinearLayout bottomFourLl,
      @NonNull TextView bottomFourTv, @NonNull LinearLayout bottomLl, @NonNull ImageView bottomOneIv,
      @NonNull LinearLayout bottomOneLl, @NonNull TextView bottomOneTv,
      @NonNull ImageView bottomSevenIv, @NonNull LinearLayout bottomSevenLl,
      @NonNull TextView bottomSevenTv, @NonNull ImageView bottomSixIv,
      @NonNull LinearLayout bottomSixLl, @NonNull TextView bottomSixTv,
      @NonNull ImageView bottomThreeIv, @NonNull LinearLayout bottomThreeLl,
      @NonNull TextView bottomThreeTv, @NonNull ImageView bottomTwoIv,
      @NonNull LinearLayout bottomTwoLl, @NonNull TextView bottomTwoTv,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull ImageView copyIv,
      @NonNull LinearLayout deleteLl, @NonNull TextView developStatusTv,
      @NonNull RelativeLayout dialogContainer, @NonNull TextView followNameTv,
      @NonNull TextView followStatusTv, @NonNull TextView gradeTv, @NonNull LinearLayout headLl,
      @NonNull Toolbar headTb, @NonNull ImageView imvBack, @NonNull ImageView likeIv,
      @NonNull FrameLayout likeLl, @NonNull LinearLayout llBottomBtn,
      @NonNull LinearLayout llMoreBtn, @NonNull TextView mainLabelNameTv,
      @NonNull LinearLayout moreLl, @NonNull TextView nameTv, @NonNull LinearLayout rejectLl,
      @NonNull RelativeLayout rlBottomBG, @NonNull LinearLayout stateLl, @NonNull TextView stateTv,
      @NonNull ImageView storePlanDefaultIv, @NonNull TextView subLabelNameTv,
      @NonNull TabLayout tbNav, @NonNull View vBottomLine, @NonNull ViewPager2 vpContent) {
    // Each assignment copies one parameter into the field of the same name. No null check happens
    // here because bind only reaches this constructor after every lookup has returned a view.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backLl = backLl;
    this.bannerView = bannerView;
    this.bottomFiveIv = bottomFiveIv;
    this.bottomFiveLl = bottomFiveLl;
    this.bottomFiveTv = bottomFiveTv;
    this.bottomFourIv = bottomFourIv;
    this.bottomFourLl = bottomFourLl;
    this.bottomFourTv = bottomFourTv;
    this.bottomLl = bottomLl;
    this.bottomOneIv = bottomOneIv;
    this.bottomOneLl = bottomOneLl;
    this.bottomOneTv = bottomOneTv;
    this.bottomSevenIv = bottomSevenIv;
    this.bottomSevenLl = bottomSevenLl;
    this.bottomSevenTv = bottomSevenTv;
    this.bottomSixIv = bottomSixIv;
    this.bottomSixLl = bottomSixLl;
    this.bottomSixTv = bottomSixTv;
    this.bottomThreeIv = bottomThreeIv;
    this.bottomThreeLl = bottomThreeLl;
    this.bottomThreeTv = bottomThreeTv;
    this.bottomTwoIv = bottomTwoIv;
    this.bottomTwoLl = bottomTwoLl;
    this.bottomTwoTv = bottomTwoTv;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.copyIv = copyIv;
    this.deleteLl = deleteLl;
    this.developStatusTv = developStatusTv;
    this.dialogContainer = dialogContainer;
    this.followNameTv = followNameTv;
    this.followStatusTv = followStatusTv;
    this.gradeTv = gradeTv;
    this.headLl = headLl;
    this.headTb = headTb;
    this.imvBack = imvBack;
    this.likeIv = likeIv;
    this.likeLl = likeLl;
    this.llBottomBtn = llBottomBtn;
    this.llMoreBtn = llMoreBtn;
    this.mainLabelNameTv = mainLabelNameTv;
    this.moreLl = moreLl;
    this.nameTv = nameTv;
    this.rejectLl = rejectLl;
    this.rlBottomBG = rlBottomBG;
    this.stateLl = stateLl;
    this.stateTv = stateTv;
    this.storePlanDefaultIv = storePlanDefaultIv;
    this.subLabelNameTv = subLabelNameTv;
    this.tbNav = tbNav;
    this.vBottomLine = vBottomLine;
    this.vpContent = vpContent;
  }

  /**
   * Satisfies ViewBinding with the narrower RelativeLayout return type, so callers can use the
   * root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and does not attach, so the result is a detached tree the caller must add or
   * set as content itself.
   */
  @NonNull
  public static ActivityMapBusinessDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot turn the layout root's layout_ attributes into
    // parameters for a parent, so whoever adds the root later supplies them.
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, supplies layout parameters for the inflated root. attachToParent
   * decides whether the root is also added to it. If attachToParent is true, parent must not be
   * null, because addView is called on it directly.
   */
  @NonNull
  public static ActivityMapBusinessDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false even when the caller asked to attach. With true, LayoutInflater returns
    // the parent rather than the inflated root, and bind would then search the wrong view and cast
    // the parent to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_map_business_detail, parent, false);
    if (attachToParent) {
      // Attaching after inflation still gives the root the layout parameters built from parent in
      // the previous step, and leaves root pointing at the inflated view.
      parent.addView(root);
    }
    // Any missing view makes bind throw at this point. If attachToParent was true, the root has
    // already been added to parent by then.
    return bind(root);
  }

  /**
   * Accepts any view whose hierarchy holds every id below, for example the result of an inflation
   * done elsewhere. The root must be a RelativeLayout, since it is cast to one only after all
   * lookups succeed.
   */
  @NonNull
  public static ActivityMapBusinessDetailBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Every failed lookup breaks out of this labelled block to the throw below it. Falling off the
    // block's end is impossible because its last statement returns, so code after the block runs
    // only on failure.
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById infers its result type from the variable it is assigned to. A view that
      // has this id but a different class therefore fails here with a ClassCastException instead
      // of being reported as missing.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        // Lookups stop at the first failure, so views after this one are never checked. If both
        // copy_iv and tb_nav were absent, the error would name only copy_iv, since it is looked up
        // first.
        break missingId;
      }

      id = R.id.back_ll;
      FrameLayout backLl = ViewBindings.findChildViewById(rootView, id);
      if (backLl == null) {
        break missingId;
      }

      id = R.id.banner_view;
      BannerBusinessView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.bottom_five_iv;
      ImageView bottomFiveIv = ViewBindings.findChildViewById(rootView, id);
      if (bottomFiveIv == null) {
        break missingId;
      }

      id = R.id.bottom_five_ll;
      LinearLayout bottomFiveLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomFiveLl == null) {
        break missingId;
      }

      id = R.id.bottom_five_tv;
      TextView bottomFiveTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomFiveTv == null) {
        break missingId;
      }

      id = R.id.bottom_four_iv;
      ImageView bottomFourIv = ViewBindings.findChildViewById(rootView, id);
      if (bottomFourIv == null) {
        break missingId;
      }

      id = R.id.bottom_four_ll;
      LinearLayout bottomFourLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomFourLl == null) {
        break missingId;
      }

      id = R.id.bottom_four_tv;
      TextView bottomFourTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomFourTv == null) {
        break missingId;
      }

      // A plain LinearLayout lookup in the middle of the alphabetical run. It sits between the
      // four and one trios because "bottom_ll" sorts there.
      id = R.id.bottom_ll;
      LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.bottom_one_iv;
      ImageView bottomOneIv = ViewBindings.findChildViewById(rootView, id);
      if (bottomOneIv == null) {
        break missingId;
      }

      id = R.id.bottom_one_ll;
      LinearLayout bottomOneLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomOneLl == null) {
        break missingId;
      }

      id = R.id.bottom_one_tv;
      TextView bottomOneTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomOneTv == null) {
        break missingId;
      }

      id = R.id.bottom_seven_iv;
      ImageView bottomSevenIv = ViewBindings.findChildViewById(rootView, id);
      if (bottomSevenIv == null) {
        break missingId;
      }

      id = R.id.bottom_seven_ll;
      LinearLayout bottomSevenLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomSevenLl == null) {
        break missingId;
      }

      id = R.id.bottom_seven_tv;
      TextView bottomSevenTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomSevenTv == null) {
        break missingId;
      }

      id = R.id.bottom_six_iv;
      ImageView bottomSixIv = ViewBindings.findChildViewById(rootView, id);
      if (bottomSixIv == null) {
        break missingId;
      }

      id = R.id.bottom_six_ll;
      LinearLayout bottomSixLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomSixLl == null) {
        break missingId;
      }

      id = R.id.bottom_six_tv;
      TextView bottomSixTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomSixTv == null) {
        break missingId;
      }

      id = R.id.bottom_three_iv;
      ImageView bottomThreeIv = ViewBindings.findChildViewById(rootView, id);
      if (bottomThreeIv == null) {
        break missingId;
      }

      id = R.id.bottom_three_ll;
      LinearLayout bottomThreeLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomThreeLl == null) {
        break missingId;
      }

      id = R.id.bottom_three_tv;
      TextView bottomThreeTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomThreeTv == null) {
        break missingId;
      }

      id = R.id.bottom_two_iv;
      ImageView bottomTwoIv = ViewBindings.findChildViewById(rootView, id);
      if (bottomTwoIv == null) {
        break missingId;
      }

      id = R.id.bottom_two_ll;
      LinearLayout bottomTwoLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomTwoLl == null) {
        break missingId;
      }

      id = R.id.bottom_two_tv;
      TextView bottomTwoTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomTwoTv == null) {
        break missingId;
      }

      // Typed as the Material CollapsingToolbarLayout, so the layout must use that class or a
      // subclass for this id.
      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.copy_iv;
      ImageView copyIv = ViewBindings.findChildViewById(rootView, id);
      if (copyIv == null) {
        break missingId;
      }

      id = R.id.delete_ll;
      LinearLayout deleteLl = ViewBindings.findChildViewById(rootView, id);
      if (deleteLl == null) {
        break missingId;
      }

      id = R.id.develop_status_tv;
      TextView developStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (developStatusTv == null) {
        break missingId;
      }

      id = R.id.dialog_container;
      RelativeLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.follow_name_tv;
      TextView followNameTv = ViewBindings.findChildViewById(rootView, id);
      if (followNameTv == null) {
        break missingId;
      }

      id = R.id.follow_status_tv;
      TextView followStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (followStatusTv == null) {
        break missingId;
      }

      id = R.id.grade_tv;
      TextView gradeTv = ViewBindings.findChildViewById(rootView, id);
      if (gradeTv == null) {
        break missingId;
      }

      id = R.id.head_ll;
      LinearLayout headLl = ViewBindings.findChildViewById(rootView, id);
      if (headLl == null) {
        break missingId;
      }

      // The lookup expects the androidx Toolbar class, matching the field type.
      id = R.id.head_tb;
      Toolbar headTb = ViewBindings.findChildViewById(rootView, id);
      if (headTb == null) {
        break missingId;
      }

      id = R.id.imv_back;
      ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.like_iv;
      ImageView likeIv = ViewBindings.findChildViewById(rootView, id);
      if (likeIv == null) {
        break missingId;
      }

      id = R.id.like_ll;
      FrameLayout likeLl = ViewBindings.findChildViewById(rootView, id);
      if (likeLl == null) {
        break missingId;
      }

      // This id and a few after it mix underscores with camelCase, for example ll_bottomBtn and
      // rl_bottomBG. The R.id names must match the layout exactly, so renaming one in the layout
      // requires renaming it here too.
      id = R.id.ll_bottomBtn;
      LinearLayout llBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBtn == null) {
        break missingId;
      }

      id = R.id.ll_moreBtn;
      LinearLayout llMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (llMoreBtn == null) {
        break missingId;
      }

      id = R.id.main_label_name_tv;
      TextView mainLabelNameTv = ViewBindings.findChildViewById(rootView, id);
      if (mainLabelNameTv == null) {
        break missingId;
      }

      id = R.id.more_ll;
      LinearLayout moreLl = ViewBindings.findChildViewById(rootView, id);
      if (moreLl == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.reject_ll;
      LinearLayout rejectLl = ViewBindings.findChildViewById(rootView, id);
      if (rejectLl == null) {
        break missingId;
      }

      id = R.id.rl_bottomBG;
      RelativeLayout rlBottomBG = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomBG == null) {
        break missingId;
      }

      id = R.id.state_ll;
      LinearLayout stateLl = ViewBindings.findChildViewById(rootView, id);
      if (stateLl == null) {
        break missingId;
      }

      id = R.id.state_tv;
      TextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      id = R.id.store_plan_default_iv;
      ImageView storePlanDefaultIv = ViewBindings.findChildViewById(rootView, id);
      if (storePlanDefaultIv == null) {
        break missingId;
      }

      id = R.id.sub_label_name_tv;
      TextView subLabelNameTv = ViewBindings.findChildViewById(rootView, id);
      if (subLabelNameTv == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the layout puts a view of another class under this id.
      id = R.id.tb_nav;
      TabLayout tbNav = ViewBindings.findChildViewById(rootView, id);
      if (tbNav == null) {
        break missingId;
      }

      id = R.id.v_bottomLine;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      // Last check before construction. Reaching the next statement means every lookup above
      // returned a non-null view.
      id = R.id.vp_content;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The cast happens only after all children were found. A root that is not a RelativeLayout
      // fails here with a ClassCastException rather than through the missing-view path.
      return new ActivityMapBusinessDetailBinding((RelativeLayout) rootView, appBarLayout, backLl,
          bannerView, bottomFiveIv, bottomFiveLl, bottomFiveTv, bottomFourIv, bottomFourLl,
          bottomFourTv, bottomLl, bottomOneIv, bottomOneLl, bottomOneTv, bottomSevenIv,
          bottomSevenLl, bottomSevenTv, bottomSixIv, bottomSixLl, bottomSixTv, bottomThreeIv,
          bottomThreeLl, bottomThreeTv, bottomTwoIv, bottomTwoLl, bottomTwoTv,
          collapsingToolbarLayout, copyIv, deleteLl, developStatusTv, dialogContainer, followNameTv,
          followStatusTv, gradeTv, headLl, headTb, imvBack, likeIv, likeLl, llBottomBtn, llMoreBtn,
          mainLabelNameTv, moreLl, nameTv, rejectLl, rlBottomBG, stateLl, stateTv,
          storePlanDefaultIv, subLabelNameTv, tbNav, vBottomLine, vpContent);
    }
    // Reached only through a break, with id still holding the first id whose lookup returned null.
    // getResourceName turns the number into the package:type/entry form. For example, a missing
    // bottom_four_ll gives a name ending in id/bottom_four_ll.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the first absent view by its resource name rather than its raw integer, so the
    // message points at the entry to restore in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
