/*
 * Wraps the views of the dialog_map_poi_bottom_sheet layout so callers reach each one through a
 * typed final field instead of repeated lookups. Both inflate overloads build the view tree and
 * hand it to bind. bind finds nineteen child views by id, stops at the first one absent and throws
 * an exception naming it; otherwise it passes them all, with the FrameLayout root, to the private
 * constructor. Once built, an instance only holds these references and keeps no other state.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrazo.xlb.R;

public final class DialogMapPoiBottomSheetBinding implements ViewBinding {
  /**
   * Kept private and returned only by getRoot; its static type is FrameLayout because bind casts
   * the inflated root to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The public view fields are final and set once in the constructor, so a binding never mixes
   * views from two inflations; inflating again yields a new binding object.
   */
  @NonNull
  public final TextView btnAddInfo;

  @NonNull
  public final TextView btnToTop;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llCreateStorePlan;

  @NonNull
  public final LinearLayout llExtend;

  @NonNull
  public final LinearLayout llMsg;

  @NonNull
  public final LinearLayout llType1;

  @NonNull
  public final LinearLayout llType2;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAnnualRent;

  @NonNull
  public final TextView tvBusinessType;

  @NonNull
  public final TextView tvBusinessType2;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvMonthlyCustomerVolume;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSurroundingPopulation;

  @NonNull
  public final TextView tvTransferFee;

  @NonNull
  public final TextView tvUnitPrice;

  /**
   * Private, so the only way to get an instance is through bind or inflate, which pass it only
   * views that were actually found.
   */
  private DialogMapPoiBottomSheetBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnAddInfo, @NonNull TextView btnToTop, @NonNull ImageView ivClose,
      @NonNull LinearLayout llCreateStorePlan, @NonNull LinearLayout llExtend,
      @NonNull LinearLayout llMsg, @NonNull LinearLayout llType1, @NonNull LinearLayout llType2,
      @NonNull TextView tvAddress, @NonNull TextView tvAnnualRent,
      @NonNull TextView tvBusinessType, @NonNull TextView tvBusinessType2,
      @NonNull TextView tvDistance, @NonNull TextView tvMonthlyCustomerVolume,
      @NonNull TextView tvName, @NonNull TextView tvRemark,
      @NonNull TextView tvSurroundingPopulation, @NonNull TextView tvTransferFee,
      @NonNull TextView tvUnitPrice) {
    this.rootView = rootView;
    this.btnAddInfo = btnAddInfo;
    this.btnToTop = btnToTop;
    this.ivClose = ivClose;
    this.llCreateStorePlan = llCreateStorePlan;
    this.llExtend = llExtend;
    this.llMsg = llMsg;
    this.llType1 = llType1;
    this.llType2 = llType2;
    this.tvAddress = tvAddress;
    this.tvAnnualRent = tvAnnualRent;
    this.tvBusinessType = tvBusinessType;
    this.tvBusinessType2 = tvBusinessType2;
    this.tvDistance = tvDistance;
    this.tvMonthlyCustomerVolume = tvMonthlyCustomerVolume;
    this.tvName = tvName;
    this.tvRemark = tvRemark;
    this.tvSurroundingPopulation = tvSurroundingPopulation;
    this.tvTransferFee = tvTransferFee;
    this.tvUnitPrice = tvUnitPrice;
  }

  /**
   * Returns the same root view that bind received, typed as FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout params derived from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static DialogMapPoiBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMapPoiBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed with attachToRoot false, so LayoutInflater builds the root's
    // layout params for that parent type while leaving attachment to the step below.
    View root = inflater.inflate(R.layout.dialog_map_poi_bottom_sheet, parent, false);
    // Attachment is done by hand after inflation, so a caller passing true must also supply a
    // non-null parent, which is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws even though the root may already
    // have been added to the parent.
    return bind(root);
  }

  @NonNull
  public static DialogMapPoiBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call straight to the
    // exception below, with id still holding the identifier of the view that was not found.
    missingId: {
      id = R.id.btn_addInfo;
      // findChildViewById searches the views beneath rootView rather than rootView itself, and its
      // generic result is assigned to the widget type declared here.
      TextView btnAddInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnAddInfo == null) {
        break missingId;
      }

      id = R.id.btn_toTop;
      TextView btnToTop = ViewBindings.findChildViewById(rootView, id);
      if (btnToTop == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_createStorePlan;
      LinearLayout llCreateStorePlan = ViewBindings.findChildViewById(rootView, id);
      if (llCreateStorePlan == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so when several views are absent only the earliest is
      // reported; if ll_extend and tv_name were both missing, the exception names ll_extend and
      // tv_name is never looked up.
      id = R.id.ll_extend;
      LinearLayout llExtend = ViewBindings.findChildViewById(rootView, id);
      if (llExtend == null) {
        break missingId;
      }

      id = R.id.ll_msg;
      LinearLayout llMsg = ViewBindings.findChildViewById(rootView, id);
      if (llMsg == null) {
        break missingId;
      }

      id = R.id.ll_type1;
      LinearLayout llType1 = ViewBindings.findChildViewById(rootView, id);
      if (llType1 == null) {
        break missingId;
      }

      id = R.id.ll_type2;
      LinearLayout llType2 = ViewBindings.findChildViewById(rootView, id);
      if (llType2 == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_annualRent;
      TextView tvAnnualRent = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnualRent == null) {
        break missingId;
      }

      id = R.id.tv_businessType;
      TextView tvBusinessType = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessType == null) {
        break missingId;
      }

      id = R.id.tv_businessType2;
      TextView tvBusinessType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessType2 == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_monthlyCustomerVolume;
      TextView tvMonthlyCustomerVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyCustomerVolume == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_surroundingPopulation;
      TextView tvSurroundingPopulation = ViewBindings.findChildViewById(rootView, id);
      if (tvSurroundingPopulation == null) {
        break missingId;
      }

      id = R.id.tv_transferFee;
      TextView tvTransferFee = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferFee == null) {
        break missingId;
      }

      id = R.id.tv_unitPrice;
      TextView tvUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitPrice == null) {
        break missingId;
      }

      // The cast to FrameLayout succeeds only when the layout's top-level element is a FrameLayout
      // or a subclass; any other root type throws ClassCastException here, after every child was
      // found.
      return new DialogMapPoiBottomSheetBinding((FrameLayout) rootView, btnAddInfo, btnToTop,
          ivClose, llCreateStorePlan, llExtend, llMsg, llType1, llType2, tvAddress, tvAnnualRent,
          tvBusinessType, tvBusinessType2, tvDistance, tvMonthlyCustomerVolume, tvName, tvRemark,
          tvSurroundingPopulation, tvTransferFee, tvUnitPrice);
    }
    // getResourceName turns the integer id into its full package:type/entry name, so the message
    // identifies the view by its resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with an absent
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
