/*
 * Runs the screen that lists filter templates of type FLAG and lets the user add, edit or delete
 * them, including a three-level area picker. initData and initList send the template query and the
 * brand query to the presenter, which answers through the ITemplateView callbacks below. The edit
 * path runs from the modify click to templateReadPOST, then templateReadPOST, then
 * showTemplateDialog; templateSave then posts an add or a modify. The area picker goes from the
 * area request to templateAreaPOST, then selectAreaDialog, the row handlers and templateAreaSure,
 * all sharing btn_status on the TemplateAreaBean objects in templateAreaAllList. Brand results
 * must arrive before the template sheet is first built, because brand checkboxes are made only on
 * that first build.
 */
package com.ixrazo.xlb.map;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrazo.xlb.R;
import com.ixrazo.xlb.adapter.MapTemplateAreaAdapter;
import com.ixrazo.xlb.adapter.MapTemplateCityAdapter;
import com.ixrazo.xlb.adapter.MapTemplateProvinceAdapter;
import com.ixrazo.xlb.adapter.TemplateAdapter;
import com.ixrazo.xlb.bean.AreaBean;
import com.ixrazo.xlb.bean.StorePlanShortDetail;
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
import com.ixrazo.xlb.requestbody.TemplateDeleteRequest;
import com.ixrazo.xlb.requestbody.TemplateModifyRequest;
import com.ixrazo.xlb.requestbody.TemplateQueryRequest;
import com.ixrazo.xlb.requestbody.TemplateReadRequest;
import com.ixrazo.xlb.responsebody.TemplateAddReponse;
import com.ixrazo.xlb.responsebody.TemplateAreaReponse;
import com.ixrazo.xlb.responsebody.TemplateBrandsReponse;
import com.ixrazo.xlb.responsebody.TemplateDeleteReponse;
import com.ixrazo.xlb.responsebody.TemplateQueryReponse;
import com.ixrazo.xlb.responsebody.TemplateReadReponse;
import com.ixrazo.xlb.utils.BaseBottomSheetDialog;
import com.ixrazo.xlb.utils.MySPTool;
import com.ixrazo.xlb.widget.AreaShowLayout;
import com.ixrazo.xlb.widget.DialogTemplateView;
import com.ixrazo.xlb.widget.DropDownEditText;
import com.ixrazo.xlb.widget.FlexBoxLayout;
import com.quaderel.mvplibrary.mvp.MvpActivity;
import com.quaderel.mvplibrary.network.errorhandler.ExceptionHandle;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MapTemPlateActivity extends MvpActivity<MapTemplateContract.MapTemplatePresenter> implements MapTemplateContract.ITemplateView,View.OnClickListener {

    /**
     * Adapter over mList; its child-click callback sends a "delete" or "modify" flag with the
     * clicked row.
     */
    private TemplateAdapter mAdapter;

    /**
     * Backing list of the template list. Each query response clears it and refills it in place, so
     * the adapter keeps the same list object.
     */
    private final List<TemplateQueryReponseBean> mList = new ArrayList<>();


    /**
     * The presenter built here becomes mPresenter. Every request below returns through one of this
     * view's *POST or *POSTFailed callbacks.
     */
    @Override
    protected MapTemplateContract.MapTemplatePresenter createPresenter() {
        return new MapTemplateContract.MapTemplatePresenter();
    }

    /**
     * Built lazily on the first showTemplateDialog and then reused for both add and edit. All
     * widget fields of the sheet stay null until that first build, so templateReset and
     * templateSave depend on it having run.
     */
    private BaseBottomSheetDialog templatebottomSheetDialog;


    /**
     * Built lazily on the first area response and then reused; it holds the province, city and
     * district columns.
     */
    private BaseBottomSheetDialog selectAreasSheetDialog;

    /**
     * Province column adapter, created on the first selectAreaDialog and later given new data
     * through updateList.
     */
    private MapTemplateProvinceAdapter mMapTemplateProvinceAdapter;

    /**
     * City column adapter, created the first time showCity finds any cities.
     */
    private MapTemplateCityAdapter mMapTemplateCityAdapter;

    /**
     * District column adapter, created the first time showArea finds any districts.
     */
    private MapTemplateAreaAdapter mMapTemplateAreaAdapter;

    /**
     * Read in initData from the shared-preferences key "app_companyId" and sent with every area
     * request.
     */
    private int companyId;

    /**
     * Chooses between the edit and add paths in showTemplateDialog and templateSave. The add
     * button sets it false and templateReadPOST sets it true, right before the sheet opens.
     */
    private boolean isModifyFlag = false;

    /**
     * List row chosen for editing. Its id is sent with the modify request, and its name and
     * acquiesce flag fill the sheet.
     */
    private TemplateQueryReponseBean templateQueryReponseBean;

    /**
     * Detail of the template being edited, as returned by the read request. The state checkboxes,
     * brand ticks and flags are filled from it.
     */
    private TemplateReadReponseBean templateReadReponseBean;


///////selectAreaDialog

    private RecyclerView provinceRv;
    /**
     * City and district columns of the area picker. Both stay INVISIBLE until a row in the column
     * to their left is opened.
     */
    private RecyclerView cityRv;
    private RecyclerView areaRv;

    /**
     * Template name input. Its drop arrow clears the text, and templateSave trims the text and
     * rejects it when empty.
     */
    private DropDownEditText templateNameEt;
    /**
     * Shown instead of the chip layout while no area is chosen. Tapping it requests the area tree.
     */
    private TextView areaSelectedTv;
    /**
     * Holds one chip per entry of templateAreaSelectedShowList plus a trailing button that reopens
     * the picker.
     */
    private AreaShowLayout areaShowLayout;

    /**
     * Its state is mirrored into cbTemplateDefault by CheckBoxListener and sent as acquiesce.
     */
    private CheckBox templateDefaultCB;


    /**
     * Thirteen store-site state boxes. Each one toggles a matching state* field that templateSave
     * turns into a state code of the same name.
     */
    private CheckBox cbINIT;
    private CheckBox cbPENDING_FIRST_AUDIT;
    private CheckBox cbFIRST_AUDIT;
    private CheckBox cbPENDING_SECOND_AUDIT;
    private CheckBox cbSECOND_AUDIT;
    private CheckBox cbSTORE_SIGNED;
    private CheckBox cbSTORE_DOUBLE_SIGNED;
    private CheckBox cbPENDING_CONSTRUCTION;
    private CheckBox cbCONSTRUCTING;
    private CheckBox cbCOMPLETE_CONSTRUCT;
    private CheckBox cbOPENED;
    private CheckBox cbCLOSED;
    private CheckBox cbTERMINATED;


    /**
     * Business-plan boxes plus the recommend and traffic-monitoring boxes. The last two are read
     * directly with isChecked at save, while the others go through boolean fields.
     */
    private CheckBox businessDocumentPreparationCB;
    private CheckBox businessWaitAssessCB;
    private CheckBox businessReAssessPassCB;
    private CheckBox businessVetoCB;
    private CheckBox sysRecommendCB;
    private CheckBox trafficMonitoringCB;

    /**
     * Store-state boxes; templateSave sends each as an erp store state code through its cbStore*
     * field.
     */
    private CheckBox storeWaitDeliverCB;
    private CheckBox storeConstructionCB;
    private CheckBox storeWaitBusinessCB;
    private CheckBox storeInBusinessCB;
    private CheckBox storeClosedStoreCB;
    private CheckBox storeCancelledCB;
    private CheckBox storeWaitCloseBusinessCB;

    /**
     * User-search-type boxes; at save they become CREATE, FOLLOW, SUBORDINATE_CREATE and
     * SUBORDINATE_FOLLOW.
     */
    private CheckBox cb_myCreate;
    private CheckBox cb_myFollow;
    private CheckBox cb_otherCreate;
    private CheckBox cb_otherFollow;

    /**
     * Flex layouts that receive one inflated brand checkbox per competitor or collaborative brand.
     */
    private FlexBoxLayout competitorFbl;
    private FlexBoxLayout collaborativeFbl;

    /**
     * Brand sections, set GONE when their brand list is empty at sheet build time.
     */
    private LinearLayout competitorLl;
    private LinearLayout collaborativeLl;


    /**
     * Sheet title, set to the edit text or the add text on every showTemplateDialog.
     */
    private TextView titleTv;

    /**
     * Flat list of every area node from the last area response: level 0 provinces, level 1 cities
     * and level 2 districts, linked by parent_code. btn_status is 0 for unticked, 1 for fully
     * ticked and 2 for partly ticked. The lists below hold the same objects, so a status set
     * through any of them shows here.
     */
    private List<TemplateAreaBean> templateAreaAllList = new ArrayList<>();
    /**
     * Level-0 nodes with a non-empty name. It is cleared in templateAreaPOST and refilled in
     * selectAreaDialog.
     */
    private List<TemplateAreaBean> templateProvinceList = new ArrayList<>();
    /**
     * Children of the province last opened, rebuilt by showCity.
     */
    private List<TemplateAreaBean> templateCityList = new ArrayList<>();
    /**
     * Children of the city last opened, rebuilt by showArea.
     */
    private List<TemplateAreaBean> templateAreaList = new ArrayList<>();
    /**
     * Every node with status 1 or 2 at the last confirm in the area picker, emptied when a
     * template's edit starts.
     */
    private List<TemplateAreaBean> templateAreaSelectedAllList = new ArrayList<>();
    /**
     * Minimal set of confirmed areas used for chips and for the areas sent at save. It holds fully
     * ticked provinces, plus fully ticked cities or districts whose parent is only partly ticked.
     */
    private List<TemplateAreaBean> templateAreaSelectedShowList = new ArrayList<>();

    /**
     * Areas of the template being edited, replaced by the chips at each confirm. templateAreaPOST
     * uses them to pre-tick the tree.
     */
    private List<AreaBean> areasList = new ArrayList<>();

    //////////品牌合作
    private List<TemplateBrandReponseBean> collaborativeList = new ArrayList<>();

    /**
     * Brand ids kept in the same order as collaborativeCheckBoxs, so indexOf(id) gives the
     * checkbox index.
     */
    private List<Integer> collaborativeIdsAllList = new ArrayList<>();
    private List<CheckBox> collaborativeCheckBoxs = new ArrayList<>();
    /**
     * Ids of the ticked collaborative brands. The contains checks keep it free of duplicates, and
     * templateSave sends it as collaborative_ids.
     */
    private List<Integer> mCollaborativeSelectedList = new ArrayList<>();

    //////////竞争品牌
    private List<TemplateBrandReponseBean> competitorList = new ArrayList<>();

    /**
     * Ids kept in the same order as competitorCheckBoxs, for indexOf lookup when an edit pre-ticks
     * them.
     */
    private List<Integer> competitorIdsAllList = new ArrayList<>();
    private List<CheckBox> competitorCheckBoxs = new ArrayList<>();
    /**
     * Ids of the ticked competitor brands, sent as competitor_ids.
     */
    private List<Integer> mCompetitorSelectedList = new ArrayList<>();

    List<StorePlanShortDetail> StorePlanShortDetailList = new ArrayList<>();

    /**
     * Boolean mirrors of the sheet's checkboxes, written by CheckBoxListener and read by
     * templateSave. The listener fires only on a state change, so a field keeps its start value
     * until its box actually flips.
     */
    private boolean cbTemplateDefault;
    private boolean cbBusinessDocumentPreparation;
    private boolean cbBusinessWaitAssess;
    private boolean cbBusinessInitialAssessPass;
    /**
     * Starts true, as templateReset ticks this box. It becomes false only when the re-assess box
     * is unticked.
     */
    private boolean cbBusinessReAssessPass = true;

    private boolean cbBusinessVeto;
    private boolean cbMyCreate;
    private boolean cbMyFollow;
    private boolean cbOtherCreate;
    private boolean cbOtherFollow;
    private boolean cbPointReAssessPass = true;
    private boolean cbPointWaitAssess;
    private boolean cbPointDocumentPreparation;
    private boolean cbPointVeto;
    private boolean cbBuilding;
    private boolean cbCounterSign;
    private boolean cbStoreWaitDeliver;
    private boolean cbStoreConstruction;
    private boolean cbStoreWaitBusiness;
    /**
     * Starts true, matching the in-business box that templateReset ticks.
     */
    private boolean cbStoreInBusiness = true;
    private boolean cbStoreClosedStore;
    private boolean cbStoreCancelled;
    private boolean cbStoreWaitCloseBusiness;

    /**
     * Store-site state mirrors. In the add path templateReset ticks FIRST_AUDIT, which makes
     * stateFIRST_AUDIT true through the listener.
     */
    private boolean stateINIT;
    private boolean statePENDING_FIRST_AUDIT;
    private boolean stateFIRST_AUDIT;
    private boolean statePENDING_SECOND_AUDIT;
    private boolean stateSECOND_AUDIT;
    private boolean stateSTORE_SIGNED;
    private boolean stateSTORE_DOUBLE_SIGNED;
    private boolean statePENDING_CONSTRUCTION;
    private boolean stateCONSTRUCTING;
    private boolean stateCOMPLETE_CONSTRUCT;
    private boolean stateOPENED;
    private boolean stateCLOSED;
    private boolean stateTERMINATED;

    /**
     * Wires the two title-bar buttons, reads the company id and shows a loading dialog. The query
     * callbacks hide that dialog.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        findViewById(R.id.back_ll).setOnClickListener(this);
        findViewById(R.id.add_ll).setOnClickListener(this);
        companyId = MySPTool.getInt(this, "app_companyId");
        showLoadingDialog();
        initList();
    }


    /**
     * Sets up the template list and sends the first template query and the brand query. The brand
     * reply has no loading dialog of its own.
     */
    private void initList() {
        RecyclerView recyclerView = findViewById(R.id.template_rv);
        mAdapter = new TemplateAdapter(mList);
        // A grid with one column lays rows out as a plain vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 1));
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new TemplateAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(View view, TemplateQueryReponseBean data, String flag) {
                // The adapter reports which child was clicked through the flag string. Flags other
                // than these two do nothing.
                if (flag.equals("delete")) {
                    showDeleteDialog(data.getId());
                } else if (flag.equals("modify")) {
                    showLoadingDialog();
                    templateQueryReponseBean = data;
                    // Emptying the earlier confirm list makes templateReadPOST take the template's
                    // saved areas rather than a previous picker result.
                    templateAreaSelectedAllList.clear();
                    TemplateReadRequest request = new TemplateReadRequest();
                    request.setId(data.getId());
                    mPresenter.templateReadPOST(request);
                }
            }
        });

        TemplateQueryRequest request = new TemplateQueryRequest();
        // Each list query uses type FLAG, the same type that templateSave puts on new and modified
        // templates.
        request.setType("FLAG");
        mPresenter.findTemplatePOST(request);

        TemplateBrandRequest request2 = new TemplateBrandRequest();
        List<String> typeList = new ArrayList<>();
        // Both brand types are asked for in one request. templateBrandPOST then splits the reply
        // by type.
        typeList.add("COLLABORATIVE");
        typeList.add("COMPETITOR");
        request2.setTypes(typeList);
        request2.setEnable(true);
        mPresenter.templateBrandPOST(request2);

    }


    @Override
    public int getLayoutId() {
        return R.layout.map_template_activity;
    }

    /**
     * One handler serves the activity's buttons and the buttons of both bottom sheets. The sheet
     * ids can only fire once their sheet has been built.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_ll) {
            finish();
        } else if (v.getId() == R.id.add_ll) {
            isModifyFlag = false;
            showTemplateDialog();
        } else if (v.getId() == R.id.tv_cancel) {
            templatebottomSheetDialog.dismiss();
        } else if (v.getId() == R.id.tv_reset) {
            templateReset();
        } else if (v.getId() == R.id.tv_save) {
            templateSave();
        } else if (v.getId() == R.id.cancel_iv) {
            selectAreasSheetDialog.dismiss();
        } else if (v.getId() == R.id.tv_area_reset) {
            templateAreaReset();
        } else if (v.getId() == R.id.tv_area_sure) {
            templateAreaSure();
        }
    }


    /**
     * Replaces the list with the response data. A non-null but empty result clears the list and
     * shows a message, while a null result leaves it unchanged. The loading dialog is hidden in
     * every case.
     */
    @Override
    public void templateQueryPOST(TemplateQueryReponse result) {
        if (result != null) {
            List<TemplateQueryReponseBean> list = result.data;
            if (list != null && list.size() > 0) {
                mList.clear();
                mList.addAll(list);
                mAdapter.notifyDataSetChanged();
            } else {
                mList.clear();
                mAdapter.notifyDataSetChanged();
                showMsg("暂无数据");
            }
        }
        hideLoadingDialog();
    }

    @Override
    public void templateQueryPOSTFailed(Throwable e) {
        showMsg("数据获取异常");
        hideLoadingDialog();
    }

    /**
     * Sorts brands by type: COLLABORATIVE goes to collaborativeList and every other type goes to
     * competitorList. Results are appended without clearing, and they only reach the sheet if it
     * has not been built yet.
     */
    @Override
    public void templateBrandPOST(TemplateBrandsReponse result) {
        if (result != null) {
            List<TemplateBrandReponseBean> brandsList = result.data;
            if (brandsList != null && !brandsList.isEmpty()) {
                for (TemplateBrandReponseBean bean : brandsList) {
                    if (bean.getType().equals("COLLABORATIVE")) {
                        collaborativeList.add(bean);
                    } else {
                        competitorList.add(bean);
                    }
                }
            }
        }
    }

    /**
     * On success the sheet closes, an "addTemplate" MessageEvent goes to EventBus subscribers, and
     * the list is queried again. The loading dialog shown here is hidden by the query callback.
     */
    @Override
    public void templateAddPOST(TemplateAddReponse result) {
        hideLoadingDialog();
        showMsg("添加模版成功");
        templatebottomSheetDialog.dismiss();
        showLoadingDialog();
        EventBus.getDefault().post(new MessageEvent("addTemplate"));
        TemplateQueryRequest request = new TemplateQueryRequest();
        request.setType("FLAG");
        mPresenter.findTemplatePOST(request);
    }


    @Override
    public void templateBrandPOSTFailed(Throwable e) {

    }

    @Override
    public void templateAddPOSTFailed(Throwable e) {
        hideLoadingDialog();
        if (e != null) {
            ExceptionHandle.ResponseThrowable exception = (ExceptionHandle.ResponseThrowable) e;
            String msg = exception.msg;
            if (!TextUtils.isEmpty(msg)) {
                showMsg(msg);
            }
        } else {
            showMsg("添加模版失败");
        }
    }

    /**
     * Confirms the delete, posts "deleteTemplate" on EventBus and refreshes the list. The loading
     * dialog stays up until the query callback.
     */
    @Override
    public void templateDeletePOST(TemplateDeleteReponse result) {
        hideLoadingDialog();
        showMsg("删除模版成功");
        EventBus.getDefault().post(new MessageEvent("deleteTemplate"));
        TemplateQueryRequest request = new TemplateQueryRequest();
        request.setType("FLAG");
        mPresenter.findTemplatePOST(request);
    }

    @Override
    public void templateDeletePOSTFailed(Throwable e) {
        hideLoadingDialog();
        showMsg("删除模版失败");
    }

    @Override
    public void templateModifyPOST(TemplateAddReponse result) {
        hideLoadingDialog();
        showMsg("修改模版成功");
        templatebottomSheetDialog.dismiss();
        EventBus.getDefault().post(new MessageEvent("modifyTemplate"));
        TemplateQueryRequest request = new TemplateQueryRequest();
        request.setType("FLAG");
        mPresenter.findTemplatePOST(request);
    }


    @Override
    public void templateModifyPOSTFailed(Throwable e) {
        hideLoadingDialog();
        if (e != null) {
            String msg = e.getMessage();
            if (!TextUtils.isEmpty(msg)) {
                showMsg(msg);
            }
        } else {
            showMsg("修改模版失败");
        }
    }

    /**
     * Opens the edit dialog once the template's detail arrives. If areas were confirmed since the
     * edit started, areasList is rebuilt from templateAreaSelectedAllList. Otherwise it takes the
     * saved areas, and the chip list is filled from them.
     */
    @Override
    public void templateReadPOST(TemplateReadReponse result) {
        // The loading dialog was shown by the modify click in initList.
        hideLoadingDialog();
        if (result != null) {
            templateReadReponseBean = result.data;
            // areasList may be the very list taken from an earlier detail object (see the
            // assignment below), so clearing it also empties that object's list.
            if (areasList != null && !areasList.isEmpty()) {
                areasList.clear();
            }
            // This branch rebuilds only areasList; the chips in templateAreaSelectedShowList stay
            // as the last confirm left them.
            if (templateAreaSelectedAllList != null && !templateAreaSelectedAllList.isEmpty()) {
                for (TemplateAreaBean bean : templateAreaSelectedAllList) {
                    AreaBean temBean = new AreaBean();
                    temBean.setArea_name(bean.getName());
                    temBean.setArea_code(bean.getCode());
                    areasList.add(temBean);
                }
            } else {
                templateAreaSelectedShowList.clear();
                // Keeps the detail's own list object, not a copy, so later edits to areasList
                // change templateReadReponseBean's areas too.
                areasList = templateReadReponseBean.getDetail().getAreas();
                if (areasList != null && !areasList.isEmpty()) {
                    for (AreaBean bean : areasList) {
                        TemplateAreaBean temBean = new TemplateAreaBean();
                        temBean.setName(bean.getArea_name());
                        temBean.setCode(bean.getArea_code());
                        templateAreaSelectedShowList.add(temBean);
                    }
                }
            }
            // The flag must be set before showTemplateDialog, which reads it to take the edit
            // path.
            isModifyFlag = true;
            showTemplateDialog();
        } else {
            showMsg("数据加载失败");
        }
    }

    @Override
    public void templateReadPOSTFailed(Throwable e) {
        hideLoadingDialog();
    }

    @Override
    public void templateAreaPOST(TemplateAreaReponse result) {
        hideLoadingDialog();
        if (result != null) {
            if (templateAreaAllList != null && !templateAreaAllList.isEmpty()) {
                templateAreaAllList.clear();
            }
            // The province list is cleared here because selectAreaDialog only appends to it;
            // without this, provinces would repeat on each reopen.
            if (templateProvinceList != null && !templateProvinceList.isEmpty()) {
                templateProvinceList.clear();
            }
            List<TemplateAreaBean> list = result.data;
            // The response list itself becomes the tree, so statuses set here and by the picker
            // live on the response's objects.
            templateAreaAllList = list;
            if (areasList != null && !areasList.isEmpty()) {
                for (AreaBean bean : areasList) {
                    for (int i = 0; i < templateAreaAllList.size(); i++) {
                        // Each saved area code is matched against every node. The parent loops
                        // then scan the whole tree again, so this costs about saved areas times
                        // tree size, squared for parents.
                        if (templateAreaAllList.get(i).getCode() == bean.getArea_code()) {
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
            // Called only for a non-null result; a null result just hides the loading dialog.
            selectAreaDialog();
        }
    }

    @Override
    public void templateAreaPOSTFailed(Throwable e) {
        hideLoadingDialog();
        showMsg("获取行政区域数据失败");
    }


    /**
     * Builds the sheet once, then fills it for editing or resets it for adding, and shows it. The
     * brand checkboxes are made only inside the first build, so brands added to the lists later
     * never appear.
     */
    private void showTemplateDialog() {
        if (templatebottomSheetDialog == null) {
            templatebottomSheetDialog = new BaseBottomSheetDialog(this, R.style.TemplateBottomSheetDialog);
            View view = getLayoutInflater().inflate(R.layout.dialog_map_template_sheet, null);
            templatebottomSheetDialog.setContentView(view);

            titleTv = view.findViewById(R.id.tv_template_title);
            areaSelectedTv = view.findViewById(R.id.area_selected_tv);
            templateNameEt = view.findViewById(R.id.et_name);
            // The drop arrow on the name field clears the whole name.
            templateNameEt.setOnDropArrowClickListener(new DropDownEditText.OnDropArrowClickListener() {
                @Override
                public void onDropArrowClick() {
                    templateNameEt.setText("");
                }
            });
            // Opening the picker asks the server for the full area tree each time;
            // templateAreaPOST opens the dialog once the tree arrives.
            areaSelectedTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoadingDialog();
                    TemplateAreaRequest templateAreaRequest = new TemplateAreaRequest();
                    templateAreaRequest.setCompany_id(companyId);
                    mPresenter.templateAreaPOST(templateAreaRequest);
                }
            });
            view.findViewById(R.id.tv_cancel).setOnClickListener(this);
            view.findViewById(R.id.tv_reset).setOnClickListener(this);
            view.findViewById(R.id.tv_save).setOnClickListener(this);

            templateDefaultCB = view.findViewById(R.id.cb_template_default);

            cbINIT = view.findViewById(R.id.cbINIT);
            cbPENDING_FIRST_AUDIT = view.findViewById(R.id.cbPENDING_FIRST_AUDIT);
            cbFIRST_AUDIT = view.findViewById(R.id.cbFIRST_AUDIT);
            cbPENDING_SECOND_AUDIT = view.findViewById(R.id.cbPENDING_SECOND_AUDIT);
            cbSECOND_AUDIT = view.findViewById(R.id.cbSECOND_AUDIT);
            cbSTORE_SIGNED = view.findViewById(R.id.cbSTORE_SIGNED);
            cbSTORE_DOUBLE_SIGNED = view.findViewById(R.id.cbSTORE_DOUBLE_SIGNED);
            cbPENDING_CONSTRUCTION = view.findViewById(R.id.cbPENDING_CONSTRUCTION);
            cbCONSTRUCTING = view.findViewById(R.id.cbCONSTRUCTING);
            cbCOMPLETE_CONSTRUCT = view.findViewById(R.id.cbCOMPLETE_CONSTRUCT);
            cbOPENED = view.findViewById(R.id.cbOPENED);
            cbCLOSED = view.findViewById(R.id.cbCLOSED);
            cbTERMINATED = view.findViewById(R.id.cbTERMINATED);

            businessDocumentPreparationCB = view.findViewById(R.id.cb_document_preparation_business);
            businessWaitAssessCB = view.findViewById(R.id.cb_wait_assess_business);
            businessReAssessPassCB = view.findViewById(R.id.cb_re_assess_pass_business);
            businessVetoCB = view.findViewById(R.id.cb_veto_business);
            sysRecommendCB = view.findViewById(R.id.cb_sysRecommend);
            trafficMonitoringCB = view.findViewById(R.id.cb_trafficMonitoring);

            storeWaitDeliverCB = view.findViewById(R.id.cb_wait_deliver);
            storeConstructionCB = view.findViewById(R.id.cb_construction);
            storeWaitBusinessCB = view.findViewById(R.id.cb_wait_business);
            storeInBusinessCB = view.findViewById(R.id.cb_in_business);
            storeClosedStoreCB = view.findViewById(R.id.cb_closed_store);
            storeCancelledCB = view.findViewById(R.id.cb_Cancelled);
            storeWaitCloseBusinessCB = view.findViewById(R.id.cb_wait_close_business);


            areaShowLayout = view.findViewById(R.id.area_fbl);

            competitorLl = view.findViewById(R.id.competitor_ll);
            competitorFbl = view.findViewById(R.id.competitor_fbl);
            collaborativeFbl = view.findViewById(R.id.collaborative_fbl);
            collaborativeLl = view.findViewById(R.id.collaborative_ll);

            cb_myCreate = view.findViewById(R.id.cb_myCreate);
            cb_myFollow = view.findViewById(R.id.cb_myFollow);
            cb_otherCreate = view.findViewById(R.id.cb_otherCreate);
            cb_otherFollow = view.findViewById(R.id.cb_otherFollow);

            // One shared listener instance mirrors every fixed checkbox into its boolean field.
            // sysRecommendCB and trafficMonitoringCB are registered too but match no branch.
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
            trafficMonitoringCB.setOnCheckedChangeListener(checkBoxListener);

            storeWaitDeliverCB.setOnCheckedChangeListener(checkBoxListener);
            storeConstructionCB.setOnCheckedChangeListener(checkBoxListener);
            storeWaitBusinessCB.setOnCheckedChangeListener(checkBoxListener);
            storeInBusinessCB.setOnCheckedChangeListener(checkBoxListener);
            storeClosedStoreCB.setOnCheckedChangeListener(checkBoxListener);
            storeCancelledCB.setOnCheckedChangeListener(checkBoxListener);
            storeWaitCloseBusinessCB.setOnCheckedChangeListener(checkBoxListener);

            cb_myCreate.setOnCheckedChangeListener(checkBoxListener);
            cb_myFollow.setOnCheckedChangeListener(checkBoxListener);
            cb_otherCreate.setOnCheckedChangeListener(checkBoxListener);
            cb_otherFollow.setOnCheckedChangeListener(checkBoxListener);

            LayoutInflater inflater = LayoutInflater.from(this);

            // Selections are cleared before the checkboxes are rebuilt, so no id from a previous
            // list survives.
            mCompetitorSelectedList.clear();
            competitorCheckBoxs.clear();
            if (competitorList != null && !competitorList.isEmpty()) {
                competitorFbl.setHorizontalSpace(12);
                competitorFbl.setVerticalSpace(12);
                Log.i("TAG", "competitorList---size-----" + competitorList.size());
                for (int i = 0; i < competitorList.size(); i++) {

                    View brandView = inflater.inflate(R.layout.item_template_brand_cb, null);
                    LinearLayout fl = brandView.findViewById(R.id.brand_ll);
                    CheckBox checkBox = brandView.findViewById(R.id.brand_cb);
                    checkBox.setText(competitorList.get(i).getName());
                    Log.i("TAG", "competitorList---i-----" + i + "------getId()------" + competitorList.get(i).getId());
                    // The tag stores the brand's index, so the listener can find the brand id
                    // after the loop has ended.
                    checkBox.setTag(i);
                    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            int pos = (int) buttonView.getTag();
                            int id = competitorList.get(pos).getId();
                            Log.i("TAG", "competitorList---pos-----" + pos);
                            if (isChecked) {
                                Log.i("TAG", "competitorList--isChecked---pos---getId------" + competitorList.get(pos).getId());
                                if (!mCompetitorSelectedList.contains(id)) {
                                    mCompetitorSelectedList.add(id);
                                }
                            } else {
                                Log.i("TAG", "competitorList--isChecked---delete---pos------" + pos);
                                Log.i("TAG", "competitorList--isChecked---delete---id------" + competitorList.get(pos).getId());
                                // indexOf followed by remove(int) removes the id by position.
                                // Calling remove with the boxed int id would be taken as an index,
                                // and an id of 5 would remove the sixth element.
                                int idPos = mCompetitorSelectedList.indexOf(id);
                                if (idPos != -1) {
                                    mCompetitorSelectedList.remove(idPos);
                                }
                            }
                        }
                    });
                    // Ids and checkboxes are appended in step, keeping the index lookup in
                    // showTemplateDialog and templateReset valid.
                    competitorIdsAllList.add(competitorList.get(i).getId());
                    competitorCheckBoxs.add(checkBox);
                    competitorFbl.addView(fl);
                }
                // The section shows only if at least one brand of that type was loaded before the
                // first build.
                competitorLl.setVisibility(View.VISIBLE);
            } else {
                competitorLl.setVisibility(View.GONE);
            }

            mCollaborativeSelectedList.clear();
            collaborativeCheckBoxs.clear();
            if (collaborativeList != null && !collaborativeList.isEmpty()) {
                Log.i("TAG", "collaborativeList---size-----" + collaborativeList.size());
                collaborativeFbl.setHorizontalSpace(12);
                collaborativeFbl.setVerticalSpace(12);
                for (int i = 0; i < collaborativeList.size(); i++) {

                    View brandView = inflater.inflate(R.layout.item_template_brand_cb, null);
                    LinearLayout fl = brandView.findViewById(R.id.brand_ll);
                    CheckBox checkBox = brandView.findViewById(R.id.brand_cb);
                    checkBox.setText(collaborativeList.get(i).getName());
                    checkBox.setTag(i);

                    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            int pos = (int) buttonView.getTag();
                            int id = collaborativeList.get(pos).getId();
                            if (isChecked) {
                                if (!mCollaborativeSelectedList.contains(id)) {
                                    mCollaborativeSelectedList.add(id);
                                }
                            } else {
                                int idPos = mCollaborativeSelectedList.indexOf(id);
                                if (idPos != -1) {
                                    mCollaborativeSelectedList.remove(idPos);
                                }
                            }
                        }
                    });
                    collaborativeIdsAllList.add(collaborativeList.get(i).getId());
                    collaborativeCheckBoxs.add(checkBox);
                    collaborativeFbl.addView(fl);
                }
                collaborativeLl.setVisibility(View.VISIBLE);
            } else {
                collaborativeLl.setVisibility(View.GONE);
            }

        }

        // Edit path. Every setChecked below also fires CheckBoxListener or the brand listeners
        // whenever the state changes, which keeps the boolean fields and id lists matching the
        // boxes.
        if (isModifyFlag) {
            if (templateReadReponseBean != null) {
                titleTv.setText("编辑筛选模版");
                if (!TextUtils.isEmpty(templateQueryReponseBean.getName())) {
                    templateNameEt.setText(templateQueryReponseBean.getName());
                    // Places the cursor after the last character of the pre-filled name.
                    templateNameEt.setSelection(templateNameEt.getText().length());
                }
                if (templateQueryReponseBean != null) {
                    templateDefaultCB.setChecked(templateQueryReponseBean.isAcquiesce());
                }

                // Old chips are removed first so chips from a previous edit do not pile up.
                if (areaShowLayout.getChildCount() > 0) {
                    areaShowLayout.removeAllViews();
                }
                if (templateAreaSelectedShowList != null && !templateAreaSelectedShowList.isEmpty()) {
                    Log.i("TAG", "templateAreaSelectedShowList---size-----" + templateAreaSelectedShowList.size());
                    for (int i = 0; i < templateAreaSelectedShowList.size(); i++) {
                        TextView textView = new TextView(this);
                        textView.setTextSize(14);
                        textView.setTextColor(getResources().getColor(R.color.color_map_blue_text));
                        textView.setText(templateAreaSelectedShowList.get(i).getName());
                        textView.setBackgroundResource(R.drawable.cb_map_template_selected_bg);
                        areaShowLayout.addView(textView);
                    }
                    // 在数据末尾添加一个"选择"按钮
                    TextView textView1 = new TextView(this);
                    textView1.setTextSize(14);
                    textView1.setTextColor(getResources().getColor(R.color.color_map_template_cb_text_normal));
                    textView1.setText("选择");
                    textView1.setBackgroundResource(R.drawable.cb_map_template_normal_bg);
                    areaShowLayout.addView(textView1);
                    // The trailing chip requests the area tree just as the text view does,
                    // reopening the picker with the current state.
                    textView1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showLoadingDialog();
                            TemplateAreaRequest templateAreaRequest = new TemplateAreaRequest();
                            templateAreaRequest.setCompany_id(companyId);
                            mPresenter.templateAreaPOST(templateAreaRequest);
                        }
                    });

                    areaSelectedTv.setVisibility(View.GONE);
                    areaShowLayout.setVisibility(View.VISIBLE);
                } else {
                    areaSelectedTv.setVisibility(View.VISIBLE);
                    areaShowLayout.setVisibility(View.GONE);
                }

                // Each box is ticked only if its exact code appears in the saved list. A null or
                // empty list unticks all thirteen.
                List<String> storeSiteStatesList = templateReadReponseBean.getDetail().getStore_site_states();

                if (storeSiteStatesList != null && !storeSiteStatesList.isEmpty()) {
                    cbINIT.setChecked(storeSiteStatesList.contains("INIT"));
                    cbPENDING_FIRST_AUDIT.setChecked(storeSiteStatesList.contains("PENDING_FIRST_AUDIT"));
                    cbFIRST_AUDIT.setChecked(storeSiteStatesList.contains("FIRST_AUDIT"));
                    cbPENDING_SECOND_AUDIT.setChecked(storeSiteStatesList.contains("PENDING_SECOND_AUDIT"));
                    cbSECOND_AUDIT.setChecked(storeSiteStatesList.contains("SECOND_AUDIT"));
                    cbSTORE_SIGNED.setChecked(storeSiteStatesList.contains("STORE_SIGNED"));
                    cbSTORE_DOUBLE_SIGNED.setChecked(storeSiteStatesList.contains("STORE_DOUBLE_SIGNED"));
                    cbPENDING_CONSTRUCTION.setChecked(storeSiteStatesList.contains("PENDING_CONSTRUCTION"));
                    cbCONSTRUCTING.setChecked(storeSiteStatesList.contains("CONSTRUCTING"));
                    cbCOMPLETE_CONSTRUCT.setChecked(storeSiteStatesList.contains("COMPLETE_CONSTRUCT"));
                    cbOPENED.setChecked(storeSiteStatesList.contains("OPENED"));
                    cbCLOSED.setChecked(storeSiteStatesList.contains("CLOSED"));
                    cbTERMINATED.setChecked(storeSiteStatesList.contains("TERMINATED"));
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
                List<String> businessPlanStatesList = templateReadReponseBean.getDetail().getBusiness_plan_states();

                // Business-plan codes map INIT_PRE, INIT, SECOND_AUDIT and REJECT to the four
                // business boxes; a missing list unticks them all.
                if (businessPlanStatesList != null && !businessPlanStatesList.isEmpty()) {
                    businessDocumentPreparationCB.setChecked(businessPlanStatesList.contains("INIT_PRE"));
                    businessWaitAssessCB.setChecked(businessPlanStatesList.contains("INIT"));
                    businessReAssessPassCB.setChecked(businessPlanStatesList.contains("SECOND_AUDIT"));
                    businessVetoCB.setChecked(businessPlanStatesList.contains("REJECT"));
                } else {
                    businessDocumentPreparationCB.setChecked(false);
                    businessWaitAssessCB.setChecked(false);
                    businessReAssessPassCB.setChecked(false);
                    businessVetoCB.setChecked(false);
                }
                List<String> erpStoreStateList = templateReadReponseBean.getDetail().getErp_store_states();
                // Saved erp store codes tick the matching store boxes; a null or empty list
                // unticks all seven.
                if (erpStoreStateList != null && !erpStoreStateList.isEmpty()) {
                    storeWaitDeliverCB.setChecked(erpStoreStateList.contains("TO_BE_DELIVERED"));
                    storeConstructionCB.setChecked(erpStoreStateList.contains("BUILDING"));
                    storeWaitBusinessCB.setChecked(erpStoreStateList.contains("TO_BE_OPENED"));
                    storeInBusinessCB.setChecked(erpStoreStateList.contains("OPENED"));
                    storeClosedStoreCB.setChecked(erpStoreStateList.contains("CLOSED"));
                    storeCancelledCB.setChecked(erpStoreStateList.contains("CANCELLED"));
                    storeWaitCloseBusinessCB.setChecked(erpStoreStateList.contains("TO_BE_CLOSED"));
                } else {
                    storeWaitDeliverCB.setChecked(false);
                    storeConstructionCB.setChecked(false);
                    storeWaitBusinessCB.setChecked(false);
                    storeInBusinessCB.setChecked(false);
                    storeClosedStoreCB.setChecked(false);
                    storeCancelledCB.setChecked(false);
                    storeWaitCloseBusinessCB.setChecked(false);
                }

                // All competitor boxes are unticked first, then each saved id found in
                // competitorIdsAllList is ticked. Saved ids for brands missing from the current
                // list are dropped, so they are not sent again at save.
                List<Integer> competitorIdsList = templateReadReponseBean.getDetail().getCompetitor_ids();
                mCompetitorSelectedList.clear();
                if (competitorIdsAllList != null && !competitorIdsAllList.isEmpty()) {
                    for (int i = 0; i < competitorIdsAllList.size(); i++) {
                        competitorCheckBoxs.get(i).setChecked(false);
                    }
                    if (competitorIdsList != null && !competitorIdsList.isEmpty()) {
                        for (int id : competitorIdsList) {
                            int idPos = competitorIdsAllList.indexOf(id);
                            if (idPos != -1) {
                                competitorCheckBoxs.get(idPos).setChecked(true);
                                if (!mCompetitorSelectedList.contains(id)) {
                                    mCompetitorSelectedList.add(id);
                                }
                            }
                        }
                    }
                }

                // The collaborative boxes use the same untick-then-tick pass as the competitor
                // boxes.
                List<Integer> collaborativeIdsList = templateReadReponseBean.getDetail().getCollaborative_ids();
                mCollaborativeSelectedList.clear();
                if (collaborativeIdsAllList != null && !collaborativeIdsAllList.isEmpty()) {
                    for (int i = 0; i < collaborativeIdsAllList.size(); i++) {
                        collaborativeCheckBoxs.get(i).setChecked(false);
                    }
                    if (collaborativeIdsList != null && !collaborativeIdsList.isEmpty()) {
                        for (int id : collaborativeIdsList) {
                            int idPos = collaborativeIdsAllList.indexOf(id);
                            if (idPos != -1) {
                                collaborativeCheckBoxs.get(idPos).setChecked(true);
                                if (!mCollaborativeSelectedList.contains(id)) {
                                    mCollaborativeSelectedList.add(id);
                                }
                            }
                        }
                    }
                }

                // Recommend and traffic-monitoring follow the saved booleans.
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

                // User search types tick a box only for the exact codes that templateSave writes
                // back.
                List<String> userSearchType = templateReadReponseBean.getDetail().getUser_search_types();
                if (userSearchType != null && !userSearchType.isEmpty()) {
                    cb_myCreate.setChecked(userSearchType.contains("CREATE"));
                    cb_myFollow.setChecked(userSearchType.contains("FOLLOW"));
                    cb_otherCreate.setChecked(userSearchType.contains("SUBORDINATE_CREATE"));
                    cb_otherFollow.setChecked(userSearchType.contains("SUBORDINATE_FOLLOW"));
                } else {
                    cb_myCreate.setChecked(false);
                    cb_myFollow.setChecked(false);
                    cb_otherCreate.setChecked(false);
                    cb_otherFollow.setChecked(false);
                }
            }
        } else {
            // Add path: the title is set, the default box unticked and the name cleared.
            // templateReset then applies the defaults to states, brands and areas.
            titleTv.setText("添加筛选模版");
            templateDefaultCB.setChecked(false);
            cbFIRST_AUDIT.setChecked(true);
            templateNameEt.setText("");
            mCompetitorSelectedList.clear();
            mCollaborativeSelectedList.clear();
            templateReset();
        }
        // Shown in both paths, including an edit whose detail was null; that edit leaves the sheet
        // as it was last filled.
        templatebottomSheetDialog.show();
    }

    /**
     * Puts the sheet back to its defaults: store-site FIRST_AUDIT, business re-assess pass and
     * store in-business are ticked, everything else is unticked. Chosen areas and chips are
     * dropped. The name, the default box and trafficMonitoringCB are left as they are.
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
        sysRecommendCB.setChecked(false);

        storeWaitDeliverCB.setChecked(false);
        storeConstructionCB.setChecked(false);
        storeWaitBusinessCB.setChecked(false);
        storeInBusinessCB.setChecked(true);
        storeClosedStoreCB.setChecked(false);
        storeCancelledCB.setChecked(false);
        storeWaitCloseBusinessCB.setChecked(false);

        cb_myCreate.setChecked(false);
        cb_myFollow.setChecked(false);
        cb_otherCreate.setChecked(false);
        cb_otherFollow.setChecked(false);

        cbFIRST_AUDIT.setChecked(true);

        // Unticking each brand box fires its listener, which removes the id from the selected
        // lists.
        if (competitorIdsAllList != null && !competitorIdsAllList.isEmpty()) {
            for (int i = 0; i < competitorIdsAllList.size(); i++) {
                competitorCheckBoxs.get(i).setChecked(false);
            }
        }
        if (collaborativeIdsAllList != null && !collaborativeIdsAllList.isEmpty()) {
            for (int i = 0; i < collaborativeIdsAllList.size(); i++) {
                collaborativeCheckBoxs.get(i).setChecked(false);
            }
        }

        // Clearing areasList and the chip list makes a later save send no areas; the picker's tree
        // statuses stay until the next area response.
        if (areasList != null && !areasList.isEmpty()) {
            areasList.clear();
        }
        if (templateAreaSelectedShowList != null && !templateAreaSelectedShowList.isEmpty()) {
            templateAreaSelectedShowList.clear();
        }
        areaSelectedTv.setVisibility(View.VISIBLE);
        areaShowLayout.setVisibility(View.GONE);

    }

    /**
     * Builds the detail from the mirror fields and the chosen lists, then posts a modify or an
     * add. Both request objects are built, but only the one matching isModifyFlag is filled and
     * sent.
     */
    private void templateSave() {
        String templateName = templateNameEt.getText().toString().trim();
        // The name is trimmed first, so a name made only of spaces counts as empty and stops the
        // save with a message.
        if (TextUtils.isEmpty(templateName)) {
            showMsg("请输入模版名称");
            return;
        }

        TemplateModifyRequest templateModifyRequest = new TemplateModifyRequest();
        TemplateAddRequest templateAddRequest = new TemplateAddRequest();
        if (isModifyFlag) {
            templateModifyRequest.setAcquiesce(cbTemplateDefault);
            templateModifyRequest.setName(templateName);
            templateModifyRequest.setType("FLAG");
        } else {
            templateAddRequest.setAcquiesce(cbTemplateDefault);
            templateAddRequest.setName(templateName);
            templateAddRequest.setType("FLAG");
        }

        TemplateAddRequestDetail detail = new TemplateAddRequestDetail();

        // Areas come from the chip list. An edit that never opened the picker still sends the
        // saved areas, because templateReadPOST copied them into that list.
        List<AreaBean> areaList = new ArrayList<>();
        if (templateAreaSelectedShowList != null && !templateAreaSelectedShowList.isEmpty()) {
            for (TemplateAreaBean bean : templateAreaSelectedShowList) {
                AreaBean areaBean = new AreaBean();
                areaBean.setArea_code(bean.getCode());
                areaBean.setArea_name(bean.getName());
                areaList.add(areaBean);
            }
        }
        detail.setAreas(areaList);

        // Codes are added in a fixed order whatever order the boxes were ticked in. For example,
        // with FIRST_AUDIT and OPENED ticked the list is ["FIRST_AUDIT", "OPENED"].
        List<String> storeSiteStatesList = new ArrayList<>();
        if (stateINIT) {
            storeSiteStatesList.add("INIT");
        }
        if (statePENDING_FIRST_AUDIT) {
            storeSiteStatesList.add("PENDING_FIRST_AUDIT");
        }
        if (stateFIRST_AUDIT) {
            storeSiteStatesList.add("FIRST_AUDIT");
        }

        if (statePENDING_SECOND_AUDIT) {
            storeSiteStatesList.add("PENDING_SECOND_AUDIT");
        }
        if (stateSECOND_AUDIT) {
            storeSiteStatesList.add("SECOND_AUDIT");
        }
        if (stateSTORE_SIGNED) {
            storeSiteStatesList.add("STORE_SIGNED");
        }
        if (stateSTORE_DOUBLE_SIGNED) {
            storeSiteStatesList.add("STORE_DOUBLE_SIGNED");
        }
        if (statePENDING_CONSTRUCTION) {
            storeSiteStatesList.add("PENDING_CONSTRUCTION");
        }
        if (stateCONSTRUCTING) {
            storeSiteStatesList.add("CONSTRUCTING");
        }
        if (stateCOMPLETE_CONSTRUCT) {
            storeSiteStatesList.add("COMPLETE_CONSTRUCT");
        }

        if (stateOPENED) {
            storeSiteStatesList.add("OPENED");
        }
        if (stateCLOSED) {
            storeSiteStatesList.add("CLOSED");
        }
        if (stateTERMINATED) {
            storeSiteStatesList.add("TERMINATED");
        }

        detail.setStore_site_states(storeSiteStatesList);
        // Business-plan codes come from the cbBusiness* fields, in the order INIT_PRE, INIT,
        // FIRST_AUDIT, SECOND_AUDIT, REJECT.
        List<String> businessPlanList = new ArrayList<>();
        if (cbBusinessDocumentPreparation) {
            businessPlanList.add("INIT_PRE");
        }
        if (cbBusinessWaitAssess) {
            businessPlanList.add("INIT");
        }

        if (cbBusinessInitialAssessPass) {
            businessPlanList.add("FIRST_AUDIT");
        }
        if (cbBusinessReAssessPass) {
            businessPlanList.add("SECOND_AUDIT");
        }
        if (cbBusinessVeto) {
            businessPlanList.add("REJECT");
        }
        detail.setBusiness_plan_states(businessPlanList);
        // Store states are sent as erp store states, in the same order as the store boxes.
        List<String> pointPlanList = new ArrayList<>();
        if (cbStoreWaitDeliver) {
            pointPlanList.add("TO_BE_DELIVERED");
        }
        if (cbStoreConstruction) {
            pointPlanList.add("BUILDING");
        }
        if (cbStoreWaitBusiness) {
            pointPlanList.add("TO_BE_OPENED");
        }
        if (cbStoreInBusiness) {
            pointPlanList.add("OPENED");
        }
        if (cbStoreClosedStore) {
            pointPlanList.add("CLOSED");
        }
        if (cbStoreCancelled) {
            pointPlanList.add("CANCELLED");
        }
        if (cbStoreWaitCloseBusiness) {
            pointPlanList.add("TO_BE_CLOSED");
        }
        detail.setErp_store_states(pointPlanList);

        // The selected id lists are handed over as they are, holding whatever the brand listeners
        // collected.
        detail.setCompetitor_ids(mCompetitorSelectedList);
        detail.setCollaborative_ids(mCollaborativeSelectedList);

        // These two flags are read from the boxes themselves rather than from mirror fields.
        if (sysRecommendCB.isChecked()) {
            detail.setRecommend(true);
        } else {
            detail.setRecommend(false);
        }

        if (trafficMonitoringCB.isChecked()) {
            detail.setTraffic_monitoring(true);
        } else {
            detail.setTraffic_monitoring(false);
        }

        // An empty list is sent when no user search box is ticked.
        List<String> userSeachList = new ArrayList<>();
        if (cbMyCreate) {
            userSeachList.add("CREATE");
        }
        if (cbMyFollow) {
            userSeachList.add("FOLLOW");
        }
        if (cbOtherCreate) {
            userSeachList.add("SUBORDINATE_CREATE");
        }
        if (cbOtherFollow) {
            userSeachList.add("SUBORDINATE_FOLLOW");
        }
        detail.setUser_search_types(userSeachList);

        if (isModifyFlag) {
            // The id comes from the list row chosen for editing, not from the read detail.
            templateModifyRequest.setId(templateQueryReponseBean.getId());
            templateModifyRequest.setDetail(detail);
            mPresenter.templateModifyPOST(templateModifyRequest);
        } else {
            templateAddRequest.setDetail(detail);
            mPresenter.templateAddPOST(templateAddRequest);
        }


    }


    /**
     * Builds the area sheet once, then refills the province column from the tree and shows the
     * sheet. Nothing is shown when the tree is null or empty.
     */
    private void selectAreaDialog() {
        if (selectAreasSheetDialog == null) {
            selectAreasSheetDialog = new BaseBottomSheetDialog(this, R.style.TemplateBottomSheetDialog);
            View view = getLayoutInflater().inflate(R.layout.dialog_map_template_area, null);
            selectAreasSheetDialog.setContentView(view);
            view.findViewById(R.id.cancel_iv).setOnClickListener(this);
            view.findViewById(R.id.tv_area_reset).setOnClickListener(this);
            view.findViewById(R.id.tv_area_sure).setOnClickListener(this);

            provinceRv = (RecyclerView) view.findViewById(R.id.province_rv);
            cityRv = (RecyclerView) view.findViewById(R.id.city_rv);
            areaRv = (RecyclerView) view.findViewById(R.id.area_rv);
        }

        if (templateAreaAllList != null && !templateAreaAllList.isEmpty()) {
            for (TemplateAreaBean bean : templateAreaAllList) {
                // Only level-0 nodes with a name become province rows. The list was cleared in
                // templateAreaPOST, so appending here does not duplicate rows.
                if (bean.getLevel() == 0 && !TextUtils.isEmpty(bean.getName())) {
                    templateProvinceList.add(bean);
                }
            }
            // The adapter keeps a reference to templateProvinceList, and updateList on later opens
            // passes that same list.
            if (mMapTemplateProvinceAdapter == null) {
                mMapTemplateProvinceAdapter = new MapTemplateProvinceAdapter(this, templateProvinceList, this::onItemClick, this::onItemSelected);
                provinceRv.setLayoutManager(new LinearLayoutManager(this));
                provinceRv.setAdapter(mMapTemplateProvinceAdapter);
            } else {
                mMapTemplateProvinceAdapter.updateList(templateProvinceList);
            }
            // City and district columns are hidden until a province is opened, since their lists
            // still hold the previous open's rows.
            cityRv.setVisibility(View.INVISIBLE);
            areaRv.setVisibility(View.INVISIBLE);
            selectAreasSheetDialog.show();
        }
    }

    /**
     * Opening a province passes its own status down. A status of 0 or 1 overwrites every city with
     * that value, while a 2 keeps the cities' stored statuses.
     */
    private void onItemClick(int position) {
        showCity(position, templateProvinceList.get(position).getBtn_status());
    }

    /**
     * A tick toggles the province: 1 becomes 0, while 0 or 2 becomes 1. showCity then pushes the
     * new status to every city. For example, a partly ticked province (2) becomes 1 and all its
     * cities become 1. Districts take the status only when a city is opened.
     */
    private void onItemSelected(int position) {
        int btn_Status = templateProvinceList.get(position).getBtn_status();

        if (1 == btn_Status) {
            templateProvinceList.get(position).setBtn_status(0);
            mMapTemplateProvinceAdapter.setSelectedProvinceItem(position, 0);
            showCity(position, 0);
        } else {
            templateProvinceList.get(position).setBtn_status(1);
            mMapTemplateProvinceAdapter.setSelectedProvinceItem(position, 1);
            showCity(position, 1);
        }
    }

    /**
     * Opening a city passes its status to showArea, which cascades 0 or 1 to its districts and
     * keeps stored statuses for 2.
     */
    private void onItemCityClick(int position) {
        showArea(position, templateCityList.get(position).getBtn_status());
    }

    /**
     * Toggles a city (1 becomes 0, anything else becomes 1), cascades it to its districts, then
     * recomputes the province. No city at 1 or 2 gives 0; some at 1 or 2 with any at 0 gives 2;
     * none at 0 gives 1. For example, ticking one of three cities makes the province 2, and
     * ticking all three makes it 1.
     */
    private void onItemCitySelected(int position) {
        int cityBtnStatus = templateCityList.get(position).getBtn_status();
        int proCode = templateCityList.get(position).getParent_code();
        if (1 == cityBtnStatus) {
            templateCityList.get(position).setBtn_status(0);
            mMapTemplateCityAdapter.setSelectedCityItem(position, 0);
            showArea(position, 0);
        } else {
            templateCityList.get(position).setBtn_status(1);
            mMapTemplateCityAdapter.setSelectedCityItem(position, 1);
            showArea(position, 1);
        }
        boolean cityBtnStatusFlag = false;
        for (TemplateAreaBean bean : templateCityList) {
            if (bean.getBtn_status() == 1 || bean.getBtn_status() == 2) {
                cityBtnStatusFlag = true;
                break;
            }
        }
        if (cityBtnStatusFlag) {
            boolean cityBtnFalg2 = false;
            for (TemplateAreaBean bean : templateCityList) {
                if (bean.getBtn_status() == 0) {
                    cityBtnFalg2 = true;
                    break;
                }
            }
            if (cityBtnFalg2) {
                setProvinceBtnStatus(proCode, 2);
            } else {
                setProvinceBtnStatus(proCode, 1);
            }
        } else {
            setProvinceBtnStatus(proCode, 0);
        }

    }

    /**
     * Toggles one district (0 becomes 1, anything else becomes 0) and mirrors the change into the
     * matching tree node. It then sets the city to 0 when no district is 1, to 1 when every
     * district is 1, and to 2 otherwise. For example, two of four districts ticked makes the city
     * 2.
     */
    private void onItemAreaClick(int position) {
        int areaCode = templateAreaList.get(position).getCode();
        int areaBtnStatus = templateAreaList.get(position).getBtn_status();
        int cityCode = templateAreaList.get(position).getParent_code();

        if (areaBtnStatus == 0) {
            templateAreaList.get(position).setBtn_status(1);

            for (int i = 0; i < templateAreaAllList.size(); i++) {
                if (templateAreaAllList.get(i).getCode() == areaCode) {
                    templateAreaAllList.get(i).setBtn_status(1);
                    break;
                }
            }
        } else {
            templateAreaList.get(position).setBtn_status(0);

            for (int i = 0; i < templateAreaAllList.size(); i++) {
                if (templateAreaAllList.get(i).getCode() == areaCode) {
                    templateAreaAllList.get(i).setBtn_status(0);
                    break;
                }
            }
        }
        // The adapter is refreshed with the same list object, so the toggled row redraws.
        mMapTemplateAreaAdapter.updateList(templateAreaList);
        boolean areaBtnStatusFlag = false;
        for (TemplateAreaBean bean : templateAreaList) {
            if (bean.getBtn_status() == 1) {
                areaBtnStatusFlag = true;
                break;
            }
        }
        if (areaBtnStatusFlag) {
            boolean areaBtnFalg2 = false;
            for (TemplateAreaBean bean : templateAreaList) {
                if (bean.getBtn_status() == 0 || 2 == bean.getBtn_status()) {
                    areaBtnFalg2 = true;
                    break;
                }
            }
            if (areaBtnFalg2) {
                setCityBtnStatus(cityCode, 2);
            } else {
                setCityBtnStatus(cityCode, 1);
            }

        } else {
            setCityBtnStatus(cityCode, 0);
        }
    }

    /**
     * Writes a city's status to its row, its adapter and its tree node, then recomputes the
     * province from the city list. Here a city at 2 makes the province 2, and only all cities at 1
     * give a province of 1.
     */
    private void setCityBtnStatus(int cityCode, int status) {
        for (int i = 0; i < templateCityList.size(); i++) {
            if (templateCityList.get(i).getCode() == cityCode) {
                templateCityList.get(i).setBtn_status(status);
                mMapTemplateCityAdapter.setSelectedCityItem(i, status);
                break;
            }
        }
        for (int i = 0; i < templateAreaAllList.size(); i++) {
            if (templateAreaAllList.get(i).getCode() == cityCode) {
                templateAreaAllList.get(i).setBtn_status(status);
                break;
            }
        }
        // Reads the province code from the first city, which holds because this runs only after a
        // city was opened from a non-empty city list.
        int paCode = templateCityList.get(0).getParent_code();
        boolean flag = false;

        for (TemplateAreaBean bean : templateCityList) {
            if (1 == bean.getBtn_status() || 2 == bean.getBtn_status()) {
                flag = true;
                break;
            }
        }
        if (flag) {
            boolean flag2 = false;
            for (TemplateAreaBean bean : templateCityList) {
                if (0 == bean.getBtn_status() || 2 == bean.getBtn_status()) {
                    flag2 = true;
                    break;
                }
            }
            if (flag2) {
                setProvinceBtnStatus(paCode, 2);
            } else {
                setProvinceBtnStatus(paCode, 1);
            }
        } else {
            setProvinceBtnStatus(paCode, 0);
        }
    }

    /**
     * Writes a province's status to its row, its adapter and its tree node. If no node has the
     * code, nothing changes.
     */
    private void setProvinceBtnStatus(int provinceCode, int status) {
        for (int i = 0; i < templateProvinceList.size(); i++) {
            if (templateProvinceList.get(i).getCode() == provinceCode) {
                templateProvinceList.get(i).setBtn_status(status);
                mMapTemplateProvinceAdapter.setSelectedProvinceItem(i, status);
                break;
            }
        }
        for (int i = 0; i < templateAreaAllList.size(); i++) {
            if (templateAreaAllList.get(i).getCode() == provinceCode) {
                templateAreaAllList.get(i).setBtn_status(status);
                break;
            }
        }
    }

    /**
     * Rebuilds the city column from the tree nodes whose parent_code equals the province's code.
     * With status 0 or 1 every city is overwritten with that value; with status 2 each city keeps
     * what it had.
     */
    private void showCity(int position, int btnStatus) {
        int proCode = templateProvinceList.get(position).getCode();
        if (templateAreaAllList != null && !templateAreaAllList.isEmpty()) {
            if (templateCityList != null && !templateCityList.isEmpty()) {
                templateCityList.clear();
            }

            for (TemplateAreaBean bean : templateAreaAllList) {
                if (proCode == bean.getParent_code()) {
                    if (btnStatus == 0) {
                        bean.setBtn_status(0);
                    } else if (1 == btnStatus) {
                        bean.setBtn_status(1);
                    }
                    templateCityList.add(bean);
                }
            }

            Log.i("TAG", "---------templateCityList-----size--------" + templateCityList.size());

            // For a partly ticked province, entries from the last confirm are then laid over the
            // cascade. A shown city takes its stored status again, and a shown district marks its
            // city as 2.
            if (2 == btnStatus && templateAreaSelectedShowList != null && !templateAreaSelectedShowList.isEmpty()) {
                Log.i("TAG", "---------templateAreaSelectedShowList-----size--------" + templateAreaSelectedShowList.size());
                for (TemplateAreaBean bean : templateAreaSelectedShowList) {
                    Log.i("TAG", "---------templateAreaSelectedShowList-----item---btnStatus-----" + bean.getBtn_status());
                    if (1 == bean.getLevel()) {
                        for (int i = 0; i < templateCityList.size(); i++) {
                            if (templateCityList.get(i).getCode() == bean.getCode()) {
                                templateCityList.get(i).setBtn_status(bean.getBtn_status());
                                break;
                            }
                        }
                    } else if (2 == bean.getLevel()) {
                        for (int i = 0; i < templateCityList.size(); i++) {
                            if (templateCityList.get(i).getCode() == bean.getParent_code()) {
                                templateCityList.get(i).setBtn_status(2);
                                break;
                            }
                        }
                    }
                }
            }

            if (templateCityList != null && !templateCityList.isEmpty()) {
                if (mMapTemplateCityAdapter == null) {
                    mMapTemplateCityAdapter = new MapTemplateCityAdapter(this, templateCityList, this::onItemCityClick, this::onItemCitySelected);
                    cityRv.setLayoutManager(new LinearLayoutManager(this));
                    cityRv.setAdapter(mMapTemplateCityAdapter);
                } else {
                    mMapTemplateCityAdapter.updateList(templateCityList);
                }
            }
            // Opening a province always hides the district column, as templateAreaList still
            // belongs to the previous city.
            cityRv.setVisibility(View.VISIBLE);
            areaRv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Rebuilds the district column from the tree nodes whose parent_code equals the city's code,
     * cascading a 0 or 1 to them the same way showCity does for cities.
     */
    private void showArea(int position, int btnStatus) {
        int cityCode = templateCityList.get(position).getCode();
        if (templateAreaAllList != null && !templateAreaAllList.isEmpty()) {
            if (templateAreaList != null && !templateAreaList.isEmpty()) {
                templateAreaList.clear();
            }

            for (TemplateAreaBean bean : templateAreaAllList) {
                if (cityCode == bean.getParent_code()) {
                    if (btnStatus == 0) {
                        bean.setBtn_status(0);
                    } else if (1 == btnStatus) {
                        bean.setBtn_status(1);
                    }
                    templateAreaList.add(bean);
                }
            }

            Log.i("TAG", "---------templateAreaList-----size--------" + templateAreaList.size());

            // In a partly ticked city, districts from the last confirm take back their stored
            // status.
            if (2 == btnStatus && templateAreaSelectedShowList != null && !templateAreaSelectedShowList.isEmpty()) {
                for (TemplateAreaBean bean : templateAreaSelectedShowList) {
                    if (2 == bean.getLevel()) {
                        for (int i = 0; i < templateAreaList.size(); i++) {
                            if (templateAreaList.get(i).getCode() == bean.getCode()) {
                                // Unlike the city overlay, this loop does not stop at the first
                                // match, so every district with the code is updated.
                                templateAreaList.get(i).setBtn_status(bean.getBtn_status());
                            }
                        }
                    }
                }
            }

            if (templateAreaList != null && !templateAreaList.isEmpty()) {
                if (mMapTemplateAreaAdapter == null) {
                    mMapTemplateAreaAdapter = new MapTemplateAreaAdapter(this, templateAreaList, this::onItemAreaClick);
                    areaRv.setLayoutManager(new LinearLayoutManager(this));
                    areaRv.setAdapter(mMapTemplateAreaAdapter);
                } else {
                    mMapTemplateAreaAdapter.updateList(templateAreaList);
                }
            }
            areaRv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets every tree node back to 0, including nodes in columns not currently open. It passes -1
     * and 0 to the province adapter and hides the other columns. The chips stay as they were until
     * the next confirm.
     */
    private void templateAreaReset() {

        if (templateAreaAllList != null && !templateAreaAllList.isEmpty()) {
            for (TemplateAreaBean bean : templateAreaAllList) {
                bean.setBtn_status(0);
            }
            mMapTemplateProvinceAdapter.setSelectedProvinceItem(-1, 0);
            cityRv.setVisibility(View.INVISIBLE);
            areaRv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Turns the tree statuses into the chip list and closes the picker. For example, take province
     * P=2 with city C1=1 and city C2=2, where C2's district D1 is 1. The result is C1 and D1: P is
     * only partial, and C2 is covered by D1. A province at 1 appears alone, since its cities sit
     * under a parent that is not 2.
     */
    private void templateAreaSure() {
        if (templateAreaSelectedAllList != null && !templateAreaSelectedAllList.isEmpty()) {
            templateAreaSelectedAllList.clear();
        }
        if (templateAreaSelectedShowList != null && !templateAreaSelectedShowList.isEmpty()) {
            templateAreaSelectedShowList.clear();
        }
        if (templateAreaAllList != null && !templateAreaAllList.isEmpty()) {
            for (TemplateAreaBean bean : templateAreaAllList) {
                // Every partly or fully ticked node is kept, across all levels; this list is what
                // templateReadPOST uses to rebuild areasList.
                if (1 == bean.getBtn_status() || 2 == bean.getBtn_status()) {
                    templateAreaSelectedAllList.add(bean);
                }
            }
            Log.i("TAG", "---------templateAreaSelectedAllList-----size--------" + templateAreaSelectedAllList.size());
            for (TemplateAreaBean bean : templateAreaSelectedAllList) {
                // A node at 1 is shown only if no fully ticked ancestor chip already covers it,
                // which is checked here by requiring its parent to be 2.
                if (1 == bean.getBtn_status()) {
                    if (bean.getLevel() == 0) {
                        templateAreaSelectedShowList.add(bean);
                    } else if (1 == bean.getLevel()) {
                        int parentCode = bean.getParent_code();
                        // The parent is searched only among the ticked nodes; a parent at 0 is
                        // absent from that list, so the child is not shown.
                        for (int i = 0; i < templateAreaSelectedAllList.size(); i++) {
                            if (templateAreaSelectedAllList.get(i).getCode() == parentCode) {
                                if (2 == templateAreaSelectedAllList.get(i).getBtn_status()) {
                                    templateAreaSelectedShowList.add(bean);
                                }
                            }
                        }
                    } else if (2 == bean.getLevel()) {
                        int parentCode = bean.getParent_code();
                        for (int i = 0; i < templateAreaSelectedAllList.size(); i++) {
                            if (templateAreaSelectedAllList.get(i).getCode() == parentCode) {
                                if (2 == templateAreaSelectedAllList.get(i).getBtn_status()) {
                                    templateAreaSelectedShowList.add(bean);
                                }
                            }
                        }
                    }

                }
            }
            Log.i("TAG", "---------templateAreaSelectedShowList-----size--------" + templateAreaSelectedShowList.size());
        }
        // A new list replaces areasList, so it no longer shares an object with the read detail.
        areasList = new ArrayList<>();
        for (TemplateAreaBean shown : templateAreaSelectedShowList) {
            AreaBean area = new AreaBean();
            area.setArea_name(shown.getName());
            area.setArea_code(shown.getCode());
            areasList.add(area);
        }

        Log.i("TAG", "---------templateAreaSelectedShowList-----ChildCount--------" + areaShowLayout.getChildCount());
        // Chips are rebuilt from scratch on each confirm.
        if (areaShowLayout.getChildCount() > 0) {
            areaShowLayout.removeAllViews();
        }
        if (templateAreaSelectedShowList != null && !templateAreaSelectedShowList.isEmpty()) {
            for (int i = 0; i < templateAreaSelectedShowList.size(); i++) {
                TextView textView = new TextView(this);
                textView.setTextSize(14);
                textView.setTextColor(getResources().getColor(R.color.color_map_blue_text));
                textView.setText(templateAreaSelectedShowList.get(i).getName());
                textView.setBackgroundResource(R.drawable.cb_map_template_selected_bg);
                areaShowLayout.addView(textView);
            }

            // 在数据末尾添加一个"选择"按钮
            TextView textView1 = new TextView(this);
            textView1.setTextSize(14);
            textView1.setTextColor(getResources().getColor(R.color.color_map_template_cb_text_normal));
            textView1.setText("选择");
            textView1.setBackgroundResource(R.drawable.cb_map_template_normal_bg);
            areaShowLayout.addView(textView1);
            textView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoadingDialog();
                    TemplateAreaRequest templateAreaRequest = new TemplateAreaRequest();
                    templateAreaRequest.setCompany_id(companyId);
                    mPresenter.templateAreaPOST(templateAreaRequest);
                }
            });

            areaSelectedTv.setVisibility(View.GONE);
            areaShowLayout.setVisibility(View.VISIBLE);
        } else {
            areaSelectedTv.setVisibility(View.VISIBLE);
            areaShowLayout.setVisibility(View.GONE);
        }
        // The sheet is dismissed but kept, so the next open reuses its views.
        selectAreasSheetDialog.dismiss();
    }

    /**
     * Asks for confirmation, then sends the delete for the captured id. The loading dialog stays
     * up until the delete callback.
     */
    private void showDeleteDialog(int id) {
        showInfoDialog(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingDialog();
                TemplateDeleteRequest deleteRequest = new TemplateDeleteRequest();
                deleteRequest.setId(id);
                mPresenter.templateDeletePOST(deleteRequest);

            }
        });

    }

    /**
     * Builds a template dialog with only a confirm button whose click runs the given listener.
     */
    protected void showInfoDialog(View.OnClickListener onClickListener) {
        DialogTemplateView.Builder builder = new DialogTemplateView.Builder(this);
        builder.setButtonConfirm("确定", onClickListener);
        builder.create().show();
    }

    /**
     * Maps each fixed checkbox id to its mirror field: a tick sets the field true and an untick
     * sets it false. Ids with no branch, such as the recommend and traffic boxes, are ignored.
     */
    class CheckBoxListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton b, boolean isChecked) {
            if (isChecked) {
                if (b.getId() == R.id.cb_template_default) {
                    cbTemplateDefault = true;
                } else if (b.getId() == R.id.cb_document_preparation_business) {
                    cbBusinessDocumentPreparation = true;
                } else if (b.getId() == R.id.cb_wait_assess_business) {
                    cbBusinessWaitAssess = true;
                } else if (b.getId() == R.id.cb_re_assess_pass_business) {
                    cbBusinessReAssessPass = true;
                } else if (b.getId() == R.id.cb_veto_business) {
                    cbBusinessVeto = true;
                } else if (b.getId() == R.id.cb_wait_deliver) {
                    cbStoreWaitDeliver = true;
                } else if (b.getId() == R.id.cb_construction) {
                    cbStoreConstruction = true;
                } else if (b.getId() == R.id.cb_wait_business) {
                    cbStoreWaitBusiness = true;
                } else if (b.getId() == R.id.cb_in_business) {
                    cbStoreInBusiness = true;
                } else if (b.getId() == R.id.cb_closed_store) {
                    cbStoreClosedStore = true;
                } else if (b.getId() == R.id.cb_Cancelled) {
                    cbStoreCancelled = true;
                } else if (b.getId() == R.id.cb_wait_close_business) {
                    cbStoreWaitCloseBusiness = true;
                } else if (b.getId() == R.id.cb_myCreate) {
                    cbMyCreate = true;
                } else if (b.getId() == R.id.cb_myFollow) {
                    cbMyFollow = true;
                } else if (b.getId() == R.id.cb_otherCreate) {
                    cbOtherCreate = true;
                } else if (b.getId() == R.id.cb_otherFollow) {
                    cbOtherFollow = true;
                } else if (b.getId() == R.id.cbINIT) {
                    stateINIT = true;
                } else if (b.getId() == R.id.cbPENDING_FIRST_AUDIT) {
                    statePENDING_FIRST_AUDIT = true;
                } else if (b.getId() == R.id.cbFIRST_AUDIT) {
                    stateFIRST_AUDIT = true;
                } else if (b.getId() == R.id.cbPENDING_SECOND_AUDIT) {
                    statePENDING_SECOND_AUDIT = true;
                } else if (b.getId() == R.id.cbSECOND_AUDIT) {
                    stateSECOND_AUDIT = true;
                } else if (b.getId() == R.id.cbSTORE_SIGNED) {
                    stateSTORE_SIGNED = true;
                } else if (b.getId() == R.id.cbSTORE_DOUBLE_SIGNED) {
                    stateSTORE_DOUBLE_SIGNED = true;
                } else if (b.getId() == R.id.cbPENDING_CONSTRUCTION) {
                    statePENDING_CONSTRUCTION = true;
                } else if (b.getId() == R.id.cbCONSTRUCTING) {
                    stateCONSTRUCTING = true;
                } else if (b.getId() == R.id.cbCOMPLETE_CONSTRUCT) {
                    stateCOMPLETE_CONSTRUCT = true;
                } else if (b.getId() == R.id.cbOPENED) {
                    stateOPENED = true;
                } else if (b.getId() == R.id.cbCLOSED) {
                    stateCLOSED = true;
                } else if (b.getId() == R.id.cbTERMINATED) {
                    stateTERMINATED = true;
                }
            } else {
                // The untick branch mirrors the tick branch id for id, so every field follows its
                // box in both directions.
                if (b.getId() == R.id.cb_template_default) {
                    cbTemplateDefault = false;
                } else if (b.getId() == R.id.cb_document_preparation_business) {
                    cbBusinessDocumentPreparation = false;
                } else if (b.getId() == R.id.cb_wait_assess_business) {
                    cbBusinessWaitAssess = false;
                } else if (b.getId() == R.id.cb_re_assess_pass_business) {
                    cbBusinessReAssessPass = false;
                } else if (b.getId() == R.id.cb_veto_business) {
                    cbBusinessVeto = false;
                } else if (b.getId() == R.id.cb_wait_deliver) {
                    cbStoreWaitDeliver = false;
                } else if (b.getId() == R.id.cb_construction) {
                    cbStoreConstruction = false;
                } else if (b.getId() == R.id.cb_wait_business) {
                    cbStoreWaitBusiness = false;
                } else if (b.getId() == R.id.cb_in_business) {
                    cbStoreInBusiness = false;
                } else if (b.getId() == R.id.cb_closed_store) {
                    cbStoreClosedStore = false;
                } else if (b.getId() == R.id.cb_Cancelled) {
                    cbStoreCancelled = false;
                } else if (b.getId() == R.id.cb_wait_close_business) {
                    cbStoreWaitCloseBusiness = false;
                } else if (b.getId() == R.id.cb_myCreate) {
                    cbMyCreate = false;
                } else if (b.getId() == R.id.cb_myFollow) {
                    cbMyFollow = false;
                } else if (b.getId() == R.id.cb_otherCreate) {
                    cbOtherCreate = false;
                } else if (b.getId() == R.id.cb_otherFollow) {
                    cbOtherFollow = false;
                } else if (b.getId() == R.id.cbINIT) {
                    stateINIT = false;
                } else if (b.getId() == R.id.cbPENDING_FIRST_AUDIT) {
                    statePENDING_FIRST_AUDIT = false;
                } else if (b.getId() == R.id.cbFIRST_AUDIT) {
                    stateFIRST_AUDIT = false;
                } else if (b.getId() == R.id.cbPENDING_SECOND_AUDIT) {
                    statePENDING_SECOND_AUDIT = false;
                } else if (b.getId() == R.id.cbSECOND_AUDIT) {
                    stateSECOND_AUDIT = false;
                } else if (b.getId() == R.id.cbSTORE_SIGNED) {
                    stateSTORE_SIGNED = false;
                } else if (b.getId() == R.id.cbSTORE_DOUBLE_SIGNED) {
                    stateSTORE_DOUBLE_SIGNED = false;
                } else if (b.getId() == R.id.cbPENDING_CONSTRUCTION) {
                    statePENDING_CONSTRUCTION = false;
                } else if (b.getId() == R.id.cbCONSTRUCTING) {
                    stateCONSTRUCTING = false;
                } else if (b.getId() == R.id.cbCOMPLETE_CONSTRUCT) {
                    stateCOMPLETE_CONSTRUCT = false;
                } else if (b.getId() == R.id.cbOPENED) {
                    stateOPENED = false;
                } else if (b.getId() == R.id.cbCLOSED) {
                    stateCLOSED = false;
                } else if (b.getId() == R.id.cbTERMINATED) {
                    stateTERMINATED = false;
                }
            }
        }
    }


}
