/*
 * Loads an existing business-area record passed in as JSON, shows it on an AMap preview and in a
 * form, and submits the edited record as either an edit or an approval request. initData parses
 * the intent and then asks the presenter for the dynamic item configuration. That response fills
 * the tab strip and the show/required maps, flattens stored values into dataMap, and only then
 * calls setData to echo the record, so the form is filled only after it arrives. Pickers for
 * follower, grade, labels and province/city/district are bottom sheets built from presenter
 * responses; each writes back to fields that saveBusinessBtn validates and initBusinessSubmit
 * packs into one request map. EventBus events from other screens add or replace open-store areas,
 * reload them, or write a chosen location into dataMap. setData, deletion and the area event then
 * call drawMapAllmarker, which clears the map and redraws everything.
 */
package com.ixrazo.xlb.map;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.VectorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.adapter.CustomBusinessComponentAdapter;
import com.ixrazo.xlb.adapter.MapBusinessAreaAdapter;
import com.ixrazo.xlb.adapter.MapBusinessCityAdapter;
import com.ixrazo.xlb.adapter.MapBusinessFollowAdapter;
import com.ixrazo.xlb.adapter.MapBusinessGradeAdapter;
import com.ixrazo.xlb.adapter.MapBusinessLabelAdapter;
import com.ixrazo.xlb.adapter.MapBusinessProvinceAdapter;
import com.ixrazo.xlb.adapter.MapOpenStoreAreaAdapter;
import com.ixrazo.xlb.bean.AddressBean;
import com.ixrazo.xlb.bean.ContentBean;
import com.ixrazo.xlb.bean.DictionaryDetail;
import com.ixrazo.xlb.bean.FileBean;
import com.ixrazo.xlb.bean.FindFollowByBean;
import com.ixrazo.xlb.bean.ItemChangeBean;
import com.ixrazo.xlb.bean.ItemChangeContentDetailBean;
import com.ixrazo.xlb.bean.MapBusinessDetailReponseBean;
import com.ixrazo.xlb.bean.OpenStoreAreaBean;
import com.ixrazo.xlb.bean.TemplateAreaBean;
import com.ixrazo.xlb.bean.eventbus.AddBusinessEvent;
import com.ixrazo.xlb.bean.eventbus.BusinessDetailMessageEvent;
import com.ixrazo.xlb.bean.eventbus.MessageEvent;
import com.ixrazo.xlb.bean.eventbus.PoiItemChangeEvent;
import com.ixrazo.xlb.contract.MapEditBusinessContract;
import com.ixrazo.xlb.contract.PickUtilResultContract;
import com.ixrazo.xlb.requestbody.ItemChangeRequest;
import com.ixrazo.xlb.requestbody.MapBusinessDetailRequest;
import com.ixrazo.xlb.requestbody.StorePlanInitailRequest;
import com.ixrazo.xlb.requestbody.TemplateAreaRequest;
import com.ixrazo.xlb.responsebody.FindDictionaryPageReponse;
import com.ixrazo.xlb.responsebody.FindFollowByReponse;
import com.ixrazo.xlb.responsebody.ItemChangeReponse;
import com.ixrazo.xlb.responsebody.MapBusinessDetailReponse;
import com.ixrazo.xlb.responsebody.StorePlanDeleteReponse;
import com.ixrazo.xlb.responsebody.StorePlanInitailReponse;
import com.ixrazo.xlb.responsebody.TemplateAreaReponse;
import com.ixrazo.xlb.utils.BaseBottomSheetDialog;
import com.ixrazo.xlb.utils.CustomUploadCollection;
import com.ixrazo.xlb.utils.MySPTool;
import com.ixrazo.xlb.utils.PickerUtil;
import com.ixrazo.xlb.utils.ScreenUtils;
import com.ixrazo.xlb.utils.ViewUtils;
import com.ixrazo.xlb.widget.AreaShowLayout;
import com.ixrazo.xlb.widget.CustomUpload;
import com.ixrazo.xlb.widget.DialogTemplateView;
import com.ixrazo.xlb.widget.DividerItemDecoration;
import com.quaderel.mvplibrary.mvp.MvpActivity;
import com.quaderel.mvplibrary.network.BaseResponse;
import com.quaderel.mvplibrary.network.errorhandler.ExceptionHandle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * description：编辑商圈
 */
public class MapEditBusinessActivity extends MvpActivity<MapEditBusinessContract.MapEditBusinessPresenter> implements MapEditBusinessContract.IEditBusinessView,
        View.OnClickListener, GeocodeSearch.OnGeocodeSearchListener {

    private MapView mapView;//地图
    private AMap aMap;//地图对象
    private Context mContext;
    /**
     * Vertices of the business outline. They come from the record's area_range in setData or from
     * the area editor's result. They are passed to the editor and the open-store screens and
     * submitted as area_range; fewer than three points draw nothing.
     */
    private List<LatLng> drawPointsList;
    /**
     * The one outline overlay currently on the map. setDrawPolygonDrawable removes it before
     * adding a new one, so redraws never stack outlines.
     */
    private Polygon drawPolygon;
    private GeocodeSearch geocoderSearch;
    private AreaShowLayout areaShowLayout;

    private NestedScrollView contentSv;
    private RelativeLayout headRl;
    private LinearLayout basicInfoLl;
    private RelativeLayout nameRl;//商圈名称
    private RelativeLayout orgNameRl;//所属组织
    private RelativeLayout followByRl;//跟进人
    private RelativeLayout developStatusRl;//开发状态
    private RelativeLayout businessAreaRl;//商圈区域
    private RelativeLayout businessGradeRl;//商圈级别
    private RelativeLayout businessMainLabelRl;//商圈主标签
    private RelativeLayout businessSubLabelRl;//商圈副标签
    private RelativeLayout openStoreNumberRl;//可开门店数
    private RelativeLayout peerBrandRl;//同行品牌

    private TextView nameRequireTv;
    private TextView orgNameRequireTv;
    private TextView followByRequireTv;
    private TextView developStatusRequireTv;
    private TextView businessAreaRequireTv;
    private TextView businessGradeRequireTv;
    private TextView businessMainLabelRequireTv;
    private TextView businessSubLabelRequireTv;
    private TextView openStoreNumberRlRequireTv;
    private TextView peerBrandRequireTv;

    private TextView developStatusTv;
    private TextView orgNameTv;
    private EditText nameEt;
    private EditText openStoreNumberEt;
    private EditText peerBrandEt;
    private TextView followPeopleTv;
    private TextView businessGradeTv;
    private TextView businessAreaTv;
    private TextView businessMainLabelTv;
    private TextView businessSubLabelTv;
    private CustomUpload businessHeatImagesUpload;
    private CustomUpload businessEnvironmentUpload;

    private RecyclerView openStoreAreaRv;//可开门店区域RecyclerView
    private RecyclerView itemChangeRv;//变动项RecyclerView

    private MapOpenStoreAreaAdapter mMapOpenStoreAreaAdapter;

    /**
     * Every open-store area of the record, including ones without a draw type, submitted whole as
     * store_open_area. Deletion removes entries from it by id, and the area event replaces or
     * appends entries.
     */
    private List<OpenStoreAreaBean> storeOpenAreaList = new ArrayList<>();
    /**
     * Areas that have a draw type. This list backs the open-store list adapter and the map
     * overlays, and adapter positions index this list, not storeOpenAreaList.
     */
    private final List<OpenStoreAreaBean> storeOpenAreaPointList = new ArrayList<>();

    private final List<Marker> mapOpenStoreMarkerList = new ArrayList<>();

    private String businessState;//商圈状态
    private String businessName;//商圈名称
    private String orgName;//所属组织名称
    private long orgId;//所属组织id
    private String peerBrandName;//同行品牌
    private String followByName;//跟进人
    private String followByID;//跟进人ID
    private String businessArea;//商圈区域
    private String provinceName;
    private String cityName;
    private String areaName;
    private int areaCode;
    private String gradeName;//商圈级别
    private String businessMainLabelName;//商圈主标签
    private String businessSubLabelName;//商圈副标签
    /**
     * -1 means no count was entered; initBusinessSubmit and saveData leave open_store out of the
     * request while it holds -1.
     */
    private int openStoreNumber = -1;//可开门店数
    private String scheduleStatus;//开发状态 INIT(待开发)，DEVELOPING(开发中)
    /**
     * Both label ids stay -1 until a label is picked in the sheet, and the matching label id key
     * is left out of the request while they do.
     */
    private int mainLabelId = -1;//商圈主标签ID
    private int subLabelId = -1;//商圈副标签ID

    /**
     * Taken from the heat-image widget at save time; saveBusinessBtn requires it to be non-empty
     * before anything is submitted.
     */
    private List<FileBean> businessHeatImagesList = new ArrayList<>();
    private List<FileBean> businessEnvironmentList = new ArrayList<>();//商圈环境选择列表
    /**
     * Heat and environment files joined for the request's files key; initBusinessSubmit clears and
     * refills it on each submit.
     */
    private final List<FileBean> fileAllList = new ArrayList<>();//合并文件列表

    /**
     * Record id read from the parsed intent data; sent as id on submit and as fid with every
     * upload.
     */
    private int businessId;//商圈ID
    /**
     * Adapter position remembered when createPoint is tapped. The store-plan initial response
     * arrives later and needs to know which area to build the point for.
     */
    private int storeOpenAreaPos;//可开门店区域列表索引
    private List<OpenStoreAreaBean> reversedList;
    /**
     * Record parsed from the businessPlanData intent extra. setData reads every basic field from
     * it, and getSubmitData replaces its content list, so later setData calls see the merged
     * content.
     */
    private MapBusinessDetailReponseBean businessPlanData;
    /**
     * True when this screen is reopened from the map screen with a saved snapshot; init then calls
     * saveData once and resets it.
     */
    private boolean isMapJumpFlag;
    private HashMap<String, Object> saveDataMap;
    /**
     * When true, the confirmed submit goes to businessApprovalPOST instead of
     * editBusinessPlanPOST.
     */
    private boolean isInitiateApproval;

    private List<String> gradeList;//商圈级别下拉选择列表

    /**
     * Last picked row in the label sheet for the main and the sub label, -1 for none. It is handed
     * back to the adapter when the sheet reopens, so the right row is marked.
     */
    private int labelMainPosition = -1;
    private int labelSubPosition = -1;
    private int gradePosition = -1;

    private PickerUtil pickerUtil;
    private ActivityResultLauncher<Intent> filePickerLauncher;

    /**
     * Follower chosen in the sheet during this session. When set, it wins over the stored head on
     * submit, together with its erp user id.
     */
    private FindFollowByBean followByBean = null;

    /**
     * Registry of upload widgets shared under the BUSINESS_ADD name. File picker results are
     * routed through it by operator id, getSubmitData reads every registered widget by field name,
     * and onDestroy calls removeAllCustomUpload on it.
     */
    private final CustomUploadCollection uploadCollection =
            CustomUploadCollection.getInstance("BUSINESS_ADD");
    private int companyId;
    /**
     * Mean of the outline vertices, set each time the outline is drawn. It is sent with
     * AddBusinessEvent after a successful edit, and stays null when no outline with three or more
     * points has been drawn.
     */
    private LatLng polygonCenter;
    /**
     * Zoom level passed in by the caller and rounded to two decimals. It is forwarded to the
     * open-store screens and sent back in AddBusinessEvent.
     */
    private float mapLevel;
    private String drawType;
    /**
     * true maps to the draw type string TOUCH and false to POINT, both when opening the area
     * editor and when submitting.
     */
    private boolean isDrawType;

    //地址选择
    private BaseBottomSheetDialog selectAreasSheetDialog;
    /**
     * Set when the user taps the area row, so that a businessAreaPOST response opens the sheet.
     * Responses triggered by reverse geocoding before any tap only load the list. Nothing in this
     * class sets it back to false.
     */
    private boolean isAreaSelected = false;
    /**
     * Flat list of every province, city and district, each with level, code, parent_code and
     * grand_parent_code. The three lists below are subsets of it, rebuilt by the selection
     * cascade.
     */
    private List<TemplateAreaBean> templateAreaAllList = new ArrayList<>();
    private List<TemplateAreaBean> templateProvinceList = new ArrayList<>();
    private List<TemplateAreaBean> templateCityList = new ArrayList<>();
    private List<TemplateAreaBean> templateAreaList = new ArrayList<>();
    private RecyclerView provinceRv;
    private RecyclerView cityRv;
    private RecyclerView areaRv;
    private MapBusinessProvinceAdapter mMapBusinessProvinceAdapter;
    private MapBusinessCityAdapter mMapBusinessCityAdapter;
    private MapBusinessAreaAdapter mMapBusinessAreaAdapter;

    private RecyclerView gradeRv;
    private BaseBottomSheetDialog selectGradeSheetDialog;
    private MapBusinessGradeAdapter mMapBusinessGradeAdapter;

    //跟进人
    private BaseBottomSheetDialog selectFollowSheetDialog;
    private List<FindFollowByBean> followList;
    private RecyclerView followRv;
    private MapBusinessFollowAdapter mMapBusinessFollowAdapter;
    private EditText etSearchKey;

    //标签
    private BaseBottomSheetDialog selectLabelSheetDialog;
    private RecyclerView labelRv;
    private TextView labelTitleTv;
    /**
     * Which label field the shared label sheet is filling: true for the main label, false for the
     * sub label. It is set before findLabel because the sheet is built in the response.
     */
    private boolean isMainTab;
    //静态标签
    private final ArrayList<String> tabsList = new ArrayList<>();
    //动态变动项
    private final List<ItemChangeBean> changeBeanList = new ArrayList<>();
    /**
     * Adapter for the dynamic items in itemChangeRv. It is built once in itemChangePOST from
     * changeBeanList and dataMap and later given dataMap again through setContentMap. tabsList
     * holds the tab names with the basic-info tab first; changeBeanList holds the dynamic items
     * without that tab.
     */
    private CustomBusinessComponentAdapter customComponentAdapter;
    /**
     * Central key-value store for the dynamic items. It starts as the record's fields, then
     * receives flattened content values, table cells under keys of the form tableId.row.columnId,
     * upload lists under their callback keys, locations under item ids and the rebuilt content
     * list. Validation also reads keys ending in _show from the map getSubmitData returns, which
     * is this one.
     */
    private HashMap<String, Object> dataMap = new HashMap<>();
    /**
     * Labels from the last getLabelsPOST response; one list serves both the main and the sub label
     * sheet.
     */
    private List<DictionaryDetail> labelList;//标签列表
    private MapBusinessLabelAdapter mMapBusinessLabelAdapter;

    //是否必填和展示
    private Map<String, Boolean> baseInfoRequireMap =
            new HashMap<>();

    /**
     * Keyed by the api names in basicInfoApiNameMap; true shows the basic-info row. A missing key
     * hides the row and also turns off that row's required check. baseInfoRequireMap holds the
     * required flags under the same keys.
     */
    private Map<String, Boolean> baseInfoShowMap =
            new HashMap<>();
    /**
     * Short field keys mapped to the api names the configuration uses for basic-info rows;
     * initBaseInfoDisplayAndRequired looks up both flag maps through it.
     */
    private final Map<String, String> basicInfoApiNameMap = new HashMap<String, String>() {{
        put("business_name", "basic_info_business_name");
        put("org_name", "basic_info_org_name");
        put("schedule_name", "basic_info_schedule_name");
        put("area_range", "basic_info_area_range");
        put("main_label", "basic_info_main_label");
        put("sub_label", "basic_info_sub_label");
        put("competitor", "basic_info_competitor");
        put("follow_by", "basic_info_follow_by");
        put("open_store", "basic_info_open_store");
        put("level_name", "basic_info_level_name");
    }};
    // HorizontalScrollView
    private HorizontalScrollView horizontalScrollView;
    // 指示器 View
    private View indicatorView;
    // 当前所选的TextView
    private TextView selectedTextView;

    @Override
    protected MapEditBusinessContract.MapEditBusinessPresenter createPresenter() {
        return new MapEditBusinessContract.MapEditBusinessPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mContext = this;
        companyId = MySPTool.getInt(MapEditBusinessActivity.this, "app_companyId");
        mapView = findViewById(R.id.business_map);
        // MapView.onCreate has to run before init asks the view for its map.
        mapView.onCreate(savedInstanceState);
        // Registers the @Subscribe methods of this class; onDestroy unregisters them.
        EventBus.getDefault().register(this);
        needSafetyArea();
        init();
        // itemChangePOST or itemChangePOSTFailed closes this dialog. That response is what
        // eventually calls setData and echoes the record.
        showLoadingDialog();
        // getItemChanges sends orgId, which init has just read from the intent data, so this call
        // has to stay after init.
        getItemChanges();
    }

    private void init() {
        // Map settings are applied only when the map is first fetched.
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMap();
        }
        contentSv = findViewById(R.id.content_sv);
        headRl = findViewById(R.id.head_rl);
        basicInfoLl = findViewById(R.id.basic_info_ll);
        nameRl = findViewById(R.id.name_rl);
        orgNameRl = findViewById(R.id.org_name_rl);
        followByRl = findViewById(R.id.follow_people_rl);
        developStatusRl = findViewById(R.id.develop_status_rl);
        businessAreaRl = findViewById(R.id.business_area_rl);
        businessGradeRl = findViewById(R.id.business_grade_rl);
        businessMainLabelRl = findViewById(R.id.business_main_label_rl);
        businessSubLabelRl = findViewById(R.id.business_sub_label_rl);
        openStoreNumberRl = findViewById(R.id.open_store_number_rl);
        peerBrandRl = findViewById(R.id.peer_brand_rl);

        nameRequireTv = findViewById(R.id.name_require);
        orgNameRequireTv = findViewById(R.id.org_name_require);
        followByRequireTv = findViewById(R.id.follow_people_require);
        developStatusRequireTv = findViewById(R.id.develop_status_require);
        businessAreaRequireTv = findViewById(R.id.business_area_require);
        businessGradeRequireTv = findViewById(R.id.business_grade_require);
        businessMainLabelRequireTv = findViewById(R.id.business_main_label_require);
        businessSubLabelRequireTv = findViewById(R.id.business_sub_label_require);
        openStoreNumberRlRequireTv = findViewById(R.id.open_store_number_require);
        peerBrandRequireTv = findViewById(R.id.peer_brand_require);

        developStatusTv = findViewById(R.id.develop_status_tv);
        orgNameTv = findViewById(R.id.org_name_tv);
        nameEt = findViewById(R.id.name_et);
        openStoreNumberEt = findViewById(R.id.open_store_number_et);
        peerBrandEt = findViewById(R.id.peer_brand_et);
        businessHeatImagesUpload = findViewById(R.id.business_heat_images_upload);
        businessEnvironmentUpload = findViewById(R.id.business_environment_upload);
        followPeopleTv = findViewById(R.id.follow_people_tv);
        businessGradeTv = findViewById(R.id.business_grade_tv);
        businessAreaTv = findViewById(R.id.business_area_tv);
        businessMainLabelTv = findViewById(R.id.business_main_label_tv);
        businessSubLabelTv = findViewById(R.id.business_sub_label_tv);
        openStoreAreaRv = findViewById(R.id.open_store_area_rv);
        itemChangeRv = findViewById(R.id.item_change_rv);

        followPeopleTv.setOnClickListener(this);
        businessGradeTv.setOnClickListener(this);
        businessAreaTv.setOnClickListener(this);
        businessMainLabelTv.setOnClickListener(this);
        businessSubLabelTv.setOnClickListener(this);

        // Sheet buttons created later also use this activity as listener, so onClick handles both
        // the page and the sheets.
        findViewById(R.id.back_ll).setOnClickListener(this);
        findViewById(R.id.business_open_store_area_tv).setOnClickListener(this);
        findViewById(R.id.save_tv).setOnClickListener(this);

        // GeocodeSearch's constructor throws the checked AMapException; it is rethrown unchecked,
        // so a failure here ends activity creation.
        try {
            geocoderSearch = new GeocodeSearch(this);
        } catch (AMapException e) {
            throw new RuntimeException(e);
        }
        geocoderSearch.setOnGeocodeSearchListener(this);

        // Tapping the preview opens the outline editor with the current vertices and draw type.
        // This listener is registered after the one set in setUpMap.
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                Intent intent = new Intent(MapEditBusinessActivity.this, MapEditBusinessAreaActivity.class);
                intent.putExtra("businessId", businessId);
                intent.putExtra("drawPoints", (Serializable) drawPointsList);
                intent.putExtra("draw_type", isDrawType ? "TOUCH" : "POINT");
                // Request code 10000 is the one onActivityResult matches, and the editor must
                // answer with result code 10000 as well.
                startActivityForResult(intent, 10000);

            }
        });
        try {
            //直接跳转，地图参数及数据集合作为参数传递过来
            String s = getIntent().getStringExtra("businessPlanData");
            if (getIntent().hasExtra("isStartApply")) {
                boolean isStartApply = getIntent().getBooleanExtra("isStartApply", false);
                dataMap.put("isStartApply", isStartApply);
            }
            if (getIntent().hasExtra("isInitiateApproval")) {
                isInitiateApproval = getIntent().getBooleanExtra("isInitiateApproval", false);
            }

            // Zoom arrives as a float, default 15.5, and is rounded to two decimals through a
            // US-locale string so the separator is always a dot. For example, 15.456 becomes
            // "15.46" and then 15.46f.
            mapLevel = getIntent().getFloatExtra("mapLevel", 15.5f);
            // 保留两位小数
            mapLevel = Float.parseFloat(String.format(Locale.US, "%.2f", mapLevel));
            // The record arrives as JSON. dataMap is rebuilt from the bean's fields, which gives
            // the dynamic items their starting values. Org id, record id and state are copied out
            // for requests and for the area adapter.
            businessPlanData = new Gson().fromJson(s, MapBusinessDetailReponseBean.class);
            dataMap = new HashMap<>(ViewUtils.convertToMap(businessPlanData));
            orgId = businessPlanData.getOrg_id();
            businessId = businessPlanData.getId();
            businessState = businessPlanData.getState();
        } catch (ClassCastException e) {
            Log.e("TAG", "数据类型不匹配", e);
        }

        // Coming back from the map screen with a saved snapshot triggers saveData, which builds a
        // fresh snapshot and opens the map screen again. The flag is then cleared.
        isMapJumpFlag = getIntent().getBooleanExtra("isMapJumpFlag", false);
        if (isMapJumpFlag) {
            if (getIntent().hasExtra("saveDataMap")) {
                saveDataMap = (HashMap<String, Object>) getIntent().getSerializableExtra("saveDataMap");
                saveData();
                isMapJumpFlag = false;
            }
        }
        // The launcher must be registered while the activity is being created. The same launcher
        // serves the picker utility, both upload widgets and the dynamic item adapter, and its
        // results go to the private onActivityResult overload.
        filePickerLauncher = registerForActivityResult(
                new PickUtilResultContract(),
                this::onActivityResult
        );
        pickerUtil = new PickerUtil(this, filePickerLauncher, "businessHotImgIn");
        businessHeatImagesUpload.setFilePickerLauncher(filePickerLauncher);
        businessEnvironmentUpload.setFilePickerLauncher(filePickerLauncher);

        if (dataMap != null) {
            try {
                if (!TextUtils.isEmpty(orgName)) {
                    orgNameTv.setText(orgName);
                }
                if (dataMap.containsKey("chooseMap") && dataMap.get("chooseMap") instanceof String && !TextUtils.isEmpty((String) dataMap.get("chooseMap"))) {
                    PoiItemV2 poiItemV2 = new Gson().fromJson((String) dataMap.get("chooseMap"), PoiItemV2.class);
                }
            } catch (ClassCastException e) {
                Log.e("TAG", "数据类型不匹配", e);
            }
        }
        // Upload parameters use businessPlanData's id, so this call has to come after the intent
        // data is parsed.
        setupUploadCallbacks();
    }

    /**
     * Handles the outline editor started from the map click.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 检查请求码是否匹配
        if (requestCode == 10000) {
            // Only result code 10000 counts; any other result leaves the outline and draw type
            // unchanged.
            if (resultCode == 10000) {
                // 处理返回的数据
                String resultData = data.getStringExtra("draw_type");
                if (resultData.equals("TOUCH")) {
                    isDrawType = true;
                } else {
                    isDrawType = false;
                }
                // Only the outline is redrawn here; open-store overlays already on the map stay as
                // they are.
                drawPointsList = (List<LatLng>) data.getSerializableExtra("drawPoints");
                setDrawPolygonDrawable(drawPointsList);
            }
        }
    }

    /**
     * Receives every file picker result and hands it to the upload widget whose operator id
     * travels with the result as its extra, so several widgets can share one launcher. Results
     * other than RESULT_OK are dropped without a message.
     */
    private void onActivityResult(PickUtilResultContract.ActivityResultWithExtra result) {
        if (result.getResultCode() == RESULT_OK) {
            Intent data = result.getPhotoFileIntent();
            String operatorId = (String) result.getExtra();
            if (data != null) {
                if (operatorId != null) {
                    CustomUpload customUpload = uploadCollection.getCustomUpload(operatorId);
                    if (customUpload != null) {
                        customUpload.onFilePickerResult(result);
                    } else {
                        Log.i("MapAddBusinessActivity", "No CustomUpload instance found for operatorId: " + operatorId);
                    }
                }
            } else {
                Log.i("MapAddBusinessActivity", "No data received in ActivityResult");
            }
        }
    }

    private void setupUploadCallbacks() {
        // The sub-type strings passed here are the same ones setData uses to split the record's
        // files between the two widgets.
        setupUploadCallback(businessHeatImagesUpload, "businessHotImgIn");
        setupUploadCallback(businessEnvironmentUpload, "businessEnviroment");

    }

    /**
     * Gives the widget its upload parameters: the file type, and the record id as fid. After each
     * successful upload it stores the widget's full file list in dataMap under the key the widget
     * reports.
     */
    private void setupUploadCallback(CustomUpload uploadInstance, String fileType) {
        Map<String, Object> params = new HashMap<>();//请求参数
        params.put("fileType", fileType);
        params.put("fid", businessPlanData.getId());
        Log.i("CustomUpload", "setupUploadCallback: " + params.toString());
        uploadInstance.setUploadExtraParams(params);
        uploadInstance.setUploadListener(new CustomUpload.onUploadListener() {
            @Override
            public void onUploadSuccess(String callbackKey) {
                dataMap.put(callbackKey, uploadInstance.getFiles());
            }
        });

    }

    /**
     * Turns off zoom buttons, tilt and pinch zoom, so the map is a fixed preview framed by the
     * outline's bounds. The click listener set here finishes the screen; init sets its own click
     * listener right after this call.
     */
    private void setUpMap() {
        aMap.getUiSettings().setZoomControlsEnabled(false);// 是否显示缩放按钮
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        aMap.getUiSettings().setZoomGesturesEnabled(false);// 设置能否用缩放手势
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                finish();
            }
        });
    }

    /**
     * Single click handler for the page and for the cancel and confirm buttons of the area, label,
     * grade and follower sheets.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_ll) {
            finish();
        } else if (v.getId() == R.id.follow_people_tv) {
            findFollowBy();
        } else if (v.getId() == R.id.business_grade_tv) {
            selectGrade();
        } else if (v.getId() == R.id.business_area_tv) {
            // The flag makes the area response open the sheet. If the area list is already loaded,
            // the sheet opens without a request.
            isAreaSelected = true;
            if (templateAreaAllList.isEmpty()) {
                selectArea();
            } else {
                selectAreaDialog();
            }
        } else if (v.getId() == R.id.business_main_label_tv) {
            // isMainTab has to be set before the request, because the sheet built in the response
            // reads it for its title and to store the pick.
            isMainTab = true;
            findLabel();
        } else if (v.getId() == R.id.business_sub_label_tv) {
            isMainTab = false;
            findLabel();
        } else if (v.getId() == R.id.cancel_tv) {
            selectAreasSheetDialog.dismiss();
        } else if (v.getId() == R.id.cancel_label_iv) {
            selectLabelSheetDialog.dismiss();
        } else if (v.getId() == R.id.cancel_grade_iv) {
            selectGradeSheetDialog.dismiss();
        } else if (v.getId() == R.id.cancel_follow_iv) {
            selectFollowSheetDialog.dismiss();
        } else if (v.getId() == R.id.sure_tv) {
            // The cascade set the province, city and district names while the user browsed, and
            // areaCode already holds the last city or district clicked. The sheet closes only when
            // the joined text is non-empty.
            businessArea = provinceName + cityName + areaName;
            if (!TextUtils.isEmpty(businessArea)) {
                businessAreaTv.setText(businessArea);
                selectAreasSheetDialog.dismiss();
            }
        } else if (v.getId() == R.id.business_open_store_area_tv) {
            // Opens the screen that adds an open-store area, passing the outline, zoom, record id,
            // area code and the currently drawn areas. The new area comes back through
            // onEvent(OpenStoreAreaBean).
            Intent intent = new Intent(mContext, MapBusinessAvailableLocationTypesActivity.class);
            intent.putExtra("MapEditBusinessJumpFlag", true);
            intent.putExtra("drawPoints", (Serializable) drawPointsList);
            intent.putExtra("mapLevel", mapLevel);
            intent.putExtra("business_plan_id", businessId);
            intent.putExtra("areaCode", areaCode);
            intent.putParcelableArrayListExtra("storeOpenAreaPointList", new ArrayList<>(storeOpenAreaPointList));
            startActivity(intent);
        } else if (v.getId() == R.id.save_tv) {
            saveBusinessBtn();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_map_edit_business;
    }

    /**
     * 获取动态变动项
     */
    private void getItemChanges() {
        // Requests the dynamic item configuration for type BUSINESS and the record's org. The
        // response drives the tabs, the flags and the echo of the whole form.
        ItemChangeRequest requestBody = new ItemChangeRequest();
        requestBody.setType("BUSINESS");
        requestBody.setOrg_id(orgId);
        mPresenter.itemChangePOST(requestBody);
    }


    /**
     * Lists possible followers for the company and org; getFollowByPOST opens the sheet only when
     * the list is non-empty.
     */
    private void findFollowBy() {
        Log.i("MapAddPointActivity", "findFollowBy: ");
        HashMap<String, Object> params = new HashMap<>();//请求参数
        params.put("company_id", companyId);
        params.put("org_id", orgId);
        mPresenter.getFollowByPOST(params);
    }

    /**
     * Loads the full province, city and district list; businessAreaPOST or its failure callback
     * closes the loading dialog.
     */
    private void selectArea() {
        showLoadingDialog();
        TemplateAreaRequest body = new TemplateAreaRequest();
        body.setCompany_id(companyId);
        mPresenter.businessAreaPOST(body);
    }

    /**
     * Fetches initial store-plan data; the response builds a new point for the area at
     * storeOpenAreaPos.
     */
    private void getStorePlanInitial() {
        showLoadingDialog();
        StorePlanInitailRequest storePlanInitailRequest = new StorePlanInitailRequest();
        storePlanInitailRequest.setCompany_id(companyId);
        mPresenter.storePlanInitialPOST(storePlanInitailRequest);
    }

    /**
     * Reloads the record to refresh its open-store areas after a point was added on another
     * screen.
     */
    private void getBusinessPlanDetail() {
        MapBusinessDetailRequest body = new MapBusinessDetailRequest();
        body.setCompany_id(companyId);
        body.setId(businessId);
        mPresenter.businessPlanDetailPOST(body);
    }

    /**
     * 提交前进行必填项校验
     */
    private void saveBusinessBtn() {
        // Text fields are read here. Every picker-backed value is already in a field set by the
        // sheets or by setData.
        businessName = nameEt.getText().toString().trim();
        String openStoreNumberStr = openStoreNumberEt.getText().toString().trim();
        peerBrandName = peerBrandEt.getText().toString().trim();

        // An empty count leaves openStoreNumber at its previous value, which is the record's value
        // once setData has run.
        if (!TextUtils.isEmpty(openStoreNumberStr)) {
            openStoreNumber = Integer.parseInt(openStoreNumberStr);
        }
        // 必填项效验
        if (TextUtils.isEmpty(businessName) && baseInfoShowMap.get("basic_info_business_name") != null &&
                baseInfoShowMap.get("basic_info_business_name") && baseInfoRequireMap.get("basic_info_business_name")) {
            // A basic check fails only when the value is empty and its row is both shown and
            // required in the config maps. Checks run in a fixed order, and the first failure
            // shows its message and returns.
            showMsg("请填写商圈名称");
            return;
        }
        if (TextUtils.isEmpty(followByName) && baseInfoShowMap.get("basic_info_follow_by") != null &&
                baseInfoShowMap.get("basic_info_follow_by") && baseInfoRequireMap.get("basic_info_follow_by")) {
            showMsg("请选择跟进人");
            return;
        }
        if (TextUtils.isEmpty(orgName) && baseInfoShowMap.get("basic_info_org_name") != null &&
                baseInfoShowMap.get("basic_info_org_name") && baseInfoRequireMap.get("basic_info_org_name")) {
            showMsg("所属组织不能为空");
            return;
        }

        if (TextUtils.isEmpty(businessArea) && baseInfoShowMap.get("basic_info_area_range") != null &&
                baseInfoShowMap.get("basic_info_area_range") && baseInfoRequireMap.get("basic_info_area_range")) {
            showMsg("请选择商圈区域");
            return;
        }
        if (TextUtils.isEmpty(gradeName) && baseInfoShowMap.get("basic_info_level_name") != null &&
                baseInfoShowMap.get("basic_info_level_name") && baseInfoRequireMap.get("basic_info_level_name")) {
            showMsg("请选择商圈等级");
            return;
        }

        if (TextUtils.isEmpty(businessMainLabelName) && baseInfoShowMap.get("basic_info_main_label") != null &&
                baseInfoShowMap.get("basic_info_main_label") && baseInfoRequireMap.get("basic_info_main_label")) {
            showMsg("请选择商圈主标签");
            return;
        }
        if (TextUtils.isEmpty(businessSubLabelName) && baseInfoShowMap.get("basic_info_sub_label") != null &&
                baseInfoShowMap.get("basic_info_sub_label") && baseInfoRequireMap.get("basic_info_sub_label")) {
            showMsg("请选择商圈副标签");
            return;
        }
        if (TextUtils.isEmpty(openStoreNumberStr) && baseInfoShowMap.get("basic_info_open_store") != null &&
                baseInfoShowMap.get("basic_info_open_store") && baseInfoRequireMap.get("basic_info_open_store")) {
            showMsg("可开门店数不能为空");
            return;
        }
        if (TextUtils.isEmpty(peerBrandName) && baseInfoShowMap.get("basic_info_competitor") != null &&
                baseInfoShowMap.get("basic_info_competitor") && baseInfoRequireMap.get("basic_info_competitor")) {
            showMsg("同行品牌不能为空");
            return;
        }

        // Both image lists are required regardless of the config maps: heat images first, then
        // environment images, each with its own message.
        List<FileBean> tempList1 = businessHeatImagesUpload.getFiles();
        businessHeatImagesList = tempList1;
        if (businessHeatImagesList != null && !businessHeatImagesList.isEmpty()) {
            List<FileBean> tempList2 = businessEnvironmentUpload.getFiles();
            businessEnvironmentList = tempList2;
            if (businessEnvironmentList != null && !businessEnvironmentList.isEmpty()) {
                // getSubmitData merges table rows, uploads and content into dataMap, so the checks
                // below read the same values that will be submitted.
                Map<String, Object> data = getSubmitData();
                Log.i("TAG", "变动项里面存的数据======" + data);
                Log.i("SUBMIT_DATA", "SUBMIT_DATA======content" + data.get("content"));
                // Set by the first empty required item; it ends the item loop and cancels the
                // submit.
                boolean hasBlankValue = false;

                outerLoop:
                for (ItemChangeBean changeItem : changeBeanList) {
                    List<ItemChangeContentDetailBean> details = changeItem.getContent().getDetails();
                    for (ItemChangeContentDetailBean detail : details) {
                        // Table items are checked cell by cell, row by row, against the column
                        // definitions in detail.getDetails().
                        if (detail.getComponent_type().equals("TABLE")) {
                            List<ItemChangeContentDetailBean> curDetails = detail.getDetails();
                            // Rows are the maps getSubmitData stored under the table's id, one map
                            // per row keyed by column id.
                            List<Map<String, Object>> list = (List<Map<String, Object>>) data.get(detail.getId());
                            if (list != null && list.size() > 0) {
                                for (int i = 0; i < list.size(); i++) {
                                    Map<String, Object> map = list.get(i);
                                    // 表格每一行遇到第一个未填的必填项即提示，并继续检查下一行
                                    for (ItemChangeContentDetailBean curDetail : curDetails) {
                                        // Per-cell key in dataMap: table t1, row 2, column c5
                                        // gives "t1.2.c5". Its visibility flag is read from that
                                        // key plus "_show".
                                        String key = detail.getId() + "." + i + "." + curDetail.getId();
                                        if (curDetail.isRequired()) {
                                            // These scalar types count as empty when the value is
                                            // null or its string form is empty.
                                            if (curDetail.getComponent_type().equals("AMOUNT")
                                                    || curDetail.getComponent_type().equals("DATE_TIME")
                                                    || curDetail.getComponent_type().equals("LONG_TEXT")
                                                    || curDetail.getComponent_type().equals("DATE")
                                                    || curDetail.getComponent_type().equals("TEXT")
                                                    || curDetail.getComponent_type().equals("NUMBER")
                                                    || curDetail.getComponent_type().equals("SINGLE_CHOICE")
                                                    || curDetail.getComponent_type().equals("SINGLE_RADIO")) {
                                                String effectiveValue = null;
                                                if (map.get(curDetail.getId()) != null) {
                                                    effectiveValue = String.valueOf(map.get(curDetail.getId()));
                                                }
                                                // A missing _show flag counts as hidden, so a
                                                // required cell without a flag is never reported.
                                                boolean display = data.get(key + "_show") != null ? (boolean) data.get(key + "_show") : false;
                                                if (TextUtils.isEmpty(effectiveValue) && display) {
                                                    showMsg(curDetail.getTitle() + "为必填项");
                                                    hasBlankValue = true;
                                                    break;
                                                }
                                            } else if (curDetail.getComponent_type().equals("LOCATION")) {
                                                // A location cell only needs a non-null value; any
                                                // object counts as filled.
                                                Object itemValue = null;
                                                if (map.get(curDetail.getId()) != null) {
                                                    itemValue = map.get(curDetail.getId());
                                                }
                                                boolean display = data.get(key + "_show") != null ? (boolean) data.get(key + "_show") : false;
                                                Log.i("SUBMIT", "changeItem.getId() = " + detail.getId());
                                                Log.i("SUBMIT", "changeItem.display = " + display + "itemValue = " + itemValue);
                                                Log.i("SUBMIT", "data.get(changeItem.getId()) = " + data.get(detail.getId()) + " isString" + (data.get(detail.getId()) instanceof String));
                                                if (itemValue == null && display) {
                                                    showMsg(curDetail.getTitle() + "为必填项");
                                                    hasBlankValue = true;
                                                    break;
                                                }
                                            } else {
                                                // Every other component type is read as a List, and
                                                // counts as empty when it is null or has no
                                                // elements.
                                                List itemValue = (List) map.get(curDetail.getId());
                                                boolean display = data.get(key + "_show") != null ? (boolean) data.get(key + "_show") : false;
                                                if ((itemValue == null || itemValue.isEmpty()) && display) {
                                                    showMsg(curDetail.getTitle() + "为必填项");
                                                    hasBlankValue = true;
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            // Non-table items are read directly from the merged map under their
                            // own id, with the flag under the id plus "_show".
                            if (detail.isRequired()) {
                                if (detail.getComponent_type().equals("AMOUNT")
                                        || detail.getComponent_type().equals("DATE_TIME")
                                        || detail.getComponent_type().equals("LONG_TEXT")
                                        || detail.getComponent_type().equals("DATE")
                                        || detail.getComponent_type().equals("TEXT")
                                        || detail.getComponent_type().equals("NUMBER")
                                        || detail.getComponent_type().equals("SINGLE_CHOICE")
                                        || detail.getComponent_type().equals("SINGLE_RADIO")) {
                                    String itemValue = null;
                                    // Values are compared as text, so a number 0 becomes "0" and
                                    // counts as filled.
                                    if (data.get(detail.getId()) != null) {
                                        itemValue = String.valueOf(data.get(detail.getId()));
                                    }
                                    boolean display = data.get(detail.getId() + "_show") != null ? (boolean) data.get(detail.getId() + "_show") : false;
                                    Log.i("SUBMIT", "changeItem.getId() = " + detail.getId());
                                    Log.i("SUBMIT", "changeItem.display = " + display + "itemValue = " + itemValue);
                                    Log.i("SUBMIT", "data.get(changeItem.getId()) = " + data.get(detail.getId()) + " isString" + (data.get(detail.getId()) instanceof String));
                                    if (TextUtils.isEmpty(itemValue) && display) {
                                        showMsg(detail.getTitle() + "为必填项");
                                        hasBlankValue = true;
                                        // A blank non-table item ends all checks at once. A blank
                                        // table cell only ends its row, so other rows and items
                                        // can still show messages before the submit is cancelled.
                                        break outerLoop;
                                    }
                                } else if (detail.getComponent_type().equals("LOCATION")) {
                                    Object itemValue = null;
                                    if (data.get(detail.getId()) != null) {
                                        // Location items likewise only need a non-null value under
                                        // their id.
                                        itemValue = data.get(String.valueOf(detail.getId()));
                                    }
                                    boolean display = data.get(detail.getId() + "_show") != null ? (boolean) data.get(detail.getId() + "_show") : false;
                                    Log.i("SUBMIT", "changeItem.getId() = " + detail.getId());
                                    Log.i("SUBMIT", "changeItem.display = " + display + "itemValue = " + itemValue);
                                    Log.i("SUBMIT", "data.get(changeItem.getId()) = " + data.get(detail.getId()) + " isString" + (data.get(detail.getId()) instanceof String));
                                    if (itemValue == null && display) {
                                        showMsg(detail.getTitle() + "为必填项");
                                        hasBlankValue = true;
                                        break outerLoop;
                                    }
                                } else {
                                    Log.i("SUBMIT", "changeItem.getId() = " + detail.getId());
                                    // Other non-table types are read as Lists and must contain at
                                    // least one element.
                                    List itemValue = (List) data.get(detail.getId());
                                    boolean display = data.get(detail.getId() + "_show") != null ? (boolean) data.get(detail.getId() + "_show") : false;
                                    if ((itemValue == null || itemValue.isEmpty()) && display) {
                                        showMsg(detail.getTitle() + "为必填项");
                                        hasBlankValue = true;
                                        break outerLoop;
                                    }
                                }
                            }
                        }
                    }
                    // Leaves the item loop after a table cell in this item was found blank.
                    if (hasBlankValue) {
                        break;
                    }
                }
                if (hasBlankValue) {
                    return;
                }
                // All checks passed; the confirm dialog calls initBusinessSubmit.
                showSubmitDialog();

            } else {
                showMsg("请选择商圈环境");
                return;
            }
        } else {
            showMsg("请选择商圈热力图");
            return;
        }

    }

    /**
     * Builds the request map from the basic fields, merges in the dynamic data, picks the head
     * person, and sends either an edit or an approval request.
     */
    private void initBusinessSubmit() {
        HashMap<String, Object> map = new HashMap<>();//请求参数
        //拼接参数
        map.put("company_id", companyId);
        map.put("id", businessId);

        map.put("area_code", areaCode);
        map.put("area_range", drawPointsList);
        map.put("competitor", peerBrandName);
        map.put("draw_type", isDrawType ? "TOUCH" : "POINT");
        map.put("head_by", followByName);
        map.put("level_name", gradeName);
        map.put("name", businessName);
        // The -1 sentinels keep open_store and the label ids out of the request when nothing was
        // entered or picked.
        if (-1 != openStoreNumber) {
            map.put("open_store", openStoreNumber);
        }
        map.put("schedule", scheduleStatus);
        if (-1 != mainLabelId) {
            map.put("main_label_id", mainLabelId);
        }
        if (-1 != subLabelId) {
            map.put("sub_label_id", subLabelId);
        }
        // fileAllList is a field, so it is cleared first; otherwise a second submit in the same
        // session would send every file twice.
        fileAllList.clear();
        if (businessHeatImagesList != null && !businessHeatImagesList.isEmpty()) {
            fileAllList.addAll(businessHeatImagesList);
        }
        if (businessEnvironmentList != null && !businessEnvironmentList.isEmpty()) {
            fileAllList.addAll(businessEnvironmentList);
        }
        if (fileAllList != null && !fileAllList.isEmpty()) {
            map.put("files", fileAllList);
        }
        // The full area list is sent, including areas without a draw type that the on-screen list
        // does not show.
        map.put("store_open_area", storeOpenAreaList);
        // Basic fields win over dataMap entries with the same key unless the basic value is null.
        // For example, a typed name "A" stays even if dataMap holds name "B", while a null head_by
        // here takes dataMap's non-null value. Keys found only in dataMap, such as content and
        // table ids, are copied unchanged.
        Map<String, Object> conMap = getSubmitData();
        for (Map.Entry<String, Object> entry : conMap.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (map.containsKey(key)) {
                // 已有值为空时才使用变动项中的值
                Object existingValue = map.get(key);
                if (value != null && existingValue == null) {
                    map.put(key, value);
                } else {
                    map.put(key, existingValue);
                }
            } else {
                map.put(key, value);
            }
        }
        // Both JSON strings are built only for the log; the map itself is what gets sent.
        String body = new Gson().toJson(map.get("content"));
        Log.i("SUBMIT_DATA", "body:" + body);
        body = new Gson().toJson(map);
        Log.i("SUBMIT_DATA", "body:" + body);
        // Head person order: a follower picked this session; else the record's head when its erp
        // user id is non-zero and its name is non-empty; else the stored user name and id when a
        // userId is stored. If none applies, head_by keeps the merged value.
        if (followByBean != null) {
            map.put("head_by", followByBean.getName());
            map.put("head_erp_user_id", followByBean.getErp_user_id());
        }
        else  if (businessPlanData.getHead_erp_user_id() != 0 && !"".equals(businessPlanData.getHead_by())){
            map.put("head_by", businessPlanData.getHead_by());
            map.put("head_erp_user_id", businessPlanData.getHead_erp_user_id());
        }
        else {
            if (MySPTool.getInt(MapEditBusinessActivity.this, "userId") != 0) {
                map.put("head_by", MySPTool.getString(MapEditBusinessActivity.this, "userName"));
                map.put("head_erp_user_id", MySPTool.getLong(MapEditBusinessActivity.this, "userId"));
            }
        }

        // No loading dialog is shown on the approval path here, because businessApproval shows its
        // own.
        if (isInitiateApproval) {
            businessApproval(map);
        } else {
            showLoadingDialog();
            mPresenter.editBusinessPlanPOST(map);
        }
    }

    /**
     * Builds the content list for every enabled dynamic item by laying the current dataMap values
     * over the record's stored details. It writes the list into dataMap and businessPlanData, then
     * returns dataMap with every upload list added under its field name.
     */
    private Map<String, Object> getSubmitData() {
        Map<String, Object> customUploadMap = new HashMap<>();
        List<FileBean> fileBeanList = new ArrayList<>();
        List<FileBean> updateBeanList = new ArrayList<>();
        // Each registered upload widget contributes its files under its field name. These lists
        // take precedence over dataMap for table cells, and in the returned map they overwrite
        // dataMap keys with the same name.
        for (Map.Entry<String, CustomUpload> entry : uploadCollection.getCustomUploadMap().entrySet()) {
            CustomUpload customUpload = entry.getValue();
            String fieldName = customUpload.getFieldName();
            Log.i("SUBMIT_DATA", "fieldName:" + fieldName);
            customUploadMap.put(fieldName, customUpload.getFiles());
        }
        List<ContentBean> list_content = new ArrayList<>();
        List<Map<String, Object>> list = new ArrayList<>();
        // Stored details are indexed by item id, so new values are merged into them and keys this
        // screen does not edit survive the submit.
        List<ContentBean> resContent = businessPlanData.getContent();
        Map<String, Map<String, Object>> detailsById = new HashMap<>();
        if (resContent != null && resContent instanceof List && !resContent.isEmpty()) {
            for (ContentBean contentBean : resContent) {
                detailsById.put(contentBean.getId(), contentBean.getDetails());
            }
        }
        for (int index = 0; index < changeBeanList.size(); index++) {
            ItemChangeBean changeItem = changeBeanList.get(index);
            // Disabled items produce no content entry at all.
            if (changeItem.isEnable()) {
                String name = changeItem.getName();
                String id = String.valueOf(changeItem.getId());
                Map<String, Object> obj = new HashMap<>();
                Map<String, Object> curResContent = new HashMap<>();
                if (detailsById.containsKey(id)){
                    if (detailsById.get(id) != null){
                        curResContent = detailsById.get(id);
                    }
                }
                if (changeItem.getContent().getDetails() != null) {
                    for (ItemChangeContentDetailBean curDetail : changeItem.getContent().getDetails()) {
                        String key = curDetail.getId();
                        // A table is rebuilt only when dataMap holds a list under its id, and that
                        // list's length sets the number of rows.
                        if ("TABLE".equals(curDetail.getComponent_type()) && dataMap.get(key) != null && dataMap.get(key) instanceof List) {
                            List<Map<String, Object>> data = (List<Map<String, Object>>) dataMap.get(key);
                            List<Map<String, Object>> curResList = new ArrayList<>();
                            if (curResContent != null && curResContent.containsKey(key)) {
                                if (curResContent.get(key) != null && curResContent.get(key) instanceof List){
                                    curResList = (List<Map<String, Object>>) curResContent.get(key);
                                }
                            }
                            Log.i("TABLE", "TABLE -> lastTableList: " + curResList);
                            List<ItemChangeContentDetailBean> curDetails = curDetail.getDetails();
                            List<Map<String, Object>> tableList = new ArrayList<>();
                            if (curDetails != null) {
                                for (int i = 0; i < data.size(); i++) {
                                    Map<String, Object> map = new HashMap<>();
                                    for (ItemChangeContentDetailBean curDetailBean : curDetails) {
                                        // Cells are read from flattened keys: table t1, row 0,
                                        // column c3 reads "t1.0.c3". An upload list registered
                                        // under the same key is preferred.
                                        String k = curDetail.getId() + "." + i + "." + curDetailBean.getId();
                                        if ("LOCATION".equals(curDetailBean.getComponent_type())){
                                            Log.i("submitCheck", "key: " + k);
                                            Log.i("submitCheck", "detailId: " + curDetailBean.getId());
                                            Log.i("submitCheck", "mapValue: " + dataMap.get(k));
                                            Log.i("submitCheck", "value: " + dataMap.get(k));
                                        }
                                        if (customUploadMap.containsKey(k)) {
                                            map.put(curDetailBean.getId(), customUploadMap.get(k));
                                        } else {
                                            map.put(curDetailBean.getId(), dataMap.get(k));
                                        }
                                    }
                                    // Row i of the stored table is merged with the new cells, so
                                    // stored columns without a flattened key keep their values.
                                    // Rows beyond the stored length start as new maps.
                                    if (i < curResList.size()){
                                        Map<String, Object> lastResultMap = curResList.get(i);
                                        if (lastResultMap != null){
                                            Log.i("TABLE", "TABLE -> lastResultMap: " + lastResultMap);
                                            lastResultMap.putAll(map);
                                            tableList.add(lastResultMap);
                                        } else {
                                            tableList.add(map);
                                        }

                                    } else {
                                        tableList.add(map);
                                    }

                                }
                            }
                            // The rebuilt rows also replace the table in dataMap, so the
                            // validation in saveBusinessBtn reads them.
                            obj.put(key, tableList);
                            dataMap.put(key, tableList);
                            Log.i("TABLE", "TABLE -> tableResults: " + tableList);

                        } else {
                            // Plain items take dataMap's value whenever the key exists, even if
                            // that value is null. They fall back to an upload list only when
                            // dataMap lacks the key.
                            if (dataMap.containsKey(key)) {
                                obj.put(key, dataMap.get(key));
                            } else {
                                if (customUploadMap.containsKey(key)) {
                                    obj.put(key, customUploadMap.get(key));
                                }
                            }
                        }
                    }
                }
                Log.i("TABLE", "TABLE -> obj: " + obj);
                Map<String, Object> contentMap = new HashMap<>();
                contentMap.put("id", id);
                contentMap.put("name", name);
                // The item's stored details, or an empty map when it had none, are overlaid with
                // the new values and become the details of the content entry.
                if (curResContent != null){
                    curResContent.putAll(obj);
                    contentMap.put("details", curResContent);
                } else {
                    contentMap.put("details", obj);
                }
                Log.i("TABLE", "TABLE -> contentDetail: " + contentMap);
                list.add(contentMap);

                ContentBean contentBean = new ContentBean();
                contentBean.setId(id);
                contentBean.setName(name);
                if (curResContent != null){
                    curResContent.putAll(obj);
                    contentBean.setDetails(curResContent);
                } else {
                    contentBean.setDetails(obj);
                }
                Log.i("TABLE", "TABLE -> contentBean: details: " + contentBean.getDetails());
                list_content.add(contentBean);
            }
        }
        // Both the map and the record bean receive the new list; setData later flattens the
        // content it gets from the bean.
        dataMap.put("content", list_content);
        businessPlanData.setContent(list_content);
        Log.i("SUBMIT_DATA", "dataMap: " + dataMap.get("content"));
        Log.i("SUBMIT_DATA", "dataMap: " + new Gson().toJson(businessPlanData.getContent()));
        // The returned map is dataMap itself, not a new map, so the upload lists merged into it
        // stay there for later calls.
        Map<String, Object> result = dataMap;
        result.putAll(customUploadMap);

        return result;
    }

    /**
     * Collects the current form into saveDataMap and opens the map screen with it, along with the
     * content list as a JSON string and the draw type.
     */
    private void saveData() {
        businessName = nameEt.getText().toString().trim();
        String openStoreNumberStr = openStoreNumberEt.getText().toString().trim();
        peerBrandName = peerBrandEt.getText().toString().trim();
        if (!TextUtils.isEmpty(openStoreNumberStr)) {
            openStoreNumber = Integer.parseInt(openStoreNumberStr);
        }
        // A new map replaces any snapshot received from the intent.
        saveDataMap = new HashMap<>();//请求参数
        //拼接参数
        saveDataMap.put("company_id", companyId);
        saveDataMap.put("id", businessId);
        saveDataMap.put("org_id", orgId);
        saveDataMap.put("org_name", orgName);
        saveDataMap.put("area_code", areaCode);
        saveDataMap.put("area_range", drawPointsList);
        saveDataMap.put("competitor", peerBrandName);
        saveDataMap.put("draw_type", isDrawType ? "TOUCH" : "POINT");
        saveDataMap.put("head_by", followByName);
        saveDataMap.put("level_name", gradeName);
        saveDataMap.put("name", businessName);
        if (-1 != openStoreNumber) {
            saveDataMap.put("open_store", openStoreNumber);
        }
        saveDataMap.put("schedule", scheduleStatus);
        if (-1 != mainLabelId) {
            saveDataMap.put("main_label_id", mainLabelId);
        }
        if (-1 != subLabelId) {
            saveDataMap.put("sub_label_id", subLabelId);
        }
        if (storeOpenAreaList != null && !storeOpenAreaList.isEmpty()) {
            saveDataMap.put("store_open_area", storeOpenAreaList);
        }
        if (businessHeatImagesList != null && !businessHeatImagesList.isEmpty()) {
            businessHeatImagesList.clear();
        }
        if (businessEnvironmentList != null && !businessEnvironmentList.isEmpty()) {
            businessEnvironmentList.clear();
        }
        businessHeatImagesList = businessHeatImagesUpload.getFiles();
        businessEnvironmentList = businessEnvironmentUpload.getFiles();
        if (businessHeatImagesList != null && !businessHeatImagesList.isEmpty()) {
            fileAllList.addAll(businessHeatImagesList);
        }
        if (businessEnvironmentList != null && !businessEnvironmentList.isEmpty()) {
            fileAllList.addAll(businessEnvironmentList);
        }
        if (fileAllList != null && !fileAllList.isEmpty()) {
            saveDataMap.put("files", fileAllList);
        }
        // Content goes into the snapshot as a JSON string, not as objects.
        Map<String, Object> data = getSubmitData();
        if (data.containsKey("content")) {
            if (data.get("content") != null) {
                String json = new Gson().toJson(data.get("content"));
                saveDataMap.put("content", json);
            }
        }
        Intent intent = new Intent(mContext, MapActivity.class);
        intent.putExtra("isMapEditBusinessJumpFlag", true);
        intent.putExtra("saveDataMap", saveDataMap);
        intent.putExtra("drawType", drawType);
        startActivity(intent);
    }

    /**
     * Replaces the outline overlay with one built from the given vertices, updates polygonCenter,
     * and moves the camera so the whole outline fits.
     */
    private void setDrawPolygonDrawable(List<LatLng> drawPointsList) {
        if (drawPolygon != null) {
            drawPolygon.remove();
            drawPolygon = null;
        }
        // Fewer than three vertices cannot form a polygon. In that case the old outline is
        // removed, nothing new is drawn, and polygonCenter keeps its previous value.
        if (drawPointsList != null && !drawPointsList.isEmpty() && drawPointsList.size() > 2) {
            PolygonOptions polygonOptions = new PolygonOptions();
            polygonOptions.addAll(drawPointsList);
            polygonOptions.strokeWidth(4)
                    .strokeColor(getResources().getColor(R.color.color_map_draw_red))
                    .fillColor(getResources().getColor(R.color.color_map_draw_fill_red));
            drawPolygon = aMap.addPolygon(polygonOptions);
            //计算所有点围成区域的经纬度中点
            polygonCenter = calculateCentroid(drawPointsList);
            // 构建经纬度边界
            LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
            // The bounds cover every vertex. The camera then jumps, without animation, to fit them
            // with 20 px of padding.
            for (LatLng point : drawPointsList) {
                boundsBuilder.include(point);
            }

            // 构建经纬度边界对象
            LatLngBounds bounds = boundsBuilder.build();

            // 设置合适的缩放级别以显示整个多边形
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 20));

        }
    }

    /**
     * Draws a vector drawable into a bitmap at its intrinsic size and adds it as a non-draggable
     * marker whose bottom centre sits on the point. The resource must be a VectorDrawable.
     */
    private void addMarkerPointToMap(LatLng latLngPoint, int resourceId) {
        VectorDrawable vectorDrawablePoint = (VectorDrawable) ContextCompat.getDrawable(mContext,
                resourceId);
        Bitmap pointBitmap = Bitmap.createBitmap(vectorDrawablePoint.getIntrinsicWidth(),
                vectorDrawablePoint.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(pointBitmap);
        // 将矢量图内容绘制到 Bitmap
        vectorDrawablePoint.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        vectorDrawablePoint.draw(canvas);
        // 创建 MarkerOptions 并设置位置、图标、锚点等属性
        MarkerOptions markerOptions = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromBitmap(pointBitmap))
                .position(latLngPoint)
                .icon(BitmapDescriptorFactory.fromBitmap(pointBitmap))
                .anchor(0.5f, 1f) // 设置锚点
                .draggable(false);
        aMap.addMarker(markerOptions);
    }

    /**
     * Averages the vertices rather than computing an area centroid: (0,0), (0,2) and (2,0) give
     * (0.667, 0.667). The list must not be empty; the only caller passes at least three points.
     */
    private LatLng calculateCentroid(List<LatLng> latLngList) {
        int n = latLngList.size();
        double latSum = 0.0;
        double lngSum = 0.0;

        for (LatLng latLng : latLngList) {
            latSum += latLng.latitude;
            lngSum += latLng.longitude;
        }

        double latCenter = latSum / n;
        double lngCenter = lngSum / n;
        return new LatLng(latCenter, lngCenter);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        // AMap's MapView needs each activity lifecycle call forwarded to it.
        mapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map view save its own state together with the activity's.
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also ends the EventBus registration made in initData and calls removeAllCustomUpload on
        // the shared upload registry.
        mapView.onDestroy();
        EventBus.getDefault().unregister(this);
        uploadCollection.removeAllCustomUpload();
    }

    /**
     * Applies the show and required flags from the basic-info configuration to the ten fixed rows.
     */
    private void initBaseInfoDisplayAndRequired() {
        if (basicInfoApiNameMap != null) {

            String businessNameKey = basicInfoApiNameMap.get("business_name");
            if (!TextUtils.isEmpty(businessNameKey)) {
                // Hidden rows are GONE and take no space. A non-required row's marker is
                // INVISIBLE, so it keeps its space.
                nameRl.setVisibility(baseInfoShowMap.get(businessNameKey) != null && baseInfoShowMap.get(businessNameKey) ? View.VISIBLE : View.GONE);
                nameRequireTv.setVisibility(baseInfoRequireMap.get(businessNameKey) != null && baseInfoRequireMap.get(businessNameKey) ? View.VISIBLE : View.INVISIBLE);
            }

            String orgNameKey = basicInfoApiNameMap.get("org_name");
            if (!TextUtils.isEmpty(orgNameKey)) {
                orgNameRl.setVisibility(baseInfoShowMap.get(orgNameKey) != null && baseInfoShowMap.get(orgNameKey) ? View.VISIBLE : View.GONE);
                orgNameRequireTv.setVisibility(baseInfoRequireMap.get(orgNameKey) != null && baseInfoRequireMap.get(orgNameKey) ? View.VISIBLE : View.INVISIBLE);
            }

            String scheduleKey = basicInfoApiNameMap.get("schedule_name");
            if (!TextUtils.isEmpty(scheduleKey)) {
                developStatusRl.setVisibility(baseInfoShowMap.get(scheduleKey) != null && baseInfoShowMap.get(scheduleKey) ? View.VISIBLE : View.GONE);
                developStatusRequireTv.setVisibility(baseInfoRequireMap.get(scheduleKey) != null && baseInfoRequireMap.get(scheduleKey) ? View.VISIBLE : View.INVISIBLE);
            }

            String areaKey = basicInfoApiNameMap.get("area_range");
            if (!TextUtils.isEmpty(areaKey)) {
                businessAreaRl.setVisibility(baseInfoShowMap.get(areaKey) != null && baseInfoShowMap.get(areaKey) ? View.VISIBLE : View.GONE);
                businessAreaRequireTv.setVisibility(baseInfoRequireMap.get(areaKey) != null && baseInfoRequireMap.get(areaKey) ? View.VISIBLE : View.INVISIBLE);
            }

            String mainLabel = basicInfoApiNameMap.get("main_label");
            if (!TextUtils.isEmpty(mainLabel)) {
                businessMainLabelRl.setVisibility(baseInfoShowMap.get(mainLabel) != null && baseInfoShowMap.get(mainLabel) ? View.VISIBLE : View.GONE);
                businessMainLabelRequireTv.setVisibility(baseInfoRequireMap.get(mainLabel) != null && baseInfoRequireMap.get(mainLabel) ? View.VISIBLE : View.INVISIBLE);
            }

            String subLabel = basicInfoApiNameMap.get("sub_label");
            if (!TextUtils.isEmpty(subLabel)) {
                businessSubLabelRl.setVisibility(baseInfoShowMap.get(subLabel) != null && baseInfoShowMap.get(subLabel) ? View.VISIBLE : View.GONE);
                businessSubLabelRequireTv.setVisibility(baseInfoRequireMap.get(subLabel) != null && baseInfoRequireMap.get(subLabel) ? View.VISIBLE : View.INVISIBLE);
            }

            String competitor = basicInfoApiNameMap.get("competitor");
            if (!TextUtils.isEmpty(competitor)) {
                peerBrandRl.setVisibility(baseInfoShowMap.get(competitor) != null && baseInfoShowMap.get(competitor) ? View.VISIBLE : View.GONE);
                peerBrandRequireTv.setVisibility(baseInfoRequireMap.get(competitor) != null && baseInfoRequireMap.get(competitor) ? View.VISIBLE : View.INVISIBLE);
            }

            String followBy = basicInfoApiNameMap.get("follow_by");
            if (!TextUtils.isEmpty(followBy)) {
                followByRl.setVisibility(baseInfoShowMap.get(followBy) != null && baseInfoShowMap.get(followBy) ? View.VISIBLE : View.GONE);
                followByRequireTv.setVisibility(baseInfoRequireMap.get(followBy) != null && baseInfoRequireMap.get(followBy) ? View.VISIBLE : View.INVISIBLE);
            }

            String openStore = basicInfoApiNameMap.get("open_store");
            if (!TextUtils.isEmpty(openStore)) {
                openStoreNumberRl.setVisibility(baseInfoShowMap.get(openStore) != null && baseInfoShowMap.get(openStore) ? View.VISIBLE : View.GONE);
                openStoreNumberRlRequireTv.setVisibility(baseInfoRequireMap.get(openStore) != null && baseInfoRequireMap.get(openStore) ? View.VISIBLE : View.INVISIBLE);
            }

            String level = basicInfoApiNameMap.get("level_name");
            if (!TextUtils.isEmpty(level)) {
                businessGradeRl.setVisibility(baseInfoShowMap.get(level) != null && baseInfoShowMap.get(level) ? View.VISIBLE : View.GONE);
                businessGradeRequireTv.setVisibility(baseInfoRequireMap.get(level) != null && baseInfoRequireMap.get(level) ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    /**
     * Flattens each table held in dataMap into one key per cell, the form getSubmitData and
     * validation read. For example, t1 = [{c1:"x"},{c1:"y"}] adds "t1.0.c1" = "x" and "t1.1.c1" =
     * "y"; a column missing from a row adds no key.
     */
    private void initTableInfo() {
        Map<String, Object> tableMap = new HashMap<>();
        for (ItemChangeBean changeItem : changeBeanList) {
            List<ItemChangeContentDetailBean> details = changeItem.getContent().getDetails();
            if (details != null && !details.isEmpty()) {
                for (ItemChangeContentDetailBean detail : details) {
                    if ("TABLE".equals(detail.getComponent_type())) {
                        if (dataMap.containsKey(detail.getId()) && dataMap.get(detail.getId()) != null && dataMap.get(detail.getId()) instanceof List) {
                            List<Map<String, Object>> data = (List<Map<String, Object>>) dataMap.get(detail.getId());
                            Log.i("tableMap", "initInfo: tableData" + data);
                            if (data != null && data.size() > 0) {
                                for (int i = 0; i < data.size(); i++) {
                                    Map<String, Object> map = data.get(i);
                                    List<ItemChangeContentDetailBean> curDetails = detail.getDetails();
                                    Log.i("tableMap", "initInfo: curDetails" + curDetails);
                                    for (ItemChangeContentDetailBean curDetail : curDetails) {
                                        Log.i("tableMap", "initInfo: curDetail.getId()" + curDetail.getId());
                                        if (map.containsKey(curDetail.getId())) {
                                            String key = detail.getId() + "." + i + "." + curDetail.getId();
                                            tableMap.put(key, map.get(curDetail.getId()));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        Log.i("tableMap", "initInfo: tableMap" + tableMap);
        // Cell keys are added without removing the table lists, so both forms exist side by side
        // in dataMap.
        dataMap.putAll(tableMap);
    }

    // 初始化 tabs
private void initTabs() {
    // 用于存储所有的 TextView
    final ArrayList<TextView> textViews = new ArrayList<>();

    // HorizontalScrollView 中的 LinearLayout
    LinearLayout tabLayout = findViewById(R.id.linear_layout_tabs);

    // 指示器 View
    indicatorView = findViewById(R.id.indicator_view);
    horizontalScrollView = findViewById(R.id.tab_scrollview);


    // Creates one TextView per tab name and appends it to the strip; the first tab, basic info,
    // starts selected and bold.
    for (int i = 0; i < tabsList.size(); i++) {
        String tabName = tabsList.get(i);
        TextView textView = new TextView(this);
        textView.setText(tabName);
        textView.setTextSize(14); // 设置字体大小为 14sp
        // Sizes go through dpToPx so they scale with density: 20 dp high with 12 dp side margins.
        textView.setHeight(dpToPx(20));
        textView.setSingleLine(true); // 设置为单行显示
        textView.setTextColor(getResources().getColor(R.color.color_map_search_delete_text)); // 灰色

        // 设置 TextView 的布局参数
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMargins(dpToPx(12), 0, dpToPx(12), 0); // 左右外边距为 12dp
        textView.setLayoutParams(params);

        // Selecting a tab resets the previous tab's style, moves the indicator, centres the tab in
        // the strip and scrolls the form to its section.
        textView.setOnClickListener(v -> {
            if (selectedTextView != null) {
                selectedTextView.setTextColor(getResources().getColor(R.color.color_map_search_delete_text)); // 非选中状态颜色
                selectedTextView.setTypeface(Typeface.DEFAULT); // 去掉粗体
            }

            // 设置当前点击的 TextView 为选中状态
            textView.setTextColor(getResources().getColor(R.color.color_map_business_polygon_stroke_blue));
            textView.setTypeface(Typeface.DEFAULT_BOLD); // 设置为粗体
            selectedTextView = textView;

            // 计算指示器的位置，确保它位于被点击的 TextView 下方
            int position = textViews.indexOf(textView);
            // position is the tab's index in creation order, matching tabsList.
            Log.i("TAG", "-----------view-------position----" + position);
            // 确保 textView 已经布局完成
            textView.post(() -> {
                // Posted so the tab has been laid out and getLeft and getWidth return real values.
                updateIndicatorPosition(textView); // 定位指示器
                centerTextViewInHorizontalScrollView(horizontalScrollView, textView); // 居中 TextView
            });

            int basicHeight = basicInfoLl.getHeight();
            int headHeight = headRl.getHeight();
            int tabHeight = horizontalScrollView.getHeight();

            // Tab 0 is the basic-info section at the top of the form.
            if (position == 0) {
                contentSv.smoothScrollTo(0, 0); // 滚动到顶部
            } else {
                // 第一个 tab 为基本信息，其余对应变动项列表中的条目
                RecyclerView.LayoutManager layoutManager = itemChangeRv.getLayoutManager();
                // Tab p maps to row p-1 of itemChangeRv, because basic info is the first tab and
                // is not in changeBeanList. findViewByPosition returns null for a row that is not
                // laid out, and then no scroll happens.
                View view = layoutManager.findViewByPosition(position - 1);
                if (view != null) {
                    Log.i("TAG", "-----------view-------view.getTop()----" + view.getTop());
                    Log.i("TAG", "-----------view-------basicHeight----" + basicHeight);
                    // The target y is the row's top inside the list, plus the heights above the
                    // list (header, basic info, tab strip), minus a fixed 210 px.
                    contentSv.smoothScrollTo(0, view.getTop() + basicHeight + headHeight + tabHeight - 210);
                }
            }
        });

        tabLayout.addView(textView);
        textViews.add(textView); // 收集所有的 TextView

        // 初始化默认选中的 TextView
        if (i == 0) {
            // The first tab starts selected, so selectedTextView is non-null for the indicator
            // setup that follows the loop.
            textView.setTextColor(getResources().getColor(R.color.color_map_business_polygon_stroke_blue)); // 初始颜色
            textView.setTypeface(Typeface.DEFAULT_BOLD); // 初始状态设为粗体
            selectedTextView = textView; // 初始化选中状态
        }
    }

    // 初始化指示器位置
    selectedTextView.post(() -> {
        // Posted like the click path, so the first tab has its measured width and left before the
        // indicator is placed.
        int textViewWidth = selectedTextView.getWidth();
        int textViewLeft = selectedTextView.getLeft();

        FrameLayout.LayoutParams indicatorParams = (FrameLayout.LayoutParams) indicatorView.getLayoutParams();
        // The indicator is 20 dp wide and centred under the tab. At density 3 (20 dp = 60 px), a
        // tab with left 100 px and width 120 px gives a margin of 100 + (120 - 60) / 2 = 130.
        indicatorParams.leftMargin = textViewLeft + (textViewWidth - dpToPx(20)) / 2; // 左侧位置
        indicatorView.setLayoutParams(indicatorParams);
        indicatorView.setVisibility(View.VISIBLE); // 显示指示器
    });
}

    /**
     * 接收地点选择事件，将选中的位置写入对应的变动项
     *
     * @param event
     */
    @Subscribe
    public void onPoiItemEvent(PoiItemChangeEvent event) {
        // Handles a location picked for a dynamic item. Only EDIT_POI messages whose data has a
        // non-empty chooseMap JSON and a non-empty id are used.
        if (event != null) {
            if (!TextUtils.isEmpty(event.getMessage())) {
                HashMap<String, Object> map = event.getData();
                if ("EDIT_POI".equals(event.getMessage())) {
                    if (map.containsKey("chooseMap") && map.get("chooseMap") instanceof String && !TextUtils.isEmpty((String) map.get("chooseMap"))) {
                        PoiItemV2 poiItemV2 = new Gson().fromJson((String) map.get("chooseMap"), PoiItemV2.class);
                        Log.i("EDIT_POI", "id: " + map.get("id"));
                        // The display address is province, city, district and snippet joined with
                        // no separator.
                        String address = poiItemV2.getProvinceName() + poiItemV2.getCityName() + poiItemV2.getAdName() + poiItemV2.getSnippet();
                        String poiId = (String) map.get("id");
                        if (map.containsKey("id") && !TextUtils.isEmpty(poiId)) {
                            AddressBean addressBean = new AddressBean();
                            addressBean.setAddress(address);
                            addressBean.setLongitude(poiItemV2.getLatLonPoint().getLongitude());
                            addressBean.setLatitude(poiItemV2.getLatLonPoint().getLatitude());
                            // Stored under the item id from the event, the same key validation
                            // reads for LOCATION items.
                            dataMap.put(poiId, addressBean);
                            Log.i("dataMap", "onPoiItemEvent: ");
                            // setData echoes the record again and, when the record has content,
                            // passes dataMap back to the adapter so the new location shows.
                            setData();

                        }

                    }
                }
            }
        }
    }

    // 将 dp 转换为 px
    private int dpToPx(int dp) {
        // Truncates toward zero: at density 2.75, 12 dp is 33 px and 20 dp is 55 px; at 1.5, 15 dp
        // is 22.5 px and becomes 22.
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density);
    }

    // 将选中的 TextView 居中
    private void centerTextViewInHorizontalScrollView(HorizontalScrollView scrollView, TextView textView) {
        // The scroll target puts the tab's centre at the strip's centre: left 300, width 80 and
        // strip width 360 give 300 + 40 - 180 = 160.
        int textViewWidth = textView.getWidth();
        int textViewLeft = textView.getLeft();

        int scrollViewWidth = scrollView.getWidth();

        // 计算 TextView 居中时的 scrollX 位置
        int scrollX = textViewLeft + textViewWidth / 2 - scrollViewWidth / 2;

        // 滚动 HorizontalScrollView
        scrollView.smoothScrollTo(scrollX, 0);
    }

    // 更新指示器位置，确保它在被点击的 TextView 下方，并添加动画效果
    private void updateIndicatorPosition(TextView textView) {
        // Animates the indicator's left margin from its current value to the centred spot under
        // the tab over 300 ms. The layout params are reapplied on every frame so the view actually
        // moves.
        int textViewWidth = textView.getWidth();
        int textViewLeft = textView.getLeft();

        FrameLayout.LayoutParams indicatorParams = (FrameLayout.LayoutParams) indicatorView.getLayoutParams();

        // 计算目标左侧边距
        int targetLeftMargin = textViewLeft + (textViewWidth - dpToPx(20)) / 2;

        // 使用 ValueAnimator 执行动画
        ValueAnimator animator = ValueAnimator.ofInt(indicatorParams.leftMargin, targetLeftMargin);
        animator.setDuration(300); // 设置动画时长为 300ms
        animator.setInterpolator(new AccelerateDecelerateInterpolator()); // 设置动画插值器
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (int) animation.getAnimatedValue();
                indicatorParams.leftMargin = animatedValue;
                indicatorView.setLayoutParams(indicatorParams);
            }
        });

        animator.start(); // 启动动画
        indicatorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void itemChangePOSTFailed(Throwable e) {
        // On failure the record is not echoed from this path.
        hideLoadingDialog();
        showMsg("获取变动项失败");
    }

    @Override
    public void itemChangePOST(ItemChangeReponse data) {
        // Rebuilds the tabs, the dynamic item list and the basic-info flags from the
        // configuration, then echoes the record with setData. A null response, non-zero code or
        // null data returns with nothing changed except the closed loading dialog.
        hideLoadingDialog();
        if (data == null || data.code != 0 || data.data == null) {
            return;
        }
        Log.i("TAG", "------business-----------itemChangePOST: " + data.data);
        if (tabsList != null && !tabsList.isEmpty()) {
            tabsList.clear();
        }
        if (changeBeanList != null && !changeBeanList.isEmpty()) {
            changeBeanList.clear();
        }
        List<String> ignoreTabs = new ArrayList<>();
        for (int i = 0; i < data.data.size(); i++) {
            ItemChangeBean changeItem = data.data.get(i);
            // Only enabled items with a non-empty name take part.
            if (changeItem.isEnable()) {
                String tabName = changeItem.getName();
                if (!TextUtils.isEmpty(tabName)) {
                    // Items with these five names are left out of both the tab strip and the
                    // dynamic list.
                    if (!tabName.equals("协同品牌") && !tabName.equals("竞品信息") && !tabName.equals("商圈范围") && !tabName.equals("商圈数据") && !tabName.equals("商圈现场")) {
                        tabsList.add(tabName);
                        // The basic-info item becomes a tab but not a list row; its details fill
                        // the flag maps keyed by api name.
                        if (tabName.equals("基本信息")) {
                            List<ItemChangeContentDetailBean> details = changeItem.getContent().getDetails();
                            for (ItemChangeContentDetailBean item : details) {
                                Log.i("TAG", "--基本信息----item.getApi_name()------" + item.getApi_name()
                                        + "--require--" + item.isRequired()
                                        + "--show--" + item.isBusiness_plan_display());
                                baseInfoRequireMap.put(item.getApi_name(), item.isRequired());
                                // Visibility comes from init_display. A detail repeated under the
                                // same api name overwrites the earlier flags.
                                baseInfoShowMap.put(item.getApi_name(), item.isInit_display());
                            }
                        }
                        if (!tabName.equals("基本信息")) {
                            changeBeanList.add(changeItem);
                        }

                    }
                }

            }
        }
        Log.i("RES", "addPointChangeItemPOST: " + changeBeanList.size());
        // Flags must be applied and tables flattened before the adapter is built and before
        // setData runs.
        initBaseInfoDisplayAndRequired();
        initTableInfo();
        // 将数据传递给适配器
        runOnUiThread(() -> {
            // An empty dynamic list leaves the adapter as it was.
            if (!changeBeanList.isEmpty()) {
                itemChangeRv.setLayoutManager(new LinearLayoutManager(MapEditBusinessActivity.this));
                if (customComponentAdapter == null) {
                    itemChangeRv.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams params = itemChangeRv.getLayoutParams();
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    itemChangeRv.requestLayout();

                    // The adapter is created only when the file picker launcher exists; its
                    // callback does nothing here.
                    if (filePickerLauncher != null) {
                        customComponentAdapter = new CustomBusinessComponentAdapter(this, changeBeanList, dataMap, filePickerLauncher, (strings, changeItem, openLocation) -> {
                        });
                    }
                    itemChangeRv.setAdapter(customComponentAdapter);
                    itemChangeRv.setItemAnimator(new DefaultItemAnimator());
                } else {
                    // Later responses reuse the adapter and only pass in the new list.
                    customComponentAdapter.updateData(changeBeanList);
                }
            }

        });

        // initTabs needs at least one name, because it styles and positions the indicator from the
        // first tab.
        if (tabsList != null && !tabsList.isEmpty()) {
            initTabs();
        }

        // setData runs on the calling thread, while the adapter setup above is queued with
        // runOnUiThread.
        setData();
    }

    // 更新基本信息区域照片/视频列表
    private void updateBaseInfoMedia(CustomUpload mUploader, String refSubType) {
        // Gives the widget only those record files whose ref sub type equals refSubType; with no
        // files the widget gets an empty list.
        List<FileBean> fileList = businessPlanData.getFiles();
        List<FileBean> resList = new ArrayList<>();
        if (fileList != null) {
            for (FileBean file : fileList) {
                if (file.getRef_sub_type().equals(refSubType)) {
                    resList.add(file);
                }
            }
        }
        mUploader.setFiles(resList);

    }

    /**
     * 编辑商圈回显数据
     */
    private void setData() {

        // Echoes the record into the fields, widgets, map and dynamic items. It runs after the
        // configuration response and after every location event, and each call reloads the basic
        // fields from businessPlanData.
        businessName = businessPlanData.getName();
        followByName = businessPlanData.getHead_by();
        followByID = businessPlanData.getFollow_id() + "";
        orgName = businessPlanData.getOrg_name();
        businessArea = businessPlanData.getArea_name();
        areaCode = businessPlanData.getArea_code();
        gradeName = businessPlanData.getLevel_name();
        businessMainLabelName = businessPlanData.getMain_label_name();
        businessSubLabelName = businessPlanData.getSub_label_name();
        scheduleStatus = businessPlanData.getSchedule();
        openStoreNumber = businessPlanData.getOpen_store();
        peerBrandName = businessPlanData.getCompetitor();
        drawPointsList = businessPlanData.getArea_range();
        storeOpenAreaList = businessPlanData.getStore_open_area();
        Log.d("TAG", "可开店区域数据" + storeOpenAreaList);

        if (!TextUtils.isEmpty(businessName)) {
            nameEt.setText(businessName);
        }
        // INIT and DEVELOPING show their own text, and any other non-empty status shows the
        // completed text. An empty status is replaced by INIT, so the submit always carries a
        // status.
        if (!TextUtils.isEmpty(scheduleStatus)) {
            if (scheduleStatus.equals("INIT")) {
                developStatusTv.setText("待开发");
            } else if (scheduleStatus.equals("DEVELOPING")) {
                developStatusTv.setText("开发中");
            } else {
                developStatusTv.setText("开发完成");
            }
        } else {
            scheduleStatus = "INIT";
        }
        if (!TextUtils.isEmpty(followByName)) {
            followPeopleTv.setText(followByName);
        }
        if (!TextUtils.isEmpty(orgName)) {
            orgNameTv.setText(orgName);
        }
        if (!TextUtils.isEmpty(businessArea)) {
            businessAreaTv.setText(businessArea);
        }
        if (!TextUtils.isEmpty(gradeName)) {
            businessGradeTv.setText(gradeName);
        }
        if (!TextUtils.isEmpty(businessMainLabelName)) {
            businessMainLabelTv.setText(businessMainLabelName);
        }
        if (!TextUtils.isEmpty(businessSubLabelName)) {
            businessSubLabelTv.setText(businessSubLabelName);
        }
        // The count is always written, so the field shows whatever number the record holds.
        openStoreNumberEt.setText(openStoreNumber + "");
        if (!TextUtils.isEmpty(peerBrandName)) {
            peerBrandEt.setText(peerBrandName);
        }
        // Record files are split by ref sub type between the heat-image and environment widgets.
        // Files of other types are not shown, and a widget with no matching files is left
        // untouched.
        List<FileBean> files = businessPlanData.getFiles();
        if (files != null && !files.isEmpty()) {
            List<FileBean> list1 = new ArrayList<>();
            List<FileBean> list2 = new ArrayList<>();
            for (FileBean file : files) {
                Log.i("TAG", "-------------files-------name----" + file.getName());
                Log.i("TAG", "-------------files-------url----" + file.getUrl());
                Log.i("TAG", "-------------files-------url----" + file.getRef_sub_type());

                String type = file.getRef_sub_type();
                if (!TextUtils.isEmpty(type) && "businessHotImgIn".equals(type)) {
                    list1.add(file);
                } else if (!TextUtils.isEmpty(type) && "businessEnviroment".equals(type)) {
                    list2.add(file);
                }

            }
            if (!list1.isEmpty()) {
                businessHeatImagesUpload.setFiles(list1);
            }
            if (!list2.isEmpty()) {
                businessEnvironmentUpload.setFiles(list2);
            }
        }
        //重绘商圈多边形图形
        if (drawPointsList != null && !drawPointsList.isEmpty()) {
            setDrawPolygonDrawable(drawPointsList);
            // The first vertex is reverse geocoded within 200 m, and onRegeocodeSearched fills
            // province, city and district from the answer.
            LatLonPoint latLonPoint = new LatLonPoint(drawPointsList.get(0).latitude, drawPointsList.get(0).longitude);
            // 创建逆地理编码查询条件，搜索范围 200 米
            RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200f, "autonavi");
            // 发起异步请求
            geocoderSearch.getFromLocationAsyn(query);
        }
        // This first draw uses storeOpenAreaPointList as it stands before the list is rebuilt.
        drawMapAllmarker(storeOpenAreaPointList);
        if (storeOpenAreaList != null && !storeOpenAreaList.isEmpty()) {
            Log.i("TAG", "---------setData---------storeOpenAreaList----size---" + storeOpenAreaList.size());

            for (int i = 0; i < storeOpenAreaList.size(); i++) {
                LatLng latLng = storeOpenAreaList.get(i).getArea_range().get(0);
                int priority = storeOpenAreaList.get(i).getPriority();

                String type = storeOpenAreaList.get(i).getDraw_type();
            }
            //有绘制类型的可开店区域传给适配器
            storeOpenAreaPointList.clear();
            // Only areas with a draw type go into the adapter list and onto the map.
            for (OpenStoreAreaBean storeAreaBean : storeOpenAreaList) {
                if (!TextUtils.isEmpty(storeAreaBean.getDraw_type())) {
                    storeOpenAreaPointList.add(storeAreaBean);
                }

            }
            // The adapter is created once; later calls go through updateList.
            if (mMapOpenStoreAreaAdapter == null) {
                mMapOpenStoreAreaAdapter = new MapOpenStoreAreaAdapter(context, storeOpenAreaPointList, businessState, MapEditBusinessActivity.this::onStoreAreaItem, MapEditBusinessActivity.this::onStoreAreaItemDelete);
                openStoreAreaRv.setLayoutManager(new LinearLayoutManager(context));
                openStoreAreaRv.addItemDecoration(
                        new DividerItemDecoration(getResources().getColor(R.color.color_map_template_bottom_line), 1));
                openStoreAreaRv.setAdapter(mMapOpenStoreAreaAdapter);
            } else {
                mMapOpenStoreAreaAdapter.updateList(storeOpenAreaPointList);
            }

        }
        // Redraws with the rebuilt list.
        drawMapAllmarker(storeOpenAreaPointList);

        Log.i("BUSINESS", "EDIT_CONTENT" + businessPlanData.getContent());
        // Stored content details are copied into dataMap as top-level keys, so a detail with id d1
        // becomes dataMap["d1"]. A later item with the same key overwrites an earlier one.
        if (businessPlanData != null && businessPlanData.getContent() != null && businessPlanData.getContent() instanceof List && !businessPlanData.getContent().isEmpty()) {
            Log.i("BUSINESS", "FLAT_CONTENT");

            // 平铺content数据层级
            List<ContentBean> details = businessPlanData.getContent();
            for (ContentBean info : details) {
                if (info.getDetails() != null) {
                    Map<String, Object> allInfo = info.getDetails();
                    if (allInfo instanceof Map) {
                        Map<String, Object> moreInfo = allInfo;
                        for (Map.Entry<String, Object> entry : allInfo.entrySet()) {
                            // 将每个实体对象的字段名称和值添加到map中
                            dataMap.put(entry.getKey(), entry.getValue());
                        }
                    }
                }

            }

            // Tables among those details are then flattened into per-cell keys, the same way
            // initTableInfo does it.
            for (ItemChangeBean changeItem : changeBeanList) {
                List<ItemChangeContentDetailBean> details2 = changeItem.getContent().getDetails();
                for (ItemChangeContentDetailBean detail : details2) {
                    if ("TABLE".equals(detail.getComponent_type())) {
                        if (dataMap.containsKey(detail.getId()) && dataMap.get(detail.getId()) != null && dataMap.get(detail.getId()) instanceof List) {
                            List<Map<String, Object>> data = (List<Map<String, Object>>) dataMap.get(detail.getId());
                            for (int i = 0; i < data.size(); i++) {
                                Map<String, Object> map = data.get(i);
                                List<ItemChangeContentDetailBean> curDetails = detail.getDetails();
                                for (ItemChangeContentDetailBean curDetail : curDetails) {
                                    if (map.containsKey(curDetail.getId())) {
                                        String key = detail.getId() + "." + i + "." + curDetail.getId();
                                        dataMap.put(key, map.get(curDetail.getId()));
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The adapter receives dataMap again along with the current items, so it can show the
            // new values.
            if (customComponentAdapter != null) {
                customComponentAdapter.setContentMap(dataMap);
                customComponentAdapter.updateData(changeBeanList);
            }
        }
    }

    /**
     * Opens the open-store area screen in edit mode for the tapped row. Nothing opens while
     * storeOpenAreaList is null or empty.
     */
    private void onStoreAreaItem(int position) {

        if (storeOpenAreaList != null && !storeOpenAreaList.isEmpty()) {
            Intent intent = new Intent(this, MapBusinessAvailableLocationTypesActivity.class);
            intent.putExtra("MapEditBusinessJumpFlag", true);
            intent.putExtra("MapEditBusinessJumpEditFlag", true);
            intent.putExtra("drawPoints", (Serializable) drawPointsList);
            intent.putExtra("mapLevel", mapLevel);
            intent.putExtra("business_plan_id", businessId);
            intent.putExtra("areaCode", areaCode);
            // The area is passed as JSON, taken from the adapter list at the tapped position.
            intent.putExtra("OpenStoreAreaBean", new Gson().toJson(storeOpenAreaPointList.get(position)).toString());
            startActivity(intent);
        }
    }

    //可开店区域列表点击事件：删除、创建点位、跳转点位详情
    private void onStoreAreaItemDelete(int position, String type) {
        Log.i("TAG", "--------onStoreAreaItemDelete-------name------------" + storeOpenAreaList.get(position).getStore_open_area_name());
        Log.i("TAG", "--------onStoreAreaItemDelete-------position------------" + position);
        Log.i("TAG", "--------storeOpenAreaList-------size------------" + storeOpenAreaList.size());
        Log.i("TAG", "--------mapOpenStoreMarkerList-------size------------" + mapOpenStoreMarkerList.size());
        Log.i("TAG", "--------storeOpenAreaPointList-------size------------" + storeOpenAreaPointList.size());

        // delete removes the row at that position from the adapter list and every entry with the
        // same id from the full list, then redraws the map. An emptied list is hidden instead of
        // updated.
        if (!TextUtils.isEmpty(type) && "delete".equals(type)) {
            long openStoreAreaId = storeOpenAreaPointList.get(position).getId();
            storeOpenAreaPointList.remove(position);
            List<OpenStoreAreaBean> tempList = new ArrayList<>(storeOpenAreaList);
            // Iterates a copy because entries are removed from storeOpenAreaList inside the loop.
            for (OpenStoreAreaBean bean : tempList) {
                if (bean.getId() == openStoreAreaId) {
                    storeOpenAreaList.remove(bean);
                }
            }
            drawMapAllmarker(storeOpenAreaPointList);
            if (storeOpenAreaPointList != null && !storeOpenAreaPointList.isEmpty()) {
                mMapOpenStoreAreaAdapter.updateList(storeOpenAreaPointList);
            } else {
                openStoreAreaRv.setVisibility(View.GONE);
            }
        } else if (!TextUtils.isEmpty(type) && "createPoint".equals(type)) {
            // createPoint waits for the store-plan initial response, which reads the remembered
            // position.
            storeOpenAreaPos = position;
            getStorePlanInitial();
        } else if (!TextUtils.isEmpty(type) && "jumpPoint".equals(type)) {
            // jumpPoint opens the store-plan detail linked to the area.
            storeOpenAreaPos = position;
            Intent intent = new Intent(mContext, MapStorePlanDetailActivity.class);
            intent.putExtra("storePlanId", storeOpenAreaPointList.get(position).getStore_plan_id());
            startActivity(intent);
        }
    }

    /**
     * Sends the same request map as an edit, but to the approval endpoint.
     */
    private void businessApproval(HashMap<String, Object> map) {
        showLoadingDialog();
        mPresenter.businessApprovalPOST(map);
    }

    @Override
    public void businessApprovalPOSTFailed(Throwable e) {
        hideLoadingDialog();
        showMsg("发起审批失败");
    }

    @Override
    public void businessApprovalPOST(StorePlanDeleteReponse data) {
        // Code 0 closes the screen and tells the record detail screen to refresh; any other code
        // only shows the failure message.
        hideLoadingDialog();
        if (data == null) {
            return;
        }
        if (data.code == 0) {
            showMsg("发起审批成功");
            finish();
            EventBus.getDefault().post(new BusinessDetailMessageEvent("MapBusinessPlanDetailActivity", 0));
        } else {
            showMsg("发起审批失败");
        }
    }

    @Override
    public void getFollowByPOSTFailed(Throwable e) {

    }

    @Override
    public void getFollowByPOST(FindFollowByReponse data) {
        // A null or failed response is ignored without a message; an empty list shows a message
        // instead of an empty sheet.
        if (data == null || data.code != 0 || data.data == null) {
            return;
        }
        followList = data.data;
        if (followList == null || followList.isEmpty()) {
            showMsg("跟进人暂无数据");
            return;
        }
        selectFollowDialog();
    }

    @Override
    public void businessAreaPOSTFailed(Throwable e) {
        hideLoadingDialog();
    }

    @Override
    public void businessAreaPOST(TemplateAreaReponse data) {
        // Replaces the area list with the response and resolves areaCode from the names known so
        // far. It takes the first entry whose name equals areaName or, when areaName is empty,
        // cityName; no match leaves areaCode unchanged.
        hideLoadingDialog();
        if (data == null) {
            return;
        }
        if (templateAreaAllList != null && !templateAreaAllList.isEmpty()) {
            templateAreaAllList.clear();
        }
        if (templateProvinceList != null && !templateProvinceList.isEmpty()) {
            templateProvinceList.clear();
        }
        // The response's own list object becomes templateAreaAllList.
        templateAreaAllList = data.data;
        if (templateAreaAllList == null || templateAreaAllList.isEmpty()) {
            return;
        }
        if (!TextUtils.isEmpty(areaName)) {
            for (int i = 0; i < templateAreaAllList.size(); i++) {
                if (areaName.equals(templateAreaAllList.get(i).getName())) {
                    areaCode = templateAreaAllList.get(i).getCode();
                    break;
                }
            }
        } else if (!TextUtils.isEmpty(cityName)) {
            for (int i = 0; i < templateAreaAllList.size(); i++) {
                if (cityName.equals(templateAreaAllList.get(i).getName())) {
                    areaCode = templateAreaAllList.get(i).getCode();
                    break;
                }
            }
        }
        // The sheet opens only after a tap on the area row.
        if (isAreaSelected) {
            selectAreaDialog();
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // Fills the province, city and district names from the reverse geocode of the outline's
        // first vertex and shows them; a failed or empty result changes nothing.
        if (i != AMapException.CODE_AMAP_SUCCESS || regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) {
            return;
        }
        provinceName = regeocodeResult.getRegeocodeAddress().getProvince();
        cityName = regeocodeResult.getRegeocodeAddress().getCity();
        areaName = regeocodeResult.getRegeocodeAddress().getDistrict();
        businessArea = provinceName + cityName + areaName;
        if (!TextUtils.isEmpty(businessArea)) {
            businessAreaTv.setText(businessArea);
        }
        Log.i("TAG", "-------FormatAddress-------------" + regeocodeResult.getRegeocodeAddress().getFormatAddress());
        Log.i("TAG", "-------getProvince-------------" + provinceName);
        Log.i("TAG", "-------getCity-------------" + cityName);
        Log.i("TAG", "-------getDistrict-------------" + areaName);
        // Loads the area list once, so the names found here can resolve areaCode in
        // businessAreaPOST.
        if (templateAreaAllList.isEmpty()) {
            selectArea();
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void getLabelsPOST(FindDictionaryPageReponse data) {
        // Opens the label sheet for whichever field isMainTab names; an empty page shows a message
        // instead.
        if (data == null || data.code != 0 || data.data == null || data.data.getContent() == null) {
            return;
        }
        labelList = data.data.getContent();
        if (labelList == null || labelList.isEmpty()) {
            showMsg("标签暂无数据");
            return;
        }
        selectLabelDialog();
    }

    @Override
    public void getLabelsPOSTFailed(Throwable e) {
        showMsg("暂无数据");
    }

    @Override
    public void editBusinessPlanPOST(BaseResponse data) {
        // A null response or a non-zero code counts as failure.
        hideLoadingDialog();
        if (data == null || data.code != 0) {
            showMsg("编辑商圈失败");
            return;
        }
        showMsg("编辑商圈成功");
        AddBusinessEvent businessEvent = new AddBusinessEvent();
        // AddBusinessEvent carries the outline centre and zoom, and a second event tells the
        // record detail screen to refresh; then the screen closes.
        businessEvent.setPolygonCenter(polygonCenter);
        businessEvent.setMapLevel(mapLevel);
        EventBus.getDefault().post(businessEvent);
        EventBus.getDefault().post(new BusinessDetailMessageEvent("MapBusinessPlanDetailActivity", 0));
        finish();
    }

    @Override
    public void editBusinessPlanPOSTFailed(Throwable e) {
        hideLoadingDialog();
        if (e != null) {
            // The error is cast to ExceptionHandle.ResponseThrowable, and its msg is shown only
            // when non-empty. A null error shows the generic failure text.
            String msg = ((ExceptionHandle.ResponseThrowable) e).msg;
            if (!TextUtils.isEmpty(msg)) {
                showMsg(msg);
            }
        } else {
            showMsg("编辑商圈失败");
        }
    }

    /**
     * 接收新增的可开店区域
     *
     * @param event
     */
    @Subscribe
    public void onEvent(OpenStoreAreaBean event) {
        // A new area is added to both lists (an edited one, which comes back with its id and
        // outline, replaces its old entry), the map is redrawn, and the adapter is created on
        // first use.
        if (event != null) {
            Log.i("TAG", "--MapEditBusinessActivity--OpenStoreAreaBean-----event---------------" + new Gson().toJson(event).toString());
            openStoreAreaRv.setVisibility(View.VISIBLE);//确保这个List显示
            if (storeOpenAreaPointList != null) {
                // Objects.equals also matches two null outlines, so an incoming area with the same
                // id and no outline replaces an entry that also has none.
                java.util.function.Predicate<OpenStoreAreaBean> old = a -> a.getId() == event.getId() && java.util.Objects.equals(a.getArea_range(), event.getArea_range());
                storeOpenAreaPointList.removeIf(old);
                storeOpenAreaPointList.add(event);
                if (storeOpenAreaList == null) {
                    storeOpenAreaList = new ArrayList<>();
                }
                // The full list gets the same replace-or-append step and is created when it is
                // still null.
                storeOpenAreaList.removeIf(old);
                storeOpenAreaList.add(event);
                drawMapAllmarker(storeOpenAreaPointList);
            }
            if (mMapOpenStoreAreaAdapter == null) {
                mMapOpenStoreAreaAdapter = new MapOpenStoreAreaAdapter(context, storeOpenAreaPointList, businessState, MapEditBusinessActivity.this::onStoreAreaItem, MapEditBusinessActivity.this::onStoreAreaItemDelete);
                openStoreAreaRv.setLayoutManager(new LinearLayoutManager(context));
                openStoreAreaRv.addItemDecoration(
                        new DividerItemDecoration(getResources().getColor(R.color.color_map_template_bottom_line), 1));
                openStoreAreaRv.setAdapter(mMapOpenStoreAreaAdapter);
            } else {
                mMapOpenStoreAreaAdapter.updateList(storeOpenAreaPointList);
            }
        }
    }

    @Subscribe
    public void onEvent(MessageEvent event) {
        if (event != null) {
            // Only the message from the add-point screen triggers a reload of the record's areas.
            if ("MapAddPointActivity".equals(event.getMessage())) {
                getBusinessPlanDetail();
            }
        }
    }

    @Override
    public void storePlanInitialPOSTFailed(Throwable e) {
        hideLoadingDialog();
        Log.i("TAG", "---------storePlanInitialPOSTFailed------");
    }

    @Override
    public void storePlanInitialPOST(StorePlanInitailReponse data) {
        // Builds the launch data for the add-point screen from the area at storeOpenAreaPos. It
        // uses the area's name, address, id, area code and files, its first vertex as coordinates
        // ((0, 0) when it has none), and the new id from the response.
        hideLoadingDialog();
        if (data == null || data.code != 0 || data.data == null) {
            return;
        }
        if (storeOpenAreaPointList != null && !storeOpenAreaPointList.isEmpty()) {
            String storeOpenAreaName = storeOpenAreaPointList.get(storeOpenAreaPos).getStore_open_area_name();
            String storeOpenAreaAddress = storeOpenAreaPointList.get(storeOpenAreaPos).getAddress();
            long storeOpenAreaId = storeOpenAreaPointList.get(storeOpenAreaPos).getId();
            int areaCode = storeOpenAreaPointList.get(storeOpenAreaPos).getArea_code();
            List<LatLng> area_range = storeOpenAreaPointList.get(storeOpenAreaPos).getArea_range();
            List<FileBean> fileBeans = storeOpenAreaPointList.get(storeOpenAreaPos).getFiles();
            double longitude = 0;
            double latitude = 0;
            if (area_range != null && !area_range.isEmpty()) {
                latitude = area_range.get(0).latitude;
                longitude = area_range.get(0).longitude;
            }
            HashMap<String, Object> storeOpenAreaMap = new HashMap<>();
            Map<String, Object> map = ViewUtils.objectToMap(data.data);
            storeOpenAreaMap.put("org_id", orgId);
            storeOpenAreaMap.put("org_name", orgName);
            // store_open_area true marks the point as created from an open-store area.
            storeOpenAreaMap.put("store_open_area", true);
            storeOpenAreaMap.put("store_open_area_id", storeOpenAreaId);
            storeOpenAreaMap.put("point_name", storeOpenAreaName);
            storeOpenAreaMap.put("point_address", storeOpenAreaAddress);
            storeOpenAreaMap.put("point_latitude", latitude);
            storeOpenAreaMap.put("point_longitude", longitude);
            storeOpenAreaMap.put("areaCode", areaCode);
            storeOpenAreaMap.put("businessName", businessName);
            storeOpenAreaMap.put("businessId", businessId);
            storeOpenAreaMap.put("files", fileBeans);
            // id is read from the response object after it is turned into a map.
            storeOpenAreaMap.put("id", map.get("id"));
            Intent intent = new Intent(this, MapAddPointActivity.class);
            intent.putExtra("data", storeOpenAreaMap);
            startActivity(intent);
        }
    }

    @Override
    public void businessPlanDetailPOSTFailed(Throwable e) {

    }

    @Override
    public void businessPlanDetailPOST(MapBusinessDetailReponse data) {
        // Refreshes only the area lists and their adapter; the map is not redrawn here.
        if (data == null || data.code != 0 || data.data == null) {
            return;
        }
        storeOpenAreaList = data.data.getStore_open_area();
        // The adapter list is cleared only when the new full list has entries, so an empty
        // response leaves the old rows in place.
        if (!storeOpenAreaList.isEmpty()) {
            storeOpenAreaPointList.clear();
        }
        for (OpenStoreAreaBean bean : storeOpenAreaList) {
            if (!TextUtils.isEmpty(bean.getDraw_type())) {
                // Only DRAW_POINT areas are kept here, unlike setData, which keeps any area with a
                // draw type.
                if ("DRAW_POINT".equals(bean.getDraw_type())) {
                    storeOpenAreaPointList.add(bean);

                }
            }

        }
        if (storeOpenAreaPointList != null && !storeOpenAreaPointList.isEmpty()) {
            if (mMapOpenStoreAreaAdapter == null) {
                mMapOpenStoreAreaAdapter = new MapOpenStoreAreaAdapter(context, storeOpenAreaPointList, businessState, MapEditBusinessActivity.this::onStoreAreaItem, MapEditBusinessActivity.this::onStoreAreaItemDelete);
                openStoreAreaRv.setLayoutManager(new LinearLayoutManager(context));
                openStoreAreaRv.addItemDecoration(
                        new DividerItemDecoration(getResources().getColor(R.color.color_map_template_bottom_line), 1));
                openStoreAreaRv.setAdapter(mMapOpenStoreAreaAdapter);
            } else {
                mMapOpenStoreAreaAdapter.updateList(storeOpenAreaPointList);
            }
        }
    }

    /**
     * Two-entry map holding id and name.
     */
    private Map<String, String> createItem(String id, String name) {
        Map<String, String> item = new HashMap<>();
        item.put("id", id);
        item.put("name", name);
        return item;
    }

    private void selectGrade() {
        // Grades are fixed to S, A, B and C in that order, and gradePosition indexes this list.
        gradeList = new ArrayList<>();
        gradeList.add("S");
        gradeList.add("A");
        gradeList.add("B");
        gradeList.add("C");
        selectGradeDialog();
    }

    private void findLabel() {
        // First page of up to 200 LABEL entries for the company, with the org id sent as a string.
        HashMap<String, Object> params = new HashMap<>();//请求参数
        params.put("company_id", companyId);
        params.put("page_number", 0);
        params.put("page_size", 200);
        params.put("type", "LABEL");
        params.put("org_id", String.valueOf(orgId));
        mPresenter.getLabelsPOST(params);
    }

    //地址选择弹出框
    private void selectAreaDialog() {
        // Builds the area sheet once, picks the province to preselect, and runs the province, city
        // and district cascade so all three lists and the names agree before the sheet shows.
        // Nothing shows while the area list is empty.
        if (selectAreasSheetDialog == null) {
            selectAreasSheetDialog = new BaseBottomSheetDialog(MapEditBusinessActivity.this, R.style.TemplateBottomSheetDialog);
            View layout = getLayoutInflater().inflate(R.layout.dialog_add_business_area, null);
            selectAreasSheetDialog.setContentView(layout);

            layout.findViewById(R.id.cancel_tv).setOnClickListener(this);
            layout.findViewById(R.id.sure_tv).setOnClickListener(this);

            provinceRv = layout.findViewById(R.id.province_rv);
            cityRv = layout.findViewById(R.id.city_rv);
            areaRv = layout.findViewById(R.id.area_rv);
        }
        if (templateAreaAllList != null && !templateAreaAllList.isEmpty()) {
            templateProvinceList.clear();
            for (TemplateAreaBean bean : templateAreaAllList) {
                // Provinces are level-0 entries that have a name.
                if (bean.getLevel() == 0 && !TextUtils.isEmpty(bean.getName())) {
                    templateProvinceList.add(bean);
                }
            }
            // Index 2 (or 0 with fewer than three provinces) is the preselected province when
            // neither provinceName nor areaCode finds a match.
            int position = templateProvinceList.size() > 2 ? 2 : 0;
            // With no province name yet, a non-zero areaCode is traced back through parent codes;
            // with a name, the province is matched directly.
            if (TextUtils.isEmpty(provinceName)) {
                if (areaCode != 0) {
                    //根据areaCode反向回显省、市、区
                    for (int i = 0; i < templateAreaAllList.size(); i++) {
                        if (areaCode == templateAreaAllList.get(i).getCode()) {
                            int grandParentCode = templateAreaAllList.get(i).getGrand_parent_code();//省
                            int parentCode = templateAreaAllList.get(i).getParent_code();//市
                            String area = templateAreaAllList.get(i).getName();//区
                            // A non-zero grand parent code means areaCode is a district: the
                            // province is the grand parent, the city the parent, the district the
                            // entry itself. Example: entry 3 with parent 2 and grand parent 1
                            // gives province = name of 1, city = name of 2, district = name of 3.
                            if (grandParentCode != 0) {
                                for (int j = 0; j < templateAreaAllList.size(); j++) {
                                    if (grandParentCode == templateAreaAllList.get(j).getCode()) {
                                        provinceName = templateAreaAllList.get(j).getName();
                                        for (int k = 0; k < templateProvinceList.size(); k++) {
                                            if (provinceName.equals(templateProvinceList.get(k).getName())) {
                                                position = k;
                                                break;
                                            }
                                        }
                                    }
                                    if (parentCode == templateAreaAllList.get(j).getCode()) {
                                        cityName = templateAreaAllList.get(j).getName();
                                    }
                                }
                                areaName = area;
                            } else {
                                // Otherwise areaCode is a city: its parent is the province and its
                                // own name is the city.
                                for (int j = 0; j < templateAreaAllList.size(); j++) {
                                    if (parentCode == templateAreaAllList.get(j).getCode()) {
                                        provinceName = templateAreaAllList.get(j).getName();
                                        cityName = area;
                                        for (int k = 0; k < templateProvinceList.size(); k++) {
                                            if (provinceName.equals(templateProvinceList.get(k).getName())) {
                                                position = k;
                                                break;
                                            }
                                        }
                                        break;
                                    }
                                }
                            }
                            break;
                        }
                    }
                }
            } else {
                for (int i = 0; i < templateProvinceList.size(); i++) {
                    if (provinceName.equals(templateProvinceList.get(i).getName())) {
                        position = i;
                        break;
                    }
                }
            }
            // The province adapter is built once and later given the new list and selection.
            if (mMapBusinessProvinceAdapter == null) {
                mMapBusinessProvinceAdapter = new MapBusinessProvinceAdapter(this, templateProvinceList, position, MapEditBusinessActivity.this::onItemClick);
                provinceRv.setLayoutManager(new LinearLayoutManager(this));
                provinceRv.setAdapter(mMapBusinessProvinceAdapter);
            } else {
                mMapBusinessProvinceAdapter.updateList(templateProvinceList, position);
            }
            // Running the province click in code fills the city and district lists for the
            // preselected province.
            onItemClick(position);
            selectAreasSheetDialog.show();
        }
    }

    private void onItemClick(int position) {
        // Each province click overwrites provinceName and rebuilds the city list.
        provinceName = templateProvinceList.get(position).getName();
        showCity(position);
    }

    private void showCity(int position) {
        // Cities are entries whose parent code is the province code. The one named cityName is
        // preselected, otherwise the first.
        int curCode = templateProvinceList.get(position).getCode();
        if (templateAreaAllList != null && !templateAreaAllList.isEmpty()) {
            if (templateCityList != null && !templateCityList.isEmpty()) {
                templateCityList.clear();
            }
            for (TemplateAreaBean bean : templateAreaAllList) {
                if (curCode == bean.getParent_code()) {
                    templateCityList.add(bean);
                }
            }
            Log.i("TAG", "---------templateCityList-----size--------" + templateCityList.size());
            if (templateCityList != null && !templateCityList.isEmpty()) {

                int position1 = 0;
                if (!TextUtils.isEmpty(cityName)) {
                    for (int i = 0; i < templateCityList.size(); i++) {
                        if (cityName.equals(templateCityList.get(i).getName())) {
                            position1 = i;
                            break;
                        }
                    }
                }
                if (mMapBusinessCityAdapter == null) {
                    mMapBusinessCityAdapter = new MapBusinessCityAdapter(this, templateCityList, position1, MapEditBusinessActivity.this::onItemCityClick);
                    cityRv.setLayoutManager(new LinearLayoutManager(this));
                    cityRv.setAdapter(mMapBusinessCityAdapter);
                } else {
                    mMapBusinessCityAdapter.updateList(templateCityList, position1);
                }
                // Selecting the city in code continues the cascade to districts.
                onItemCityClick(position1);
            }
        }
    }

    private void onItemCityClick(int position) {
        // areaCode takes the city code first, so it still holds a code when the city has no
        // districts.
        areaCode = templateCityList.get(position).getCode();
        cityName = templateCityList.get(position).getName();
        showArea(position);

    }

    private void showArea(int position) {
        // Districts are the city's children. The one named areaName is preselected, otherwise the
        // first, and its code replaces the city code.
        int curCode = templateCityList.get(position).getCode();
        if (templateAreaAllList != null && !templateAreaAllList.isEmpty()) {
            if (templateAreaList != null && !templateAreaList.isEmpty()) {
                templateAreaList.clear();
            }
            for (TemplateAreaBean bean : templateAreaAllList) {
                if (curCode == bean.getParent_code()) {
                    templateAreaList.add(bean);
                }
            }
            Log.i("TAG", "---------templateAreaList-----size--------" + templateAreaList.size());
            if (templateAreaList != null && !templateAreaList.isEmpty()) {
                int position2 = 0;
                if (!TextUtils.isEmpty(areaName)) {
                    for (int i = 0; i < templateAreaList.size(); i++) {
                        if (areaName.equals(templateAreaList.get(i).getName())) {
                            position2 = i;
                            break;
                        }
                    }
                }
                if (mMapBusinessAreaAdapter == null) {
                    mMapBusinessAreaAdapter = new MapBusinessAreaAdapter(this, templateAreaList, position2, MapEditBusinessActivity.this::onItemAreaClick);
                    areaRv.setLayoutManager(new LinearLayoutManager(this));
                    areaRv.setAdapter(mMapBusinessAreaAdapter);
                } else {
                    mMapBusinessAreaAdapter.updateList(templateAreaList, position2);
                }
                onItemAreaClick(position2);
            } else {
                // A city without districts clears areaName, so confirming gives province plus city
                // only, and areaCode stays the city code.
                areaName = "";
            }
            areaRv.setVisibility(View.VISIBLE);
        }
    }

    private void onItemAreaClick(int position) {
        // Browsing writes areaCode and the names immediately, and cancelling the sheet does not
        // undo them.
        areaCode = templateAreaList.get(position).getCode();
        areaName = templateAreaList.get(position).getName();
    }

    private void selectFollowDialog() {
        // Built once; the search field filters the follower adapter on every text change.
        if (selectFollowSheetDialog == null) {
            selectFollowSheetDialog = new BaseBottomSheetDialog(MapEditBusinessActivity.this, R.style.TemplateBottomSheetDialog);
            View layout = getLayoutInflater().inflate(R.layout.dialog_map_business_follow, null);
            selectFollowSheetDialog.setContentView(layout);

            layout.findViewById(R.id.cancel_follow_iv).setOnClickListener(this);
            followRv = layout.findViewById(R.id.follow_rv);
            // This listener replaces the activity listener just set on the same view, since a view
            // keeps only one click listener.
            layout.findViewById(R.id.cancel_follow_iv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectFollowSheetDialog.dismiss();
                }
            });
            etSearchKey = layout.findViewById(R.id.et_searchKey);
            etSearchKey.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // Empty implementation - will be handled in afterTextChanged
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Empty implementation - will be handled in afterTextChanged
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The actual filtering will be handled here
                    Log.e("afterTextChanged", "afterTextChanged" + s.toString());
                    mMapBusinessFollowAdapter.getFilter().filter(s.toString());
                }
            });
        }
        // The adapter is built once; each opening gives it the latest list and marks the current
        // follower by name.
        if (followList != null && !followList.isEmpty()) {
            if (mMapBusinessFollowAdapter == null) {
                mMapBusinessFollowAdapter = new MapBusinessFollowAdapter(this, followList, MapEditBusinessActivity.this::onItemFollowClick);
                followRv.setLayoutManager(new LinearLayoutManager(this));
                followRv.addItemDecoration(
                        new DividerItemDecoration(getResources().getColor(R.color.color_map_template_bottom_line), 1));
                followRv.setAdapter(mMapBusinessFollowAdapter);
                mMapBusinessFollowAdapter.setCheckListener(new MapBusinessFollowAdapter.OnItemCheckListener() {
                    @Override
                    public void onItemChecked(FindFollowByBean item) {
                        // 当子项被选中时，执行相应操作
                        // item 是被选中的子项数据
                        followByName = item.getName();
                        // The id is kept as text, and the chosen bean supplies the head fields on
                        // submit. Clearing the search text runs the filter again with an empty
                        // string before the next opening.
                        followByID = item.getId() + "";
                        followPeopleTv.setText(followByName);
                        followByBean = item;
                        etSearchKey.setText("");
                        selectFollowSheetDialog.dismiss();
                    }
                });
            }
            mMapBusinessFollowAdapter.updateData(followList);
            // 回显当前跟进人的选中状态
            mMapBusinessFollowAdapter.setSelectedItem(followByName);
            selectFollowSheetDialog.show();
        }
    }

    private void onItemFollowClick(FindFollowByBean item) {
        // Same result as the check listener, without clearing the search text.
        followByBean = item;
        followByName = item.getName();
        followByID = item.getId() + "";
        followPeopleTv.setText(followByName);
        selectFollowSheetDialog.dismiss();
    }

    private void selectGradeDialog() {
        // Built once; gradeList is rebuilt before every call.
        if (selectGradeSheetDialog == null) {
            selectGradeSheetDialog = new BaseBottomSheetDialog(MapEditBusinessActivity.this, R.style.TemplateBottomSheetDialog);
            View layout = getLayoutInflater().inflate(R.layout.dialog_map_business_grade, null);
            selectGradeSheetDialog.setContentView(layout);

            layout.findViewById(R.id.cancel_grade_iv).setOnClickListener(this);
            gradeRv = layout.findViewById(R.id.grade_rv);
        }
        if (mMapBusinessGradeAdapter == null) {
            // The first build starts with no grade marked; reopening passes gradePosition, which
            // stays -1 until a grade is picked.
            mMapBusinessGradeAdapter = new MapBusinessGradeAdapter(this, gradeList, MapEditBusinessActivity.this::onItemGradeClick);
            gradeRv.setLayoutManager(new LinearLayoutManager(this));
            gradeRv.addItemDecoration(
                    new DividerItemDecoration(getResources().getColor(R.color.color_map_template_bottom_line), 1));
            gradeRv.setAdapter(mMapBusinessGradeAdapter);
        } else {
            mMapBusinessGradeAdapter.updateList(gradeList, gradePosition);
        }
        selectGradeSheetDialog.show();
    }

    private void onItemGradeClick(int position) {
        // Marks the row, remembers its index for the next opening, and stores the grade text that
        // is submitted as level_name.
        mMapBusinessGradeAdapter.setSelectedGradeItem(position);
        gradePosition = position;
        gradeName = gradeList.get(position);
        businessGradeTv.setText(gradeName);
        selectGradeSheetDialog.dismiss();
    }

    private void selectLabelDialog() {
        // layout is non-null only on the first build, so the sheet height is set only then.
        View layout = null;
        if (selectLabelSheetDialog == null) {
            selectLabelSheetDialog = new BaseBottomSheetDialog(MapEditBusinessActivity.this, R.style.TemplateBottomSheetDialog);
            layout = getLayoutInflater().inflate(R.layout.dialog_map_business_label, null);
            selectLabelSheetDialog.setContentView(layout);

            layout.findViewById(R.id.cancel_label_iv).setOnClickListener(this);
            labelTitleTv = layout.findViewById(R.id.tv_label_title);
            labelRv = layout.findViewById(R.id.label_rv);
        }
        // One sheet and one list serve both label fields; only the title and the remembered
        // position differ.
        labelTitleTv.setText(isMainTab ? "选择商圈主标签" : "选择商圈副标签");
        if (labelList != null && !labelList.isEmpty()) {
            if (mMapBusinessLabelAdapter == null) {
                mMapBusinessLabelAdapter = new MapBusinessLabelAdapter(this, labelList, MapEditBusinessActivity.this::onItemLabelClick);
                labelRv.setLayoutManager(new LinearLayoutManager(this));
                labelRv.addItemDecoration(new DividerItemDecoration(getResources().getColor(R.color.color_map_template_bottom_line), 1));
                labelRv.setAdapter(mMapBusinessLabelAdapter);
            } else {
                // Reopening passes the saved position for the field being edited, or -1 when none.
                mMapBusinessLabelAdapter.updateList(labelList, isMainTab ? labelMainPosition : labelSubPosition);
            }
            // 设置弹窗的最大高度为屏幕高度的 90%

            if (layout != null) {
                // The sheet container is limited to 90% of the screen height.
                View parent = (View) layout.getParent();
                parent.getLayoutParams().height = (int) (ScreenUtils.getScreenHeight(mContext) * 0.9);

                BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
                // Peek height shows up to 12 rows of 48 dp plus 100 dp. At density 3, 5 labels
                // give 5 × 144 + 300 = 1020 px; 20 labels still count as 12.
                int finalHeight = Math.min(mMapBusinessLabelAdapter.getItemCount(), 12) * dpToPx(48) + dpToPx(100);
                behavior.setPeekHeight(finalHeight);
            }

            selectLabelSheetDialog.show();
        }
    }

    private void onItemLabelClick(int position) {
        // The pick goes into the main or the sub label fields, depending on isMainTab.
        mMapBusinessLabelAdapter.setSelectedLabelItem(position);
        if (isMainTab) {
            labelMainPosition = position;
            mainLabelId = labelList.get(position).getId();
            businessMainLabelName = labelList.get(position).getName();
            businessMainLabelTv.setText(businessMainLabelName);
        } else {
            labelSubPosition = position;
            subLabelId = labelList.get(position).getId();
            businessSubLabelName = labelList.get(position).getName();
            businessSubLabelTv.setText(businessSubLabelName);
        }
        selectLabelSheetDialog.dismiss();
    }

    private void showSubmitDialog() {
        // Nothing is sent until the user confirms; confirming calls initBusinessSubmit.
        showInfoDeleteDialog(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initBusinessSubmit();
            }
        }, "确定要提交吗?");
    }

    protected void showInfoDeleteDialog(View.OnClickListener listener, String title) {
        // Confirm-only dialog; the listener runs when its confirm button is pressed.
        DialogTemplateView.Builder builder = new DialogTemplateView.Builder(this);
        builder.setButtonConfirm("确定", listener);
        builder.setTitle(title);
        DialogTemplateView dialogTemplateView = builder.create();
        dialogTemplateView.show();
    }

    private void setDrawOpenStoreAreaPolyLine(List<LatLng> latLngAreaList, int colorRes) {
        // 逐段绘制折线
        for (int i = 0; i < latLngAreaList.size() - 1; i++) {
            // Each pair of neighbouring points becomes its own two-point polyline: n points give n
            // - 1 segments, and a single point draws none.
            LatLng endPoint = latLngAreaList.get(i);
            LatLng currentPoint = latLngAreaList.get(i + 1);
            PolylineOptions polylineOptions = new PolylineOptions()
                    .add(endPoint)
                    .add(currentPoint)
                    .color(getResources().getColor(colorRes))
                    .width(4);
            aMap.addPolyline(polylineOptions);
        }
    }

    private void setOpenStoreAreaPolygonDrawable(List<LatLng> openStoreAreaDrawPointsList, int priority) {
        // Priorities 1, 2 and 3 pick red, yellow and green stroke and fill; any other priority
        // uses red.
        int STROKE;
        int FILL;
        if (1 == priority) {
            STROKE = R.color.color_map_open_store_area_stroke_red;
            FILL = R.color.color_map_open_store_area_polygon_fill_red;
        } else if (2 == priority) {
            STROKE = R.color.color_map_open_store_area_stroke_yellow;
            FILL = R.color.color_map_open_store_area_polygon_fill_yellow;
        } else if (3 == priority) {
            STROKE = R.color.color_map_open_store_area_stroke_green;
            FILL = R.color.color_map_open_store_area_polygon_fill_green;
        } else {
            STROKE = R.color.color_map_open_store_area_stroke_red;
            FILL = R.color.color_map_open_store_area_polygon_fill_red;
        }
        PolygonOptions polygonOptions = new PolygonOptions();
        polygonOptions.addAll(openStoreAreaDrawPointsList);
        polygonOptions.strokeWidth(4)
                .strokeColor(getResources().getColor(STROKE))
                .fillColor(getResources().getColor(FILL));
        aMap.addPolygon(polygonOptions);
    }

    //清空地图后重绘商圈多边形及所有可开门店区域
    public void drawMapAllmarker(List<OpenStoreAreaBean> openStoreAreaBeanList) {
        // clear removes every overlay, including the outline, so the outline is redrawn first.
        // This keeps the map in step with the list without tracking overlays one by one.
        aMap.clear();
        setDrawPolygonDrawable(drawPointsList);

        // Areas without vertices are skipped; each drawn area gets a marker at its first vertex.
        for (int position = 0; position < openStoreAreaBeanList.size(); position++) {
            OpenStoreAreaBean openStoreAreaBean = openStoreAreaBeanList.get(position);
            List<LatLng> latLngAreaList = openStoreAreaBean.getArea_range();
            if (latLngAreaList != null && !latLngAreaList.isEmpty()) {
                LatLng latLng = latLngAreaList.get(0);

                int priority = openStoreAreaBean.getPriority();
                // DRAW_POINT draws only the marker, DRAW_LINE adds the segments, and DRAW_AREA
                // adds a filled polygon. Icons and colours follow priorities 1, 2 and 3, and any
                // other priority uses the priority-one style. getDraw_type must be non-null for
                // every area in the list.
                if (openStoreAreaBean.getDraw_type().equals("DRAW_POINT")) {
                    if (1 == priority) {
                        addMarkerPointToMap(latLng, R.drawable.open_store_area_point_priority_one_iv);
                    } else if (2 == priority) {
                        addMarkerPointToMap(latLng, R.drawable.open_store_area_point_priority_two_iv);
                    } else if (3 == priority) {
                        addMarkerPointToMap(latLng, R.drawable.open_store_area_point_priority_three_iv);
                    } else {
                        addMarkerPointToMap(latLng, R.drawable.open_store_area_point_priority_one_iv);
                    }
                } else if (openStoreAreaBean.getDraw_type().equals("DRAW_LINE")) {
                    if (1 == priority) {
                        addMarkerPointToMap(latLng, R.drawable.open_store_area_line_priority_one_iv);
                        setDrawOpenStoreAreaPolyLine(latLngAreaList, R.color.color_map_open_store_area_stroke_red);
                    } else if (2 == priority) {
                        addMarkerPointToMap(latLng, R.drawable.open_store_area_line_priority_two_iv);
                        setDrawOpenStoreAreaPolyLine(latLngAreaList, R.color.color_map_open_store_area_stroke_yellow);
                    } else if (3 == priority) {
                        addMarkerPointToMap(latLng, R.drawable.open_store_area_line_priority_three_iv);
                        setDrawOpenStoreAreaPolyLine(latLngAreaList, R.color.color_map_open_store_area_stroke_green);
                    } else {
                        addMarkerPointToMap(latLng, R.drawable.open_store_area_line_priority_one_iv);
                        setDrawOpenStoreAreaPolyLine(latLngAreaList, R.color.color_map_open_store_area_stroke_red);
                    }
                } else if (openStoreAreaBean.getDraw_type().equals("DRAW_AREA")) {
                    if (1 == priority) {
                        addMarkerPointToMap(latLng, R.drawable.open_store_area_area_priority_one_iv);
                    } else if (2 == priority) {
                        addMarkerPointToMap(latLng, R.drawable.open_store_area_area_priority_two_iv);
                    } else if (3 == priority) {
                        addMarkerPointToMap(latLng, R.drawable.open_store_area_area_priority_three_iv);
                    } else {
                        addMarkerPointToMap(latLng, R.drawable.open_store_area_area_priority_one_iv);
                    }
                    // The polygon uses the same priority colours as the lines.
                    setOpenStoreAreaPolygonDrawable(latLngAreaList, priority);
                }
            }
        }

    }

}
