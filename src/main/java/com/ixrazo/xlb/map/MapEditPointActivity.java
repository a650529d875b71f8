/*
 * Edits a store point, copies one, or starts its approval. It combines a fixed basic-info form, a
 * landlord list and server-configured change-item components, then posts the result through the
 * MVP presenter. onCreate reads the launching intent into storePlanData and dataMap, requests the
 * change-item configuration and renders values with updateViewData. The configuration response
 * then builds the tabs, the visibility and required flags and the CustomComponentAdapter.
 * Listeners, EventBus handlers and presenter callbacks keep the typed bean and the flat map in
 * step, and getSubmitData merges them into nested content before validation and submit.
 */
package com.ixrazo.xlb.map;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PoiItemV2;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.adapter.CustomComponentAdapter;
import com.ixrazo.xlb.adapter.MapBusinessFollowAdapter;
import com.ixrazo.xlb.bean.AddressBean;
import com.ixrazo.xlb.bean.ContentBean;
import com.ixrazo.xlb.bean.DraftBean;
import com.ixrazo.xlb.bean.FileBean;
import com.ixrazo.xlb.bean.FindFollowByBean;
import com.ixrazo.xlb.bean.Info;
import com.ixrazo.xlb.bean.ItemChangeBean;
import com.ixrazo.xlb.bean.ItemChangeContentDetailBean;
import com.ixrazo.xlb.bean.LandlordBean;
import com.ixrazo.xlb.bean.MapFromBuniessReponseBean;
import com.ixrazo.xlb.bean.MapStorePlanDetailReponseBean;
import com.ixrazo.xlb.bean.eventbus.AddLandlordEvent;
import com.ixrazo.xlb.bean.eventbus.MessageEvent;
import com.ixrazo.xlb.bean.eventbus.PoiItemChangeEvent;
import com.ixrazo.xlb.contract.MapEditPointContract;
import com.ixrazo.xlb.contract.PickUtilResultContract;
import com.ixrazo.xlb.requestbody.BusinessAreaLatlngRequest;
import com.ixrazo.xlb.requestbody.MapStoreEditRequest;
import com.ixrazo.xlb.requestbody.MapStorePlanDetailRequest;
import com.ixrazo.xlb.responsebody.FindFollowByReponse;
import com.ixrazo.xlb.responsebody.ItemChangeReponse;
import com.ixrazo.xlb.responsebody.MapStorePlanDetailReponse;
import com.ixrazo.xlb.utils.BaseBottomSheetDialog;
import com.ixrazo.xlb.utils.CustomUploadCollection;
import com.ixrazo.xlb.utils.DraftUtils;
import com.ixrazo.xlb.utils.MySPTool;
import com.ixrazo.xlb.utils.PickerUtil;
import com.ixrazo.xlb.utils.ViewUtils;
import com.ixrazo.xlb.widget.BottomSheetDialogHelper;
import com.ixrazo.xlb.widget.CustomUpload;
import com.ixrazo.xlb.widget.DialogTemplateView;
import com.ixrazo.xlb.widget.DividerItemDecoration;
import com.quaderel.mvplibrary.mvp.MvpActivity;
import com.quaderel.mvplibrary.network.BaseResponse;
import com.quaderel.mvplibrary.network.errorhandler.ExceptionHandle;

import java.io.File;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

// 编辑点位页面
public class MapEditPointActivity extends MvpActivity<MapEditPointContract.MapEditPointPresenter> implements MapEditPointContract.IEditPointView, View.OnClickListener {
    /**
     * Company id read from the app_companyId preference in onCreate. It is sent as company_id or
     * companyId in the follower, label, business-area, detail, change-item and business-sync
     * requests built here.
     */
    private int companyId;

    /**
     * Keyed by basic-info api_name and filled from the basic-info group of the change-item
     * response with each detail's isRequired flag. It drives only the required markers in
     * initBaseInfoDisplayAndRequired; submit validation uses basicCheckDic and the store_plan
     * flags instead.
     */
    private Map<String,Boolean> baseInfoRequireMap = new HashMap<>();
    /**
     * Set to true for each api_name listed in the basic-info group. A field whose api_name is
     * absent stays hidden, because initBaseInfoDisplayAndRequired treats a null lookup as GONE.
     */
    private Map<String,Boolean> baseInfoShowMap = new HashMap<>();


    EditText nameET, fullAddressET;
    HorizontalScrollView horizontalScrollView;
    private View indicatorView;
    /**
     * Tab labels. The first two are the basic-info and landlord tabs, followed by one label per
     * changeBeanList entry in the same order. That order is what lets initTabs turn a tab index
     * minus two into a RecyclerView position.
     */
    private ArrayList<String> tabsList;
    ImageView pointStoreHeadIV;
    private Context mContext;
    /**
     * Enabled change-item groups that get their own tab and adapter row; the basic-info, landlord
     * and two excluded groups never enter it. submitCheck, getSubmitData, initTableInfo and
     * updateViewData all iterate it, so dynamic fields are only covered once the configuration
     * response has filled it.
     */
    private List<ItemChangeBean> changeBeanList = new ArrayList<>();
    RelativeLayout headRl;
    LinearLayout landlordAllLl;
    //定义页面滚动控件
    NestedScrollView contentSv;
    RelativeLayout addressRL;
    RelativeLayout fullAddressRL;
    RelativeLayout nameRL;
    RelativeLayout followByRL;
    RelativeLayout storeLevelRL;
    RelativeLayout businessPlanNameRL;
    RelativeLayout storeAttributesRL;
    RelativeLayout storeTypeRL;
    RelativeLayout subStoreTypeRL;
    RelativeLayout allowLookRL;
    RelativeLayout flippedStoreRL;
    RelativeLayout storeBrandFrontRL;
    RelativeLayout storeBrandRightRL;
    RelativeLayout storeBrandLeftRL;
    RelativeLayout inRoomRL;
    RelativeLayout businessDistircitEnviromentRL;
    RelativeLayout pointStoreHeadRL;
    TextView nameRequireTL;
    RelativeLayout upload_camera_rl;
    TextView followByRequireTL;
    TextView storeLevelRequireTL;
    TextView addressRequireTL;
    TextView fulladdressRequireTL;
    TextView businessPlanNameRequireTL;
    TextView storeAttributesRequireTL;
    TextView storeTypeRequireTL;
    TextView pointStoreHeadRequireTL;
    TextView allowLookRequireTL;
    TextView flippedStoreRequireTL;
    TextView storeBrandFrontRequireTL;
    TextView storeBrandRightRequireTL;
    TextView storeBrandLeftRequireTL;
    TextView inRoomRequireTL;
    TextView businessDistircitRequireTL;
    LinearLayout addressLL;
    LinearLayout fullAddressLL;
    LinearLayout storeBrandFrontLL;
    RelativeLayout store_area_type_rl;
    LinearLayout storeBrandRightLL;
    LinearLayout storeBrandLeftLL;
    LinearLayout inRoomLL;
    LinearLayout businessDistircitEnviromentLL;
    LinearLayout pointStoreHeadLL;
    LinearLayout store_area_type_ll;
    LinearLayout nameLL;
    LinearLayout followByLL;
    LinearLayout storeLevelLL;
    LinearLayout basicInfoLl;
    TextView orgNameTv;

    LinearLayout businessPlanNameLL;
    LinearLayout storeAttributesLL;
    LinearLayout storeTypeLL;
    LinearLayout subStoreTypeLL;
    LinearLayout allowLookLL;
    LinearLayout flippedStoreLL;
    LinearLayout storeAreaTypeLL;
    LinearLayout pointStoreContentLL;
    LinearLayout storeBrandFrontContentLL;
    LinearLayout storeBrandRightContentLL;
    LinearLayout storeBrandLeftContentLL;
    LinearLayout inRoomContentLL;
    LinearLayout businessDistircitEnviromentContentLL;

    TextView titleTextTv;

    TextView followByTV, storeLevelTV, businessPlanNameTV, addressTV, storeAttributesTV, storeTypeTV, subStoreTypeTV, storeAreaTypeRequireTl;

    //门头照
    CustomUpload storeBrandFrontUpload, storeBrandLeftUpload, storeBrandRightUpload, inRoomUpload, businessDistircitUpload;
    RelativeLayout draftContainerRl;
    RadioGroup allowLookRG, flippedStoreRG, storeAreaTypeRG;
    RadioButton allowLookNoRB, allowLookYesRB, flippedStoreNoRB, flippedStoreYesRB, storeAreaTypeNoRB, storeAreaTypeYesRB;
    /**
     * When true, a business-area response with several matches auto-selects the first instead of
     * opening a picker. It starts true, is set true again after an address change in
     * onPoiItemEvent, and is cleared after every handled response.
     */
    private boolean isFirstFindBusinessFlag = true;
    /**
     * Tab currently styled as selected; initTabs sets it to the first tab and each tab click
     * replaces it after restoring the old one's colour and typeface.
     */
    private TextView selectedTextView;

    private long orgId;

    /**
     * ERP user id of the signed-in user, found by name in getFollowByPOST2. initSubmit uses it
     * only in the last follower fallback, when no follower was picked in the sheet and none is
     * stored on the point.
     */
    private long followByID;
    /**
     * Suppresses the business-data sync request for the first business-area response; every later
     * non-empty response also asks getPointDataFromBuniessPOST for data to sync.
     */
    private boolean isFirstLoad = true;
    final int POI_DIALOG_REQUEST_CODE = 2001;
    /**
     * Raw launch data: either the intent's data HashMap or a copy of dataMap built from the
     * storePlanData JSON. org_id, org_name and id are read from it for requests, the landlord
     * screen and submit.
     */
    private HashMap receivedMap;
    /**
     * Maps each basic-info api_name to a map holding display and required, taken from the
     * store_plan flags of that group. submitCheck enforces a basic field only when its entry
     * exists and both flags are true.
     */
    private HashMap<String, Object> basicCheckDic = new HashMap<>();
    /**
     * Every enabled group that survives the name filter in addPointChangeItemPOST, including the
     * basic-info and landlord groups that changeBeanList leaves out.
     */
    private List<ItemChangeBean> changeableList = new ArrayList<>();

    RecyclerView followRv;

    private RecyclerView changeableRV;
    private List<FindFollowByBean> followList;
    /**
     * Translates stored store_level codes 1 to 4 into the labels offered by showStoreLevelDialog.
     * An unknown code returns null from get, and updateViewData then sets that null as the text.
     */
    private Map<String, String> sotreLevelValueMap = new HashMap<String, String>() {{
        put("1", "第一顺位");
        put("2", "第二顺位");
        put("3", "第三顺位");
        put("4", "第四顺位");
    }};
    /**
     * Id of the point being edited, taken from the intent's id (a Double truncated by intValue) or
     * from the parsed storePlanData. It is sent as fid with uploads and as store_plan_id or
     * store_id in requests.
     */
    private int storePlanId;
    /**
     * Records whether findLabel was triggered by the main or the sub store-type field. Both fields
     * share one label request, and getLabelsPOST reads this flag to decide which text and bean
     * fields receive the pick.
     */
    private boolean isMainTab = true;
    /**
     * 未提交数据保存：保存最新的数据 地图路径选址后保存
     */
    private MapStorePlanDetailReponseBean storePlanData = new MapStorePlanDetailReponseBean();
    private Gson gson = new Gson();

    /**
     * Flat view of the screen's values: bean fields, flattened content details, upload lists, and
     * table cells under tableId.row.columnId keys. updateViewData replaces it with the very map
     * object it is given, and the adapter receives this same map through setContentMap, so writes
     * from either side are shared.
     */
    private Map<String, Object> dataMap = new HashMap<>();

    private CustomComponentAdapter customComponentAdapter;

    // 管理所有 uploadCall
    private CustomUploadCollection uploadCollection = CustomUploadCollection.getInstance("STORE_ADD");
    /**
     * Set from the landlord group's store_plan_required flag. When true, submitCheck requires at
     * least one landlord and initTabs keeps the text of the landlord indicator.
     */
    private boolean isAddLandlord;


    /**
     * Landlords as raw maps in display order. A row's position in this list is the someIndex
     * passed to the landlord editor and returned in EDIT and DELETE events.
     */
    private ArrayList<HashMap<String, Object>> landlordList = new ArrayList<>();
    /**
     * Set by a successful store-head upload or by a files entry whose ref_sub_type is
     * pointStoreHead. getSubmitData appends it to the top-level files list when present.
     */
    private FileBean storeHeadFile; // 门头照
    /**
     * Registered in onCreate before the activity starts, as registerForActivityResult requires.
     * The store-head picker and every CustomUpload share it, and the extra returned with each
     * result names the requester.
     */
    private ActivityResultLauncher<Intent> filePickerLauncher; // 图片地址选择save到file中

    /**
     * Follower picker sheet, built on first use by selectFollowDialog and reused afterwards with
     * refreshed data.
     */
    private BaseBottomSheetDialog selectFollowSheetDialog;

    private MapBusinessFollowAdapter mMapBusinessFollowAdapter;
    /**
     * Follower chosen in the sheet during this session. When non-null it overrides the stored
     * follower in initSubmit; followByName holds its name for the same request and for
     * preselection.
     */
    private FindFollowByBean followByBean = null;
    private String followByName;
    private EditText etSearchKey;
    /**
     * Camera and gallery helper bound to the shared launcher with the id pointStoreHead, so its
     * results are routed to handleStoreHeadResult.
     */
    private PickerUtil pickerUtil;

    /**
     * Draft store for the STORE_PLAN kind. Its listener toggles the draft banner, and
     * handleUseDraft and handleDeleteDraft read from it or clear it.
     */
    private DraftUtils draftUtils;


    /**
     * Supplies the presenter that MvpActivity exposes as mPresenter. Every network call here goes
     * through it, and replies arrive through the IEditPointView callbacks implemented below.
     */
    @Override
    protected MapEditPointContract.MapEditPointPresenter createPresenter() {
        return new MapEditPointContract.MapEditPointPresenter();
    }

    /**
     * Builds a multipart form with the file name, its byte size, a ref_id equal to the current
     * epoch milliseconds and ref_type ItemImage, followed by the file part. It hands that form to
     * the presenter together with extraData (fileType and fid). Only the store-head path calls it,
     * and uploadFilePOST below treats a successful reply as the store-head image.
     */
    private void handleUploadFile(File file, Map<String, Object> extraData) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        Map<String, Object> params = new HashMap<>();

        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("name", file.getName());
        builder.addFormDataPart("size", file.length() + "");
        builder.addFormDataPart("ref_id", new Date().getTime() + "");
        builder.addFormDataPart("ref_type", "ItemImage");
        builder.addFormDataPart("file", file.getName(), fileBody);
        MultipartBody requestBody = builder.build();

        Log.i("CustomUpload", "UploadStart");
        mPresenter.uploadPointFilePOST(requestBody, extraData);
    }

    // 设置上传回调
    @SuppressLint("LongLogTag")
    private void setupUploadCallbacks() {
        // Binds the five basic-info media widgets to their fileType keys. onCreate calls it after
        // initInfo, so storePlanId, captured as fid, already holds the loaded point's id; calling
        // it earlier would tag uploads with 0.
        setupUploadCallback(storeBrandFrontUpload, "storeBrandFront");
        setupUploadCallback(storeBrandLeftUpload, "storeBrandLeft");
        setupUploadCallback(storeBrandRightUpload, "storeBrandRight");
        setupUploadCallback(inRoomUpload, "inRoom");
        setupUploadCallback(businessDistircitUpload, "businessDistircitEnviroment");
    }

    /**
     * Attaches fileType and fid as extra parameters sent with each of the widget's uploads, and
     * installs a success listener on the widget.
     */
    @SuppressLint("LongLogTag")
    private void setupUploadCallback(CustomUpload upload, String fileType) {
        Map<String, Object> extraParams = new HashMap<>();
        extraParams.put("fileType", fileType);
        extraParams.put("fid", storePlanId);
        upload.setUploadExtraParams(extraParams);
        // The callback's own fileType argument, which shadows the method parameter, is the dataMap
        // key. The widget's whole current file list is stored there, replacing any earlier list
        // for that key.
        upload.setUploadListener(new CustomUpload.onUploadListener() {
            @Override
            public void onUploadSuccess(String fileType) {
                dataMap.put(fileType, upload.getFiles());
            }
        });
    }

    /**
     * Maps local field keys to the api_name strings used by the server's basic-info configuration.
     * Both the visibility pass and the required lookups depend on these strings matching the
     * configuration exactly.
     */
    private final Map<String, String> basicInfoApiNameMap = new HashMap<String, String>() {{
        put("name", "basic_info_store_plan_name");
        put("org_name", "basic_info_name_org_name");
        put("follow_by", "basic_info_follow_name");
        put("store_level", "basic_info_store_level");
        put("address", "basic_info_store_plan_address");
        put("full_address", "basic_info_full_address");
        put("business_plan_name", "basic_info_business_plan_name");
        put("store_attributes", "basic_info_store_attributes");
        put("store_type", "basic_info_store_type");
        put("sub_store_type", "basic_info_sub_store_type");
        put("store_area_type", "basic_info_store_area_type");
        put("allow_look", "basic_info_allow_look");
        put("flipped_store", "basic_info_flipped_store");
        put("point_store_head", "basic_info_store_head_file");
        put("store_brand_front", "basic_info_brand_front_file");
        put("store_brand_right", "basic_info_brand_right_file");
        put("store_brand_left", "basic_info_brand_left_file");
        put("inRoom", "basic_info_in_room_file");
        put("business_distircit_enviroment", "basic_info_environment_file");

    }};


    /**
     * Returns the api_name for a local field key, or null when the key is not in
     * basicInfoApiNameMap.
     */
    private String getBaseInfoApiName(String key) {
        return basicInfoApiNameMap.get(key);
    }


    /**
     * For each configurable basic field, shows its row only when baseInfoShowMap holds true for
     * its api_name, and shows its required marker when baseInfoRequireMap holds true. For example,
     * if the basic-info group omits basic_info_store_level, the lookup returns null and the
     * store-level row becomes GONE. Name, org, follower and address rows are not handled here, and
     * sub store type gets no marker. It must run after addPointChangeItemPOST has filled both
     * maps.
     */
    private void initBaseInfoDisplayAndRequired() {
        if (!TextUtils.isEmpty(getBaseInfoApiName("store_level"))) {
            String storeLevelApiName = getBaseInfoApiName("store_level");
            if (!TextUtils.isEmpty(storeLevelApiName)) {
               storeLevelLL.setVisibility(baseInfoShowMap.get(storeLevelApiName) != null && baseInfoShowMap.get(storeLevelApiName) ? View.VISIBLE : View.GONE);
               storeLevelRequireTL.setVisibility(baseInfoRequireMap.get(storeLevelApiName) != null && baseInfoRequireMap.get(storeLevelApiName) ? View.VISIBLE : View.GONE);
            }
        }
        if (!TextUtils.isEmpty(getBaseInfoApiName("full_address"))) {
            String fullAddressApiName = getBaseInfoApiName("full_address");
            if (!TextUtils.isEmpty(fullAddressApiName)) {
                fullAddressLL.setVisibility(baseInfoShowMap.get(fullAddressApiName) != null && baseInfoShowMap.get(fullAddressApiName)? View.VISIBLE : View.GONE);
                fulladdressRequireTL.setVisibility(baseInfoShowMap.get(fullAddressApiName) != null && baseInfoRequireMap.get(fullAddressApiName) ? View.VISIBLE : View.GONE);
            }
        }
        if (!TextUtils.isEmpty(getBaseInfoApiName("business_plan_name"))) {
            String businessPlanNameApiName = getBaseInfoApiName("business_plan_name");
            if (!TextUtils.isEmpty(businessPlanNameApiName)) {
                businessPlanNameLL.setVisibility(baseInfoShowMap.get(businessPlanNameApiName) != null && baseInfoShowMap.get(businessPlanNameApiName)? View.VISIBLE : View.GONE);
                businessPlanNameRequireTL.setVisibility(baseInfoShowMap.get(businessPlanNameApiName) != null && baseInfoRequireMap.get(businessPlanNameApiName)? View.VISIBLE : View.GONE);
            }
        }
        if (!TextUtils.isEmpty(getBaseInfoApiName("store_attributes"))) {
            String storeAttributesApiName = getBaseInfoApiName("store_attributes");
            if (!TextUtils.isEmpty(storeAttributesApiName)) {
                storeAttributesLL.setVisibility(baseInfoShowMap.get(storeAttributesApiName) != null && baseInfoShowMap.get(storeAttributesApiName)? View.VISIBLE : View.GONE);
                storeAttributesRequireTL.setVisibility(baseInfoShowMap.get(storeAttributesApiName) != null && baseInfoRequireMap.get(storeAttributesApiName)? View.VISIBLE : View.GONE);
            }
        }
        if (!TextUtils.isEmpty(getBaseInfoApiName("store_type"))) {
            String storeTypeApiName = getBaseInfoApiName("store_type");
            if (!TextUtils.isEmpty(storeTypeApiName)) {
                storeTypeLL.setVisibility(baseInfoShowMap.get(storeTypeApiName) != null && baseInfoShowMap.get(storeTypeApiName)? View.VISIBLE : View.GONE);
                storeTypeRequireTL.setVisibility(baseInfoShowMap.get(storeTypeApiName) != null && baseInfoRequireMap.get(storeTypeApiName)? View.VISIBLE : View.GONE);
            }
        }
        if (!TextUtils.isEmpty(getBaseInfoApiName("sub_store_type"))) {
            String subStoreTypeApiName = getBaseInfoApiName("sub_store_type");
            if (!TextUtils.isEmpty(subStoreTypeApiName)) {
                subStoreTypeLL.setVisibility(baseInfoShowMap.get(subStoreTypeApiName) != null && baseInfoShowMap.get(subStoreTypeApiName)? View.VISIBLE : View.GONE);
            }
        }
        if (!TextUtils.isEmpty(getBaseInfoApiName("allow_look"))) {
            String allowLookApiName = getBaseInfoApiName("allow_look");
            if (!TextUtils.isEmpty(allowLookApiName)) {
                allowLookLL.setVisibility(baseInfoShowMap.get(allowLookApiName) != null && baseInfoShowMap.get(allowLookApiName)? View.VISIBLE : View.GONE);
                allowLookRequireTL.setVisibility(baseInfoShowMap.get(allowLookApiName) != null && baseInfoRequireMap.get(allowLookApiName)? View.VISIBLE : View.GONE);
            }
        }

        if (!TextUtils.isEmpty(getBaseInfoApiName("flipped_store"))) {
            String flippedStoreApiName = getBaseInfoApiName("flipped_store");
            if (!TextUtils.isEmpty(flippedStoreApiName)) {
                flippedStoreLL.setVisibility(baseInfoShowMap.get(flippedStoreApiName) != null && baseInfoShowMap.get(flippedStoreApiName)? View.VISIBLE : View.GONE);
                flippedStoreRequireTL.setVisibility(baseInfoShowMap.get(flippedStoreApiName) != null && baseInfoRequireMap.get(flippedStoreApiName)? View.VISIBLE : View.GONE);
            }
        }
        if (!TextUtils.isEmpty(getBaseInfoApiName("store_area_type"))) {
            String storeAreaTypeApiName = getBaseInfoApiName("store_area_type");
            if (!TextUtils.isEmpty(storeAreaTypeApiName)) {
                store_area_type_ll.setVisibility(baseInfoShowMap.get(storeAreaTypeApiName) != null && baseInfoShowMap.get(storeAreaTypeApiName)? View.VISIBLE : View.GONE);
                storeAreaTypeRequireTl.setVisibility(baseInfoShowMap.get(storeAreaTypeApiName) != null && baseInfoRequireMap.get(storeAreaTypeApiName)? View.VISIBLE : View.GONE);
            }
        }


        if (!TextUtils.isEmpty(getBaseInfoApiName("point_store_head"))) {
            String pointStoreHeadApiName = getBaseInfoApiName("point_store_head");
            if (!TextUtils.isEmpty(pointStoreHeadApiName)) {
                // For the image fields the whole content block is toggled, not only the title row,
                // so the upload area disappears together with its label.
                pointStoreContentLL.setVisibility(baseInfoShowMap.get(pointStoreHeadApiName) != null && baseInfoShowMap.get(pointStoreHeadApiName)? View.VISIBLE : View.GONE);
                pointStoreHeadRequireTL.setVisibility(baseInfoShowMap.get(pointStoreHeadApiName) != null && baseInfoRequireMap.get(pointStoreHeadApiName)? View.VISIBLE : View.GONE);
            }
        }

        if (!TextUtils.isEmpty(getBaseInfoApiName("store_brand_front"))) {
            String storeBrandFrontApiName = getBaseInfoApiName("store_brand_front");
            if (!TextUtils.isEmpty(storeBrandFrontApiName)) {
                storeBrandFrontContentLL.setVisibility(baseInfoShowMap.get(storeBrandFrontApiName) != null && baseInfoShowMap.get(storeBrandFrontApiName)? View.VISIBLE : View.GONE);
                storeBrandFrontRequireTL.setVisibility(baseInfoShowMap.get(storeBrandFrontApiName) != null && baseInfoRequireMap.get(storeBrandFrontApiName)? View.VISIBLE : View.GONE);
            }
        }
        if (!TextUtils.isEmpty(getBaseInfoApiName("store_brand_right"))) {
            String storeBrandRightApiName = getBaseInfoApiName("store_brand_right");
            if (!TextUtils.isEmpty(storeBrandRightApiName)) {
                storeBrandRightContentLL.setVisibility(baseInfoShowMap.get(storeBrandRightApiName) != null && baseInfoShowMap.get(storeBrandRightApiName)? View.VISIBLE : View.GONE);
                storeBrandRightRequireTL.setVisibility(baseInfoShowMap.get(storeBrandRightApiName) != null && baseInfoRequireMap.get(storeBrandRightApiName)? View.VISIBLE : View.GONE);
            }
        }
        if (!TextUtils.isEmpty(getBaseInfoApiName("store_brand_left"))) {
            String storeBrandLeftApiName = getBaseInfoApiName("store_brand_left");
            if (!TextUtils.isEmpty(storeBrandLeftApiName)) {
                storeBrandLeftContentLL.setVisibility(baseInfoShowMap.get(storeBrandLeftApiName) != null && baseInfoShowMap.get(storeBrandLeftApiName)? View.VISIBLE : View.GONE);
                storeBrandLeftRequireTL.setVisibility(baseInfoShowMap.get(storeBrandLeftApiName) != null && baseInfoRequireMap.get(storeBrandLeftApiName)? View.VISIBLE : View.GONE);
            }
        }
        if (!TextUtils.isEmpty(getBaseInfoApiName("inRoom"))) {
            String inRoomApiName = getBaseInfoApiName("inRoom");
            if (!TextUtils.isEmpty(inRoomApiName)) {
                inRoomContentLL.setVisibility(baseInfoShowMap.get(inRoomApiName) != null && baseInfoShowMap.get(inRoomApiName)? View.VISIBLE : View.GONE);
                inRoomRequireTL.setVisibility(baseInfoShowMap.get(inRoomApiName) != null && baseInfoRequireMap.get(inRoomApiName)? View.VISIBLE : View.GONE);
            }
        }
        if (!TextUtils.isEmpty(getBaseInfoApiName("business_distircit_enviroment"))) {
            String businessDistircitEnviromentApiName = getBaseInfoApiName("business_distircit_enviroment");
            if (!TextUtils.isEmpty(businessDistircitEnviromentApiName)) {
                businessDistircitEnviromentContentLL.setVisibility(baseInfoShowMap.get(businessDistircitEnviromentApiName) != null && baseInfoShowMap.get(businessDistircitEnviromentApiName)? View.VISIBLE : View.GONE);
                businessDistircitRequireTL.setVisibility(baseInfoShowMap.get(businessDistircitEnviromentApiName) != null && baseInfoRequireMap.get(businessDistircitEnviromentApiName)? View.VISIBLE : View.GONE);
            }
        }
    }

    //初始化view
    private void initBaseInfoView() {
        //基本信息tabView
        contentSv = findViewById(R.id.content_nsv);
        // Looks up every basic-info view, which needs setContentView to have run first. It titles
        // the screen, hides the draft banner and installs listeners that write user input straight
        // into storePlanData. It ends by requesting the follower list through getFollowByPOST2,
        // whose reply only resolves followByID.
        headRl = findViewById(R.id.head_rl);
        basicInfoLl = findViewById(R.id.basic_info_ll);
        landlordAllLl = findViewById(R.id.landlord_all_ll);

        storeBrandFrontRL = findViewById(R.id.storeBrandFront_rl);
        storeBrandRightRL = findViewById(R.id.storeBrandRight_rl);
        storeBrandLeftRL = findViewById(R.id.storeBrandLeft_rl);
        inRoomRL = findViewById(R.id.inRoom_rl);
        businessDistircitEnviromentRL = findViewById(R.id.businessDistircitEnviroment_rl);
        orgNameTv = findViewById(R.id.org_name);

        nameRL = findViewById(R.id.name_rl);
        followByRL = findViewById(R.id.follow_by_rl);
        storeLevelRL = findViewById(R.id.store_level_rl);
        addressRL = findViewById(R.id.address_rl);
        fullAddressRL = findViewById(R.id.full_address_rl);
        businessPlanNameRL = findViewById(R.id.business_plan_name_rl);
        storeAttributesRL = findViewById(R.id.store_attribute_rl);
        storeTypeRL = findViewById(R.id.store_type_name_rl);
        subStoreTypeRL = findViewById(R.id.sub_store_type_name_rl);
        allowLookRL = findViewById(R.id.allow_look_rl);
        flippedStoreRL = findViewById(R.id.flipped_store_rl);
        pointStoreHeadRL = findViewById(R.id.pointStoreHead_rl);
        upload_camera_rl = findViewById(R.id.upload_camera_rl);
        store_area_type_rl = findViewById(R.id.store_area_type_rl);
        nameRequireTL = findViewById(R.id.name_require);
        followByRequireTL = findViewById(R.id.follow_by_require);
        storeLevelRequireTL = findViewById(R.id.store_level_require);
        addressRequireTL = findViewById(R.id.address_require);
        fulladdressRequireTL = findViewById(R.id.full_address_require);
        businessPlanNameRequireTL = findViewById(R.id.business_plan_name_require);
        storeAttributesRequireTL = findViewById(R.id.store_attribute_require);
        storeTypeRequireTL = findViewById(R.id.store_type_name_require);
        pointStoreHeadRequireTL = findViewById(R.id.pointStoreHead_require);
        allowLookRequireTL = findViewById(R.id.allow_look_require);
        flippedStoreRequireTL = findViewById(R.id.flipped_store_require);
        storeBrandFrontRequireTL = findViewById(R.id.storeBrandFront_require);
        storeBrandRightRequireTL = findViewById(R.id.storeBrandRight_require);
        storeBrandLeftRequireTL = findViewById(R.id.storeBrandLeft_require);
        inRoomRequireTL = findViewById(R.id.inRoom_require);
        businessDistircitRequireTL = findViewById(R.id.businessDistircitEnviroment_require);
        storeBrandFrontLL = findViewById(R.id.storeBrandFront_ll);
        storeBrandRightLL = findViewById(R.id.storeBrandRight_ll);
        storeBrandLeftLL = findViewById(R.id.storeBrandLeft_ll);
        inRoomLL = findViewById(R.id.inRoom_ll);
        businessDistircitEnviromentLL = findViewById(R.id.businessDistircitEnviroment_ll);
        pointStoreHeadLL = findViewById(R.id.pointStoreHead_ll);
        store_area_type_ll = findViewById(R.id.store_area_type_ll);
        nameLL = findViewById(R.id.name_ll);
        followByLL = findViewById(R.id.follow_by_ll);
        storeLevelLL = findViewById(R.id.store_level_ll);
        addressLL = findViewById(R.id.address_ll);
        fullAddressLL = findViewById(R.id.full_address_ll);
        businessPlanNameLL = findViewById(R.id.business_plan_name_ll);
        storeAttributesLL = findViewById(R.id.store_attribute_ll);
        storeTypeLL = findViewById(R.id.store_type_name_ll);
        subStoreTypeLL = findViewById(R.id.sub_store_type_name_ll);
        allowLookLL = findViewById(R.id.allow_look_ll);
        flippedStoreLL = findViewById(R.id.flipped_store_ll);
        storeAreaTypeLL = findViewById(R.id.store_area_type_ll);
        pointStoreContentLL = findViewById(R.id.pointStoreHead_content_ll);
        storeBrandFrontContentLL = findViewById(R.id.storeBrandFront_content_ll);
        storeBrandRightContentLL = findViewById(R.id.storeBrandRight_content_ll);
        storeBrandLeftContentLL = findViewById(R.id.storeBrandLeft_content_ll);
        inRoomContentLL = findViewById(R.id.inRoom_content_ll);
        businessDistircitEnviromentContentLL = findViewById(R.id.businessDistircitEnviroment_content_ll);
        titleTextTv = findViewById(R.id.title_text);
        titleTextTv.setText("编辑点位");
        findViewById(R.id.subtitle_text).setVisibility(View.GONE);

        nameET = findViewById(R.id.name);
        fullAddressET = findViewById(R.id.full_address);
        followByTV = findViewById(R.id.follow_by);
        storeLevelTV = findViewById(R.id.store_level);
        businessPlanNameTV = findViewById(R.id.business_plan_name);
        addressTV = findViewById(R.id.address);
        storeAttributesTV = findViewById(R.id.store_attribute);
        storeTypeTV = findViewById(R.id.store_type_name);
        subStoreTypeTV = findViewById(R.id.sub_store_type_name);
        storeAreaTypeRequireTl = findViewById(R.id.store_area_type_require);

        pointStoreHeadIV = findViewById(R.id.pointStoreHead);
        storeBrandFrontUpload = findViewById(R.id.storeBrandFront);
        storeBrandLeftUpload = findViewById(R.id.storeBrandLeft);
        storeBrandRightUpload = findViewById(R.id.storeBrandRight);
        inRoomUpload = findViewById(R.id.inRoom);
        businessDistircitUpload = findViewById(R.id.businessDistircitEnviroment);
        draftContainerRl = findViewById(R.id.draft_container);
        // The draft banner stays hidden until DraftUtils' onInit reports a record with non-empty
        // info.
        draftContainerRl.setVisibility(View.GONE);


        allowLookNoRB = findViewById(R.id.allow_look_false);
        allowLookYesRB = findViewById(R.id.allow_look_true);
        flippedStoreNoRB = findViewById(R.id.flipped_store_false);
        flippedStoreYesRB = findViewById(R.id.flipped_store_true);
        storeAreaTypeNoRB = findViewById(R.id.store_area_type_false);
        storeAreaTypeYesRB = findViewById(R.id.store_area_type_true);


        // These clicks, and the later ones registered with this, all land in onClick, which
        // dispatches on view id.
        followByTV.setOnClickListener(this);
        storeLevelTV.setOnClickListener(this);
        storeAttributesTV.setOnClickListener(this);
        storeTypeTV.setOnClickListener(this);
        subStoreTypeTV.setOnClickListener(this);

        allowLookRG = findViewById(R.id.allow_look);
        flippedStoreRG = findViewById(R.id.flipped_store);
        storeAreaTypeRG = findViewById(R.id.store_area_type);

        pointStoreHeadLL.setOnClickListener(this);
        businessPlanNameTV.setOnClickListener(this);
        addressTV.setOnClickListener(this);

        // Copies the name into storePlanData on any editor action. The keyboard is hidden only for
        // IME_ACTION_DONE; returning true consumes Done, while returning false lets other actions
        // run their default handling.
        nameET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                storePlanData.setName(nameET.getText().toString());
                Log.i("SUBMIT_DATA", "nameEdit" + nameET.getText().toString());
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    InputMethodManager imm = (InputMethodManager) MapEditPointActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });
        // Clears the error marker once the field has text and mirrors every change into
        // storePlanData, so the bean stays current even when Done is never pressed.
        nameET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    nameET.setError(null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                storePlanData.setName(nameET.getText().toString());
            }
        });
        // Full address is copied into storePlanData here on any editor action, and by
        // updateViewData when a record is applied.
        fullAddressET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                storePlanData.setFull_address(fullAddressET.getText().toString());
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    InputMethodManager imm = (InputMethodManager) MapEditPointActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });
        fullAddressET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The yes button stores true; any other checked id stores false.
        flippedStoreRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.flipped_store_true) {
                    storePlanData.setFlipped_store(true);

                } else {
                    storePlanData.setFlipped_store(false);
                }
            }
        });

        allowLookRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.allow_look_true) {
                    storePlanData.setAllow_look(true);

                } else {
                    storePlanData.setAllow_look(false);
                }
            }
        });

        // The yes button stores URBAN and any other checked id stores RURAL. updateViewData
        // applies the reverse mapping when it checks a button from a record.
        storeAreaTypeRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.store_area_type_true) {
                    storePlanData.setStore_area_type("URBAN");
                } else {
                    storePlanData.setStore_area_type("RURAL");
                }
            }
        });
        // This follower request serves only to find the signed-in user's ERP id in
        // getFollowByPOST2; the picker uses a separate request in findFollowBy.
        HashMap<String, Object> followMap = new HashMap<>();
        followMap.put("company_id", companyId);
        followMap.put("org_id", storePlanData.getOrg_id());
        mPresenter.getFollowByPOST2(followMap);
    }

    /**
     * Flattens table component values already in dataMap into per-cell keys tableId.row.columnId,
     * which the adapter and getSubmitData read. For example, dataMap t1 = [{c:5},{c:7}] adds
     * t1.0.c = 5 and t1.1.c = 7. A column missing from a row map is skipped rather than written as
     * null.
     */
    private void initTableInfo() {
        Map<String, Object> initMap = new HashMap<>();
        for (ItemChangeBean changeItem : changeBeanList) {
            List<ItemChangeContentDetailBean> details = changeItem.getDetails();
            if (details != null && !details.isEmpty()) {
                for (ItemChangeContentDetailBean curDetail : details) {
                    if ("TABLE".equals(curDetail.getComponent_type()) && dataMap.containsKey(curDetail.getId()) && dataMap.get(curDetail.getId()) != null && dataMap.get(curDetail.getId()) instanceof List) {
                        List<Map<String, Object>> tableData = (List<Map<String, Object>>) dataMap.get(curDetail.getId());
                        Log.i("tableMap", "initInfo: tableData" + tableData);
                        if (tableData != null && tableData.size() > 0) {
                            for (int i = 0; i < tableData.size(); i++) {
                                Map<String, Object> data = tableData.get(i);
                                List<ItemChangeContentDetailBean> curDetails = curDetail.getDetails();
                                Log.i("tableMap", "initInfo: curDetails" + curDetails);
                                for (ItemChangeContentDetailBean curDetailItem : curDetails) {
                                    Log.i("tableMap", "initInfo: curDetail.getId()" + curDetailItem.getId());
                                    if (data.containsKey(curDetailItem.getId())) {
                                        initMap.put(curDetail.getId() + "." + i + "." + curDetailItem.getId(), data.get(curDetailItem.getId()));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        Log.i("tableMap", "initInfo: tableMap" + initMap);
        dataMap.putAll(initMap);
    }


    //数据初始化显示
    private void initInfo() {
        // Fills storePlanData, dataMap and receivedMap from the launching intent. The intent
        // carries either a data HashMap (org, id and an optional chosen POI as JSON) or a
        // storePlanData JSON string with optional isCopy, old_id and isStartApply flags. Only
        // ClassCastException is caught, so a type mismatch is logged and the rest of that branch
        // is skipped.
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("data")) { // 数据为HashMap对象

            try {
                HashMap<String, Object> receivedMap = (HashMap<String, Object>) intent.getSerializableExtra("data");
                this.receivedMap = receivedMap;
                String name = (String) receivedMap.get("org_name");
                // Casting Object to long unboxes through Long, so org_id must arrive as a Long; an
                // Integer here throws ClassCastException and lands in the catch below.
                orgId = (long) receivedMap.get("org_id");
                if (receivedMap != null && receivedMap.containsKey("id")) {
                    // The id is expected as a Double and truncated, for example 12.0 becomes 12.
                    storePlanId = ((Double) (receivedMap).get("id")).intValue();
                    storePlanData.setId(storePlanId);
                }

                storePlanData.setOrg_id(orgId);
                storePlanData.setOrg_name(name);

                // A chosen POI arrives as PoiItemV2 JSON. The displayed address concatenates
                // province, city, district and snippet with no separators, so parts A, B, C and D
                // give ABCD. The POI's adCode is parsed as the integer area code.
                if (receivedMap.containsKey("chooseMap") && receivedMap.get("chooseMap") instanceof String && !TextUtils.isEmpty((String) (receivedMap.get("chooseMap")))) {
                    Gson gson = new Gson();
                    PoiItemV2 item = gson.fromJson((String) (receivedMap.get("chooseMap")), PoiItemV2.class);
                    Log.i("TAG_INTENT", "name: " + name + ", org_id: " + orgId + ", id: " + ", 1item: " + item.getProvinceName() + item.getCityName() + item.getAdName() + item.getSnippet() + item.getTitle());
                    String address = item.getProvinceName() + item.getCityName() + item.getAdName() + item.getSnippet();
                    storePlanData.setAddress(address);
                    if (storePlanData.getInfo() == null) {
                        storePlanData.setInfo(new Info());
                    }
                    storePlanData.getInfo().setLatitude(item.getLatLonPoint().getLatitude());
                    storePlanData.getInfo().setLongitude(item.getLatLonPoint().getLongitude());
                    storePlanData.getInfo().setPoint_name(item.getTitle());
                    storePlanData.setArea_code(Integer.parseInt(item.getAdCode()));
                    Log.i("TAG_INTENT", "selectedItem: " + storePlanData.getArea_code());

                    addressTV.setText(address);
                    orgNameTv.setText(name);
                }
            } catch (ClassCastException e) {
                Log.e("TAG", "数据类型不匹配", e);
            }
        } else if (intent != null && intent.hasExtra("storePlanData")) { // 数据为String类型
            try {
                String storePlanData = intent.getStringExtra("storePlanData");
                Log.i("TAG", "initInfo: " + storePlanData);
                this.storePlanData = new Gson().fromJson(storePlanData, MapStorePlanDetailReponseBean.class);
                Log.i("storePlanData", "initInfo: " + storePlanData);
                // The allow-look radios stay clickable only when the state is empty or
                // SECOND_AUDIT and the screen is not a copy. Any other non-empty state, or isCopy
                // true, disables both buttons.
                if (!TextUtils.isEmpty(this.storePlanData.getState()) && !this.storePlanData.getState().equals("SECOND_AUDIT") || (getIntent().hasExtra("isCopy") && getIntent().getBooleanExtra("isCopy", false))) {
                    findViewById(R.id.allow_look_false).setClickable(false);
                    findViewById(R.id.allow_look_true).setClickable(false);
                } else {
                    findViewById(R.id.allow_look_false).setClickable(true);
                    findViewById(R.id.allow_look_true).setClickable(true);
                }
                // From here dataMap starts from the bean's fields; the copy and source-id flags
                // are added next so that later steps can read them from the same map.
                dataMap = ViewUtils.convertToMap(this.storePlanData);
                if (intent.hasExtra("isCopy")) {
                    dataMap.put("isCopy", intent.getBooleanExtra("isCopy", false));
                }  if (intent.hasExtra("old_id")) {
                    dataMap.put("old_id", intent.getLongExtra("old_id", 0));
                }
                Log.i("storePlanData", "storePlanData.isCopy: " + dataMap.get("isCopy"));


                // Each content group's details map is merged into the top level of dataMap, so the
                // adapter finds dynamic values by component id. A later group overwrites an
                // earlier group's value under the same key.
                if (this.storePlanData.getContent() != null && !this.storePlanData.getContent().isEmpty()) {
                    for (int i = 0; i < this.storePlanData.getContent().size(); i++) {
                        ContentBean contentBean = (ContentBean) this.storePlanData.getContent().get(i);
                        Object details = contentBean.getDetails();
                        if (details != null && details instanceof Map) {
                            Map<String, Object> detailMap = new HashMap<>((Map<String, Object>) details);
                            dataMap.putAll(detailMap);
                        }

                    }
                }
                // receivedMap becomes a shallow snapshot, so keys added to dataMap later are not
                // visible through it.
                HashMap<String, Object> tempMap = new HashMap<>(dataMap);

                this.receivedMap = tempMap;
                String name = (String) tempMap.get("org_name");
                this.storePlanId = this.storePlanData.getId();

                if (!TextUtils.isEmpty(this.storePlanData.getAddress())) {
                    addressTV.setText(this.storePlanData.getAddress());
                }
                orgNameTv.setText(name);
                // The flag is kept in dataMap because initChangeItem reads it from there when
                // building the configuration request.
                if (intent.hasExtra("isStartApply")) {
                    boolean isStartApply = intent.getBooleanExtra("isStartApply", false);
                    dataMap.put("isStartApply", isStartApply);
                }

                businessPlanNameTV.setText(this.storePlanData.getBusiness_plan_name());
                this.storePlanData.setBusiness_plan_id(this.storePlanData.getBusiness_plan_id());
                this.storePlanData.setBusiness_plan_name(this.storePlanData.getBusiness_plan_name());

            } catch (ClassCastException e) {
                Log.e("TAG", "数据类型不匹配", e);
            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * Order matters here. The launcher is registered before the activity starts, views are bound
     * before initInfo writes into them, and initInfo runs before setupUploadCallbacks and
     * initChangeItem so storePlanId and isStartApply are known. The loading dialog opened below is
     * closed by the change-item response or its failure.
     */
    @SuppressLint("LongLogTag")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra returned with the result names the requester. pointStoreHead goes to
        // handleStoreHeadResult; any other id is looked up in uploadCollection and forwarded to
        // that CustomUpload. A result without a photo intent, or with a null id, is only logged.
        filePickerLauncher = registerForActivityResult(new PickUtilResultContract(), result -> {
            Intent data = result.getPhotoFileIntent();
            Object extra = result.getExtra();
            Log.d("MapAddPointActivity", "ActivityResult received: " + result);
            String operatorId;
            if (data != null) {


                operatorId = (String) extra;
                Log.d("MapAddPointActivity", "Received operatorId: " + operatorId);

                if (operatorId != null) {
                    if (operatorId.equals("pointStoreHead")) {
                        handleStoreHeadResult(result);
                    } else {
                        CustomUpload correctInstance = uploadCollection.getCustomUpload(operatorId);
                        if (correctInstance != null) {
                            correctInstance.onFilePickerResult(result);
                        } else {
                            Log.w("MapAddPointActivity", "No CustomUpload instance found for operatorId: " + operatorId);
                        }
                    }
                }
            } else {
                Log.w("MapAddPointActivity", "No data received in ActivityResult");
            }
        });
        // Constructed with the id pointStoreHead so that its picks return with that extra and take
        // the store-head branch above.
        pickerUtil = new PickerUtil(this, filePickerLauncher, "pointStoreHead");
        setContentView(R.layout.activity_map_add_point);
        initBaseInfoView();

        // Drafts are grouped under STORE_PLAN. onInit shows the draft banner only for a record
        // with non-empty info and hides it otherwise; onDelete hides it again after
        // handleDeleteDraft.
        draftUtils = new DraftUtils("STORE_PLAN", new DraftUtils.DraftListener() {
            @Override
            public void onInit(DraftBean draftRecord) {
                if (draftRecord == null || draftRecord.getInfo() == null) {
                    Log.i("DraftUtil", "record.getInfo().isEmpty() : ");
                    runOnUiThread(() -> {
                        draftContainerRl.setVisibility(View.GONE);
                        draftContainerRl.requestLayout();
                    });

                } else {
                    if (!draftRecord.getInfo().isEmpty()) {
                        draftContainerRl.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onUpdate(Map<String, Object> info) {

            }

            @SuppressLint("LongLogTag")
            @Override
            public void onDelete() {
                draftContainerRl.setVisibility(View.GONE);
            }
        });
        findViewById(R.id.draft_open_tv).setOnClickListener(this);

        findViewById(R.id.draft_delete_tv).setOnClickListener(this);


        // 初始化文件上传控件
        storeBrandFrontUpload.setFilePickerLauncher(filePickerLauncher);
        // All five widgets share the one launcher. Their results are told apart only by the extra
        // id checked in the launcher callback above.
        storeBrandLeftUpload.setFilePickerLauncher(filePickerLauncher);
        storeBrandRightUpload.setFilePickerLauncher(filePickerLauncher);
        inRoomUpload.setFilePickerLauncher(filePickerLauncher);
        businessDistircitUpload.setFilePickerLauncher(filePickerLauncher);


        // Read after initBaseInfoView but before initInfo and every request built from this point
        // on.
        companyId = MySPTool.getInt(this, "app_companyId");
        tabsList = new ArrayList<>();

        initInfo();
        findViewById(R.id.back_ll).setOnClickListener(this);
        findViewById(R.id.click_submit).setOnClickListener(this);


        changeableRV = findViewById(R.id.changeableList);

        findViewById(R.id.addlandlord_btn).setOnClickListener(this);
        // Closed by hideLoadingDialog in addPointChangeItemPOST or addPointChangeItemPOSTFailed.
        showLoadingDialog();

        // 设置上传回调
        setupUploadCallbacks();
        initChangeItem();
        // Renders the intent data right away. If changeBeanList is still empty at this point, the
        // table-flattening loop inside updateViewData does nothing, and initTableInfo covers those
        // cells when the configuration response arrives.
        updateViewData(dataMap);
        // Registered last and unregistered in onDestroy; the POI and landlord events below arrive
        // only while registered.
        EventBus.getDefault().register(this);

    }

    /**
     * Handles EDIT_POI events. With a non-empty id in the payload, the POI fills a LOCATION
     * component: an AddressBean with address and coordinates is stored under that id and the form
     * is re-rendered. Without an id it replaces the point's own address, coordinates, POI name and
     * area code. It then re-queries business areas with isFirstFindBusinessFlag set, so a
     * multi-match auto-selects the first.
     */
    @Subscribe
    public void onPoiItemEvent(PoiItemChangeEvent message) {
        if (message != null && !TextUtils.isEmpty(message.getMessage())) {
            HashMap<String, Object> extra = message.getData();
            if ("EDIT_POI".equals(message.getMessage())) {
                if (extra.containsKey("chooseMap") && extra.get("chooseMap") instanceof String && !TextUtils.isEmpty((String) (extra).get("chooseMap"))) {
                    Gson gson = new Gson();
                    PoiItemV2 item = gson.fromJson((String) extra.get("chooseMap"), PoiItemV2.class);
                    String address = item.getProvinceName() + item.getCityName() + item.getAdName() + item.getSnippet();
                    // The id must be a String when present; TextUtils.isEmpty treats both an
                    // absent and an empty id as the address-of-the-point case.
                    String tempId = (String) extra.get("id");
                    if (extra.containsKey("id") && !TextUtils.isEmpty(tempId)) {
                        AddressBean addressBean = new AddressBean();
                        addressBean.setAddress(address);
                        addressBean.setLongitude(item.getLatLonPoint().getLongitude());
                        addressBean.setLatitude(item.getLatLonPoint().getLatitude());
                        dataMap.put(tempId, addressBean);
                        updateViewData(dataMap);
                    } else {
                        storePlanData.setAddress(address);
                        if (storePlanData.getInfo() == null) {
                            storePlanData.setInfo(new Info());
                        }
                        storePlanData.getInfo().setLatitude(item.getLatLonPoint().getLatitude());
                        storePlanData.getInfo().setLongitude(item.getLatLonPoint().getLongitude());
                        storePlanData.getInfo().setPoint_name(item.getTitle());
                        storePlanData.setArea_code(Integer.parseInt(item.getAdCode()));
                        addressTV.setText(address);
                        isFirstFindBusinessFlag = true;
                        findBusinessArea();
                    }
                }
            }
        }
    }


    /**
     * Keeps landlordList in step with landlord editor events. ADD appends; EDIT replaces and
     * DELETE removes at someIndex, the row index that refreshLandlordList passed out. someIndex is
     * unboxed to int, so remove uses the by-position overload rather than remove(Object). Each
     * time, dataMap's landlords entry is pointed at the same list before the rows are rebuilt.
     */
    @SuppressLint("LongLogTag")
    @Subscribe
    public void onEvent(AddLandlordEvent message) {
        if (message != null && !TextUtils.isEmpty(message.getMessage())) {
            HashMap<String, Object> extra = message.getData();
            if ("ADD_LANDLORD".equals(message.getMessage())) {
                landlordList.add(extra);
                dataMap.put("landlords", landlordList);
                refreshLandlordList();
            } else if ("EDIT_LANDLORD".equals(message.getMessage())) {
                int someIndex = (Integer) extra.get("someIndex");
                landlordList.set(someIndex, extra);
                dataMap.put("landlords", landlordList);
                refreshLandlordList();
            } else if ("DELETE_LANDLORD".equals(message.getMessage())) {
                int someIndex = (Integer) extra.get("someIndex");
                landlordList.remove(someIndex);
                dataMap.put("landlords", landlordList);
                refreshLandlordList();
            }

        }

    }

    /**
     * Rebuilds the landlord section from scratch. Each entry gets a 1dp divider indented 16dp,
     * then a clickable row with a 72dp thumbnail, a bold name-and-phone line, a rent and
     * transfer-fee line and a memo line. Removing all children first keeps each row's captured
     * index equal to its position in landlordList after edits and deletions.
     */
    private void refreshLandlordList() {
        LinearLayout landLord = findViewById(R.id.add_landlord_content);
        landLord.removeAllViews();
        for (int i = 0; i < landlordList.size(); i++) {
            HashMap<String, Object> info = landlordList.get(i);
            View view = new View(context);
            view.setBackgroundColor(Color.parseColor("#1a1F2126"));
            LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(1));
            layoutparams.leftMargin = dpToPx(16);
            view.setLayoutParams(layoutparams);
            landLord.addView(view);

            LinearLayout allLl = new LinearLayout(this);
            allLl.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams allLlLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            allLl.setPadding(dpToPx(16), dpToPx(14), dpToPx(16), dpToPx(14));
            allLl.setLayoutParams(allLlLp);
            landLord.addView(allLl);
            // Captured so each row's click opens the editor with its own index and map.
            // receivedMap's id must be a Number here for the intValue call.
            final int finalI = i;
            allLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 编辑房东信息
                    Intent landlordIntent = new Intent(MapEditPointActivity.this, MapAddLandlordActivity.class);
                    landlordIntent.putExtra("org_id", String.valueOf(receivedMap.get("org_id")));
                    landlordIntent.putExtra("point_id", ((Number) receivedMap.get("id")).intValue());
                    landlordIntent.putExtra("isEdit", true);
                    landlordIntent.putExtra("someIndex", finalI);
                    landlordIntent.putExtra("dataDic", info);
                    startActivity(landlordIntent);
                }
            });


            ImageView iv = new ImageView(this);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setBackgroundColor(Color.parseColor("#F4F5F7"));
            LinearLayout.LayoutParams ivLp = new LinearLayout.LayoutParams(dpToPx(72), dpToPx(72));
            iv.setLayoutParams(ivLp);
            allLl.addView(iv);
            // Only the first URL is shown, with 4dp rounded corners. With no URLs the grey
            // background of the image view stays as the placeholder.
            ArrayList<String> urls = (ArrayList<String>) info.get("urls");
            if (null != urls && !urls.isEmpty()) {
                String url = urls.get(0);
                if (!TextUtils.isEmpty(url)) {
                    Glide.with(this).load(url).transform(new RoundedCorners(dpToPx(4))).into(iv);
                }
            }

            LinearLayout ll = new LinearLayout(this);
            ll.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams llLp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
            llLp.weight = 1;
            llLp.leftMargin = dpToPx(12);
            ll.setLayoutParams(llLp);
            allLl.addView(ll);

            TextView nameTv = new TextView(this);
            // A missing or empty name or phone shows a dash. For example, name A with no phone
            // gives "A  -".
            nameTv.setText(((TextUtils.isEmpty((String) info.get("name")) ? "-" : info.get("name"))) + "  " + ((TextUtils.isEmpty((String) info.get("phone")) ? "-" : info.get("phone"))));
            // 隐藏多余部分并显示省略号
            nameTv.setSingleLine();
            nameTv.setTypeface(Typeface.DEFAULT_BOLD);
            nameTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            nameTv.setTextColor(Color.parseColor("#1F2126"));
            LinearLayout.LayoutParams nameTvLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(22));
            nameTv.setLayoutParams(nameTvLp);
            ll.addView(nameTv);

            LinearLayout twoLl = new LinearLayout(this);
            twoLl.setOrientation(LinearLayout.HORIZONTAL);

            // 创建LayoutParams对象，设置宽度和高度
            LinearLayout.LayoutParams llTwoLp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    dpToPx(18)
            );
            llTwoLp.topMargin = dpToPx(8);
            twoLl.setLayoutParams(llTwoLp);

            ll.addView(twoLl);

            TextView rentTv = new TextView(context);
            // String.valueOf turns a missing value into the text null, which is not empty. The
            // dash then comes from getFormattedMoney, because null fails to parse; 1500 gives
            // 1500.00.
            rentTv.setText("租金：" + (TextUtils.isEmpty(String.valueOf(info.get("rent_money"))) ? "-" : getFormattedMoney(String.valueOf(info.get("rent_money")))));
            // 隐藏多余部分并显示省略号
            rentTv.setSingleLine();
            rentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            rentTv.setTextColor(Color.parseColor("#b31E2126"));

            TextView transferFeeTv = new TextView(context);
            transferFeeTv.setText("转让费：" + (TextUtils.isEmpty(String.valueOf(info.get("transfer_fee"))) ? "-" : getFormattedMoney(String.valueOf(info.get("transfer_fee")))));
            // 隐藏多余部分并显示省略号
            transferFeeTv.setSingleLine();
            transferFeeTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            transferFeeTv.setTextColor(Color.parseColor("#b31E2126"));

            // 创建TextView的LayoutParams对象，设置宽度和高度
            LinearLayout.LayoutParams rentLp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );

            // 创建TextView的LayoutParams对象，设置宽度和高度
            LinearLayout.LayoutParams transferFeeLp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );

            // 创建一个设置了layout_weight的LinearLayout.LayoutParams对象
            View middleView = new View(context);
            // Zero size with weight 1 takes all leftover width, pushing the transfer fee to the
            // right edge of the line.
            LinearLayout.LayoutParams flexibleParams = new LinearLayout.LayoutParams(
                    0, // 宽度设置为0
                    0, // 高度设置为0
                    1.0f // 权重设置为1.0f，表示占据剩余空间
            );

            twoLl.addView(rentTv, rentLp);
            twoLl.addView(middleView, flexibleParams); // 将弹性View添加到两个TextView中间
            twoLl.addView(transferFeeTv, transferFeeLp);

            TextView desTv = new TextView(this);
            // Unlike the name line, the memo may wrap over several lines, with 1.2 line spacing
            // and a minimum height of 19dp.
            desTv.setText(TextUtils.isEmpty((String) info.get("memo")) ? "备注：-" : ("备注：" + info.get("memo")));
            desTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            desTv.setLineSpacing(0, 1.2f);
            desTv.setSingleLine(false);
            desTv.setTextColor(Color.parseColor("#b31E2126"));
            desTv.setMinHeight(dpToPx(19));

            LinearLayout.LayoutParams desTvLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            desTvLp.topMargin = dpToPx(2);
            ll.addView(desTv, desTvLp);

        }
    }

    /**
     * Formats a numeric string to exactly two decimals with no digit grouping: 1500 gives 1500.00
     * and 12.5 gives 12.50. Null, blank or unparseable input, including the text null, gives a
     * dash.
     */
    public static String getFormattedMoney(String amountStr) {
        // 检查字符串是否为null或空白
        if (amountStr == null || amountStr.trim().isEmpty()) {
            return "-";
        }
        try {
            // 将字符串转换为double
            double amount = Double.parseDouble(amountStr);
            // 创建DecimalFormat实例以格式化为两位小数的形式
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            // 返回格式化后的字符串
            return decimalFormat.format(amount);
        } catch (NumberFormatException e) {
            // 如果转换失败，返回默认值
            return "-";
        }
    }

    /**
     * Creates one TextView per tabsList entry inside the tab strip and selects the first. A tab
     * click restyles the old and new selection, animates the indicator and centres the tab. It
     * then scrolls the content: index 0 to the top, index 1 to the landlord block, and any later
     * index to adapter position index minus two. That matches the order in which tabsList and
     * changeBeanList were filled.
     */
    private void initTabs() {
        List<TextView> tabViews = new ArrayList<>();
        LinearLayout linearLayout = findViewById(R.id.linear_layout_tabs);
        indicatorView = findViewById(R.id.indicator_view);
        horizontalScrollView = findViewById(R.id.tab_scrollview);
        TextView addlandlordIndicator = findViewById(R.id.addlandlord_indicator);
        // When no landlord is required, the indicator next to the landlord section is blanked.
        if(!isAddLandlord) {
            addlandlordIndicator.setText("");
        }
        for (int i = 0; i < tabsList.size(); i++) {
            String tabText = tabsList.get(i);
            TextView tabView = new TextView(this);
            tabView.setText(tabText);
            tabView.setTextSize(14);
            tabView.setHeight(dpToPx(20));
            tabView.setSingleLine(true);

            tabView.setTextColor(getResources().getColor(R.color.color_map_search_delete_text));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            params.setMargins(dpToPx(12),
                    0,
                    dpToPx(12), 0);

            tabView.setLayoutParams(params);
            tabView.setOnClickListener(v -> {
                if (selectedTextView != null) {
                    selectedTextView.setTextColor(getResources().getColor(R.color.color_map_search_delete_text));
                    selectedTextView.setTypeface(Typeface.DEFAULT);
                }
                tabView.setTextColor(getResources().getColor(R.color.color_map_business_polygon_stroke_blue));
                tabView.setTypeface(Typeface.DEFAULT_BOLD);
                selectedTextView = tabView;
                // Posted so widths and positions are read after any pending layout of the restyled
                // tab.
                selectedTextView.post(() -> {
                    updateIndicatorPosition(tabView);
                    centerTextViewInHorizontalScrollView(horizontalScrollView, tabView);
                });
                // The index comes from the list of created tabs, so it matches the tab's position
                // in tabsList.
                int position = tabViews.indexOf(tabView);
                Log.i("TAG", "-----------view-------position----" + position);
                int basicHeight = basicInfoLl.getHeight() ;
                int headRlHeight = headRl.getHeight() ;
                int horizontalScrollViewHeight = horizontalScrollView.getHeight();
                int landlordAllHeight = landlordAllLl.getHeight();
                //点击基本信息滚动顶部
                if(position == 0) {
                    contentSv.smoothScrollTo(0,0);
                } else if (1 == position) { //点击房东信息
                    // The landlord target adds the header and tab-strip heights to the block's top
                    // and then subtracts a fixed 280 raw pixels, which is not scaled by density.
                    contentSv.smoothScrollTo(0,headRlHeight + horizontalScrollViewHeight + landlordAllLl.getTop() - 280);
                }
               else {
                    RecyclerView.LayoutManager layoutManager = changeableRV.getLayoutManager();
                    int targetPosition = position-2;
                    // findViewByPosition returns null for a row that is not laid out, and the
                    // click then does not scroll. The 210 offset below is in raw pixels.
                    View view = layoutManager.findViewByPosition(targetPosition);
                    if (null != view){
                        Log.i("TAG", "-----------view-------view.getTop()----" + view.getTop());
                        Log.i("TAG", "-----------view-------basicHeight----" + basicHeight);
                        contentSv.smoothScrollTo(0, headRlHeight + horizontalScrollViewHeight + landlordAllHeight + view.getTop() + basicHeight - 210);
                    }
                }
            });
            linearLayout.addView(tabView);
            tabViews.add(tabView);

            if (i == 0) {
                tabView.setTextColor(getResources().getColor(R.color.color_map_business_polygon_stroke_blue));
                tabView.setTypeface(Typeface.DEFAULT_BOLD);
                selectedTextView = tabView;
            }
        }

        // Posted because the first tab's width and left edge are still zero before the first
        // layout pass.
        selectedTextView.post(() -> {
            int textViewWidth = selectedTextView.getWidth(); // 文本宽度
            int textViewLeft = selectedTextView.getLeft(); // 文本左侧位置

            // 设置 indicatorView 的宽度和位置
            FrameLayout.LayoutParams indicatorParams = (FrameLayout.LayoutParams) indicatorView.getLayoutParams();
            int indicatorWidth = dpToPx(20);
            // Centres the 20dp indicator under the tab. At density 2, a tab with left 100px and
            // width 120px gives an indicator of 40px and a left margin of 100 + (120 - 40) / 2 =
            // 140.
            int leftMargin = textViewLeft + (textViewWidth - indicatorWidth) / 2;
            indicatorParams.leftMargin = leftMargin;
            indicatorView.setLayoutParams(indicatorParams);
            indicatorView.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Scroll target = tab left + half its width - half the strip width. For example, left 600,
     * width 100 and a strip of 400 give 600 + 50 - 200 = 450. A negative target for a tab near the
     * start is clamped to 0 by the scroll view.
     */
    private void centerTextViewInHorizontalScrollView(HorizontalScrollView scrollView, TextView selectedTextView) {
        int textViewWidth = selectedTextView.getWidth(); // 文本宽度
        int textViewLeft = selectedTextView.getLeft(); // 文本左侧位置

        int horizontalScrollViewWidth = scrollView.getWidth(); // HorizontalScrollView 的宽度

        // 计算需要滚动的位置
        int scrollToPosition = textViewLeft + (textViewWidth / 2) - (horizontalScrollViewWidth / 2);

        // 使用 smoothScrollTo 方法滚动到指定位置
        scrollView.smoothScrollTo(scrollToPosition, 0);
    }


    /**
     * Uses the same centring formula as initTabs, but animates leftMargin from its current value
     * over 300ms. Layout params are reapplied on every frame so the indicator slides rather than
     * jumps.
     */
    private void updateIndicatorPosition(TextView selectedTextView) {
        int textViewWidth = selectedTextView.getWidth(); // 文本宽度
        int textViewLeft = selectedTextView.getLeft(); // 文本左侧位置

        FrameLayout.LayoutParams indicatorParams = (FrameLayout.LayoutParams) indicatorView.getLayoutParams();

        int indicatorWidth = dpToPx(20); // 下划线宽度
        int leftMargin = textViewLeft + (textViewWidth - indicatorWidth) / 2; // 下划线左侧位置

        // 动画效果
        ValueAnimator animator = ValueAnimator.ofInt(indicatorParams.leftMargin, leftMargin);
        animator.setDuration(300);
        animator.setInterpolator(new AccelerateDecelerateInterpolator()); // 修改插值器
        animator.addUpdateListener(animation -> {
            indicatorParams.leftMargin = (int) animation.getAnimatedValue();
            indicatorView.setLayoutParams(indicatorParams);
        });
        animator.start();
        indicatorView.setVisibility(View.VISIBLE); // 设置下划线可见
    }


    /**
     * Single dispatcher for the views that registered this activity as their click listener; ids
     * not matched below are ignored.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back_ll) {
            finish();
        } else if (view.getId() == R.id.click_submit) {
            submitCheck();
        } else if (view.getId() == R.id.pointStoreHead_ll) {
            showPointStoreHeadUploadOptions();
        } else if (view.getId() == R.id.follow_by) {
            findFollowBy();
        } else if (view.getId() == R.id.store_type_name) {
            // The flag is set before the shared label request so that getLabelsPOST knows which
            // field the reply is for.
            isMainTab = true;
            findLabel();
        } else if (view.getId() == R.id.sub_store_type_name) {
            isMainTab = false;
            findLabel();
        } else if (view.getId() == R.id.store_level) {
            showStoreLevelDialog();
        } else if (view.getId() == R.id.store_attribute) {
            showStoreAttributeDialog();
        } else if (view.getId() == R.id.business_plan_name) {
            findBusinessArea();
        } else if (view.getId() == R.id.address) {
            handleSelectAddress();
        } else if (view.getId() == R.id.addlandlord_btn) {
            gotoLandlord();
        } else if (view.getId() == R.id.draft_delete_tv) {
            handleDeleteDraft();
        } else if (view.getId() == R.id.draft_open_tv) {
            handleUseDraft();
        }
    }

    private void handleBaseInfoDisplayAndRequire() {

    }


    /**
     * Opens the address map centred on the current coordinates when they are known, tagged with
     * actionType changeAddress. It is started without awaiting a result; this screen takes a new
     * address only from EDIT_POI events in onPoiItemEvent.
     */
    @SuppressLint("LongLogTag")
    private void handleSelectAddress() {
        Intent intent = new Intent(MapEditPointActivity.this, MapAddressActivity.class);

        if (storePlanData.getInfo() != null) {
            intent.putExtra("add_point_longitude", storePlanData.getInfo().getLongitude());
            intent.putExtra("add_point_latitude", storePlanData.getInfo().getLatitude());
        }

        intent.putExtra("actionType", "changeAddress");
        startActivity(intent);
    }

    /**
     * Validates in a fixed order and stops at the first failure with a message and a scroll. The
     * order is basic text and picker fields, the radio groups, the store-head image, the five
     * media uploads, the landlords, then required dynamic fields. getSubmitData runs first; it
     * also rewrites storePlanData content and dataMap tables as a side effect. Passing every check
     * opens the confirm dialog that leads to initSubmit.
     */
    @SuppressLint("LongLogTag")
    private void submitCheck() {
        Map<String, Object> submitDic = getSubmitData();
        Log.d("TAG", "变动项里面存的数据======" + submitDic);
        Boolean displayFlag;
        Boolean requiredFlag;
        HashMap<String, Boolean> hashMap = new HashMap<String, Boolean>();
        //处理基本信息在变动项的数据(store_plan接口并不在变动项)
        if (TextUtils.isEmpty(nameET.getText()) && basicCheckDic.get("basic_info_store_plan_name") != null) {
            hashMap = (HashMap<String, Boolean>) basicCheckDic.get("basic_info_store_plan_name");
            requiredFlag = hashMap.get("required");
            displayFlag = hashMap.get("display");
            if (requiredFlag && displayFlag) {
                showMsg("店铺名称为必填项");
                contentSv.smoothScrollTo(0, 0);
                return;
            }
        }
        if (TextUtils.isEmpty(fullAddressET.getText()) && basicCheckDic.get("basic_info_full_address") != null) {
            hashMap = (HashMap<String, Boolean>) basicCheckDic.get("basic_info_full_address");
            requiredFlag = hashMap.get("required");
            displayFlag = hashMap.get("display");
            if (requiredFlag && displayFlag) {
                showMsg("店铺详细地址为必填项");
                contentSv.smoothScrollTo(0, 0);
                return;
            }
        }
        // Picker fields count as empty when their text is empty or still equals the 请选择
        // placeholder.
        if ((TextUtils.isEmpty(followByTV.getText()) || followByTV.getText().equals("请选择")) && basicCheckDic.get("basic_info_follow_name") != null) {
            hashMap = (HashMap<String, Boolean>) basicCheckDic.get("basic_info_follow_name");
            requiredFlag = hashMap.get("required");
            displayFlag = hashMap.get("display");
            if (requiredFlag && displayFlag) {
                showMsg("跟进人为必选项");
                contentSv.smoothScrollTo(0, 0);
                return;
            }
        }
        if ((TextUtils.isEmpty(businessPlanNameTV.getText()) || businessPlanNameTV.getText().equals("请选择")) && basicCheckDic.get("basic_info_business_plan_name") != null) {
            hashMap = (HashMap<String, Boolean>) basicCheckDic.get("basic_info_business_plan_name");
            requiredFlag = hashMap.get("required");
            displayFlag = hashMap.get("display");
            if (requiredFlag && displayFlag) {
                showMsg("所属商圈为必选项");
                contentSv.smoothScrollTo(0, 0);
                return;
            }
        }
        if ((TextUtils.isEmpty(storeLevelTV.getText()) || storeLevelTV.getText().equals("请选择")) && basicCheckDic.get("basic_info_store_level") != null) {
            hashMap = (HashMap<String, Boolean>) basicCheckDic.get("basic_info_store_level");
            requiredFlag = hashMap.get("required") != null ? hashMap.get("required") : false;
            displayFlag = hashMap.get("display") != null ? hashMap.get("display") : false;
            if (requiredFlag && displayFlag) {
                showMsg("店铺等级为必选项");
                contentSv.smoothScrollTo(0, 0);
                return;
            }
        }
        if ((TextUtils.isEmpty(storeAttributesTV.getText()) || storeAttributesTV.getText().equals("请选择")) && basicCheckDic.get("basic_info_store_attributes") != null) {
            hashMap = (HashMap<String, Boolean>) basicCheckDic.get("basic_info_store_attributes");
            requiredFlag = hashMap.get("required");
            displayFlag = hashMap.get("display");
            if (requiredFlag && displayFlag) {
                showMsg("店铺属性为必选项");
                contentSv.smoothScrollTo(0, 0);
                return;
            }
        }
        if ((TextUtils.isEmpty(storeTypeTV.getText()) || storeTypeTV.getText().equals("请选择")) && basicCheckDic.get("basic_info_store_type") != null) {
            hashMap = (HashMap<String, Boolean>) basicCheckDic.get("basic_info_store_type");
            requiredFlag = hashMap.get("required");
            displayFlag = hashMap.get("display");
            if (requiredFlag && displayFlag) {
                showMsg("店铺类型主标签为必选项");
                contentSv.smoothScrollTo(0, 0);
                return;
            }
        }
        if ((TextUtils.isEmpty(subStoreTypeTV.getText()) || subStoreTypeTV.getText().equals("请选择")) && basicCheckDic.get("basic_info_sub_store_type") != null) {
            hashMap = (HashMap<String, Boolean>) basicCheckDic.get("basic_info_sub_store_type");
            requiredFlag = hashMap.get("required");
            displayFlag = hashMap.get("display");
            if (requiredFlag && displayFlag) {
                showMsg("店铺类型副标签为必选项");
                contentSv.smoothScrollTo(0, 0);
                return;
            }
        }
        // -1 is RadioGroup's value for no selection.
        if (flippedStoreRG.getCheckedRadioButtonId() == -1 && basicCheckDic.get("basic_info_flipped_store") != null) {
            hashMap = (HashMap<String, Boolean>) basicCheckDic.get("basic_info_flipped_store");
            requiredFlag = hashMap.get("required");
            displayFlag = hashMap.get("display");
            if (requiredFlag && displayFlag) {
                showMsg("是否翻牌门店为必选项");
                scrollToTargerView(findViewById(R.id.flipped_store));
                return;
            }
        }
        if (storeAreaTypeRG.getCheckedRadioButtonId() == -1 && basicCheckDic.get("basic_info_store_area_type") != null) {
            hashMap = (HashMap<String, Boolean>) basicCheckDic.get("basic_info_store_area_type");
            requiredFlag = hashMap.get("required");
            displayFlag = hashMap.get("display");
            if (requiredFlag && displayFlag) {
                showMsg("店铺区县类型为必选项");
                scrollToTargerView(findViewById(R.id.store_area_type));
                return;
            }
        }
        Log.d("TAG", "门头照=====" + storeHeadFile);
        if (storeHeadFile == null && basicCheckDic.get("basic_info_store_head_file") != null) {
            hashMap = (HashMap<String, Boolean>) basicCheckDic.get("basic_info_store_head_file");
            requiredFlag = hashMap.get("required");
            displayFlag = hashMap.get("display");
            if (requiredFlag && displayFlag) {
                showMsg("门头正面照为必传项");
                scrollToTargerView(findViewById(R.id.pointStoreHead));
                return;
            }
        }

        // 获取 CustomUpload 实例
        CustomUpload storeBrandFrontUpload = uploadCollection.getCustomUpload("storeBrandFront");
        // Widgets are looked up in the shared collection by identifier, and the local variable
        // shadows the field of the same name. A missing widget counts the same as an empty file
        // list.
        List<FileBean> storeBrandFrontFiles = new ArrayList<>();
        if (storeBrandFrontUpload != null) {
            storeBrandFrontFiles = storeBrandFrontUpload.getFiles();
        }
        if ((storeBrandFrontUpload == null || storeBrandFrontFiles == null || storeBrandFrontFiles.isEmpty()) && basicCheckDic.get("basic_info_brand_front_file") != null) {
            hashMap = (HashMap<String, Boolean>) basicCheckDic.get("basic_info_brand_front_file");
            requiredFlag = hashMap.get("required");
            displayFlag = hashMap.get("display");
            if (requiredFlag && displayFlag) {
                showMsg("店铺近景为必传项");
                scrollToTargerView(findViewById(R.id.storeBrandFront));
                return;

            }
        }

        // 获取 CustomUpload 实例
        CustomUpload storeBrandLeftUpload = uploadCollection.getCustomUpload("storeBrandLeft");
        List<FileBean> storeBrandLeftFiles = new ArrayList<>();
        if (storeBrandLeftUpload != null) {
            storeBrandLeftFiles = storeBrandLeftUpload.getFiles();
        }
        if ((storeBrandLeftUpload == null || storeBrandLeftFiles == null || storeBrandLeftFiles.isEmpty()) && basicCheckDic.get("basic_info_brand_left_file") != null) {
            hashMap = (HashMap<String, Boolean>) basicCheckDic.get("basic_info_brand_left_file");
            requiredFlag = hashMap.get("required");
            displayFlag = hashMap.get("display");
            if (requiredFlag && displayFlag) {
                showMsg("店铺中景为必传项");
                scrollToTargerView(findViewById(R.id.storeBrandLeft));
                return;
            }
        }

        // 获取 CustomUpload 实例
        CustomUpload storeBrandRightUpload = uploadCollection.getCustomUpload("storeBrandRight");
        List<FileBean> storeBrandRightFiles = new ArrayList<>();
        if (storeBrandRightUpload != null) {
            storeBrandRightFiles = storeBrandRightUpload.getFiles();
        }
        if ((storeBrandRightUpload == null || storeBrandRightFiles == null || storeBrandRightFiles.isEmpty()) && basicCheckDic.get("basic_info_brand_right_file") != null) {
            hashMap = (HashMap<String, Boolean>) basicCheckDic.get("basic_info_brand_right_file");
            requiredFlag = hashMap.get("required");
            displayFlag = hashMap.get("display");
            if (requiredFlag && displayFlag) {
                showMsg("店铺远景为必传项");
                scrollToTargerView(findViewById(R.id.storeBrandRight));
                return;
            }
        }

        // 获取 CustomUpload 实例
        CustomUpload inRoomUpload = uploadCollection.getCustomUpload("inRoom");
        List<FileBean> inRoomFiles = new ArrayList<>();
        if (inRoomUpload != null) {
            inRoomFiles = inRoomUpload.getFiles();
        }
        if ((inRoomUpload == null || inRoomFiles == null || inRoomFiles.isEmpty()) && basicCheckDic.get("basic_info_in_room_file") != null) {
            hashMap = (HashMap<String, Boolean>) basicCheckDic.get("basic_info_in_room_file");
            requiredFlag = hashMap.get("required");
            displayFlag = hashMap.get("display");
            if (requiredFlag && displayFlag) {
                showMsg("室内图片视频为必传项");
                scrollToTargerView(findViewById(R.id.inRoom));
                return;
            }
        }

        // 获取 CustomUpload 实例
        CustomUpload businessDistircitUpload = uploadCollection.getCustomUpload("businessDistircitEnviroment");
        List<FileBean> businessDistircitFiles = new ArrayList<>();
        if (businessDistircitUpload != null) {
            businessDistircitFiles = businessDistircitUpload.getFiles();
        }
        if ((businessDistircitUpload == null || businessDistircitFiles == null || businessDistircitFiles.isEmpty()) && basicCheckDic.get("basic_info_environment_file") != null) {
            hashMap = (HashMap<String, Boolean>) basicCheckDic.get("basic_info_environment_file");
            requiredFlag = hashMap.get("required");
            displayFlag = hashMap.get("display");
            if (requiredFlag && displayFlag) {
                showMsg("周边环境视频为必传项");
                scrollToTargerView(findViewById(R.id.businessDistircitEnviroment));
                return;
            }
        }

        // 是否必须填写房东
        if (isAddLandlord) {
            if (landlordList.isEmpty()) {
                showMsg("房东信息为必填项");
                scrollToTargerView(findViewById(R.id.addlandlord_indicator));
                return;
            }
        }

        //处理除基本信息外的数据
        boolean flag = false;
        // Dynamic fields: a required detail is enforced only when its _show flag in submitDic is
        // true, so a field with no stored show flag never blocks submit. Text-like types must give
        // a non-empty string and LOCATION must be non-null. Every other type is read as a file
        // list that must be non-empty.
        for (ItemChangeBean changeItem : changeBeanList) {
            List<ItemChangeContentDetailBean> changeItemDetailList = changeItem.getDetails();
            for (int i = 0; i < changeItemDetailList.size(); i++) {
                ItemChangeContentDetailBean changeItemDetail = changeItemDetailList.get(i);
                if (changeItemDetail.getComponent_type().equals("TABLE")) {
                    // 这里判断只对 component_type 为 TABLE 的控件进行检查
                    List<ItemChangeContentDetailBean> details = changeItemDetail.getDetails();
                    // Table rows come from submitDic as rebuilt by getSubmitData. For row j the
                    // show flag key is tableId.j.columnId_show; for example, t1.0.c2_show applies
                    // to column c2 of the first row.
                    List<Map<String, Object>> tableList = (List<Map<String, Object>>) submitDic.get(changeItemDetail.getId());
                    if (tableList != null && tableList.size() > 0) {
                        for (int j = 0; j < tableList.size(); j++) {
                            Map<String, Object> tableData = tableList.get(j);
                            for (ItemChangeContentDetailBean detailItem : details) {
                                String key = changeItemDetail.getId() + "." + j + "." + detailItem.getId();
                                if (detailItem.isRequired()) {
                                    String itemValue = "";
                                    boolean display = false;
                                    if (detailItem.getComponent_type().equals("AMOUNT") || detailItem.getComponent_type().equals("DATE_TIME") || detailItem.getComponent_type().equals("LONG_TEXT") || detailItem.getComponent_type().equals("DATE") || detailItem.getComponent_type().equals("TEXT") || detailItem.getComponent_type().equals("NUMBER") || detailItem.getComponent_type().equals("SINGLE_CHOICE") || detailItem.getComponent_type().equals("SINGLE_RADIO")) {
                                        itemValue = tableData.get(detailItem.getId()) != null ? String.valueOf(tableData.get(detailItem.getId())) : null;
                                        // This visibility flag is looked up in submitDic, as in
                                        // the location and file branches.
                                        display = submitDic.get(key + "_show") != null ? (boolean) submitDic.get(key + "_show") : false;

                                        if (TextUtils.isEmpty(itemValue) && display) {
                                            showMsg(detailItem.getTitle() + "为必填项");
                                            flag = true;
                                            // break leaves only the column loop. The remaining
                                            // rows and details of this group are still checked,
                                            // and the flag stops the group loop once this group is
                                            // done.
                                            break;
                                        }
                                    } else if (detailItem.getComponent_type().equals("LOCATION")) {
                                        Object locationObj = tableData.get(detailItem.getId()) != null ? tableData.get(detailItem.getId()) : null;
                                        display = submitDic.get(key + "_show") != null ? (boolean) submitDic.get(key + "_show") : false;
                                        Log.i("SUBMIT", "changeItem.getId() = " + changeItemDetail.getId());
                                        Log.i("SUBMIT", "changeItem.display = " + display + "itemValue = " + locationObj);
                                        Log.i("SUBMIT", "data.get(changeItem.getId()) = " + submitDic.get(changeItemDetail.getId()) + " isString" + (submitDic.get(changeItemDetail.getId()) instanceof String));

                                        if (locationObj == null && display) {
                                            showMsg(detailItem.getTitle() + "为必填项");
                                            flag = true;
                                            break;
                                        }

                                    } else {
                                        List<FileBean> dataObject = (List<FileBean>) tableData.get(detailItem.getId());
                                        display = submitDic.get(key + "_show") != null ? (boolean) submitDic.get(key + "_show") : false;
                                        if ((dataObject == null || dataObject.isEmpty()) && display) {
                                            showMsg(detailItem.getTitle() + "为必填项");
                                            flag = true;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }

                } else {
                    String itemValue = "";
                    boolean display = false;
                    if (changeItemDetail.isRequired()) {

                        if (changeItemDetail.getComponent_type().equals("AMOUNT") || changeItemDetail.getComponent_type().equals("DATE_TIME") || changeItemDetail.getComponent_type().equals("LONG_TEXT") || changeItemDetail.getComponent_type().equals("DATE") || changeItemDetail.getComponent_type().equals("TEXT") || changeItemDetail.getComponent_type().equals("NUMBER") || changeItemDetail.getComponent_type().equals("SINGLE_CHOICE") || changeItemDetail.getComponent_type().equals("SINGLE_RADIO")) {

                            itemValue = submitDic.get(changeItemDetail.getId()) != null ? String.valueOf(submitDic.get(changeItemDetail.getId())) : null;
                            display = submitDic.get(changeItemDetail.getId() + "_show") != null ? (boolean) submitDic.get(changeItemDetail.getId() + "_show") : false;
                            Log.i("SUBMIT", "changeItem.getId() = " + changeItemDetail.getId());
                            Log.i("SUBMIT", "changeItem.display = " + display + "itemValue = " + itemValue);
                            Log.i("SUBMIT", "data.get(changeItem.getId()) = " + submitDic.get(changeItemDetail.getId()) + " isString" + (submitDic.get(changeItemDetail.getId()) instanceof String));

                            if (TextUtils.isEmpty(itemValue) && display) {
                                showMsg(changeItemDetail.getTitle() + "为必填项");
                                flag = true;
                                break;
                            }

                        } else if (changeItemDetail.getComponent_type().equals("LOCATION")) {
                            Object locationObj = submitDic.get(changeItemDetail.getId()) != null ? submitDic.get(String.valueOf(changeItemDetail.getId())) : null;
                            display = submitDic.get(changeItemDetail.getId() + "_show") != null ? (boolean) submitDic.get(changeItemDetail.getId() + "_show") : false;
                            Log.i("SUBMIT", "changeItem.getId() = " + changeItemDetail.getId());
                            Log.i("SUBMIT", "changeItem.display = " + display + "itemValue = " + locationObj);
                            Log.i("SUBMIT", "data.get(changeItem.getId()) = " + submitDic.get(changeItemDetail.getId()) + " isString" + (submitDic.get(changeItemDetail.getId()) instanceof String));

                            if (locationObj == null && display) {
                                showMsg(changeItemDetail.getTitle() + "为必填项");
                                flag = true;
                                break;
                            }

                        } else {
                            Log.i("SUBMIT", "changeItem.getId() = " + changeItemDetail.getId());

                            List<FileBean> dataObject = (List<FileBean>) submitDic.get(changeItemDetail.getId());
                            display = submitDic.get(changeItemDetail.getId() + "_show") != null ? (boolean) submitDic.get(changeItemDetail.getId() + "_show") : false;
                            if ((dataObject == null || dataObject.isEmpty()) && display) {
                                showMsg(changeItemDetail.getTitle() + "为必填项");
                                flag = true;
                                break;
                            }
                        }
                    }
                }
            }
            // Stops at the first group with a failing field, so later groups are not checked and
            // show no further messages.
            if (flag) {
                break;
            }
        }

        if (!flag) {
            showSubmitDialog();
        }

    }

    /**
     * Asks for confirmation; only the confirm button calls initSubmit.
     */
    private void showSubmitDialog() {
        String title = "确定要提交吗?";
        showInfoDeleteDialog(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initSubmit();
            }
        }, title);
    }

    /**
     * Generic one-button confirm dialog, reused for submit, draft overwrite and draft deletion.
     * The given listener is attached to the confirm button only.
     */
    protected void showInfoDeleteDialog(View.OnClickListener onClickListener, String message) {
        DialogTemplateView.Builder builder = new DialogTemplateView.Builder(this);
        builder.setButtonConfirm("确定", onClickListener);
        builder.setTitle(message);
        DialogTemplateView dialogTemplateView = builder.create();
        dialogTemplateView.show();
    }

    /**
     * Rebuilds the submit data and copies storePlanData field by field into a MapStoreEditRequest,
     * then resolves the follower and landlords. It sends one of three requests: start approval
     * when the intent's isStartApply is true, copy when submitDic's isCopy is true, and a plain
     * update otherwise. Only the copy branch sends the flat map; the other two send the typed
     * request.
     */
    private void initSubmit() {
        Intent intent = getIntent();
        Map<String, Object> submitDic = getSubmitData();
        submitDic.put("landlords", landlordList);
        submitDic.put("id", storePlanData.getId());
        submitDic.put("area_code", storePlanData.getArea_code());

        String orgId = String.valueOf(receivedMap.get("org_id"));
        String name = (String) receivedMap.get("org_name");
        if (!TextUtils.isEmpty(orgId)) {
            submitDic.put("org_id", orgId);
            submitDic.put("org_name", name);
        }

        HashMap<String, Object> subMap = new HashMap<>(submitDic);

        Map<String, Object> allBody = ViewUtils.convertToMap(storePlanData);

        Map<String, Object> map2 = new HashMap<>(allBody);

        map2.put("content", subMap.get("content"));

        MapStoreEditRequest mapStorePlanEditRequest = new MapStoreEditRequest();
        mapStorePlanEditRequest.setContent(storePlanData.getContent());

        mapStorePlanEditRequest.setCompetitor_mark_ids(storePlanData.getCompetitor_mark_ids());
        mapStorePlanEditRequest.setId(storePlanData.getId());
        mapStorePlanEditRequest.setInfo(storePlanData.getInfo());
        mapStorePlanEditRequest.setAddress(storePlanData.getAddress());
        mapStorePlanEditRequest.setArea_name(storePlanData.getArea_name());
        mapStorePlanEditRequest.setArea_code(storePlanData.getArea_code());
        mapStorePlanEditRequest.setSub_store_type_id(storePlanData.getSub_store_type_id());
        mapStorePlanEditRequest.setSub_store_type_name(storePlanData.getSub_store_type_name());
        mapStorePlanEditRequest.setStore_type_id(storePlanData.getStore_type_id());
        mapStorePlanEditRequest.setStore_type_name(storePlanData.getStore_type_name());
        mapStorePlanEditRequest.setName(storePlanData.getName());
        mapStorePlanEditRequest.setUpdate_by(storePlanData.getUpdate_by());
        mapStorePlanEditRequest.setUpdate_time(storePlanData.getUpdate_time());
        mapStorePlanEditRequest.setSecond_audit_by(storePlanData.getSecond_audit_by());
        mapStorePlanEditRequest.setSecond_audit_time(storePlanData.getSecond_audit_time());
        mapStorePlanEditRequest.setReject_by(storePlanData.getReject_by());
        mapStorePlanEditRequest.setReject_time(storePlanData.getReject_time());
        mapStorePlanEditRequest.setOutside(storePlanData.isOutside());
        mapStorePlanEditRequest.setInit_by(storePlanData.getInit_by());
        mapStorePlanEditRequest.setInit_time(storePlanData.getInit_time());
        mapStorePlanEditRequest.setFull_address(storePlanData.getFull_address());
        mapStorePlanEditRequest.setFirst_audit_by(storePlanData.getFirst_audit_by());
        mapStorePlanEditRequest.setFirst_audit_time(storePlanData.getFirst_audit_time());
        mapStorePlanEditRequest.setDeadline_date(storePlanData.getDeadline_date());
        mapStorePlanEditRequest.setAll_files(storePlanData.getAll_files());
        mapStorePlanEditRequest.setIs_share(storePlanData.isIs_share());
        mapStorePlanEditRequest.setFlag_all_files(storePlanData.getFlag_all_files());
        mapStorePlanEditRequest.setFiles(storePlanData.getFiles());
        mapStorePlanEditRequest.setStore_area_type(storePlanData.getStore_area_type());
        mapStorePlanEditRequest.setStore_attributes(storePlanData.getStore_attributes());
        mapStorePlanEditRequest.setStore_level(storePlanData.getStore_level());
        mapStorePlanEditRequest.setAllow_look(storePlanData.isAllow_look());
        mapStorePlanEditRequest.setFlipped_store(storePlanData.isFlipped_store());
        mapStorePlanEditRequest.setBusiness_plan_id(storePlanData.getBusiness_plan_id());
        mapStorePlanEditRequest.setBusiness_plan_name(storePlanData.getBusiness_plan_name());
        mapStorePlanEditRequest.setClient_name(storePlanData.getClient_name());
        mapStorePlanEditRequest.setCompany_id(storePlanData.getCompany_id());
        mapStorePlanEditRequest.setStore_apply_fid(storePlanData.getStore_apply_fid());
        mapStorePlanEditRequest.setStore_apply_name(storePlanData.getStore_apply_name());
        mapStorePlanEditRequest.setSource(storePlanData.getSource());

        mapStorePlanEditRequest.setState(storePlanData.getState());
        mapStorePlanEditRequest.setSign_type(storePlanData.getSign_type());
        mapStorePlanEditRequest.setResult(storePlanData.getResult());
        mapStorePlanEditRequest.setReject_by(storePlanData.getReject_by());
        mapStorePlanEditRequest.setOpen_store(storePlanData.getOpen_store());
        mapStorePlanEditRequest.setFollow_time(storePlanData.getFollow_time());


        // Follower priority: first one picked in this session. Otherwise the stored follower, when
        // its id and ERP id are non-zero and its name is not the empty string. Otherwise the
        // signed-in user from preferences together with followByID. If none applies, no follower
        // setter is called.
        if (followByBean != null) {
            mapStorePlanEditRequest.setFollow_by(followByName);
            mapStorePlanEditRequest.setFollow_id(followByBean.getId());
            mapStorePlanEditRequest.setFollow_erp_user_id(followByBean.getErp_user_id());
        } else if (storePlanData.getFollow_id() != 0 && !"".equals(storePlanData.getFollow_by()) && storePlanData.getFollow_erp_user_id() != 0) {
            mapStorePlanEditRequest.setFollow_by(storePlanData.getFollow_by());
            mapStorePlanEditRequest.setFollow_id(storePlanData.getFollow_id());
            mapStorePlanEditRequest.setFollow_erp_user_id(storePlanData.getFollow_erp_user_id());

            Log.e("requestBody", ">>>all true");
        } else if (MySPTool.getLong(this, "userId") != 0) {
            mapStorePlanEditRequest.setFollow_by(MySPTool.getString(this, "userName"));
            mapStorePlanEditRequest.setFollow_id(MySPTool.getLong(this, "userId"));
            mapStorePlanEditRequest.setFollow_erp_user_id(followByID);
        }
        mapStorePlanEditRequest.setState(storePlanData.getState());
        mapStorePlanEditRequest.setStore_valuation(storePlanData.getStore_valuation());

        //增加跟进状态
        mapStorePlanEditRequest.setFollow_state(storePlanData.getFollow_state());
        mapStorePlanEditRequest.setFollow_count(storePlanData.getFollow_count());
        // Round-trips the raw maps through JSON to get typed LandlordBean objects. A null result
        // leaves the request's landlords unset.
        List<LandlordBean> landlords = gson.fromJson(gson.toJson(landlordList), new TypeToken<List<LandlordBean>>() {}.getType());

        if (landlords != null) {
            mapStorePlanEditRequest.setLandlords(landlords);
        }


        Log.i("UPDATE_POINT", "subMap::allBody: " + subMap.get("content"));



        mapStorePlanEditRequest.setId(storePlanData.getId());
        mapStorePlanEditRequest.setArea_code(storePlanData.getArea_code());
        // Casting to Long needs org_id to be stored in receivedMap as a Long.
        mapStorePlanEditRequest.setOrg_id(((Long) receivedMap.get("org_id")));
        mapStorePlanEditRequest.setOrg_name((String) receivedMap.get("org_name"));


        showLoadingDialog();
        Log.i("UPDATE_POINT", "getContent: " + intent.getBooleanExtra("isStartApply", false));
        // Checked in this order, so an approval launch wins even when the intent also marks the
        // point as a copy.
        if (intent.hasExtra("isStartApply") && intent.getBooleanExtra("isStartApply", false)) {
            Log.i("UPDATE_POINT", "update: startApply");
            mPresenter.startApplyPoint(mapStorePlanEditRequest);
        } else if (submitDic.containsKey("isCopy") && submitDic.get("isCopy") != null && (boolean) submitDic.get("isCopy")) {
            mPresenter.storeCopyPOST(subMap);
        } else {
            Log.i("UPDATE_POINT", "update: " + mapStorePlanEditRequest.getFlag_all_files());
            mPresenter.updatePoint(mapStorePlanEditRequest);
        }
    }


    /**
     * Closes the loading dialog and finishes only when the code is 0 and data is present; any
     * other response leaves the screen open without a message.
     */
    @Override
    public void submitPointPOST(BaseResponse response) {
        hideLoadingDialog();
        if (response != null && response.code == 0) {
            if (response.data != null) {
                showMsg("提交成功");
                finish();
            }
        }
    }


    /**
     * Casts the throwable to the network layer's ResponseThrowable to read its msg; an empty msg
     * shows nothing.
     */
    @Override
    public void submitPointPOSTFailed(Throwable e) {
        if (e != null) {
            String message = ((ExceptionHandle.ResponseThrowable) e).msg;
            if (!TextUtils.isEmpty(message)) {
                showMsg(message);
            }
        } else {
            showMsg("编辑点位失败");
        }
    }

    /**
     * On code 0 it broadcasts UPDATE_POINT_DETAIL over EventBus so that subscribers to that
     * message can reload, then closes. Otherwise it shows the server msg or a generic failure
     * text.
     */
    @Override
    public void updatePointPOST(BaseResponse mStorePlanData) {
        if (mStorePlanData != null && mStorePlanData.code == 0) {
            showMsg("更新成功");
            EventBus.getDefault().post(new MessageEvent("UPDATE_POINT_DETAIL"));
            finish();
        } else {
            showMsg(!TextUtils.isEmpty(mStorePlanData.msg) ? mStorePlanData.msg : "更新失败");
        }
    }

    @Override
    public void updatePointPOSTFailed(Throwable e) {
        if (e != null) {
            String message = ((ExceptionHandle.ResponseThrowable) e).msg;
            if (!TextUtils.isEmpty(message)) {
                showMsg(message);
            }
        } else {
            showMsg("更新失败");
        }
    }

    /**
     * A successful read replaces both the bean and the flat map and re-renders every field from
     * the new map.
     */
    @Override
    public void getPointPOST(MapStorePlanDetailReponse response) {
        if (response != null && response.code == 0) {
            if (response.data != null) {
                storePlanData = response.data;
                dataMap = ViewUtils.convertToMap(response.data);
                updateViewData(dataMap);
            }
        }
    }

    @Override
    public void getPointPOSTFailed(Throwable e) {

    }

    /**
     * Same outcome handling as updatePointPOST, with the approval-specific success and failure
     * texts.
     */
    @Override
    public void startApplyPointPOST(BaseResponse mStorePlanData) {
        if (mStorePlanData != null && mStorePlanData.code == 0) {
            showMsg("发起审批成功");
            EventBus.getDefault().post(new MessageEvent("UPDATE_POINT_DETAIL"));

            finish();
        } else {
            showMsg(!TextUtils.isEmpty(mStorePlanData.msg) ? mStorePlanData.msg : "发起审批失败");
        }
    }

    @Override
    public void startApplyPointPOSTFailed(Throwable e) {
        if (e != null) {
            String message = ((ExceptionHandle.ResponseThrowable) e).msg;
            if (!TextUtils.isEmpty(message)) {
                showMsg(message);
            }
        } else {
            showMsg("发起审批失败");
        }
    }

    /**
     * Unlike update and approval, a successful copy closes the screen without posting
     * UPDATE_POINT_DETAIL.
     */
    @Override
    public void storePlanCopyPOST(BaseResponse mStorePlanData) {
        Log.i("storePlanCopyPOST", "storePlanCopyPOST: " + mStorePlanData);
        if (mStorePlanData != null && mStorePlanData.code == 0) {
            showMsg("复制成功");

            finish();
        } else {
            showMsg(!TextUtils.isEmpty(mStorePlanData.msg) ? mStorePlanData.msg : "复制失败");
        }
    }

    @Override
    public void storePlanCopyPOSTFailed(Throwable e) {
        Log.i("storePlanCopyPOST", "storePlanCopyPOSTFailed: " + e.getMessage());
        if (e != null) {
            String message = ((ExceptionHandle.ResponseThrowable) e).msg;
            if (!TextUtils.isEmpty(message)) {
                showMsg(message);
            }
        } else {
            showMsg("复制失败");
        }
    }

    /**
     * Reply to getStorePlanDetail. On code 0 it replaces storePlanData and dataMap and re-renders;
     * other codes are ignored.
     */
    @Override
    public void storePlanReadPOST(MapStorePlanDetailReponse response) {
        if (response != null) {
            int code = response.code;
            String msg = response.msg;
            if (code == 0) {
                storePlanData = response.data;
                dataMap = ViewUtils.convertToMap(response.data);
                updateViewData(dataMap);
            }
        }
    }

    @Override
    public void storePlanReadPOSTFailed(Throwable e) {

    }

    /**
     * Converts the target's screen position into a scroll offset inside contentSv and leaves 94dp
     * above it. For example, a target at screen y 1500, the scroll view at 200 and a current
     * scroll of 300 give 1600; at density 3, 94dp is 282px, so the scroll goes to 1318.
     */
    private void scrollToTargerView(View targetView) {
        // 获取View的位置坐标
        int[] location = new int[2];
        targetView.getLocationOnScreen(location);

        // 获取NestedScrollView的位置坐标
        int[] nestedScrollViewLocation = new int[2];
        contentSv.getLocationOnScreen(nestedScrollViewLocation);

        // 计算View相对于NestedScrollView的位置
        int relativeY = location[1] - nestedScrollViewLocation[1] + contentSv.getScrollY();
        relativeY = relativeY - dpToPx(94);
        // 滚动到目标View
        contentSv.smoothScrollTo(0, relativeY);
    }


    /**
     * Opens the landlord editor in add mode for this point. The new landlord reaches this screen
     * only through an ADD_LANDLORD event handled in onEvent.
     */
    private void gotoLandlord() {
        // 新增房东信息
        Intent landlordIntent = new Intent(MapEditPointActivity.this, MapAddLandlordActivity.class);
        landlordIntent.putExtra("org_id", String.valueOf(receivedMap.get("org_id")));
        landlordIntent.putExtra("point_id", storePlanData.getId());
        startActivity(landlordIntent);
    }

    /**
     * Requests the follower list for the company and the point's org; getFollowByPOST then opens
     * the picker.
     */
    private void findFollowBy() {
        Log.i("MapAddPointActivity", "findFollowBy: ");
        HashMap<String, Object> followMap = new HashMap<>();
        followMap.put("company_id", companyId);
        followMap.put("org_id", storePlanData.getOrg_id());
        mPresenter.getFollowByPOST(followMap);
    }

    /**
     * 获取点位详情
     */
    private void getStorePlanDetail() {
        // Asks for the point by company and storePlanId; storePlanReadPOST then replaces
        // storePlanData and re-renders.
        MapStorePlanDetailRequest request = new MapStorePlanDetailRequest();
        request.setCompany_id(companyId);
        request.setId(storePlanId);
        mPresenter.storePlanReadPOST(request);
    }

    /**
     * Requests business areas matching the point's coordinates within its org, limited to areas in
     * state SECOND_AUDIT. Without location info it returns silently. getBusinessAreaPOST decides
     * between auto-selecting and showing a picker.
     */
    private void findBusinessArea() {
        Log.i("TAG", "findBusinessArea: ");
        if (storePlanData != null && storePlanData.getInfo() != null) {
            if (storePlanData.getInfo() != null && TextUtils.isEmpty(String.valueOf(storePlanData.getInfo().getLongitude()))) {
                showMsg("请选择地址");
                return;
            }
            BusinessAreaLatlngRequest request = new BusinessAreaLatlngRequest();
            request.setCompany_id(companyId);
            List<String> status = new ArrayList<String>() {
                {
                    add("SECOND_AUDIT");
                }
            };
            request.setStates(status);
            request.setLatlng(new LatLng(storePlanData.getInfo().getLatitude(), storePlanData.getInfo().getLongitude()));
            if (receivedMap != null && receivedMap.get("org_id") != null) {
                request.setOrg_id(String.valueOf(receivedMap.get("org_id")));
            }
            Log.i("TAG", "findBusinessArea: " + new Gson().toJson(request));
            mPresenter.getBusinessAreaPOST(request);
        }
    }

    /**
     * Requests enabled labels of type TYPE for the org. The same request serves the main and sub
     * store-type fields, and isMainTab decides which one receives the pick.
     */
    private void findLabel() {
        HashMap<String, Object> label = new HashMap<>();
        label.put("company_id", companyId);
        label.put("type", "TYPE");
        label.put("enable", true);
        if (receivedMap != null && receivedMap.get("org_id") != null) {
            label.put("org_id", String.valueOf(receivedMap.get("org_id")));
        }
        Log.i("FindLabel", "findLabelParams: " + new Gson().toJson(label));
        mPresenter.getLabelsPOST(label);
    }

    /**
     * Offers the four level codes. A pick writes the code into storePlanData and, when the label
     * is non-empty, the label into the field; updateViewData maps stored codes back through
     * sotreLevelValueMap.
     */
    private void showStoreLevelDialog() {

        // 创建选项列表
        List<Map<String, String>> options = new ArrayList<>();
        options.add(createItem("1", "第一顺位"));
        options.add(createItem("2", "第二顺位"));
        options.add(createItem("3", "第三顺位"));
        options.add(createItem("4", "第四顺位"));

        BottomSheetDialogHelper.showSingleSelectBottomSheetDialog(
                this,  // 上下文
                "请选择等级",  // 标题
                options,  // 选项列表
                storePlanData.getStore_level() != null ? createItem(storePlanData.getStore_level(), "第二顺位") : null,
                (id, name) -> {
                    if (!TextUtils.isEmpty(name)) {
                        storeLevelTV.setText(name);
                    }
                    storePlanData.setStore_level(id);
                });

    }

    /**
     * Offers the three attribute codes. A pick stores the code, and updateViewData later maps the
     * same codes back to these labels.
     */
    private void showStoreAttributeDialog() {
        List<Map<String, String>> options = new ArrayList<>();
        options.add(createItem("STANDARD", "标准店"));
        options.add(createItem("COMPREHENSIVE", "综合店"));
        options.add(createItem("FLAGSHIP", "旗舰店"));
        BottomSheetDialogHelper.showSingleSelectBottomSheetDialog(
                this,  // 上下文
                "请选择店铺类型",  // 标题
                options,  // 选项列表
                storePlanData.getStore_attributes() != null ? createItem(storePlanData.getStore_attributes(), "") : null,
                (id, name) -> {
                    if (!TextUtils.isEmpty(name)) {
                        storeAttributesTV.setText(name);
                    }
                    storePlanData.setStore_attributes(id);
                });

    }

    /**
     * Shows a sheet with camera, gallery and cancel. Both picks go through pickerUtil, so their
     * results return to the shared launcher with the pointStoreHead extra and reach
     * handleStoreHeadResult.
     */
    private void showPointStoreHeadUploadOptions() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.upload_bottom_sheet_upload_options, null);
        bottomSheetDialog.setContentView(view);

        view.findViewById(R.id.take_photo).setVisibility(View.VISIBLE);

        view.findViewById(R.id.choose_image).setVisibility(View.VISIBLE);

        view.findViewById(R.id.take_photo).setOnClickListener(v -> {
            pickerUtil.captureImage();

            bottomSheetDialog.dismiss();
        });

        view.findViewById(R.id.choose_image).setOnClickListener(v -> {
            pickerUtil.pickImagesFromGallery();
            bottomSheetDialog.dismiss();
        });


        view.findViewById(R.id.cancel).setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
        });
        bottomSheetDialog.show();
    }

    /**
     * Uploads every returned image separately with fileType pointStoreHead and fid set to the
     * point id. When several succeed, each success overwrites storeHeadFile, so the last reply to
     * arrive is the one kept. A URI that yields no file only shows a toast.
     */
    private void handleStoreHeadResult(PickUtilResultContract.ActivityResultWithExtra result) {

        List<Uri> imageUris = pickerUtil.handleActivityResult(result).uris;

        Map<String, Object> extraData = new HashMap<>();
        extraData.put("fileType", "pointStoreHead");
        extraData.put("fid", storePlanId); // 店铺id
        // 处理成功选择或拍摄的图片
        for (Uri uri : imageUris) {
            File file = pickerUtil.getFileFromUri(uri);
            if (file != null) {
                handleUploadFile(file, extraData);
            } else {
                Toast.makeText(context, "File not found", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Single-choice sheet with four fixed options and option 2 preselected; the pick is only
     * printed to standard output.
     */
    private void showSingeDialog() {
        List<Map<String, String>> options = new ArrayList<>();
        options.add(createItem("1", "选项 1"));
        options.add(createItem("2", "选项 2"));
        options.add(createItem("3", "选项 3"));
        options.add(createItem("4", "选项 4"));

        BottomSheetDialogHelper.showSingleSelectBottomSheetDialog(
                this,  // 上下文
                "请选择一个选项",  // 标题
                options,  // 选项列表
                createItem("2", "选项 2"),  // 默认选中项
                (id, name) -> {  // 点击回调
                    System.out.println("选中了: ID = " + id + ", Name = " + name);
                });

    }

    /**
     * Multi-choice sheet with three options, options 2 and 3 preselected; the chosen set is only
     * printed to standard output.
     */
    private void showMultiDialog() {
        List<Map<String, String>> options = new ArrayList<>();
        options.add(createItem("1", "选项 1"));
        options.add(createItem("2", "选项 2"));
        options.add(createItem("3", "选项 3"));


        List<Map<String, String>> options2 = new ArrayList<>();
        options2.add(createItem("2", "选项 2"));
        options2.add(createItem("3", "选项 3"));

        BottomSheetDialogHelper.showMultiSelectBottomSheetDialog(
                this,  // 上下文
                "请选择多个选项",  // 标题
                options,  // 选项列表
                options2,  // 初始选中项
                (selectedItems) -> {  // 点击回调
                    System.out.println("选中的项集合: " + String.valueOf(selectedItems));
                });

    }


    /**
     * Year-month-day picker sheet; the chosen date is only printed to standard output.
     */
    private void showDatePicker() {
        // 定义日期选择的回调
        BottomSheetDialogHelper.showBottomSheetDatePicker(
                this,  // 上下文
                BottomSheetDialogHelper.DatePickerMode.YEAR_MONTH_DAY,  // 日期选择模式
                (year, month, day) -> {  // 点击回调
                    System.out.println("选中的年月日: " + year + "-" + month + "-" + day);
                });

    }


    /**
     * Builds the two-key option map (id and name) that BottomSheetDialogHelper takes for options
     * and preselection.
     */
    private Map<String, String> createItem(String id, String name) {
        Map<String, String> item = new HashMap<>();
        item.put("id", id);
        item.put("name", name);
        return item;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Unregisters from EventBus and empties the shared upload collection, so widgets of this
     * screen are not found by the next screen that uses the same collection.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        uploadCollection.removeAllCustomUpload();
    }

    // 将 dp 转换为 px 的工具方法
    private int dpToPx(int dp) {
        // Truncates rather than rounds: 1dp at density 2.75 gives 2px, and 20dp at density 3 gives
        // 60px.
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density);
    }


    //获取处理过的条目
    private Map<String, Object> getSubmitData() {

        // Builds the flat submit map and rewrites storePlanData content and files on the way.
        // Basic media uploads go to the top-level files list, and other uploaders go under their
        // field names. For each enabled change-item group, the previous details map is updated
        // with current values, and table rows are rebuilt from flattened cells. Bean fields,
        // dataMap and uploads are then merged, with uploads winning. Both submitCheck and
        // initSubmit call it, and each call repeats the same side effects.
        Map<String, Object> submitData = new HashMap<>();
        List<FileBean> files = new ArrayList<>();

        // Identifiers in this list go into the top-level files list; any other uploader is a
        // dynamic-field upload and is stored under its field name in submitData.
        List<String> fields = new ArrayList<String>() {
            {
                add("storeBrandLeft");
                add("storeBrandRight");
                add("storeBrandFront");
                add("businessDistircitEnviroment");
                add("storeBrandTop");
                add("inRoom");
            }
        };
        Map<String, CustomUpload> uploaderMap = uploadCollection.getCustomUploadMap();
        // 遍历所有 CustomUpload 实例
        for (Map.Entry<String, CustomUpload> entry : uploaderMap.entrySet()) {
            String identifier = entry.getKey();
            CustomUpload uploader = entry.getValue();
            String fieldName = uploader.getFieldName();
            Log.i("SUBMIT_DATA", "fieldName:" + fieldName);
            List<FileBean> uploads = uploader.getFiles();
            if (fields.contains(fieldName)) {
                files.addAll(uploads);
            } else {
                submitData.put(fieldName, uploads);
            }
        }

        // The store-head image joins the same files list as the basic media, so
        // storePlanData.getFiles ends up holding all basic images together.
        FileBean storeHeadFileBean = storeHeadFile;
        if (storeHeadFileBean != null) {
            files.add(storeHeadFileBean);
        }


        List<ContentBean> contentData = new ArrayList<>();
        List<Map<String, Object>> mapData = new ArrayList<>();

        // Indexes the previous content by group id so that values not on the current form survive
        // in the rebuilt details.
        Object recordContent = storePlanData.getContent();

        Map<String, Object> preMap = new HashMap<>();

        if (recordContent != null && recordContent instanceof List && !((List<?>) recordContent).isEmpty()) {
            for (ContentBean info : (List<ContentBean>) recordContent) {
                preMap.put(info.getId(), info.getDetails());
            }
        }
        // Disabled groups are skipped, so their content is dropped from the rebuilt list.
        for (int i = 0; i < changeBeanList.size(); i++) {
            // 获取 item 的信息
            ItemChangeBean item = changeBeanList.get(i);
            if (!item.isEnable()) {
                continue;
            }
            String contentName = item.getName();
            String contentId = String.valueOf(item.getId());
            Map<String, Object> contentObj = new HashMap<>();
            Map<String, Object> temp = new HashMap<>();

            // The previous details map is reused and mutated in place, which keeps keys the form
            // does not show.
            if (preMap.containsKey(contentId) && preMap.get(contentId) != null) {
                temp = (Map<String, Object>) preMap.get(contentId);
            }
            // 添加空检查
            if (item.getDetails() != null) {
                for (ItemChangeContentDetailBean detail : item.getDetails()) {
                    String key = detail.getId();
                    // Rebuilds a table from its flattened cells. For example, with two rows in
                    // dataMap t1, row 0 takes t1.0.c1 and t1.0.c2, and row 1 takes t1.1.c1 and
                    // t1.1.c2, for each column in the definition.
                    if ("TABLE".equals(detail.getComponent_type()) && dataMap.get(key) != null && dataMap.get(key) instanceof List) {
                        List<Map<String, Object>> tableList = (List<Map<String, Object>>) dataMap.get(key);
                        List<Map<String, Object>> lastTableList = new ArrayList<>();

                        if (temp != null && temp.containsKey(key) && temp.get(key) != null && temp.get(key) instanceof List) {
                            lastTableList = (List<Map<String, Object>>) temp.get(key);
                        }

                        Log.i("TABLE", "TABLE -> lastTableList: " + lastTableList);
                        List<ItemChangeContentDetailBean> detailList = detail.getDetails();
                        List<Object> resultList = new ArrayList<>();
                        // 添加空检查
                        if (detailList != null) {
                            for (int j = 0; j < tableList.size(); j++) {
                                Map<String, Object> resultMap = new HashMap<>();
                                for (ItemChangeContentDetailBean d : detailList) {
                                    String k = detail.getId() + '.' + j + '.' + d.getId();
                                    if ("LOCATION".equals(d.getComponent_type())) {
                                        Log.i("submitCheck", "key: " + k);
                                        Log.i("submitCheck", "detailId: " + d.getId());
                                        Log.i("submitCheck", "mapValue: " + dataMap.get(k));
                                        Log.i("submitCheck", "value: " + dataMap.get(k));
                                    }

                                    // A cell value found in submitData, which holds upload lists,
                                    // takes precedence over the flattened value in dataMap.
                                    if (submitData.containsKey(k)) {
                                        resultMap.put(d.getId(), submitData.get(k));
                                    } else {
                                        resultMap.put(d.getId(), dataMap.get(k));
                                    }
                                }

                                // A row that existed before is updated in place. For example, old
                                // row 0 {c1: old, c9: keep} with new c1 = new becomes {c1: new,
                                // c9: keep}; rows beyond the old length are new maps.
                                if (j < lastTableList.size()) {
                                    Map<String, Object> lastResultMap = lastTableList.get(j);
                                    if (lastResultMap != null) {
                                        Log.i("TABLE", "TABLE -> lastResultMap: " + lastResultMap);
                                        lastResultMap.putAll(resultMap);
                                        resultList.add(lastResultMap);
                                    } else {
                                        resultList.add(resultMap);
                                    }
                                } else {
                                    resultList.add(resultMap);
                                }
                            }
                        }
                        contentObj.put(key, resultList);
                        // dataMap keeps the rebuilt row list, so a second call starts from the
                        // merged rows.
                        dataMap.put(key, resultList);
                        Log.i("TABLE", "TABLE -> tableResults: " + resultList);
                    } else {
                        // Non-table fields prefer dataMap and fall back to submitData; a key found
                        // in neither is left out of contentObj.
                        if (dataMap.containsKey(key)) {
                            contentObj.put(key, dataMap.get(key));
                        } else {
                            if (submitData.containsKey(key)) {
                                contentObj.put(key, submitData.get(key));
                            }
                        }
                    }
                }
            }
            Log.i("TABLE", "TABLE -> obj: " + contentObj);
            Map<String, Object> contentDetail = new HashMap<>();
            contentDetail.put("id", contentId);
            contentDetail.put("name", contentName);

            // contentDetail and contentBean receive the same merged map object, so later changes
            // to one are visible in the other.
            if (temp != null) {
                temp.putAll(contentObj);
                contentDetail.put("details", temp);
            } else {
                contentDetail.put("details", contentObj);
            }

            Log.i("TABLE", "TABLE -> contentDetail: " + contentDetail);
            mapData.add(contentDetail);
            ContentBean contentBean = new ContentBean();
            contentBean.setId(contentId);
            contentBean.setName(contentName);
            if (temp != null) {
                temp.putAll(contentObj);
                contentBean.setDetails(temp);
            } else {
                contentBean.setDetails(contentObj);
            }
            Log.i("TABLE", "TABLE -> contentBean: details: " + contentBean.getDetails());
            contentData.add(contentBean);

        }
        Log.i("TABLE", "TABLE -> details: " + gson.toJson(contentData));
        Log.i("TABLE", "TABLE -> contentDetails: " + mapData);

        // The bean now carries the rebuilt content and files, and dataMap carries the map form of
        // the same content for the adapter and drafts.
        storePlanData.setContent(contentData);
        dataMap.put("content", mapData);
        storePlanData.setFiles(files);
        Log.i("SUBMIT_DATA", "dataMap: " + dataMap);

        // Merge rule: for a key present in both, the bean value wins unless it is null and the
        // dataMap value is not. For example, bean name A with dataMap name B gives A, and a bean
        // full_address of null with dataMap X gives X. Keys found only in dataMap are added as
        // they are.
        Map<String, Object> requestDic = ViewUtils.objectToMap(storePlanData);
        requestDic.put("content", mapData);
        for (Map.Entry<String, Object> entry : dataMap.entrySet()) {
            String key = entry.getKey();
            Object recordValue = entry.getValue();
            if (requestDic.containsKey(key)) {
                Object storePlanValue = requestDic.get(key);
                if (recordValue != null && storePlanValue == null) {
                    requestDic.put(key, recordValue);
                } else {
                    requestDic.put(key, storePlanValue);
                }
            } else {
                requestDic.put(key, recordValue);
            }

        }


        // Upload lists override everything merged so far, including bean fields with the same key.
        requestDic.putAll(submitData);
        Log.i("SUBMIT_DATA", "name:" + requestDic.get("content"));
        Log.i("SUBMIT_DATA", "getSubmitData: " + new Gson().toJson(requestDic) + "name:" + requestDic.get("name") + "storePlanData" + storePlanData.getName());
        return requestDic;
    }

    /**
     * Requests the change-item configuration for STORE points, scoped to the org and this point.
     * The reply in addPointChangeItemPOST builds tabs, flags and the form adapter.
     */
    private void initChangeItem() {
        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("companyId", companyId);
        requestParams.put("type", "STORE");
        requestParams.put("store_apply", 0);
        // approval true is added whenever the isStartApply key holds a non-null value.
        if (dataMap.containsKey("isStartApply") && dataMap.get("isStartApply") != null) {
            requestParams.put("approval", true);
        }
        if (receivedMap != null && receivedMap.get("org_id") != null) {
            requestParams.put("org_id", String.valueOf(receivedMap.get("org_id")));
        }
        requestParams.put("store_plan_id", storePlanId);
        Log.d("TAG", "变动项传参" + requestParams);

        mPresenter.addPointChangeItemPOST(requestParams);


    }

    /**
     * Saves the current submit map plus the landlord list as the draft record.
     */
    private void updateDraft() {
        Map<String, Object> info = getSubmitData();
        info.put("landlords", landlordList);
        draftUtils.update(info);
    }

    /**
     * Closes the loading dialog and rebuilds the configuration-driven state. Tabs start with the
     * two fixed tabs, then each enabled group except the basic-info, landlord and two excluded
     * groups gets a tab and an adapter row. The basic-info group fills the marker and visibility
     * maps and basicCheckDic, and the landlord group sets isAddLandlord. The visibility pass,
     * table flattening, adapter and tabs then follow in that order.
     */
    @Override
    public void addPointChangeItemPOST(ItemChangeReponse reponse) {
        hideLoadingDialog();
        if (reponse != null && reponse.code == 0) {
            if (reponse.data != null) {
                Log.i("RES", "addPointChangeItemPOST: " + reponse.data);
                tabsList.clear();
                if (!changeableList.isEmpty()) {
                    changeableList.clear();
                }

                if (!changeBeanList.isEmpty()) {
                    changeBeanList.clear();
                }

                tabsList.add("基本信息");
                tabsList.add("房东信息");

                List<ItemChangeContentDetailBean> basicCheckList = new ArrayList<>();

                for (int i = 0; i < reponse.data.size(); i++) {
                    ItemChangeBean bean = reponse.data.get(i);
                    if ((bean.isEnable())) {
                        String beanName = bean.getName();
                        // Groups with either of these two names are dropped entirely; they get no
                        // tab, no adapter row and no entry in changeableList.
                        if (!(beanName.equals("协同品牌") || beanName.equals("竞品信息"))) {
                            if (!beanName.equals("基本信息")&&!beanName.equals("房东信息")) {
                                changeBeanList.add(bean);
                                tabsList.add(beanName);
                            }

                            if (beanName.equals("基本信息")) {
                                basicCheckList = bean.getDetails();
                                for (ItemChangeContentDetailBean itemChangeContentDetailBean : basicCheckList) {
                                    // Markers follow isRequired here, while basicCheckDic below
                                    // uses the store_plan flags, so the two can differ for the
                                    // same field.
                                    baseInfoRequireMap.put(itemChangeContentDetailBean.getApi_name(),itemChangeContentDetailBean.isRequired());
                                    baseInfoShowMap.put(itemChangeContentDetailBean.getApi_name(),true);
                                }

                            }
                            if (beanName.equals("房东信息")) {
                                if(bean.isStore_plan_required()) {
                                    isAddLandlord = true;
                                } else  {
                                    isAddLandlord = false;
                                }

                            }

                            // Includes the basic-info and landlord groups that changeBeanList
                            // leaves out.
                            changeableList.add(bean);
                        }

                    }
                }
                Log.i("RES", "addPointChangeItemPOST: " + changeBeanList.size());
                initBaseInfoDisplayAndRequired();
                initTableInfo();
                // The adapter is created once and shares dataMap and the launcher with this
                // screen; later replies only hand it the new group list.
                runOnUiThread(() -> {
                    // 更新UI
                    if (!changeBeanList.isEmpty()) {
                        changeableRV.setLayoutManager(new LinearLayoutManager(this));

                        // 检查适配器是否已设置
                        if (customComponentAdapter == null) {
                            changeableRV.setVisibility(View.VISIBLE);
                            ViewGroup.LayoutParams layoutParams = changeableRV.getLayoutParams();
                            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                            changeableRV.requestLayout();

                            if (filePickerLauncher != null) {
                                customComponentAdapter = new CustomComponentAdapter(MapEditPointActivity.this, changeBeanList, dataMap, filePickerLauncher, (title,  values, itemChangeBean) -> {
                                });
                            }
                            changeableRV.setAdapter(customComponentAdapter);

                            changeableRV.setItemAnimator(new DefaultItemAnimator());
                        } else {
                            // 更新数据
                            customComponentAdapter.updateData(changeBeanList);
                        }
                    }
                });

                // Skipped only when tabsList is empty; each call appends one new TextView per
                // label to the strip.
                if (tabsList.size() > 0) {
                    initTabs();
                }
                // Rebuilt from scratch on each reply, so a field dropped from the configuration
                // stops being validated.
                if (basicCheckList != null && !basicCheckList.isEmpty()) {
                    HashMap<String, Boolean> basicCheckTemp;
                    basicCheckDic.clear();
                    for (ItemChangeContentDetailBean bean : basicCheckList) {
                        basicCheckTemp = new HashMap<>();
                        basicCheckTemp.put("display", bean.isStore_plan_display());
                        basicCheckTemp.put("required", bean.isStore_plan_required());
                        basicCheckDic.put(bean.getApi_name(), basicCheckTemp);
                    }
                    Log.d("TAG", "基本信息=====" + basicCheckDic);
                }
            }
        }
    }

    /**
     * Closes the loading dialog and reports the failure; the form then has no dynamic groups or
     * tabs.
     */
    @Override
    public void addPointChangeItemPOSTFailed(Throwable e) {
        hideLoadingDialog();
        Log.i("TAG", "erroe" + e.getMessage().toString());
        showMsg("获取变动项失败");
    }


    /**
     * Opens the follower picker with the returned list, or shows a message and returns when the
     * list is empty.
     */
    @Override
    public void getFollowByPOST(FindFollowByReponse reponse) {
        if (reponse != null && reponse.code == 0) {
            if (reponse.data != null) {
                followList = reponse.data;
                if (followList == null || followList.isEmpty()) {
                    showMsg("跟进人暂无数据");
                    return;
                }
                selectFollowDialog();

            }
        }
    }


    /**
     * Scans for the entry whose name equals the stored userName and keeps its ERP id; with several
     * matches, the last one wins.
     */
    @Override
    public void getFollowByPOST2(FindFollowByReponse reponse) {
        if (reponse != null && reponse.code == 0) {
            if (reponse.data != null) {

                for (int i = 0; i < reponse.data.size(); i++) {
                    FindFollowByBean findFollowByBean = reponse.data.get(i);
                    if (MySPTool.getString(this, "userName").equals(findFollowByBean.getName())) {
                        followByID = findFollowByBean.getErp_user_id();
                    }
                }
            }
        }
    }

    @Override
    public void getFollowByPOSTFailed(Throwable e) {
    }

    private void onItemFollowClick(FindFollowByBean followByBean) {

    }

    /**
     * Builds the sheet, search box and list once and reuses them on later calls. The search text
     * filters the adapter on every change. Picking a follower sets followByName, the field text
     * and followByBean, clears the search and closes the sheet.
     */
    private void selectFollowDialog() {
        if (selectFollowSheetDialog == null) {
            selectFollowSheetDialog = new BaseBottomSheetDialog(this, R.style.TemplateBottomSheetDialog);
            View view = getLayoutInflater().inflate(R.layout.dialog_map_business_follow, null);
            selectFollowSheetDialog.setContentView(view);
            view.findViewById(R.id.cancel_follow_iv).setOnClickListener(this);
            followRv = view.findViewById(R.id.follow_rv);

            view.findViewById(R.id.cancel_follow_iv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectFollowSheetDialog.dismiss();
                }
            });

            etSearchKey = view.findViewById(R.id.et_searchKey);

            etSearchKey.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    Log.e("afterTextChanged", "afterTextChanged" + editable.toString());
                    // Filtering uses the adapter's own Filter, so the full list remains available
                    // when the search is cleared.
                    mMapBusinessFollowAdapter.getFilter().filter(editable.toString());

                }
            });

        }

        // The adapter and its listener are created only once; later calls refresh its data and
        // preselect the current follower by name.
        if (followList != null && !followList.isEmpty()) {
            if (mMapBusinessFollowAdapter == null) {
                mMapBusinessFollowAdapter = new MapBusinessFollowAdapter(MapEditPointActivity.this, followList, this::onItemFollowClick);
                followRv.setLayoutManager(new LinearLayoutManager(this));
                followRv.addItemDecoration(new DividerItemDecoration(getResources().getColor(R.color.color_map_template_bottom_line), 1));
                followRv.setAdapter(mMapBusinessFollowAdapter);

                mMapBusinessFollowAdapter.setCheckListener(new MapBusinessFollowAdapter.OnItemCheckListener() {
                    @Override
                    public void onItemChecked(FindFollowByBean bean) {
                        followByName = bean.getName();
                        followByTV.setText(followByName);
                        followByBean = bean;
                        Log.e("bean", bean.toString());
                        etSearchKey.setText("");
                        selectFollowSheetDialog.dismiss();

                    }
                });
            }
            mMapBusinessFollowAdapter.updateData(followList);
            mMapBusinessFollowAdapter.setSelectedItem(followByName);

            selectFollowSheetDialog.show();
        }
    }


    @Override
    public void getBusinessAreaPOST(BaseResponse response) {
        if (response != null && response.code == 0) {
            if (response.data != null) {
                Gson gson = new Gson();
                // Gson parses untyped JSON numbers as Double, which is why ids and open_store
                // below are cast to Double and truncated with intValue.
                String dataJson = gson.toJson(response.data);
                Log.i("TAG", "business" + dataJson);

                // 创建 TypeToken 实例
                List<Map<String, Object>> options = gson.fromJson(dataJson, new TypeToken<List<Map<String, Object>>>() {
                }.getType());


                // No match shows the placeholder text and leaves the stored business area
                // unchanged. A single match is applied directly.
                if (options.isEmpty()) {
                    businessPlanNameTV.setText("根据地址匹配审批通过商圈");
                } else if (options.size() == 1) {
                    Log.i("TAG", "findBusinessArea1" + options.get(0).get("name"));
                    String name = String.valueOf(options.get(0).get("name"));
                    if (!TextUtils.isEmpty(name)) {
                        businessPlanNameTV.setText(name);
                        storePlanData.setBusiness_plan_id(((Double) (options.get(0).get("id"))).intValue());
                        storePlanData.setBusiness_plan_name(name);

                    }
                } else {
                    // With several matches, the first one is applied only while the first-find
                    // flag is set; otherwise a picker opens with the current area preselected when
                    // it is known.
                    if (isFirstFindBusinessFlag) {
                        String name = String.valueOf(options.get(0).get("name"));
                        if (!TextUtils.isEmpty(name)) {
                            businessPlanNameTV.setText(name);
                            storePlanData.setBusiness_plan_id(((Double) (options.get(0).get("id"))).intValue());
                            storePlanData.setBusiness_plan_name(name);

                        }
                    } else {

                        Map<String, String> selectNameOption = new HashMap<>();
                        if (storePlanData != null && storePlanData.getBusiness_plan_id() != 0) {
                            selectNameOption.put("id", String.valueOf(storePlanData.getBusiness_plan_id()));
                        }
                        if (storePlanData != null && storePlanData.getBusiness_plan_name() != null) {
                            selectNameOption.put("name", storePlanData.getBusiness_plan_name());
                        }

                        List<Map<String, String>> modifiedOptions = new ArrayList<>();
                        for (int i = 0; i < options.size(); i++) {
                            modifiedOptions.add(createItem(String.valueOf(((Double) (options.get(i).get("id"))).intValue()), String.valueOf(options.get(i).get("name"))));
                        }

                        BottomSheetDialogHelper.showSingleSelectBottomSheetDialog(
                                this,  // 上下文
                                "请选择所属商圈",  // 标题
                                modifiedOptions,  // 选项列表
                                selectNameOption.isEmpty() ? null : selectNameOption,
                                (id, name) -> {
                                    if (!TextUtils.isEmpty(name)) {
                                        // Finds the raw option whose truncated id equals the
                                        // picked id, so its open_store value can be copied into
                                        // the bean.
                                        Map<String, Object> business_selected = Collections.emptyMap();
                                        for (Map<String, Object> entry : options) {
                                            if (String.valueOf(((Double) entry.get("id")).intValue()).equals(id)) {
                                                business_selected = entry;
                                                break;
                                            }
                                        }
                                        businessPlanNameTV.setText(name);
                                        Log.i("MapAddPointActivity", "business_selected: " + business_selected);

                                        int business_plan_id = ((Double) business_selected.get("id")).intValue();
                                        storePlanData.setBusiness_plan_id(business_plan_id);
                                        storePlanData.setBusiness_plan_name(name);
                                        if (business_selected.get("open_store") != null && !TextUtils.isEmpty(String.valueOf(business_selected.get("open_store")))) {
                                            int open_store = ((Double) business_selected.get("open_store")).intValue();
                                            storePlanData.setOpen_store(open_store);
                                        }
                                        HashMap<String, Object> requestParams = new HashMap<>();
                                        requestParams.put("companyId", companyId);
                                        requestParams.put("store_id", storePlanId);
                                        if (storePlanData != null) {
                                            requestParams.put("id", storePlanData.getBusiness_plan_id());
                                        }
                                        Log.d("TAG", "同步数据传参" + requestParams);
                                        mPresenter.getPointDataFromBuniessPOST(requestParams);

                                    }
                                });
                    }
                }
                // After the first reply, any non-empty result also requests business sync data
                // using the business_plan_id held at this moment. On the picker path that request
                // runs before the user has picked.
                if (!isFirstLoad) {
                    if (!options.isEmpty()) {
                        HashMap<String, Object> requestParams = new HashMap<>();
                        requestParams.put("companyId", companyId);
                        requestParams.put("store_id", storePlanId);
                        if (storePlanData != null) {
                            requestParams.put("id", storePlanData.getBusiness_plan_id());
                        }
                        Log.d("TAG", "同步数据传参" + requestParams);
                        mPresenter.getPointDataFromBuniessPOST(requestParams);
                    }
                }


                // Both flags are cleared after any reply with data, so a later manual search opens
                // the picker for multiple matches.
                isFirstFindBusinessFlag = false;
                isFirstLoad = false;
            }
        }
    }

    @Override
    public void getBusinessAreaPOSTFailed(Throwable e) {

    }

    /**
     * Applies data synced from the business area unless the point's state is SECOND_AUDIT.
     * Returned files replace the environment upload's list. Content details are merged into
     * dataMap and pushed to the adapter, and that merge happens only when the adapter already
     * exists.
     */
    @SuppressLint("LongLogTag")
    @Override
    public void getPointDataFromBuniessPOST(BaseResponse response) {
        // 终审通过的点位不同步商圈数据
        if (!"SECOND_AUDIT".equals(storePlanData.getState())) {
            if (response != null && response.code == 0) {
                if (response.data != null) {
                    Gson gson = new Gson();
                    MapFromBuniessReponseBean reponseBean = gson.fromJson(gson.toJson(response.data), new TypeToken<MapFromBuniessReponseBean>() {
                    }.getType());
                    if (reponseBean != null && reponseBean.getFiles() != null && !reponseBean.getFiles().isEmpty()) {
                        // 获取名为 "businessDistircitEnviroment" 的 CustomUpload 实例
                        CustomUpload businessDistircitEnviromentUpload = uploadCollection.getCustomUpload("businessDistircitEnviroment");
                        // The widget registered as businessDistircitEnviroment receives the whole
                        // returned file list, replacing what it held.
                        businessDistircitEnviromentUpload.setFiles(reponseBean.getFiles());
                    }
                    Log.d("TAG", "同步数据返回===" + reponseBean.getContent());

                    if (reponseBean != null && reponseBean.getContent() != null && !reponseBean.getContent().isEmpty()) {
                        // Every content group's details are merged into one map, so a later group
                        // wins on duplicate keys.
                        Map<String, Object> result = new HashMap<>();
                        for (int i = 0; i < reponseBean.getContent().size(); i++) {
                            result.putAll(reponseBean.getContent().get(i).getDetails());
                        }
                        //处理存在的数据

                        if (customComponentAdapter != null) {
                            dataMap.putAll(result);

                            Log.d("TAG", "同步数据返回===" + dataMap);

                            customComponentAdapter.setContentMap(dataMap);
                        }

                        if (customComponentAdapter != null) {
                            customComponentAdapter.updateData(changeBeanList);
                            customComponentAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

        }

    }

    @Override
    public void getPointDataFromBuniessPOSTFailed(Throwable e) {

    }

    /**
     * Converts the labels into id/name options and opens a single-choice sheet, titled for the
     * main or sub store type according to isMainTab. The pick updates the matching text field and
     * the matching id and name in storePlanData.
     */
    @Override
    public void getLabelsPOST(BaseResponse response) {
        if (response != null && response.code == 0) {
            if (response.data != null) {
                Gson gson = new Gson();
                List<Map<String, Object>> options = gson.fromJson(gson.toJson(response.data), new TypeToken<List<Map<String, Object>>>() {
                }.getType());

                Map<String, String> selectNameOption = new HashMap<>();

                if (storePlanData != null && storePlanData.getBusiness_plan_id() != 0) {
                    selectNameOption.put("id", String.valueOf(isMainTab ? storePlanData.getStore_type_id() : storePlanData.getSub_store_type_id()));
                }
                if (storePlanData != null && storePlanData.getBusiness_plan_name() != null) {
                    selectNameOption.put("name", isMainTab ? storePlanData.getBusiness_plan_name() : storePlanData.getSub_store_type_name());
                }
                List<Map<String, String>> modifiedOptions = new ArrayList<>();
                for (int i = 0; i < options.size(); i++) {
                    modifiedOptions.add(createItem(String.valueOf(((Double) (options.get(i).get("id"))).intValue()), String.valueOf(options.get(i).get("name"))));
                }

                BottomSheetDialogHelper.showSingleSelectBottomSheetDialog(
                        this,  // 上下文
                        isMainTab ? "请选择店铺类型主标签" : "请选择店铺类型副标签",  // 标题
                        modifiedOptions,  // 选项列表
                        selectNameOption.isEmpty() ? null : selectNameOption,  // 默认选中项
                        (id, name) -> {  // 点击回调
                            if (!TextUtils.isEmpty(name)) {
                                if (isMainTab) {
                                    storeTypeTV.setText(name);

                                } else {
                                    subStoreTypeTV.setText(name);
                                }
                            }

                            if (isMainTab) {
                                // The option ids were built with intValue, so a picked id such as
                                // 12 parses to 12.0 and is cast back to 12.
                                storePlanData.setStore_type_id(((int) (Double.parseDouble(id))));
                                storePlanData.setStore_type_name(name);
                            } else {
                                storePlanData.setSub_store_type_id(((int) (Double.parseDouble(id))));
                                storePlanData.setSub_store_type_name(name);
                            }
                        });
            }
        }
    }

    /**
     * Reports the failure with a message; no picker is shown.
     */
    @Override
    public void getLabelsPOSTFailed(Throwable e) {
        Log.i("MapAddPointActivity", "getLable error" + e.getMessage().toString());
        showMsg("获取标签失败");
    }


    // 门头照上传结果
    @SuppressLint("LongLogTag")
    @Override
    public void uploadFilePOST(BaseResponse response) {
        //存放上传文件

        Log.i("CustomUpload", "Upload success" + response);
        // A successful reply is converted to a FileBean through a JSON round trip, loaded into the
        // store-head image and kept as storeHeadFile, which hides the camera overlay. A failed
        // reply shows a message and sends an upload-failure log record with the company id, the
        // server msg and this class name as the source page.
        if (response != null && response.code == 0 && response.data != null) {
            Gson gson = new Gson();
            FileBean reponseBean = gson.fromJson(gson.toJson(response.data), FileBean.class);
            Glide.with(this).load(reponseBean.getUrl()).into(pointStoreHeadIV);
            storeHeadFile = reponseBean;
            if (reponseBean != null) {
                upload_camera_rl.setVisibility(View.GONE);
            } else {
                upload_camera_rl.setVisibility(View.VISIBLE);
            }
        } else {
            showMsg("图片上传失败");
            Map<String, Object> logResult = new HashMap<>();
            logResult.put("company_id", MySPTool.getInt(this, "app_companyId"));
            logResult.put("error_message", response.msg);
            logResult.put("org_id", "");
            logResult.put("reference_field", "");
            logResult.put("source_page", this.getClass().getName());
            mPresenter.attachmentuploadlogSavePOST(logResult);
        }
    }

    // 与存储上传相关的逻辑
    @Override
    public void uploadFilePOSTFailed(Throwable e) {
        // Same handling as a failed reply, except that the message comes from casting the
        // throwable to ResponseThrowable.
        showMsg("图片上传失败");
        Log.i("CustomUpload", "Upload error", e);
        Map<String, Object> params = new HashMap<>();
        params.put("company_id", MySPTool.getInt(this, "app_companyId"));
        params.put("error_message", ((ExceptionHandle.ResponseThrowable) e).msg);
        params.put("org_id", "");
        params.put("reference_field", "");
        params.put("source_page", this.getClass().getName());
        mPresenter.attachmentuploadlogSavePOST(params);
    }

    /**
     * Returns the same layout that onCreate sets with setContentView.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_map_add_point;
    }

    /**
     * Loads one media widget from storePlanData's files by ref_sub_type. For example, files tagged
     * inRoom and storeBrandLeft give the inRoom widget only the first file. With no stored files
     * the widget gets an empty list, which clears it.
     */
    private void updateBaseInfoMedia(CustomUpload customUpload, String ref_sub_type) {
        List<FileBean> oldFiles = storePlanData.getFiles();
        List<FileBean> fileList = new ArrayList<>();
        if (oldFiles != null) {
            for (FileBean fileBean : oldFiles) {
                if (fileBean.getRef_sub_type().equals(ref_sub_type)) {
                    fileList.add(fileBean);
                }
            }
        }
        customUpload.setFiles(fileList);
    }

    /**
     * Applies a record to the screen: basic fields, radio groups, upload widgets, store-head
     * image, landlords and flattened table cells. It also copies several fields into
     * storePlanData, and checking a radio button fires the listeners installed in
     * initBaseInfoView, which update the bean too. Used at startup, after reads and sync, for
     * EDIT_POI locations and for drafts.
     */
    private void updateViewData(Map<String, Object> record) {
        if (record != null) {
            // dataMap becomes the given map object itself, so a draft's info map or a converted
            // response is edited in place from here on.
            dataMap = record;

            for (Map.Entry<String, Object> entry : record.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                Log.i("SUBMIT_DATA", "recordKey:" + key + "  value:" + value);

            }
            // A key that is present with a null value blanks the field, but the bean receives the
            // text null from String.valueOf.
            if (record.containsKey("name")) {
                nameET.setText(record.get("name") == null ? "" : (String.valueOf(record.get("name"))));
                storePlanData.setName((String.valueOf(record.get("name"))));
            }
            if (record.containsKey("address")) {
                addressTV.setText(record.get("address") == null ? "" : String.valueOf(record.get("address")));
                storePlanData.setAddress(String.valueOf(record.get("address")));
            }
            if (record.containsKey("full_address")) {
                fullAddressET.setText(record.get("full_address") == null ? "" : String.valueOf(record.get("full_address")));
                storePlanData.setFull_address(String.valueOf(record.get("full_address")));
            }

            if (record.containsKey("follow_by")) {
                followByTV.setText(record.get("follow_by") == null ? "" : String.valueOf(record.get("follow_by")));
            }
            if (record.containsKey("business_plan_name")) {
                businessPlanNameTV.setText(record.get("business_plan_name") == null ? "" : String.valueOf(record.get("business_plan_name")));
                storePlanData.setBusiness_plan_name(String.valueOf(record.get("business_plan_name")));
            }
            if (record.containsKey("store_level")) {
                String store_level = (String) record.get("store_level");
                // The code itself is stored in the bean and its label from sotreLevelValueMap is
                // shown.
                String storeLevel = store_level == null ? "" : sotreLevelValueMap.get(store_level);
                storeLevelTV.setText(storeLevel);
                storePlanData.setStore_level(store_level);
            }
            if (record.containsKey("store_type_name")) {
                storeTypeTV.setText(record.get("store_type_name") == null ? "" : String.valueOf(record.get("store_type_name")));
            }
            if (record.containsKey("sub_store_type_name")) {
                subStoreTypeTV.setText(record.get("sub_store_type_name") == null ? "" : String.valueOf(record.get("sub_store_type_name")));
            }
            if (record.containsKey("store_attributes")) {
                String store_attributes = (String) record.get("store_attributes");
                // STANDARD and COMPREHENSIVE map to their labels; any other non-null value is
                // shown with the third label.
                String storeAttributes = store_attributes == null ? "" :
                        store_attributes.equals("STANDARD") ? "标准店" :
                                store_attributes.equals("COMPREHENSIVE") ? "综合店" :
                                        "旗舰店";

                storeAttributesTV.setText(record.get("store_attributes") == null ? "" : String.valueOf(storeAttributes));
                storePlanData.setStore_attributes(store_attributes);
            }
            if (record.containsKey("flipped_store")) {
                // These values must be Booleans; checking a button fires the group's listener,
                // which writes the same value into storePlanData.
                flippedStoreRG.check(((Boolean) record.get("flipped_store")) ? R.id.flipped_store_true : R.id.flipped_store_false);
            }
            if (record.containsKey("allow_look")) {
                allowLookRG.check(((Boolean) record.get("allow_look")) ? R.id.allow_look_true : R.id.allow_look_false);
            }

            // A missing or null area type clears the selection instead of keeping the previous
            // one.
            if (record.containsKey("store_area_type") && record.get("store_area_type") != null) {
                storeAreaTypeRG.check("URBAN".equals((String) record.get("store_area_type")) ? R.id.store_area_type_true : R.id.store_area_type_false);
            } else {
                storeAreaTypeRG.clearCheck();
            }


            // Any registered uploader whose field name is a record key receives that value as
            // FileBean objects through a JSON round trip; a null value leaves the widget as it is.
            for (Map.Entry<String, CustomUpload> entry : uploadCollection.getCustomUploadMap().entrySet()) {
                CustomUpload uploader = entry.getValue();
                String fieldName = entry.getValue().getFieldName();
                if (record.containsKey(fieldName)) {
                    if (record.get(fieldName) != null) {
                        List<FileBean> fileItems = Arrays.asList(gson.fromJson(gson.toJson(record.get(fieldName)), FileBean[].class));
                        entry.getValue().setFiles(fileItems);
                    }
                }
            }


            // Only files tagged pointStoreHead are used here, to restore the store-head image and
            // hide the camera overlay.
            if (record.containsKey("files") && record.get("files") != null) {
                List<FileBean> fileItems = Arrays.asList(gson.fromJson(gson.toJson(record.get("files")), FileBean[].class));
                for (FileBean fileItem : fileItems) {
                    // 处理门头照
                    if ("pointStoreHead".equals(fileItem.getRef_sub_type())) {
                        storeHeadFile = fileItem;
                        Glide.with(this).load(fileItem.getUrl()).into(pointStoreHeadIV);
                        upload_camera_rl.setVisibility(View.GONE);
                    }
                }
            }

            List<String> fieldNames = new ArrayList<String>() {
                {
                    add("storeBrandLeft");
                    add("storeBrandRight");
                    add("storeBrandFront");
                    add("businessDistircitEnviroment");
                    add("inRoom");
                }
            };


            // Runs after the uploader loop above and reloads the five basic media widgets from
            // storePlanData's files, replacing what that loop set for them.
            for (String fieldName : fieldNames) {
                if (fieldName.equals("storeBrandLeft")) {
                    updateBaseInfoMedia(storeBrandLeftUpload, fieldName);
                } else if (fieldName.equals("storeBrandRight")) {
                    updateBaseInfoMedia(storeBrandRightUpload, fieldName);
                } else if (fieldName.equals("storeBrandFront")) {
                    updateBaseInfoMedia(storeBrandFrontUpload, fieldName);
                } else if (fieldName.equals("businessDistircitEnviroment")) {
                    updateBaseInfoMedia(businessDistircitUpload, fieldName);
                } else if (fieldName.equals("inRoom")) {
                    updateBaseInfoMedia(inRoomUpload, fieldName);
                }


            }

            // 处理房东信息
            if (record.containsKey("landlords")) {
                // The landlord list is replaced by a fresh list parsed from the record, and the
                // section is then rebuilt.
                Type type = new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType();
                landlordList = gson.fromJson(gson.toJson(record.get("landlords")), type);
                refreshLandlordList();
            }

            // 展开表格数据
            for (ItemChangeBean changeItem : changeBeanList) {
                // Re-flattens table rows into tableId.row.columnId keys, as initTableInfo does, so
                // an applied record also reaches the adapter's cell keys.
                for (ItemChangeContentDetailBean detail : changeItem.getDetails()) {
                    String id = detail.getId();
                    // 添加表格特殊处理逻辑
                    if ("TABLE".equals(detail.getComponent_type()) && dataMap.containsKey(id) && dataMap.get(id) != null && dataMap.get(id) instanceof List) {
                        List<Map<String, Object>> tableList = (List<Map<String, Object>>) dataMap.get(id);
                        for (int i = 0; i < tableList.size(); i++) {
                            Map<String, Object> resultMap = tableList.get(i);

                            for (ItemChangeContentDetailBean d : detail.getDetails()) {
                                if (resultMap.containsKey(d.getId())) {
                                    // A null cell in the row keeps whatever flattened value was
                                    // already stored under that key.
                                    dataMap.put(id + '.' + i + '.' + d.getId(), resultMap.get(d.getId()) == null ? dataMap.get(id + '.' + i + '.' + d.getId()) : resultMap.get(d.getId()));
                                }
                            }

                        }

                    }
                }

            }
            // The adapter gets the current map object, then the group list, and is told to redraw
            // every row.
            if (customComponentAdapter != null) {
                customComponentAdapter.setContentMap(dataMap);
            }
            if (customComponentAdapter != null) {
                customComponentAdapter.updateData(changeBeanList);
                customComponentAdapter.notifyDataSetChanged();
            }

        }
    }


    /**
     * Applies the last draft directly when nothing has changed since loading; otherwise it first
     * asks for confirmation that the current content will be overwritten.
     */
    private void handleUseDraft() {
        if (!draftUtils.getIsUpdated()) {
            updateViewData(draftUtils.getLastRecord().getInfo());
        } else {
            showInfoDeleteDialog(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateViewData(draftUtils.getLastRecord().getInfo());
                }
            }, "打开草稿后，当前内容将被覆盖");
        }
    }


    /**
     * Deletes the draft only after confirmation; DraftUtils' onDelete callback then hides the
     * banner.
     */
    private void handleDeleteDraft() {
        showInfoDeleteDialog(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                draftUtils.delete();
            }
        }, "确认删除草稿吗？");
    }

}
