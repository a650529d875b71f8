/*
 * Gives typed, final fields for the views of the dialog_map_template_edit_sheet layout, so callers
 * never look up these ids themselves. A caller either uses an inflate overload, which creates the
 * layout and hands its root to bind, or calls bind directly on a root that already holds this
 * layout. bind looks up each child view by id in a fixed order and passes them all, with the root
 * cast to RelativeLayout, to the private constructor. If any lookup returns null, bind throws, so
 * an instance exists only when every field holds a view.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrazo.xlb.R;
import com.ixrazo.xlb.widget.AreaShowLayout;
import com.ixrazo.xlb.widget.DropDownEditText;
import com.ixrazo.xlb.widget.FlexBoxLayout;

public final class DialogMapTemplateEditSheetBinding implements ViewBinding {
  /**
   * Holds the root that bind was given. It is private and reached only through getRoot. A root of
   * another type passes every lookup and then fails at the RelativeLayout cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from R.id.area_fbl. It is an AreaShowLayout, not the FlexBoxLayout held by
   * collaborativeFbl and competitorFbl.
   */
  @NonNull
  public final AreaShowLayout areaFbl;

  @NonNull
  public final TextView areaSelectedTv;

  /**
   * The checkbox fields from here through cbWaitDeliver take their names from their ids with
   * underscores dropped and the letter after each one upper-cased. So cbCLOSED comes from
   * R.id.cbCLOSED and cbClosedStore from R.id.cb_closed_store. Trace a field to the layout by
   * searching for its id, not its name.
   */
  @NonNull
  public final CheckBox cbCLOSED;

  /**
   * Bound from R.id.cbCOMPLETE_CONSTRUCT. The underscore in the id is gone from the field name, as
   * it is for cbFIRSTAUDIT, the three cbPENDING fields, cbSECONDAUDIT and the two cbSTORE fields.
   */
  @NonNull
  public final CheckBox cbCOMPLETECONSTRUCT;

  @NonNull
  public final CheckBox cbCONSTRUCTING;

  /**
   * Bound from R.id.cb_Cancelled. The capital letter already in the id carries over unchanged.
   */
  @NonNull
  public final CheckBox cbCancelled;

  @NonNull
  public final CheckBox cbClosedStore;

  @NonNull
  public final CheckBox cbConstruction;

  @NonNull
  public final CheckBox cbDocumentPreparationBusiness;

  @NonNull
  public final CheckBox cbFIRSTAUDIT;

  @NonNull
  public final CheckBox cbINIT;

  @NonNull
  public final CheckBox cbInBusiness;

  /**
   * Bound from R.id.cb_myCreate. Capitals inside the id are kept, and only the letter after the
   * underscore is raised. cbMyFollow, cbOtherCreate, cbOtherFollow, cbSysRecommend and
   * cbTrafficMonitoring follow the same pattern.
   */
  @NonNull
  public final CheckBox cbMyCreate;

  @NonNull
  public final CheckBox cbMyFollow;

  @NonNull
  public final CheckBox cbOPENED;

  @NonNull
  public final CheckBox cbOtherCreate;

  @NonNull
  public final CheckBox cbOtherFollow;

  @NonNull
  public final CheckBox cbPENDINGCONSTRUCTION;

  @NonNull
  public final CheckBox cbPENDINGFIRSTAUDIT;

  @NonNull
  public final CheckBox cbPENDINGSECONDAUDIT;

  @NonNull
  public final CheckBox cbReAssessPassBusiness;

  @NonNull
  public final CheckBox cbSECONDAUDIT;

  @NonNull
  public final CheckBox cbSTOREDOUBLESIGNED;

  @NonNull
  public final CheckBox cbSTORESIGNED;

  @NonNull
  public final CheckBox cbSysRecommend;

  @NonNull
  public final CheckBox cbTERMINATED;

  /**
   * Bound from R.id.cb_template_default, like the other lower-case ids, with each underscore
   * removed and the next letter capitalised.
   */
  @NonNull
  public final CheckBox cbTemplateDefault;

  @NonNull
  public final CheckBox cbTrafficMonitoring;

  @NonNull
  public final CheckBox cbVetoBusiness;

  @NonNull
  public final CheckBox cbWaitAssessBusiness;

  @NonNull
  public final CheckBox cbWaitBusiness;

  @NonNull
  public final CheckBox cbWaitCloseBusiness;

  @NonNull
  public final CheckBox cbWaitDeliver;

  /**
   * The collaborative and competitor views come as pairs, each a FlexBoxLayout from a *_fbl id
   * plus a LinearLayout from a *_ll id. bind requires all four to be present.
   */
  @NonNull
  public final FlexBoxLayout collaborativeFbl;

  @NonNull
  public final LinearLayout collaborativeLl;

  @NonNull
  public final FlexBoxLayout competitorFbl;

  @NonNull
  public final LinearLayout competitorLl;

  /**
   * Bound from R.id.et_name and typed as the app's DropDownEditText. A plain EditText at that id
   * would fail the lookup's cast rather than bind.
   */
  @NonNull
  public final DropDownEditText etName;

  @NonNull
  public final LinearLayout headLl;

  /**
   * Typed as a plain View, so whatever widget class sits at R.id.line_bottom is accepted.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * The four TextView fields from here to the end come from R.id.tv_cancel, tv_reset, tv_save and
   * tv_template_title respectively.
   */
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTemplateTitle;

  /**
   * Private, so bind is the only way to build an instance. bind passes the arguments positionally,
   * in the same order it looks them up. Adding, removing or reordering a view means changing the
   * fields, this parameter list and the call in bind together. Because thirty-one parameters share
   * the CheckBox type, a swapped pair still compiles and silently puts one box in another's field.
   */
  private DialogMapTemplateEditSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull AreaShowLayout areaFbl, @NonNull TextView areaSelectedTv, @NonNull CheckBox cbCLOSED,
      @NonNull CheckBox cbCOMPLETECONSTRUCT, @NonNull CheckBox cbCONSTRUCTING,
      @NonNull CheckBox cbCancelled, @NonNull CheckBox cbClosedStore,
      @NonNull CheckBox cbConstruction, @NonNull CheckBox cbDocumentPreparationBusiness,
      @NonNull CheckBox cbFIRSTAUDIT, @NonNull CheckBox cbINIT, @NonNull CheckBox cbInBusiness,
      @NonNull CheckBox cbMyCreate, @NonNull CheckBox cbMyFollow, @NonNull CheckBox cbOPENED,
      @NonNull CheckBox cbOtherCreate, @NonNull CheckBox cbOtherFollow,
      @NonNull CheckBox cbPENDINGCONSTRUCTION, @NonNull CheckBox cbPENDINGFIRSTAUDIT,
      @NonNull CheckBox cbPENDINGSECONDAUDIT, @NonNull CheckBox cbReAssessPassBusiness,
      @NonNull CheckBox cbSECONDAUDIT, @NonNull CheckBox cbSTOREDOUBLESIGNED,
      @NonNull CheckBox cbSTORESIGNED, @NonNull CheckBox cbSysRecommend,
      @NonNull CheckBox cbTERMINATED, @NonNull CheckBox cbTemplateDefault,
      @NonNull CheckBox cbTrafficMonitoring, @NonNull CheckBox cbVetoBusiness,
      @NonNull CheckBox cbWaitAssessBusiness, @NonNull CheckBox cbWaitBusiness,
      @NonNull CheckBox cbWaitCloseBusiness, @NonNull CheckBox cbWaitDeliver,
      @NonNull FlexBoxLayout collaborativeFbl, @NonNull LinearLayout collaborativeLl,
      @NonNull FlexBoxLayout competitorFbl, @NonNull LinearLayout competitorLl,
      @NonNull DropDownEditText etName, @NonNull LinearLayout headLl, @NonNull View lineBottom,
      @NonNull LinearLayout llBottom, @NonNull TextView tvCancel, @NonNull TextView tvReset,
      @NonNull TextView tvSave, @NonNull TextView tvTemplateTitle) {
    // Each reference is stored as given with no check here, because bind has already rejected null
    // for every one before calling.
    this.rootView = rootView;
    this.areaFbl = areaFbl;
    this.areaSelectedTv = areaSelectedTv;
    this.cbCLOSED = cbCLOSED;
    this.cbCOMPLETECONSTRUCT = cbCOMPLETECONSTRUCT;
    this.cbCONSTRUCTING = cbCONSTRUCTING;
    this.cbCancelled = cbCancelled;
    this.cbClosedStore = cbClosedStore;
    this.cbConstruction = cbConstruction;
    this.cbDocumentPreparationBusiness = cbDocumentPreparationBusiness;
    this.cbFIRSTAUDIT = cbFIRSTAUDIT;
    this.cbINIT = cbINIT;
    this.cbInBusiness = cbInBusiness;
    this.cbMyCreate = cbMyCreate;
    this.cbMyFollow = cbMyFollow;
    this.cbOPENED = cbOPENED;
    this.cbOtherCreate = cbOtherCreate;
    this.cbOtherFollow = cbOtherFollow;
    this.cbPENDINGCONSTRUCTION = cbPENDINGCONSTRUCTION;
    this.cbPENDINGFIRSTAUDIT = cbPENDINGFIRSTAUDIT;
    this.cbPENDINGSECONDAUDIT = cbPENDINGSECONDAUDIT;
    this.cbReAssessPassBusiness = cbReAssessPassBusiness;
    this.cbSECONDAUDIT = cbSECONDAUDIT;
    this.cbSTOREDOUBLESIGNED = cbSTOREDOUBLESIGNED;
    this.cbSTORESIGNED = cbSTORESIGNED;
    this.cbSysRecommend = cbSysRecommend;
    this.cbTERMINATED = cbTERMINATED;
    this.cbTemplateDefault = cbTemplateDefault;
    this.cbTrafficMonitoring = cbTrafficMonitoring;
    this.cbVetoBusiness = cbVetoBusiness;
    this.cbWaitAssessBusiness = cbWaitAssessBusiness;
    this.cbWaitBusiness = cbWaitBusiness;
    this.cbWaitCloseBusiness = cbWaitCloseBusiness;
    this.cbWaitDeliver = cbWaitDeliver;
    this.collaborativeFbl = collaborativeFbl;
    this.collaborativeLl = collaborativeLl;
    this.competitorFbl = competitorFbl;
    this.competitorLl = competitorLl;
    this.etName = etName;
    this.headLl = headLl;
    this.lineBottom = lineBottom;
    this.llBottom = llBottom;
    this.tvCancel = tvCancel;
    this.tvReset = tvReset;
    this.tvSave = tvSave;
    this.tvTemplateTitle = tvTemplateTitle;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the root without
   * casting. It is the same object that was passed to bind, not a copy or wrapper.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params generated from a container and is
   * left detached for the caller to place.
   */
  @NonNull
  public static DialogMapTemplateEditSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls addView on
   * it directly.
   */
  @NonNull
  public static DialogMapTemplateEditSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout params
    // from the parent's type without attaching. That way the returned view is the layout's own
    // root, not parent, which is what bind needs to find the children and cast.
    View root = inflater.inflate(R.layout.dialog_map_template_edit_sheet, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps bind working on the layout root whichever way the
      // flag is set. Inflating with attachToRoot true would return parent instead.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that already holds this layout, for example one inflated elsewhere. Lookups
   * run in the order the fields are declared, and the first failure stops the rest.
   */
  @NonNull
  public static DialogMapTemplateEditSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before it searches. So at a break, id still names the view that was
    // absent: if only R.id.cb_wait_deliver is missing, the message names that entry and not any of
    // the thirty-odd found before it.
    missingId: {
      id = R.id.area_fbl;
      // findChildViewById returns null on no match instead of throwing. Its generic result is cast
      // to the declared type on assignment, so a view of a different class at this id throws
      // ClassCastException here instead of reaching the missing-view message.
      AreaShowLayout areaFbl = ViewBindings.findChildViewById(rootView, id);
      if (areaFbl == null) {
        break missingId;
      }

      id = R.id.area_selected_tv;
      TextView areaSelectedTv = ViewBindings.findChildViewById(rootView, id);
      if (areaSelectedTv == null) {
        break missingId;
      }

      id = R.id.cbCLOSED;
      CheckBox cbCLOSED = ViewBindings.findChildViewById(rootView, id);
      if (cbCLOSED == null) {
        break missingId;
      }

      id = R.id.cbCOMPLETE_CONSTRUCT;
      CheckBox cbCOMPLETECONSTRUCT = ViewBindings.findChildViewById(rootView, id);
      if (cbCOMPLETECONSTRUCT == null) {
        break missingId;
      }

      id = R.id.cbCONSTRUCTING;
      CheckBox cbCONSTRUCTING = ViewBindings.findChildViewById(rootView, id);
      if (cbCONSTRUCTING == null) {
        break missingId;
      }

      id = R.id.cb_Cancelled;
      CheckBox cbCancelled = ViewBindings.findChildViewById(rootView, id);
      if (cbCancelled == null) {
        break missingId;
      }

      id = R.id.cb_closed_store;
      CheckBox cbClosedStore = ViewBindings.findChildViewById(rootView, id);
      if (cbClosedStore == null) {
        break missingId;
      }

      id = R.id.cb_construction;
      CheckBox cbConstruction = ViewBindings.findChildViewById(rootView, id);
      if (cbConstruction == null) {
        break missingId;
      }

      id = R.id.cb_document_preparation_business;
      CheckBox cbDocumentPreparationBusiness = ViewBindings.findChildViewById(rootView, id);
      if (cbDocumentPreparationBusiness == null) {
        break missingId;
      }

      id = R.id.cbFIRST_AUDIT;
      CheckBox cbFIRSTAUDIT = ViewBindings.findChildViewById(rootView, id);
      if (cbFIRSTAUDIT == null) {
        break missingId;
      }

      id = R.id.cbINIT;
      CheckBox cbINIT = ViewBindings.findChildViewById(rootView, id);
      if (cbINIT == null) {
        break missingId;
      }

      id = R.id.cb_in_business;
      CheckBox cbInBusiness = ViewBindings.findChildViewById(rootView, id);
      if (cbInBusiness == null) {
        break missingId;
      }

      id = R.id.cb_myCreate;
      CheckBox cbMyCreate = ViewBindings.findChildViewById(rootView, id);
      if (cbMyCreate == null) {
        break missingId;
      }

      id = R.id.cb_myFollow;
      CheckBox cbMyFollow = ViewBindings.findChildViewById(rootView, id);
      if (cbMyFollow == null) {
        break missingId;
      }

      id = R.id.cbOPENED;
      CheckBox cbOPENED = ViewBindings.findChildViewById(rootView, id);
      if (cbOPENED == null) {
        break missingId;
      }

      id = R.id.cb_otherCreate;
      CheckBox cbOtherCreate = ViewBindings.findChildViewById(rootView, id);
      if (cbOtherCreate == null) {
        break missingId;
      }

      id = R.id.cb_otherFollow;
      CheckBox cbOtherFollow = ViewBindings.findChildViewById(rootView, id);
      if (cbOtherFollow == null) {
        break missingId;
      }

      id = R.id.cbPENDING_CONSTRUCTION;
      CheckBox cbPENDINGCONSTRUCTION = ViewBindings.findChildViewById(rootView, id);
      if (cbPENDINGCONSTRUCTION == null) {
        break missingId;
      }

      id = R.id.cbPENDING_FIRST_AUDIT;
      CheckBox cbPENDINGFIRSTAUDIT = ViewBindings.findChildViewById(rootView, id);
      if (cbPENDINGFIRSTAUDIT == null) {
        break missingId;
      }

      id = R.id.cbPENDING_SECOND_AUDIT;
      CheckBox cbPENDINGSECONDAUDIT = ViewBindings.findChildViewById(rootView, id);
      if (cbPENDINGSECONDAUDIT == null) {
        break missingId;
      }

      id = R.id.cb_re_assess_pass_business;
      CheckBox cbReAssessPassBusiness = ViewBindings.findChildViewById(rootView, id);
      if (cbReAssessPassBusiness == null) {
        break missingId;
      }

      id = R.id.cbSECOND_AUDIT;
      CheckBox cbSECONDAUDIT = ViewBindings.findChildViewById(rootView, id);
      if (cbSECONDAUDIT == null) {
        break missingId;
      }

      id = R.id.cbSTORE_DOUBLE_SIGNED;
      CheckBox cbSTOREDOUBLESIGNED = ViewBindings.findChildViewById(rootView, id);
      if (cbSTOREDOUBLESIGNED == null) {
        break missingId;
      }

      id = R.id.cbSTORE_SIGNED;
      CheckBox cbSTORESIGNED = ViewBindings.findChildViewById(rootView, id);
      if (cbSTORESIGNED == null) {
        break missingId;
      }

      id = R.id.cb_sysRecommend;
      CheckBox cbSysRecommend = ViewBindings.findChildViewById(rootView, id);
      if (cbSysRecommend == null) {
        break missingId;
      }

      id = R.id.cbTERMINATED;
      CheckBox cbTERMINATED = ViewBindings.findChildViewById(rootView, id);
      if (cbTERMINATED == null) {
        break missingId;
      }

      id = R.id.cb_template_default;
      CheckBox cbTemplateDefault = ViewBindings.findChildViewById(rootView, id);
      if (cbTemplateDefault == null) {
        break missingId;
      }

      id = R.id.cb_trafficMonitoring;
      CheckBox cbTrafficMonitoring = ViewBindings.findChildViewById(rootView, id);
      if (cbTrafficMonitoring == null) {
        break missingId;
      }

      id = R.id.cb_veto_business;
      CheckBox cbVetoBusiness = ViewBindings.findChildViewById(rootView, id);
      if (cbVetoBusiness == null) {
        break missingId;
      }

      id = R.id.cb_wait_assess_business;
      CheckBox cbWaitAssessBusiness = ViewBindings.findChildViewById(rootView, id);
      if (cbWaitAssessBusiness == null) {
        break missingId;
      }

      id = R.id.cb_wait_business;
      CheckBox cbWaitBusiness = ViewBindings.findChildViewById(rootView, id);
      if (cbWaitBusiness == null) {
        break missingId;
      }

      id = R.id.cb_wait_close_business;
      CheckBox cbWaitCloseBusiness = ViewBindings.findChildViewById(rootView, id);
      if (cbWaitCloseBusiness == null) {
        break missingId;
      }

      id = R.id.cb_wait_deliver;
      CheckBox cbWaitDeliver = ViewBindings.findChildViewById(rootView, id);
      if (cbWaitDeliver == null) {
        break missingId;
      }

      // Both members of each FlexBoxLayout and LinearLayout pair are checked separately. A layout
      // that keeps only one of them still fails bind.
      id = R.id.collaborative_fbl;
      FlexBoxLayout collaborativeFbl = ViewBindings.findChildViewById(rootView, id);
      if (collaborativeFbl == null) {
        break missingId;
      }

      id = R.id.collaborative_ll;
      LinearLayout collaborativeLl = ViewBindings.findChildViewById(rootView, id);
      if (collaborativeLl == null) {
        break missingId;
      }

      id = R.id.competitor_fbl;
      FlexBoxLayout competitorFbl = ViewBindings.findChildViewById(rootView, id);
      if (competitorFbl == null) {
        break missingId;
      }

      id = R.id.competitor_ll;
      LinearLayout competitorLl = ViewBindings.findChildViewById(rootView, id);
      if (competitorLl == null) {
        break missingId;
      }

      id = R.id.et_name;
      DropDownEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.head_ll;
      LinearLayout headLl = ViewBindings.findChildViewById(rootView, id);
      if (headLl == null) {
        break missingId;
      }

      // Any widget class at this id satisfies the check, since only null is rejected.
      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_template_title;
      TextView tvTemplateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateTitle == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The RelativeLayout cast is the last check
      // and, if it fails, throws ClassCastException, which nothing here catches.
      return new DialogMapTemplateEditSheetBinding((RelativeLayout) rootView, areaFbl,
          areaSelectedTv, cbCLOSED, cbCOMPLETECONSTRUCT, cbCONSTRUCTING, cbCancelled, cbClosedStore,
          cbConstruction, cbDocumentPreparationBusiness, cbFIRSTAUDIT, cbINIT, cbInBusiness,
          cbMyCreate, cbMyFollow, cbOPENED, cbOtherCreate, cbOtherFollow, cbPENDINGCONSTRUCTION,
          cbPENDINGFIRSTAUDIT, cbPENDINGSECONDAUDIT, cbReAssessPassBusiness, cbSECONDAUDIT,
          cbSTOREDOUBLESIGNED, cbSTORESIGNED, cbSysRecommend, cbTERMINATED, cbTemplateDefault,
          cbTrafficMonitoring, cbVetoBusiness, cbWaitAssessBusiness, cbWaitBusiness,
          cbWaitCloseBusiness, cbWaitDeliver, collaborativeFbl, collaborativeLl, competitorFbl,
          competitorLl, etName, headLl, lineBottom, llBottom, tvCancel, tvReset, tvSave,
          tvTemplateTitle);
    }
    // Runs only after a break. getResourceName turns the int id into its readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces at bind time as a NullPointerException naming the id, instead of as
    // a null field that fails later at some unrelated use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
