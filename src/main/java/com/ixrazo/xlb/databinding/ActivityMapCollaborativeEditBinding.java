/*
 * Holds typed references to the views of the activity_map_collaborative_edit layout, so callers
 * avoid repeated id lookups. Callers either call an inflate method, which builds the view tree
 * from that layout and passes its root to bind, or call bind directly on a tree that is already
 * inflated. bind resolves each required child by id and throws a NullPointerException naming the
 * first id it cannot find. Otherwise it hands every reference to the private constructor. All
 * fields are final and set once, and getRoot returns the top RelativeLayout so it can be placed in
 * a window or parent.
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
import com.ixrazo.xlb.widget.ScrollableEditText;

/**
 * Instances can only come from bind because the constructor is private, and the class is final, so
 * the set of bound views cannot be extended by subclassing.
 */
public final class ActivityMapCollaborativeEditBinding implements ViewBinding {
  /**
   * The top view of the layout is kept private and exposed only through getRoot, as the
   * ViewBinding interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  /**
   * No id lookup fills this field: bind assigns the root view itself here, so dialogContent and
   * getRoot() return the same RelativeLayout object.
   */
  @NonNull
  public final RelativeLayout dialogContent;

  @NonNull
  public final EditText etAreaSize;

  /**
   * The declared type is the app's ScrollableEditText, so the view with id et_tip must be of that
   * class, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ScrollableEditText etTip;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final ImageView ivDoorHead;

  @NonNull
  public final LinearLayout pointStoreHeadContentLl;

  @NonNull
  public final LinearLayout rlBottomLayout;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlUploadCamera;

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
  public final TextView tvOpeningTime;

  @NonNull
  public final TextView tvOpeningTimeTitle;

  @NonNull
  public final TextView tvTipCount;

  @NonNull
  public final View vStatusBar;

  /**
   * Private, so it is reached only from bind, after each of the twenty looked-up references has
   * been checked for null.
   */
  private ActivityMapCollaborativeEditBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnConfirm, @NonNull RelativeLayout dialogContent,
      @NonNull EditText etAreaSize, @NonNull ScrollableEditText etTip,
      @NonNull FrameLayout flBack, @NonNull ImageView ivDoorHead,
      @NonNull LinearLayout pointStoreHeadContentLl, @NonNull LinearLayout rlBottomLayout,
      @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout rlUploadCamera,
      @NonNull TextView tvAreaSize, @NonNull TextView tvBrand, @NonNull TextView tvBrandTitle,
      @NonNull TextView tvCompetitorAddress, @NonNull TextView tvCompetitorAddressTitle,
      @NonNull TextView tvCompetitorName, @NonNull TextView tvCompetitorNameTitle,
      @NonNull TextView tvOpeningTime, @NonNull TextView tvOpeningTimeTitle,
      @NonNull TextView tvTipCount, @NonNull View vStatusBar) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.dialogContent = dialogContent;
    this.etAreaSize = etAreaSize;
    this.etTip = etTip;
    this.flBack = flBack;
    this.ivDoorHead = ivDoorHead;
    this.pointStoreHeadContentLl = pointStoreHeadContentLl;
    this.rlBottomLayout = rlBottomLayout;
    this.rlTitle = rlTitle;
    this.rlUploadCamera = rlUploadCamera;
    this.tvAreaSize = tvAreaSize;
    this.tvBrand = tvBrand;
    this.tvBrandTitle = tvBrandTitle;
    this.tvCompetitorAddress = tvCompetitorAddress;
    this.tvCompetitorAddressTitle = tvCompetitorAddressTitle;
    this.tvCompetitorName = tvCompetitorName;
    this.tvCompetitorNameTitle = tvCompetitorNameTitle;
    this.tvOpeningTime = tvOpeningTime;
    this.tvOpeningTimeTitle = tvOpeningTimeTitle;
    this.tvTipCount = tvTipCount;
    this.vStatusBar = vStatusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapCollaborativeEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapCollaborativeEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. parent is passed only so the root receives layout
    // params suited to it, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_map_collaborative_edit, parent, false);
    // If attachToParent is true and parent is null, parent.addView throws a NullPointerException,
    // so a caller that attaches must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so when a view is missing the exception is thrown while the root
    // is already a child of parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMapCollaborativeEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below. Because id is
    // set before each lookup, at the break it holds exactly the id that was not found. Lookups run
    // in a fixed order, so only the first absent view is reported. Example: if btn_confirm and
    // et_areaSize are found but et_tip is not, id equals R.id.et_tip when control leaves the
    // block.
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's top element is not a RelativeLayout.
      // It happens after the btn_confirm check, so a missing btn_confirm is reported before a
      // wrong root type.
      RelativeLayout dialogContent = (RelativeLayout) rootView;

      id = R.id.et_areaSize;
      EditText etAreaSize = ViewBindings.findChildViewById(rootView, id);
      if (etAreaSize == null) {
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

      id = R.id.tv_tipCount;
      TextView tvTipCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTipCount == null) {
        break missingId;
      }

      id = R.id.v_statusBar;
      View vStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBar == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. rootView is cast again to fill the private
      // rootView field, which holds the same object as dialogContent.
      return new ActivityMapCollaborativeEditBinding((RelativeLayout) rootView, btnConfirm,
          dialogContent, etAreaSize, etTip, flBack, ivDoorHead, pointStoreHeadContentLl,
          rlBottomLayout, rlTitle, rlUploadCamera, tvAreaSize, tvBrand, tvBrandTitle,
          tvCompetitorAddress, tvCompetitorAddressTitle, tvCompetitorName, tvCompetitorNameTitle,
          tvOpeningTime, tvOpeningTimeTitle, tvTipCount, vStatusBar);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the absent view, such as the et_tip entry in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
