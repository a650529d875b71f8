/*
 * Exposes typed references to the store plan detail layout. Besides its text, image and container
 * views, the layout holds an app bar, a collapsing toolbar layout, a toolbar, a tab layout, a
 * pager and an included share dialog reached through its own binding. inflate produces the layout
 * root and hands it to bind, which checks thirty-two ids in a fixed order and hands the share
 * container to DialogMapPointShareBinding.bind. The private constructor runs only when every check
 * passes, and the first id that finds nothing stops the sequence with a NullPointerException
 * carrying that id's resource name. All fields are final, so the binding mirrors one view tree for
 * its whole life.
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
import com.ixrazo.xlb.widget.BannerStorePlanView;

public final class ActivityMapStorePlanDetailBinding implements ViewBinding {
  /**
   * The layout root, which bind casts to RelativeLayout only after all lookups succeed; getRoot
   * returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * A FrameLayout here, whereas back_ll in the navigation layout binding is a RelativeLayout. Ids
   * are resolved per layout, so the same id name can carry different view types.
   */
  @NonNull
  public final FrameLayout backLl;

  /**
   * The view found under banner_view must be this app widget class, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final BannerStorePlanView bannerView;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final LinearLayout btnContainerLl;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ImageView copyIv;

  @NonNull
  public final TextView followNameTv;

  @NonNull
  public final TextView followStatusTv;

  @NonNull
  public final TextView gradeTv;

  @NonNull
  public final LinearLayout headLl;

  /**
   * The androidx.appcompat Toolbar, not the platform one, so the layout must use that class for
   * the assignment in bind to hold.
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
  public final TextView lookTv;

  @NonNull
  public final TextView mainLabelNameTv;

  @NonNull
  public final LinearLayout mapBtn;

  @NonNull
  public final LinearLayout moreLl;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView promptIv;

  @NonNull
  public final RelativeLayout promptRl;

  /**
   * Holds a nested binding rather than a view: the included layout's views are reached through
   * this object's fields. bind builds it from the view found under share_container_dialog.
   */
  @NonNull
  public final DialogMapPointShareBinding shareContainerDialog;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final FrameLayout shareLl;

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

  @NonNull
  public final ViewPager2 vpContent;

  /**
   * Private, so only bind calls it. The argument order must match the call there, since many
   * neighbouring parameters share a type and a swap raises no type error.
   */
  private ActivityMapStorePlanDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addressTv, @NonNull AppBarLayout appBarLayout,
      @NonNull FrameLayout backLl, @NonNull BannerStorePlanView bannerView,
      @NonNull LinearLayout bottomLl, @NonNull LinearLayout btnContainerLl,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull ImageView copyIv,
      @NonNull TextView followNameTv, @NonNull TextView followStatusTv, @NonNull TextView gradeTv,
      @NonNull LinearLayout headLl, @NonNull Toolbar headTb, @NonNull ImageView imvBack,
      @NonNull ImageView likeIv, @NonNull FrameLayout likeLl, @NonNull TextView lookTv,
      @NonNull TextView mainLabelNameTv, @NonNull LinearLayout mapBtn, @NonNull LinearLayout moreLl,
      @NonNull TextView nameTv, @NonNull ImageView promptIv, @NonNull RelativeLayout promptRl,
      @NonNull DialogMapPointShareBinding shareContainerDialog, @NonNull ImageView shareIv,
      @NonNull FrameLayout shareLl, @NonNull LinearLayout stateLl, @NonNull TextView stateTv,
      @NonNull ImageView storePlanDefaultIv, @NonNull TextView subLabelNameTv,
      @NonNull TabLayout tbNav, @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.appBarLayout = appBarLayout;
    this.backLl = backLl;
    this.bannerView = bannerView;
    this.bottomLl = bottomLl;
    this.btnContainerLl = btnContainerLl;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.copyIv = copyIv;
    this.followNameTv = followNameTv;
    this.followStatusTv = followStatusTv;
    this.gradeTv = gradeTv;
    this.headLl = headLl;
    this.headTb = headTb;
    this.imvBack = imvBack;
    this.likeIv = likeIv;
    this.likeLl = likeLl;
    this.lookTv = lookTv;
    this.mainLabelNameTv = mainLabelNameTv;
    this.mapBtn = mapBtn;
    this.moreLl = moreLl;
    this.nameTv = nameTv;
    this.promptIv = promptIv;
    this.promptRl = promptRl;
    this.shareContainerDialog = shareContainerDialog;
    this.shareIv = shareIv;
    this.shareLl = shareLl;
    this.stateLl = stateLl;
    this.stateTv = stateTv;
    this.storePlanDefaultIv = storePlanDefaultIv;
    this.subLabelNameTv = subLabelNameTv;
    this.tbNav = tbNav;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent. The caller decides where the returned root goes, because nothing
   * attaches it.
   */
  @NonNull
  public static ActivityMapStorePlanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapStorePlanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root that bind expects.
    // parent only lends layout params, and addView joins the root to it afterwards if
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_map_store_plan_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapStorePlanDetailBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that the exception after the block names exactly the id that
    // failed.
    int id;
    // A null lookup breaks straight to the throw below, so later ids are never examined. For
    // example, a missing like_ll is reported even if tb_nav is missing too, because like_ll is
    // checked first.
    missingId: {
      id = R.id.address_tv;
      // findChildViewById searches rootView's descendants; a null result is the only signal that
      // the layout lacks the id.
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.back_ll;
      FrameLayout backLl = ViewBindings.findChildViewById(rootView, id);
      if (backLl == null) {
        break missingId;
      }

      id = R.id.banner_view;
      BannerStorePlanView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.bottom_ll;
      LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.btn_container_ll;
      LinearLayout btnContainerLl = ViewBindings.findChildViewById(rootView, id);
      if (btnContainerLl == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      // The lookup infers its return type from the variable, so a view of an unexpected class
      // surfaces here as ClassCastException, not as the missing-view error.
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.copy_iv;
      ImageView copyIv = ViewBindings.findChildViewById(rootView, id);
      if (copyIv == null) {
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

      id = R.id.look_tv;
      TextView lookTv = ViewBindings.findChildViewById(rootView, id);
      if (lookTv == null) {
        break missingId;
      }

      id = R.id.main_label_name_tv;
      TextView mainLabelNameTv = ViewBindings.findChildViewById(rootView, id);
      if (mainLabelNameTv == null) {
        break missingId;
      }

      id = R.id.map_btn;
      LinearLayout mapBtn = ViewBindings.findChildViewById(rootView, id);
      if (mapBtn == null) {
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

      id = R.id.prompt_iv;
      ImageView promptIv = ViewBindings.findChildViewById(rootView, id);
      if (promptIv == null) {
        break missingId;
      }

      id = R.id.prompt_rl;
      RelativeLayout promptRl = ViewBindings.findChildViewById(rootView, id);
      if (promptRl == null) {
        break missingId;
      }

      id = R.id.share_container_dialog;
      // Looked up as a plain View because only its presence is checked here; its inner views are
      // resolved by the nested bind on the next line.
      View shareContainerDialog = ViewBindings.findChildViewById(rootView, id);
      if (shareContainerDialog == null) {
        break missingId;
      }
      // Runs in the middle of the sequence, before share_iv and the later ids are checked. Its
      // result, not the raw view, is what the constructor stores.
      DialogMapPointShareBinding binding_shareContainerDialog = DialogMapPointShareBinding.bind(shareContainerDialog);

      id = R.id.share_iv;
      ImageView shareIv = ViewBindings.findChildViewById(rootView, id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.share_ll;
      FrameLayout shareLl = ViewBindings.findChildViewById(rootView, id);
      if (shareLl == null) {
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

      id = R.id.tb_nav;
      TabLayout tbNav = ViewBindings.findChildViewById(rootView, id);
      if (tbNav == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // Reached only when all thirty-two lookups and the nested bind have completed; the root cast
      // here is the last step that can still throw.
      return new ActivityMapStorePlanDetailBinding((RelativeLayout) rootView, addressTv,
          appBarLayout, backLl, bannerView, bottomLl, btnContainerLl, collapsingToolbarLayout,
          copyIv, followNameTv, followStatusTv, gradeTv, headLl, headTb, imvBack, likeIv, likeLl,
          lookTv, mainLabelNameTv, mapBtn, moreLl, nameTv, promptIv, promptRl,
          binding_shareContainerDialog, shareIv, shareLl, stateLl, stateTv, storePlanDefaultIv,
          subLabelNameTv, tbNav, vpContent);
    }
    // getResourceName maps the int id back to its package:id/name string, so the message ends in
    // id/vp_content when the pager is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
