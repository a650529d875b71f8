/*
 * Binds the layout_business_detail_p_o_i layout: a LinearLayout root holding twenty-one children
 * found by id (one ConstraintLayout, one ImageView, four LinearLayout containers and fifteen
 * TextViews). inflate builds the tree and hands it to bind, which checks all the children in a
 * fixed order. bind either returns a binding whose fields are all non-null or throws naming the
 * first id it could not find. The binding holds nothing beyond these view references.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrazo.xlb.R;

public final class LayoutBusinessDetailPOIBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnRl is typed as ConstraintLayout and the lookup in bind relies on that type. Changing the
   * view's tag in the layout without changing this field fails with ClassCastException when
   * binding.
   */
  @NonNull
  public final ConstraintLayout btnRl;

  @NonNull
  public final ImageView ivTopFlag;

  /**
   * llExtend, llMsg, llType1 and llType2 are descendants found by id, not aliases of the root, so
   * each must carry its own id in the layout.
   */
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

  /**
   * tvBusinessType2 is a separate view from tvBusinessType, with its own id, and bind requires
   * both to exist.
   */
  @NonNull
  public final TextView tvBusinessType2;

  @NonNull
  public final TextView tvChangeInfo;

  @NonNull
  public final TextView tvCreateStoreSite;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvGoneTV;

  @NonNull
  public final TextView tvMonthlyCustomerVolume;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSurroundingPopulation;

  @NonNull
  public final TextView tvToTop;

  @NonNull
  public final TextView tvTransferFee;

  @NonNull
  public final TextView tvUnitPrice;

  /**
   * Arguments are positional and fifteen of them share the type TextView. Swapping two at the call
   * in bind would still compile but bind the wrong views.
   */
  private LayoutBusinessDetailPOIBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout btnRl, @NonNull ImageView ivTopFlag,
      @NonNull LinearLayout llExtend, @NonNull LinearLayout llMsg, @NonNull LinearLayout llType1,
      @NonNull LinearLayout llType2, @NonNull TextView tvAddress,
      @NonNull TextView tvAnnualRent, @NonNull TextView tvBusinessType,
      @NonNull TextView tvBusinessType2, @NonNull TextView tvChangeInfo,
      @NonNull TextView tvCreateStoreSite, @NonNull TextView tvDistance,
      @NonNull TextView tvGoneTV, @NonNull TextView tvMonthlyCustomerVolume,
      @NonNull TextView tvName, @NonNull TextView tvRemark,
      @NonNull TextView tvSurroundingPopulation, @NonNull TextView tvToTop,
      @NonNull TextView tvTransferFee, @NonNull TextView tvUnitPrice) {
    this.rootView = rootView;
    this.btnRl = btnRl;
    this.ivTopFlag = ivTopFlag;
    this.llExtend = llExtend;
    this.llMsg = llMsg;
    this.llType1 = llType1;
    this.llType2 = llType2;
    this.tvAddress = tvAddress;
    this.tvAnnualRent = tvAnnualRent;
    this.tvBusinessType = tvBusinessType;
    this.tvBusinessType2 = tvBusinessType2;
    this.tvChangeInfo = tvChangeInfo;
    this.tvCreateStoreSite = tvCreateStoreSite;
    this.tvDistance = tvDistance;
    this.tvGoneTV = tvGoneTV;
    this.tvMonthlyCustomerVolume = tvMonthlyCustomerVolume;
    this.tvName = tvName;
    this.tvRemark = tvRemark;
    this.tvSurroundingPopulation = tvSurroundingPopulation;
    this.tvToTop = tvToTop;
    this.tvTransferFee = tvTransferFee;
    this.tvUnitPrice = tvUnitPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBusinessDetailPOIBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBusinessDetailPOIBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching the root. attachToParent
    // true adds the root afterwards and throws if parent is null.
    View root = inflater.inflate(R.layout.layout_business_detail_p_o_i, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBusinessDetailPOIBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so it can be reported.
    int id;
        missingId: {
      // Each lookup sets id first, so on a miss id names the view just searched. The search
      // follows the field order, with btn_rl checked first and tv_unitPrice last.
      id = R.id.btn_rl;
      ConstraintLayout btnRl = ViewBindings.findChildViewById(rootView, id);
      if (btnRl == null) {
        break missingId;
      }

      // findChildViewById searches only descendants of rootView, so an id set on the root itself
      // would never be found here.
      id = R.id.iv_topFlag;
      ImageView ivTopFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivTopFlag == null) {
        break missingId;
      }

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

      id = R.id.tv_changeInfo;
      TextView tvChangeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeInfo == null) {
        break missingId;
      }

      id = R.id.tv_createStoreSite;
      TextView tvCreateStoreSite = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateStoreSite == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      // Example: if tv_goneTV alone is missing, the thirteen lookups before it succeed and id
      // holds tv_goneTV when the block exits. The message then ends with that name, and the seven
      // lookups after it never run.
      id = R.id.tv_goneTV;
      TextView tvGoneTV = ViewBindings.findChildViewById(rootView, id);
      if (tvGoneTV == null) {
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

      id = R.id.tv_toTop;
      TextView tvToTop = ViewBindings.findChildViewById(rootView, id);
      if (tvToTop == null) {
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

      // This line runs only after all twenty-one lookups succeed. The root cast throws
      // ClassCastException if the view passed to bind is not a LinearLayout.
      return new LayoutBusinessDetailPOIBinding((LinearLayout) rootView, btnRl, ivTopFlag,
          llExtend, llMsg, llType1, llType2, tvAddress, tvAnnualRent, tvBusinessType,
          tvBusinessType2, tvChangeInfo, tvCreateStoreSite, tvDistance, tvGoneTV,
          tvMonthlyCustomerVolume, tvName, tvRemark, tvSurroundingPopulation, tvToTop,
          tvTransferFee, tvUnitPrice);
    }
    // The message uses the full resource name, so a failure reports the named id rather than a
    // bare integer. An id missing from the resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
