/*
 * Provides a bottom-sheet form for editing one saved map filter template and saving it back
 * through the template presenter. The two template beans arrive through the fragment arguments.
 * initData binds the views, attaches one shared checkbox listener and asks for the brand list.
 * Only after templateBrandPOST has built the brand chips does initEdit fill the form from the
 * saved detail. The area chips come from a second sheet that shows a province, city and district
 * tree, where each entry carries a 0, 1 or 2 status that is pushed down to children and rolled up
 * to parents. templateSave reads the mirrored flags and selected id lists into a modify request,
 * and templateModifyPOST closes the sheet and announces the change.
 */
package com.ixrazo.xlb.map.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.adapter.MapTemplateAreaAdapter;
import com.ixrazo.xlb.adapter.MapTemplateCityAdapter;
import com.ixrazo.xlb.adapter.MapTemplateProvinceAdapter;
import com.ixrazo.xlb.bean.AreaBean;
import com.ixrazo.xlb.bean.CompetitorMarkShortDetail;
import com.ixrazo.xlb.bean.TemplateAddRequestDetail;
import com.ixrazo.xlb.bean.TemplateAreaBean;
import com.ixrazo.xlb.bean.TemplateBrandReponseBean;
import com.ixrazo.xlb.bean.TemplateQueryReponseBean;
import com.ixrazo.xlb.bean.TemplateReadReponseBean;
import com.ixrazo.xlb.bean.eventbus.MessageEvent;
import com.ixrazo.xlb.contract.MapTemplateContract;
import com.ixrazo.xlb.requestbody.TemplateAddRequest;
import com.ixrazo.xlb.requestbody.TemplateAreaRequest;
import com.ixrazo.xlb.requestbody.TemplateBrandRequest;
import com.ixrazo.xlb.requestbody.TemplateModifyRequest;
import com.ixrazo.xlb.requestbody.TemplateQueryRequest;
import com.ixrazo.xlb.responsebody.TemplateAddReponse;
import com.ixrazo.xlb.responsebody.TemplateAreaReponse;
import com.ixrazo.xlb.responsebody.TemplateBrandsReponse;
import com.ixrazo.xlb.responsebody.TemplateDeleteReponse;
import com.ixrazo.xlb.responsebody.TemplateQueryReponse;
import com.ixrazo.xlb.responsebody.TemplateReadReponse;
import com.ixrazo.xlb.utils.BaseBottomSheetDialog;
import com.ixrazo.xlb.utils.MySPTool;
import com.ixrazo.xlb.widget.AreaShowLayout;
import com.ixrazo.xlb.widget.DropDownEditText;
import com.ixrazo.xlb.widget.FlexBoxLayout;
import com.quaderel.mvplibrary.mvp.MvpBottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the presenter's view. Only the brand, area and modify callbacks do real work here, and
 * each one runs after a request this class sends from a click or from initData.
 */
public class MapEditTemplateBottomSheetDialog extends MvpBottomSheetDialogFragment<MapTemplateContract.MapTemplatePresenter>
        implements MapTemplateContract.ITemplateView {
    //模板编辑内容
    private TextView titleTv;
    /**
     * When the drop arrow is tapped, the name field is cleared instead of opening a list.
     * templateSave rejects the form while this text trims to empty.
     */
    private DropDownEditText templateNameEt;
    private CheckBox templateDefaultCB;
    /**
     * Holds the thirteen store-site stage boxes. CheckBoxListener mirrors each box into the
     * matching state* flag. initEdit and templateSave map each box to a code string of the same
     * spelling, for example cbOPENED maps to "OPENED".
     */
    private CheckBox cbINIT, cbPENDING_FIRST_AUDIT, cbFIRST_AUDIT, cbPENDING_SECOND_AUDIT, cbSECOND_AUDIT,
            cbSTORE_SIGNED, cbSTORE_DOUBLE_SIGNED, cbPENDING_CONSTRUCTION, cbCONSTRUCTING,
            cbCOMPLETE_CONSTRUCT, cbOPENED, cbCLOSED, cbTERMINATED;

    /**
     * Holds the business-plan boxes. They map to the codes "INIT_PRE", "INIT", "SECOND_AUDIT" and
     * "REJECT" in that order, both when filled from a saved template and when saved.
     */
    private CheckBox businessDocumentPreparationCB, businessWaitAssessCB, businessReAssessPassCB, businessVetoCB;
    /**
     * Holds the ERP store boxes. In declaration order they map to the codes TO_BE_DELIVERED,
     * BUILDING, TO_BE_OPENED, OPENED, CLOSED, CANCELLED and TO_BE_CLOSED.
     */
    private CheckBox storeWaitDeliverCB, storeConstructionCB, storeWaitBusinessCB, storeInBusinessCB, storeClosedStoreCB,
            storeCancelledCB, storeWaitCloseBusinessCB;
    /**
     * When the form is saved, templateSave reads both of these boxes with isChecked() rather than
     * from a mirrored flag.
     */
    private CheckBox sysRecommendCB, trafficMonitoringCB;
    /**
     * Map to the user search types CREATE, FOLLOW, SUBORDINATE_CREATE and SUBORDINATE_FOLLOW.
     */
    private CheckBox cb_myCreate, cb_myFollow, cb_otherCreate, cb_otherFollow;

    /**
     * Mirrors of the checkboxes, written only by CheckBoxListener and read by templateSave. A flag
     * changes only when its box reports a change, so a flag keeps its initial value until its box
     * is toggled by the user or by setChecked with a different state.
     */
    private boolean cbTemplateDefault, stateINIT, statePENDING_FIRST_AUDIT, stateFIRST_AUDIT, statePENDING_SECOND_AUDIT,
            stateSECOND_AUDIT, stateSTORE_SIGNED, stateSTORE_DOUBLE_SIGNED, statePENDING_CONSTRUCTION, stateCONSTRUCTING,
            stateCOMPLETE_CONSTRUCT, stateOPENED, stateCLOSED, stateTERMINATED;
    private boolean cbMyCreate, cbMyFollow, cbOtherCreate, cbOtherFollow;
    /**
     * cbBusinessReAssessPass starts true, matching the box that templateReset checks by default.
     */
    private boolean cbBusinessDocumentPreparation, cbBusinessWaitAssess, cbBusinessInitialAssessPass,
            cbBusinessReAssessPass = true, cbBusinessVeto;
    /**
     * cbStoreInBusiness starts true, matching the box that templateReset checks by default.
     */
    private boolean cbStoreWaitDeliver, cbStoreConstruction, cbStoreWaitBusiness, cbStoreInBusiness = true,
            cbStoreClosedStore, cbStoreCancelled, cbStoreWaitCloseBusiness;
    private boolean cbSysRecommend = false;

    /**
     * Each *Ll wraps a brand section. It is hidden when that brand list is empty. The matching
     * *Fbl holds one generated checkbox per brand.
     */
    private LinearLayout competitorLl, collaborativeLl;
    private FlexBoxLayout competitorFbl, collaborativeFbl;

    /**
     * Filled by templateBrandPOST. Entries whose type is exactly "COLLABORATIVE" go here, and
     * every other type goes to competitorList.
     */
    private List<TemplateBrandReponseBean> collaborativeList = new ArrayList<>();
    private List<TemplateBrandReponseBean> competitorList = new ArrayList<>();
    private List<CompetitorMarkShortDetail> competitorDetailsAllList = new ArrayList<>();
    private List<CompetitorMarkShortDetail> competitorDetailsNewList = new ArrayList<>();
    /**
     * Holds the brand ids in the same order as competitorCheckBoxs. Because of that, indexOf(id)
     * gives the index of the checkbox to tick, and a miss (-1) means the brand is not shown.
     */
    private List<Integer> competitorIdsAllList = new ArrayList<>();
    /**
     * Holds the competitor ids currently ticked, kept free of duplicates. templateSave passes this
     * list as competitor_ids.
     */
    private List<Integer> mCompetitorSelectedList = new ArrayList<>();
    private List<CheckBox> competitorCheckBoxs = new ArrayList<>();
    private List<CheckBox> collaborativeCheckBoxs = new ArrayList<>();
    /**
     * Holds the collaborative ids currently ticked, kept free of duplicates. templateSave passes
     * this list as collaborative_ids.
     */
    private List<Integer> mCollaborativeSelectedList = new ArrayList<>();
    /**
     * The area chooser sheet. selectAreaDialog builds it the first time it is needed and reuses it
     * afterwards.
     */
    private BaseBottomSheetDialog selectAreasSheetDialog;
    private AreaShowLayout areaShowLayout;
    /**
     * Holds the areas shown as chips and sent on save. templateAreaSure rebuilds it from the tree
     * statuses, and initEdit seeds it from the saved detail.
     */
    private List<TemplateAreaBean> templateAreaSelectedShowList = new ArrayList<>();
    private TextView areaSelectedTv;
    /**
     * The three columns of the chooser: provinces, the cities of the tapped province, and the
     * districts of the tapped city.
     */
    private RecyclerView provinceRv, cityRv, areaRv;
    private MapTemplateProvinceAdapter mMapTemplateProvinceAdapter;
    private MapTemplateCityAdapter mMapTemplateCityAdapter;
    private MapTemplateAreaAdapter mMapTemplateAreaAdapter;
    /**
     * Holds the districts of the city last opened. Its items are the same objects as in
     * templateAreaAllList, so a status written through either list is seen in both.
     */
    private List<TemplateAreaBean> templateAreaList = new ArrayList<>();
    /**
     * Holds the cities of the province last opened. Its items are shared with templateAreaAllList,
     * and it is refilled by showCity.
     */
    private List<TemplateAreaBean> templateCityList = new ArrayList<>();
    /**
     * Holds the level 0 entries with a non-empty name. selectAreaDialog appends to it, which is
     * why templateAreaPOST clears it first.
     */
    private List<TemplateAreaBean> templateProvinceList = new ArrayList<>();
    /**
     * The confirmed area selection as name and code pairs. templateAreaPOST uses it to set the
     * tree statuses each time the chooser opens. Several methods replace the whole list rather
     * than editing it.
     */
    private List<AreaBean> areasList = new ArrayList<>();
    /**
     * Every tree entry whose status was 1 or 2 at the last confirmation. That includes partly
     * selected parents, not just the entries shown as chips.
     */
    private List<TemplateAreaBean> templateAreaSelectedAllList = new ArrayList<>();
    private List<Integer> collaborativeIdsAllList = new ArrayList<>();
    /**
     * The full area tree from the last area response, at all levels. It carries the btn_status
     * that the chooser edits, where 0 is unselected, 1 is fully selected and 2 is partly selected.
     */
    private List<TemplateAreaBean> templateAreaAllList = new ArrayList<>();
    /**
     * Supplies the template name, the default flag and the id used by templateSave.
     */
    private TemplateQueryReponseBean templateQueryReponseBean;
    /**
     * Supplies the saved filter detail. While it is null, initEdit does nothing and templateReset
     * leaves the areas alone.
     */
    private TemplateReadReponseBean templateReadReponseBean;
    /**
     * Optional callback, run from onDismiss after the sheet closes.
     */
    IOnDismissListener iOnDismissListener;

    /**
     * Stores both beans as Serializable arguments under fixed keys. initData reads them back with
     * the same keys, so the fragment must be created here for getArguments() to be non-null.
     */
    public static MapEditTemplateBottomSheetDialog newInstance(TemplateQueryReponseBean templateQueryReponseBean, TemplateReadReponseBean templateReadReponseBean) {
        MapEditTemplateBottomSheetDialog fragment = new MapEditTemplateBottomSheetDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("templateQueryReponseBean", templateQueryReponseBean);
        bundle.putSerializable("templateReadReponseBean", templateReadReponseBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_map_template_edit_sheet;
    }


    /**
     * Each fragment gets its own presenter. All requests below go through mPresenter, and their
     * results come back to the ITemplateView methods of this class.
     */
    @Override
    protected MapTemplateContract.MapTemplatePresenter createPresent() {
        return new MapTemplateContract.MapTemplatePresenter();
    }

    /**
     * Styles the sheet as it is shown. It fetches the Material bottom-sheet container, sets the
     * background, opens it fully expanded with the collapsed step skipped, and turns dragging off
     * so that only the buttons close it. The null check skips the styling if the container id is
     * not found.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                FrameLayout bottomSheet = (FrameLayout)
                        dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                if (bottomSheet != null) {
                    bottomSheet.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.dialog_map_bottom_sheet_bg_style2));
                    BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    behavior.setSkipCollapsed(true);
                    behavior.setHideable(true);
                    behavior.setDraggable(false);
                }
            }
        });
        return dialog;
    }


    /**
     * Order matters here. The checkbox listeners are attached before the brand request is sent, so
     * the setChecked calls that initEdit later makes from the brand response flow into the
     * mirrored flags.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        templateQueryReponseBean = (TemplateQueryReponseBean) getArguments().getSerializable("templateQueryReponseBean");
        templateReadReponseBean = (TemplateReadReponseBean) getArguments().getSerializable("templateReadReponseBean");

        templateNameEt = rootView.findViewById(R.id.et_name);

        templateNameEt.setOnDropArrowClickListener(new DropDownEditText.OnDropArrowClickListener() {
            @Override
            public void onDropArrowClick() {
                templateNameEt.setText("");
            }
        });

        titleTv = rootView.findViewById(R.id.tv_template_title);
        areaSelectedTv = rootView.findViewById(R.id.area_selected_tv);
        // Asks for the area tree of the company id stored in preferences. The answer arrives in
        // templateAreaPOST, which opens the chooser.
        areaSelectedTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TemplateAreaRequest pubTemplateAreaRequest = new TemplateAreaRequest();
                pubTemplateAreaRequest.setCompany_id(MySPTool.getInt(requireActivity(), "app_companyId"));
                mPresenter.templateAreaPOST(pubTemplateAreaRequest);
            }
        });
        rootView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Reset restores the fixed default filter rather than the saved template. See
        // templateReset.
        rootView.findViewById(R.id.tv_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                templateReset();
            }
        });
        rootView.findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                templateSave();
            }
        });

        areaShowLayout = rootView.findViewById(R.id.area_fbl);
        templateDefaultCB = rootView.findViewById(R.id.cb_template_default);

        cbINIT = rootView.findViewById(R.id.cbINIT);
        cbPENDING_FIRST_AUDIT = rootView.findViewById(R.id.cbPENDING_FIRST_AUDIT);
        cbFIRST_AUDIT = rootView.findViewById(R.id.cbFIRST_AUDIT);
        cbPENDING_SECOND_AUDIT = rootView.findViewById(R.id.cbPENDING_SECOND_AUDIT);
        cbSECOND_AUDIT = rootView.findViewById(R.id.cbSECOND_AUDIT);
        cbSTORE_SIGNED = rootView.findViewById(R.id.cbSTORE_SIGNED);
        cbSTORE_DOUBLE_SIGNED = rootView.findViewById(R.id.cbSTORE_DOUBLE_SIGNED);
        cbPENDING_CONSTRUCTION = rootView.findViewById(R.id.cbPENDING_CONSTRUCTION);
        cbCONSTRUCTING = rootView.findViewById(R.id.cbCONSTRUCTING);
        cbCOMPLETE_CONSTRUCT = rootView.findViewById(R.id.cbCOMPLETE_CONSTRUCT);
        cbOPENED = rootView.findViewById(R.id.cbOPENED);
        cbCLOSED = rootView.findViewById(R.id.cbCLOSED);
        cbTERMINATED = rootView.findViewById(R.id.cbTERMINATED);


        businessDocumentPreparationCB = rootView.findViewById(R.id.cb_document_preparation_business);
        businessWaitAssessCB = rootView.findViewById(R.id.cb_wait_assess_business);
        businessReAssessPassCB = rootView.findViewById(R.id.cb_re_assess_pass_business);
        businessVetoCB = rootView.findViewById(R.id.cb_veto_business);

        sysRecommendCB = rootView.findViewById(R.id.cb_sysRecommend);
        trafficMonitoringCB = rootView.findViewById(R.id.cb_trafficMonitoring);
        storeWaitDeliverCB = rootView.findViewById(R.id.cb_wait_deliver);
        storeConstructionCB = rootView.findViewById(R.id.cb_construction);
        storeWaitBusinessCB = rootView.findViewById(R.id.cb_wait_business);
        storeInBusinessCB = rootView.findViewById(R.id.cb_in_business);
        storeClosedStoreCB = rootView.findViewById(R.id.cb_closed_store);
        storeCancelledCB = rootView.findViewById(R.id.cb_Cancelled);
        storeWaitCloseBusinessCB = rootView.findViewById(R.id.cb_wait_close_business);
        competitorLl = rootView.findViewById(R.id.competitor_ll);
        competitorFbl = rootView.findViewById(R.id.competitor_fbl);
        collaborativeFbl = rootView.findViewById(R.id.collaborative_fbl);
        collaborativeLl = rootView.findViewById(R.id.collaborative_ll);
        cb_myCreate = rootView.findViewById(R.id.cb_myCreate);
        cb_myFollow = rootView.findViewById(R.id.cb_myFollow);
        cb_otherCreate = rootView.findViewById(R.id.cb_otherCreate);
        cb_otherFollow = rootView.findViewById(R.id.cb_otherFollow);

        // One listener serves every fixed checkbox and tells them apart by view id. The generated
        // brand checkboxes get their own listeners instead.
        CheckBoxListener cbListen = new CheckBoxListener();

        templateDefaultCB.setOnCheckedChangeListener(cbListen);
        cbINIT.setOnCheckedChangeListener(cbListen);
        cbPENDING_FIRST_AUDIT.setOnCheckedChangeListener(cbListen);
        cbFIRST_AUDIT.setOnCheckedChangeListener(cbListen);
        cbPENDING_SECOND_AUDIT.setOnCheckedChangeListener(cbListen);
        cbSECOND_AUDIT.setOnCheckedChangeListener(cbListen);
        cbSTORE_SIGNED.setOnCheckedChangeListener(cbListen);
        cbSTORE_DOUBLE_SIGNED.setOnCheckedChangeListener(cbListen);
        cbPENDING_CONSTRUCTION.setOnCheckedChangeListener(cbListen);
        cbCONSTRUCTING.setOnCheckedChangeListener(cbListen);
        cbCOMPLETE_CONSTRUCT.setOnCheckedChangeListener(cbListen);
        cbOPENED.setOnCheckedChangeListener(cbListen);
        cbCLOSED.setOnCheckedChangeListener(cbListen);
        cbTERMINATED.setOnCheckedChangeListener(cbListen);

        businessDocumentPreparationCB.setOnCheckedChangeListener(cbListen);
        businessWaitAssessCB.setOnCheckedChangeListener(cbListen);
        businessReAssessPassCB.setOnCheckedChangeListener(cbListen);
        businessVetoCB.setOnCheckedChangeListener(cbListen);

        sysRecommendCB.setOnCheckedChangeListener(cbListen);
        cb_myCreate.setOnCheckedChangeListener(cbListen);
        cb_myFollow.setOnCheckedChangeListener(cbListen);
        cb_otherCreate.setOnCheckedChangeListener(cbListen);
        cb_otherFollow.setOnCheckedChangeListener(cbListen);
        storeWaitDeliverCB.setOnCheckedChangeListener(cbListen);
        storeConstructionCB.setOnCheckedChangeListener(cbListen);
        storeWaitBusinessCB.setOnCheckedChangeListener(cbListen);
        storeInBusinessCB.setOnCheckedChangeListener(cbListen);
        storeClosedStoreCB.setOnCheckedChangeListener(cbListen);
        storeCancelledCB.setOnCheckedChangeListener(cbListen);
        storeWaitCloseBusinessCB.setOnCheckedChangeListener(cbListen);


        LayoutInflater.from(requireActivity());
        // The selection and checkbox lists start empty, and the brand response appends to them.
        mCompetitorSelectedList.clear();
        competitorCheckBoxs.clear();
        mCollaborativeSelectedList.clear();
        collaborativeCheckBoxs.clear();

        // Requests the enabled brands of both types in one call. The result goes to
        // templateBrandPOST, which builds the chips and then fills the form.
        TemplateBrandRequest requestBrandRequest = new TemplateBrandRequest();
        requestBrandRequest.setCompany_id(MySPTool.getInt(requireActivity(), "app_companyId"));
        List<String> collaborativeCompetitor = new ArrayList<>();
        collaborativeCompetitor.add("COLLABORATIVE");
        collaborativeCompetitor.add("COMPETITOR");
        requestBrandRequest.setTypes(collaborativeCompetitor);
        requestBrandRequest.setEnable(true);
        mPresenter.templateBrandPOST(requestBrandRequest);
    }

    /**
     * Runs the base dismissal first, then tells the listener, if one is set. This fires for every
     * way the sheet closes, including after a successful save.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (iOnDismissListener != null) {
            iOnDismissListener.onDismissListener();
        }
    }

    /**
     * Sets the flag tied to the view id to the new checked state. An id not in the chain changes
     * nothing. Android calls this only when the checked state really changes, so setChecked with
     * the current value leaves the flag untouched.
     */
    class CheckBoxListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            if (b) {
                if (compoundButton.getId() == R.id.cb_template_default) {
                    cbTemplateDefault = true;
                } else if (compoundButton.getId() == R.id.cbINIT) {
                    stateINIT = true;
                } else if (compoundButton.getId() == R.id.cbPENDING_FIRST_AUDIT) {
                    statePENDING_FIRST_AUDIT = true;
                } else if (compoundButton.getId() == R.id.cbFIRST_AUDIT) {
                    stateFIRST_AUDIT = true;
                } else if (compoundButton.getId() == R.id.cbPENDING_SECOND_AUDIT) {
                    statePENDING_SECOND_AUDIT = true;
                } else if (compoundButton.getId() == R.id.cbSECOND_AUDIT) {
                    stateSECOND_AUDIT = true;
                } else if (compoundButton.getId() == R.id.cbSTORE_SIGNED) {
                    stateSTORE_SIGNED = true;
                } else if (compoundButton.getId() == R.id.cbSTORE_DOUBLE_SIGNED) {
                    stateSTORE_DOUBLE_SIGNED = true;
                } else if (compoundButton.getId() == R.id.cbPENDING_CONSTRUCTION) {
                    statePENDING_CONSTRUCTION = true;
                } else if (compoundButton.getId() == R.id.cbCONSTRUCTING) {
                    stateCONSTRUCTING = true;
                } else if (compoundButton.getId() == R.id.cbCOMPLETE_CONSTRUCT) {
                    stateCOMPLETE_CONSTRUCT = true;
                } else if (compoundButton.getId() == R.id.cbOPENED) {
                    stateOPENED = true;
                } else if (compoundButton.getId() == R.id.cbCLOSED) {
                    stateCLOSED = true;
                } else if (compoundButton.getId() == R.id.cbTERMINATED) {
                    stateTERMINATED = true;
                } else if (compoundButton.getId() == R.id.cb_document_preparation_business) {
                    cbBusinessDocumentPreparation = true;
                } else if (compoundButton.getId() == R.id.cb_wait_assess_business) {
                    cbBusinessWaitAssess = true;
                } else if (compoundButton.getId() == R.id.cb_re_assess_pass_business) {
                    cbBusinessReAssessPass = true;
                } else if (compoundButton.getId() == R.id.cb_veto_business) {
                    cbBusinessVeto = true;
                } else if (compoundButton.getId() == R.id.cb_wait_deliver) {
                    cbStoreWaitDeliver = true;
                } else if (compoundButton.getId() == R.id.cb_construction) {
                    cbStoreConstruction = true;
                } else if (compoundButton.getId() == R.id.cb_wait_business) {
                    cbStoreWaitBusiness = true;
                } else if (compoundButton.getId() == R.id.cb_in_business) {
                    cbStoreInBusiness = true;
                } else if (compoundButton.getId() == R.id.cb_closed_store) {
                    cbStoreClosedStore = true;
                } else if (compoundButton.getId() == R.id.cb_Cancelled) {
                    cbStoreCancelled = true;
                } else if (compoundButton.getId() == R.id.cb_wait_close_business) {
                    cbStoreWaitCloseBusiness = true;
                } else if (compoundButton.getId() == R.id.cb_sysRecommend) {
                    cbSysRecommend = true;
                } else if (compoundButton.getId() == R.id.cb_myCreate) {
                    cbMyCreate = true;
                } else if (compoundButton.getId() == R.id.cb_myFollow) {
                    cbMyFollow = true;
                } else if (compoundButton.getId() == R.id.cb_otherCreate) {
                    cbOtherCreate = true;
                } else if (compoundButton.getId() == R.id.cb_otherFollow) {
                    cbOtherFollow = true;
                }
            } else {
                if (compoundButton.getId() == R.id.cb_template_default) {
                    cbTemplateDefault = false;
                } else if (compoundButton.getId() == R.id.cbINIT) {
                    stateINIT = false;
                } else if (compoundButton.getId() == R.id.cbPENDING_FIRST_AUDIT) {
                    statePENDING_FIRST_AUDIT = false;
                } else if (compoundButton.getId() == R.id.cbFIRST_AUDIT) {
                    stateFIRST_AUDIT = false;
                } else if (compoundButton.getId() == R.id.cbPENDING_SECOND_AUDIT) {
                    statePENDING_SECOND_AUDIT = false;
                } else if (compoundButton.getId() == R.id.cbSECOND_AUDIT) {
                    stateSECOND_AUDIT = false;
                } else if (compoundButton.getId() == R.id.cbSTORE_SIGNED) {
                    stateSTORE_SIGNED = false;
                } else if (compoundButton.getId() == R.id.cbSTORE_DOUBLE_SIGNED) {
                    stateSTORE_DOUBLE_SIGNED = false;
                } else if (compoundButton.getId() == R.id.cbPENDING_CONSTRUCTION) {
                    statePENDING_CONSTRUCTION = false;
                } else if (compoundButton.getId() == R.id.cbCONSTRUCTING) {
                    stateCONSTRUCTING = false;
                } else if (compoundButton.getId() == R.id.cbCOMPLETE_CONSTRUCT) {
                    stateCOMPLETE_CONSTRUCT = false;
                } else if (compoundButton.getId() == R.id.cbOPENED) {
                    stateOPENED = false;
                } else if (compoundButton.getId() == R.id.cbCLOSED) {
                    stateCLOSED = false;
                } else if (compoundButton.getId() == R.id.cbTERMINATED) {
                    stateTERMINATED = false;
                } else if (compoundButton.getId() == R.id.cb_document_preparation_business) {
                    cbBusinessDocumentPreparation = false;
                } else if (compoundButton.getId() == R.id.cb_wait_assess_business) {
                    cbBusinessWaitAssess = false;
                } else if (compoundButton.getId() == R.id.cb_re_assess_pass_business) {
                    cbBusinessReAssessPass = false;
                } else if (compoundButton.getId() == R.id.cb_veto_business) {
                    cbBusinessVeto = false;
                } else if (compoundButton.getId() == R.id.cb_wait_deliver) {
                    cbStoreWaitDeliver = false;
                } else if (compoundButton.getId() == R.id.cb_construction) {
                    cbStoreConstruction = false;
                } else if (compoundButton.getId() == R.id.cb_wait_business) {
                    cbStoreWaitBusiness = false;
                } else if (compoundButton.getId() == R.id.cb_in_business) {
                    cbStoreInBusiness = false;
                } else if (compoundButton.getId() == R.id.cb_closed_store) {
                    cbStoreClosedStore = false;
                } else if (compoundButton.getId() == R.id.cb_Cancelled) {
                    cbStoreCancelled = false;
                } else if (compoundButton.getId() == R.id.cb_wait_close_business) {
                    cbStoreWaitCloseBusiness = false;
                } else if (compoundButton.getId() == R.id.cb_sysRecommend) {
                    cbSysRecommend = false;
                } else if (compoundButton.getId() == R.id.cb_myCreate) {
                    cbMyCreate = false;
                } else if (compoundButton.getId() == R.id.cb_myFollow) {
                    cbMyFollow = false;
                } else if (compoundButton.getId() == R.id.cb_otherCreate) {
                    cbOtherCreate = false;
                } else if (compoundButton.getId() == R.id.cb_otherFollow) {
                    cbOtherFollow = false;
                }
            }
        }
    }

    /**
     * Splits the brands by type, builds their chips, then fills the form. initEdit is called only
     * from here, so a null or empty brand response leaves the form showing the layout defaults.
     * Both brand lists are appended to rather than cleared.
     */
    @Override
    public void templateBrandPOST(TemplateBrandsReponse templateBrandsReponse) {
        if (null != templateBrandsReponse) {
            List<TemplateBrandReponseBean> templateBrandReponseBeanList = (List) templateBrandsReponse.data;
            if (null != templateBrandReponseBeanList && !templateBrandReponseBeanList.isEmpty()) {
                for (TemplateBrandReponseBean templateBrandReponseBean : templateBrandReponseBeanList) {
                    if (templateBrandReponseBean.getType().equals("COLLABORATIVE")) {
                        collaborativeList.add(templateBrandReponseBean);
                    } else {
                        competitorList.add(templateBrandReponseBean);
                    }
                }
                initCollaborativeCompetitor();
                initEdit();
            }
        }
    }

    /**
     * Builds one checkbox per brand in each section. Index i is shared across the brand list, the
     * tag, the ids list and the checkbox list. For example, with collaborative brands [A id 7, B
     * id 9], the tags are 0 and 1, the ids list is [7, 9], and ticking B adds 9 to
     * mCollaborativeSelectedList.
     */
    private void initCollaborativeCompetitor() {
        if (null != collaborativeList && !collaborativeList.isEmpty()) {
            collaborativeFbl.setHorizontalSpace(12);
            collaborativeFbl.setVerticalSpace(12);
            for (int i = 0; i < collaborativeList.size(); i++) {
                View brandView = LayoutInflater.from(requireActivity()).inflate(R.layout.item_template_brand_cb, null);
                LinearLayout brandLl = brandView.findViewById(R.id.brand_ll);
                CheckBox brandCB = brandView.findViewById(R.id.brand_cb);
                brandCB.setText(collaborativeList.get(i).getName());
                brandCB.setTag(i);
                brandCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        // The tag is read back to find the brand id. Removal first looks up the
                        // position with indexOf and then removes by index, so the int id is never
                        // mistaken for a list position by remove(int).
                        int pos = (int) compoundButton.getTag();
                        int collaborativeId = collaborativeList.get(pos).getId();
                        if (b) {
                            if (!mCollaborativeSelectedList.contains(collaborativeId)) {
                                mCollaborativeSelectedList.add(collaborativeId);
                            }
                        } else {
                            int collaborativeIndex = mCollaborativeSelectedList.indexOf(collaborativeId);
                            if (collaborativeIndex != -1) {
                                mCollaborativeSelectedList.remove(collaborativeIndex);
                            }
                        }
                    }
                });
                // Adding to the ids and checkbox lists in this loop keeps them aligned with
                // collaborativeList positions.
                collaborativeIdsAllList.add(collaborativeList.get(i).getId());
                collaborativeCheckBoxs.add(brandCB);
                collaborativeFbl.addView(brandLl);
            }
            // The section is visible only when it has at least one brand.
            collaborativeLl.setVisibility(View.VISIBLE);
        } else {
            collaborativeLl.setVisibility(View.GONE);
        }
        if (null != competitorList && !competitorList.isEmpty()) {
            competitorFbl.setHorizontalSpace(12);
            competitorFbl.setVerticalSpace(12);
            for (int i = 0; i < competitorList.size(); i++) {
                View brandView = LayoutInflater.from(requireActivity()).inflate(R.layout.item_template_brand_cb, null);
                LinearLayout brandLl = brandView.findViewById(R.id.brand_ll);
                CheckBox brandCB = brandView.findViewById(R.id.brand_cb);
                brandCB.setText(competitorList.get(i).getName());
                brandCB.setTag(i);
                brandCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        // Same tag-to-id lookup as the collaborative section. Adding skips ids
                        // already present, and removing ignores ids not in the list.
                        int pos = (int) compoundButton.getTag();
                        int competitorId = competitorList.get(pos).getId();
                        if (b) {
                            Log.i("TAG", "competitorList--isChecked---pos---getId------" + competitorList.get(pos).getId());
                            if (!mCompetitorSelectedList.contains(competitorId)) {
                                mCompetitorSelectedList.add(competitorId);
                            }
                        } else {
                            int competitorIndex = mCompetitorSelectedList.indexOf(competitorId);
                            if (competitorIndex != -1) {
                                mCompetitorSelectedList.remove(competitorIndex);
                            }
                        }
                    }
                });
                // Keeps competitorIdsAllList aligned with competitorCheckBoxs for the index
                // lookups in initEdit and templateReset.
                competitorIdsAllList.add(competitorList.get(i).getId());
                competitorCheckBoxs.add(brandCB);
                competitorFbl.addView(brandLl);
            }
            competitorLl.setVisibility(View.VISIBLE);
        } else {
            competitorLl.setVisibility(View.GONE);
        }
    }


    /**
     * Fills every control from the saved template. It must run after initCollaborativeCompetitor,
     * because brand ids are matched to checkboxes by index in the lists that method builds.
     */
    private void initEdit() {
        if (null != templateReadReponseBean) {
            titleTv.setText("编辑筛选模版");
            //模板名称
            if (!TextUtils.isEmpty(templateQueryReponseBean.getName())) {
                templateNameEt.setText(templateQueryReponseBean.getName());
                // Places the cursor after the prefilled name.
                templateNameEt.setSelection(templateNameEt.getText().length());
            }
            //是否默认模板
            if (null != templateQueryReponseBean) {
                templateDefaultCB.setChecked(templateQueryReponseBean.isAcquiesce());
            }

            // Clears the chip row so it can be redrawn from the area lists below.
            if (areaShowLayout.getChildCount() > 0) {
                areaShowLayout.removeAllViews();
            }

            //select areas
            if (null != templateAreaSelectedAllList && !templateAreaSelectedAllList.isEmpty()) {
                for (TemplateAreaBean city : templateAreaSelectedAllList) {
                    AreaBean area = new AreaBean();
                    area.setArea_name(city.getName());
                    area.setArea_code(city.getCode());
                    areasList.add(area);
                }
            } else {
                areasList = templateReadReponseBean.getDetail().getAreas();
                if (null != areasList && !areasList.isEmpty()) {
                    for (AreaBean city : areasList) {
                        TemplateAreaBean templateAreaBean = new TemplateAreaBean();
                        templateAreaBean.setName(city.getArea_name());
                        templateAreaBean.setCode(city.getArea_code());
                        templateAreaSelectedShowList.add(templateAreaBean);
                    }
                }
            }


            // Draws one chip per shown area, then a trailing "选择" chip that requests the area tree
            // again. The plain label is hidden while chips exist and shown when there are none.
            // templateAreaSure draws the row the same way.
            if (null != templateAreaSelectedShowList && !templateAreaSelectedShowList.isEmpty()) {
                Log.i("TAG", "templateAreaSelectedShowList---size-----" + templateAreaSelectedShowList.size());
                for (int i = 0; i < templateAreaSelectedShowList.size(); i++) {
                    TextView areaTV = new TextView(requireActivity());
                    areaTV.setTextSize(14);
                    areaTV.setTextColor(getResources().getColor(R.color.color_map_blue_text));
                    areaTV.setText(templateAreaSelectedShowList.get(i).getName());
                    areaTV.setBackgroundResource(R.drawable.cb_map_template_selected_bg);
                    areaShowLayout.addView(areaTV);
                }
                TextView moreTv = new TextView(requireActivity());
                moreTv.setTextSize(14);
                moreTv.setTextColor(getResources().getColor(R.color.color_map_template_cb_text_normal));
                moreTv.setText("选择");
                moreTv.setBackgroundResource(R.drawable.cb_map_template_normal_bg);
                areaShowLayout.addView(moreTv);
                moreTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TemplateAreaRequest pubTemplateAreaRequest = new TemplateAreaRequest();
                        pubTemplateAreaRequest.setCompany_id(MySPTool.getInt(requireActivity(), "app_companyId"));
                        mPresenter.templateAreaPOST(pubTemplateAreaRequest);
                    }
                });
                areaSelectedTv.setVisibility(View.GONE);
                areaShowLayout.setVisibility(View.VISIBLE);
            } else {
                areaSelectedTv.setVisibility(View.VISIBLE);
                areaShowLayout.setVisibility(View.GONE);
            }

            //店址阶段
            List<String> store_site_states = templateReadReponseBean.getDetail().getStore_site_states();
            if (null != store_site_states && !store_site_states.isEmpty()) {
                cbINIT.setChecked(store_site_states.contains("INIT"));
                cbPENDING_FIRST_AUDIT.setChecked(store_site_states.contains("PENDING_FIRST_AUDIT"));
                cbFIRST_AUDIT.setChecked(store_site_states.contains("FIRST_AUDIT"));
                cbPENDING_SECOND_AUDIT.setChecked(store_site_states.contains("PENDING_SECOND_AUDIT"));
                cbSECOND_AUDIT.setChecked(store_site_states.contains("SECOND_AUDIT"));
                cbSTORE_SIGNED.setChecked(store_site_states.contains("STORE_SIGNED"));
                cbSTORE_DOUBLE_SIGNED.setChecked(store_site_states.contains("STORE_DOUBLE_SIGNED"));
                cbPENDING_CONSTRUCTION.setChecked(store_site_states.contains("PENDING_CONSTRUCTION"));
                cbCONSTRUCTING.setChecked(store_site_states.contains("CONSTRUCTING"));
                cbCOMPLETE_CONSTRUCT.setChecked(store_site_states.contains("COMPLETE_CONSTRUCT"));
                cbOPENED.setChecked(store_site_states.contains("OPENED"));
                cbCLOSED.setChecked(store_site_states.contains("CLOSED"));
                cbTERMINATED.setChecked(store_site_states.contains("TERMINATED"));


            } else {
                cbINIT.setChecked(false);
                cbPENDING_FIRST_AUDIT.setChecked(false);
                cbFIRST_AUDIT.setChecked(false);
                cbPENDING_SECOND_AUDIT.setChecked(false);
                cbSECOND_AUDIT.setChecked(false);
                cbSTORE_SIGNED.setChecked(false);
                cbSTORE_DOUBLE_SIGNED.setChecked(false);
                cbPENDING_CONSTRUCTION.setChecked(false);
                cbCONSTRUCTING.setChecked(false);
                cbCOMPLETE_CONSTRUCT.setChecked(false);
                cbOPENED.setChecked(false);
                cbCLOSED.setChecked(false);
                cbTERMINATED.setChecked(false);

            }

            // Only these four business codes have boxes here. Any other saved business code is not
            // reflected in the form.
            List<String> business_plan_states = templateReadReponseBean.getDetail().getBusiness_plan_states();
            if (null != business_plan_states && !business_plan_states.isEmpty()) {
                businessDocumentPreparationCB.setChecked(business_plan_states.contains("INIT_PRE"));
                businessWaitAssessCB.setChecked(business_plan_states.contains("INIT"));
                businessReAssessPassCB.setChecked(business_plan_states.contains("SECOND_AUDIT"));
                businessVetoCB.setChecked(business_plan_states.contains("REJECT"));
            } else {
                businessDocumentPreparationCB.setChecked(false);
                businessWaitAssessCB.setChecked(false);
                businessReAssessPassCB.setChecked(false);
                businessVetoCB.setChecked(false);

            }

            // Same rule for the ERP store codes: a box is checked only when its code is present,
            // and all are cleared when the list is null or empty.
            List<String> erp_store_states = templateReadReponseBean.getDetail().getErp_store_states();
            if (null != erp_store_states && !erp_store_states.isEmpty()) {
                storeWaitDeliverCB.setChecked(erp_store_states.contains("TO_BE_DELIVERED"));
                storeConstructionCB.setChecked(erp_store_states.contains("BUILDING"));
                storeWaitBusinessCB.setChecked(erp_store_states.contains("TO_BE_OPENED"));
                storeInBusinessCB.setChecked(erp_store_states.contains("OPENED"));
                storeClosedStoreCB.setChecked(erp_store_states.contains("CLOSED"));
                storeCancelledCB.setChecked(erp_store_states.contains("CANCELLED"));
                storeWaitCloseBusinessCB.setChecked(erp_store_states.contains("TO_BE_CLOSED"));
            } else {
                storeWaitDeliverCB.setChecked(false);
                storeConstructionCB.setChecked(false);
                storeWaitBusinessCB.setChecked(false);
                storeInBusinessCB.setChecked(false);
                storeClosedStoreCB.setChecked(false);
                storeCancelledCB.setChecked(false);
                storeWaitCloseBusinessCB.setChecked(false);

            }

            // Clears the selection, unchecks every competitor box, then re-ticks the saved ids
            // that match a shown brand. Ticking a box already adds the id through its listener, so
            // the contains check stops a second copy. For example, saved [5, 8] with shown ids [3,
            // 5] ticks box 1, the selection becomes [5], and 8 is dropped.
            List<Integer> competitor_ids = templateReadReponseBean.getDetail().getCompetitor_ids();
            mCompetitorSelectedList.clear();
            if (null == competitorIdsAllList || competitorIdsAllList.isEmpty()) {
            } else {
                for (int i = 0; i < competitorIdsAllList.size(); i++) {
                    competitorCheckBoxs.get(i).setChecked(false);
                }
                if (null != competitor_ids && !competitor_ids.isEmpty()) {
                    for (Integer tempId : competitor_ids) {
                        int competitorIndex = competitorIdsAllList.indexOf(tempId);
                        if (competitorIndex != -1) {
                            competitorCheckBoxs.get(competitorIndex).setChecked(true);
                            if (!mCompetitorSelectedList.contains(tempId)) {
                                mCompetitorSelectedList.add(tempId);
                            }
                        }
                    }
                }
            }
            // Same matching for collaborative brands. Saved ids with no shown brand are left out
            // of the selection and out of the next save.
            List<Integer> collaborative_ids = templateReadReponseBean.getDetail().getCollaborative_ids();
            mCollaborativeSelectedList.clear();
            if (null == collaborativeIdsAllList || collaborativeIdsAllList.isEmpty()) {

            } else {
                for (int i = 0; i < collaborativeIdsAllList.size(); i++) {
                    collaborativeCheckBoxs.get(i).setChecked(false);
                }
                if (null != collaborative_ids && !collaborative_ids.isEmpty()) {
                    for (Integer tempId : collaborative_ids) {
                        int collaborativeIndex = collaborativeIdsAllList.indexOf(tempId);
                        if (collaborativeIndex != -1) {
                            collaborativeCheckBoxs.get(collaborativeIndex).setChecked(true);
                            if (!mCollaborativeSelectedList.contains(tempId)) {
                                mCollaborativeSelectedList.add(tempId);
                            }
                        }
                    }
                }
            }

            // Copies the recommend and traffic monitoring flags onto their boxes. templateSave
            // later reads these boxes directly.
            if (templateReadReponseBean.getDetail().isRecommend()) {
                sysRecommendCB.setChecked(true);
            } else {
                sysRecommendCB.setChecked(false);
            }
            if (templateReadReponseBean.getDetail().isTraffic_monitoring()) {
                trafficMonitoringCB.setChecked(true);
            } else {
                trafficMonitoringCB.setChecked(false);
            }

            // Each search type box is checked only when its code is present, and all four are
            // cleared when the list is null or empty.
            List<String> userSearchTypes = templateReadReponseBean.getDetail().getUser_search_types();
            if (null != userSearchTypes && !userSearchTypes.isEmpty()) {
                cb_myCreate.setChecked(userSearchTypes.contains("CREATE"));
                cb_myFollow.setChecked(userSearchTypes.contains("FOLLOW"));
                cb_otherCreate.setChecked(userSearchTypes.contains("SUBORDINATE_CREATE"));
                cb_otherFollow.setChecked(userSearchTypes.contains("SUBORDINATE_FOLLOW"));
            } else {
                cb_myCreate.setChecked(false);
                cb_myFollow.setChecked(false);
                cb_otherCreate.setChecked(false);
                cb_otherFollow.setChecked(false);
            }
        }
    }

    /**
     * On a successful modify, the user sees a toast and the sheet closes. A "modifyTemplate" event
     * goes out on the default EventBus, and the FLAG template list is requested again.
     */
    @Override
    public void templateModifyPOST(TemplateAddReponse templateAddReponse) {
        Toast.makeText(requireActivity(), "修改模版成功", Toast.LENGTH_SHORT).show();
        dismiss();
        //重新获取最新的模板列表
        EventBus.getDefault().post(new MessageEvent("modifyTemplate"));
        TemplateQueryRequest request = new TemplateQueryRequest();
        request.setType("FLAG");
        mPresenter.findTemplatePOST(request);
    }

    /**
     * Takes the fresh area tree and rebuilds the statuses from areasList, which is the confirmed
     * selection. Each matching code gets 1. A city's parent gets 2, and a district's parent and
     * grandparent get 2, with -1 meaning there is no such ancestor. For example, district 30 under
     * city 20 under province 10 gives 30→1, 20→2, 10→2. The chooser then opens.
     */
    @Override
    public void templateAreaPOST(TemplateAreaReponse templateAreaReponse) {
        if (null != templateAreaReponse) {
            if (null != templateAreaAllList && !templateAreaAllList.isEmpty()) {
                templateAreaAllList.clear();
            }
            // The province column must start empty because selectAreaDialog appends to it, and a
            // second opening would otherwise list each province twice.
            if (null != templateProvinceList && !templateProvinceList.isEmpty()) {
                templateProvinceList.clear();
            }
            // Codes are compared below as plain ints with ==, so an entry matches an area only
            // when its code is equal to the stored area code.
            templateAreaAllList = (List) templateAreaReponse.data;
            if (null != areasList && !areasList.isEmpty()) {
                for (AreaBean cityBean : areasList) {
                    for (int i = 0; i < templateAreaAllList.size(); i++) {
                        if (templateAreaAllList.get(i).getCode() == cityBean.getArea_code()) {
                            templateAreaAllList.get(i).setBtn_status(1);
                            if (1 == templateAreaAllList.get(i).getLevel()) {
                                int parentCode = templateAreaAllList.get(i).getParent_code();
                                if (-1 != parentCode) {
                                    for (int j = 0; j < templateAreaAllList.size(); j++) {
                                        if (templateAreaAllList.get(j).getCode() == parentCode) {
                                            templateAreaAllList.get(j).setBtn_status(2);
                                        }
                                    }
                                }
                            } else if (2 == templateAreaAllList.get(i).getLevel()) {
                                int parentCode = templateAreaAllList.get(i).getParent_code();
                                int grandParentCode = templateAreaAllList.get(i).getGrand_parent_code();
                                if (-1 != parentCode) {
                                    for (int j = 0; j < templateAreaAllList.size(); j++) {
                                        if (templateAreaAllList.get(j).getCode() == parentCode) {
                                            templateAreaAllList.get(j).setBtn_status(2);
                                        }
                                    }
                                }
                                if (-1 != grandParentCode) {
                                    for (int j = 0; j < templateAreaAllList.size(); j++) {
                                        if (templateAreaAllList.get(j).getCode() == grandParentCode) {
                                            templateAreaAllList.get(j).setBtn_status(2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            selectAreaDialog();
        }
    }

    /**
     * Reports a failed area load. The chooser stays closed.
     */
    @Override
    public void templateAreaPOSTFailed(Throwable e) {
        Toast.makeText(context, "获取行政区域数据失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * Resets to a fixed default: store stage FIRST_AUDIT, business SECOND_AUDIT and ERP OPENED
     * checked, everything else unchecked. Unchecking the brand boxes also empties both id
     * selections through their listeners. The name, the default flag and traffic monitoring are
     * left as they are.
     */
    private void templateReset() {
        cbINIT.setChecked(false);
        cbPENDING_FIRST_AUDIT.setChecked(false);
        cbFIRST_AUDIT.setChecked(true);
        cbPENDING_SECOND_AUDIT.setChecked(false);
        cbSECOND_AUDIT.setChecked(false);
        cbSTORE_SIGNED.setChecked(false);
        cbSTORE_DOUBLE_SIGNED.setChecked(false);
        cbPENDING_CONSTRUCTION.setChecked(false);
        cbCONSTRUCTING.setChecked(false);
        cbCOMPLETE_CONSTRUCT.setChecked(false);
        cbOPENED.setChecked(false);
        cbCLOSED.setChecked(false);
        cbTERMINATED.setChecked(false);

        businessDocumentPreparationCB.setChecked(false);
        businessWaitAssessCB.setChecked(false);
        businessReAssessPassCB.setChecked(true);
        businessVetoCB.setChecked(false);

        storeWaitDeliverCB.setChecked(false);
        storeConstructionCB.setChecked(false);
        storeWaitBusinessCB.setChecked(false);
        storeInBusinessCB.setChecked(true);
        storeClosedStoreCB.setChecked(false);
        storeCancelledCB.setChecked(false);
        storeWaitCloseBusinessCB.setChecked(false);
        sysRecommendCB.setChecked(false);

        cb_myCreate.setChecked(false);
        cb_myFollow.setChecked(false);
        cb_otherCreate.setChecked(false);
        cb_otherFollow.setChecked(false);

        if (null == competitorIdsAllList || competitorIdsAllList.isEmpty()) {
        } else {
            for (int i = 0; i < competitorIdsAllList.size(); i++) {
                competitorCheckBoxs.get(i).setChecked(false);
            }
        }

        if (null == collaborativeIdsAllList || collaborativeIdsAllList.isEmpty()) {
        } else {
            for (int i = 0; i < collaborativeIdsAllList.size(); i++) {
                collaborativeCheckBoxs.get(i).setChecked(false);
            }
        }

        // Rebuilds areasList without redrawing the chip row. After a chooser confirmation it comes
        // from templateAreaSelectedAllList, which also holds partly selected parents. Otherwise it
        // comes from the saved detail, and the chip list is refilled to match.
        if (null != templateReadReponseBean) {
            if (null != areasList && !areasList.isEmpty()) {
                areasList = new ArrayList<>();
            }
            if (null != templateAreaSelectedAllList && !templateAreaSelectedAllList.isEmpty()) {
                for (TemplateAreaBean city : templateAreaSelectedAllList) {
                    AreaBean area = new AreaBean();
                    area.setArea_name(city.getName());
                    area.setArea_code(city.getCode());
                    areasList.add(area);
                }
            } else {
                templateAreaSelectedShowList.clear();
                areasList = templateReadReponseBean.getDetail().getAreas();
                if (null != areasList && !areasList.isEmpty()) {
                    for (AreaBean city : areasList) {
                        TemplateAreaBean templateAreaBean = new TemplateAreaBean();
                        templateAreaBean.setName(city.getArea_name());
                        templateAreaBean.setCode(city.getArea_code());
                        templateAreaSelectedShowList.add(templateAreaBean);
                    }
                }
            }
        }
    }

    /**
     * Sends the edited template. It stops with a toast when the trimmed name is empty, then builds
     * the modify request from the mirrored flags, the chip list and the two id selections. The
     * request carries the query bean's id, and the result comes back in templateModifyPOST.
     */
    private void templateSave() {
        String title = templateNameEt.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(requireActivity(), "请输入模版名称", Toast.LENGTH_SHORT).show();
            return;
        }
        TemplateModifyRequest request = new TemplateModifyRequest();
        new TemplateAddRequest();
        request.setAcquiesce(cbTemplateDefault);
        request.setName(title);
        // The type "FLAG" matches the type requested for the list refresh after a successful save.
        request.setType("FLAG");

        TemplateAddRequestDetail templateAddRequestDetail = new TemplateAddRequestDetail();
        //areas
        List<AreaBean> areas = new ArrayList<>();
        // Areas come from the chips, with only code and name. When no chip exists, an empty list
        // is sent.
        if (null != templateAreaSelectedShowList && !templateAreaSelectedShowList.isEmpty()) {
            for (TemplateAreaBean templateAreaBean : templateAreaSelectedShowList) {
                AreaBean area = new AreaBean();
                area.setArea_code(templateAreaBean.getCode());
                area.setArea_name(templateAreaBean.getName());
                areas.add(area);
            }
        }
        templateAddRequestDetail.setAreas(areas);
        //店址阶段
        List<String> storeSiteStates = new ArrayList<>();
        if (stateINIT) {
            storeSiteStates.add("INIT");
        }
        if (statePENDING_FIRST_AUDIT) {
            storeSiteStates.add("PENDING_FIRST_AUDIT");
        }
        if (stateFIRST_AUDIT) {
            storeSiteStates.add("FIRST_AUDIT");
        }
        if (statePENDING_SECOND_AUDIT) {
            storeSiteStates.add("PENDING_SECOND_AUDIT");
        }
        if (stateSECOND_AUDIT) {
            storeSiteStates.add("SECOND_AUDIT");
        }
        if (stateSTORE_SIGNED) {
            storeSiteStates.add("STORE_SIGNED");
        }
        if (stateSTORE_DOUBLE_SIGNED) {
            storeSiteStates.add("STORE_DOUBLE_SIGNED");
        }
        if (statePENDING_CONSTRUCTION) {
            storeSiteStates.add("PENDING_CONSTRUCTION");
        }
        if (stateCONSTRUCTING) {
            storeSiteStates.add("CONSTRUCTING");
        }
        if (stateCOMPLETE_CONSTRUCT) {
            storeSiteStates.add("COMPLETE_CONSTRUCT");
        }
        if (stateOPENED) {
            storeSiteStates.add("OPENED");
        }
        if (stateCLOSED) {
            storeSiteStates.add("CLOSED");
        }
        if (stateTERMINATED) {
            storeSiteStates.add("TERMINATED");
        }
        templateAddRequestDetail.setStore_site_states(storeSiteStates);

//        商圈拓展业务计划表阶段
        List<String> businessPlanStates = new ArrayList<>();
        if (cbBusinessDocumentPreparation) {
            businessPlanStates.add("INIT_PRE");
        }
        if (cbBusinessWaitAssess) {
            businessPlanStates.add("INIT");
        }
        if (cbBusinessInitialAssessPass) {
            businessPlanStates.add("FIRST_AUDIT");
        }
        if (cbBusinessReAssessPass) {
            businessPlanStates.add("SECOND_AUDIT");
        }
        if (cbBusinessVeto) {
            businessPlanStates.add("REJECT");
        }
        templateAddRequestDetail.setBusiness_plan_states(businessPlanStates);
//        ERP门店拓展阶段
        List<String> erpStoreStates = new ArrayList<>();
        if (cbStoreWaitDeliver) {
            erpStoreStates.add("TO_BE_DELIVERED");
        }
        if (cbStoreConstruction) {
            erpStoreStates.add("BUILDING");
        }
        if (cbStoreWaitBusiness) {
            erpStoreStates.add("TO_BE_OPENED");
        }
        if (cbStoreInBusiness) {
            erpStoreStates.add("OPENED");
        }
        if (cbStoreClosedStore) {
            erpStoreStates.add("CLOSED");
        }
        if (cbStoreCancelled) {
            erpStoreStates.add("CANCELLED");
        }
        if (cbStoreWaitCloseBusiness) {
            erpStoreStates.add("TO_BE_CLOSED");
        }
        templateAddRequestDetail.setErp_store_states(erpStoreStates);
        //competitor
        templateAddRequestDetail.setCompetitor_ids(mCompetitorSelectedList);
        //collaborative
        templateAddRequestDetail.setCollaborative_ids(mCollaborativeSelectedList);
        //sysRecommend
        if (sysRecommendCB.isChecked()) {
            templateAddRequestDetail.setRecommend(true);
        } else {
            templateAddRequestDetail.setRecommend(false);
        }
        if (trafficMonitoringCB.isChecked()) {
            templateAddRequestDetail.setTraffic_monitoring(true);
        } else {
            templateAddRequestDetail.setTraffic_monitoring(false);
        }
        // An empty list is sent when none of the four search-type flags are set.
        List<String> userSearchTypes = new ArrayList<>();
        if (cbMyCreate) {
            userSearchTypes.add("CREATE");
        }
        if (cbMyFollow) {
            userSearchTypes.add("FOLLOW");
        }
        if (cbOtherCreate) {
            userSearchTypes.add("SUBORDINATE_CREATE");
        }
        if (cbOtherFollow) {
            userSearchTypes.add("SUBORDINATE_FOLLOW");
        }
        templateAddRequestDetail.setUser_search_types(userSearchTypes);
        // The query bean's id tells the server which template is being modified.
        request.setId(templateQueryReponseBean.getId());

        request.setDetail(templateAddRequestDetail);
        mPresenter.templateModifyPOST(request);
    }

    /**
     * Builds the chooser sheet and wires its buttons the first time. On every call it appends the
     * named level 0 entries to the province column and hands the column to the adapter, which it
     * creates once and updates afterwards. The city and district columns stay hidden until a
     * province is tapped. If the area tree is empty, the sheet is not shown.
     */
    private void selectAreaDialog() {
        if (null == selectAreasSheetDialog) {
            selectAreasSheetDialog = new BaseBottomSheetDialog(requireActivity(), R.style.TemplateBottomSheetDialog);
            View view = getLayoutInflater().inflate(R.layout.dialog_map_template_area, null);
            selectAreasSheetDialog.setContentView(view);
            view.findViewById(R.id.cancel_iv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectAreasSheetDialog.dismiss();
                }
            });
            view.findViewById(R.id.tv_area_reset).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    templateAreaReset();
                }
            });
            view.findViewById(R.id.tv_area_sure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    templateAreaSure();
                }
            });
            provinceRv = (RecyclerView) view.findViewById(R.id.province_rv);
            cityRv = (RecyclerView) view.findViewById(R.id.city_rv);
            areaRv = (RecyclerView) view.findViewById(R.id.area_rv);
        }
        if (null != templateAreaAllList && !templateAreaAllList.isEmpty()) {
            for (TemplateAreaBean pub : templateAreaAllList) {
                if (pub.getLevel() == 0 && !TextUtils.isEmpty(pub.getName())) {
                    templateProvinceList.add(pub);
                }
            }

            if (null == mMapTemplateProvinceAdapter) {
                // The adapter gets two callbacks: onItemClick opens a province's cities, and
                // onItemSelected toggles that province's selection.
                mMapTemplateProvinceAdapter = new MapTemplateProvinceAdapter(requireActivity(), templateProvinceList, this::onItemClick, this::onItemSelected);
                provinceRv.setLayoutManager(new LinearLayoutManager(requireActivity()));
                provinceRv.setAdapter(mMapTemplateProvinceAdapter);
            } else {
                mMapTemplateProvinceAdapter.updateList(templateProvinceList);
            }
            cityRv.setVisibility(View.INVISIBLE);
            areaRv.setVisibility(View.INVISIBLE);
            selectAreasSheetDialog.show();
        }
    }

    /**
     * Commits the chooser. It collects every entry with status 1 or 2, then turns the fully
     * selected entries into chips. A province at 1 gives a single chip. A city or district at 1
     * gives a chip only when its parent is at 2, so a fully chosen parent is not repeated through
     * its children. For example, province 10 at 2, city 20 at 1 and its districts at 1 give one
     * chip, for city 20.
     */
    private void templateAreaSure() {
        if (null != templateAreaSelectedAllList && !templateAreaSelectedAllList.isEmpty()) {
            templateAreaSelectedAllList.clear();
        }
        if (null != templateAreaSelectedShowList && !templateAreaSelectedShowList.isEmpty()) {
            templateAreaSelectedShowList.clear();
        }
        if (null != templateAreaAllList && !templateAreaAllList.isEmpty()) {
            for (TemplateAreaBean pub : templateAreaAllList) {
                if (1 == pub.getBtn_status() || 2 == pub.getBtn_status()) {
                    templateAreaSelectedAllList.add(pub);
                }
            }
            Log.i("TAG", "---------templateAreaSelectedAllList-----size--------" + templateAreaSelectedAllList.size());
            for (TemplateAreaBean pub : templateAreaSelectedAllList) {
                if (1 == pub.getBtn_status()) {
                    if (pub.getLevel() == 0) {
                        templateAreaSelectedShowList.add(pub);
                    } else if (1 == pub.getLevel()) {
                        int parentCode = pub.getParent_code();
                        for (int i = 0; i < templateAreaSelectedAllList.size(); i++) {
                            // A child becomes a chip only when its parent was also collected with
                            // status 2. A child under a parent at 1 is already covered by that
                            // parent's chip.
                            if (templateAreaSelectedAllList.get(i).getCode() == parentCode && 2 == templateAreaSelectedAllList.get(i).getBtn_status()) {
                                templateAreaSelectedShowList.add(pub);
                            }
                        }
                    } else if (2 == pub.getLevel()) {
                        int parentCode = pub.getParent_code();
                        for (int i = 0; i < templateAreaSelectedAllList.size(); i++) {
                            if (templateAreaSelectedAllList.get(i).getCode() == parentCode && 2 == templateAreaSelectedAllList.get(i).getBtn_status()) {
                                templateAreaSelectedShowList.add(pub);
                            }
                        }
                    }
                }
            }
            Log.i("TAG", "---------templateAreaSelectedShowList-----size--------" + templateAreaSelectedShowList.size());
        }
        // areasList becomes the new confirmed selection. The next area response will rebuild the
        // tree statuses from it.
        areasList = new ArrayList<>();
        for (TemplateAreaBean shown : templateAreaSelectedShowList) {
            AreaBean area = new AreaBean();
            area.setArea_name(shown.getName());
            area.setArea_code(shown.getCode());
            areasList.add(area);
        }
        Log.i("TAG", "---------templateAreaSelectedShowList-----ChildCount--------" + areaShowLayout.getChildCount());
        // The chip row is redrawn the same way initEdit draws it, then the chooser closes.
        if (areaShowLayout.getChildCount() > 0) {
            areaShowLayout.removeAllViews();
        }
        if (null != templateAreaSelectedShowList && !templateAreaSelectedShowList.isEmpty()) {
            for (int i = 0; i < templateAreaSelectedShowList.size(); i++) {
                TextView areaTV = new TextView(requireActivity());
                areaTV.setTextSize(14);
                areaTV.setTextColor(getResources().getColor(R.color.color_map_blue_text));
                areaTV.setText(templateAreaSelectedShowList.get(i).getName());
                areaTV.setBackgroundResource(R.drawable.cb_map_template_selected_bg);
                areaShowLayout.addView(areaTV);
            }
            TextView moreTv = new TextView(requireActivity());
            moreTv.setTextSize(14);
            moreTv.setTextColor(getResources().getColor(R.color.color_map_template_cb_text_normal));
            moreTv.setText("选择");
            moreTv.setBackgroundResource(R.drawable.cb_map_template_normal_bg);
            areaShowLayout.addView(moreTv);
            moreTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TemplateAreaRequest pubTemplateAreaRequest = new TemplateAreaRequest();
                    pubTemplateAreaRequest.setCompany_id(MySPTool.getInt(requireActivity(), "app_companyId"));
                    mPresenter.templateAreaPOST(pubTemplateAreaRequest);
                }
            });
            areaSelectedTv.setVisibility(View.GONE);
            areaShowLayout.setVisibility(View.VISIBLE);
        } else {
            areaSelectedTv.setVisibility(View.VISIBLE);
            areaShowLayout.setVisibility(View.GONE);
        }
        selectAreasSheetDialog.dismiss();
    }

    /**
     * Sets every status in the tree to 0 and hides the city and district columns. The province
     * adapter is called with position -1 and status 0. The confirmed chips change only if the user
     * then presses the confirm button.
     */
    private void templateAreaReset() {
        if (null != templateAreaAllList && !templateAreaAllList.isEmpty()) {
            for (TemplateAreaBean pub : templateAreaAllList) {
                pub.setBtn_status(0);
            }
            mMapTemplateProvinceAdapter.setSelectedProvinceItem(-1, 0);
            cityRv.setVisibility(View.INVISIBLE);
            areaRv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Opening a province shows its cities without changing its own status. The current status
     * decides whether the cities are overwritten or kept.
     */
    private void onItemClick(int position) {
        int btnStatus = templateProvinceList.get(position).getBtn_status();
        showCity(position, btnStatus);
    }

    /**
     * A province at 1 becomes 0, and any other status becomes 1. The new status is pushed down to
     * its cities through showCity. For example, tapping the select control of a partly selected
     * province (2) selects all of it.
     */
    private void onItemSelected(int pos) {
        int btnStatus = templateProvinceList.get(pos).getBtn_status();
        if (1 == btnStatus) {
            templateProvinceList.get(pos).setBtn_status(0);
            mMapTemplateProvinceAdapter.setSelectedProvinceItem(pos, 0);
            showCity(pos, 0);
        } else {
            templateProvinceList.get(pos).setBtn_status(1);
            mMapTemplateProvinceAdapter.setSelectedProvinceItem(pos, 1);
            showCity(pos, 1);
        }
    }

    /**
     * Fills the city column for one province, applies the province status to its cities, then,
     * for a partly selected province, reapplies the confirmed chips.
     */
    private void showCity(int position, int btnStatus) {
        // Cities are the entries whose parent_code equals this province code. A status of 0 or 1
        // is copied onto each of them. A status of 2 keeps their own statuses for the overlay
        // below.
        int provinceCode = templateProvinceList.get(position).getCode();
        if (null != templateAreaAllList && !templateAreaAllList.isEmpty()) {
            // The city column is refilled from scratch for each province opened.
            if (null != templateCityList && !templateCityList.isEmpty()) {
                templateCityList.clear();
            }
            for (TemplateAreaBean pub : templateAreaAllList) {
                if (provinceCode == pub.getParent_code()) {
                    if (btnStatus == 0) {
                        pub.setBtn_status(0);
                    } else if (1 == btnStatus) {
                        pub.setBtn_status(1);
                    }
                    templateCityList.add(pub);
                }
            }
            Log.i("TAG", "---------templateCityList-----size--------" + templateCityList.size());
            // For a partly selected province, this overlays the confirmed chips. A level 1 chip copies its status onto its city. A
            // level 2 chip marks its parent city 2, because only part of that city is chosen.
            if (2 == btnStatus && null != templateAreaSelectedShowList && !templateAreaSelectedShowList.isEmpty()) {
                Log.i("TAG", "---------templateAreaSelectedShowList-----size--------" + templateAreaSelectedShowList.size());
                for (TemplateAreaBean pub : templateAreaSelectedShowList) {
                    Log.i("TAG", "---------templateAreaSelectedShowList-----item---btnStatus-----" + pub.getBtn_status());
                    if (1 == pub.getLevel()) {
                        for (int j = 0; j < templateCityList.size(); j++) {
                            if (templateCityList.get(j).getCode() == pub.getCode()) {
                                templateCityList.get(j).setBtn_status(pub.getBtn_status());
                                break;
                            }
                        }
                    } else if (2 == pub.getLevel()) {
                        for (int j = 0; j < templateCityList.size(); j++) {
                            if (templateCityList.get(j).getCode() == pub.getParent_code()) {
                                templateCityList.get(j).setBtn_status(2);
                                break;
                            }
                        }
                    }
                }
            }

            // The adapter is created on first use with the open and toggle callbacks, and is
            // updated in place after that.
            if (null != templateCityList && !templateCityList.isEmpty()) {
                if (null == mMapTemplateCityAdapter) {
                    mMapTemplateCityAdapter = new MapTemplateCityAdapter(requireActivity(), templateCityList, this::onItemCityClick, this::onItemCitySelected);
                    cityRv.setLayoutManager(new LinearLayoutManager(requireActivity()));
                    cityRv.setAdapter(mMapTemplateCityAdapter);
                } else {
                    mMapTemplateCityAdapter.updateList(templateCityList);
                }
            }
            // The district column is hidden because any districts still shown belong to the
            // previous province.
            cityRv.setVisibility(View.VISIBLE);
            areaRv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * A district at 0 becomes 1, and any other status becomes 0. The full tree is updated too,
     * then the city's status is worked out from its districts. If a district at 1 exists and
     * another is at 0 or 2, the city becomes 2. If every district is at 1, it becomes 1. If none
     * is at 1, it becomes 0. For example, [1,0,0] with the second tapped gives [1,1,0], so the
     * city becomes 2.
     */
    private void onItemAreaClick(int position) {
        int areaCode = templateAreaList.get(position).getCode();
        int btnStatus = templateAreaList.get(position).getBtn_status();
        int parentCode = templateAreaList.get(position).getParent_code();
        if (btnStatus == 0) {
            templateAreaList.get(position).setBtn_status(1);
            for (int j = 0; j < templateAreaAllList.size(); j++) {
                if (templateAreaAllList.get(j).getCode() == areaCode) {
                    templateAreaAllList.get(j).setBtn_status(1);
                    break;
                }
            }
        } else {
            templateAreaList.get(position).setBtn_status(0);
            for (int j = 0; j < templateAreaAllList.size(); j++) {
                if (templateAreaAllList.get(j).getCode() == areaCode) {
                    templateAreaAllList.get(j).setBtn_status(0);
                    break;
                }
            }
        }
        // The district column is refreshed before the roll-up, so the tapped row already shows its
        // new status.
        mMapTemplateAreaAdapter.updateList(templateAreaList);
        for (TemplateAreaBean pub : templateAreaList) {
            if (pub.getBtn_status() == 1) {
                for (TemplateAreaBean pub1 : templateAreaList) {
                    if (pub1.getBtn_status() == 0 || 2 == pub1.getBtn_status()) {
                        setCityBtnStatus(parentCode, 2);
                        return;
                    }
                }
                setCityBtnStatus(parentCode, 1);
                return;
            }
        }
        setCityBtnStatus(parentCode, 0);
    }

    /**
     * Writes the city status into the column, its adapter and the full tree, then rolls it up to
     * the province. The province code is read from the first city, which relies on the column
     * being non-empty and holding the cities of only one province, as showCity fills it. For
     * example, cities [1,2] make the province 2, and [1,1] make it 1.
     */
    private void setCityBtnStatus(int code, int btnStatus) {
        for (int j = 0; j < templateCityList.size(); j++) {
            if (templateCityList.get(j).getCode() == code) {
                templateCityList.get(j).setBtn_status(btnStatus);
                mMapTemplateCityAdapter.setSelectedCityItem(j, btnStatus);
                break;
            }
        }

        for (int j = 0; j < templateAreaAllList.size(); j++) {
            if (templateAreaAllList.get(j).getCode() == code) {
                templateAreaAllList.get(j).setBtn_status(btnStatus);
                break;
            }
        }
        int parentCode = templateCityList.get(0).getParent_code();
        // This sets the province's status from its cities. When a city is marked, any city at 0
        // or 2 makes the province 2, and otherwise it becomes 1. When no city is
        // marked, the province becomes 0.
        for (TemplateAreaBean pub : templateCityList) {
            if (1 == pub.getBtn_status() || 2 == pub.getBtn_status()) {
                for (TemplateAreaBean temp : templateCityList) {
                    if (0 == temp.getBtn_status() || 2 == temp.getBtn_status()) {
                        setProvinceBtnStatus(parentCode, 2);
                        return;
                    }
                }
                setProvinceBtnStatus(parentCode, 1);
                return;
            }
        }
        setProvinceBtnStatus(parentCode, 0);
    }

    /**
     * Writes the province status into the column, its adapter and the full tree. The first code
     * match in each list ends that list's search.
     */
    private void setProvinceBtnStatus(int code, int btnStatus) {
        for (int i = 0; i < templateProvinceList.size(); i++) {
            if (templateProvinceList.get(i).getCode() == code) {
                templateProvinceList.get(i).setBtn_status(btnStatus);
                mMapTemplateProvinceAdapter.setSelectedProvinceItem(i, btnStatus);
                break;
            }
        }

        for (int i = 0; i < templateAreaAllList.size(); i++) {
            if (templateAreaAllList.get(i).getCode() == code) {
                templateAreaAllList.get(i).setBtn_status(btnStatus);
                return;
            }
        }
    }


    /**
     * Opening a city shows its districts, and the city's current status decides whether they are
     * overwritten.
     */
    private void onItemCityClick(int position) {
        int btnStatus = templateCityList.get(position).getBtn_status();
        showArea(position, btnStatus);
    }

    /**
     * Districts are the entries whose parent_code equals this city code. A status of 0 or 1 is
     * copied onto each of them, while 2 keeps their own statuses.
     */
    private void showArea(int position, int btnStatus) {
        int cityCode = templateCityList.get(position).getCode();
        if (null != templateAreaAllList && !templateAreaAllList.isEmpty()) {
            if (null != templateAreaList && !templateAreaList.isEmpty()) {
                templateAreaList.clear();
            }
            for (TemplateAreaBean pub : templateAreaAllList) {
                if (cityCode == pub.getParent_code()) {
                    if (btnStatus == 0) {
                        pub.setBtn_status(0);
                    } else if (1 == btnStatus) {
                        pub.setBtn_status(1);
                    }
                    templateAreaList.add(pub);
                }
            }
            Log.i("TAG", "---------templateAreaList-----size--------" + templateAreaList.size());
            // In a partly selected city, a confirmed level 2 chip copies its status onto the
            // matching district.
            if (2 == btnStatus && null != templateAreaSelectedShowList && !templateAreaSelectedShowList.isEmpty()) {
                for (TemplateAreaBean selected : templateAreaSelectedShowList) {
                    if (2 == selected.getLevel()) {
                        for (int j = 0; j < templateAreaList.size(); j++) {
                            if (templateAreaList.get(j).getCode() == selected.getCode()) {
                                templateAreaList.get(j).setBtn_status(selected.getBtn_status());
                            }
                        }
                    }
                }
            }

            // As with the cities, the district adapter is created once and then updated.
            if (null != templateAreaList && !templateAreaList.isEmpty()) {
                if (null == mMapTemplateAreaAdapter) {
                    mMapTemplateAreaAdapter = new MapTemplateAreaAdapter(requireActivity(), templateAreaList, this::onItemAreaClick);
                    areaRv.setLayoutManager(new LinearLayoutManager(requireActivity()));
                    areaRv.setAdapter(mMapTemplateAreaAdapter);
                } else {
                    mMapTemplateAreaAdapter.updateList(templateAreaList);
                }
            }
            areaRv.setVisibility(View.VISIBLE);
        }
    }


    /**
     * A city at 1 becomes 0, and any other status becomes 1. The new status is pushed down to its
     * districts through showArea, then rolled up to the province. For example, with cities [0,0],
     * selecting the first gives [1,0], so the province becomes 2.
     */
    private void onItemCitySelected(int pos) {
        int btnStatus = templateCityList.get(pos).getBtn_status();
        int parentCode = templateCityList.get(pos).getParent_code();
        if (1 == btnStatus) {
            templateCityList.get(pos).setBtn_status(0);
            mMapTemplateCityAdapter.setSelectedCityItem(pos, 0);
            showArea(pos, 0);
        } else {
            templateCityList.get(pos).setBtn_status(1);
            mMapTemplateCityAdapter.setSelectedCityItem(pos, 1);
            showArea(pos, 1);
        }
        // Unlike setCityBtnStatus, this rule checks only for a 0 city. Any marked city plus any 0 city
        // gives province 2. All cities at 1 or 2 give 1. No marked city gives 0.
        for (TemplateAreaBean pub : templateCityList) {
            if (pub.getBtn_status() == 1 || pub.getBtn_status() == 2) {
                for (TemplateAreaBean pub1 : templateCityList) {
                    if (pub1.getBtn_status() == 0) {
                        setProvinceBtnStatus(parentCode, 2);
                        return;
                    }
                }
                setProvinceBtnStatus(parentCode, 1);
                return;
            }
        }
        setProvinceBtnStatus(parentCode, 0);
    }

    /**
     * Returns the callback run after dismissal, or null if none is set.
     */
    public IOnDismissListener getiOnDismissListener() {
        return iOnDismissListener;
    }

    /**
     * Set it before the sheet is dismissed, because onDismiss reads it only at that moment.
     */
    public void setiOnDismissListener(IOnDismissListener iOnDismissListener) {
        this.iOnDismissListener = iOnDismissListener;
    }

    /**
     * Has a single method, which onDismiss calls once for each dismissal.
     */
    public interface IOnDismissListener {
        void onDismissListener();
    }

    /**
     * The contract requires this and the following callbacks, but none of them takes any action in
     * this sheet. For example, a failed brand load leaves both brand sections as the layout shows
     * them.
     */
    @Override
    public void templateBrandPOSTFailed(Throwable e) {

    }

    @Override
    public void templateAddPOST(TemplateAddReponse templateAddReponse) {

    }

    @Override
    public void templateAddPOSTFailed(Throwable e) {

    }


    @Override
    public void templateDeletePOST(TemplateDeleteReponse templateDeleteReponse) {

    }

    @Override
    public void templateDeletePOSTFailed(Throwable e) {

    }

    /**
     * A failed modify shows nothing, and the sheet stays open with the edited values so the user
     * can save again.
     */
    @Override
    public void templateModifyPOSTFailed(Throwable e) {

    }

    @Override
    public void templateQueryPOST(TemplateQueryReponse templateQueryReponse) {

    }

    @Override
    public void templateQueryPOSTFailed(Throwable e) {

    }

    @Override
    public void templateReadPOST(TemplateReadReponse templateReadReponse) {

    }

    @Override
    public void templateReadPOSTFailed(Throwable e) {

    }
}
