/*
 * Binds the activity_map_point_detail_two layout, whose root is a FrameLayout, to twenty child
 * views. These include a BannerViewPager from the bannerview library and the app's
 * RadiusImageView. The inflate overloads inflate the layout detached, optionally add it to a
 * parent, and hand it to bind. bind checks each id in alphabetical order and builds the binding
 * only when all are present; otherwise it throws for the first one missing.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrazo.xlb.R;
import com.ixrazo.xlb.widget.RadiusImageView;
import com.zhpan.bannerview.BannerViewPager;

public final class ActivityMapPointDetailTwoBinding implements ViewBinding {
  /**
   * Private and typed FrameLayout; getRoot returns it with that type, so callers can use
   * FrameLayout methods without casting.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * findChildViewById returns whatever type the variable in bind asks for. If the view found under
   * banner_view were not a BannerViewPager, bind would fail with ClassCastException rather than
   * the missing-view error.
   */
  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final TextView businessNameTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView developStatusTv;

  @NonNull
  public final ImageView distanceIv;

  @NonNull
  public final TextView distanceTv;

  /**
   * Declared with the app's RadiusImageView type, so erp_store_default_iv must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final RadiusImageView erpStoreDefaultIv;

  @NonNull
  public final TextView gradeTv;

  @NonNull
  public final ConstraintLayout imgLl;

  @NonNull
  public final HorizontalScrollView labelHorizontalSv;

  @NonNull
  public final LinearLayout labelLl;

  @NonNull
  public final TextView lookTv;

  @NonNull
  public final TextView mainLabelNameTv;

  @NonNull
  public final TextView nameTv;

  /**
   * findChildViewById searches only the root's descendants and never the root itself, so parent_rl
   * is a RelativeLayout inside the FrameLayout root, not the root itself.
   */
  @NonNull
  public final RelativeLayout parentRl;

  @NonNull
  public final FrameLayout shareContainer;

  @NonNull
  public final LinearLayout stateLl;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final TextView subLabelNameTv;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already been
   * checked for null.
   */
  private ActivityMapPointDetailTwoBinding(@NonNull FrameLayout rootView,
      @NonNull BannerViewPager bannerView, @NonNull TextView businessNameTv,
      @NonNull ImageView closeIv, @NonNull TextView developStatusTv, @NonNull ImageView distanceIv,
      @NonNull TextView distanceTv, @NonNull RadiusImageView erpStoreDefaultIv,
      @NonNull TextView gradeTv, @NonNull ConstraintLayout imgLl,
      @NonNull HorizontalScrollView labelHorizontalSv, @NonNull LinearLayout labelLl,
      @NonNull TextView lookTv, @NonNull TextView mainLabelNameTv, @NonNull TextView nameTv,
      @NonNull RelativeLayout parentRl, @NonNull FrameLayout shareContainer,
      @NonNull LinearLayout stateLl, @NonNull TextView stateTv, @NonNull TextView subLabelNameTv) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.businessNameTv = businessNameTv;
    this.closeIv = closeIv;
    this.developStatusTv = developStatusTv;
    this.distanceIv = distanceIv;
    this.distanceTv = distanceTv;
    this.erpStoreDefaultIv = erpStoreDefaultIv;
    this.gradeTv = gradeTv;
    this.imgLl = imgLl;
    this.labelHorizontalSv = labelHorizontalSv;
    this.labelLl = labelLl;
    this.lookTv = lookTv;
    this.mainLabelNameTv = mainLabelNameTv;
    this.nameTv = nameTv;
    this.parentRl = parentRl;
    this.shareContainer = shareContainer;
    this.stateLl = stateLl;
    this.stateTv = stateTv;
    this.subLabelNameTv = subLabelNameTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapPointDetailTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, which suits a root that is later passed to
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapPointDetailTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root rather than the parent;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_map_point_detail_two, parent, false);
    // A true flag with a null parent would throw when addView is called, so callers that attach
    // must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapPointDetailTwoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path with id already
    // naming the culprit; falling off the end is impossible because the block ends in a return.
    missingId: {
      id = R.id.banner_view;
      // When a layout variant omits banner_view, this is null and the break leaves id as
      // R.id.banner_view. None of the later views are looked up.
      BannerViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.business_name_tv;
      TextView businessNameTv = ViewBindings.findChildViewById(rootView, id);
      if (businessNameTv == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.develop_status_tv;
      TextView developStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (developStatusTv == null) {
        break missingId;
      }

      id = R.id.distance_iv;
      ImageView distanceIv = ViewBindings.findChildViewById(rootView, id);
      if (distanceIv == null) {
        break missingId;
      }

      id = R.id.distance_tv;
      TextView distanceTv = ViewBindings.findChildViewById(rootView, id);
      if (distanceTv == null) {
        break missingId;
      }

      id = R.id.erp_store_default_iv;
      RadiusImageView erpStoreDefaultIv = ViewBindings.findChildViewById(rootView, id);
      if (erpStoreDefaultIv == null) {
        break missingId;
      }

      id = R.id.grade_tv;
      TextView gradeTv = ViewBindings.findChildViewById(rootView, id);
      if (gradeTv == null) {
        break missingId;
      }

      id = R.id.img_ll;
      ConstraintLayout imgLl = ViewBindings.findChildViewById(rootView, id);
      if (imgLl == null) {
        break missingId;
      }

      id = R.id.label_horizontal_sv;
      HorizontalScrollView labelHorizontalSv = ViewBindings.findChildViewById(rootView, id);
      if (labelHorizontalSv == null) {
        break missingId;
      }

      id = R.id.label_ll;
      LinearLayout labelLl = ViewBindings.findChildViewById(rootView, id);
      if (labelLl == null) {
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

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.parent_rl;
      RelativeLayout parentRl = ViewBindings.findChildViewById(rootView, id);
      if (parentRl == null) {
        break missingId;
      }

      id = R.id.share_container;
      FrameLayout shareContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareContainer == null) {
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

      id = R.id.sub_label_name_tv;
      TextView subLabelNameTv = ViewBindings.findChildViewById(rootView, id);
      if (subLabelNameTv == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast; every child has been found by this point, so
      // only a wrong root type can still fail here.
      return new ActivityMapPointDetailTwoBinding((FrameLayout) rootView, bannerView,
          businessNameTv, closeIv, developStatusTv, distanceIv, distanceTv, erpStoreDefaultIv,
          gradeTv, imgLl, labelHorizontalSv, labelLl, lookTv, mainLabelNameTv, nameTv, parentRl,
          shareContainer, stateLl, stateTv, subLabelNameTv);
    }
    // getResourceName gives the package:type/entry form, for example "com.ixrazo.xlb:id/banner_view",
    // and that is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is used for a missing view, so callers catching inflation errors should
    // expect this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
