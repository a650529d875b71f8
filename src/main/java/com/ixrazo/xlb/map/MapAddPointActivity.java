package com.ixrazo.xlb.map;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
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
import com.ixrazo.xlb.bean.MapFromBuniessReponseBean;
import com.ixrazo.xlb.bean.MapStorePlanDetailReponseBean;
import com.ixrazo.xlb.bean.PoiLocationBean;
import com.ixrazo.xlb.bean.eventbus.AddLandlordEvent;
import com.ixrazo.xlb.bean.eventbus.MessageEvent;
import com.ixrazo.xlb.bean.eventbus.PoiItemChangeEvent;
import com.ixrazo.xlb.contract.MapAddPointContract;
import com.ixrazo.xlb.contract.PickUtilResultContract;
import com.ixrazo.xlb.requestbody.BusinessAreaLatlngRequest;
import com.ixrazo.xlb.responsebody.FindFollowByReponse;
import com.ixrazo.xlb.responsebody.ItemChangeReponse;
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
import java.math.BigDecimal;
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

/**
 * Serves both as the view the presenter reports back to and as the one View.OnClickListener for
 * the form's tappable fields, whose ids are dispatched in onClick.
 */
public class MapAddPointActivity extends MvpActivity<MapAddPointContract.MapAddPointPresenter> implements MapAddPointContract.IAddPointView, View.OnClickListener {
    /**
     * Company id read from the preference key app_companyId in onCreate, then sent as company_id
     * or companyId in the follower, business-area, label and change-item requests.
     */
    private int companyId;
    EditText fullAddressET;
    /*
     *  存储基本信息字段是否必填
     * */
    private Map<String, Boolean> baseInfoRequireMap = new HashMap<>();
    /*
     * 存储基本信息字段是否显示
     * */
    private Map<String, Boolean> baseInfoShowMap = new HashMap<>();

    /**
     * Its measured height is one term of the scroll offset used when a dynamic-group tab is tapped
     * in initTabs.
     */
    LinearLayout basicInfoLl;
    /**
     * Its top edge sets the scroll target for the landlord tab, and its height is added into the
     * offset for every later tab.
     */
    LinearLayout landlordAllLl;
    /**
     * True after a successful submit; stops onPause and onDestroy from saving a draft.
     */
    private boolean submitFlag = false;
    TextView storeAttributesRequireTL;
    /**
     * Enabled server field groups other than basic info, landlord info and the two skipped groups,
     * in response order. The adapter, the validation loop, getSubmitData and the table flattening
     * all walk this same list, and tab index n (n ≥ 2) maps to element n - 2.
     */
    private List<ItemChangeBean> changeBeanList = new ArrayList<>();
    CustomUpload storeBrandFrontUpload;
    CustomUpload storeBrandLeftUpload;
    /**
     * Height subtracted from tab scroll targets. It starts from the draft banner's measured height
     * and becomes paddingTop * 2 + 90 once the banner is hidden, e.g. 114 for a 12 px top padding.
     */
    private int draftContainerHeight;
    /**
     * Uploaded store-front head photo. It is set by uploadFilePOST or by a restored draft,
     * appended to the combined files list in getSubmitData, and checked for null by submitCheck
     * when the head photo is required.
     */
    private FileBean storeHeadFile;
    RelativeLayout pointStoreHeadRL;
    TextView pointStoreHeadRequireTL;
    TextView addressRequireTL;
    private TextView draft_title_tv;
    ImageView pointStoreHeadIV;
    LinearLayout nameLL;
    /**
     * Flat value store for the dynamic components. It is seeded from a blank storePlanData,
     * written by upload callbacks, POI events and the business sync, and replaced wholesale by
     * updateViewData. Table cells are kept both as row lists under the table id and as flattened
     * "tableId.row.fieldId" keys.
     */
    private Map<String, Object> dataMap = new HashMap<>();
    LinearLayout storeTypeLL;
    CustomUpload inRoomUpload;
    RelativeLayout subStoreTypeRL;
    LinearLayout store_area_type_ll;
    LinearLayout businessDistircitEnviromentLL;
    RelativeLayout followByRL;
    RelativeLayout storeLevelRL;
    TextView flippedStoreRequireTL;
    CustomUpload storeBrandRightUpload;
    RelativeLayout addressRL;
    TextView fulladdressRequireTL;
    RelativeLayout businessPlanNameRL;

    RadioButton flippedStoreNoRB;
    TextView businessPlanNameRequireTL;
    RelativeLayout flippedStoreRL;
    TextView storeTypeRequireTL;
    RadioButton flippedStoreYesRB;
    /**
     * While true, a business lookup that matches several areas takes the first one without asking.
     * getBusinessAreaPOST clears the flag after its first response and an address change sets it
     * again, so later lookups from a tap open the picker.
     */
    private boolean isFirstFindBusinessFlag = true;

    LinearLayout storeLevelLL;


    RelativeLayout storeBrandLeftRL;
    RelativeLayout storeBrandRightRL;
    final int POI_DIALOG_REQUEST_CODE = 2001;
    /**
     * Tab currently drawn in the highlight colour and bold; the click handler restores it to the
     * default style before highlighting the new tab.
     */
    private TextView selectedTextView;
    RelativeLayout storeBrandFrontRL;


    TextView followByRequireTL;
    TextView storeLevelRequireTL;
    /**
     * Outer scroll container; every jump to a section or to a failing field scrolls this view.
     */
    private NestedScrollView contentSv;

    RelativeLayout businessDistircitEnviromentRL;
    RelativeLayout nameRL;
    RelativeLayout store_area_type_rl;
    LinearLayout pointStoreContentLL;
    TextView nameRequireTL;

    LinearLayout addressLL;


    LinearLayout pointStoreHeadLL;
    RadioGroup allowLookRG;

    LinearLayout businessDistircitEnviromentContentLL;

    RadioButton allowLookNoRB;
    LinearLayout followByLL;
    private RecyclerView changeableRV;
    RelativeLayout storeAttributesRL;
    /**
     * Basic-field validation rules keyed by server api_name, each value a map with display (set
     * true) and required. submitCheck only enforces a field whose api_name has an entry here.
     */
    private HashMap<String, Object> basicCheckDic = new HashMap<>();

    private List<ItemChangeBean> changeableList = new ArrayList<>();
    TextView storeAreaTypeRequireTl;

    LinearLayout subStoreTypeLL;
    RelativeLayout orgNameRL;
    RelativeLayout storeTypeRL;
    LinearLayout inRoomLL;
    RelativeLayout inRoomRL;
    LinearLayout inRoomContentLL;
    /**
     * Tells getLabelsPOST whether the picked label belongs to the main store-type label (true) or
     * the sub label (false). onClick sets it just before findLabel sends the request.
     */
    private boolean isMainTab = true;

    LinearLayout storeAreaTypeLL;

    /**
     * Follower row id sent as follow_id. It is set by the silent prefetch, by either follower
     * picker callback, or by a restored draft.
     */
    private int followByID;
    /**
     * Follower ERP user id sent as follow_erp_user_id. initSubmit treats 0 as not yet known and
     * then falls back to the userId preference.
     */
    private long followByERP_USER_ID;
    TextView storeBrandFrontRequireTL;
    TextView storeBrandRightRequireTL;
    LinearLayout storeBrandRightContentLL;
    LinearLayout storeBrandFrontContentLL;
    RelativeLayout allowLookRL;
    TextView allowLookRequireTL;
    TextView storeBrandLeftRequireTL;
    TextView inRoomRequireTL;
    TextView businessDistircitRequireTL;

    TextView orgNameTv;

    EditText nameET;


    public MapAddPointActivity() {

    }

    LinearLayout storeBrandFrontLL;
    LinearLayout storeBrandRightLL;
    LinearLayout storeBrandLeftLL;

    CustomUpload curUploadInstance;
    RadioButton allowLookYesRB;
    private RecyclerView followRv;
    private boolean isMapAddPointJumpFlag;
    LinearLayout storeBrandLeftContentLL;
    RelativeLayout upload_camera_rl;
    RadioGroup storeAreaTypeRG;
    RadioGroup flippedStoreRG;
    /**
     * Extras passed in under "data". The code reads id as a Double, org_id as a Long and
     * store_open_area as a Boolean. In onCreate a differently typed value raises
     * ClassCastException, which ends parsing of the remaining keys there.
     */
    private HashMap receivedMap;
    private List<FindFollowByBean> followList;
    /**
     * Typed holder for the fixed basic fields; listeners and pickers write into it directly. In
     * getSubmitData its non-null properties take precedence over same-named keys in dataMap.
     */
    private MapStorePlanDetailReponseBean storePlanData;
    private Context mContext;
    private Gson gson = new Gson();
    private EditText etSearchKey;
    /**
     * Set from the landlord group's store_plan_required flag. When true, submitCheck demands at
     * least one landlord and initTabs keeps the landlord indicator text.
     */
    private boolean isAddLandlord;
    private long orgId;
    /**
     * Maps a level id to its display label and is used when a draft restores store_level; it holds
     * the same four pairs that showStoreLevelDialog offers.
     */
    private Map<String, String> sotreLevelValueMap = new HashMap<String, String>() {{
        put("1", "第一顺位");
        put("2", "第二顺位");
        put("3", "第三顺位");
        put("4", "第四顺位");
    }};
    /**
     * Single result launcher shared by the head-photo picker, the five CustomUpload widgets and
     * the component adapter. Its callback routes each result by the operatorId string carried in
     * the result extra.
     */
    private ActivityResultLauncher<Intent> filePickerLauncher;
    /**
     * Picker for the head photo, created with operatorId "pointStoreHead"; the launcher callback
     * matches that value to send results to handleStoreHeadResult.
     */
    private PickerUtil pickerUtil;
    /**
     * POI the point was generated from, if the intent carried one. After a successful submitPoint
     * it drives the POI top-record update or save.
     */
    private PoiLocationBean poiLocationBean;
    /**
     * Draft store under the STORE_PLAN key. Its callbacks show or hide the draft banner, and
     * getIsUsedDraft and getRecord decide whether updateDraft writes.
     */
    private DraftUtils draftUtils;
    /**
     * Taken from store_open_area. When true, the intent also carries point_* coordinates, files,
     * areaCode and store_open_area_id, and initSubmit calls addOpenStorePointPOST instead of
     * submitPoint.
     */
    private boolean storeOpenAreaFlag;
    /**
     * Tab titles. After each change-item response, basic info and landlord info come first, then
     * one title per entry of changeBeanList in the same order.
     */
    private ArrayList<String> tabsList;
    /**
     * Landlord rows stored as maps. EDIT and DELETE events address rows by someIndex, and the
     * whole list is sent as landlords on submit and saved in drafts.
     */
    private ArrayList<HashMap<String, Object>> landlordList = new ArrayList<>();
    /**
     * Underline 20 dp wide under the selected tab, positioned through its FrameLayout leftMargin.
     */
    private View indicatorView;
    private HorizontalScrollView horizontalScrollView;
    /**
     * Follower picker built on first use and then reused, so its adapter and search box keep their
     * state between openings.
     */
    private BaseBottomSheetDialog selectFollowSheetDialog;
    /**
     * Non-null only after the user picks a follower in the dialog; initSubmit then uses
     * followByName and the two ids without further fallback.
     */
    private FindFollowByBean followByBean = null;
    /**
     * Created on the first non-empty change-item response; later responses only call updateData.
     * It receives the dataMap instance current at creation, so code that replaces dataMap passes
     * the new map through setContentMap.
     */
    private CustomComponentAdapter customComponentAdapter;
    private String followByName;
    /**
     * Registry of CustomUpload widgets obtained under the STORE_ADD key. It is looked up by
     * operatorId for picker results and by field name for validation and submit, and emptied in
     * onDestroy.
     */
    private CustomUploadCollection uploadCollection = CustomUploadCollection.getInstance("STORE_ADD");
    private MapBusinessFollowAdapter mMapBusinessFollowAdapter;
    /**
     * Banner above the form. It either offers a saved draft to open or delete, or, for
     * POI-generated points, says which POI produced the point.
     */
    RelativeLayout draftContainerRl;

    @Override
    protected MapAddPointContract.MapAddPointPresenter createPresenter() {
        return new MapAddPointContract.MapAddPointPresenter();
    }

    /**
     * Wraps one picked file in a multipart form with its name, byte size, a millisecond timestamp
     * as ref_id and ref_type ItemImage. It hands the form to the presenter together with the
     * fileType/id map, and the outcome arrives in uploadFilePOST or uploadFilePOSTFailed. Called
     * from handleStoreHeadResult.
     */
    private void handleUploadFile(File file, Map<String, Object> map) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("name", file.getName());
        builder.addFormDataPart("size", file.length() + "");

        builder.addFormDataPart("ref_id", new Date().getTime() + "");
        builder.addFormDataPart("ref_type", "ItemImage");

        builder.addFormDataPart("file", file.getName(), fileBody);
        MultipartBody body = builder.build();
        Log.i("CustomUpload", "UploadStart");
        mPresenter.uploadPointFilePOST(body, map);
    }

    /**
     * Must run after initBaseInfoView has bound the upload widgets and after the intent's id is
     * known, because each callback map captures the id at this moment.
     */
    private void setupUploadCallbacks() {
        setupUploadCallback(storeBrandFrontUpload, "storeBrandFront");
        setupUploadCallback(storeBrandLeftUpload, "storeBrandLeft");
        setupUploadCallback(storeBrandRightUpload, "storeBrandRight");
        setupUploadCallback(inRoomUpload, "inRoom");
        setupUploadCallback(businessDistircitUpload, "businessDistircitEnviroment");
    }

    /**
     * Gives one upload widget its extra request parameters, fileType plus the point id truncated
     * from Double (12.0 → 12). It also adds a listener that copies the widget's whole current file
     * list into dataMap under the field name the widget reports.
     */
    private void setupUploadCallback(CustomUpload uploadInstance, String fileType) {
        Map<String, Object> map = new HashMap<>();
        map.put("fileType", fileType);
        if (receivedMap != null && receivedMap.containsKey("id")) {
            double id = (double) receivedMap.get("id");
            map.put("id", (int) id);
        }
        Log.i("CustomUpload", "setupUploadCallback: " + map.toString());
        Log.i("CustomUpload", "receivedMap: " + receivedMap);
        uploadInstance.setUploadExtraParams(map);
        uploadInstance.setUploadListener(new CustomUpload.onUploadListener() {
            @Override
            public void onUploadSuccess(String fieldName) {
                // Stores the full list rather than just the new file, so repeated uploads on one
                // widget keep replacing the same dataMap entry.
                dataMap.put(fieldName, uploadInstance.getFiles());
            }
        });
    }

    /**
     * Returns null for keys absent from basicInfoApiNameMap, which makes the matching block in
     * initBaseInfoDisplayAndRequired skip that field.
     */
    private String getBaseInfoApiName(String key) {
        return basicInfoApiNameMap.get(key);
    }

    /**
     * Applies the server configuration to the fixed fields. A section is VISIBLE only when
     * baseInfoShowMap holds true for its api_name, and its required marker only when
     * baseInfoRequireMap holds true; an absent key or false gives GONE. For example,
     * basic_info_store_level present with required false shows the level row without the marker.
     * Runs after addPointChangeItemPOST has filled both maps.
     */
    private void initBaseInfoDisplayAndRequired() {
        if (!TextUtils.isEmpty(getBaseInfoApiName("store_level"))) {
            String storeLevelApiName = getBaseInfoApiName("store_level");
            if (!TextUtils.isEmpty(storeLevelApiName)) {
                // The nested ternary reads null → GONE, true → VISIBLE, false → GONE.
                storeLevelLL.setVisibility(baseInfoShowMap.get(storeLevelApiName) != null ? baseInfoShowMap.get(storeLevelApiName) ? View.VISIBLE : View.GONE : View.GONE);
                storeLevelRequireTL.setVisibility(baseInfoRequireMap.get(storeLevelApiName) != null ? baseInfoRequireMap.get(storeLevelApiName) ? View.VISIBLE : View.GONE : View.GONE);
            }
        }

        if (!TextUtils.isEmpty(getBaseInfoApiName("full_address"))) {
            String fullAddressApiName = getBaseInfoApiName("full_address");
            if (!TextUtils.isEmpty(fullAddressApiName)) {
                fullAddressLL.setVisibility(baseInfoShowMap.get(fullAddressApiName) != null ? baseInfoShowMap.get(fullAddressApiName) ? View.VISIBLE : View.GONE : View.GONE);
                fulladdressRequireTL.setVisibility(baseInfoRequireMap.get(fullAddressApiName) != null ? baseInfoRequireMap.get(fullAddressApiName) ? View.VISIBLE : View.GONE : View.GONE);
            }
        }

        if (!TextUtils.isEmpty(getBaseInfoApiName("business_plan_name"))) {
            String businessPlanNameApiName = getBaseInfoApiName("business_plan_name");
            if (!TextUtils.isEmpty(businessPlanNameApiName)) {
                businessPlanNameLL.setVisibility(baseInfoShowMap.get(businessPlanNameApiName) != null ? baseInfoShowMap.get(businessPlanNameApiName) ? View.VISIBLE : View.GONE : View.GONE);
                businessPlanNameRequireTL.setVisibility(baseInfoRequireMap.get(businessPlanNameApiName) != null ? baseInfoRequireMap.get(businessPlanNameApiName) ? View.VISIBLE : View.GONE : View.GONE);
            }
        }

        if (!TextUtils.isEmpty(getBaseInfoApiName("store_attributes"))) {
            String storeAttributesApiName = getBaseInfoApiName("store_attributes");
            if (!TextUtils.isEmpty(storeAttributesApiName)) {
                storeAttributesLL.setVisibility(baseInfoShowMap.get(storeAttributesApiName) != null ? baseInfoShowMap.get(storeAttributesApiName) ? View.VISIBLE : View.GONE : View.GONE);
                storeAttributesRequireTL.setVisibility(baseInfoRequireMap.get(storeAttributesApiName) != null ? baseInfoRequireMap.get(storeAttributesApiName) ? View.VISIBLE : View.GONE : View.GONE);
            }
        }
        if (!TextUtils.isEmpty(getBaseInfoApiName("store_type"))) {
            String storeTypeNameApiName = getBaseInfoApiName("store_type");
            if (!TextUtils.isEmpty(storeTypeNameApiName)) {
                storeTypeLL.setVisibility(baseInfoShowMap.get(storeTypeNameApiName) != null ? baseInfoShowMap.get(storeTypeNameApiName) ? View.VISIBLE : View.GONE : View.GONE);
                storeTypeRequireTL.setVisibility(baseInfoRequireMap.get(storeTypeNameApiName) != null ? baseInfoRequireMap.get(storeTypeNameApiName) ? View.VISIBLE : View.GONE : View.GONE);
            }
        }
        // The sub store type only toggles its row; no required marker is updated for it here.
        if (!TextUtils.isEmpty(getBaseInfoApiName("sub_store_type"))) {
            String subStoreTypeNameApiName = getBaseInfoApiName("sub_store_type");
            if (!TextUtils.isEmpty(subStoreTypeNameApiName)) {
                subStoreTypeLL.setVisibility(baseInfoShowMap.get(subStoreTypeNameApiName) != null ? baseInfoShowMap.get(subStoreTypeNameApiName) ? View.VISIBLE : View.GONE : View.GONE);
            }
        }
        if (!TextUtils.isEmpty(getBaseInfoApiName("allow_look"))) {
            String allowLookApiName = getBaseInfoApiName("allow_look");
            if (!TextUtils.isEmpty(allowLookApiName)) {
                allowLookLL.setVisibility(baseInfoShowMap.get(allowLookApiName) != null ? baseInfoShowMap.get(allowLookApiName) ? View.VISIBLE : View.GONE : View.GONE);
                allowLookRequireTL.setVisibility(baseInfoRequireMap.get(allowLookApiName) != null ? baseInfoRequireMap.get(allowLookApiName) ? View.VISIBLE : View.GONE : View.GONE);
            }
        }
        if (!TextUtils.isEmpty(getBaseInfoApiName("flipped_store"))) {
            String flippedStoreApiName = getBaseInfoApiName("flipped_store");
            if (!TextUtils.isEmpty(flippedStoreApiName)) {
                flippedStoreLL.setVisibility(baseInfoShowMap.get(flippedStoreApiName) != null ? baseInfoShowMap.get(flippedStoreApiName) ? View.VISIBLE : View.GONE : View.GONE);
                flippedStoreRequireTL.setVisibility(baseInfoRequireMap.get(flippedStoreApiName) != null ? baseInfoRequireMap.get(flippedStoreApiName) ? View.VISIBLE : View.GONE : View.GONE);
            }
        }
        if (!TextUtils.isEmpty(getBaseInfoApiName("store_area_type"))) {
            String storeAreaTypeApiName = getBaseInfoApiName("store_area_type");
            if (!TextUtils.isEmpty(storeAreaTypeApiName)) {
                store_area_type_ll.setVisibility(baseInfoShowMap.get(storeAreaTypeApiName) != null ? baseInfoShowMap.get(storeAreaTypeApiName) ? View.VISIBLE : View.GONE : View.GONE);
                storeAreaTypeRequireTl.setVisibility(baseInfoRequireMap.get(storeAreaTypeApiName) != null ? baseInfoRequireMap.get(storeAreaTypeApiName) ? View.VISIBLE : View.GONE : View.GONE);
            }
        }

        // The head photo toggles pointStoreContentLL, not pointStoreHeadLL, which carries the
        // click listener that opens the upload sheet.
        if (!TextUtils.isEmpty(getBaseInfoApiName("point_store_head"))) {
            String storeHeadApiName = getBaseInfoApiName("point_store_head");
            if (!TextUtils.isEmpty(storeHeadApiName)) {
                pointStoreContentLL.setVisibility(baseInfoShowMap.get(storeHeadApiName) != null ? baseInfoShowMap.get(storeHeadApiName) ? View.VISIBLE : View.GONE : View.GONE);
                pointStoreHeadRequireTL.setVisibility(baseInfoRequireMap.get(storeHeadApiName) != null ? baseInfoRequireMap.get(storeHeadApiName) ? View.VISIBLE : View.GONE : View.GONE);
            }
        }

        if (!TextUtils.isEmpty(getBaseInfoApiName("store_brand_front"))) {
            String storeBrandFrontApiName = getBaseInfoApiName("store_brand_front");
            if (!TextUtils.isEmpty(storeBrandFrontApiName)) {
                storeBrandFrontContentLL.setVisibility(baseInfoShowMap.get(storeBrandFrontApiName) != null ? baseInfoShowMap.get(storeBrandFrontApiName) ? View.VISIBLE : View.GONE : View.GONE);
                storeBrandFrontRequireTL.setVisibility(baseInfoRequireMap.get(storeBrandFrontApiName) != null ? baseInfoRequireMap.get(storeBrandFrontApiName) ? View.VISIBLE : View.GONE : View.GONE);
            }
        }


        if (!TextUtils.isEmpty(getBaseInfoApiName("store_brand_right"))) {
            String storeBrandRightApiName = getBaseInfoApiName("store_brand_right");
            if (!TextUtils.isEmpty(storeBrandRightApiName)) {
                storeBrandRightContentLL.setVisibility(baseInfoShowMap.get(storeBrandRightApiName) != null ? baseInfoShowMap.get(storeBrandRightApiName) ? View.VISIBLE : View.GONE : View.GONE);
                storeBrandRightRequireTL.setVisibility(baseInfoRequireMap.get(storeBrandRightApiName) != null ? baseInfoRequireMap.get(storeBrandRightApiName) ? View.VISIBLE : View.GONE : View.GONE);
            }
        }


        if (!TextUtils.isEmpty(getBaseInfoApiName("store_brand_left"))) {
            String storeBrandLeftApiName = getBaseInfoApiName("store_brand_left");
            if (!TextUtils.isEmpty(storeBrandLeftApiName)) {
                storeBrandLeftContentLL.setVisibility(baseInfoShowMap.get(storeBrandLeftApiName) != null ? baseInfoShowMap.get(storeBrandLeftApiName) ? View.VISIBLE : View.GONE : View.GONE);
                storeBrandLeftRequireTL.setVisibility(baseInfoRequireMap.get(storeBrandLeftApiName) != null ? baseInfoRequireMap.get(storeBrandLeftApiName) ? View.VISIBLE : View.GONE : View.GONE);
            }
        }
        if (!TextUtils.isEmpty(getBaseInfoApiName("inRoom"))) {
            String inRoomApiName = getBaseInfoApiName("inRoom");
            if (!TextUtils.isEmpty(inRoomApiName)) {
                inRoomContentLL.setVisibility(baseInfoShowMap.get(inRoomApiName) != null ? baseInfoShowMap.get(inRoomApiName) ? View.VISIBLE : View.GONE : View.GONE);
                inRoomRequireTL.setVisibility(baseInfoRequireMap.get(inRoomApiName) != null ? baseInfoRequireMap.get(inRoomApiName) ? View.VISIBLE : View.GONE : View.GONE);
            }
        }

        if (!TextUtils.isEmpty(getBaseInfoApiName("business_distircit_enviroment"))) {
            String businessDistircitEnviromentApiName = getBaseInfoApiName("business_distircit_enviroment");
            if (!TextUtils.isEmpty(businessDistircitEnviromentApiName)) {
                businessDistircitEnviromentContentLL.setVisibility(baseInfoShowMap.get(businessDistircitEnviromentApiName) != null ? baseInfoShowMap.get(businessDistircitEnviromentApiName) ? View.VISIBLE : View.GONE : View.GONE);

                businessDistircitRequireTL.setVisibility(baseInfoRequireMap.get(businessDistircitEnviromentApiName) != null ? baseInfoRequireMap.get(businessDistircitEnviromentApiName) ? View.VISIBLE : View.GONE : View.GONE);
            }
        }
    }


    private void initTableInfo() {
        Map<String, Object> tableMap = new HashMap<>();
        for (ItemChangeBean changeBean : changeBeanList) {
            for (ItemChangeContentDetailBean changeItem : changeBean.getDetails()) {
                if ("TABLE".equals(changeItem.getComponent_type()) && dataMap.containsKey(changeItem.getId()) && dataMap.get(changeItem.getId()) != null && dataMap
                        .get(changeItem.getId()) instanceof List) {
                    List<Map<String, Object>> tableData = (List<Map<String, Object>>) dataMap.get(changeItem.getId());
                    Log.i("tableMap", "initInfo: tableData" + tableData);
                    if (tableData != null && tableData.size() > 0) {
                        for (int i = 0; i < tableData.size(); i++) {
                            Map<String, Object> tableRow = tableData.get(i);
                            List<ItemChangeContentDetailBean> curDetails = changeItem.getDetails();
                            Log.i("tableMap", "initInfo: curDetails" + curDetails);
                            for (ItemChangeContentDetailBean curDetail : curDetails) {
                                Log.i("tableMap", "initInfo: curDetail.getId()" + curDetail.getId());
                                if (tableRow.containsKey(curDetail.getId())) {
                                    tableMap.put(changeItem.getId() + "." + i + "." + curDetail.getId(), tableRow.get(curDetail.getId()));
                                }
                            }
                        }
                    }
                }
            }
        }
        Log.i("tableMap", "initInfo: tableMap" + tableMap);
        dataMap.putAll(tableMap);

    }

    /**
     * Binds every fixed-field view from the layout, so it must follow setContentView, and attaches
     * the listeners that copy edits into storePlanData. Those listeners dereference storePlanData,
     * which onCreate creates before it first sets any text programmatically.
     */
    private void initBaseInfoView() {
        contentSv = findViewById(R.id.content_nsv);
        headRl = findViewById(R.id.head_rl);
        basicInfoLl = findViewById(R.id.basic_info_ll);


        landlordAllLl = findViewById(R.id.landlord_all_ll);




        nameRL = findViewById(R.id.name_rl);

        followByRL = findViewById(R.id.follow_by_rl);


        storeLevelRL = findViewById(R.id.store_level_rl);
        addressRL = findViewById(R.id.address_rl);
        fullAddressRL = findViewById(R.id.full_address_rl);

        businessPlanNameRL = findViewById(R.id.business_plan_name_rl);


        storeAttributesRL = findViewById(R.id.store_attribute_rl);

        storeTypeRL = findViewById(R.id.store_type_name_rl);
        subStoreTypeRL = findViewById(R.id.sub_store_type_name_rl);


        upload_camera_rl = findViewById(R.id.upload_camera_rl);

        store_area_type_rl = findViewById(R.id.store_area_type_rl);


        pointStoreHeadIV = findViewById(R.id.pointStoreHead);

        allowLookRL = findViewById(R.id.allow_look_rl);
        flippedStoreRL = findViewById(R.id.flipped_store_rl);

        pointStoreHeadRL = findViewById(R.id.pointStoreHead_rl);

        storeBrandFrontRL = findViewById(R.id.storeBrandFront_rl);

        storeBrandRightRL = findViewById(R.id.storeBrandRight_rl);
        storeBrandLeftRL = findViewById(R.id.storeBrandLeft_rl);
        inRoomRL = findViewById(R.id.inRoom_rl);

        businessDistircitEnviromentRL = findViewById(R.id.businessDistircitEnviroment_rl);
        nameRequireTL = findViewById(R.id.name_require);
        followByRequireTL = findViewById(R.id.follow_by_require);
        storeLevelRequireTL = findViewById(R.id.store_level_require);

        addressRequireTL = findViewById(R.id.address_require);
        fulladdressRequireTL = findViewById(R.id.full_address_require);

        businessPlanNameRequireTL = findViewById(R.id.business_plan_name_require);
        storeAttributesRequireTL = findViewById(R.id.store_attribute_require);
        storeTypeRequireTL = findViewById(R.id.store_type_name_require);
        allowLookRequireTL = findViewById(R.id.allow_look_require);
        flippedStoreRequireTL = findViewById(R.id.flipped_store_require);


        pointStoreHeadRequireTL = findViewById(R.id.pointStoreHead_require);
        storeBrandFrontRequireTL = findViewById(R.id.storeBrandFront_require);
        storeBrandRightRequireTL = findViewById(R.id.storeBrandRight_require);
        storeBrandLeftRequireTL = findViewById(R.id.storeBrandLeft_require);
        inRoomRequireTL = findViewById(R.id.inRoom_require);

        businessDistircitRequireTL = findViewById(R.id.businessDistircitEnviroment_require);

        storeBrandFrontLL = findViewById(R.id.storeBrandFront_ll);
        storeBrandRightLL = findViewById(R.id.storeBrandRight_ll);
        storeBrandLeftLL = findViewById(R.id.storeBrandLeft_ll);
        inRoomLL = findViewById(R.id.inRoom_ll);
        orgNameTv = findViewById(R.id.org_name);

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
        storeBrandFrontUpload = findViewById(R.id.storeBrandFront);
        storeBrandLeftUpload = findViewById(R.id.storeBrandLeft);
        storeBrandRightUpload = findViewById(R.id.storeBrandRight);
        inRoomUpload = findViewById(R.id.inRoom);
        businessDistircitUpload = findViewById(R.id.businessDistircitEnviroment);
        draftContainerRl = findViewById(R.id.draft_container);
        allowLookNoRB = findViewById(R.id.allow_look_false);
        allowLookYesRB = findViewById(R.id.allow_look_true);
        flippedStoreNoRB = findViewById(R.id.flipped_store_false);
        flippedStoreYesRB = findViewById(R.id.flipped_store_true);
        storeAreaTypeNoRB = findViewById(R.id.store_area_type_false);
        storeAreaTypeYesRB = findViewById(R.id.store_area_type_true);
        // The allow-look radios ignore taps; their state changes only through allowLookRG.check in
        // updateViewData.
        findViewById(R.id.allow_look_false).setClickable(false);
        findViewById(R.id.allow_look_true).setClickable(false);
        draft_title_tv = findViewById(R.id.draft_title_tv);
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

        // Read during onCreate, before any layout pass, so this holds 0 until a draft callback
        // recomputes it.
        draftContainerHeight = draftContainerRl.getHeight();
        // Copies the name into storePlanData on any editor action. Only IME_ACTION_DONE hides the
        // keyboard and consumes the event.
        nameET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                storePlanData.setName(nameET.getText().toString());
                Log.i("SUBMIT_DATA", "nameEdit" + nameET.getText().toString());
                // 当按下“完成”键时触发
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // 隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    return true; // 表示事件已处理
                }
                return false; // 事件未处理，可以传递给其他监听器
            }
        });
        nameET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clears any error icon as soon as at least one character exists.
                if (s.length() > 0) {
                    nameET.setError(null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps storePlanData.name in step with every change, including setText calls from
                // the intent or a draft.
                storePlanData.setName(nameET.getText().toString());
            }
        });

        fullAddressET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                storePlanData.setFull_address(fullAddressET.getText().toString());
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    return true; // 表示事件已处理
                }
                return false; // 事件未处理，可以传递给其他监听器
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
                // Same syncing as the name field, for full_address.
                storePlanData.setFull_address(fullAddressET.getText().toString());
            }
        });


        flippedStoreRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any id other than the yes button, including -1 after clearCheck, stores false.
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

        storeAreaTypeRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.store_area_type_true) {
                    // Yes maps to URBAN and anything else to RURAL; updateViewData reverses this
                    // by checking for URBAN.
                    storePlanData.setStore_area_type("URBAN");
                } else {
                    storePlanData.setStore_area_type("RURAL");
                }
            }
        });
    }

    /**
     * Order matters here. The result launcher is registered first, before the activity starts, as
     * AndroidX requires. Views are bound before storePlanData and the intent are read, and upload
     * callbacks are set once the intent id is known. The network requests go out last, and the
     * change-item response clears the loading dialog.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 注册文件选择结果回调
        filePickerLauncher = registerForActivityResult(new PickUtilResultContract(), extraData -> {
            Intent data = extraData.getPhotoFileIntent();
            Object extra1 = extraData.getExtra();
            Log.i("PickerUtil", "ActivityResult received: " + extra1);
            Log.i("PickerUtil", "handleActivityResult called with data: " + data);
            // A cancelled or empty pick arrives with null data, and nothing is routed.
            if (data == null) {
                Log.i("PickerUtil", "No data or captured photo found in ActivityResult");
                return;
            }

            // The extra is the operatorId string the picker was launched with. "pointStoreHead"
            // goes to the head-photo handler; any other value is looked up as a CustomUpload
            // registered in uploadCollection.
            String operatorId = (String) extra1;
            Log.i("PickerUtil", "Received operatorId: " + operatorId);
            // 按 operatorId 分发选择结果
            if (operatorId == null) return;

            if (operatorId.equals("pointStoreHead")) {
                handleStoreHeadResult(extraData);
            } else {
                CustomUpload upload = uploadCollection.getCustomUpload(operatorId);
                if (upload != null) {
                    upload.onFilePickerResult(extraData);
                } else {
                    Log.w("PickerUtil", "No CustomUpload instance found for operatorId: " + operatorId);
                }
            }
        });


        // Initialize PickerUtil
        pickerUtil = new PickerUtil(this, filePickerLauncher, "pointStoreHead");

        setContentView(R.layout.activity_map_add_point);
        initBaseInfoView();
        // Draft callbacks. onDelete and an empty onInit hide the banner and shrink
        // draftContainerHeight to paddingTop * 2 + 90. onInit shows the banner only for records
        // whose info has source "Android", the value updateDraft writes.
        draftUtils = new DraftUtils("STORE_PLAN", new DraftUtils.DraftListener() {
            @Override
            public void onUpdate(Map<String, Object> map) {

            }

            @Override
            public void onDelete() {
                draftContainerRl.setVisibility(View.GONE);
                draftContainerHeight = draftContainerRl.getPaddingTop() * 2 + 90;
            }

            @Override
            public void onInit(DraftBean record) {
                if (record == null || record.getInfo() == null) {
                    Log.i("DraftUtil", "record.getInfo().isEmpty() : ");
                    // Posted with runOnUiThread so the view changes run on the main thread,
                    // whichever thread delivers the callback.
                    runOnUiThread(() -> {
                        draftContainerRl.setVisibility(View.GONE);
                        draftContainerRl.requestLayout();
                        draftContainerHeight = draftContainerRl.getPaddingTop() * 2 + 90;
                    });
                } else if (!record.getInfo().isEmpty()) {
                    if (record.getInfo() != null && record.getInfo().get("source") != null && "Android".equals(record.getInfo().get("source"))) {
                        draftContainerRl.setVisibility(View.VISIBLE);
                        draftContainerHeight = draftContainerRl.getHeight();
                    }
                }

            }
        });
        findViewById(R.id.draft_open_tv).setOnClickListener(this);
        findViewById(R.id.draft_delete_tv).setOnClickListener(this);
        // All five widgets share the launcher, and their results return through the operatorId
        // routing above.
        storeBrandFrontUpload.setFilePickerLauncher(filePickerLauncher);
        storeBrandLeftUpload.setFilePickerLauncher(filePickerLauncher);
        storeBrandRightUpload.setFilePickerLauncher(filePickerLauncher);
        inRoomUpload.setFilePickerLauncher(filePickerLauncher);
        businessDistircitUpload.setFilePickerLauncher(filePickerLauncher);
        storePlanData = new MapStorePlanDetailReponseBean();
        // dataMap starts as the blank bean's properties, so the bean keys already exist when
        // components read it.
        dataMap = ViewUtils.convertToMap(storePlanData);
        companyId = MySPTool.getInt(this, "app_companyId");
        MySPTool.getString(this, "kmsUserId");
        String userName = MySPTool.getString(this, "userName");
        // The logged-in user name is the default follower until the prefetch or the picker changes
        // it.
        if (!TextUtils.isEmpty(userName)) {

            followByTV.setText(userName);
            storePlanData.setFollow_by(userName);
        }


        if (storePlanData.getInfo() == null) {
            storePlanData.setInfo(new Info());
        }
        tabsList = new ArrayList<>();
        Intent intent = getIntent();
        // Everything in this block depends on the launching map. A ClassCastException from any
        // cast ends the block early and is only logged.
        if (intent != null && intent.hasExtra("data")) {
            try {
                receivedMap = (HashMap) intent.getSerializableExtra("data");

                String orgName = (String) receivedMap.get("org_name");
                // org_id must be a Long and store_open_area a Boolean; the point id further down
                // must be a Double.
                orgId = (long) receivedMap.get("org_id");
                storeOpenAreaFlag = (boolean) receivedMap.get("store_open_area");

                if (receivedMap != null && receivedMap.containsKey("id")) {
                    double id = (double) receivedMap.get("id");
                    storePlanData.setId((int) id);
                }
                storePlanData.setOrg_id(orgId);
                storePlanData.setOrg_name(orgName);

                // A POI origin prefills the point name and coordinates.
                if (receivedMap.get("poiLocationBean") instanceof PoiLocationBean) {
                    poiLocationBean = (PoiLocationBean) receivedMap.get("poiLocationBean");
                    nameET.setText(poiLocationBean.getPoi_name());
                    storePlanData.getInfo().setLatitude(poiLocationBean.getLatitude());
                    storePlanData.getInfo().setLongitude(poiLocationBean.getLongitude());
                }
                // chooseMap is a JSON PoiItemV2. The address is province + city + district +
                // snippet, with a null snippet treated as an empty string.
                if (receivedMap.containsKey("chooseMap") && receivedMap.get("chooseMap") instanceof String && !TextUtils.isEmpty((String) receivedMap.get("chooseMap"))) {
                    PoiItemV2 chooseMap = new Gson().fromJson((String) receivedMap.get("chooseMap"), PoiItemV2.class);
                    Log.i("TAG_INTENT",
                            "name: " + orgName + ", org_id: " + orgId + ", id: , " +
                                    "1item: "
                                    + chooseMap.getProvinceName()+chooseMap.getCityName()+chooseMap.getAdName()+chooseMap.getSnippet()+chooseMap.getTitle());

                    String temSippet = "";
                    if (chooseMap.getSnippet() != null) {
                        temSippet = chooseMap.getSnippet();
                    }
                    // For POI-generated points the banner is repurposed to name the source POI,
                    // and its draft buttons are hidden. Otherwise the stored draft is read, and
                    // its result reaches the banner through onInit.
                    if (poiLocationBean != null) {
                        draftContainerRl.setVisibility(View.VISIBLE);
                        String poiName = poiLocationBean.getPoi_name();
                        SpannableStringBuilder builder = new SpannableStringBuilder();

                        builder.append("此点位由").append(poiName).append("生成");


                        // The span starts at 4, the length of the four-character prefix 此点位由. For
                        // a POI name of 6 characters it colours characters 4 to 10.
                        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF1A6AFF")), 4, 4 + poiName.length(),
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        draft_title_tv.setText(builder);

                        findViewById(R.id.draft_open_tv).setVisibility(View.GONE);
                        findViewById(R.id.draft_delete_tv).setVisibility(View.GONE);

                    } else {
                        draftUtils.read();
                    }

                    String address = chooseMap.getProvinceName() + chooseMap.getCityName() + chooseMap.getAdName() + temSippet;

                    storePlanData.setAddress(address);
                    storePlanData.getInfo().setLatitude(chooseMap.getLatLonPoint().getLatitude());
                    storePlanData.getInfo().setLongitude(chooseMap.getLatLonPoint().getLongitude());
                    storePlanData.getInfo().setPoint_name(chooseMap.getTitle());
                    // adCode is parsed to an int area code, e.g. "440305" → 440305.
                    storePlanData.setArea_code(Integer.parseInt(chooseMap.getAdCode()));
                    Log.i("TAG_INTENT", "selectedItem: " + storePlanData.getArea_code());
                    addressTV.setText(address);
                    orgNameTv.setText(orgName);
                }


                // Open-area points carry their own name, address, coordinates, area code and front
                // photos, which overwrite anything set from chooseMap above.
                if (storeOpenAreaFlag) {
                    String poiSearchName = (String) receivedMap.get("point_name");
                    String poiSearchAddress = (String) receivedMap.get("point_address");
                    double poiSearchLatitude = (double) receivedMap.get("point_latitude");
                    double poiSearchLongitude = (double) receivedMap.get("point_longitude");
                    List<FileBean> storeHeadFiles = (List<FileBean>) receivedMap.get("files");
                    // areaCode must be an Integer and store_open_area_id a Long.
                    int areaCode = (int) receivedMap.get("areaCode");
                    long storeOpenAreaId = (long) receivedMap.get("store_open_area_id");
                    if (!TextUtils.isEmpty(poiSearchName)) {
                        nameET.setText(poiSearchName);
                    }

                    if (!TextUtils.isEmpty(poiSearchAddress)) {
                        storePlanData.setAddress(poiSearchAddress);
                        addressTV.setText(poiSearchAddress);
                        orgNameTv.setText(orgName);
                    }
                    if (storeHeadFiles != null && !storeHeadFiles.isEmpty()) {
                        storeBrandFrontUpload.setFiles(storeHeadFiles);
                    }

                    storePlanData.getInfo().setLatitude(poiSearchLatitude);
                    storePlanData.getInfo().setLongitude(poiSearchLongitude);
                    storePlanData.getInfo().setPoint_name(poiSearchName);
                    storePlanData.setArea_code(areaCode);
                    storePlanData.setStore_open_area_id(storeOpenAreaId);

                }
                // Recorded on the bean, whichever value it has, so it becomes part of the
                // submitted map.
                storePlanData.setStore_open_area(storeOpenAreaFlag);
            } catch (ClassCastException e) {
                Log.e("TAG", "数据类型不匹配", e);
            }
        }

        findViewById(R.id.back_ll).setOnClickListener(this);
        findViewById(R.id.click_submit).setOnClickListener(this);

        changeableRV = findViewById(R.id.changeableList);
        findViewById(R.id.addlandlord_btn).setOnClickListener(this);

        // Cleared by addPointChangeItemPOST or by its failure callback.
        showLoadingDialog();
        setupUploadCallbacks();
        // Requests the field groups; the response builds the tabs, the components and the
        // validation rules.
        initChangeItem();


        // The first lookup runs with isFirstFindBusinessFlag true, so several matching areas
        // resolve to the first one without a picker.
        findBusinessArea();
        // 预先获取跟进人，只记录当前用户的跟进人信息，不弹窗
        Log.i("MapAddPointActivity", "findFollowBy: ");
        // Uses getFollowByPOST2, whose callback only records the current user's follower ids. A
        // tap on the follower field uses getFollowByPOST instead, which opens the picker.
        HashMap<String, Object> followByMap = new HashMap<>();
        followByMap.put("company_id", companyId);
        followByMap.put("org_id", orgId);
        mPresenter.getFollowByPOST2(followByMap);
        // Receives POI and landlord events; unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * Handles EDIT_POI events carrying a chooseMap JSON. With a non-empty id the event targets a
     * LOCATION component: an AddressBean is stored in dataMap under that id and the whole view is
     * refreshed. Without an id it changes the point's own address, coordinates and area code, and
     * reruns the business lookup with auto-selection re-enabled.
     */
    @Subscribe
    public void onPoiItemEvent(PoiItemChangeEvent event) {
        if (event != null && !TextUtils.isEmpty(event.getMessage())) {
            HashMap<String, Object> data = event.getData();
            if ("EDIT_POI".equals(event.getMessage())) {
                if (data.containsKey("chooseMap") && data.get("chooseMap") instanceof String && !TextUtils.isEmpty((String) data.get("chooseMap"))) {
                    PoiItemV2 chooseMap = new Gson().fromJson((String) data.get("chooseMap"), PoiItemV2.class);

                    Log.i("EDIT_POI", "id: " + data.get("id"));
                    String address = chooseMap.getProvinceName() + chooseMap.getCityName() + chooseMap.getAdName() + chooseMap.getSnippet();
                    String id = (String) data.get("id");
                    if (data.containsKey("id") && !TextUtils.isEmpty(id)) {
                        AddressBean addressBean = new AddressBean();
                        addressBean.setAddress(address);
                        addressBean.setLongitude(chooseMap.getLatLonPoint().getLongitude());
                        addressBean.setLatitude(chooseMap.getLatLonPoint().getLatitude());
                        dataMap.put(id, addressBean);
                        Log.i("dataMap", "onPoiItemEvent:content: " + dataMap.get("content"));
                        // Passing dataMap itself keeps the reference unchanged, but updateViewData
                        // still re-applies every basic field present in it and pushes the map to
                        // the adapter.
                        updateViewData(dataMap);
                        return;
                    }
                    storePlanData.setAddress(address);
                    if (storePlanData.getInfo() == null) {
                        storePlanData.setInfo(new Info());
                    }
                    storePlanData.getInfo().setLatitude(chooseMap.getLatLonPoint().getLatitude());
                    storePlanData.getInfo().setLongitude(chooseMap.getLatLonPoint().getLongitude());
                    storePlanData.getInfo().setPoint_name(chooseMap.getTitle());
                    storePlanData.setArea_code(Integer.parseInt(chooseMap.getAdCode()));
                    addressTV.setText(address);
                    // Treats the new address like the first load, so a multi-area match
                    // auto-selects instead of prompting.
                    isFirstFindBusinessFlag = true;
                    findBusinessArea();
                }
            }
        }
    }

    /**
     * Keeps landlordList in step with landlord events; someIndex must be an Integer within the
     * list. After a DELETE, later rows shift down by one, which the rebuild reflects because each
     * card captures its index afresh.
     */
    @Subscribe
    public void onEvent(AddLandlordEvent event) {
        if (event != null && !TextUtils.isEmpty(event.getMessage())) {
            HashMap<String, Object> data = event.getData();
            if ("ADD_LANDLORD".equals(event.getMessage())) {
                landlordList.add(data);
                refreshLandlordList();
            } else if ("EDIT_LANDLORD".equals(event.getMessage())) {
                int someIndex = (int) data.get("someIndex");
                landlordList.set(someIndex, data);
                refreshLandlordList();
            } else if ("DELETE_LANDLORD".equals(event.getMessage())) {
                int someIndex = (int) data.get("someIndex");
                landlordList.remove(someIndex);
                refreshLandlordList();
            }
        }
    }

    /**
     * Rebuilds the landlord section from scratch on every change. Each row gets a 1 dp separator
     * indented 16 dp, then a card with a 72 dp avatar, a bold name and phone line, a rent and
     * transfer-fee line, and a memo. Tapping a card opens MapAddLandlordActivity in edit mode with
     * the row's index and map, the same index onEvent uses.
     */
    private void refreshLandlordList() {
        // 如果之前添加过房东卡片，则先移除
        LinearLayout landlordContent = findViewById(R.id.add_landlord_content);
        landlordContent.removeAllViews();

        for (int i = 0; i < landlordList.size(); i++) {
            HashMap<String, Object> map = landlordList.get(i);
            View separator = new View(context);
            separator.setBackgroundColor(Color.parseColor("#1a1F2126")); // 透明度10%
            LinearLayout.LayoutParams separatorParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(1));
            separatorParams.leftMargin = dpToPx(16);
            separator.setLayoutParams(separatorParams);
            landlordContent.addView(separator);
            // 卡片主体容器
            LinearLayout cardContainer = new LinearLayout(this);
            cardContainer.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            cardContainer.setPadding(dpToPx(16), dpToPx(14), dpToPx(16), dpToPx(14));
            cardContainer.setLayoutParams(cardParams);
            landlordContent.addView(cardContainer);
            int finalI = i;
            cardContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MapAddPointActivity.this, MapAddLandlordActivity.class);
                    intent.putExtra("org_id", String.valueOf(receivedMap.get("org_id")));
                    // point_id is the intent id truncated from Double, as in gotoLandlord.
                    intent.putExtra("point_id", (int) ((double) receivedMap.get("id")));
                    intent.putExtra("isEdit", true);
                    intent.putExtra("someIndex", finalI);
                    intent.putExtra("dataDic", map);
                    startActivity(intent);
                }
            });
            // 房东头像（72x72dp）
            ImageView avatar = new ImageView(this);
            avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            avatar.setBackgroundColor(Color.parseColor("#F4F5F7"));
            LinearLayout.LayoutParams avatarParams = new LinearLayout.LayoutParams(dpToPx(72), dpToPx(72));
            avatar.setLayoutParams(avatarParams);
            cardContainer.addView(avatar);
            // Only the first of the row's urls is shown, with 4 dp rounded corners; without urls
            // the avatar keeps its grey background.
            ArrayList<String> image_urls = (ArrayList<String>) map.get("urls");
            if (image_urls != null && !image_urls.isEmpty()) {
                String image_url = image_urls.get(0);
                if (!TextUtils.isEmpty(image_url)) {
                    Glide.with(this).load(image_url).transform(new RoundedCorners(dpToPx(4))).into(avatar);
                }
            }

            // 中间信息区域（权重1）
            LinearLayout infoContainer = new LinearLayout(this);
            infoContainer.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams infoParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
            infoParams.weight = 1;
            infoParams.leftMargin = dpToPx(12);
            infoContainer.setLayoutParams(infoParams);
            cardContainer.addView(infoContainer);

            // 姓名和电话
            TextView nameText = new TextView(this);
            // An absent or empty name or phone shows "-", so a row with neither reads "-  -".
            boolean emptyText = TextUtils.isEmpty((String) map.get("name"));
            String text = emptyText ? "-" : String.valueOf(map.get("name"));
            boolean phoneEmpty = TextUtils.isEmpty((String) map.get("phone"));
            String phone = phoneEmpty ? "-" : (String) map.get("phone");
            nameText.setText(text + "  " + phone);
            nameText.setSingleLine();
            nameText.setTypeface(Typeface.DEFAULT_BOLD);
            nameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            nameText.setTextColor(Color.parseColor("#1F2126"));
            LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(22));
            nameText.setLayoutParams(nameParams);
            infoContainer.addView(nameText);

            // 租金和转让费
            LinearLayout moneyContainer = new LinearLayout(this);
            moneyContainer.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams moneyParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(18));

            moneyParams.topMargin = dpToPx(8);
            moneyContainer.setLayoutParams(moneyParams);

            infoContainer.addView(moneyContainer);


            TextView rentText = new TextView(context);
            // String.valueOf turns an absent rent into "null", which is not empty, so it reaches
            // getFormattedMoney, fails to parse and becomes "-". A stored 3500 shows as
            // 租金：3500.00.
            boolean empty = !TextUtils.isEmpty(String.valueOf(map.get("rent_money")));

            rentText.setText( "租金：" + (empty ? getFormattedMoney( String.valueOf(map.get("rent_money"))) : "-"));
            rentText.setSingleLine();
            rentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            rentText.setTextColor(Color.parseColor("#b31E2126")); // 透明度70%

            TextView transferText = new TextView(context);
            // transfer_fee gets the same handling as rent.
            String transferFee = !TextUtils.isEmpty(String.valueOf(map.get("transfer_fee"))) ? getFormattedMoney(
                    String.valueOf(map.get("transfer_fee"))) : "-";
            transferText.setText("转让费：" + transferFee);
            transferText.setSingleLine();
            transferText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);

            transferText.setTextColor(Color.parseColor("#b31E2126"));

            LinearLayout.LayoutParams moneyTextParamsRail= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout.LayoutParams moneyTextParams= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Zero-size view with weight 1 that takes the free width, pushing the transfer fee to
            // the right edge.
            LinearLayout.LayoutParams moneyTextSeParams= new LinearLayout.LayoutParams(0, 0, 1f);

            View midle = new View(context);
            moneyContainer.addView(rentText, moneyTextParamsRail);
            moneyContainer.addView(midle, moneyTextSeParams);
            moneyContainer.addView(transferText, moneyTextParams);



            // 备注（多行文本）
            TextView noteText = new TextView(this);
            // memo is cast to String, and an empty memo shows 备注：-.
            boolean memoEmpty = TextUtils.isEmpty((String) map.get("memo"));
            noteText.setText(memoEmpty ? "备注：-" : "备注：" + map.get("memo"));
            noteText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            noteText.setLineSpacing(0, 1.2f);
            noteText.setSingleLine(false);
            noteText.setTextColor(Color.parseColor("#b31E2126"));
            noteText.setMinHeight(dpToPx(19));
            LinearLayout.LayoutParams noteParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            noteParams.topMargin = dpToPx(2);
            infoContainer.addView(noteText, noteParams);
        }
    }


    /**
     * Formats an amount with exactly two decimals and no grouping: "1234.5" → "1234.50", "80" →
     * "80.00". Null, blank or unparsable input such as "null" returns "-". DecimalFormat follows
     * the default locale, so the decimal separator can differ between devices.
     */
    public static String getFormattedMoney(String numberStr) {
        // 1. 输入验证
        if (numberStr == null || numberStr.trim().isEmpty()) {
            return "-";
        }

        try {
            // 2. 尝试解析数字
            double number = Double.parseDouble(numberStr);

            // 3. 处理正常数字
            DecimalFormat df = new DecimalFormat("0.00");
            return df.format(number);

        } catch (NumberFormatException e) {
            // 4. 格式错误返回 "-"
            return "-";
        }
    }


    /**
     * Builds one tab per tabsList entry and selects the first. A tap restyles the tab, animates
     * the underline, centres the tab in its strip and scrolls the form. Position 0 goes to the
     * top, position 1 to the landlord section, and position n ≥ 2 to row n - 2 of the component
     * list. Section heights are read at tap time, when the views have been measured.
     */
    private void initTabs() {

        ArrayList<TextView> linearList = new ArrayList<>();
        LinearLayout tabsLayout = findViewById(R.id.linear_layout_tabs);
        indicatorView = findViewById(R.id.indicator_view);
        horizontalScrollView = findViewById(R.id.tab_scrollview);
        TextView addLandlord = findViewById(R.id.addlandlord_indicator);
        // When landlords are not required, the indicator text is cleared.
        if (!isAddLandlord) {
            addLandlord.setText("");
        }

        for (int i = 0; i < tabsList.size(); i++) {
            String s = tabsList.get(i);
            TextView textView = new TextView(this);
            textView.setText(s);
            textView.setTextSize(14);
            textView.setHeight(dpToPx(20));
            textView.setSingleLine(true);
            textView.setTextColor(getResources().getColor(R.color.color_map_search_delete_text));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.setMargins(dpToPx(12), 0, dpToPx(12), 0); // 设置边距
            textView.setLayoutParams(layoutParams);
            textView.setOnClickListener(v -> {
                if (selectedTextView != null) {
                    selectedTextView.setTextColor(getResources().getColor(R.color.color_map_search_delete_text)); // 恢复默认颜色
                    selectedTextView.setTypeface(Typeface.DEFAULT); // 取消粗体
                }
                textView.setTextColor(getResources().getColor(R.color.color_map_business_polygon_stroke_blue)); // 设置为主题色
                textView.setTypeface(Typeface.DEFAULT_BOLD); // 设置为粗体
                selectedTextView = textView; // 更新当前选中的 TextView

                // 动画移动指示线到选中的 textView
                int position = linearList.indexOf(textView);
                // Posted so the tab's width and left are read after it has been laid out.
                textView.post(() -> {
                    // 更新指示线
                    updateIndicatorPosition(textView);
                    centerTextViewInHorizontalScrollView(horizontalScrollView, textView);
                });
                Log.i("TAG", "-----------view-------position----" + position);

                int basicHeight = basicInfoLl.getHeight();
                int headHeight = headRl.getHeight();
                int tabsLayoutHeight = horizontalScrollView.getHeight();
                int landlordHeight = landlordAllLl.getHeight();
                if (position == 0) {

                    contentSv.smoothScrollTo(0, 0);
                } else if (1 == position ) {
                    // Landlord target = head + tab strip + landlord top - draft height - 120, e.g.
                    // 150 + 120 + 900 - 114 - 120 = 936 px.
                    contentSv.smoothScrollTo(0, headHeight+tabsLayoutHeight+landlordAllLl.getTop()-draftContainerHeight- 120);
                } else {
                    // 前两个标签为基本信息和房东信息，其余对应变动项列表
                    RecyclerView.LayoutManager layoutManager = changeableRV.getLayoutManager();
                    int currentItemIndex = position - 2;
                    // findViewByPosition returns null for a row that has no view at the moment,
                    // and then the tap only moves the highlight.
                    View targetView = layoutManager.findViewByPosition(currentItemIndex);
                    if (targetView != null) {

                        int otherHeight = targetView.getTop();
                        Log.i("TAG", "-----------view-------view.getTop()----" + targetView.getTop());
                        Log.i("TAG", "-----------view-------basicHeight----" + basicHeight);

                        // Row target = row top + basic section + head + tab strip + landlord
                        // section - draft height - 60. This is the row's offset inside the list
                        // plus everything stacked above the list.
                        contentSv.smoothScrollTo(0, otherHeight + basicHeight + headHeight + tabsLayoutHeight + landlordHeight - draftContainerHeight - 60);
                    }

                }
            });
            tabsLayout.addView(textView);
            linearList.add(textView);

            // 设置第一个标签为选中状态
            if (i == 0) {
                textView.setTextColor(getResources().getColor(R.color.color_map_business_polygon_stroke_blue)); // 主题色

                textView.setTypeface(Typeface.DEFAULT_BOLD); // 粗体字体
                selectedTextView = textView;
            }
        }

        // 动态更新 indicatorView 的位置
        selectedTextView.post(() -> {
            // 获取 TextView 的宽度和位置
            int textWidth = selectedTextView.getWidth();
            // Places the underline under the initially selected tab once it is measured: left =
            // textLeft + (textWidth - 20 dp) / 2, e.g. 36 + (112 - 60) / 2 = 62 px at 3x density.
            int textLeft = selectedTextView.getLeft();

            // 获取 indicatorView 的布局参数
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) indicatorView.getLayoutParams();

            // 更新 indicatorView 的左边距，使其中心与 TextView 的中心对齐
            params.leftMargin = textLeft + (textWidth - dpToPx(20)) / 2;

            // 应用更新后的布局参数
            indicatorView.setLayoutParams(params);

            // 设置可见性
            indicatorView.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Scrolls the tab strip so the tab's centre meets the strip's centre: scrollX = left + width /
     * 2 - stripWidth / 2, e.g. 800 + 50 - 540 = 310. HorizontalScrollView clamps results below 0
     * or past its end.
     */
    private void centerTextViewInHorizontalScrollView(HorizontalScrollView horizontalScrollView, TextView textView) {
        // 获取 TextView 的宽度和位置
        int textWidth = textView.getWidth();
        int textLeft = textView.getLeft();

        // 获取 HorizontalScrollView 的宽度
        int horizontalScrollViewWidth = horizontalScrollView.getWidth();

        // 计算 TextView 中心与 HorizontalScrollView 中心的偏移量
        int scrollX = textLeft + textWidth / 2 - horizontalScrollViewWidth / 2;

        // 滚动 HorizontalScrollView 使 TextView 居中
        horizontalScrollView.smoothScrollTo(scrollX, 0);
    }

    /**
     * Animates the underline's leftMargin from its current value to the centred target over 300 ms
     * with ease-in-out. It writes into the same LayoutParams object on every frame and re-applies
     * it so the layout updates.
     */
    private void updateIndicatorPosition(TextView selectedTextView) {
        // 获取 TextView 的宽度和位置
        int textWidth = selectedTextView.getWidth();
        int textLeft = selectedTextView.getLeft();
        // 获取 indicatorView 的布局参数
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) indicatorView.getLayoutParams();

        // 更新指示线的目标左边距，使其中心与 TextView 的中心对齐
        int targetLeftMargin = textLeft + (textWidth - dpToPx(20)) / 2;

        // 创建平移动画
        ValueAnimator animator = ValueAnimator.ofInt(params.leftMargin, targetLeftMargin);
        animator.setDuration(300); // 动画时长 300ms
        animator.setInterpolator(new AccelerateDecelerateInterpolator()); // 动画插值器
        animator.addUpdateListener(animation -> {
            // 更新指示线的左边距
            params.leftMargin = (Integer) animation.getAnimatedValue();
            indicatorView.setLayoutParams(params);
        });

        // 在 indicatorView 上执行动画
        animator.start();

        // 设置可见性
        indicatorView.setVisibility(View.VISIBLE);
    }

    /**
     * Single dispatcher for the views that were given this listener, chosen by view id.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_ll) {
            finish();
        } else if (v.getId() == R.id.click_submit) {
            submitCheck();
        } else if (v.getId() == R.id.pointStoreHead_ll) {
            showPointStoreHeadUploadOptions();
        } else if (v.getId() == R.id.follow_by) {
            findFollowBy();
        } else if (v.getId() == R.id.store_type_name) {
            // The flag is set before the request so the asynchronous label response knows which
            // field to fill.
            isMainTab = true;
            findLabel();
        } else if (v.getId() == R.id.sub_store_type_name) {
            isMainTab = false;
            findLabel();
        } else if (v.getId() == R.id.store_level) {
            showStoreLevelDialog();
        } else if (v.getId() == R.id.store_attribute) {
            showStoreAttributeDialog();
        } else if (v.getId() == R.id.business_plan_name) {
            findBusinessArea();
        } else if (v.getId() == R.id.address) {
            handleSelectAddress();
        } else if (v.getId() == R.id.addlandlord_btn) {
            gotoLandlord();
        } else if (v.getId() == R.id.draft_delete_tv) {
            handleDeleteDraft();
        } else if (v.getId() == R.id.draft_open_tv) {
            handleUseDraft();
        }

    }

    /**
     * Opens the address screen at the current coordinates with actionType changeAddress.
     * onPoiItemEvent handles the EDIT_POI events that change the point's address.
     */
    private void handleSelectAddress() {
        Intent intent = new Intent(this, MapAddressActivity.class);
        intent.putExtra("add_point_longitude", storePlanData.getInfo().getLongitude());
        intent.putExtra("add_point_latitude", storePlanData.getInfo().getLatitude());
        intent.putExtra("isMapAddPointJumpFlag", true);
        intent.putExtra("actionType", "changeAddress");
        startActivity(intent);
    }

    /**
     * Validates in a fixed order and stops at the first basic failure with a toast and a scroll.
     * The order is name, full address, follower, business area, level, attributes, main and sub
     * labels, area type, flipped-store choice, head photo, the five media uploads, landlords, then
     * the dynamic items. A basic check applies only when basicCheckDic has the field's api_name
     * with both required and display true. When nothing fails, the confirmation dialog opens.
     */
    private void submitCheck() {


        if (TextUtils.isEmpty(nameET.getText()) && basicCheckDic.get("basic_info_store_plan_name") != null) {

            // Both flags are unboxed directly, which relies on each entry carrying display and
            // required as built in addPointChangeItemPOST.
            HashMap<String, Object> storePlanNameCheck = (HashMap<String, Object>) basicCheckDic.get("basic_info_store_plan_name");
            boolean require = (boolean) storePlanNameCheck.get("required");
            boolean display = (boolean) storePlanNameCheck.get("display");

            if (require && display) {
                showMsg("点位名称为必填项");
                contentSv.smoothScrollTo(0, 0);
                return;
            }
        }

        if (TextUtils.isEmpty(fullAddressET.getText()) && basicCheckDic.get("basic_info_full_address") != null) {

            HashMap<String, Object> storePlanNameCheck = (HashMap<String, Object>)
                    basicCheckDic.get("basic_info_full_address");
            boolean require = (boolean) storePlanNameCheck.get("required");
            boolean display = (boolean) storePlanNameCheck.get("display");

            if (require && display) {
                showMsg("店铺详细地址为必填项");
                contentSv.smoothScrollTo(0, 0);
                return;
            }
        }

        // A picker field counts as empty when it is blank or still shows the 请选择 placeholder.
        if ((TextUtils.isEmpty(followByTV.getText())||followByTV.getText().equals("请选择")) && basicCheckDic.get("basic_info_follow_name") != null) {

            HashMap<String, Object> storePlanNameCheck = (HashMap<String, Object>) basicCheckDic.get("basic_info_follow_name");
            boolean require = (boolean) storePlanNameCheck.get("required");
            boolean display = (boolean) storePlanNameCheck.get("display");

            if (require && display) {
                showMsg("跟进人为必选项");
                contentSv.smoothScrollTo(0, 0);
                return;
            }
        }
        if ((TextUtils.isEmpty(businessPlanNameTV.getText())||businessPlanNameTV.getText().equals("请选择")) && basicCheckDic.get("basic_info_business_plan_name") != null) {

            HashMap<String, Object> storePlanNameCheck = (HashMap<String, Object>) basicCheckDic.get("basic_info_business_plan_name");
            boolean require = (boolean) storePlanNameCheck.get("required");
            boolean display = (boolean) storePlanNameCheck.get("display");

            if (require && display) {
                showMsg("所属商圈为必选项");
                contentSv.smoothScrollTo(0, 0);
                return;
            }
        }
        if ((TextUtils.isEmpty(storeLevelTV.getText())||storeLevelTV.getText().equals("请选择")) && basicCheckDic.get("basic_info_store_level") != null) {

            HashMap<String, Object> storePlanNameCheck = (HashMap<String, Object>) basicCheckDic.get("basic_info_store_level");
            boolean require = (boolean) storePlanNameCheck.get("required");
            boolean display = (boolean) storePlanNameCheck.get("display");

            if (require && display) {
                showMsg("店铺等级为必选项");
                contentSv.smoothScrollTo(0, 0);
                return;
            }
        }

        if ((TextUtils.isEmpty(storeAttributesTV.getText())||storeAttributesTV.getText().equals("请选择")) && basicCheckDic.get("basic_info_store_attributes") != null) {

            HashMap<String, Object> storePlanNameCheck = (HashMap<String, Object>)
                    basicCheckDic.get("basic_info_store_attributes");
            boolean require = (boolean) storePlanNameCheck.get("required");
            boolean display = (boolean) storePlanNameCheck.get("display");

            if (require && display) {
                showMsg("店铺属性为必选项");
                contentSv.smoothScrollTo(0, 0);
                return;
            }
        }

        if ((TextUtils.isEmpty(storeTypeTV.getText())||storeTypeTV.getText().equals("请选择")) && basicCheckDic.get("basic_info_store_type") != null) {

            HashMap<String, Object> storePlanNameCheck = (HashMap<String, Object>) basicCheckDic.get("basic_info_store_type");
            boolean require = (boolean) storePlanNameCheck.get("required");
            boolean display = (boolean) storePlanNameCheck.get("display");

            if (require && display) {
                showMsg("店铺类型主标签为必选项");
                contentSv.smoothScrollTo(0, 0);
                return;
            }
        }
        if ((TextUtils.isEmpty(subStoreTypeTV.getText())||subStoreTypeTV.getText().equals("请选择")) && basicCheckDic.get("basic_info_sub_store_type") != null) {

            HashMap<String, Object> storePlanNameCheck = (HashMap<String, Object>) basicCheckDic.get("basic_info_sub_store_type");
            boolean require = (boolean) storePlanNameCheck.get("required");
            boolean display = (boolean) storePlanNameCheck.get("display");

            if (require && display) {
                showMsg("店铺类型副标签为必选项");
                contentSv.smoothScrollTo(0, 0);
                return;
            }
        }

        // -1 is RadioGroup's value for no button checked.
        if (storeAreaTypeRG.getCheckedRadioButtonId() == -1 && basicCheckDic.get("basic_info_store_area_type") != null) {

            HashMap<String, Object> storePlanNameCheck = (HashMap<String, Object>) basicCheckDic.get("basic_info_store_area_type");
            boolean require = (boolean) storePlanNameCheck.get("required");
            boolean display = (boolean) storePlanNameCheck.get("display");

            if (require && display) {
                showMsg("店铺区县类型为必选项");
                // Lower fields scroll with scrollToTargerView, which leaves 94 dp above the
                // target, instead of jumping to the top.
                scrollToTargerView(findViewById(R.id.store_area_type));
                return;
            }
        }

        if (flippedStoreRG.getCheckedRadioButtonId() == -1 && basicCheckDic.get("basic_info_flipped_store") != null) {

            HashMap<String, Object> storePlanNameCheck = (HashMap<String, Object>) basicCheckDic.get("basic_info_flipped_store");
            boolean require = (boolean) storePlanNameCheck.get("required");
            boolean display = (boolean) storePlanNameCheck.get("display");

            if (require && display) {
                showMsg("是否翻牌门店为必选项");
                scrollToTargerView(findViewById(R.id.flipped_store));
                return;
            }
        }

        Log.d("TAG", "门头照=====" + storeHeadFile);
        if (storeHeadFile == null && basicCheckDic.get("basic_info_store_head_file") != null) {

            HashMap<String, Object> storePlanNameCheck = (HashMap<String, Object>) basicCheckDic.get("basic_info_store_head_file");
            boolean require = (boolean) storePlanNameCheck.get("required");
            boolean display = (boolean) storePlanNameCheck.get("display");

            if (require && display) {
                showMsg("门头正面照为必传项");
                scrollToTargerView(findViewById(R.id.pointStoreHead));
                return;
            }
        }

        // Upload checks look the widget up by field name; an absent widget, a null list and an
        // empty list all count as nothing uploaded.
        CustomUpload storeBrandFrontUploadInstance = uploadCollection.getCustomUpload("storeBrandFront");
        List<FileBean> temFiles1 = new ArrayList<>();
        if (storeBrandFrontUploadInstance != null) {
            temFiles1 = storeBrandFrontUploadInstance.getFiles();
        }
        if ((storeBrandFrontUploadInstance == null || temFiles1 == null || temFiles1.isEmpty()) && basicCheckDic.get("basic_info_brand_front_file") != null) {

            HashMap<String, Object> storePlanNameCheck = (HashMap<String, Object>)
                    basicCheckDic.get("basic_info_brand_front_file");
            boolean require = (boolean) storePlanNameCheck.get("required");
            boolean display = (boolean) storePlanNameCheck.get("display");

            if (require && display) {
                showMsg("店铺近景为必传项");
                scrollToTargerView(findViewById(R.id.storeBrandFront));
                return;
            }
        }
        CustomUpload storeBrandLeftInstance = uploadCollection.getCustomUpload("storeBrandLeft");
        List<FileBean> temFiles2 = new ArrayList<>();
        if (storeBrandLeftInstance != null) {
            temFiles2 = storeBrandLeftInstance.getFiles();
        }
        if ((storeBrandLeftInstance == null || temFiles2 == null || temFiles2.isEmpty()) && basicCheckDic.get("basic_info_brand_left_file") != null) {

            HashMap<String, Object> storePlanNameCheck = (HashMap<String, Object>) basicCheckDic.get("basic_info_brand_left_file");
            boolean require = (boolean) storePlanNameCheck.get("required");
            boolean display = (boolean) storePlanNameCheck.get("display");

            if (require && display) {
                showMsg("店铺中景为必传项");
                scrollToTargerView(findViewById(R.id.storeBrandLeft));
                return;
            }
        }
        CustomUpload storeBrandRightInstance = uploadCollection.getCustomUpload("storeBrandRight");
        List<FileBean> temFiles3 = new ArrayList<>();
        if (storeBrandRightInstance != null) {
            temFiles3 = storeBrandRightInstance.getFiles();
        }
        if ((storeBrandRightInstance == null || temFiles3 == null || temFiles3.isEmpty()) && basicCheckDic.get("basic_info_brand_right_file") != null) {

            HashMap<String, Object> storePlanNameCheck = (HashMap<String, Object>)
                    basicCheckDic.get("basic_info_brand_right_file");
            boolean require = (boolean) storePlanNameCheck.get("required");
            boolean display = (boolean) storePlanNameCheck.get("display");

            if (require && display) {
                showMsg("店铺远景为必传项");
                scrollToTargerView(findViewById(R.id.storeBrandRight));
                return;
            }
        }

        CustomUpload inRoomUploadInstance = uploadCollection.getCustomUpload("inRoom");
        List<FileBean> roomFiles = new ArrayList<>();
        if (inRoomUploadInstance != null) {
            roomFiles = inRoomUploadInstance.getFiles();
        }
        Log.i("SUBMIT", "inRoomUpload = " + inRoomUploadInstance);
        if ((inRoomUploadInstance == null || roomFiles == null || roomFiles.isEmpty()) && basicCheckDic.get("basic_info_in_room_file") != null) {

            HashMap<String, Object> storePlanNameCheck = (HashMap<String, Object>) basicCheckDic.get("basic_info_in_room_file");
            boolean require = (boolean) storePlanNameCheck.get("required");
            boolean display = (boolean) storePlanNameCheck.get("display");

            if (require && display) {
                showMsg("室内图片视频为必传项");
                scrollToTargerView(findViewById(R.id.inRoom));
                return;
            }
        }

        CustomUpload environmentUploadInstance = uploadCollection.getCustomUpload("businessDistircitEnviroment");
        List<FileBean> environmentFiles = new ArrayList<>();
        if (environmentUploadInstance != null) {
            environmentFiles = environmentUploadInstance.getFiles();
        }
        if ((environmentUploadInstance == null || environmentFiles == null || environmentFiles.isEmpty()) && basicCheckDic.get("basic_info_environment_file") != null) {

            HashMap<String, Object> storePlanNameCheck = (HashMap<String, Object>) basicCheckDic.get("basic_info_environment_file");
            boolean require = (boolean) storePlanNameCheck.get("required");
            boolean display = (boolean) storePlanNameCheck.get("display");

            if (require && display) {
                showMsg("周边环境视频为必传项");
                scrollToTargerView(findViewById(R.id.businessDistircitEnviroment));
                return;
            }
        }
        // Landlord info is checked against the list itself, not against basicCheckDic.
        if (isAddLandlord) {
            if (landlordList.isEmpty()) {
                showMsg("房东信息为必填项");
                scrollToTargerView(findViewById(R.id.addlandlord_indicator));
                return;
            }
        }
        // Builds the merged map so table and component values are read exactly as they would be
        // submitted; its content list is copied back into dataMap.
        Map<String, Object> data = getSubmitData();

        Log.d("TAG", "变动项里面存的数据======" + data.get("content"));
        Log.i("CONTENT", "SUBMIT_CHECK" + data.get("content"));
        dataMap.put("content", data.get("content"));
        boolean return_flag = false;


        // Dynamic items. A non-table failure toasts and leaves both loops through l1. A table cell
        // failure only leaves the current row's field loop, so the remaining rows and items of
        // that group are still checked and may toast too. The return_flag test after each group
        // then stops the scan before the next group.
        l1:
        for (ItemChangeBean changeBean : changeBeanList) {
            List<ItemChangeContentDetailBean> changeBeanDetails = changeBean.getDetails();
            for (int i = 0; i < changeBeanDetails.size(); i++) {
                ItemChangeContentDetailBean changeItem = changeBeanDetails.get(i);
                if (changeItem.getComponent_type().equals("TABLE")) {
                    List<ItemChangeContentDetailBean> curDetails = changeItem.getDetails();
                    // Rows come from the rebuilt list that getSubmitData stored under the table
                    // id, each row keyed by field id.
                    List<Map<String, Object>> tableList = (List<Map<String, Object>>) data.get(changeItem.getId());
                    if (tableList != null && tableList.size() > 0) {
                        for (int j = 0; j < tableList.size(); j++) {

                            Map<String, Object> tableRow = tableList.get(j);
                            // 表格内校验失败只结束当前行，其余行和其余变动项继续校验
                            for (ItemChangeContentDetailBean curDetail : curDetails) {
                                // Flattened key of this cell, e.g. table t1, row 2, field f3 →
                                // "t1.2.f3"; its visibility flag uses the same key plus _show.
                                String corDetailId = changeItem.getId() + "." + j + "." + curDetail.getId();
                                if (curDetail.isRequired()) {

                                    // Scalar component types: a value counts as empty when it is
                                    // null or its string form is empty.
                                    if (curDetail.getComponent_type().equals("AMOUNT") || curDetail.getComponent_type().equals("DATE_TIME") || curDetail.getComponent_type ()
                                            .equals("LONG_TEXT") || curDetail.getComponent_type().equals("DATE") || curDetail.getComponent_type().equals("TEXT") || curDetail.getComponent_type().equals(
                                            "NUMBER") || curDetail.getComponent_type().equals("SINGLE_CHOICE") || curDetail.getComponent_type().equals("SINGLE_RADIO")) {
                                        String itemValue = null;
                                        if (tableRow.get(curDetail.getId()) != null) {
                                            itemValue = String.valueOf(tableRow.get(curDetail.getId()));
                                        }

                                        boolean display = false;
                                        if (tableRow.get(corDetailId + "_show") != null) {
                                            display = (boolean) tableRow.get(corDetailId + "_show");
                                        }

                                        if (TextUtils.isEmpty(itemValue) && display) {
                                            showMsg(curDetail.getTitle() + "为必填项");
                                            return_flag = true;
                                            break;
                                        }
                                    } else if (curDetail.getComponent_type().equals("LOCATION")) {
                                        Object itemValue = null;
                                        if (tableRow.get(curDetail.getId()) != null) {
                                            itemValue = tableRow.get(curDetail.getId());
                                        }

                                        boolean display = false;
                                        if (data.get(corDetailId + "_show") != null) {
                                            display = (boolean) data.get(corDetailId + "_show");
                                        }
                                        Log.i("SUBMIT", "changeItem.getId() = " + changeItem.getId());
                                        Log.i("SUBMIT", "changeItem.display = " + display + "itemValue = " + itemValue);
                                        Log.i("SUBMIT", "data.get(changeItem.getId()) = " + data.get(changeItem.getId()) + " isString" + (data.get(
                                                changeItem.getId()) instanceof String));
                                        if (itemValue == null && display) {
                                            showMsg(curDetail.getTitle() + "为必填项");
                                            return_flag = true;
                                            break;
                                        }

                                    } else {
                                        // Any other component type is treated as a list, such as
                                        // image URLs, and fails when null or empty.
                                        List<String> imageList = (List<String>) tableRow.get(curDetail.getId());
                                        boolean display = false;
                                        if (data.get(corDetailId + "_show") != null) {
                                            display = (boolean) data.get(corDetailId + "_show");
                                        }

                                        if ((imageList == null || imageList.isEmpty()) && display) {
                                            showMsg(curDetail.getTitle() + "为必填项");
                                            return_flag = true;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Outside tables, an item is checked only when it is required and its id +
                    // "_show" flag is true; an absent flag counts as false and skips the item. For
                    // example, a required TEXT item t5 with t5_show true and value "" toasts
                    // "<title>为必填项".
                    if (changeItem.isRequired()) {
                        if (changeItem.getComponent_type().equals("AMOUNT") || changeItem.getComponent_type().equals("DATE_TIME") || changeItem.getComponent_type ()
                                .equals("LONG_TEXT") || changeItem.getComponent_type().equals("DATE") || changeItem.getComponent_type().equals("TEXT") || changeItem.getComponent_type().equals(
                                "NUMBER") || changeItem.getComponent_type().equals("SINGLE_CHOICE") || changeItem.getComponent_type().equals("SINGLE_RADIO")) {
                            String itemValue = null;
                            if (data.get(changeItem.getId()) != null) {
                                itemValue = String.valueOf(data.get(changeItem.getId()));
                            }

                            boolean display = false;
                            if (data.get(changeItem.getId() + "_show") != null) {
                                display = (boolean) data.get(changeItem.getId() + "_show");
                            }
                            Log.i("SUBMIT", "changeItem.getId() = " + changeItem.getId());
                            Log.i("SUBMIT", "changeItem.display = " + display + "itemValue = " + itemValue);
                            Log.i("SUBMIT", "data.get(changeItem.getId()) = " + data.get(changeItem.getId()) + " isString" + (data.get(
                                    changeItem.getId()) instanceof String));
                            if (TextUtils.isEmpty(itemValue) && display) {
                                showMsg(changeItem.getTitle() + "为必填项");
                                return_flag = true;
                                break l1;
                            }

                        } else if (changeItem.getComponent_type().equals("LOCATION")) {
                            Object itemValue = null;
                            if (data.get(changeItem.getId()) != null) {
                                itemValue = data.get(String.valueOf(changeItem.getId()));
                            }

                            boolean display = false;
                            if (data.get(changeItem.getId() + "_show") != null) {
                                display = (boolean) data.get(changeItem.getId() + "_show");
                            }
                            Log.i("SUBMIT", "changeItem.getId() = " + changeItem.getId());
                            Log.i("SUBMIT", "changeItem.display = " + display + "itemValue = " + itemValue);
                            Log.i("SUBMIT", "data.get(changeItem.getId()) = " + data.get(changeItem.getId()) + " isString" + (data.get(
                                    changeItem.getId()) instanceof String));
                            if (itemValue == null && display) {
                                showMsg(changeItem.getTitle() + "为必填项");
                                return_flag = true;
                                break l1;
                            }

                        } else {
                            Log.i("SUBMIT", "changeItem.getId() = " + changeItem.getId());
                            List<String> imageList = (List<String>) data.get(changeItem.getId());
                            boolean display = false;
                            if (data.get(changeItem.getId() + "_show") != null) {
                                display = (boolean) data.get(changeItem.getId() + "_show");
                            }

                            if ((imageList == null || imageList.isEmpty()) && display) {
                                showMsg(changeItem.getTitle() + "为必填项");
                                return_flag = true;
                                break l1;
                            }
                        }
                    }
                }
            }
            if (return_flag) {
                break;
            }
        }
        if (!return_flag) {
            showSubmitDialog();
        }

    }

    /**
     * Asks for confirmation; only the confirm button starts initSubmit.
     */
    private void showSubmitDialog() {
        showInfoDeleteDialog(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initSubmit();
            }
        }, "确定要提交吗?");
    }

    /**
     * Generic confirm dialog used for submitting, for opening a draft over edited content and for
     * deleting a draft; the listener runs on the confirm button.
     */
    protected void showInfoDeleteDialog(final View.OnClickListener onClickListener, String title) {
        DialogTemplateView.Builder builder = new DialogTemplateView.Builder(this);
        builder.setButtonConfirm("确定", onClickListener);
        builder.setTitle(title);
        DialogTemplateView msgDialog = builder.create();
        msgDialog.show();
    }

    /**
     * Rebuilds the submit map, adds the landlords, settles the follower and the ids, then sends
     * it. Follower precedence is: a follower picked in the dialog; else a known ERP user id from
     * the prefetch or a draft; else the userId preference with the userName preference. If none of
     * these applies, the follower keys set by getSubmitData stay.
     */
    private void initSubmit() {
        Map<String, Object> tempData = getSubmitData();
        tempData.put("landlords", landlordList);
        if (followByBean != null) {
            tempData.put("follow_by", followByName);
            tempData.put("follow_id", followByID);
            tempData.put("follow_erp_user_id", followByERP_USER_ID);
        } else {
            if ( this.followByERP_USER_ID != 0){
                tempData.put("follow_by", followByName);
                tempData.put("follow_id", followByID);
                tempData.put("follow_erp_user_id", followByERP_USER_ID);
            }else {
                if (MySPTool.getLong(this, "userId") != 0){
                    tempData.put("follow_erp_user_id", MySPTool.getLong(this, "userId"));
                    tempData.put("follow_by", MySPTool.getString(this, "userName"));
                    tempData.put("follow_id", followByID);
                }
            }
        }

        Object idObj = receivedMap.get("id");

        // The intent id must be a Double and is truncated, e.g. 15.0 → 15.
        double id = (double) idObj;
        tempData.put("id", (int) id);
        tempData.put("area_code", storePlanData.getArea_code());

        Object orgIdObj = receivedMap.get("org_id");
        String orgName = (String) receivedMap.get("org_name");
        // org_id is sent as a string, e.g. a Long 42 → "42", with org_name taken from the same
        // map.
        String orgIdStr = String.valueOf(orgIdObj);

         if (!TextUtils.isEmpty(orgIdStr)) {
              tempData.put("org_id", orgIdStr);
              tempData.put("org_name", orgName);
       }
        // Copied into a HashMap, the type both presenter calls take.
        HashMap<String, Object> data = new HashMap<>(tempData);

        // Open-area points go to their own endpoint; regular points show the loading dialog that
        // submitPointPOST hides.
        if (storeOpenAreaFlag) {
            mPresenter.addOpenStorePointPOST(data);
        } else {
            Log.d("TAG", "提交点位参数======" + data);
            showLoadingDialog();
            mPresenter.submitPoint(data);
        }
    }

    /**
     * Success means code 0 with non-null data. For POI-generated points it then records the POI
     * against the plan: a true getPoiLocationBeanResult updates the top record, and false marks
     * the POI as top and saves one. Both paths then broadcast MessageEvent, delete the draft and
     * close. A non-zero code toasts its message; code 0 with null data does nothing.
     */
    @Override
    public void submitPointPOST(BaseResponse baseResponse) {
        hideLoadingDialog();

        if (baseResponse != null) {
            if (baseResponse.code == 0 && baseResponse.data != null) {
                if (poiLocationBean != null) {
                    if (poiLocationBean.getPoiLocationBeanResult()) {
                        String poiDialogData = gson.toJson(poiLocationBean);
                        Map<String, Object> dataMap;
                        // Round-trips through JSON to get a plain map of the bean's fields, with
                        // numbers as Double.
                        dataMap = gson.fromJson(poiDialogData, new TypeToken<Map<String, Object>>() {
                        }.getType());
                        dataMap.put("store_plan_id", storePlanData.getId());
                        mPresenter.flagpoiToprecordUpdatePOST(dataMap);

                    } else {
                        poiLocationBean.setTop(true);
                        String poiDialogData = gson.toJson(poiLocationBean);
                        Map<String, Object> dataMap;
                        dataMap = gson.fromJson(poiDialogData, new TypeToken<Map<String, Object>>() {
                        }.getType());
                        dataMap.put("store_plan_id", storePlanData.getId());
                        // Drops the POI's own id so the save request does not carry it, leaving
                        // store_plan_id as the link.
                        dataMap.remove("id");
                        mPresenter.flagpoiToprecordSavePOST(dataMap);
                    }
                }

                EventBus.getDefault().post(new MessageEvent("MapAddPointActivity"));
                showMsg("提交成功");
                draftUtils.delete();
                // Set before finish so the onPause and onDestroy that follow skip the draft write.
                submitFlag = true;
                finish();
            } else if (baseResponse.code != 0 && baseResponse.msg != null) {
                showMsg(baseResponse.msg);
            }
        }
    }


    /**
     * A 401 shows a no-permission message, other server errors show their own message, and any
     * other throwable shows a generic creation failure.
     */
    @Override
    public void submitPointPOSTFailed(Throwable e) {
        hideLoadingDialog();
        if (e == null) return;
        if (e instanceof ExceptionHandle.ResponseThrowable) {
            int code = ((ExceptionHandle.ResponseThrowable) e).code;
            if (code == 401) {
                showMsg("您没有点位编辑权限");
            } else {
                String msg = ((ExceptionHandle.ResponseThrowable) e).msg;
                showMsg(msg);
            }
        } else {
            showMsg("点位创建失败");
        }
    }


    /**
     * Open-area success path: the same broadcast, draft deletion and close as submitPointPOST,
     * without the POI record step.
     */
    @Override
    public void addOpenStorePointPOST(BaseResponse response) {
        hideLoadingDialog();
        if (response != null) {
            if (response.code == 0 && response.data != null) {
                EventBus.getDefault().post(new MessageEvent("MapAddPointActivity"));
                showMsg("提交成功");
                draftUtils.delete();
                submitFlag = true;
                finish();
            } else if (response.code != 0 && response.msg != null) {
                showMsg(response.msg);
            }


        }

    }

    /**
     * Shows the server message when it is non-empty; a null throwable gets the generic message.
     */
    @Override
    public void addOpenStorePointPOSTFailed(Throwable e) {
        if (e != null) {
            String msg = ((ExceptionHandle.ResponseThrowable) e).msg;
            if (!TextUtils.isEmpty(msg)) {
                showMsg(msg);
            }
        } else {
            showMsg("创建点位失败");
        }


    }



    /**
     * Scrolls the form so the target sits 94 dp below the scroll view's top, converting screen
     * coordinates to content coordinates: target = targetY - scrollViewY + scrollY. For example,
     * 1500 - 300 + 800 = 2000, minus 94 dp (282 px at 3x), scrolls to 1718.
     */
    private void scrollToTargerView(View targetView) {
        //1、目标 View 在屏幕上的绝对坐标
        int[] location = new int[2];
        targetView.getLocationOnScreen(location);
        int targetViewY = location[1];
        //2、当前滚动容器滚动区域的绝对坐标
        int[] location2 = new int[2];
        contentSv.getLocationOnScreen(location2);
        //3、ScrollView自身滚动的距离
        int scrollY = contentSv.getScrollY();
        //4、将targetViewY转换为ScrollView内部坐标系的值
        int targetInScrollView = targetViewY - location2[1] + scrollY;
        //5、调整偏移量，
        int offset = dpToPx(94);
        contentSv.smoothScrollTo(0, targetInScrollView - offset);
    }


    /**
     * Opens the landlord form for a new row; onEvent handles the ADD_LANDLORD events that append
     * rows.
     */
    private void gotoLandlord() {
        Intent intent = new Intent(this, MapAddLandlordActivity.class);
        intent.putExtra("org_id", String.valueOf(receivedMap.get("org_id")));
        intent.putExtra("point_id", (int) ((double) receivedMap.get("id")));
        startActivity(intent);
    }

    /*
     *  查找跟进人
     * */
    private void findFollowBy() {
        Log.i("MapAddPointActivity", "findFollowBy: ");
        // Same request as the silent prefetch in onCreate, but its response reaches
        // getFollowByPOST, which opens the picker.
        HashMap<String, Object> followByMap = new HashMap<>();
        followByMap.put("company_id", companyId);
        followByMap.put("org_id", orgId);
        mPresenter.getFollowByPOST(followByMap);
    }

    /*
     *  查找商圈
     * */
    private void findBusinessArea() {
        Log.i("TAG", "findBusinessArea: ");
        if (TextUtils.isEmpty(String.valueOf(storePlanData.getInfo().getLongitude()))) {
            showMsg("请选择地址");
            return;
        }
        // Looks up business areas at the point's coordinates, filtered to state SECOND_AUDIT and
        // the intent's org; getBusinessAreaPOST decides between auto-selection and the picker.
        BusinessAreaLatlngRequest businessAreaBean = new BusinessAreaLatlngRequest();
        businessAreaBean.setCompany_id(companyId);
        ArrayList<String> strings = new ArrayList<String>() {{
            add("SECOND_AUDIT");
        }};
        businessAreaBean.setStates(strings);
        businessAreaBean.setLatlng(new LatLng(storePlanData.getInfo().getLatitude(), storePlanData.getInfo().getLongitude()));
        if (receivedMap != null && receivedMap.get("org_id") != null) {
            businessAreaBean.setOrg_id(String.valueOf(receivedMap.get("org_id")));
        }
        Log.i("TAG", "findBusinessArea: " + new Gson().toJson(businessAreaBean));
        mPresenter.getBusinessAreaPOST(businessAreaBean);
    }

    /*
     *  查找标签
     * */
    private void findLabel() {
        // Asks for enabled labels of type TYPE. The same request serves the main and the sub
        // label, which are told apart by isMainTab.
        HashMap<String, Object> findLabelParams = new HashMap<>();
        findLabelParams.put("company_id", companyId);
        findLabelParams.put("type", "TYPE");
        findLabelParams.put("enable", true);
        if (receivedMap != null && receivedMap.get("org_id") != null) {
            findLabelParams.put("org_id", String.valueOf(receivedMap.get("org_id")));
        }
        Log.i("FindLabel", "findLabelParams: " + new Gson().toJson(findLabelParams));
        mPresenter.getLabelsPOST(findLabelParams);
    }

    /**
     * Offers levels 1 to 4. The pick stores the level id in storePlanData and its label in the
     * text view; an empty name leaves the text as it was.
     */
    private void showStoreLevelDialog() {
        List<Map<String, String>> list = new ArrayList<>();
        list.add(createItem("1", "第一顺位"));
        list.add(createItem("2", "第二顺位"));
        list.add(createItem("3", "第三顺位"));
        list.add(createItem("4", "第四顺位"));


        BottomSheetDialogHelper.showSingleSelectBottomSheetDialog(this, "请选择等级", list, storePlanData.getStore_level() != null ? createItem(
                storePlanData.getStore_level(), "第二顺位") : null, (id, name) -> {
            if (!TextUtils.isEmpty(name)) {
                storeLevelTV.setText(name);

            }
            storePlanData.setStore_level(id);

        });
    }

    /**
     * Offers STANDARD, COMPREHENSIVE and FLAGSHIP. The id goes to storePlanData and the label to
     * the text view, and updateViewData maps the ids back to the same labels.
     */
    private void showStoreAttributeDialog() {
        List<Map<String, String>> list = new ArrayList<>();
        list.add(createItem("STANDARD", "标准店"));
        list.add(createItem("COMPREHENSIVE", "综合店"));
        list.add(createItem("FLAGSHIP", "旗舰店"));

        BottomSheetDialogHelper.showSingleSelectBottomSheetDialog(this, "请选择店铺类型", list, storePlanData.getStore_attributes() != null ?
                createItem(storePlanData.getStore_attributes(), "") : null, (id, name) -> {

            if (!TextUtils.isEmpty(name)) {
                storeAttributesTV.setText(name);
            }
            storePlanData.setStore_attributes(id);

        });
    }


    /**
     * Camera or gallery sheet for the head photo. pickerUtil carries operatorId pointStoreHead, so
     * the result returns through the launcher callback to handleStoreHeadResult.
     */
    private void showPointStoreHeadUploadOptions() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSingleDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.upload_bottom_sheet_upload_options, null);
        bottomSheetDialog.setContentView(view);

        // 设置拍照和相册选择点击事件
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

        // 显示底部弹窗
        bottomSheetDialog.show();
    }

    /**
     * Uploads each returned URI separately with fileType pointStoreHead and the point id. Each
     * successful response overwrites storeHeadFile, so with several images the last response to
     * arrive wins. A URI that cannot be turned into a file only shows a toast.
     */
    private void handleStoreHeadResult(PickUtilResultContract.ActivityResultWithExtra data) {
        List<Uri> uris = pickerUtil.handleActivityResult(data).uris;
        Map<String, Object> map = new HashMap<>();
        map.put("fileType", "pointStoreHead");
        if (receivedMap != null && receivedMap.containsKey("id")) {
            double id = (double) receivedMap.get("id");
            map.put("id", (int) id);
        }

        for (Uri uri : uris) {
            File file = pickerUtil.getFileFromUri(uri);
            if (file != null) {
                handleUploadFile(file, map);
            } else {
                Toast.makeText(context, "File not found", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void showSingeDialog() {
        List<Map<String, String>> list = new ArrayList<>();
        list.add(createItem("1", "选项 1"));
        list.add(createItem("2", "选项 2"));
        list.add(createItem("3", "选项 3"));
        list.add(createItem("4", "选项 4"));

        // 弹出单选对话框，并设置选中的选项
        BottomSheetDialogHelper.showSingleSelectBottomSheetDialog(this, "请选择一个选项", list, createItem("2", "选项 2"), (id, name) -> {
            // 处理选中的选项
            System.out.println("选中了: ID = " + id + ", Name = " + name);
        });
    }

    private void showMultiDialog() {
        List<Map<String, String>> list = new ArrayList<>();
        list.add(createItem("1", "选项 1"));
        list.add(createItem("2", "选项 2"));
        list.add(createItem("3", "选项 3"));

        // 设置预选选项
        List<Map<String, String>> preSelectedItems = new ArrayList<>();
        preSelectedItems.add(createItem("2", "选项 2"));
        preSelectedItems.add(createItem("3", "选项 3"));

        // 弹出多选对话框
        BottomSheetDialogHelper.showMultiSelectBottomSheetDialog(this, "请选择多个选项", list, preSelectedItems, selectedItems -> {
            // 处理选中的选项
            System.out.println("选中的项集合: " + selectedItems);
        });
    }

    private void showDatePicker() {
        BottomSheetDialogHelper.showBottomSheetDatePicker(this, BottomSheetDialogHelper.DatePickerMode.YEAR_MONTH_DAY, (year, month, day) -> {
            // 处理选中的日期
            System.out.println("选中的年月日: " + year + "-" + month + "-" + day);
        });
    }

    /**
     * Item shape expected by BottomSheetDialogHelper: a map with id and name.
     */
    private Map<String, String> createItem(String id, String name) {
        Map<String, String> item = new HashMap<>();
        item.put("id", id);
        item.put("name", name);
        return item;
    }


    protected void onPause() {
        super.onPause();
        // Saves the form as a draft on every pause unless the point was submitted, subject to the
        // conditions in updateDraft.
        if (!submitFlag) {
            updateDraft();
        }
    }

    /**
     * Writes the draft again under the same conditions as updateDraft, after onPause has already
     * done so. It then unregisters from EventBus and clears the shared upload registry so its
     * widgets are no longer looked up.
     */
    protected void onDestroy() {
        super.onDestroy();
        if (!submitFlag && (draftUtils.getIsUsedDraft() || draftUtils.getRecord() == null || ((draftUtils.getRecord() != null) && (draftUtils.getRecord().getId() == null)))) {
            showMsg("已自动保存为草稿");
            updateDraft();
        }
        EventBus.getDefault().unregister(this);
        uploadCollection.removeAllCustomUpload();
    }


    // 转换dp为px
    private int dpToPx(int dp) {
        // Truncates toward zero, e.g. 72 dp at density 2.75 → 198 px.
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    RelativeLayout fullAddressRL;
    LinearLayout fullAddressLL;
    LinearLayout businessPlanNameLL;
    LinearLayout storeAttributesLL;
    TextView storeTypeTV;
    TextView storeAttributesTV;
    TextView addressTV;
    LinearLayout allowLookLL;
    TextView subStoreTypeTV;
    TextView followByTV;
    RadioButton storeAreaTypeNoRB;
    TextView storeLevelTV;
    RadioButton storeAreaTypeYesRB;
    TextView businessPlanNameTV;
    /**
     * Header height, used in both tab scroll formulas in initTabs.
     */
    RelativeLayout headRl;
    LinearLayout flippedStoreLL;

    /**
     * Merges everything into the submit map. Upload widgets whose field names are in
     * componentTypes pour into one files list together with the head photo; other widgets go under
     * their own field name. Each enabled group becomes a ContentBean whose details come from
     * dataMap, with tables rebuilt row by row from flattened keys. storePlanData then becomes a
     * map where its non-null values win, dataMap fills gaps and adds extra keys, the per-field
     * upload lists override both, and the follower ids are set last.
     */
    private Map<String, Object> getSubmitData() {
        Map<String, Object> data = new HashMap<>();

        List<FileBean> fileBeanList = new ArrayList<>();
        List<String> componentTypes = new ArrayList<String>() {{
            add("storeBrandLeft");
            add("storeBrandRight");
            add("storeBrandFront");
            add("businessDistircitEnviroment");
            add("storeBrandTop");
            add("inRoom");
        }};

        for (Map.Entry<String, CustomUpload> entry : uploadCollection.getCustomUploadMap().entrySet()) {
            String uploadCollectionID = entry.getKey();
            CustomUpload customUploadInstance = entry.getValue();

            String temName = customUploadInstance.getFieldName();
            Log.i("SUBMIT_DATA", "fieldName:" + temName);
            List<FileBean> files = customUploadInstance.getFiles();
            if (componentTypes.contains(temName)) {
                // 合并到 fileBeanList 中
                fileBeanList.addAll(files);
            } else {
                // 单独存储其他类型的文件
                data.put(temName, files);
            }
        }
        if (storeHeadFile != null) {
            fileBeanList.add(storeHeadFile);
        }

        List<ContentBean> contentBeanList = new ArrayList<>();

        for (int i = 0; i < changeBeanList.size(); i++) {
            ItemChangeBean changeBean = changeBeanList.get(i);
            if (changeBean.isEnable()) {
                String contentName = changeBean.getName();
                String id = String.valueOf(changeBean.getId());
                Map<String, Object> contentMap = new HashMap<>();
                if (changeBean.getDetails() != null) {
                    List<ItemChangeContentDetailBean> curDetails = changeBean.getDetails();

                    for (ItemChangeContentDetailBean subItem : curDetails) {
                        String itemKey = subItem.getId();

                        String componentType = subItem.getComponent_type();

                        // The row count comes from the list stored under the table id, and each
                        // cell is rebuilt from its flattened key. For example, table t1 with field
                        // a and two rows reads t1.0.a and t1.1.a.
                        if ("TABLE".equals(subItem.getComponent_type()) && dataMap.get(itemKey) != null && dataMap.get(itemKey) instanceof List) {
                            // 从表格中获取列表数据
                            List<Map<String, Object>> tableList = (List<Map<String, Object>>) dataMap.get(itemKey);
                            List<ItemChangeContentDetailBean> tableDetails = subItem.getDetails();

                            // 创建一个新的列表来存储遍历后的结果
                            List<Map<String, Object>> tableResults = new ArrayList<>();

                            if (tableDetails != null) {
                                for (int i1 = 0; i1 < tableList.size(); i1++) {
                                    // 存储每一行的结果
                                    Map<String, Object> rowData = new HashMap<>();
                                    for (ItemChangeContentDetailBean tableDetail : tableDetails) {
                                        // At this point data holds only the per-field upload
                                        // lists, so a hit means an upload widget whose field name
                                        // is the flattened key; otherwise the flattened value in
                                        // dataMap is used.
                                        if (data.containsKey(subItem.getId() + "." + i1 + "." + tableDetail.getId())) {
                                            rowData.put(
                                                    tableDetail.getId(),
                                                    data.get(subItem.getId() + "." + i1 + "." + tableDetail.getId())
                                            );
                                        } else {
                                            rowData.put(
                                                    tableDetail.getId(),
                                                    dataMap.get(subItem.getId() + "." + i1 + "." + tableDetail.getId())
                                            );
                                        }

                                    }

                                    tableResults.add(rowData);
                                }
                            }
                            contentMap.put(itemKey, tableResults);
                            // Writes the rebuilt rows back, so later reads of the table id see
                            // rows keyed by field id.
                            dataMap.put(itemKey, tableResults);
                            Log.i("TABLE", "TABLE -> tableList: " + tableList);
                            Log.i("TABLE", "TABLE -> tableResults: " + tableResults);

                        } else if (dataMap.containsKey(itemKey)) {
                            // 使用 dataMap 中的值
                            contentMap.put(itemKey, dataMap.get(itemKey));
                        } else if (data.containsKey(itemKey)) {
                            // 使用 data 中的值
                            contentMap.put(itemKey, data.get(itemKey));
                        }

                    }
                }
                ContentBean contentBean = new ContentBean();
                contentBean.setId(id);
                contentBean.setName(contentName);
                contentBean.setDetails(contentMap);
                contentBeanList.add(contentBean);
            }
        }

        // Content and files on the bean are replaced on each call.
        storePlanData.setContent(contentBeanList);
        storePlanData.setFiles(fileBeanList);
        dataMap.put("content", contentBeanList);
        Log.i("SUBMIT_DATA", "dataMap: " + dataMap);

        // Merge rule examples: bean name A against dataMap name B keeps A; bean business_plan_name
        // null against dataMap X gives X; a key only in dataMap, such as a component id, is added.
        Map<String, Object> storePlanMap = ViewUtils.objectToMap(storePlanData);
        for (Map.Entry<String, Object> entry : dataMap.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();

            // 检查 storePlanMap 中是否包含该 key
            if (storePlanMap.containsKey(key)) {
                // 获取 storePlanMap 中对应 key 的值
                Object existingValue = storePlanMap.get(key);

                // 如果 dataMap 中的值不为 null 且 storePlanMap 中的值为 null，则替换
                if (value != null && existingValue == null) {
                    storePlanMap.put(key, value);
                } else {
                    // 否则保留原始的 storePlanMap 中的值
                    storePlanMap.put(key, existingValue);
                }
            } else {
                // 如果 storePlanMap 中不包含该 key，则直接添加 dataMap 中的键值对
                storePlanMap.put(key, value);
            }
        }
        // Upload lists go in after the merge, replacing any same-named keys.
        storePlanMap.putAll(data);
        Log.i("SUBMIT_DATA", "name:" + storePlanMap.get("name") + "storePlanData" + storePlanData.getName());
        // Follower ids come from the fields, overriding any follow_id or follow_erp_user_id from
        // the bean or a draft-restored dataMap.
        storePlanMap.put("follow_id", followByID);
        storePlanMap.put("follow_erp_user_id", followByERP_USER_ID);

        Log.i("SUBMIT_DATA", "getSubmitData: " + new Gson().toJson(storePlanMap) + "name:" + storePlanMap.get("name") + "storePlanData" + storePlanData.getName());
        return storePlanMap;

    }

    /**
     * Requests the STORE field groups for this org and point with store_apply false; the point id
     * is truncated from Double.
     */
    private void initChangeItem() {
        HashMap<String, Object> changeMap = new HashMap<>();
        changeMap.put("companyId", companyId);
        changeMap.put("type", "STORE");
        changeMap.put("store_apply", false);

        if (receivedMap != null && receivedMap.get("org_id") != null) {
            changeMap.put("org_id", String.valueOf(receivedMap.get("org_id")));
        }
        if (receivedMap != null && receivedMap.get("id") != null) {
            double pointID = (double) receivedMap.get("id");
            changeMap.put("store_plan_id", (int) pointID);
        }

        Log.d("TAG", "变动项传参" + changeMap);
        mPresenter.addPointChangeItemPOST(changeMap);
    }

    /**
     * Writes a draft only when the user opened the stored draft, when no record exists, or when
     * the stored record has no id, so an existing record with an id is left alone until it has
     * been opened. The saved map is the submit map plus landlords, the follower fields and source
     * Android, the marker that onInit looks for.
     */
    private void updateDraft() {
        if (draftUtils.getIsUsedDraft() || (draftUtils.getRecord() == null) || ((draftUtils.getRecord() != null) && (draftUtils.getRecord().getId() == null))) {
            Map<String, Object> data2 = getSubmitData();
            data2.put("landlords", landlordList);
            Log.i("SUBMIT_DATA", "draftData" + new Gson().toJson(data2));
            Map<String, Object> logMap = new HashMap<>();
            for (Map.Entry<String, Object> e : data2.entrySet()) {
                String submitKey = e.getKey();
                Object value = e.getValue();
                logMap.put(submitKey, value);
                Log.i("SUBMIT_DATA", "submitKey:" + submitKey + "  value:" + value);
            }
            Log.i("SUBMIT_DATA", "logMap:" + logMap);
            Object testValue = data2.get("255_数字_8");
            Log.i("SUBMIT_DATA", "1677_店铺商圈社区体量图:" + testValue);
            data2.put("follow_by", followByName);
            data2.put("follow_id", followByID);
            data2.put("follow_erp_user_id", followByERP_USER_ID);
            data2.put("source", "Android");
            draftUtils.update(data2);
        }
    }

    /**
     * Rebuilds everything derived from the field groups. Tabs restart with basic info and landlord
     * info. The basic group fills the show/required maps and basicCheckDic, and the landlord group
     * sets isAddLandlord. Every other enabled group, except 协同品牌 and 竞品信息, has all its details
     * forced visible and gets a tab and a component entry. Visibility, adapter and tabs are then
     * refreshed from the new state.
     */
    @Override
    public void addPointChangeItemPOST(ItemChangeReponse baseResponse) {
        hideLoadingDialog();
        if (baseResponse != null) {
            if (baseResponse.code == 0 && baseResponse.data != null) {
                Log.i("RES", "addPointChangeItemPOST: " + String.valueOf(baseResponse.data));
                tabsList.clear();
                if (!changeableList.isEmpty()) {
                    changeableList.clear();
                }
                if (!changeBeanList.isEmpty()) {
                    changeBeanList.clear();
                }
                tabsList.add("基本信息");
                tabsList.add("房东信息");
                List<ItemChangeContentDetailBean> basicChangeList = new ArrayList<>();
                for (int i = 0; i < baseResponse.data.size(); i++) {
                    ItemChangeBean changeBean = baseResponse.data.get(i);
                    if (changeBean.getName().equals("测试0421")) {
                        List<ItemChangeContentDetailBean> details = changeBean.getDetails();
                        for (ItemChangeContentDetailBean detail : details) {
                            Log.i("ItemChangeBean", "测试0421: title: " + detail.getTitle() + "detail: " + new Gson().toJson(detail));
                        }
                    }
                    if (changeBean.isEnable()) {
                        String contentName = changeBean.getName();
                        // Skipped groups get neither a tab nor components, so they are also absent
                        // from validation and from the submitted content.
                        if (contentName.equals("协同品牌") || contentName.equals("竞品信息")) {
                            continue;
                        }
                        if (contentName.equals("基本信息") || contentName.equals("房东信息")) {
                            if (contentName.equals("基本信息")) {
                                basicChangeList = changeBean.getDetails();
                                for (ItemChangeContentDetailBean changeContentDetailBean : basicChangeList) {
                                    baseInfoRequireMap.put(changeContentDetailBean.getApi_name(),
                                                           changeContentDetailBean.isRequired()
                                    );
                                    // Every field the basic group returns is marked shown; absence
                                    // from the response is what hides a fixed field.
                                    baseInfoShowMap.put(changeContentDetailBean.getApi_name(), true);
                                }
                            }
                            if (contentName.equals("房东信息")) {
                                if (changeBean.isStore_plan_required()) {
                                    isAddLandlord = true;
                                } else {
                                    isAddLandlord = false;
                                }
                            }
                        } else {
                            List<ItemChangeContentDetailBean> changeContentDetailBeanList = new ArrayList<>();
                            List<ItemChangeContentDetailBean> details = changeBean.getDetails();
                            for (ItemChangeContentDetailBean detail : details) {
                                // Forcing display true makes every detail of the group render,
                                // whatever the server sent.
                                detail.setDisplay(true);
                                changeContentDetailBeanList.add(detail);
                            }
                            changeBean.setDetails(changeContentDetailBeanList);
                            changeBeanList.add(changeBean);
                            tabsList.add(contentName);

                        }
                        changeableList.add(changeBean);
                    }
                }
                Log.i("RES", "addPointChangeItemPOST: " + changeBeanList.size());
                initBaseInfoDisplayAndRequired();

                runOnUiThread(() -> {
                    if (!changeBeanList.isEmpty()) {
                        // 设置RecyclerView的布局管理器
                        changeableRV.setLayoutManager(new LinearLayoutManager(this));
                        // 初始化并设置适配器
                        if (customComponentAdapter == null) {
                            changeableRV.setVisibility(View.VISIBLE);
                            changeableRV.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                            changeableRV.requestLayout();
                            // The adapter is built only when the launcher exists, and it gets
                            // changeBeanList and dataMap by reference, so in-place edits to either
                            // are visible to it.
                            if (filePickerLauncher != null) {
                                customComponentAdapter = new CustomComponentAdapter(this, changeBeanList, dataMap, filePickerLauncher, (position, changeItem, imageBean) -> {
                                });
                            }

                            changeableRV.setAdapter(customComponentAdapter);
                            // 设置动画
                            changeableRV.setItemAnimator(new DefaultItemAnimator());

                        } else {
                            customComponentAdapter.updateData(changeBeanList);
                        }
                    }
                });

                // Tabs are built after changeBeanList is filled, so tab n ≥ 2 lines up with
                // component row n - 2.
                if (tabsList.size() > 0) {
                    initTabs();
                }
                if (basicChangeList != null && !basicChangeList.isEmpty()) {
                    // Rules are rebuilt only when a basic group came back; otherwise the previous
                    // rules stay.
                    basicCheckDic.clear();
                    for (ItemChangeContentDetailBean changeContentDetailBean : basicChangeList) {
                        HashMap<String, Object> basicCheck = new HashMap<>();
                        basicCheck.put("display", true);
                        basicCheck.put("required", changeContentDetailBean.isRequired());
                        basicCheckDic.put(changeContentDetailBean.getApi_name(), basicCheck);
                    }
                    Log.d("TAG", "基本信息=====" + basicCheckDic);
                }
            }
        }
    }

    @Override
    public void addPointChangeItemPOSTFailed(Throwable e) {
        hideLoadingDialog();
        Log.i("TAG", "erroe" + e.getMessage().toString());
        showMsg("获取变动项失败");
    }

    /**
     * Records the current user's follower id by matching the stored userName against each name,
     * then opens the picker when there is at least one follower.
     */
    @Override
    public void getFollowByPOST(FindFollowByReponse baseResponse) {
        if (baseResponse != null) {
            if (baseResponse.code == 0 && baseResponse.data != null) {
                followList = baseResponse.data;
                for (int i = 0; i < followList.size(); i++) {
                    FindFollowByBean findFollowByBean = followList.get(i);
                    if (MySPTool.getString(this, "userName").equals(findFollowByBean.getName())) {
                        followByID = findFollowByBean.getId();
                    }
                }
                if (followList == null || followList.isEmpty()) {
                    showMsg("跟进人暂无数据");
                    return;
                }
                selectFollowDialog();
            }
        }
    }

    /**
     * Silent variant used at start. It stores the matching follower's id and ERP user id without
     * opening anything, and leaves followByName as it was.
     */
    @Override
    public void getFollowByPOST2(FindFollowByReponse baseResponse) {
        if (baseResponse != null) {
            if (baseResponse.code == 0 && baseResponse.data != null) {
                followList = baseResponse.data;
                for (int i = 0; i < followList.size(); i++) {
                    FindFollowByBean findFollowByBean = followList.get(i);
                    if (MySPTool.getString(this, "userName").equals(findFollowByBean.getName())) {
                        followByID = findFollowByBean.getId();
                        followByERP_USER_ID = findFollowByBean.getErp_user_id();
                    }
                }

            }
        }
    }


    @Override
    public void getFollowByPOSTFailed(Throwable e) {
    }

    /**
     * Builds the follower sheet on first use, with a search box that filters the adapter as the
     * text changes. Each opening refreshes the list and marks the current follower by name.
     */
    private void selectFollowDialog() {
        if (selectFollowSheetDialog == null) {
            selectFollowSheetDialog = new BaseBottomSheetDialog(this, R.style.TemplateBottomSheetDialog);
            View inflate = getLayoutInflater().inflate(R.layout.dialog_map_business_follow, null);
            selectFollowSheetDialog.setContentView(inflate);
            inflate.findViewById(R.id.cancel_follow_iv).setOnClickListener(this);
            followRv = inflate.findViewById(R.id.follow_rv);
            etSearchKey = inflate.findViewById(R.id.et_searchKey);
            etSearchKey.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    Log.e("afterTextChanged", "afterTextChanged" + s.toString());
                    mMapBusinessFollowAdapter.getFilter().filter(s.toString());
                }
            });
        }

        if (followList != null && !followList.isEmpty()) {
            if (mMapBusinessFollowAdapter == null) {
                mMapBusinessFollowAdapter = new MapBusinessFollowAdapter(this, followList, this::onItemFollowClick);
                followRv.setLayoutManager(new LinearLayoutManager(this));
                // 设置分割线
                followRv.addItemDecoration(new DividerItemDecoration(getResources().getColor(R.color.color_map_template_bottom_line), 1));
                followRv.setAdapter(mMapBusinessFollowAdapter);
                // Both the item callback and this check listener record the chosen follower's
                // name, bean, id and ERP user id, then close the sheet.
                mMapBusinessFollowAdapter.setCheckListener(new MapBusinessFollowAdapter.OnItemCheckListener() {
                    @Override
                    public void onItemChecked(FindFollowByBean item) {
                        followByName = item.getName();
                        followByBean = item;
                        followByTV.setText(followByName);
                        // Clearing the search resets the filter for the next opening.
                        etSearchKey.setText("");

                        followByID = item.getId();

                        followByName = item.getName();
                        followByERP_USER_ID = item.getErp_user_id();
                        selectFollowSheetDialog.dismiss();

                    }
                });
            }
            mMapBusinessFollowAdapter.updateData(followList);
            mMapBusinessFollowAdapter.setSelectedItem(followByName);

            selectFollowSheetDialog.show();
        }

    }

    private void onItemFollowClick(FindFollowByBean findFollowByBean) {
        followByBean = findFollowByBean;
        followByName = findFollowByBean.getName();
        followByTV.setText(followByName);
        selectFollowSheetDialog.dismiss();

        followByID = findFollowByBean.getId();

        followByName = findFollowByBean.getName();
        followByERP_USER_ID = findFollowByBean.getErp_user_id();
    }

    /**
     * Parses the area list, whose ids arrive as Double. No area shows a placeholder; one area is
     * taken directly. Several areas resolve to the first on the first lookup and are offered in a
     * picker later, preselecting the stored area. Any non-empty result also requests the business
     * sync, sent right away with the business_plan_id that storePlanData holds at that moment.
     */
    @Override
    public void getBusinessAreaPOST(BaseResponse baseResponse) {
        if (baseResponse != null) {
            if (baseResponse.code == 0 && baseResponse.data != null) {
                Gson gson = new Gson();
                String dataJson = gson.toJson(baseResponse.data);
                Log.i("TAG", "business" + dataJson);
                // 使用 TypeToken 将 JSON 字符串转换为 List<Map<String, Object>>
                Type listType = new TypeToken<List<Map<String, Object>>>() {
                }.getType();
                List<Map<String, Object>> routesList = gson.fromJson(dataJson, listType);
                if (routesList.isEmpty()) {
                    businessPlanNameTV.setText("根据地址匹配审批通过商圈");
                } else if (routesList.size() == 1) {
                    Log.i("TAG", "findBusinessArea1" + routesList.get(0).get("name"));
                    String name = String.valueOf(routesList.get(0).get("name"));

                    if (!TextUtils.isEmpty(name)) {
                        businessPlanNameTV.setText(name);
                        // Area ids arrive as Double, e.g. 305.0 → 305.
                        double serviceID = (double) routesList.get(0).get("id");
                        storePlanData.setBusiness_plan_id((int) serviceID);
                        storePlanData.setBusiness_plan_name(name);

                    }
                } else {
                    if (isFirstFindBusinessFlag) {
                        String name = String.valueOf(routesList.get(0).get("name"));
                        if (!TextUtils.isEmpty(name)) {
                            businessPlanNameTV.setText(name);
                            double serviceID = (double) routesList.get(0).get("id");
                            storePlanData.setBusiness_plan_id((int) serviceID);
                            storePlanData.setBusiness_plan_name(name);

                        }
                    } else {


                        Map<String, String> map = new HashMap<>();
                        // Preselects only when an area id is already set; 0 counts as none.
                        if (storePlanData != null && storePlanData.getBusiness_plan_id() != 0) {
                            map.put("id", String.valueOf(storePlanData.getBusiness_plan_id()));
                        }
                        if (storePlanData != null && storePlanData.getBusiness_plan_name() != null) {
                            map.put("name", storePlanData.getBusiness_plan_name());
                        }

                        List<Map<String, String>> list = new ArrayList<>();
                        for (int i = 0; i < routesList.size(); i++) {
                            double index = (double) routesList.get(i).get("id");
                            list.add(createItem(String.valueOf((int) index), String.valueOf(routesList.get(i).get("name"))));
                        }


                        BottomSheetDialogHelper.showSingleSelectBottomSheetDialog(this, "请选择所属商圈", list, map.isEmpty() ? null : map, (id, name) -> {
                            if (!TextUtils.isEmpty(name)) {
                                // Finds the full area record for the picked id, to read its id and
                                // open_store.
                                Map<String, Object> business_selected = Collections.emptyMap();
                                // 找到对应的 business 对象
                                for (Map<String, Object> business : routesList) {
                                    double businessIdDouble = (double) business.get("id");
                                    int businessIdInt = (int) businessIdDouble;
                                    if (String.valueOf(businessIdInt).equals(id)) {
                                        business_selected = business;
                                        break;
                                    }
                                }

                                businessPlanNameTV.setText(name);
                                Log.i("MapAddPointActivity", "business_selected: " + business_selected);

                                double serviceID = (double) business_selected.get("id");
                                storePlanData.setBusiness_plan_id((int) serviceID);
                                storePlanData.setBusiness_plan_name(name);
                                // open_store is copied only when present, truncated from Double.
                                if (business_selected.get("open_store") != null && !TextUtils.isEmpty(String.valueOf(business_selected.get("open_store")))) {
                                    double openStore = (double) business_selected.get("open_store");
                                    storePlanData.setOpen_store((int) openStore);
                                }
                            }
                        });
                    }
                }
                // 判断 routesList 是否为空
                if (!routesList.isEmpty()) {
                    // Sync request: the company, the point id as store_id, and the current area id
                    // as id.
                    HashMap<String, Object> labelsParams = new HashMap<>();
                    labelsParams.put("companyId", companyId);
                    if (receivedMap != null && receivedMap.get("id") != null) {
                        double index = (double) receivedMap.get("id");
                        labelsParams.put("store_id", (int) index);
                    }
                    if (storePlanData != null) {
                        labelsParams.put("id", storePlanData.getBusiness_plan_id());
                    }

                    Log.d("TAG", "同步数据传参" + labelsParams);
                    mPresenter.getPointDataFromBuniessPOST(labelsParams);
                }
                // From here on, several matches open the picker until an address change sets the
                // flag again.
                isFirstFindBusinessFlag = false;
            }
        }
    }


    @Override
    public void getBusinessAreaPOSTFailed(Throwable e) {
    }

    /**
     * Applies data synced from the business area. Its files replace the
     * businessDistircitEnviroment upload. The details of all content groups are merged into one
     * map, with later groups winning on equal keys, which is added to dataMap and pushed to the
     * adapter. The content merge runs only once the adapter exists.
     */
    @Override
    public void getPointDataFromBuniessPOST(BaseResponse baseResponse) {
        if (baseResponse != null) {
            if (baseResponse.code == 0 && baseResponse.data != null) {
                Gson gson = new Gson();
                // Convert baseResponse.data to JSON
                String json = gson.toJson(baseResponse.data);
                // Convert JSON to MapFromBuniessReponseBean
                MapFromBuniessReponseBean responseBean = gson.fromJson(json, new TypeToken<MapFromBuniessReponseBean>() {
                }.getType());
                if (responseBean != null && responseBean.getFiles() != null && !responseBean.getFiles().isEmpty()) {
                    uploadCollection.getCustomUpload("businessDistircitEnviroment").setFiles(responseBean.getFiles());
                }
                Log.d("TAG", "同步数据返回===" + responseBean.getContent());
                if (responseBean != null && responseBean.getContent() != null && !responseBean.getContent().isEmpty()) {
                    Map<String, Object> map = new HashMap<>();
                    for (int i = 0; i < responseBean.getContent().size(); i++) {
                        Map<String, Object> details = responseBean.getContent().get(i).getDetails();
                        map.putAll(details);
                    }
                    if (customComponentAdapter != null) {

                        dataMap.putAll(map);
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

    @Override
    public void getPointDataFromBuniessPOSTFailed(Throwable e) {

    }

    /**
     * Turns the label list into picker items and writes the pick to the main or the sub label
     * according to isMainTab; ids are parsed through double, e.g. "7" → 7.
     */
    @Override
    public void getLabelsPOST(BaseResponse baseResponse) {
        if (baseResponse != null) {
            if (baseResponse.code == 0 && baseResponse.data != null) {
                Gson gson = new Gson();
                String dataJson = gson.toJson(baseResponse.data);
                // 使用 TypeToken 将 JSON 字符串转换为 List<Map<String, Object>>
                Type listType = new TypeToken<List<Map<String, Object>>>() {
                }.getType();
                List<Map<String, Object>> routesList = gson.fromJson(dataJson, listType);


                Map<String, String> map = new HashMap<>();
                if (storePlanData != null && storePlanData.getBusiness_plan_id() != 0) {
                    map.put("id", String.valueOf(isMainTab ? storePlanData.getStore_type_id() : storePlanData.getSub_store_type_id()));
                }
                if (storePlanData != null && storePlanData.getBusiness_plan_name() != null) {
                    map.put("name", isMainTab ? storePlanData.getBusiness_plan_name() : storePlanData.getSub_store_type_name());
                }

                List<Map<String, String>> list = new ArrayList<>();
                for (int i = 0; i < routesList.size(); i++) {
                    double index = (double) routesList.get(i).get("id");
                    list.add(createItem(String.valueOf((int) index), String.valueOf(routesList.get(i).get("name"))));
                }


                BottomSheetDialogHelper.showSingleSelectBottomSheetDialog(this, isMainTab ? "请选择店铺类型主标签" : "请选择店铺类型副标签", list, map.isEmpty() ? null : map, (id, name) -> {
                    if (!TextUtils.isEmpty(name)) {
                        if (isMainTab) {
                            storeTypeTV.setText(name);
                        } else {
                            subStoreTypeTV.setText(name);
                        }

                    }
                    if (isMainTab) {
                        storePlanData.setStore_type_id((int) Double.parseDouble(id));
                        storePlanData.setStore_type_name(name);
                    } else {
                        storePlanData.setSub_store_type_id((int) Double.parseDouble(id));
                        storePlanData.setSub_store_type_name(name);
                    }

                });
            }
        }
    }

    @Override
    public void getLabelsPOSTFailed(Throwable e) {
        Log.i("MapAddPointActivity", "getLable error" + e.getMessage().toString());
        showMsg("获取标签失败");
    }

    /**
     * Head-photo upload result. On success the response data becomes a FileBean, which is shown in
     * the head image and stored, and the camera placeholder is hidden. Otherwise a toast appears
     * and the failure is logged through attachmentuploadlogSavePOST with the company id, the
     * message and this class name.
     */
    @Override
    public void uploadFilePOST(BaseResponse baseResponse) {
        Log.i("CustomUpload", "Upload success" + baseResponse);

        if (baseResponse != null && baseResponse.code == 0 && baseResponse.data != null) {
            FileBean fileBean = gson.fromJson(gson.toJson(baseResponse.data), FileBean.class);
            // Load image using glide
            Glide.with(this).load(fileBean.getUrl()).into(pointStoreHeadIV);
            storeHeadFile = fileBean;
            // 上传成功后隐藏拍照占位
            if (storeHeadFile != null) {
                upload_camera_rl.setVisibility(View.GONE);
            } else {
                upload_camera_rl.setVisibility(View.VISIBLE);
            }

        } else {
            showMsg("图片上传失败");
            Map<String, Object> map = new HashMap<>();
            map.put("company_id", MySPTool.getInt(this, "app_companyId"));
            map.put("error_message", baseResponse.msg);
            map.put("org_id", "");
            map.put("reference_field", "");
            map.put("source_page", getClass().getName());
            mPresenter.attachmentuploadlogSavePOST(map);
        }
    }

    /**
     * Transport-level failure: the same toast and log call, with the message taken from the
     * ResponseThrowable.
     */
    @Override
    public void uploadFilePOSTFailed(Throwable e) {
        showMsg("图片上传失败");
        Map<String, Object> map = new HashMap<>();
        map.put("company_id", MySPTool.getInt(this, "app_companyId"));
        map.put("error_message", ((ExceptionHandle.ResponseThrowable) e).msg);
        map.put("org_id", "");
        map.put("reference_field", "");
        map.put("source_page", getClass().getName());
        mPresenter.attachmentuploadlogSavePOST(map);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_map_add_point;
    }

    @Override
    public void initData(Bundle savedInstanceState) {


    }

    /**
     * Keeps only files whose ref_sub_type equals the given field name and replaces the widget's
     * files with them, so no match clears the widget. For example, [front, inRoom, front] filtered
     * by storeBrandFront gives two files.
     */
    private void updateBaseInfoMedia(CustomUpload mediaUpload, String BASIC_MEDIA, List<FileBean> files) {
        List<FileBean> media = new ArrayList<>();
        if (files != null) {
            for (FileBean fileBean : files) {
                if (fileBean.getRef_sub_type().equals(BASIC_MEDIA)) {
                    media.add(fileBean);
                }
            }
        }
        mediaUpload.setFiles(media);

    }

    /**
     * Environment media widget, bound in initBaseInfoView and given fileType
     * businessDistircitEnviroment in setupUploadCallbacks.
     */
    CustomUpload businessDistircitUpload;

    /**
     * Pushes a stored map, a draft or dataMap itself, into the form. dataMap becomes this map,
     * each basic field present is written to its view, and radio groups are checked. Uploads are
     * filled first from per-field lists, then from the combined files list split by ref_sub_type.
     * Landlords are reloaded, table rows are flattened, and the adapter gets the result.
     */
    private void updateViewData(Map<String, Object> data) {
        if (data != null) {
            dataMap = data;
            for (Map.Entry<String, Object> e : data.entrySet()) {
                String recordKey = e.getKey();
                Object value2 = e.getValue();
                Log.i("SUBMIT_DATA", "recordKey:" + recordKey + "  value:" + value2);
            }

            if (data.containsKey("name")) {
                nameET.setText(data.get("name") == null ? "" : String.valueOf(data.get("name")));
                storePlanData.setName(String.valueOf(data.get("name")));
            }

            if (data.containsKey("address")) {
                addressTV.setText(data.get("address") == null ? "" : String.valueOf(data.get("address")));
                storePlanData.setAddress(String.valueOf(data.get("address")));
            }
            if (data.containsKey("follow_by")) {

                followByTV.setText(data.get("follow_by") == null ? "" : String.valueOf(data.get("follow_by")));
                followByName = data.get("follow_by") == null ? "" : String.valueOf(data.get("follow_by"));
            }
            if (data.containsKey("follow_id")) {
                // Numbers from JSON may be doubles such as 15.0; BigDecimal accepts that text and
                // truncates it to 15.
                followByID = new BigDecimal(data.get("follow_id").toString()).toBigInteger().intValue();
            }
            if (data.containsKey("follow_erp_user_id")) {
                followByERP_USER_ID = new BigDecimal(data.get("follow_erp_user_id").toString()).toBigInteger().longValue();
            }

            if (data.containsKey("business_plan_name")) {

                businessPlanNameTV.setText(data.get("business_plan_name") == null ? "" : String.valueOf(data.get("business_plan_name")));
                storePlanData.setBusiness_plan_name(String.valueOf(data.get("business_plan_name")));
            }
            if (data.containsKey("store_type_name")) {
                storeTypeTV.setText(data.get("store_type_name") == null ? "" : String.valueOf(data.get("store_type_name")));
            }
            if (data.containsKey("store_attributes")) {
                String value = (String) data.get("store_attributes");
                // null → empty, STANDARD → 标准店, COMPREHENSIVE → 综合店, any other value → 旗舰店.
                String name_attr1 = value == null ? "" : value.equals("STANDARD") ? "标准店" : value.equals("COMPREHENSIVE") ? "综合店" : "旗舰店";
                storeAttributesTV.setText(data.get("store_attributes") == null ? "" : String.valueOf(name_attr1));
            }

            if (data.containsKey("sub_store_type_name")) {
                subStoreTypeTV.setText(data.get("sub_store_type_name") == null ? "" : String.valueOf(data.get("sub_store_type_name")));
            }

            if (data.containsKey("store_level")) {
                String level = (String) data.get("store_level");
                // Unknown level ids find no label and leave the text empty.
                String nameLevel = level == null ? "" : sotreLevelValueMap.get(level);
                storeLevelTV.setText(nameLevel);
                storePlanData.setStore_level(level);

            }
            if (data.containsKey("flipped_store")) {
                boolean flipped_store = (boolean) data.get("flipped_store");
                flippedStoreRG.check(flipped_store ? R.id.flipped_store_true : R.id.flipped_store_false);
            }
            if (data.containsKey("allow_look") && data.get("allow_look") != null && data.get("allow_look") instanceof Boolean) {
                boolean allow_look = (boolean) data.get("allow_look");
                allowLookRG.check(allow_look ? R.id.allow_look_true : R.id.allow_look_false);
            }
            if (data.containsKey("store_area_type") && data.get("store_area_type") != null) {
                // URBAN checks yes; any other non-null value checks no.
                storeAreaTypeRG.check("URBAN".equals(data.get("store_area_type")) ? R.id.store_area_type_true : R.id.store_area_type_false);
            }

            List<String> componentTypes = new ArrayList<String>() {{
                add("storeBrandLeft");
                add("storeBrandRight");
                add("storeBrandFront");
                add("businessDistircitEnviroment");
                add("inRoom");
            }};

            for (Map.Entry<String, CustomUpload> entry : uploadCollection.getCustomUploadMap().entrySet()) {
                CustomUpload customUploadInstance = entry.getValue();
                String temName = customUploadInstance.getFieldName();
                if (data.containsKey(temName) && data.get(temName) != null) {
                    // Stored values may be plain JSON maps, so they are re-serialized and parsed
                    // into FileBean.
                    List<FileBean> listMedia = Arrays.asList(gson.fromJson(gson.toJson(data.get(temName)), FileBean[].class));
                    customUploadInstance.setFiles(listMedia);
                }
            }

            // The combined files list supplies the head photo, taken from the first pointStoreHead
            // entry. For the five base widgets it also overrides what the per-field lists set
            // above.
            if (data.containsKey("files") && data.get("files") != null) {
                List<FileBean> listMedia = Arrays.asList(gson.fromJson(gson.toJson(data.get("files")), FileBean[].class));
                for (FileBean fileBean : listMedia) {
                    if ("pointStoreHead".equals(fileBean.getRef_sub_type())) {
                        // Update storeHeadFile
                        storeHeadFile = fileBean;

                        // Load image using Glide
                        Glide.with(this).load(fileBean.getUrl()).into(pointStoreHeadIV);
                        upload_camera_rl.setVisibility(View.GONE);
                        break; // Exit loop if the correct fileBean is found
                    }
                }
                for (String componentType : componentTypes) {
                    if (componentType.equals("storeBrandLeft")) {
                        updateBaseInfoMedia(storeBrandLeftUpload, componentType, listMedia);
                    } else if (componentType.equals("storeBrandRight")) {
                        updateBaseInfoMedia(storeBrandRightUpload, componentType, listMedia);
                    } else if (componentType.equals("storeBrandFront")) {
                        updateBaseInfoMedia(storeBrandFrontUpload, componentType, listMedia);
                    } else if (componentType.equals("businessDistircitEnviroment")) {
                        updateBaseInfoMedia(businessDistircitUpload, componentType, listMedia);
                    } else if (componentType.equals("inRoom")) {
                        updateBaseInfoMedia(inRoomUpload, componentType, listMedia);
                    }
                }
            }
            if (data.containsKey("landlords")) {

                Type type = new TypeToken<ArrayList<HashMap<String, Object>>>() {
                }.getType();
                // Reparsed into a fresh list that replaces landlordList, so numbers in the rows
                // arrive as Double.
                landlordList = gson.fromJson(gson.toJson(data.get("landlords")), type);
                refreshLandlordList();
            }
            // 将表格行数据展开为 "表格id.行号.字段id" 形式存入 dataMap
            for (ItemChangeBean changeBean : changeBeanList) {
                List<ItemChangeContentDetailBean> changeItemList = changeBean.getDetails();
                for (ItemChangeContentDetailBean changeItem : changeItemList) {
                    if ("TABLE".equals(changeItem.getComponent_type()) && this.dataMap.containsKey(changeItem.getId()) && this.dataMap.get(
                            changeItem.getId()) != null && this.dataMap.get(changeItem.getId()) instanceof List) {
                        List<Map<String, Object>> tableList = (List<Map<String, Object>>) this.dataMap.get(changeItem.getId());
                        for (int i = 0; i < tableList.size(); i++) {
                            Map<String, Object> tableRow = tableList.get(i);
                            for (ItemChangeContentDetailBean curDetail : changeItem.getDetails()) {
                                if (tableRow.containsKey(curDetail.getId())) {
                                    Log.i("CONTENT", "tableRow: " + tableRow.get(curDetail.getId()));
                                    Log.i("CONTENT", "tableRowID: " + curDetail.getId());
                                    Log.i("CONTENT",
                                          "dataTableRowID: " + changeItem.getId() + "." + i + "." + curDetail.getId()
                                    );
                                    Log.i("CONTENT",
                                          "dataTableRow: " + this.dataMap.get(
                                                  changeItem.getId() + "." + i + "." + curDetail.getId())
                                    );

                                    // An empty cell in the row keeps an existing flattened value
                                    // rather than overwriting it with null.
                                    this.dataMap.put(
                                           changeItem.getId() + "." + i + "." + curDetail.getId(),
                                           tableRow.get(curDetail.getId()) == null ? this.dataMap.get(
                                                   changeItem.getId() + "." + i + "." + curDetail.getId()) : tableRow.get(curDetail.getId())
                                    );
                                }

                            }
                        }
                    }
                }
            }
            // The adapter gets the possibly new map reference before it is refreshed.
            if (customComponentAdapter != null) {
                customComponentAdapter.setContentMap(this.dataMap);
            }
            if (customComponentAdapter != null) {
                customComponentAdapter.updateData(changeBeanList);
                customComponentAdapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Loads the last draft straight away if the form is unchanged, otherwise after confirming that
     * the current content will be overwritten. Marking the draft as used lets later updateDraft
     * calls overwrite it.
     */
    private void handleUseDraft() {
        if (!draftUtils.getIsUpdated()) {
            draftContainerRl.setVisibility(View.GONE);
            draftContainerHeight = draftContainerRl.getPaddingTop() * 2 + 90;
            draftUtils.setUsedDraft(true);
            updateViewData(draftUtils.getLastRecord().getInfo());
        } else {
            showInfoDeleteDialog(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    draftContainerRl.setVisibility(View.GONE);
                    draftContainerHeight = draftContainerRl.getPaddingTop() * 2 + 90;
                    draftUtils.setUsedDraft(true);
                    updateViewData(draftUtils.getLastRecord().getInfo());
                }
            }, "打开草稿后，当前内容将被覆盖");
        }
    }

    /**
     * Deletes the stored draft only after the user confirms.
     */
    private void handleDeleteDraft() {
        showInfoDeleteDialog(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                draftUtils.delete();
            }
        }, "确认删除草稿吗？");
    }

    private void handleBaseInfoDisplayAndRequire() {
    }

    /**
     * Maps local field keys to the server api_names used in the show/required maps; submitCheck
     * and addPointChangeItemPOST use the api_names directly.
     */
    private final Map<String, String> basicInfoApiNameMap = new HashMap<String, String>() {
        {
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
        }
    };

    private void initBaseInfoValue() {


    }
}
