/*
 * Binds the views of one inflated item layout to typed, final fields, so callers reach each text,
 * list and image view without repeated lookups. Control enters through either inflate overload,
 * which inflates the layout and hands its root to bind, or through bind directly with a view tree
 * built elsewhere. bind looks up every required child id in a fixed order. It stops at the first
 * id not found and throws an exception naming it; otherwise it passes all views to the private
 * constructor. The object holds no other state: every field is set once and points into the same
 * view tree that getRoot returns.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrazo.xlb.R;
import com.ixrazo.xlb.widget.RadiusImageView;

/**
 * The constructor is private, so instances come only from bind, and a binding always has all 36
 * public fields plus the root set to non-null views.
 */
public final class ItemStorePlanDetailLandlordContentBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout and passes that same object as
   * contentLl, so the two fields are the same reference.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addLl;

  @NonNull
  public final TextView additionalMemoTv;

  @NonNull
  public final TextView additionalTv;

  /**
   * The RecyclerView fields (this one, leaseContractRv, relationshipProofRv, rentalContractRv,
   * titleCertificateRv) are only located here; this class sets no adapter or layout manager on
   * them.
   */
  @NonNull
  public final RecyclerView agreementRv;

  @NonNull
  public final TextView bankAccountNameTv;

  @NonNull
  public final TextView bankAccountTv;

  /**
   * Not looked up by id: bind assigns the root view itself. Changing this view's visibility,
   * padding or children changes getRoot's view too.
   */
  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final TextView identicalTv;

  @NonNull
  public final TextView identicalUserTv;

  /**
   * The RadiusImageView fields are assigned from a generic lookup without a type check. If the
   * layout puts another view type at one of these ids, bind fails with ClassCastException at that
   * assignment rather than a missing-view error.
   */
  @NonNull
  public final RadiusImageView landlordIdNumberBack;

  @NonNull
  public final RadiusImageView landlordIdNumberFront;

  @NonNull
  public final TextView landlordIdentityTv;

  @NonNull
  public final TextView landlordNameTv;

  @NonNull
  public final TextView landlordPhoneTv;

  @NonNull
  public final TextView landlordTypeTv;

  @NonNull
  public final RecyclerView leaseContractRv;

  @NonNull
  public final RadiusImageView legalPersonNumberBackIv;

  @NonNull
  public final RadiusImageView legalPersonNumberFrontIv;

  @NonNull
  public final TextView legalPersonPhoneTv;

  @NonNull
  public final TextView legalPersonTv;

  @NonNull
  public final RadiusImageView licenseUrlIv;

  @NonNull
  public final TextView memoTv;

  @NonNull
  public final RecyclerView relationshipProofRv;

  @NonNull
  public final TextView relationshipProofTv;

  @NonNull
  public final TextView rentDeadlineDateTv;

  @NonNull
  public final TextView rentMoneyBigTv;

  @NonNull
  public final TextView rentMoneyTv;

  @NonNull
  public final TextView rentNameTv;

  @NonNull
  public final TextView rentPhoneTv;

  @NonNull
  public final RecyclerView rentalContractRv;

  @NonNull
  public final RadiusImageView storeHeadIv;

  @NonNull
  public final RadiusImageView tenantNumberBackIv;

  @NonNull
  public final RadiusImageView tenantNumberFrontIv;

  @NonNull
  public final RecyclerView titleCertificateRv;

  @NonNull
  public final TextView transferFeeBigTv;

  @NonNull
  public final TextView transferFeeTv;

  /**
   * Stores each reference as given, with no checks of its own, relying on bind having rejected
   * nulls. The parameter order must match the argument list in bind; many neighbours share a type,
   * so a swap would compile but leave a field holding the wrong view.
   */
  private ItemStorePlanDetailLandlordContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addLl, @NonNull TextView additionalMemoTv, @NonNull TextView additionalTv,
      @NonNull RecyclerView agreementRv, @NonNull TextView bankAccountNameTv,
      @NonNull TextView bankAccountTv, @NonNull LinearLayout contentLl,
      @NonNull TextView identicalTv, @NonNull TextView identicalUserTv,
      @NonNull RadiusImageView landlordIdNumberBack, @NonNull RadiusImageView landlordIdNumberFront,
      @NonNull TextView landlordIdentityTv, @NonNull TextView landlordNameTv,
      @NonNull TextView landlordPhoneTv, @NonNull TextView landlordTypeTv,
      @NonNull RecyclerView leaseContractRv, @NonNull RadiusImageView legalPersonNumberBackIv,
      @NonNull RadiusImageView legalPersonNumberFrontIv, @NonNull TextView legalPersonPhoneTv,
      @NonNull TextView legalPersonTv, @NonNull RadiusImageView licenseUrlIv,
      @NonNull TextView memoTv, @NonNull RecyclerView relationshipProofRv,
      @NonNull TextView relationshipProofTv, @NonNull TextView rentDeadlineDateTv,
      @NonNull TextView rentMoneyBigTv, @NonNull TextView rentMoneyTv, @NonNull TextView rentNameTv,
      @NonNull TextView rentPhoneTv, @NonNull RecyclerView rentalContractRv,
      @NonNull RadiusImageView storeHeadIv, @NonNull RadiusImageView tenantNumberBackIv,
      @NonNull RadiusImageView tenantNumberFrontIv, @NonNull RecyclerView titleCertificateRv,
      @NonNull TextView transferFeeBigTv, @NonNull TextView transferFeeTv) {
    this.rootView = rootView;
    this.addLl = addLl;
    this.additionalMemoTv = additionalMemoTv;
    this.additionalTv = additionalTv;
    this.agreementRv = agreementRv;
    this.bankAccountNameTv = bankAccountNameTv;
    this.bankAccountTv = bankAccountTv;
    this.contentLl = contentLl;
    this.identicalTv = identicalTv;
    this.identicalUserTv = identicalUserTv;
    this.landlordIdNumberBack = landlordIdNumberBack;
    this.landlordIdNumberFront = landlordIdNumberFront;
    this.landlordIdentityTv = landlordIdentityTv;
    this.landlordNameTv = landlordNameTv;
    this.landlordPhoneTv = landlordPhoneTv;
    this.landlordTypeTv = landlordTypeTv;
    this.leaseContractRv = leaseContractRv;
    this.legalPersonNumberBackIv = legalPersonNumberBackIv;
    this.legalPersonNumberFrontIv = legalPersonNumberFrontIv;
    this.legalPersonPhoneTv = legalPersonPhoneTv;
    this.legalPersonTv = legalPersonTv;
    this.licenseUrlIv = licenseUrlIv;
    this.memoTv = memoTv;
    this.relationshipProofRv = relationshipProofRv;
    this.relationshipProofTv = relationshipProofTv;
    this.rentDeadlineDateTv = rentDeadlineDateTv;
    this.rentMoneyBigTv = rentMoneyBigTv;
    this.rentMoneyTv = rentMoneyTv;
    this.rentNameTv = rentNameTv;
    this.rentPhoneTv = rentPhoneTv;
    this.rentalContractRv = rentalContractRv;
    this.storeHeadIv = storeHeadIv;
    this.tenantNumberBackIv = tenantNumberBackIv;
    this.tenantNumberFrontIv = tenantNumberFrontIv;
    this.titleCertificateRv = titleCertificateRv;
    this.transferFeeBigTv = transferFeeBigTv;
    this.transferFeeTv = transferFeeTv;
  }

  /**
   * Satisfies ViewBinding by returning the LinearLayout that bind received, the same object as
   * contentLl.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no container to build layout
   * params from and the root is not attached. The caller must add it and supply params.
   */
  @NonNull
  public static ItemStorePlanDetailLandlordContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes attachToRoot false even when attachToParent is true. parent then only supplies layout
   * params, and inflate returns the inflated root rather than the parent. A true attachToParent
   * needs a non-null parent, because parent.addView is called on it directly.
   */
  @NonNull
  public static ItemStorePlanDetailLandlordContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_store_plan_detail_landlord_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView. If an id is missing, the exception is thrown while the root is
    // already a child of parent.
    return bind(root);
  }

  /**
   * Works on any view tree laid out like this item, not only one from inflate. The root must be a
   * LinearLayout, but the cast that checks this only runs after the first six lookups succeed, so
   * a missing one of those ids is reported first.
   */
  @NonNull
  public static ItemStorePlanDetailLandlordContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so after a break it holds the id that failed. Lookups follow
    // field order, and only the first missing id is reported: if both memo_tv and rent_name_tv are
    // absent, the message names memo_tv and rent_name_tv is never searched for.
    missingId: {
      id = R.id.add_ll;
      // findChildViewById returns null rather than throwing when no child of rootView carries the
      // id, which is what each null check below relies on.
      LinearLayout addLl = ViewBindings.findChildViewById(rootView, id);
      if (addLl == null) {
        break missingId;
      }

      id = R.id.additional_memo_tv;
      TextView additionalMemoTv = ViewBindings.findChildViewById(rootView, id);
      if (additionalMemoTv == null) {
        break missingId;
      }

      id = R.id.additional_tv;
      TextView additionalTv = ViewBindings.findChildViewById(rootView, id);
      if (additionalTv == null) {
        break missingId;
      }

      id = R.id.agreement_rv;
      RecyclerView agreementRv = ViewBindings.findChildViewById(rootView, id);
      if (agreementRv == null) {
        break missingId;
      }

      id = R.id.bank_account_name_tv;
      TextView bankAccountNameTv = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountNameTv == null) {
        break missingId;
      }

      id = R.id.bank_account_tv;
      TextView bankAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountTv == null) {
        break missingId;
      }

      // Taken from the root instead of looked up, so it needs no id and cannot be reported
      // missing. A root of another type throws ClassCastException here.
      LinearLayout contentLl = (LinearLayout) rootView;

      id = R.id.identical_tv;
      TextView identicalTv = ViewBindings.findChildViewById(rootView, id);
      if (identicalTv == null) {
        break missingId;
      }

      id = R.id.identical_user_tv;
      TextView identicalUserTv = ViewBindings.findChildViewById(rootView, id);
      if (identicalUserTv == null) {
        break missingId;
      }

      id = R.id.landlord_id_number_back;
      RadiusImageView landlordIdNumberBack = ViewBindings.findChildViewById(rootView, id);
      if (landlordIdNumberBack == null) {
        break missingId;
      }

      id = R.id.landlord_id_number_front;
      RadiusImageView landlordIdNumberFront = ViewBindings.findChildViewById(rootView, id);
      if (landlordIdNumberFront == null) {
        break missingId;
      }

      id = R.id.landlord_identity_tv;
      TextView landlordIdentityTv = ViewBindings.findChildViewById(rootView, id);
      if (landlordIdentityTv == null) {
        break missingId;
      }

      id = R.id.landlord_name_tv;
      TextView landlordNameTv = ViewBindings.findChildViewById(rootView, id);
      if (landlordNameTv == null) {
        break missingId;
      }

      id = R.id.landlord_phone_tv;
      TextView landlordPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (landlordPhoneTv == null) {
        break missingId;
      }

      id = R.id.landlord_type_tv;
      TextView landlordTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (landlordTypeTv == null) {
        break missingId;
      }

      id = R.id.lease_contract_rv;
      // A missing lookup here or later still ends the block at that id. Views found earlier are
      // simply dropped, and no partial binding is returned.
      RecyclerView leaseContractRv = ViewBindings.findChildViewById(rootView, id);
      if (leaseContractRv == null) {
        break missingId;
      }

      id = R.id.legal_person_number_back_iv;
      RadiusImageView legalPersonNumberBackIv = ViewBindings.findChildViewById(rootView, id);
      if (legalPersonNumberBackIv == null) {
        break missingId;
      }

      id = R.id.legal_person_number_front_iv;
      RadiusImageView legalPersonNumberFrontIv = ViewBindings.findChildViewById(rootView, id);
      if (legalPersonNumberFrontIv == null) {
        break missingId;
      }

      id = R.id.legal_person_phone_tv;
      TextView legalPersonPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (legalPersonPhoneTv == null) {
        break missingId;
      }

      id = R.id.legal_person_tv;
      TextView legalPersonTv = ViewBindings.findChildViewById(rootView, id);
      if (legalPersonTv == null) {
        break missingId;
      }

      id = R.id.license_url_iv;
      RadiusImageView licenseUrlIv = ViewBindings.findChildViewById(rootView, id);
      if (licenseUrlIv == null) {
        break missingId;
      }

      id = R.id.memo_tv;
      TextView memoTv = ViewBindings.findChildViewById(rootView, id);
      if (memoTv == null) {
        break missingId;
      }

      id = R.id.relationship_proof_rv;
      RecyclerView relationshipProofRv = ViewBindings.findChildViewById(rootView, id);
      if (relationshipProofRv == null) {
        break missingId;
      }

      id = R.id.relationship_proof_tv;
      TextView relationshipProofTv = ViewBindings.findChildViewById(rootView, id);
      if (relationshipProofTv == null) {
        break missingId;
      }

      id = R.id.rent_deadline_date_tv;
      TextView rentDeadlineDateTv = ViewBindings.findChildViewById(rootView, id);
      if (rentDeadlineDateTv == null) {
        break missingId;
      }

      id = R.id.rent_money_big_tv;
      // rent_money_big_tv and rent_money_tv are separate required ids. Having one of them in the
      // layout does not satisfy the other.
      TextView rentMoneyBigTv = ViewBindings.findChildViewById(rootView, id);
      if (rentMoneyBigTv == null) {
        break missingId;
      }

      id = R.id.rent_money_tv;
      TextView rentMoneyTv = ViewBindings.findChildViewById(rootView, id);
      if (rentMoneyTv == null) {
        break missingId;
      }

      id = R.id.rent_name_tv;
      TextView rentNameTv = ViewBindings.findChildViewById(rootView, id);
      if (rentNameTv == null) {
        break missingId;
      }

      id = R.id.rent_phone_tv;
      TextView rentPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (rentPhoneTv == null) {
        break missingId;
      }

      id = R.id.rental_contract_rv;
      RecyclerView rentalContractRv = ViewBindings.findChildViewById(rootView, id);
      if (rentalContractRv == null) {
        break missingId;
      }

      id = R.id.store_head_iv;
      RadiusImageView storeHeadIv = ViewBindings.findChildViewById(rootView, id);
      if (storeHeadIv == null) {
        break missingId;
      }

      id = R.id.tenant_number_back_iv;
      RadiusImageView tenantNumberBackIv = ViewBindings.findChildViewById(rootView, id);
      if (tenantNumberBackIv == null) {
        break missingId;
      }

      id = R.id.tenant_number_front_iv;
      RadiusImageView tenantNumberFrontIv = ViewBindings.findChildViewById(rootView, id);
      if (tenantNumberFrontIv == null) {
        break missingId;
      }

      id = R.id.title_certificate_rv;
      RecyclerView titleCertificateRv = ViewBindings.findChildViewById(rootView, id);
      if (titleCertificateRv == null) {
        break missingId;
      }

      id = R.id.transfer_fee_big_tv;
      // transfer_fee_big_tv and transfer_fee_tv are likewise both required and looked up in that
      // order.
      TextView transferFeeBigTv = ViewBindings.findChildViewById(rootView, id);
      if (transferFeeBigTv == null) {
        break missingId;
      }

      id = R.id.transfer_fee_tv;
      TextView transferFeeTv = ViewBindings.findChildViewById(rootView, id);
      if (transferFeeTv == null) {
        break missingId;
      }

      // Reached only when all 35 lookups succeed. The root is cast again for the first argument
      // and also passed as contentLl, so both fields hold one object.
      return new ItemStorePlanDetailLandlordContentBinding((LinearLayout) rootView, addLl,
          additionalMemoTv, additionalTv, agreementRv, bankAccountNameTv, bankAccountTv, contentLl,
          identicalTv, identicalUserTv, landlordIdNumberBack, landlordIdNumberFront,
          landlordIdentityTv, landlordNameTv, landlordPhoneTv, landlordTypeTv, leaseContractRv,
          legalPersonNumberBackIv, legalPersonNumberFrontIv, legalPersonPhoneTv, legalPersonTv,
          licenseUrlIv, memoTv, relationshipProofRv, relationshipProofTv, rentDeadlineDateTv,
          rentMoneyBigTv, rentMoneyTv, rentNameTv, rentPhoneTv, rentalContractRv, storeHeadIv,
          tenantNumberBackIv, tenantNumberFrontIv, titleCertificateRv, transferFeeBigTv,
          transferFeeTv);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name; for example, when add_ll is the first one missing, the name ends in
    // id/add_ll.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception at bind time, so a layout lacking a required view fails
    // immediately instead of leaving a null field for later use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
