/*
 * Builds and submits a map filter template from a bottom sheet: a name, selected administrative
 * areas, several groups of status checkboxes, collaborative and competitor brands, and a few
 * flags. initData wires the views and asks the presenter for brands; the brand callback fills the
 * brand checkbox grids. Tapping the area field requests area data, and its callback opens a second
 * sheet where provinces, cities and districts are selected with a three-state btn_status: 0 none,
 * 1 all, 2 partial. Confirming that sheet turns the tree into a short chip list. Save reads the
 * mirrored boolean flags and selected id lists into a TemplateAddRequest and posts it; the add
 * result closes the sheet and notifies the listener.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItemV2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.adapter.MapTemplateAreaAdapter;
import com.ixrazo.xlb.adapter.MapTemplateCityAdapter;
import com.ixrazo.xlb.adapter.MapTemplateProvinceAdapter;
import com.ixrazo.xlb.bean.AreaBean;
import com.ixrazo.xlb.bean.CompetitorMarkShortDetail;
import com.ixrazo.xlb.bean.PoiLocationBean;
import com.ixrazo.xlb.bean.TemplateAddRequestDetail;
import com.ixrazo.xlb.bean.TemplateAreaBean;
import com.ixrazo.xlb.bean.TemplateBrandReponseBean;
import com.ixrazo.xlb.contract.MapTemplateContract;
import com.ixrazo.xlb.requestbody.TemplateAddRequest;
import com.ixrazo.xlb.requestbody.TemplateAreaRequest;
import com.ixrazo.xlb.requestbody.TemplateBrandRequest;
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
import com.quaderel.mvplibrary.network.errorhandler.ExceptionHandle;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view side of MapTemplateContract, so every template callback is implemented here,
 * though only the brand, add and area results are handled. Checkbox state is copied into boolean
 * fields by CheckBoxListener, and templateSave reads those fields rather than the boxes, except
 * the traffic monitoring box, which it reads directly.
 */
public class MapAddTemplateBottomSheetDialog extends MvpBottomSheetDialogFragment<MapTemplateContract.MapTemplatePresenter> implements MapTemplateContract.ITemplateView {
    /**
     * Optional; every call site checks it for null first, so the sheet also works without a
     * listener, just without the outward notifications and without the success toast.
     */
    ITemplateAddListener iTemplateAddListener;//模板添加成功或取消时的回调

    @Override
    public int getLayoutId() {//加载布局
        return R.layout.dialog_map_template_sheet;
    }

    /**
     * Outward callbacks: onDismissListener runs only when the cancel button is pressed, not on
     * other ways of closing the sheet, and onTemplateAddListenerSuccess runs after the add request
     * succeeds.
     */
    public interface ITemplateAddListener {
        void onDismissListener();

        void onTemplateAddListenerSuccess();
    }

    @Override
    protected MapTemplateContract.MapTemplatePresenter createPresent() {
        return new MapTemplateContract.MapTemplatePresenter();
    }

    /**
     * Styles the sheet once it is shown, because the design_bottom_sheet container only exists
     * inside the dialog at that point. It opens fully expanded, skips the collapsed state and
     * cannot be dragged, so the long form stays open while the user scrolls its content.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                //获取底部sheet视图
                FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                if (bottomSheet != null) {
                    bottomSheet.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.dialog_map_bottom_sheet_bg_style2));
                    // 获取bottomSheet 的 behavior
                    BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                    // 展开BottomSheet
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    // 跳过折叠状态
                    behavior.setSkipCollapsed(true);
                    // Hideable stays true while dragging is off, so the sheet can still be hidden
                    // by code or by the dialog's own cancel handling.
                    behavior.setHideable(true);
                    // 禁止拖动
                    behavior.setDraggable(false);
                }
            }
        });
        return dialog;
    }

    private DropDownEditText templateNameEt;
    private TextView areaSelectedTv;
    private AreaShowLayout areaShowLayout;

    /**
     * Sent as the acquiesce flag of the request; set only through the template default checkbox.
     */
    private boolean cbTemplateDefault;//是否为默认模板
    private CheckBox templateDefaultCB;

    /**
     * Each state flag below mirrors one checkbox and becomes one store site state string in
     * templateSave, for example stateOPENED adds "OPENED".
     */
    private boolean stateINIT;//商选状态--拟开
    private boolean statePENDING_FIRST_AUDIT;//待初评
    private boolean stateFIRST_AUDIT;//初评通过
    private boolean statePENDING_SECOND_AUDIT;//待复评
    private boolean stateSECOND_AUDIT;//复评通过
    private boolean stateSTORE_SIGNED;
    private boolean stateSTORE_DOUBLE_SIGNED;
    private boolean statePENDING_CONSTRUCTION;
    private boolean stateCONSTRUCTING;
    private boolean stateCOMPLETE_CONSTRUCT;
    private boolean stateOPENED;//开业
    private boolean stateCLOSED;//闭店
    private boolean stateTERMINATED;//终止
    private CheckBox cbINIT;
    private CheckBox cbPENDING_FIRST_AUDIT;
    private CheckBox cbFIRST_AUDIT;
    private CheckBox cbPENDING_SECOND_AUDIT;
    private CheckBox cbSECOND_AUDIT;
    private CheckBox cbSTORE_SIGNED;
    private CheckBox cbSTORE_DOUBLE_SIGNED;
    private CheckBox cbPENDING_CONSTRUCTION;//是否选中待进场
    private CheckBox cbCONSTRUCTING;//是否选中装修
    private CheckBox cbCOMPLETE_CONSTRUCT;//是否选中完成装修
    private CheckBox cbOPENED;//是否选中开业
    private CheckBox cbCLOSED;//是否选中闭店
    private CheckBox cbTERMINATED;//是否选中终止


    private boolean cbBusinessDocumentPreparation;//是否选中业务阶段-资料编制
    private boolean cbBusinessWaitAssess;//是否选中业务阶段-待初评
    private boolean cbBusinessInitialAssessPass;//是否选中业务阶段-初评通过
    /**
     * Starts true, so "SECOND_AUDIT" is sent as a business plan state unless its checkbox fires an
     * unchecked event first; the flag changes only on change events.
     */
    private boolean cbBusinessReAssessPass = true;//是否选中业务阶段-复评通过 默认选中
    private boolean cbBusinessVeto;//是否选中业务阶段-否决
    private CheckBox businessDocumentPreparationCB;
    private CheckBox businessWaitAssessCB;
    private CheckBox businessReAssessPassCB;
    private CheckBox businessVetoCB;


    private CheckBox sysRecommendCB;
    /**
     * Sent as the recommend flag of the request detail.
     */
    private boolean cbSysRecommend = false;//是否选中系统推荐

    private boolean cbStoreWaitDeliver;//是否选中门店-待交付
    private boolean cbStoreConstruction;//是否选中门店-建设中
    private boolean cbStoreWaitBusiness;//是否选中门店-待营业
    /**
     * Starts true, so "OPENED" is sent as an ERP store state unless its checkbox reports being
     * unchecked.
     */
    private boolean cbStoreInBusiness = true;//是否选中门店-营业中 默认选中
    private boolean cbStoreClosedStore;//是否选中门店-闭店
    private boolean cbStoreCancelled;//是否选中门店-取消
    private boolean cbStoreWaitCloseBusiness;//是否选中门店-待关闭
    private CheckBox storeWaitDeliverCB;
    private CheckBox storeConstructionCB;
    private CheckBox storeWaitBusinessCB;
    private CheckBox storeInBusinessCB;
    private CheckBox storeClosedStoreCB;
    private CheckBox storeCancelledCB;
    private CheckBox storeWaitCloseBusinessCB;


    private LinearLayout competitorLl;
    private LinearLayout collaborativeLl;
    private FlexBoxLayout competitorFbl;
    private FlexBoxLayout collaborativeFbl;
    /**
     * Filled by templateBrandPOST; each checkbox's tag is an index into the matching brand list,
     * used to find that brand's id.
     */
    private List<TemplateBrandReponseBean> collaborativeList = new ArrayList<>();
    private List<TemplateBrandReponseBean> competitorList = new ArrayList<>();
    private List<CompetitorMarkShortDetail> competitorDetailsAllList = new ArrayList<>();//竞品全部列表
    private List<CompetitorMarkShortDetail> competitorDetailsNewList = new ArrayList<>();//更新后的竞品全部列表
    private List<Integer> competitorIdsAllList = new ArrayList<>();//竞品id全部列表
    /**
     * Holds competitor brand ids with no duplicates; passed as is to setCompetitor_ids when
     * saving.
     */
    private List<Integer> mCompetitorSelectedList = new ArrayList<>();  // 选中的竞对列表
    /**
     * Kept in the same order as competitorIdsAllList, which templateReset relies on when it clears
     * boxes by index.
     */
    private List<CheckBox> competitorCheckBoxs = new ArrayList<>();//竞品Cb列表
    private List<CheckBox> collaborativeCheckBoxs = new ArrayList<>();//协同Cb列表
    /**
     * Holds collaborative brand ids with no duplicates; passed as is to setCollaborative_ids when
     * saving.
     */
    private List<Integer> mCollaborativeSelectedList = new ArrayList<>();  // 选中的协同列表


    private PoiLocationBean poiLocationBean;
    private PoiItemV2 selectedPoiItem;

    private boolean cbMyCreate;
    private boolean cbOtherCreate;
    private boolean cbMyFollow;
    private boolean cbOtherFollow;
    private CheckBox cb_myCreate;
    private CheckBox cb_otherCreate;
    private CheckBox cb_myFollow;
    private CheckBox cb_otherFollow;

    /**
     * Built once on first use and reused; its RecyclerViews and adapters live as long as this
     * fragment.
     */
    private BaseBottomSheetDialog selectAreasSheetDialog;//选择区域弹窗
    private RecyclerView provinceRv;
    private RecyclerView cityRv;
    private RecyclerView areaRv;
    /**
     * Only the entries worth showing as chips: fully selected provinces, plus fully selected
     * cities or districts under a partially selected parent. These are what templateSave sends as
     * areas.
     */
    private List<TemplateAreaBean> templateAreaSelectedShowList = new ArrayList<>();//已选择的区域列表(用于展示)
    /**
     * Collaborative brand ids in checkbox order; its size drives the reset loop over
     * collaborativeCheckBoxs.
     */
    private List<Integer> collaborativeIdsAllList = new ArrayList<>();//协同id全部列表
    /**
     * The flat list returned by the area request, holding all levels; level 0 is province, 1 city,
     * 2 district, linked by parent_code. Every status change is mirrored into it because
     * templateAreaSure reads only this list.
     */
    private List<TemplateAreaBean> templateAreaAllList = new ArrayList<>();//全部行政区划列表
    private List<TemplateAreaBean> templateProvinceList = new ArrayList<>();//省级行政区划列表
    private List<TemplateAreaBean> templateCityList = new ArrayList<>();//市级行政区划列表
    private List<TemplateAreaBean> templateAreaList = new ArrayList<>();//区级行政区划列表
    /**
     * Every bean confirmed with status 1 or 2, kept so that a later area request can carry those
     * statuses onto the freshly loaded beans by code.
     */
    private List<TemplateAreaBean> templateAreaSelectedAllList = new ArrayList<>();//已选择的区域列表(用于保存)
    private MapTemplateProvinceAdapter mMapTemplateProvinceAdapter;
    private MapTemplateCityAdapter mMapTemplateCityAdapter;
    private MapTemplateAreaAdapter mMapTemplateAreaAdapter;
    /**
     * Read directly with isChecked in templateSave; its change events go through CheckBoxListener
     * but no flag matches its id.
     */
    private CheckBox trafficMonitoringCB;//流量监控


    /**
     * Runs once the root view is available: looks up all views, connects the shared checkbox
     * listener, clears the brand selection lists and fires the brand request. The company id comes
     * from the shared preferences value stored under "app_companyId".
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        templateNameEt = rootView.findViewById(R.id.et_name);
        templateNameEt.setOnDropArrowClickListener(new DropDownEditText.OnDropArrowClickListener() {
            @Override
            public void onDropArrowClick() {
                // The drop arrow of the name field works as a clear button here.
                templateNameEt.setText("");
            }
        });

        areaSelectedTv = rootView.findViewById(R.id.area_selected_tv);
        areaSelectedTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The area sheet is not opened directly; it opens from the templateAreaPOST
                // callback once fresh area data arrives, so a failed request shows a toast
                // instead.
                TemplateAreaRequest templateAreaRequest = new TemplateAreaRequest();
                templateAreaRequest.setCompany_id(MySPTool.getInt(requireActivity(), "app_companyId"));
                mPresenter.templateAreaPOST(templateAreaRequest);
            }
        });

        rootView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel notifies the listener before dismissing, giving the caller a chance to
                // react to the user leaving without saving.
                if (iTemplateAddListener != null) {
                    iTemplateAddListener.onDismissListener();
                }
                dismiss();
            }
        });
        rootView.findViewById(R.id.tv_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                templateReset();
            }
        });
        rootView.findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        trafficMonitoringCB = rootView.findViewById(R.id.cb_trafficMonitoring);


        // One listener instance serves every status checkbox; it tells them apart by view id.
        CheckBoxListener checkBoxListener = new CheckBoxListener();
        templateDefaultCB.setOnCheckedChangeListener(checkBoxListener);
        cbINIT.setOnCheckedChangeListener(checkBoxListener);
        cbPENDING_FIRST_AUDIT.setOnCheckedChangeListener(checkBoxListener);
        cbFIRST_AUDIT.setOnCheckedChangeListener(checkBoxListener);
        cbPENDING_SECOND_AUDIT.setOnCheckedChangeListener(checkBoxListener);
        cbSECOND_AUDIT.setOnCheckedChangeListener(checkBoxListener);
        cbSTORE_SIGNED.setOnCheckedChangeListener(checkBoxListener);
        cbSTORE_DOUBLE_SIGNED.setOnCheckedChangeListener(checkBoxListener);
        cbPENDING_CONSTRUCTION.setOnCheckedChangeListener(checkBoxListener);
        cbCONSTRUCTING.setOnCheckedChangeListener(checkBoxListener);
        cbCOMPLETE_CONSTRUCT.setOnCheckedChangeListener(checkBoxListener);
        cbOPENED.setOnCheckedChangeListener(checkBoxListener);
        cbCLOSED.setOnCheckedChangeListener(checkBoxListener);
        cbTERMINATED.setOnCheckedChangeListener(checkBoxListener);
        businessDocumentPreparationCB.setOnCheckedChangeListener(checkBoxListener);
        businessWaitAssessCB.setOnCheckedChangeListener(checkBoxListener);
        businessReAssessPassCB.setOnCheckedChangeListener(checkBoxListener);
        businessVetoCB.setOnCheckedChangeListener(checkBoxListener);
        sysRecommendCB.setOnCheckedChangeListener(checkBoxListener);
        cb_myCreate.setOnCheckedChangeListener(checkBoxListener);
        cb_myFollow.setOnCheckedChangeListener(checkBoxListener);
        cb_otherCreate.setOnCheckedChangeListener(checkBoxListener);
        cb_otherFollow.setOnCheckedChangeListener(checkBoxListener);
        storeWaitDeliverCB.setOnCheckedChangeListener(checkBoxListener);
        storeConstructionCB.setOnCheckedChangeListener(checkBoxListener);
        storeWaitBusinessCB.setOnCheckedChangeListener(checkBoxListener);
        storeInBusinessCB.setOnCheckedChangeListener(checkBoxListener);
        storeClosedStoreCB.setOnCheckedChangeListener(checkBoxListener);
        storeCancelledCB.setOnCheckedChangeListener(checkBoxListener);
        storeWaitCloseBusinessCB.setOnCheckedChangeListener(checkBoxListener);
        trafficMonitoringCB.setOnCheckedChangeListener(checkBoxListener);


        LayoutInflater.from(requireActivity());
        // Cleared before the request so that selections and boxes from an earlier run cannot mix
        // with the ones the brand callback is about to build.
        mCompetitorSelectedList.clear();
        competitorCheckBoxs.clear();
        mCollaborativeSelectedList.clear();
        collaborativeCheckBoxs.clear();
        // Asks for both brand types in one request; the callback splits the enabled brands by
        // type.
        TemplateBrandRequest templateBrandRequest = new TemplateBrandRequest();
        templateBrandRequest.setCompany_id(MySPTool.getInt(requireActivity(), "app_companyId"));
        List<String> listNew = new ArrayList<>();
        listNew.add("COLLABORATIVE");
        listNew.add("COMPETITOR");
        templateBrandRequest.setTypes(listNew);
        templateBrandRequest.setEnable(true);
        mPresenter.templateBrandPOST(templateBrandRequest);
    }


    /**
     * Resets the area field to its empty look, showing the plain text and hiding the chip layout,
     * whatever was selected before.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        areaSelectedTv.setVisibility(View.VISIBLE);
        areaShowLayout.setVisibility(View.GONE);
    }


    /**
     * Appends brands to the two lists and builds the grids only when the response has at least one
     * brand; an empty or null response leaves both brand sections as the layout declares them.
     */
    @Override
    public void templateBrandPOST(TemplateBrandsReponse data) {
        if (data != null) {
            List<TemplateBrandReponseBean> data2 = data.data;
            if (data2 != null && !data2.isEmpty()) {
                for (TemplateBrandReponseBean templateBrandReponseBean : data2) {
                    // Only the exact type "COLLABORATIVE" goes to the collaborative list; any
                    // other type, not just "COMPETITOR", is treated as a competitor.
                    if (templateBrandReponseBean.getType().equals("COLLABORATIVE")) {
                        collaborativeList.add(templateBrandReponseBean);
                    } else {
                        competitorList.add(templateBrandReponseBean);
                    }

                }

                initCollaborativeCompetitor();
            }
        }
    }


    /**
     * Inflates one checkbox item per brand into each FlexBoxLayout with 12 units of spacing, shows
     * a section only if its list is non-empty and hides it otherwise. Each box records the brand
     * id in the matching selected list when checked and removes it when unchecked.
     */
    private void initCollaborativeCompetitor() {
        //协同
        if (collaborativeList != null && !collaborativeList.isEmpty()) {
            collaborativeFbl.setHorizontalSpace(12);
            collaborativeFbl.setVerticalSpace(12);
            for (int i = 0; i < collaborativeList.size(); i++) {
                LinearLayout brandLL = null;
                CheckBox brandcb = null;

                View view = LayoutInflater.from(requireActivity()).inflate(R.layout.item_template_brand_cb, null);
                brandLL = view.findViewById(R.id.brand_ll);
                brandcb = view.findViewById(R.id.brand_cb);
                brandcb.setText(collaborativeList.get(i).getName());
                // The tag is the brand's index, read back in the listener to look up the id, so
                // the brand list must not be reordered after the boxes are built.
                brandcb.setTag(i);

                brandcb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // For example, the box tagged 2 looks up collaborativeList.get(2).getId()
                        // and adds or removes that id.
                        int pos = (int) buttonView.getTag();
                        int id = collaborativeList.get(pos).getId();
                        if (isChecked) {
                            if (!mCollaborativeSelectedList.contains(id)) {
                                mCollaborativeSelectedList.add(id);
                            }
                        } else {

                            // Removal goes through indexOf and remove(int index) because calling
                            // remove with the primitive id would pick the index overload and
                            // remove the wrong element, or throw when id is beyond the list size.
                            int indexOf = mCollaborativeSelectedList.indexOf(id);
                            if (indexOf != -1) {
                                mCollaborativeSelectedList.remove(indexOf);
                            }

                        }
                    }
                });


                // Id list and box list grow in step, keeping index i in both pointing at the same
                // brand.
                collaborativeIdsAllList.add(collaborativeList.get(i).getId());
                collaborativeCheckBoxs.add(brandcb);
                collaborativeFbl.addView(brandLL);

            }

            // The section becomes visible only after all boxes are added.
            collaborativeLl.setVisibility(View.VISIBLE);
        } else {
            collaborativeLl.setVisibility(View.GONE);
        }


        //竞品
        if (competitorList != null && !competitorList.isEmpty()) {
            competitorFbl.setHorizontalSpace(12);
            competitorFbl.setVerticalSpace(12);
            for (int i = 0; i < competitorList.size(); i++) {
                LinearLayout brandLL = null;
                CheckBox brandcb = null;

                View view = LayoutInflater.from(requireActivity()).inflate(R.layout.item_template_brand_cb, null);
                brandLL = view.findViewById(R.id.brand_ll);
                brandcb = view.findViewById(R.id.brand_cb);
                brandcb.setText(competitorList.get(i).getName());
                brandcb.setTag(i);

                brandcb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Same tag-to-index lookup as the collaborative boxes, against
                        // competitorList.
                        int pos = (int) buttonView.getTag();
                        int id = competitorList.get(pos).getId();
                        if (isChecked) {
                            Log.i("TAG", "competitorList--isChecked---pos---getId------" + competitorList.get(pos).getId());

                            if (!mCompetitorSelectedList.contains(id)) {
                                mCompetitorSelectedList.add(id);
                            }
                        } else {
                            // Removes by position found with indexOf, for the same overload reason
                            // as the collaborative list.
                            int indexOf = mCompetitorSelectedList.indexOf(id);
                            if (indexOf != -1) {
                                mCompetitorSelectedList.remove(indexOf);
                            }

                        }
                    }
                });


                // Kept in step with competitorCheckBoxs so that templateReset can uncheck boxes by
                // the same index.
                competitorIdsAllList.add(competitorList.get(i).getId());
                competitorCheckBoxs.add(brandcb);
                competitorFbl.addView(brandLL);

            }

            competitorLl.setVisibility(View.VISIBLE);
        } else {
            competitorLl.setVisibility(View.GONE);
        }


    }


    @Override
    public void templateBrandPOSTFailed(Throwable e) {

    }

    /**
     * Success path: the listener hears about the new template first, then the sheet closes. The
     * success toast shows only when a listener is set, while dismissal happens either way.
     */
    @Override
    public void templateAddPOST(TemplateAddReponse data) {
        if (iTemplateAddListener != null) {
            iTemplateAddListener.onTemplateAddListenerSuccess();
            // Uses the context provided by the base fragment class for the toast.
            Toast.makeText(context, "添加模版成功", Toast.LENGTH_SHORT).show();

        }

        dismiss();
    }

    public ITemplateAddListener getiTemplateAddListener() {
        return iTemplateAddListener;
    }

    public void setiTemplateAddListener(ITemplateAddListener iTemplateAddListener) {
        this.iTemplateAddListener = iTemplateAddListener;
    }

    /**
     * Shows the server's message when the throwable carries a non-empty one; a null throwable gets
     * the generic failure text instead, and an empty message shows nothing.
     */
    @Override
    public void templateAddPOSTFailed(Throwable e) {
        if (e != null) {
            // Assumes the presenter hands over an ExceptionHandle.ResponseThrowable, whose msg
            // field carries the server text.
            String msg = ((ExceptionHandle.ResponseThrowable) e).msg;
            if (!TextUtils.isEmpty(msg)) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        } else {
            // Generic failure text, used only when no throwable was passed.
            Toast.makeText(context, "添加模版失败", Toast.LENGTH_SHORT).show();

        }
    }


    /**
     * Delete, query, modify and read results belong to other screens using the same contract; this
     * sheet leaves them empty.
     */
    @Override
    public void templateDeletePOST(TemplateDeleteReponse data) {

    }

    @Override
    public void templateDeletePOSTFailed(Throwable e) {

    }

    @Override
    public void templateQueryPOST(TemplateQueryReponse data) {

    }

    @Override
    public void templateQueryPOSTFailed(Throwable e) {

    }

    @Override
    public void templateModifyPOST(TemplateAddReponse data) {

    }

    @Override
    public void templateModifyPOSTFailed(Throwable e) {

    }


    /**
     * Replaces the area list with the fresh response, copies each bean's btn_status from the
     * previously confirmed selection by code, then opens the area sheet. A null response does
     * nothing; a response with null data leaves the area list null, so selectAreaDialog shows
     * nothing.
     */
    @Override
    public void templateAreaPOST(TemplateAreaReponse data) {
        if (data != null) {
            if (templateAreaAllList != null && !templateAreaAllList.isEmpty()) {
                // Clearing the old list does not affect its beans, which
                // templateAreaSelectedAllList still references, so their statuses remain available
                // for the copy below.
                templateAreaAllList.clear();
            }
            if (templateProvinceList != null && !templateProvinceList.isEmpty()) {
                templateProvinceList.clear();
            }
            // The province list was emptied just above; selectAreaDialog refills it from this new
            // list, so it must only run after this clearing step or provinces would appear twice.
            templateAreaAllList = data.data;
            if (templateAreaAllList != null) {
                for (TemplateAreaBean bean : templateAreaAllList) {
                    // Matches by code only, so a confirmed province, city or district with status
                    // 2, for example, comes back as 2 in the new data; beans not previously
                    // selected keep the status the server sent.
                    for (TemplateAreaBean selected : templateAreaSelectedAllList) {
                        if (selected.getCode() == bean.getCode()) {
                            bean.setBtn_status(selected.getBtn_status());
                            break;
                        }
                    }
                }
            }
            // Shown on every successful response, including the request made from the trailing
            // chip after a confirmed selection.
            selectAreaDialog();
        }

    }

    @Override
    public void templateAreaPOSTFailed(Throwable e) {
        Toast.makeText(context, "获取行政区域数据失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void templateReadPOST(TemplateReadReponse data) {

    }

    @Override
    public void templateReadPOSTFailed(Throwable e) {

    }

    /**
     * Maps each checkbox id to its boolean field and returns at the first match; an id with no
     * match, such as the traffic monitoring box, changes nothing. The checked and unchecked
     * branches cover the same ids.
     */
    class CheckBoxListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Also fires when templateReset calls setChecked, so reset updates the flags through
            // this path as well.
            if (isChecked) {
                if (buttonView.getId() == R.id.cb_template_default) {
                    cbTemplateDefault = true;
                    return;
                }
                if (buttonView.getId() == R.id.cbINIT) {
                    stateINIT = true;
                    return;
                }
                if (buttonView.getId() == R.id.cbPENDING_FIRST_AUDIT) {
                    statePENDING_FIRST_AUDIT = true;
                    return;
                }
                if (buttonView.getId() == R.id.cbFIRST_AUDIT) {
                    stateFIRST_AUDIT = true;
                    return;
                }
                if (buttonView.getId() == R.id.cbPENDING_SECOND_AUDIT) {
                    statePENDING_SECOND_AUDIT = true;
                    return;
                }
                if (buttonView.getId() == R.id.cbSECOND_AUDIT) {
                    stateSECOND_AUDIT = true;
                    return;
                }
                if (buttonView.getId() == R.id.cbSTORE_SIGNED) {
                    stateSTORE_SIGNED = true;
                    return;
                }
                if (buttonView.getId() == R.id.cbSTORE_DOUBLE_SIGNED) {
                    stateSTORE_DOUBLE_SIGNED = true;
                    return;
                }
                if (buttonView.getId() == R.id.cbPENDING_CONSTRUCTION) {
                    statePENDING_CONSTRUCTION = true;
                    return;
                }
                if (buttonView.getId() == R.id.cbCONSTRUCTING) {
                    stateCONSTRUCTING = true;
                    return;
                }
                if (buttonView.getId() == R.id.cbCOMPLETE_CONSTRUCT) {
                    stateCOMPLETE_CONSTRUCT = true;
                    return;
                }
                if (buttonView.getId() == R.id.cbOPENED) {
                    stateOPENED = true;
                    return;
                }
                if (buttonView.getId() == R.id.cbCLOSED) {
                    stateCLOSED = true;
                    return;
                }
                if (buttonView.getId() == R.id.cbTERMINATED) {
                    stateTERMINATED = true;
                    return;
                }
                if (buttonView.getId() == R.id.cb_document_preparation_business) {
                    cbBusinessDocumentPreparation = true;
                    return;
                }
                if (buttonView.getId() == R.id.cb_wait_assess_business) {
                    cbBusinessWaitAssess = true;
                    return;
                }
                if (buttonView.getId() == R.id.cb_re_assess_pass_business) {
                    cbBusinessReAssessPass = true;
                    return;
                }
                if (buttonView.getId() == R.id.cb_veto_business) {
                    cbBusinessVeto = true;
                    return;
                }
                if (buttonView.getId() == R.id.cb_wait_deliver) {
                    cbStoreWaitDeliver = true;
                    return;
                }
                if (buttonView.getId() == R.id.cb_construction) {
                    cbStoreConstruction = true;
                    return;
                }
                if (buttonView.getId() == R.id.cb_wait_business) {
                    cbStoreWaitBusiness = true;
                    return;
                }
                if (buttonView.getId() == R.id.cb_in_business) {
                    cbStoreInBusiness = true;
                    return;
                }
                if (buttonView.getId() == R.id.cb_closed_store) {
                    cbStoreClosedStore = true;
                    return;
                }
                if (buttonView.getId() == R.id.cb_Cancelled) {
                    cbStoreCancelled = true;
                    return;
                }
                if (buttonView.getId() == R.id.cb_wait_close_business) {
                    cbStoreWaitCloseBusiness = true;
                    return;
                }
                if (buttonView.getId() == R.id.cb_sysRecommend) {
                    cbSysRecommend = true;
                    return;
                }
                if (buttonView.getId() == R.id.cb_myCreate) {
                    cbMyCreate = true;
                    return;
                }
                if (buttonView.getId() == R.id.cb_myFollow) {
                    cbMyFollow = true;
                    return;
                }
                if (buttonView.getId() == R.id.cb_otherCreate) {
                    cbOtherCreate = true;
                    return;
                }
                if (buttonView.getId() == R.id.cb_otherFollow) {
                    cbOtherFollow = true;
                    return;
                }
            } else {
                if (buttonView.getId() == R.id.cb_template_default) {
                    cbTemplateDefault = false;
                    return;
                }
                if (buttonView.getId() == R.id.cbINIT) {
                    stateINIT = false;
                    return;
                }
                if (buttonView.getId() == R.id.cbPENDING_FIRST_AUDIT) {
                    statePENDING_FIRST_AUDIT = false;
                    return;
                }
                if (buttonView.getId() == R.id.cbFIRST_AUDIT) {
                    stateFIRST_AUDIT = false;
                    return;
                }
                if (buttonView.getId() == R.id.cbPENDING_SECOND_AUDIT) {
                    statePENDING_SECOND_AUDIT = false;
                    return;
                }
                if (buttonView.getId() == R.id.cbSECOND_AUDIT) {
                    stateSECOND_AUDIT = false;
                    return;
                }
                if (buttonView.getId() == R.id.cbSTORE_SIGNED) {
                    stateSTORE_SIGNED = false;
                    return;
                }
                if (buttonView.getId() == R.id.cbSTORE_DOUBLE_SIGNED) {
                    stateSTORE_DOUBLE_SIGNED = false;
                    return;
                }
                if (buttonView.getId() == R.id.cbPENDING_CONSTRUCTION) {
                    statePENDING_CONSTRUCTION = false;
                    return;
                }
                if (buttonView.getId() == R.id.cbCONSTRUCTING) {
                    stateCONSTRUCTING = false;
                    return;
                }
                if (buttonView.getId() == R.id.cbCOMPLETE_CONSTRUCT) {
                    stateCOMPLETE_CONSTRUCT = false;
                    return;
                }
                if (buttonView.getId() == R.id.cbOPENED) {
                    stateOPENED = false;
                    return;
                }
                if (buttonView.getId() == R.id.cbCLOSED) {
                    stateCLOSED = false;
                    return;
                }
                if (buttonView.getId() == R.id.cbTERMINATED) {
                    stateTERMINATED = false;
                    return;
                }

                if (buttonView.getId() == R.id.cb_document_preparation_business) {
                    cbBusinessDocumentPreparation = false;
                    return;
                }
                if (buttonView.getId() == R.id.cb_wait_assess_business) {
                    cbBusinessWaitAssess = false;
                    return;
                }
                if (buttonView.getId() == R.id.cb_re_assess_pass_business) {
                    cbBusinessReAssessPass = false;
                    return;
                }
                if (buttonView.getId() == R.id.cb_veto_business) {
                    cbBusinessVeto = false;
                    return;
                }
                if (buttonView.getId() == R.id.cb_wait_deliver) {
                    cbStoreWaitDeliver = false;
                    return;
                }
                if (buttonView.getId() == R.id.cb_construction) {
                    cbStoreConstruction = false;
                    return;
                }
                if (buttonView.getId() == R.id.cb_wait_business) {
                    cbStoreWaitBusiness = false;
                    return;
                }
                if (buttonView.getId() == R.id.cb_in_business) {
                    cbStoreInBusiness = false;
                    return;
                }
                if (buttonView.getId() == R.id.cb_closed_store) {
                    cbStoreClosedStore = false;
                    return;
                }
                if (buttonView.getId() == R.id.cb_Cancelled) {
                    cbStoreCancelled = false;
                    return;
                }
                if (buttonView.getId() == R.id.cb_wait_close_business) {
                    cbStoreWaitCloseBusiness = false;
                    return;
                }
                if (buttonView.getId() == R.id.cb_sysRecommend) {
                    cbSysRecommend = false;
                    return;
                }
                if (buttonView.getId() == R.id.cb_myCreate) {
                    cbMyCreate = false;
                    return;
                }
                if (buttonView.getId() == R.id.cb_myFollow) {
                    cbMyFollow = false;
                    return;
                }
                if (buttonView.getId() == R.id.cb_otherCreate) {
                    cbOtherCreate = false;
                    return;
                }
                if (buttonView.getId() == R.id.cb_otherFollow) {
                    cbOtherFollow = false;
                }

            }

        }

    }


    /**
     * Restores defaults through setChecked so that the shared listener updates the flags: only
     * FIRST_AUDIT, the re-assess pass business state and the in-business store state end up
     * checked. Brand boxes are all unchecked, which removes their ids through the brand listeners.
     * Areas, the template name, the default box and traffic monitoring are left untouched.
     */
    private void templateReset() {

        cbINIT.setChecked(false);
        cbPENDING_FIRST_AUDIT.setChecked(false);
        // The one store site state that reset turns on; stateFIRST_AUDIT becomes true through the
        // listener.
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


        // Iterates over the id list's size but unchecks from the box list, relying on the two
        // being filled in step.
        if (competitorIdsAllList != null && !competitorIdsAllList.isEmpty()) {//竞品
            for (int i = 0; i < competitorIdsAllList.size(); i++) {
                competitorCheckBoxs.get(i).setChecked(false);
            }
        }
        if (collaborativeIdsAllList != null && !collaborativeIdsAllList.isEmpty()) {//协同
            for (int i = 0; i < collaborativeIdsAllList.size(); i++) {
                collaborativeCheckBoxs.get(i).setChecked(false);
            }
        }
    }

    /**
     * Validates the name, then builds the request from the flags and lists: areas from the shown
     * chips, three status groups as string lists, brand id lists, the recommend and traffic flags,
     * and the user search types. The fixed type is "FLAG". Each status list keeps the order of its
     * if blocks, not the order of clicks.
     */
    private void templateSave() {

        String name = templateNameEt.getText().toString().trim();
        // An empty or whitespace-only name stops the save with a toast before any request is
        // built.
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(context, "请输入模版名称", Toast.LENGTH_SHORT).show();
            return;
        }
        TemplateAddRequest addRequest = new TemplateAddRequest();
        // The flag field is used, so this reflects the last change event of the default checkbox.
        addRequest.setAcquiesce(cbTemplateDefault);
        addRequest.setName(name);
        addRequest.setType("FLAG");
        TemplateAddRequestDetail requestDetail = new TemplateAddRequestDetail();
        List<AreaBean> areaBeanList = new ArrayList<>();
        // Only chip entries are sent, so a fully selected province goes out as one code and name
        // rather than as its cities; with no areas chosen, an empty list is sent.
        if (templateAreaSelectedShowList != null && !templateAreaSelectedShowList.isEmpty()) {
            for (TemplateAreaBean templateAreaBean : templateAreaSelectedShowList) {
                AreaBean areaBean = new AreaBean();
                areaBean.setArea_code(templateAreaBean.getCode());
                areaBean.setArea_name(templateAreaBean.getName());
                areaBeanList.add(areaBean);
            }
        }
        requestDetail.setAreas(areaBeanList);
        // Example: with only cbFIRST_AUDIT and cbOPENED checked, the list is ["FIRST_AUDIT",
        // "OPENED"].
        List<String> stateList = new ArrayList<>();//商选状态
        if (stateINIT) {
            stateList.add("INIT");//拟开
        }
        if (statePENDING_FIRST_AUDIT) {
            stateList.add("PENDING_FIRST_AUDIT");//待初评
        }
        if (stateFIRST_AUDIT) {
            stateList.add("FIRST_AUDIT");//初评通过
        }
        if (statePENDING_SECOND_AUDIT) {
            stateList.add("PENDING_SECOND_AUDIT");//待复评
        }
        if (stateSECOND_AUDIT) {
            stateList.add("SECOND_AUDIT");//复评通过
        }
        if (stateSTORE_SIGNED) {
            stateList.add("STORE_SIGNED");
        }
        if (stateSTORE_DOUBLE_SIGNED) {
            stateList.add("STORE_DOUBLE_SIGNED");
        }
        if (statePENDING_CONSTRUCTION) {
            stateList.add("PENDING_CONSTRUCTION");
        }
        if (stateCONSTRUCTING) {
            stateList.add("CONSTRUCTING");
        }
        if (stateCOMPLETE_CONSTRUCT) {
            stateList.add("COMPLETE_CONSTRUCT");
        }
        if (stateOPENED) {
            stateList.add("OPENED");//开业
        }
        if (stateCLOSED) {
            stateList.add("CLOSED");//闭店
        }
        if (stateTERMINATED) {
            stateList.add("TERMINATED");//终止
        }
        requestDetail.setStore_site_states(stateList);


        // The business plan strings differ from the site state strings for similar labels; for
        // example the waiting-assessment box sends "INIT" here, not "PENDING_FIRST_AUDIT".
        List<String> businessList = new ArrayList<>();
        if (cbBusinessDocumentPreparation) {
            businessList.add("INIT_PRE");//资料编制
        }
        if (cbBusinessWaitAssess) {
            businessList.add("INIT");//待初评
        }
        if (cbBusinessInitialAssessPass) {
            businessList.add("FIRST_AUDIT");//初评通过
        }
        if (cbBusinessReAssessPass) {
            businessList.add("SECOND_AUDIT");//复评通过
        }
        if (cbBusinessVeto) {
            businessList.add("REJECT");//否决
        }
        requestDetail.setBusiness_plan_states(businessList);


        List<String> storeList = new ArrayList<>();
        if (cbStoreWaitDeliver) {
            storeList.add("TO_BE_DELIVERED");//待交付
        }
        if (cbStoreConstruction) {
            storeList.add("BUILDING");//建设中
        }
        if (cbStoreWaitBusiness) {
            storeList.add("TO_BE_OPENED");//待营业
        }
        if (cbStoreInBusiness) {
            storeList.add("OPENED");//营业中
        }
        if (cbStoreClosedStore) {
            storeList.add("CLOSED");//闭店
        }
        if (cbStoreCancelled) {
            storeList.add("CANCELLED");//取消
        }
        if (cbStoreWaitCloseBusiness) {
            storeList.add("TO_BE_CLOSED");//待关闭
        }
        requestDetail.setErp_store_states(storeList);

        // The live selection lists themselves are handed to the request, not copies.
        requestDetail.setCompetitor_ids(mCompetitorSelectedList);
        requestDetail.setCollaborative_ids(mCollaborativeSelectedList);
        requestDetail.setRecommend(cbSysRecommend);


        // Both branches set a value, so the request always carries an explicit true or false.
        if (trafficMonitoringCB.isChecked()) {
            requestDetail.setTraffic_monitoring(true);
        }else {
            requestDetail.setTraffic_monitoring(false);
        }
        // Example: checking my create and other follow gives ["CREATE", "SUBORDINATE_FOLLOW"].
        List<String> tabList = new ArrayList<>();
        if (cbMyCreate) {
            tabList.add("CREATE");//我的创建
        }
        if (cbMyFollow) {
            tabList.add("FOLLOW");//我的跟进
        }
        if (cbOtherCreate) {
            tabList.add("SUBORDINATE_CREATE");//他人创建
        }
        if (cbOtherFollow) {
            tabList.add("SUBORDINATE_FOLLOW");//他人跟进
        }
        requestDetail.setUser_search_types(tabList);
        addRequest.setDetail(requestDetail);
        mPresenter.templateAddPOST(addRequest);


    }


    /**
     * Builds the area sheet on first use, then on every call refills the province list from
     * level-0 beans with a non-empty name, points the province adapter at it and shows the sheet
     * with the city and district columns hidden. If the area list is null or empty, the sheet is
     * not shown.
     */
    private void selectAreaDialog() {
        // Buttons and RecyclerViews are bound only once; later calls reuse the same dialog, so
        // listeners are not stacked.
        if (selectAreasSheetDialog == null) {
            //创建dialog，设置主题为自己定义的
            selectAreasSheetDialog = new BaseBottomSheetDialog(requireActivity(), R.style.TemplateBottomSheetDialog);
            //加载布局文件
            View view = getLayoutInflater().inflate(R.layout.dialog_map_template_area, null);
            //绑定布局
            selectAreasSheetDialog.setContentView(view);

            view.findViewById(R.id.cancel_iv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectAreasSheetDialog.dismiss();
                }
            });

            view.findViewById(R.id.tv_area_reset).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    templateAreaReset();
                }
            });
            view.findViewById(R.id.tv_area_sure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    templateAreaSure();
                }
            });


            provinceRv = view.findViewById(R.id.province_rv);
            cityRv = view.findViewById(R.id.city_rv);
            areaRv = view.findViewById(R.id.area_rv);


        }

        // Relies on templateAreaPOST having cleared templateProvinceList just before this method
        // runs.
        if (templateAreaAllList != null && !templateAreaAllList.isEmpty()) {
            for (TemplateAreaBean provinceBean : templateAreaAllList) {
                // Provinces with an empty name are left out of the column, and templateAreaSure
                // can then only reach them through the flat list.
                if (provinceBean.getLevel() == 0 && !TextUtils.isEmpty(provinceBean.getName())) {
                    templateProvinceList.add(provinceBean);
                }
            }
            // The province adapter gets two callbacks: onItemClick opens a province's cities, and
            // onItemSelected toggles its selection and pushes that to the cities.
            if (mMapTemplateProvinceAdapter == null) {
                mMapTemplateProvinceAdapter = new MapTemplateProvinceAdapter(requireActivity(), templateProvinceList, this::onItemClick, this::onItemSelected);
                provinceRv.setLayoutManager(new LinearLayoutManager(requireActivity()));
                provinceRv.setAdapter(mMapTemplateProvinceAdapter);
            } else {
                mMapTemplateProvinceAdapter.updateList(templateProvinceList);
            }

            // INVISIBLE keeps the columns' space, so the province column does not change width
            // when a city list appears later.
            cityRv.setVisibility(View.INVISIBLE);
            areaRv.setVisibility(View.INVISIBLE);
            selectAreasSheetDialog.show();
        }
    }

    /**
     * Commits the tree to the selection: collects every bean with status 1 or 2, derives the short
     * chip list from it, redraws the chips with a trailing "选择" chip that reopens the sheet, and
     * closes the sheet. Statuses still in the beans are what the next area request copies back.
     */
    private void templateAreaSure() {
        // Both lists are emptied first so that confirming twice never duplicates entries.
        if (templateAreaSelectedAllList != null && !templateAreaSelectedAllList.isEmpty()) {
            templateAreaSelectedAllList.clear();
        }
        if (templateAreaSelectedShowList != null && !templateAreaSelectedShowList.isEmpty()) {
            templateAreaSelectedShowList.clear();
        }
        // Only the flat list is scanned, so cities and districts that were never opened in the
        // sheet count only if their status was set on the bean directly.
        if (templateAreaAllList != null && !templateAreaAllList.isEmpty()) {
            for (TemplateAreaBean templateAreaBean : templateAreaAllList) {
                if (1 == templateAreaBean.getBtn_status() || 2 == templateAreaBean.getBtn_status()) {
                    templateAreaSelectedAllList.add(templateAreaBean);
                }
            }

            Log.i("TAG", "---------templateAreaSelectedAllList-----size--------" + templateAreaSelectedAllList.size());
            //全选的省直接展示；全选的市、区只在其上级为部分选中时展示
            for (TemplateAreaBean bean : templateAreaSelectedAllList) {
                // Example: province P at 2 holding city A at 1 and city B at 2 with district D at
                // 1; the chips are A and D. A province at 1 appears alone, since its cities have a
                // parent at 1, not 2.
                if (1 == bean.getBtn_status()) {
                    if (bean.getLevel() == 0) {
                        templateAreaSelectedShowList.add(bean);
                    } else if (1 == bean.getLevel()) {
                        // Searches the collected beans for the parent; a parent at 1 or 0 means
                        // this city is not shown on its own.
                        int parentCode = bean.getParent_code();
                        for (int i = 0; i < templateAreaSelectedAllList.size(); i++) {
                            if (templateAreaSelectedAllList.get(i).getCode() == parentCode && 2 == templateAreaSelectedAllList.get(i).getBtn_status()) {
                                templateAreaSelectedShowList.add(bean);
                            }

                        }
                    } else if (2 == bean.getLevel()) {
                        int parentCode = bean.getParent_code();
                        for (int i = 0; i < templateAreaSelectedAllList.size(); i++) {
                            if (templateAreaSelectedAllList.get(i).getCode() == parentCode && 2 == templateAreaSelectedAllList.get(i).getBtn_status()) {
                                templateAreaSelectedShowList.add(bean);
                            }
                        }
                    }
                }

            }
            Log.i("TAG", "---------templateAreaSelectedShowList-----size--------" + templateAreaSelectedShowList.size());

        }
        Log.i("TAG", "---------templateAreaSelectedShowList-----ChildCount--------" + areaShowLayout.getChildCount());
        // Old chips are removed before the new ones are added, so the layout always matches the
        // current list.
        if (areaShowLayout.getChildCount() > 0) {
            areaShowLayout.removeAllViews();
        }

        // The chip text uses color resources through the older getColor(int) call of Resources.
        if (templateAreaSelectedShowList != null && !templateAreaSelectedShowList.isEmpty()) {
            for (int i = 0; i < templateAreaSelectedShowList.size(); i++) {
                TextView selectedTv = new TextView(requireActivity());
                selectedTv.setTextSize(14);
                selectedTv.setTextColor(getResources().getColor(R.color.color_map_blue_text));
                selectedTv.setText(templateAreaSelectedShowList.get(i).getName());
                selectedTv.setBackgroundResource(R.drawable.cb_map_template_selected_bg);
                areaShowLayout.addView(selectedTv);

            }
            // The trailing chip is added after all area chips so it always sits last; it exists
            // only when at least one area is shown.
            TextView normalTv = new TextView(requireActivity());
            normalTv.setTextSize(14);
            normalTv.setTextColor(getResources().getColor(R.color.color_map_template_cb_text_normal));
            normalTv.setText("选择");
            normalTv.setBackgroundResource(R.drawable.cb_map_template_normal_bg);
            areaShowLayout.addView(normalTv);

            // Requests fresh area data just like the plain area field, so reopening always goes
            // through templateAreaPOST and its status copy.
            normalTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TemplateAreaRequest templateAreaRequest = new TemplateAreaRequest();
                    templateAreaRequest.setCompany_id(MySPTool.getInt(requireActivity(), "app_companyId"));
                    mPresenter.templateAreaPOST(templateAreaRequest);
                }
            });

            // With chips present, the plain field is hidden; with none, the else branch restores
            // it, matching what onDismiss does.
            areaSelectedTv.setVisibility(View.GONE);
            areaShowLayout.setVisibility(View.VISIBLE);
        } else {
            areaSelectedTv.setVisibility(View.VISIBLE);
            areaShowLayout.setVisibility(View.GONE);
        }
        // Dismissal happens in every case, including an empty selection.
        selectAreasSheetDialog.dismiss();
    }

    /**
     * Clears statuses only in the sheet's data; the confirmed lists and chips stay as they were
     * until the user confirms again. Nothing happens when the area list is empty.
     */
    private void templateAreaReset() {
        if (templateAreaAllList != null && !templateAreaAllList.isEmpty()) {//重置对应值：btnStatus对应的值，都设置为0。
            for (TemplateAreaBean templateAreaBean : templateAreaAllList) {
                templateAreaBean.setBtn_status(0);
            }

            mMapTemplateProvinceAdapter.setSelectedProvinceItem(-1, 0);
            cityRv.setVisibility(View.INVISIBLE);//市的recyclerview隐藏
            areaRv.setVisibility(View.INVISIBLE);//区的recyclerview隐藏
        }
    }

    /**
     * Opening a province passes its current status down: at 0 or 1 every city is forced to match,
     * at 2 the cities keep their own statuses.
     */
    private void onItemClick(int i) {//点击省级条目，显示其下的市级行政区划。
        int btnStatus00 = templateProvinceList.get(i).getBtn_status();

        showCity(i, btnStatus00);
    }

    /**
     * Toggles a province: 1 becomes 0, while 0 or 2 becomes 1, so tapping a partly selected
     * province selects all of it. showCity then forces all of its cities to the new value.
     */
    private void onItemSelected(int i) {//切换省级条目的选中状态，并同步其下的市级。
        int btnStatus00 = templateProvinceList.get(i).getBtn_status();
        // The province bean is shared with templateAreaAllList, so this status change is already
        // present in the flat list.
        if (1 == btnStatus00) {

            templateProvinceList.get(i).setBtn_status(0);
            mMapTemplateProvinceAdapter.setSelectedProvinceItem(i, 0);

            //更新此省下全部市的btnState为0
            showCity(i, 0);
        } else {

            templateProvinceList.get(i).setBtn_status(1);
            mMapTemplateProvinceAdapter.setSelectedProvinceItem(i, 1);

            //更新此省下全部市的btnState为1
            showCity(i, 1);
        }

    }

    /**
     * Rebuilds the city column for province i: collects level-1 children by parent_code, forces
     * them to btnStatus when it is 0 or 1, then overlays states taken from the confirmed chip
     * list, and binds or refreshes the city adapter. The district column is hidden, since no city
     * is open yet.
     */
    private void showCity(int i, int btnStatus) {//显示出市级行政区划：根据省级下标i获取code，从templateAreaAllList中取出parent_code相同的条目，赋给templateCityList

        // Children are matched on this code, so only direct children, the cities, are picked up.
        int code0 = templateProvinceList.get(i).getCode();

        if (templateAreaAllList != null && !templateAreaAllList.isEmpty()) {
            if (templateCityList != null && !templateCityList.isEmpty()) {
                templateCityList.clear();
            }

            // Beans are shared with templateAreaAllList, so forcing a status here also updates the
            // flat list that templateAreaSure reads.
            for (TemplateAreaBean templateAreaBean1 : templateAreaAllList) {
                if (code0 == templateAreaBean1.getParent_code()) {
                    // A btnStatus of 2 leaves each city's own status unchanged.
                    if (btnStatus == 0) {
                        templateAreaBean1.setBtn_status(0);
                    } else if (1 == btnStatus) {
                        templateAreaBean1.setBtn_status(1);
                    }
                    templateCityList.add(templateAreaBean1);
                }
            }
            Log.i("TAG", "---------templateCityList-----size--------" + templateCityList.size());

            // The overlay runs after forcing, so a city confirmed as a chip gets back its
            // confirmed status even right after its province was toggled.
            if (templateAreaSelectedShowList != null && !templateAreaSelectedShowList.isEmpty()) {
                Log.i("TAG", "---------templateAreaSelectedShowList-----size--------" + templateAreaSelectedShowList.size());
                for (TemplateAreaBean bean : templateAreaSelectedShowList) {
                    Log.i("TAG", "---------templateAreaSelectedShowList-----item---btnStatus-----" + bean.getBtn_status());
                    // A confirmed city chip restores that city's status directly.
                    if (1 == bean.getLevel()) {//对应级别为市级时，修改相应整体状态。
                        for (int i1 = 0; i1 < templateCityList.size(); i1++) {
                            if (templateCityList.get(i1).getCode() == bean.getCode()) {
                                templateCityList.get(i1).setBtn_status(bean.getBtn_status());
                                break;
                            }
                        }
                    } else if (2 == bean.getLevel()) {//区级状态所属市级变2。
                        // A confirmed district chip means its city was partly selected, so that
                        // city is shown as 2.
                        int pcode = bean.getParent_code();
                        for (int i2 = 0; i2 < templateCityList.size(); i2++) {
                            if (templateCityList.get(i2).getCode() == pcode) {
                                templateCityList.get(i2).setBtn_status(2);
                                break;
                            }
                        }
                    }
                }

            }
            // With no cities the adapter keeps its earlier list, though the column is still made
            // visible below.
            if (templateCityList != null && !templateCityList.isEmpty()) {
                if (mMapTemplateCityAdapter == null) {
                    mMapTemplateCityAdapter = new MapTemplateCityAdapter(requireActivity(), templateCityList, this::onItemCityClick, this::onItemCitySelected);
                    cityRv.setLayoutManager(new LinearLayoutManager(requireActivity()));
                    cityRv.setAdapter(mMapTemplateCityAdapter);
                } else {
                    mMapTemplateCityAdapter.updateList(templateCityList);
                }
            }
            cityRv.setVisibility(View.VISIBLE);//市的recyclerview显示
            areaRv.setVisibility(View.INVISIBLE);//区的recyclerview隐藏
        }
    }


    /**
     * Toggles a district (0 to 1, otherwise to 0), mirrors it into the flat list by code, then
     * derives its city's status from all visible districts. Example: three districts with two at 1
     * make the city 2, all three at 1 make it 1, none at 1 make it 0.
     */
    private void onItemAreaClick(int i) {//区级条目点击，切换选中状态并更新市级、省级状态。
        int code = templateAreaList.get(i).getCode();
        int btnStatus = templateAreaList.get(i).getBtn_status();
        int parentcode = templateAreaList.get(i).getParent_code();
        // A district at 2 is treated like 1 here and becomes 0.
        if (btnStatus == 0) {
            templateAreaList.get(i).setBtn_status(1);

            //更新templateAreaAllList状态
            int j = 0;
            // The flat list is searched by code, so the first bean with that code receives the new
            // status.
            while (j < templateAreaAllList.size()) {
                if (templateAreaAllList.get(j).getCode() == code) {
                    templateAreaAllList.get(j).setBtn_status(1);
                    break;
                }
                j++;
            }

        } else {
            templateAreaList.get(i).setBtn_status(0);
            //更新templateAreaAllList状态
            int m = 0;
            while (m < templateAreaAllList.size()) {
                if (templateAreaAllList.get(m).getCode() == code) {
                    templateAreaAllList.get(m).setBtn_status(0);
                    break;
                }
                m++;
            }
        }

        // The adapter is refreshed before the parent update, so the tapped row already shows its
        // new state when the city and province are recalculated.
        mMapTemplateAreaAdapter.updateList(templateAreaList);


        //根据区级状态更新所属市级状态
        for (TemplateAreaBean bean : templateAreaList) {
            // The first district at 1 decides: if any district is at 0 or 2 the city is partial,
            // otherwise every district is at 1 and the city is fully selected.
            if (bean.getBtn_status() == 1) {
                for (TemplateAreaBean bean1 : templateAreaList) {
                    if (bean1.getBtn_status() == 0 || 2 == bean1.getBtn_status()) {
                        setCityBtnStatus(parentcode, 2);//设置市的状态为部分选中状态
                        return;
                    }
                }
                setCityBtnStatus(parentcode, 1);//设置市的状态为全选状态
                return;
            }
        }
        setCityBtnStatus(parentcode, 0);//设置市的状态为全不选状态
    }

    /**
     * Sets one city's status in the city column, its adapter and the flat list, then recomputes
     * the province the same way districts fed the city. The province code is read from the first
     * city in the column, so the column must hold at least one city, which is true whenever a
     * district under it was tapped.
     */
    private void setCityBtnStatus(int parentcode, int btnStatus) {
        //更新templateCityList状态
        int i = 0;
        while (i < templateCityList.size()) {
            if (templateCityList.get(i).getCode() == parentcode) {
                templateCityList.get(i).setBtn_status(btnStatus);
                mMapTemplateCityAdapter.setSelectedCityItem(i, btnStatus);
                break;
            }
            i++;
        }
        //更新templateAreaAllList状态
        int j = 0;
        while (j < templateAreaAllList.size()) {
            if (templateAreaAllList.get(j).getCode() == parentcode) {
                templateAreaAllList.get(j).setBtn_status(btnStatus);
                break;
            }
            j++;
        }
        //设置对应province状态
        int k = templateCityList.get(0).getParent_code();
        // Any city at 1 or 2 with any city at 0 or 2 gives a partial province; cities all at 1
        // give 1; none at 1 or 2 gives 0. Example: cities at 1, 1, 0 give 2.
        for (TemplateAreaBean bean1 : templateCityList) {
            if (1 == bean1.getBtn_status() || 2 == bean1.getBtn_status()) {
                for (TemplateAreaBean bean2 : templateCityList) {
                    if (0 == bean2.getBtn_status() || 2 == bean2.getBtn_status()) {
                        setProvinceBtnStatus(k, 2);
                        return;
                    }
                }
                setProvinceBtnStatus(k, 1);
                return;
            }
        }
        setProvinceBtnStatus(k, 0);
    }

    /**
     * Writes a province status to the province column, its adapter and the flat list. A code not
     * found in the province column only updates the flat list.
     */
    private void setProvinceBtnStatus(int k, int btnStatus) {
        //更新provinceList状态
        int i = 0;
        while (i < templateProvinceList.size()) {
            if (templateProvinceList.get(i).getCode() == k) {
                templateProvinceList.get(i).setBtn_status(btnStatus);
                mMapTemplateProvinceAdapter.setSelectedProvinceItem(i, btnStatus);
                break;
            }
            i++;
        }

        //更新templateAreaAllList状态
        int j = 0;
        while (j < templateAreaAllList.size()) {
            if (templateAreaAllList.get(j).getCode() == k) {
                templateAreaAllList.get(j).setBtn_status(btnStatus);
                break;
            }
            j++;
        }
    }


    /**
     * Opening a city passes its status down, so a city at 0 or 1 forces its districts to match and
     * a city at 2 keeps their statuses.
     */
    private void onItemCityClick(int i) {//显示出区级行政区划。
        int btnStatus0 = templateCityList.get(i).getBtn_status();
        showArea(i, btnStatus0);


    }

    /**
     * Rebuilds the district column for city i from level-2 children by parent_code, forces them
     * when btnStatus is 0 or 1, restores confirmed district chips on top, then binds or refreshes
     * the district adapter and shows the column.
     */
    private void showArea(int i, int btnStatus) {//显示出区级行政区划：根据市级下标i获取code，从templateAreaAllList中取出parent_code相同的条目，赋给templateAreaList。
        int code0 = templateCityList.get(i).getCode();

        if (templateAreaAllList != null && !templateAreaAllList.isEmpty()) {
            if (templateAreaList != null && !templateAreaList.isEmpty()) {
                templateAreaList.clear();
            }

            // The district beans are shared with the flat list, so forcing their status here is
            // what templateAreaSure later sees.
            for (TemplateAreaBean templateAreaBean1 : templateAreaAllList) {
                if (code0 == templateAreaBean1.getParent_code()) {
                    if (btnStatus == 0) {
                        templateAreaBean1.setBtn_status(0);
                    } else if (1 == btnStatus) {
                        templateAreaBean1.setBtn_status(1);
                    }
                    templateAreaList.add(templateAreaBean1);
                }
            }
            Log.i("TAG", "---------templateAreaList-----size--------" + templateAreaList.size());

            if (templateAreaSelectedShowList != null && !templateAreaSelectedShowList.isEmpty()) {
                for (TemplateAreaBean bean : templateAreaSelectedShowList) {
                    // Only district chips are restored here; unlike showCity, no loop break is
                    // used, so every match with that code is updated.
                    if (2 == bean.getLevel()) {
                        for (int i1 = 0; i1 < templateAreaList.size(); i1++) {
                            if (templateAreaList.get(i1).getCode() == bean.getCode()) {
                                templateAreaList.get(i1).setBtn_status(bean.getBtn_status());
                            }
                        }
                    }
                }

            }
            // The district adapter takes only a click callback; tapping a district both toggles it
            // and updates its parents through onItemAreaClick.
            if (templateAreaList != null && !templateAreaList.isEmpty()) {
                if (mMapTemplateAreaAdapter == null) {
                    mMapTemplateAreaAdapter = new MapTemplateAreaAdapter(requireActivity(), templateAreaList, this::onItemAreaClick);
                    areaRv.setLayoutManager(new LinearLayoutManager(requireActivity()));
                    areaRv.setAdapter(mMapTemplateAreaAdapter);
                } else {
                    mMapTemplateAreaAdapter.updateList(templateAreaList);
                }
            }
            areaRv.setVisibility(View.VISIBLE);//区的recyclerview显示

        }
    }

    /**
     * Toggles a city (1 to 0, otherwise to 1), forces its districts to match through showArea,
     * which also opens the district column, then recomputes the province from all cities in the
     * column using the same any, all or none rule as setCityBtnStatus.
     */
    private void onItemCitySelected(int i) {//切换市级条目的选中状态，并同步其下的区级及所属省级状态。
        int btnStatus0 = templateCityList.get(i).getBtn_status();
        int parentcode = templateCityList.get(i).getParent_code();

        // The city bean is shared with the flat list, so the toggled status is already stored
        // there.
        if (1 == btnStatus0) {

            templateCityList.get(i).setBtn_status(0);
            mMapTemplateCityAdapter.setSelectedCityItem(i, 0);

            //更新此市下全部区的btnState为0
            showArea(i, 0);
        } else {

            templateCityList.get(i).setBtn_status(1);
            mMapTemplateCityAdapter.setSelectedCityItem(i, 1);

            //更新此市下全部区的btnState为1
            showArea(i, 1);
        }

        //根据市级状态更新所属省级状态
        for (TemplateAreaBean bean : templateCityList) {
            // Example: toggling the last unselected city of a province with three cities leaves
            // all three at 1, so the province is set to 1; toggling one back off gives 2.
            if (bean.getBtn_status() == 1 || bean.getBtn_status() == 2) {
                for (TemplateAreaBean bean1 : templateCityList) {
                    if (bean1.getBtn_status() == 0 || bean1.getBtn_status() == 2) {
                        setProvinceBtnStatus(parentcode, 2);
                        return;
                    }

                }
                setProvinceBtnStatus(parentcode, 1);
                return;
            }
        }
        setProvinceBtnStatus(parentcode, 0);
    }
}
