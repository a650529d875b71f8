/*
 * Binds the views of the map template sheet layout to typed final fields, so callers reach each
 * checkbox, text view and container without looking them up themselves. Either inflate overload
 * turns the layout resource into a view tree and passes its root to bind. bind resolves each
 * required child id in a fixed order and either builds the binding or throws. The constructor only
 * stores references, so every field stays fixed for the binding's lifetime and points into the
 * tree returned by getRoot. Callers that already hold an inflated root can call bind directly.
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

/**
 * Holds one reference per id-carrying view of the layout. Instances come only from bind, because
 * the constructor is private, so every field is non-null once a binding exists.
 */
public final class DialogMapTemplateSheetBinding implements ViewBinding {
  /**
   * Top of the inflated tree, exposed through getRoot. bind casts the passed root to
   * RelativeLayout, so this is always the layout's outermost view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind assigns its lookup result into this AreaShowLayout type. If the layout put another view
   * class under area_fbl, binding would fail with a ClassCastException, not a null.
   */
  @NonNull
  public final AreaShowLayout areaFbl;

  @NonNull
  public final TextView areaSelectedTv;

  @NonNull
  public final CheckBox cbCLOSED;

  @NonNull
  public final CheckBox cbCOMPLETECONSTRUCT;

  @NonNull
  public final CheckBox cbCONSTRUCTING;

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

  @NonNull
  public final FlexBoxLayout collaborativeFbl;

  @NonNull
  public final LinearLayout collaborativeLl;

  @NonNull
  public final FlexBoxLayout competitorFbl;

  @NonNull
  public final LinearLayout competitorLl;

  /**
   * Resolved from R.id.et_name as the project's DropDownEditText. The same type rule applies as
   * for areaFbl: a different class under that id fails the cast in bind.
   */
  @NonNull
  public final DropDownEditText etName;

  @NonNull
  public final LinearLayout headLl;

  /**
   * Kept as a plain View, so any view class under line_bottom satisfies the lookup. The traffic
   * monitoring binding also has a line_bottom, but each binding searches only its own root.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTemplateTitle;

  /**
   * Takes every view already resolved by bind and stores it unchanged. Argument order must match
   * the parameter list exactly, because many parameters share the CheckBox type. A swapped pair
   * would still compile but would bind the wrong box.
   */
  private DialogMapTemplateSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull AreaShowLayout areaFbl, @NonNull TextView areaSelectedTv, @NonNull CheckBox cbCLOSED,
      @NonNull CheckBox cbCOMPLETECONSTRUCT, @NonNull CheckBox cbCONSTRUCTING,
      @NonNull CheckBox cbCancelled, @NonNull CheckBox cbClosedStore, @NonNull CheckBox cbConstruction,
      @NonNull CheckBox cbDocumentPreparationBusiness, @NonNull CheckBox cbFIRSTAUDIT,
      @NonNull CheckBox cbINIT, @NonNull CheckBox cbInBusiness, @NonNull CheckBox cbMyCreate,
      @NonNull CheckBox cbMyFollow, @NonNull CheckBox cbOPENED, @NonNull CheckBox cbOtherCreate,
      @NonNull CheckBox cbOtherFollow, @NonNull CheckBox cbPENDINGCONSTRUCTION,
      @NonNull CheckBox cbPENDINGFIRSTAUDIT, @NonNull CheckBox cbPENDINGSECONDAUDIT,
      @NonNull CheckBox cbReAssessPassBusiness, @NonNull CheckBox cbSECONDAUDIT,
      @NonNull CheckBox cbSTOREDOUBLESIGNED, @NonNull CheckBox cbSTORESIGNED,
      @NonNull CheckBox cbSysRecommend, @NonNull CheckBox cbTERMINATED,
      @NonNull CheckBox cbTemplateDefault, @NonNull CheckBox cbTrafficMonitoring,
      @NonNull CheckBox cbVetoBusiness, @NonNull CheckBox cbWaitAssessBusiness,
      @NonNull CheckBox cbWaitBusiness, @NonNull CheckBox cbWaitCloseBusiness,
      @NonNull CheckBox cbWaitDeliver, @NonNull FlexBoxLayout collaborativeFbl,
      @NonNull LinearLayout collaborativeLl, @NonNull FlexBoxLayout competitorFbl,
      @NonNull LinearLayout competitorLl, @NonNull DropDownEditText etName,
      @NonNull LinearLayout headLl, @NonNull View lineBottom, @NonNull LinearLayout llBottom,
      @NonNull TextView tvCancel, @NonNull TextView tvReset, @NonNull TextView tvSave,
      @NonNull TextView tvTemplateTitle) {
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
   * Returns the same RelativeLayout on each call. This is the view to use as dialog or sheet
   * content, and every public field is a view found under it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no container to resolve the root's XML layout params
   * against, and nothing is attached.
   */
  @NonNull
  public static DialogMapTemplateSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root can take that parent's layout params, then attaches by
   * hand only when attachToParent is true.
   */
  @NonNull
  public static DialogMapTemplateSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root. With true the inflater would
    // return parent instead, and bind would then search the wrong tree and fail on the cast.
    View root = inflater.inflate(R.layout.dialog_map_template_sheet, parent, false);
    // parent is nullable in the signature, but a null parent with attachToParent true throws a
    // NullPointerException here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so a missing id throws while the root is already added to
    // parent.
    return bind(root);
  }

  /**
   * Returns a binding only when every lookup under rootView succeeds. The first absent id aborts
   * binding and is reported by name. For example, if et_name and tv_save were both missing, the
   * message names et_name, because it is checked first.
   */
  @NonNull
  public static DialogMapTemplateSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump to the error path with break, skipping the
    // constructor. Control can leave the block only through a break, since the block ends in a
    // return.
    missingId: {
      // id is set before each lookup so that, when the next null check breaks out, id still holds
      // the failing id for the message below.
      id = R.id.area_fbl;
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

      // The field name is the resource id with its underscores removed: R.id.cbCOMPLETE_CONSTRUCT
      // becomes cbCOMPLETECONSTRUCT. Renaming the id in the layout renames the field that callers
      // use.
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

      // The mixed-case id cb_Cancelled maps to the field cbCancelled. The id spelling must stay
      // exactly as the layout declares it.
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

      // Container ids are checked after all checkboxes. So if a layout lacks both a checkbox and a
      // container, the checkbox is the one reported.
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

      // The cast assumes the layout's outermost element is a RelativeLayout. A root of another
      // type throws ClassCastException here, even after every child lookup has passed.
      return new DialogMapTemplateSheetBinding((RelativeLayout) rootView, areaFbl, areaSelectedTv,
          cbCLOSED, cbCOMPLETECONSTRUCT, cbCONSTRUCTING, cbCancelled, cbClosedStore, cbConstruction,
          cbDocumentPreparationBusiness, cbFIRSTAUDIT, cbINIT, cbInBusiness, cbMyCreate, cbMyFollow,
          cbOPENED, cbOtherCreate, cbOtherFollow, cbPENDINGCONSTRUCTION, cbPENDINGFIRSTAUDIT,
          cbPENDINGSECONDAUDIT, cbReAssessPassBusiness, cbSECONDAUDIT, cbSTOREDOUBLESIGNED,
          cbSTORESIGNED, cbSysRecommend, cbTERMINATED, cbTemplateDefault, cbTrafficMonitoring,
          cbVetoBusiness, cbWaitAssessBusiness, cbWaitBusiness, cbWaitCloseBusiness, cbWaitDeliver,
          collaborativeFbl, collaborativeLl, competitorFbl, competitorLl, etName, headLl,
          lineBottom, llBottom, tvCancel, tvReset, tvSave, tvTemplateTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. It
    // throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, so code that catches layout mismatches
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
