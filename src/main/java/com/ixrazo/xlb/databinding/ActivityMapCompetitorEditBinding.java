/*
 * Wraps an inflated competitor-edit screen layout and holds direct, typed references to its views,
 * so callers avoid repeated findViewById calls and casts. The inflate overloads build the view
 * tree from the layout resource and hand the root to bind. bind looks up each required child by
 * id, in a fixed order, and builds the binding only if every lookup succeeds. Otherwise it stops
 * at the first missing id and throws with that id's resource name. Once built, the binding's
 * fields are final and are never reassigned, so it keeps the same view instances for its whole
 * life.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrazo.xlb.R;
import com.ixrazo.xlb.widget.CustomUpload;
import com.ixrazo.xlb.widget.ScrollableEditText;

public final class ActivityMapCompetitorEditBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the root to RelativeLayout, so the
   * layout's top-level element must be of that type or binding fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final CustomUpload cupCompetitiveMaterials;

  /**
   * Holds the same object as rootView. bind takes it from the root itself rather than looking it
   * up, so changes made through either reference affect the same view.
   */
  @NonNull
  public final RelativeLayout dialogContent;

  @NonNull
  public final EditText etAreaSize;

  @NonNull
  public final EditText etDoorSize;

  @NonNull
  public final EditText etRent;

  @NonNull
  public final EditText etSales;

  @NonNull
  public final EditText etStaff;

  /**
   * bind assigns the generic lookup result straight to this custom type. A view with this id of
   * any other class makes bind throw a ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final ScrollableEditText etTip;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final ImageView ivDoorHead;

  @NonNull
  public final LinearLayout pointStoreHeadContentLl;

  /**
   * Typed as LinearLayout, so the view found under this id must be a LinearLayout or the cast in
   * bind fails.
   */
  @NonNull
  public final LinearLayout rlBottomLayout;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlUploadCamera;

  @NonNull
  public final LinearLayout storeBrandFrontContentLl;

  @NonNull
  public final LinearLayout storeBrandFrontLl;

  @NonNull
  public final RelativeLayout storeBrandFrontRl;

  @NonNull
  public final TextView storeBrandFrontTitle;

  @NonNull
  public final TextView tvAreaSize;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvBrandTitle;

  @NonNull
  public final TextView tvCompetitorAddress;

  @NonNull
  public final TextView tvCompetitorAddressTitle;

  @NonNull
  public final TextView tvCompetitorName;

  @NonNull
  public final TextView tvCompetitorNameTitle;

  @NonNull
  public final TextView tvDoorSize;

  @NonNull
  public final TextView tvOpeningTime;

  @NonNull
  public final TextView tvOpeningTimeTitle;

  @NonNull
  public final TextView tvRent;

  @NonNull
  public final TextView tvSales;

  @NonNull
  public final TextView tvStaff;

  @NonNull
  public final TextView tvTipCount;

  /**
   * Plain View with no narrower type, so any view class under this id is accepted.
   */
  @NonNull
  public final View vStatusBar;

  /**
   * Private, so instances come only from bind, and only after every lookup has returned non-null.
   * That is why every public field can be marked NonNull.
   */
  private ActivityMapCompetitorEditBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnConfirm, @NonNull CustomUpload cupCompetitiveMaterials,
      @NonNull RelativeLayout dialogContent, @NonNull EditText etAreaSize,
      @NonNull EditText etDoorSize, @NonNull EditText etRent, @NonNull EditText etSales,
      @NonNull EditText etStaff, @NonNull ScrollableEditText etTip, @NonNull FrameLayout flBack,
      @NonNull ImageView ivDoorHead, @NonNull LinearLayout pointStoreHeadContentLl,
      @NonNull LinearLayout rlBottomLayout, @NonNull RelativeLayout rlTitle,
      @NonNull RelativeLayout rlUploadCamera, @NonNull LinearLayout storeBrandFrontContentLl,
      @NonNull LinearLayout storeBrandFrontLl, @NonNull RelativeLayout storeBrandFrontRl,
      @NonNull TextView storeBrandFrontTitle, @NonNull TextView tvAreaSize,
      @NonNull TextView tvBrand, @NonNull TextView tvBrandTitle,
      @NonNull TextView tvCompetitorAddress, @NonNull TextView tvCompetitorAddressTitle,
      @NonNull TextView tvCompetitorName, @NonNull TextView tvCompetitorNameTitle,
      @NonNull TextView tvDoorSize, @NonNull TextView tvOpeningTime,
      @NonNull TextView tvOpeningTimeTitle, @NonNull TextView tvRent, @NonNull TextView tvSales,
      @NonNull TextView tvStaff, @NonNull TextView tvTipCount, @NonNull View vStatusBar) {
    // Fields are stored exactly as passed, with no checks, because bind has already done all
    // validation.
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cupCompetitiveMaterials = cupCompetitiveMaterials;
    this.dialogContent = dialogContent;
    this.etAreaSize = etAreaSize;
    this.etDoorSize = etDoorSize;
    this.etRent = etRent;
    this.etSales = etSales;
    this.etStaff = etStaff;
    this.etTip = etTip;
    this.flBack = flBack;
    this.ivDoorHead = ivDoorHead;
    this.pointStoreHeadContentLl = pointStoreHeadContentLl;
    this.rlBottomLayout = rlBottomLayout;
    this.rlTitle = rlTitle;
    this.rlUploadCamera = rlUploadCamera;
    this.storeBrandFrontContentLl = storeBrandFrontContentLl;
    this.storeBrandFrontLl = storeBrandFrontLl;
    this.storeBrandFrontRl = storeBrandFrontRl;
    this.storeBrandFrontTitle = storeBrandFrontTitle;
    this.tvAreaSize = tvAreaSize;
    this.tvBrand = tvBrand;
    this.tvBrandTitle = tvBrandTitle;
    this.tvCompetitorAddress = tvCompetitorAddress;
    this.tvCompetitorAddressTitle = tvCompetitorAddressTitle;
    this.tvCompetitorName = tvCompetitorName;
    this.tvCompetitorNameTitle = tvCompetitorNameTitle;
    this.tvDoorSize = tvDoorSize;
    this.tvOpeningTime = tvOpeningTime;
    this.tvOpeningTimeTitle = tvOpeningTimeTitle;
    this.tvRent = tvRent;
    this.tvSales = tvSales;
    this.tvStaff = tvStaff;
    this.tvTipCount = tvTipCount;
    this.vStatusBar = vStatusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the inflated top-level view, which is the same instance held by dialogContent.
    return rootView;
  }

  @NonNull
  public static ActivityMapCompetitorEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. Layout params from the root element that depend
    // on a parent are not resolved here, and the caller must add the returned root to a window or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapCompetitorEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so inflate returns the layout's own root. If true were
    // passed, the inflater would return parent instead, and bind would search the wrong tree and
    // cast the wrong view.
    View root = inflater.inflate(R.layout.activity_map_competitor_edit, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. Passing null with true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Validation and field lookup all happen in bind, so any missing or mistyped view surfaces at
    // inflation time rather than at first use.
    return bind(root);
  }

  @NonNull
  public static ActivityMapCompetitorEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this block with id still holding the lookup that failed.
    // Reaching the end of the block means every view was found, and the block then returns
    // directly.
    missingId: {
      id = R.id.btn_confirm;
      // findChildViewById searches the views below rootView. The first null result ends binding,
      // so views checked later are never looked up once one is missing.
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cup_competitiveMaterials;
      CustomUpload cupCompetitiveMaterials = ViewBindings.findChildViewById(rootView, id);
      if (cupCompetitiveMaterials == null) {
        break missingId;
      }

      // Taken from the root without an id lookup or null check, so this field can never be what
      // triggers the missing-view error.
      RelativeLayout dialogContent = (RelativeLayout) rootView;

      // For example, if both et_rent and tv_rent are absent from the layout, et_rent is checked
      // first. It breaks out, and the exception names only et_rent, so fixing one id can reveal
      // the next.
      id = R.id.et_areaSize;
      EditText etAreaSize = ViewBindings.findChildViewById(rootView, id);
      if (etAreaSize == null) {
        break missingId;
      }

      id = R.id.et_doorSize;
      EditText etDoorSize = ViewBindings.findChildViewById(rootView, id);
      if (etDoorSize == null) {
        break missingId;
      }

      id = R.id.et_rent;
      EditText etRent = ViewBindings.findChildViewById(rootView, id);
      if (etRent == null) {
        break missingId;
      }

      id = R.id.et_sales;
      EditText etSales = ViewBindings.findChildViewById(rootView, id);
      if (etSales == null) {
        break missingId;
      }

      id = R.id.et_staff;
      EditText etStaff = ViewBindings.findChildViewById(rootView, id);
      if (etStaff == null) {
        break missingId;
      }

      id = R.id.et_tip;
      ScrollableEditText etTip = ViewBindings.findChildViewById(rootView, id);
      if (etTip == null) {
        break missingId;
      }

      id = R.id.fl_back;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.iv_doorHead;
      ImageView ivDoorHead = ViewBindings.findChildViewById(rootView, id);
      if (ivDoorHead == null) {
        break missingId;
      }

      id = R.id.pointStoreHead_content_ll;
      LinearLayout pointStoreHeadContentLl = ViewBindings.findChildViewById(rootView, id);
      if (pointStoreHeadContentLl == null) {
        break missingId;
      }

      id = R.id.rl_bottomLayout;
      LinearLayout rlBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomLayout == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_upload_camera;
      RelativeLayout rlUploadCamera = ViewBindings.findChildViewById(rootView, id);
      if (rlUploadCamera == null) {
        break missingId;
      }

      id = R.id.storeBrandFront_content_ll;
      LinearLayout storeBrandFrontContentLl = ViewBindings.findChildViewById(rootView, id);
      if (storeBrandFrontContentLl == null) {
        break missingId;
      }

      id = R.id.storeBrandFront_ll;
      LinearLayout storeBrandFrontLl = ViewBindings.findChildViewById(rootView, id);
      if (storeBrandFrontLl == null) {
        break missingId;
      }

      id = R.id.storeBrandFront_rl;
      RelativeLayout storeBrandFrontRl = ViewBindings.findChildViewById(rootView, id);
      if (storeBrandFrontRl == null) {
        break missingId;
      }

      id = R.id.storeBrandFront_title;
      TextView storeBrandFrontTitle = ViewBindings.findChildViewById(rootView, id);
      if (storeBrandFrontTitle == null) {
        break missingId;
      }

      id = R.id.tv_areaSize;
      TextView tvAreaSize = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaSize == null) {
        break missingId;
      }

      id = R.id.tv_brand;
      TextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tv_brandTitle;
      TextView tvBrandTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandTitle == null) {
        break missingId;
      }

      id = R.id.tv_competitorAddress;
      TextView tvCompetitorAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCompetitorAddress == null) {
        break missingId;
      }

      id = R.id.tv_competitorAddressTitle;
      TextView tvCompetitorAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCompetitorAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_competitorName;
      TextView tvCompetitorName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompetitorName == null) {
        break missingId;
      }

      id = R.id.tv_competitorNameTitle;
      TextView tvCompetitorNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCompetitorNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_doorSize;
      TextView tvDoorSize = ViewBindings.findChildViewById(rootView, id);
      if (tvDoorSize == null) {
        break missingId;
      }

      id = R.id.tv_openingTime;
      TextView tvOpeningTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOpeningTime == null) {
        break missingId;
      }

      id = R.id.tv_openingTimeTitle;
      TextView tvOpeningTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOpeningTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_rent;
      TextView tvRent = ViewBindings.findChildViewById(rootView, id);
      if (tvRent == null) {
        break missingId;
      }

      id = R.id.tv_sales;
      TextView tvSales = ViewBindings.findChildViewById(rootView, id);
      if (tvSales == null) {
        break missingId;
      }

      id = R.id.tv_staff;
      TextView tvStaff = ViewBindings.findChildViewById(rootView, id);
      if (tvStaff == null) {
        break missingId;
      }

      id = R.id.tv_tipCount;
      TextView tvTipCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTipCount == null) {
        break missingId;
      }

      // Last lookup. If it passes, every required child is present and the binding can be
      // constructed.
      id = R.id.v_statusBar;
      View vStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBar == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly. Many parameters
      // share a type, such as TextView, so a swap would still compile but bind the wrong views.
      return new ActivityMapCompetitorEditBinding((RelativeLayout) rootView, btnConfirm,
          cupCompetitiveMaterials, dialogContent, etAreaSize, etDoorSize, etRent, etSales, etStaff,
          etTip, flBack, ivDoorHead, pointStoreHeadContentLl, rlBottomLayout, rlTitle,
          rlUploadCamera, storeBrandFrontContentLl, storeBrandFrontLl, storeBrandFrontRl,
          storeBrandFrontTitle, tvAreaSize, tvBrand, tvBrandTitle, tvCompetitorAddress,
          tvCompetitorAddressTitle, tvCompetitorName, tvCompetitorNameTitle, tvDoorSize,
          tvOpeningTime, tvOpeningTimeTitle, tvRent, tvSales, tvStaff, tvTipCount, vStatusBar);
    }
    // Reached only after a break. getResourceName turns the numeric id into its full name, in the
    // package:type/entry form. That lookup itself throws a NotFoundException if the id is not in
    // the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing view in lookup order. A NullPointerException is thrown even
    // though the real cause is a layout that lacks the view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
