/*
 * Runs the screen where a user creates a business-area plan. The user sees a polygon drawn on an
 * AMap view, fills basic fields and server-configured extra sections, attaches images, can add
 * store-opening areas, and sends everything in one save request. Setup reads the polygon, zoom and
 * organisation from the launching intent and reverse-geocodes the first vertex to prefill
 * province, city and district. It then asks the presenter for the section configuration and
 * follow-up people, and later for region templates and labels; each reply lands in a matching view
 * callback that fills fields or opens a bottom-sheet picker. Form state lives in instance fields
 * plus dataMap, which uploads, the component adapter, draft restore and getSubmitData all read and
 * write. A draft is written on pause and destroy until a save succeeds, and an event bus delivers
 * edited POIs and store-opening areas from other screens.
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
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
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
import com.google.gson.reflect.TypeToken;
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
import com.ixrazo.xlb.bean.DraftBean;
import com.ixrazo.xlb.bean.FileBean;
import com.ixrazo.xlb.bean.FindFollowByBean;
import com.ixrazo.xlb.bean.ItemChangeBean;
import com.ixrazo.xlb.bean.ItemChangeContentDetailBean;
import com.ixrazo.xlb.bean.OpenStoreAreaBean;
import com.ixrazo.xlb.bean.TemplateAreaBean;
import com.ixrazo.xlb.bean.eventbus.AddBusinessEvent;
import com.ixrazo.xlb.bean.eventbus.PoiItemChangeEvent;
import com.ixrazo.xlb.contract.MapAddBusinessContract;
import com.ixrazo.xlb.contract.PickUtilResultContract;
import com.ixrazo.xlb.requestbody.ItemChangeRequest;
import com.ixrazo.xlb.requestbody.TemplateAreaRequest;
import com.ixrazo.xlb.responsebody.FindDictionaryPageReponse;
import com.ixrazo.xlb.responsebody.FindFollowByReponse;
import com.ixrazo.xlb.responsebody.ItemChangeReponse;
import com.ixrazo.xlb.responsebody.TemplateAreaReponse;
import com.ixrazo.xlb.utils.AreaOverlapUtil;
import com.ixrazo.xlb.utils.BaseBottomSheetDialog;
import com.ixrazo.xlb.utils.CustomUploadCollection;
import com.ixrazo.xlb.utils.DraftUtils;
import com.ixrazo.xlb.utils.MySPTool;
import com.ixrazo.xlb.utils.PickerUtil;
import com.ixrazo.xlb.utils.ScreenUtils;
import com.ixrazo.xlb.utils.ViewUtils;
import com.ixrazo.xlb.widget.CustomUpload;
import com.ixrazo.xlb.widget.DialogTemplateView;
import com.ixrazo.xlb.widget.DividerItemDecoration;
import com.quaderel.mvplibrary.mvp.MvpActivity;
import com.quaderel.mvplibrary.network.BaseResponse;
import com.quaderel.mvplibrary.network.errorhandler.ExceptionHandle;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @description 添加商圈规划
 */
public class MapAddBusinessActivity extends MvpActivity<MapAddBusinessContract.MapAddBusinessPresenter> implements MapAddBusinessContract.IAddBusinessView, View.OnClickListener, GeocodeSearch.OnGeocodeSearchListener {

    /**
     * Needs the activity's create, resume, pause, save-state and destroy calls, which initData,
     * onResume, onPause, onSaveInstanceState and onDestroy forward to it.
     */
    private TextureMapView mapView;
    /**
     * Taken from mapView once in init. The plan polygon, the markers and the store-area shapes are
     * all drawn on it, and the aMap.clear call in drawMapAllmarker wipes every one of them at
     * once.
     */
    private AMap aMap;
    private NestedScrollView contentSv;
    private RelativeLayout draftContainerRl;
    /**
     * Subtracted from the scroll target when a tab is tapped. The draft callbacks set it to the
     * banner's measured height when the banner shows, or to twice its top padding plus 90 once it
     * is hidden.
     */
    private int draftContainerHeight;
    private RelativeLayout headRl;
    private LinearLayout basicInfoLl;
    private RelativeLayout nameRl, orgNameRl, followByRl, developStatusRl, businessAreaRl, businessGradeRl, businessMainLabelRl, businessSubLabelRl, openStoreNumberRl, peerBrandRl;
    private View businessMainLabelLine, businessSubLabelLine, openStoreNumberLine, peerBrandLine;
    private TextView nameRequireTv, orgNameRequireTv, followByRequireTv, developStatusRequireTv, businessAreaRequireTv,
            businessGradeRequireTv, businessMainLabelRequireTv, businessSubLabelRequireTv, openStoreNumberRlRequireTv,
            peerBrandRequireTv;
    private EditText nameEt, openStoreNumberEt, peerBrandEt;
    private CustomUpload businessHeatImagesUpload;
    private CustomUpload businessEnvironmentUpload;
    private TextView selectedTextView;  // 用于记录上一个点击的TextView
    private HorizontalScrollView horizontalScrollView;
    private View indicatorView;
    private RecyclerView itemChangeRv;

    private RecyclerView areaRv, cityRv, provinceRv;
    private RecyclerView followRv;

    private RecyclerView gradeRv, labelRv, openStoreAreaRv;
    private TextView labelTitleTv;
    /**
     * One list serves both the main-label and the sub-label picker; isMainTab decides which id,
     * name and position a pick writes.
     */
    private List<DictionaryDetail> labelList;
    /**
     * Rebuilt as S, A, B, C on every tap of the grade field, so a position stored in gradePosition
     * indexes the same order each time.
     */
    private List<String> gradeList;
    private BaseBottomSheetDialog selectAreasSheetDialog,selectFollowSheetDialog,selectGradeSheetDialog, selectLabelSheetDialog;
    private TextView followPeopleTv, businessGradeTv, businessAreaTv, businessMainLabelTv, businessSubLabelTv;
    private TextView developStatusTv, orgNameTv;
    private Context mContext;

    /**
     * Read back from the two uploads only after the basic checks in saveBusinessBtn pass, and
     * initBusinessSubmit appends them after fileAllList when it builds the files list.
     */
    private List<FileBean> businessHeatImagesList = new ArrayList<>();
    private List<FileBean> businessEnvironmentList = new ArrayList<>();
    private String businessName, areaStr, ProvinceStr, CityStr, gradeName, businessMainLabelName, businessSubLabelName;
    /**
     * provinceName, cityName and areaName hold the current region, set by reverse geocoding or by
     * the region dialog. businessArea is their concatenation, and it is the value that validation
     * checks and the area field shows.
     */
    private String peerBrandName, businessArea, scheduleStatus, areaName, cityName, followByName, orgName, provinceName;
    /**
     * Never sent as is: initBusinessSubmit and updateDraft each copy it into a new list before
     * appending the upload files.
     */
    private List<FileBean> fileAllList = new ArrayList<>();
    /**
     * For openStoreNumber, mainLabelId and subLabelId, -1 means unset, and the request builders
     * then leave out the matching key. areaCode ends up as the district code when the chosen city
     * has districts, otherwise as the city code.
     */
    private int openStoreNumber = -1, areaCode, businessId, mainLabelId = -1, subLabelId = -1, companyId;
    /**
     * These stay -1 until a pick is made and are handed back to the adapters so that a reopened
     * picker highlights the earlier choice.
     */
    private int labelMainPosition = -1, labelSubPosition = -1, gradePosition = -1;
    /**
     * A value of 0 in followByHEAD_ERP_USER_ID means unknown, and initBusinessSubmit then falls
     * back to the stored userId. orgId comes from the launching dataMap and scopes the follow-up,
     * label and section requests.
     */
    private long followByHEAD_ERP_USER_ID, orgId;
    /**
     * Plan polygon vertices, taken from the intent, from a draft's area_range or from the edit
     * screen's result, and sent as area_range.
     */
    private List<LatLng> drawPointsList;
    /**
     * Kept so that a redraw can remove the previous outline first; null when no outline is on the
     * map.
     */
    private Polygon drawPolygon;

    /**
     * Centroid of the last polygon with at least three points. On a successful save it is posted
     * in AddBusinessEvent together with mapLevel.
     */
    private LatLng polygonCenter;
    /**
     * Zoom level from the launching screen, rounded to two decimals; it is forwarded to the
     * store-area screen and posted after saving.
     */
    private float mapLevel;
    /**
     * True is sent as draw_type "TOUCH" and false as "POINT" in both the save request and the
     * draft.
     */
    private boolean isDrawType;
    private List<FindFollowByBean> followList;
    /**
     * Set only by a pick in the follow-up dialog. When set, it wins over followByHEAD_ERP_USER_ID
     * and the stored user in initBusinessSubmit.
     */
    private FindFollowByBean followByBean = null;
    private String followID = null;
    /**
     * Fetched by the key "BUSINESS_ADD"; onActivityResult and getSubmitData look uploads up in it
     * by operator id and field name, and onDestroy empties it.
     */
    private CustomUploadCollection uploadCollection = CustomUploadCollection.getInstance("BUSINESS_ADD");
    private CustomBusinessComponentAdapter customComponentAdapter;
    private GeocodeSearch geocoderSearch;
    /**
     * Central form map: the intent's data, upload results, flattened section values, dotted
     * table-cell keys and "content" all live here, and getSubmitData returns this same object.
     */
    private HashMap<String, Object> dataMap;
    private DraftUtils draftUtils;
    /**
     * Becomes true on the first tap of the area field and stays true. Until then, a template fetch
     * triggered by reverse geocoding only resolves areaCode and does not open the dialog.
     */
    private boolean isAreaSelected;
    /**
     * When true, setData treats files as a ready FileBean list and content as a JSON string;
     * setData resets it to false after every call.
     */
    private boolean isMapJumpFlag;
    private ActivityResultLauncher<Intent> filePickerLauncher;
    private PickerUtil pickerUtil;
    /**
     * Chooses which label slot findLabel and onItemLabelClick fill; it is set just before each
     * label request.
     */
    private boolean isMainTab;
    /**
     * Set after a successful save so that onPause and onDestroy stop writing drafts while the
     * screen closes.
     */
    private boolean submitFlag = false;
    /**
     * Flat list of every region level, linked by code and parent_code; entries with level 0 are
     * treated as provinces.
     */
    private List<TemplateAreaBean> templateAreaAllList = new ArrayList<>();
    private List<TemplateAreaBean> templateProvinceList = new ArrayList<>();
    private List<TemplateAreaBean> templateCityList = new ArrayList<>();
    private List<TemplateAreaBean> templateAreaList = new ArrayList<>();
    private MapBusinessProvinceAdapter mMapBusinessProvinceAdapter;
    private MapBusinessCityAdapter mMapBusinessCityAdapter;
    private MapBusinessAreaAdapter mMapBusinessAreaAdapter;
    /**
     * Tab titles in server order: the 基本信息 section plus every enabled section that passes the name
     * filter in itemChangePOST.
     */
    private ArrayList<String> tabsList = new ArrayList<>();
    /**
     * Enabled sections other than 基本信息 after the name filter. They are the rows of itemChangeRv,
     * and both validation and getSubmitData walk them.
     */
    private List<ItemChangeBean> changeBeanList = new ArrayList<>();
    private MapBusinessFollowAdapter mMapBusinessFollowAdapter;
    private MapBusinessGradeAdapter mMapBusinessGradeAdapter;
    private MapBusinessLabelAdapter mMapBusinessLabelAdapter;
    private MapOpenStoreAreaAdapter mMapOpenStoreAreaAdapter;
    private EditText etSearchKey;
    /**
     * Keyed by api_name, filled from the 基本信息 section; true means the field must be filled when
     * shown.
     */
    private Map<String, Boolean> baseInfoRequireMap = new HashMap<>();
    /**
     * Keyed by api_name, filled from each detail's business_plan_display flag; a key that is
     * absent counts as shown for layout and as unchecked for validation.
     */
    private Map<String, Boolean> baseInfoShowMap = new HashMap<>();
    /**
     * Every marker added by addMarkerPointToMap is appended here.
     */
    private List<Marker> mapOpenStoreMarkerList = new ArrayList<>();

    // 基本信息字段与接口 api_name 的对应关系
    private final Map<String, String> basicInfoApiNameMap = new HashMap<String, String>() {{
        // The values must equal the api_name strings stored by itemChangePOST; saveBusinessBtn
        // uses the same literals directly.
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


    @Override
    protected MapAddBusinessContract.MapAddBusinessPresenter createPresenter() {
        return new MapAddBusinessContract.MapAddBusinessPresenter();
    }

    /**
     * mapView.onCreate must run before init, because init takes the AMap from it. init must also
     * run before getItemChanges, because init reads orgId from the intent's dataMap.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy; onPoiItemEvent and onEvent receive the posted
        // events.
        EventBus.getDefault().register(this);
        mContext = this;
        companyId = MySPTool.getInt(this, "app_companyId");
        mapView = findViewById(R.id.business_map);
        mapView.onCreate(savedInstanceState);
        init();
        showLoadingDialog();
        // Its reply arrives in itemChangePOST or itemChangePOSTFailed, and both hide the loading
        // dialog shown just above.
        getItemChanges();
        MySPTool.getString(this, "kmsUserId");
        // Prefills the follow-up person with the logged-in name; the matching ERP id is filled in
        // later by getFollowByPOST2.
        String userName = MySPTool.getString(this, "userName");
        if (!TextUtils.isEmpty(userName)) {
            followPeopleTv.setText(userName);
            followByName = userName;
        }

        // Instantiate DraftUtils and read the draft
        draftUtils = new DraftUtils("BUSINESS_PLAN", new DraftUtils.DraftListener() {
            @Override
            public void onUpdate(Map<String, Object> data) {

            }

            @Override
            public void onInit(DraftBean record) {
                // Only a draft whose info carries source "Android", which updateDraft writes,
                // shows the banner; a record with other info leaves it untouched.
                if (record != null && record.getInfo() != null) {
                    if (!record.getInfo().isEmpty() && record.getInfo().get("source") != null) {
                        if ("Android".equals(record.getInfo().get("source"))) {
                            draftContainerRl.setVisibility(View.VISIBLE);
                            draftContainerHeight = draftContainerRl.getHeight();
                        }
                    }
                } else {
                    Log.i("DraftUtil", "record.getInfo().isEmpty() : ");
                    // Posted to the UI thread before the banner is hidden and the fallback height
                    // is set. For example, a top padding of 24 px gives a height of 24 * 2 + 90 =
                    // 138.
                    runOnUiThread(() -> {
                        draftContainerRl.setVisibility(View.GONE);
                        draftContainerRl.requestLayout();
                        draftContainerHeight = draftContainerRl.getPaddingTop() * 2 + 90;
                    });
                }

            }

            @Override
            public void onDelete() {
                draftContainerRl.setVisibility(View.GONE);
                draftContainerHeight = draftContainerRl.getPaddingTop() * 2 + 90;
            }
        });
        draftUtils.read();
    }

    private void init() {
        // The guard keeps setUpMap to one call for the life of this AMap instance.
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMap();
        }
        contentSv = findViewById(R.id.content_sv);
        headRl = findViewById(R.id.head_rl);
        basicInfoLl = findViewById(R.id.basic_info_ll);
        draftContainerRl = findViewById(R.id.draft_rl);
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

        businessMainLabelLine = findViewById(R.id.business_main_label_line);
        businessSubLabelLine = findViewById(R.id.business_sub_label_line);
        openStoreNumberLine = findViewById(R.id.open_store_number_line);
        peerBrandLine = findViewById(R.id.peer_brand_line);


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
        /*** *基础信息***/
        developStatusTv = findViewById(R.id.develop_status_tv);
        orgNameTv = findViewById(R.id.org_name_tv);
        nameEt = findViewById(R.id.name_et);
        openStoreNumberEt = findViewById(R.id.open_store_number_et);
        peerBrandEt = findViewById(R.id.peer_brand_et);
        businessHeatImagesUpload = findViewById(R.id.business_heat_images_upload);
        businessEnvironmentUpload = findViewById(R.id.business_environment_upload);

        // 点击事件
        followPeopleTv = findViewById(R.id.follow_people_tv);
        businessGradeTv = findViewById(R.id.business_grade_tv);
        businessAreaTv = findViewById(R.id.business_area_tv);
        businessMainLabelTv = findViewById(R.id.business_main_label_tv);
        businessSubLabelTv = findViewById(R.id.business_sub_label_tv);
        openStoreAreaRv = findViewById(R.id.open_store_area_rv);
        itemChangeRv = findViewById(R.id.item_change_rv);


        // The dialogs' cancel and confirm buttons are also routed to onClick, once each dialog is
        // first built.
        findViewById(R.id.draft_open_tv).setOnClickListener(this);
        findViewById(R.id.draft_delete_tv).setOnClickListener(this);
        findViewById(R.id.business_open_store_area_tv).setOnClickListener(this);
        followPeopleTv.setOnClickListener(this);
        businessGradeTv.setOnClickListener(this);
        businessAreaTv.setOnClickListener(this);
        businessMainLabelTv.setOnClickListener(this);
        businessSubLabelTv.setOnClickListener(this);
        // 监听 头部布局返回点击事件
        findViewById(R.id.back_ll).setOnClickListener(this);
        //保存点击事件
        findViewById(R.id.save_tv).setOnClickListener(this);

        // The GeocodeSearch constructor throws the checked AMapException, which is rethrown
        // unchecked, so a failure stops setup instead of leaving the geocoder null.
        try {
            geocoderSearch = new GeocodeSearch(this);
        } catch (AMapException e) {
            throw new RuntimeException(e);
        }

        // 设置回调监听
        geocoderSearch.setOnGeocodeSearchListener(this);
        // Any tap on the map opens the area editor; the new outline comes back through
        // activityResultLauncher.
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                editMapArea();
            }
        });
        draftContainerHeight = draftContainerRl.getHeight();

        // INIT shows 待开发, DEVELOPING shows 开发中, and any other non-empty value shows 开发完成. A
        // missing status is stored as INIT, and the label keeps its layout text.
        scheduleStatus = getIntent().getStringExtra("scheduleStatus");
        if (!TextUtils.isEmpty(scheduleStatus)){
            if (scheduleStatus.equals("INIT")){
                developStatusTv.setText("待开发");
            }else if (scheduleStatus.equals("DEVELOPING")){
                developStatusTv.setText("开发中");
            }else {
                developStatusTv.setText("开发完成");
            }
        }else {
            scheduleStatus = "INIT";
        }

        if (getIntent().hasExtra("drawPoints")) {
            mapLevel = getIntent().getFloatExtra("mapLevel", 16f);
            isDrawType = getIntent().getBooleanExtra("drawType", false);
            // Locale.US forces a dot decimal separator so that parseFloat can read the string
            // back; for example, 16.4567 becomes "16.46" and then 16.46f.
            mapLevel = Float.parseFloat(String.format(Locale.US, "%.2f", mapLevel));
            // Relies on the caller having put a serializable List of LatLng under drawPoints.
            drawPointsList = (List<LatLng>) getIntent().getSerializableExtra("drawPoints");
            if (drawPointsList != null && !drawPointsList.isEmpty()) {
                setDrawPolygonDrawable(drawPointsList);
                // Only the first vertex is geocoded, within a 200-metre radius and in the map's
                // own coordinate system; the answer arrives in onRegeocodeSearched.
                LatLonPoint latLonPoint = new LatLonPoint(drawPointsList.get(0).latitude,drawPointsList.get(0).longitude);
                // 逆地理编码查询条件：逆地理编码查询的地理坐标点、查询范围、坐标类型。
                RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200f,  GeocodeSearch.AMAP);
                // 执行异步查询
                geocoderSearch.getFromLocationAsyn(query);
            }
        }
        // The id read here becomes businessId and also the fid that setupUploadCallback attaches,
        // so uploads made on this screen are tied to that plan.
        if (getIntent().hasExtra("dataMap")) {
            dataMap = (HashMap<String, Object>) getIntent().getSerializableExtra("dataMap");
            if (dataMap != null) {
                orgName = (String) dataMap.get("org_name");
                // The cast needs org_id to be stored as a Long in the caller's map.
                orgId = (Long) dataMap.get("org_id");
                businessId = ViewUtils.convertToInteger(dataMap.get("id"));
            }
        }
        // AndroidX requires launchers to be registered before the activity reaches STARTED, so
        // both registrations stay in this setup path. Picker results reach onActivityResult below,
        // along with the operator id.
        filePickerLauncher = registerForActivityResult(new PickUtilResultContract(), this::onActivityResult);

        // Starts with the heat-map upload's type string as its operator id; both uploads share the
        // same launcher.
        pickerUtil = new PickerUtil(this, filePickerLauncher, "businessHotImgIn");
        businessHeatImagesUpload.setFilePickerLauncher(filePickerLauncher);
        businessEnvironmentUpload.setFilePickerLauncher(filePickerLauncher);
        if (dataMap != null) {
            try {
                if (!TextUtils.isEmpty(orgName)){
                    orgNameTv.setText(orgName);
                }
                if (dataMap.containsKey("chooseMap")) {
                    // 使用instanceOf检查类型
                    if (dataMap.get("chooseMap") instanceof String) {
                        String jsonString = (String) dataMap.get("chooseMap");
                        if (!TextUtils.isEmpty(jsonString)) {
                            PoiItemV2 poiItemV2 = new Gson().fromJson(jsonString, PoiItemV2.class);
                        }
                    }
                }

            } catch (ClassCastException e) {
                Log.e("TAG", "数据类型不匹配", e);
            }
        }
        // 注册所有CustomUpload实例
        setupUploadCallbacks();
        Log.i("MapAddPointActivity", "findFollowBy: ");
        HashMap<String, Object> map = new HashMap();
        map.put("company_id", this.companyId);
        map.put("org_id", this.orgId);
        // This is a silent lookup: getFollowByPOST2 only records the logged-in user's ERP id,
        // while findFollowBy uses the other endpoint method, which opens the picker.
        mPresenter.getFollowByPOST2(map);

        // Receives the result of the area editor started in editMapArea. The result code is not
        // checked, only whether data came back; "TOUCH" sets isDrawType and the returned points
        // replace the outline.
        activityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    Intent data = result.getData();
                    if (data != null) {
                        // 处理返回的数据
                        String draw_type = data.getStringExtra("draw_type");
                        isDrawType = draw_type.equals("TOUCH");
                        drawPointsList = (List<LatLng>) data.getSerializableExtra("drawPoints");
                        setDrawPolygonDrawable(drawPointsList);
                    }
                });


    }

    ActivityResultLauncher<Intent> activityResultLauncher;
    /**
     * Routes a picker result to the CustomUpload whose operator id travels with the result.
     * Results that are not RESULT_OK, or that lack an intent or an id, are only logged or dropped.
     */
    private void onActivityResult(PickUtilResultContract.ActivityResultWithExtra result) {
        if (result.getResultCode() == RESULT_OK) {
            Intent data = result.getPhotoFileIntent();

            if (data != null) {
                String operatorId = (String) result.getExtra();
                if (operatorId != null) {
                    CustomUpload activeUpload = uploadCollection.getCustomUpload(operatorId);
                    if (activeUpload != null) {
                        activeUpload.onFilePickerResult(result);
                    } else {
                        // 处理错误：没有找到对应的 CustomUpload 实例
                        Log.i("MapAddBusinessActivity","No CustomUpload instance found for operatorId: " + operatorId);
                    }
                }
            } else {
                // 处理错误：没有收到数据
                Log.i("MapAddBusinessActivity","No data received in ActivityResult");
            }
        }
    }

    private void setupUploadCallbacks() {
        setupUploadCallback(businessHeatImagesUpload, "businessHotImgIn");
        setupUploadCallback(businessEnvironmentUpload, "businessEnviroment");
    }

    /**
     * Tags each upload with its fileType, and with fid when an existing plan id came in dataMap.
     * On success, the upload's whole file list is written into dataMap under its field name, where
     * getSubmitData and drafts pick it up.
     */
    private void setupUploadCallback(CustomUpload uploadInstance, String fileType) {
        Map<String, Object> params = new HashMap<>();
        params.put("fileType", fileType);
        if (dataMap != null && dataMap.containsKey("id")) {
            params.put("fid", ViewUtils.convertToInteger(dataMap.get("id")));
        }

        Log.i("CustomUpload", "setupUploadCallback: " + params.toString());

        uploadInstance.setUploadExtraParams(params);
        uploadInstance.setUploadListener(new CustomUpload.onUploadListener() {
            @Override
            public void onUploadSuccess(String fieldName) {
                dataMap.put(fieldName, uploadInstance.getFiles());
            }
        });
    }

    /**
     * With zoom gestures and buttons disabled, the only framing is the bounds fit in
     * setDrawPolygonDrawable.
     */
    private void setUpMap() {
        //禁用缩放按钮
        aMap.getUiSettings().setZoomControlsEnabled(false);
        //禁用倾斜手势
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        //禁用缩放手势
        aMap.getUiSettings().setZoomGesturesEnabled(false);
    }

    /**
     * One listener serves the screen and the four bottom sheets, so the ids in the sheets' layouts
     * must not clash with those below.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back_ll) {
            finish();
        } else if (view.getId() == R.id.follow_people_tv) {
            // 选择跟进人
            findFollowBy();

        } else if (view.getId() == R.id.business_grade_tv) {
            //商圈等级
            selectGrade();

        } else if (view.getId() == R.id.business_area_tv) {
            // When no templates are loaded yet, selectArea fetches them and businessAreaPOST opens
            // the dialog, because this flag is now true.
            isAreaSelected = true;
            // 选择区域
            if (templateAreaAllList.isEmpty()) {
                selectArea();
            } else {
                selectAreaDialog();
            }

        } else if (view.getId() == R.id.business_main_label_tv) {
            isMainTab = true;
            findLabel();
        } else if (view.getId() == R.id.business_sub_label_tv) {
            isMainTab = false;
            findLabel();

        } else if (view.getId() == R.id.cancel_tv) {
            selectAreasSheetDialog.dismiss();
        }else if (view.getId() == R.id.cancel_label_iv) {
            selectLabelSheetDialog.dismiss();
        }else if (view.getId() == R.id.cancel_grade_iv) {
            selectGradeSheetDialog.dismiss();
        }else if (view.getId() == R.id.cancel_follow_iv) {
            selectFollowSheetDialog.dismiss();
        } else if (view.getId() == R.id.sure_tv) {
            // Joins the names chosen in the dialog. A city with no districts leaves areaName
            // empty, so province P and city C give "PC". The sheet stays open only when the joined
            // text is empty.
            businessArea = provinceName + cityName + areaName;
            if (!TextUtils.isEmpty(businessArea)){
                businessAreaTv.setText(businessArea);
                selectAreasSheetDialog.dismiss();
            }
        } else if (view.getId() == R.id.save_tv) {
            //保存
            saveBusinessBtn();
        } else if (view.getId() == R.id.draft_delete_tv) {
            //删除草稿
            handleDeleteDraft();

        } else if (view.getId() == R.id.draft_open_tv) {
            // 打开草稿
            handleUseDraft();

        } else if (view.getId() == R.id.business_open_store_area_tv) {
            // 可开店区域
            Intent intent = new Intent(mContext, MapBusinessAvailableLocationTypesActivity.class);
            // The store-area screen gets the outline, zoom, plan id, areaCode and current areas; a
            // finished area comes back as an OpenStoreAreaBean event handled in onEvent.
            intent.putExtra("MapAddBusinessJumpFlag", true);
            intent.putExtra("drawPoints", (Serializable) drawPointsList);
            intent.putExtra("mapLevel", mapLevel);
            intent.putExtra("business_plan_id", businessId);
            intent.putExtra("areaCode", areaCode);
            intent.putParcelableArrayListExtra("storeOpenAreaPointList", new ArrayList<>(openStoreAreaList));
            intent.putParcelableArrayListExtra("storeOpenAreaPointList", new ArrayList<>(openStoreAreaList));
            startActivity(intent);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_map_add_business;
    }

    /**
     * Asks for the BUSINESS section layout of the organisation; the reply builds the tabs, the
     * basic-field rules and the section adapter.
     */
    private void getItemChanges() {
        ItemChangeRequest request = new ItemChangeRequest();
        request.setType("BUSINESS");
        request.setOrg_id(orgId);
        mPresenter.itemChangePOST(request);
    }

    /**
     * Same parameters as the setup lookup, but the reply goes to getFollowByPOST, which opens the
     * picker.
     */
    private void findFollowBy() {
        Log.i("MapAddPointActivity", "findFollowBy: ");
        HashMap<String, Object> map = new HashMap();
        map.put("company_id", this.companyId);
        map.put("org_id", this.orgId);
        mPresenter.getFollowByPOST(map);
    }

    /**
     * Fetches the company's region tree; businessAreaPOST hides the loading dialog whatever the
     * reply.
     */
    private void selectArea() {
        showLoadingDialog();
        TemplateAreaRequest request = new TemplateAreaRequest();
        request.setCompany_id(companyId);
        mPresenter.businessAreaPOST(request);

    }

    /**
     * Reads the typed open-store count and peer brand and returns the count as typed. An empty count keeps
     * the previous openStoreNumber.
     */
    private String readOpenStoreNumberAndPeerBrand() {
        String openStoreNum = openStoreNumberEt.getText().toString().trim();
        peerBrandName = peerBrandEt.getText().toString().trim();
        if (!TextUtils.isEmpty(openStoreNum)) {
            openStoreNumber = Integer.parseInt(openStoreNum);
        }
        return openStoreNum;
    }

    /**
     * Checks run in a fixed order, and the first failure shows its message and ends the save; the
     * confirmation dialog only appears after every check passes.
     */
    private void saveBusinessBtn() {
        businessName = nameEt.getText().toString().trim();
        String openStoreNum = readOpenStoreNumberAndPeerBrand();
        int status;
        // Each basic-field check has the same shape: it blocks only when the value is empty, the
        // field's api_name is in baseInfoShowMap with true, and baseInfoRequireMap marks it
        // required. An empty name that is shown but not required passes, and a field missing from
        // the show map is never checked.
        if (TextUtils.isEmpty(businessName) && baseInfoShowMap.get("basic_info_business_name") != null) {
            status = baseInfoShowMap.get("basic_info_business_name") ? 1 : 0;
            boolean require = baseInfoRequireMap.get("basic_info_business_name");
            if (status == 1 && require) {
                showMsg("请填写商圈名称");
                return;
            }

        }

        // followByName starts as the logged-in name, so this check normally passes without a pick.
        if (TextUtils.isEmpty(followByName) && baseInfoShowMap.get("basic_info_follow_by") != null) {
            status = baseInfoShowMap.get("basic_info_follow_by") ? 1 : 0;
            boolean require = baseInfoRequireMap.get("basic_info_follow_by");
            if (status == 1 && require) {
                showMsg("请选择跟进人");
                return;
            }
        }

        // orgName is set only from the launching dataMap or a restored draft; no picker on this
        // screen changes it.
        if (TextUtils.isEmpty(orgName) && baseInfoShowMap.get("basic_info_org_name") != null) {
            status = baseInfoShowMap.get("basic_info_org_name") ? 1 : 0;
            boolean require = baseInfoRequireMap.get("basic_info_org_name");
            if (status == 1 && require) {
                showMsg("所属组织不能为空");
                return;
            }
        }

        if (TextUtils.isEmpty(businessArea) && baseInfoShowMap.get("basic_info_area_range") != null) {
            status = baseInfoShowMap.get("basic_info_area_range") ? 1 : 0;
            boolean require = baseInfoRequireMap.get("basic_info_area_range");
            if (status == 1 && require) {
                showMsg("请选择商圈区域");
                return;
            }
        }


        if (TextUtils.isEmpty(gradeName) && baseInfoShowMap.get("basic_info_level_name") != null) {
            status = baseInfoShowMap.get("basic_info_level_name") ? 1 : 0;
            boolean require = baseInfoRequireMap.get("basic_info_level_name");
            if (status == 1 && require) {
                showMsg("请选择商圈等级");
                return;
            }
        }

        if (TextUtils.isEmpty(businessMainLabelName) && baseInfoShowMap.get("basic_info_main_label") != null) {
            status = baseInfoShowMap.get("basic_info_main_label") ? 1 : 0;
            boolean require = baseInfoRequireMap.get("basic_info_main_label");
            if (status == 1 && require) {
                showMsg("请选择商圈主标签");
                return;
            }
        }
        if (TextUtils.isEmpty(businessSubLabelName) && baseInfoShowMap.get("basic_info_sub_label") != null) {
            status = baseInfoShowMap.get("basic_info_sub_label") ? 1 : 0;
            boolean require = baseInfoRequireMap.get("basic_info_sub_label");
            if (status == 1 && require) {
                showMsg("请选择商圈副标签");
                return;
            }
        }
        // The trimmed text is checked, not openStoreNumber, so a cleared box fails here even if an
        // earlier number is still held.
        if (TextUtils.isEmpty(openStoreNum) && baseInfoShowMap.get("basic_info_open_store") != null) {
            status = baseInfoShowMap.get("basic_info_open_store") ? 1 : 0;
            boolean require = baseInfoRequireMap.get("basic_info_open_store");
            if (status == 1 && require) {
                showMsg("可开门店数不能为空");
                return;
            }
        }


        if (TextUtils.isEmpty(peerBrandName) && baseInfoShowMap.get("basic_info_competitor") != null) {
            status = baseInfoShowMap.get("basic_info_competitor") ? 1 : 0;
            boolean require = baseInfoRequireMap.get("basic_info_competitor");
            if (status == 1 && require) {
                showMsg("同行品牌不能为空");
                return;
            }
        }

        // Unlike the basic fields, both image groups are always required, whatever the section
        // configuration says.
        businessHeatImagesList = businessHeatImagesUpload.getFiles();
        if (businessHeatImagesList == null || businessHeatImagesList.isEmpty()) {
            showMsg("请选择商圈热力图");
            return;
        }
        businessEnvironmentList = businessEnvironmentUpload.getFiles();
        if (businessEnvironmentList == null || businessEnvironmentList.isEmpty()) {
            showMsg("请选择商圈环境");
            return;
        }

        // Calling getSubmitData here rebuilds table rows and content in dataMap, so the section
        // checks below read current values.
        Map<String, Object> data = getSubmitData();
        Log.i("TAG", "变动项里面存的数据======" + data);
        Log.i("SUBMIT_DATA", "SUBMIT_DATA======content" + data.get("content"));
        boolean br = false;

        // 遍历所有 changeBeanList
        outerLoop:
        for (ItemChangeBean item : changeBeanList) {
            // Walks each section's details. Non-table details are checked against the merged data,
            // while TABLE details are checked row by row and cell by cell.
            List<ItemChangeContentDetailBean> details = item.getContent().getDetails();

            for (int i = 0; i < details.size(); i++) {
                ItemChangeContentDetailBean changeItem = details.get(i);

                if (changeItem.getComponent_type().equals("TABLE")) {
                    List<ItemChangeContentDetailBean> tableDetails = changeItem.getDetails();
                    // The table's rows are the list stored under the table's own id; a missing or
                    // empty list skips every cell check.
                    List<Map<String, Object>> tableData = (List<Map<String, Object>>) data.get(changeItem.getId());

                    if (tableData != null && tableData.size() > 0) {
                        for (int index = 0; index < tableData.size(); index++) {
                            Map<String, Object> map = tableData.get(index);

                            for (ItemChangeContentDetailBean detail : tableDetails) {
                                // Cell keys join table id, row index and cell id with dots; for
                                // example, table t1, row 0, cell c1 gives "t1.0.c1", and its
                                // visibility flag is "t1.0.c1_show".
                                String tableApiName = changeItem.getId() + "." + index + "." + detail.getId();

                                if (detail.isRequired()) {
                                    if (detail.getComponent_type().equals("AMOUNT") || detail.getComponent_type().equals("DATE_TIME") ||
                                            detail.getComponent_type().equals("LONG_TEXT") || detail.getComponent_type().equals("DATE") ||
                                            detail.getComponent_type().equals("TEXT") || detail.getComponent_type().equals("NUMBER") ||
                                            detail.getComponent_type().equals("SINGLE_CHOICE") || detail.getComponent_type().equals("SINGLE_RADIO")) {

                                        // For these text-like cells, both the value and the dotted
                                        // _show flag are read from the row map. A missing flag
                                        // counts as hidden, so the cell is not enforced.
                                        String inputContent = map.get(detail.getId()) != null ? String.valueOf(map.get(detail.getId())) : null;
                                        boolean display = map.get(tableApiName + "_show") != null ? (boolean) map.get(tableApiName + "_show") : false;

                                        if (TextUtils.isEmpty(inputContent) && display) {
                                            showMsg(detail.getTitle() + "为必填项");
                                            br = true;
                                            break;
                                        }
                                    } else if (detail.getComponent_type().equals("LOCATION")) {
                                        //  LOCATION 仅调用一次接口，会存在一个对象，使用api_name存储
                                        Object itemValue = null;
                                        if (map.get(detail.getId()) != null) {
                                            itemValue = map.get(detail.getId());
                                        }
                                        // LOCATION and file cells read their _show flag from the
                                        // merged data rather than from the row.
                                        boolean display = false;
                                        if (data.get(tableApiName + "_show") != null) {
                                            display = (Boolean) data.get(tableApiName + "_show");
                                        }

                                        Log.i("SUBMIT", "changeItem.getId() = " + changeItem.getId());
                                        Log.i("SUBMIT", "changeItem.display = " + display + "itemValue = " + itemValue);
                                        Log.i("SUBMIT", "data.get(changeItem.getId()) = " + data.get(changeItem.getId()) + " " + "isString" + (data.get(changeItem.getId()) instanceof String));
                                        if (itemValue == null && display) {
                                            showMsg(detail.getTitle() + "为必填项");
                                            br = true;
                                            break;
                                        }
                                    } else {
                                        List<?> fileList = (List<?>) map.get(detail.getId());
                                        boolean display = data.get(tableApiName + "_show") != null ? (boolean) data.get(tableApiName + "_show") : false;
                                        if ((fileList == null || fileList.isEmpty()) && display) {
                                            showMsg(detail.getTitle() + "为必填项");
                                            br = true;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // A non-table detail is stored under its id, with the flag under id plus
                    // "_show". A null value or an empty string blocks only when the flag is true.
                    if (changeItem.isRequired()) {
                        if (changeItem.getComponent_type().equals("AMOUNT") || changeItem.getComponent_type().equals("DATE_TIME") ||
                                changeItem.getComponent_type().equals("LONG_TEXT") || changeItem.getComponent_type().equals("DATE") ||
                                changeItem.getComponent_type().equals("TEXT") || changeItem.getComponent_type().equals("NUMBER") ||
                                changeItem.getComponent_type().equals("SINGLE_CHOICE") || changeItem.getComponent_type().equals("SINGLE_RADIO")) {
                            String itemValue = null;
                            if (data.get(changeItem.getId()) != null) {
                                itemValue = String.valueOf(data.get(changeItem.getId()));
                            }
                            boolean display = false;
                            if (data.get(changeItem.getId() + "_show") != null) {
                                display = (Boolean) data.get(changeItem.getId() + "_show");
                            }

                            Log.i("SUBMIT", "changeItem.getId() = " + changeItem.getId());
                            Log.i("SUBMIT", "changeItem.display = " + display + "itemValue = " + itemValue);
                            Log.i("SUBMIT", "data.get(changeItem.getId()) = " + data.get(changeItem.getId()) + " " + "isString" + (data.get(changeItem.getId()) instanceof String));

                            if (TextUtils.isEmpty(itemValue) && display) {
                                showMsg(changeItem.getTitle() + "为必填项");
                                br = true;
                                break outerLoop;
                            }
                        } else if (changeItem.getComponent_type().equals("LOCATION")) {
                            //  LOCATION 仅调用一次接口，会存在一个对象，使用api_name存储
                            Object itemValue = null;
                            // A LOCATION value is an object, such as the AddressBean stored by
                            // onPoiItemEvent, so only null counts as missing.
                            if (data.get(changeItem.getId()) != null) {
                                itemValue = data.get(String.valueOf(changeItem.getId()));
                            }
                            boolean display = false;
                            if (data.get(changeItem.getId() + "_show") != null) {
                                display = (Boolean) data.get(changeItem.getId() + "_show");
                            }

                            Log.i("SUBMIT", "changeItem.getId() = " + changeItem.getId());
                            Log.i("SUBMIT", "changeItem.display = " + display + "itemValue = " + itemValue);
                            Log.i("SUBMIT", "data.get(changeItem.getId()) = " + data.get(changeItem.getId()) + " " + "isString" + (data.get(changeItem.getId()) instanceof String));
                            if (itemValue == null && display) {
                                showMsg(changeItem.getTitle() + "为必填项");
                                br = true;
                                break outerLoop;
                            }
                        } else {
                            Log.i("SUBMIT", "changeItem.getId() = " + changeItem.getId());
                            // Any other component type is treated as a file list, and an empty or
                            // missing list blocks when shown.
                            List<?> fileList = (List<?>) data.get(changeItem.getId());
                            boolean display = data.get(changeItem.getId() + "_show") != null ? (boolean) data.get(changeItem.getId() + "_show") : false;

                            if ((fileList == null || fileList.isEmpty()) && display) {
                                showMsg(changeItem.getTitle() + "为必填项");
                                br = true;
                                break outerLoop;
                            }

                        }
                    }
                }
            }
            // 表格中有必填项未填写时不再检查后续变动项
            if (br) break;
        }

        // 有必填项未填写时不提交
        if (br) {
            return;
        }

        // Sending happens only after the user confirms, through initBusinessSubmit.
        showSubmitDialog();
    }


    /**
     * Areas received through onEvent; the list is sent as store_open_area when non-empty and
     * redrawn on the map after each change.
     */
    private List<OpenStoreAreaBean> openStoreAreaList = new ArrayList<>();

    /**
     * Builds the request from fields, then merges the section data into it.
     */
    private void initBusinessSubmit() {
        Log.i("initBusinessSubmit", "--------areaCode-------------" + areaCode);
        HashMap<String, Object> map = new HashMap<>();
        map.put("company_id", companyId);
        map.put("id", businessId);
        map.put("area_code", areaCode);
        map.put("area_range", drawPointsList);
        map.put("competitor", peerBrandName);
        map.put("draw_type", isDrawType ? "TOUCH" : "POINT");
        // The follow-up person comes from, in order: a picked bean, a known ERP id from the setup
        // lookup or a draft, or the stored userId with userName. When none apply, both keys are
        // left out.
        if (null != followByBean) {
            map.put("head_by", followByName);
            map.put("head_erp_user_id", followByBean.getErp_user_id());
        } else if (followByHEAD_ERP_USER_ID != 0) {
            map.put("head_by", followByName);
            map.put("head_erp_user_id", followByHEAD_ERP_USER_ID);
        } else if (MySPTool.getLong(this, "userId") != 0) {
            map.put("head_by", MySPTool.getString(this, "userName"));
            map.put("head_erp_user_id", MySPTool.getLong(this, "userId"));
        }
        map.put("level_name", gradeName);
        map.put("name", businessName);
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
        // Files that are not heat-map or environment files come first, followed by both upload
        // groups.
        List<FileBean> files = new ArrayList<>(fileAllList);
        files.addAll(businessHeatImagesList);
        files.addAll(businessEnvironmentList);
        if (!files.isEmpty()) {
            map.put("files", files);
        }
        if (openStoreAreaList != null && !openStoreAreaList.isEmpty()) {
            map.put("store_open_area", openStoreAreaList);
        }
        Log.d("TAG", "可开店区域数据" + openStoreAreaList);
        // 给 HashMap 添加新的数据
        Map<String, Object> data = getSubmitData();

        // On a key clash, the request's own value wins unless it is null and the section value is
        // not. For example, area_code 5 against 7 keeps 5, and competitor null against "X" takes
        // "X". All other dataMap keys, content included, are copied in.
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (map.containsKey(key)) {
                Object oldValue = map.get(key);
                if (value != null && oldValue == null) {
                    map.put(key, value);
                } else {
                    // 保留第一个 map 中的值
                    map.put(key, oldValue);
                }
            } else {
                map.put(key, value);
            }


        }


        // The reply arrives in saveBusinessPlanPOST or saveBusinessPlanPOSTFailed, which both hide
        // this loading dialog.
        showLoadingDialog();
        mPresenter.saveBusinessPlanPOST(map);

    }

    /**
     * Restores the form from a draft record or from the refreshed dataMap after a POI edit;
     * dataMap is replaced by a copy of the input.
     */
    private void setData(Map<String, Object> data) {
        if (data != null) {
            // Missing string fields become "", so the view updates below skip them and validation
            // sees them as empty.
            dataMap = new HashMap<>(data);
            businessName = data.get("name") == null ? "" : (String) data.get("name");
            followByName = data.get("head_by") == null ? "" : (String) data.get("head_by");
            // Reading through BigDecimal accepts numbers that Gson turned into Doubles, such as
            // 1.2345678E7, which becomes 12345678.
            if (data.containsKey("head_erp_user_id")) {
                followByHEAD_ERP_USER_ID = new BigDecimal(data.get("head_erp_user_id").toString()).toBigInteger().longValue();
            }
            orgName = data.get("org_name") == null ? "" : (String) data.get("org_name");
            gradeName = data.get("level_name") == null ? "" : (String) data.get("level_name");
            businessMainLabelName = data.get("main_label_name") == null ? "" : (String) data.get("main_label_name");
            businessSubLabelName = data.get("sub_label_name") == null ? "" : (String) data.get("sub_label_name");
            // The same BigDecimal reading applies to label ids; an absent id keeps the current
            // value rather than resetting it to -1.
            if (data.get("main_label_id") != null) {
                mainLabelId = new BigDecimal(data.get("main_label_id").toString()).intValue();
            }
            if (data.get("sub_label_id") != null) {
                subLabelId = new BigDecimal(data.get("sub_label_id").toString()).intValue();
            }
            // An absent schedule becomes "" here and is turned into INIT further down.
            scheduleStatus = data.get("schedule") == null ? "" : (String) data.get("schedule");
            String openNumber = String.valueOf(data.get("open_store"));
            try {
                // Read through BigDecimal like head_erp_user_id, so "3.0" becomes 3. A missing
                // value, or one that is not a number, becomes -1, which means "not set" and keeps
                // open_store out of the request.
                openStoreNumber = data.get("open_store") == null ? -1 : new BigDecimal(openNumber).intValue();
            } catch (Exception e) {
                openStoreNumber = -1;
            }

            peerBrandName = data.get("competitor") == null ? "" : (String) data.get("competitor");
            Log.e("businessName", ">>" + businessName);


            if (!TextUtils.isEmpty(businessName)) {
                nameEt.setText(businessName);
            }

            if (!TextUtils.isEmpty(scheduleStatus)){
                if (scheduleStatus.equals("INIT")){
                    developStatusTv.setText("待开发");
                }else if (scheduleStatus.equals("DEVELOPING")){
                    developStatusTv.setText("开发中");
                }else {
                    developStatusTv.setText("开发完成");
                }
            }else {
                scheduleStatus = "INIT";
            }
            // 选择跟进人
            if (!TextUtils.isEmpty(followByName)){
                followPeopleTv.setText(followByName);
            }
            // 所属组织
            if (!TextUtils.isEmpty(orgName)){
                orgNameTv.setText(orgName);
            }
            // 所属区域
            if (!TextUtils.isEmpty(businessArea)){
                businessAreaTv.setText(businessArea);
            }

            if (!TextUtils.isEmpty(gradeName)){
                businessGradeTv.setText(gradeName);
            }

            if (!TextUtils.isEmpty(businessMainLabelName)){
                businessMainLabelTv.setText(businessMainLabelName);
            }

            if (!TextUtils.isEmpty(businessSubLabelName)){
                businessSubLabelTv.setText(businessSubLabelName);
            }

            if (-1 != openStoreNumber){
                openStoreNumberEt.setText(openStoreNumber + "");
            }

            if (!TextUtils.isEmpty(peerBrandName)){
                peerBrandEt.setText(peerBrandName);
            }

            // Cleared before reloading, so files from an earlier restore are not duplicated.
            if (fileAllList != null && !fileAllList.isEmpty()) {
                fileAllList.clear();
            }

            Gson gson = new Gson();
            if (data.containsKey("files") && data.get("files") != null) {
                if (data.get("files") instanceof List) {
                    Type fileType = new TypeToken<ArrayList<FileBean>>() {
                    }.getType();
                    // A flagged jump supplies FileBeans directly; otherwise a Gson round trip
                    // turns generic maps into FileBean objects.
                    if (isMapJumpFlag) {
                        fileAllList = data.get("files") == null ? null : (List<FileBean>) data.get("files");
                    } else {
                        fileAllList = gson.fromJson(gson.toJson(data.get("files")), fileType);
                    }
                    if (fileAllList != null && !fileAllList.isEmpty()) {
                        // 创建两个列表来存储不同类型的文件
                        List<FileBean> heatImages = new ArrayList<>();
                        List<FileBean> environmentImages = new ArrayList<>();
                        // 遍历文件列表，根据 ref_sub_type 分类
                        for (FileBean fileBean : fileAllList) {
                            String refSubType = fileBean.getRef_sub_type();
                            // The ref_sub_type values match the fileType passed in
                            // setupUploadCallbacks. Files with any other sub-type are not shown in
                            // either upload, so only they stay in fileAllList; the uploads' files
                            // join them in a copy each time the form is sent or saved as a draft.
                            if (!TextUtils.isEmpty(refSubType) && "businessHotImgIn".equals(refSubType)) {
                                heatImages.add(fileBean);  // 商圈热力图
                            } else if (!TextUtils.isEmpty(refSubType) && "businessEnviroment".equals(refSubType)) {
                                environmentImages.add(fileBean);  // 商圈环境
                            }
                        }
                        fileAllList.removeAll(heatImages);
                        fileAllList.removeAll(environmentImages);

                        // 设置商圈热力图文件
                        if (!heatImages.isEmpty()) {
                            businessHeatImagesUpload.setFiles(heatImages);
                        }
                        // 设置商圈环境文件
                        if (!environmentImages.isEmpty()) {
                            businessEnvironmentUpload.setFiles(environmentImages);
                        }

                    }

                }
            }

            // An outline already on the screen takes precedence over the data's area_range.
            if (drawPointsList != null && !drawPointsList.isEmpty()) {
                setDrawPolygonDrawable(drawPointsList);
            } else if (data.containsKey("area_range") && data.get("area_range") != null) {
                if (data.get("area_range") instanceof List) {
                    Type type = new TypeToken<ArrayList<LatLng>>() {
                    }.getType();
                    // The Gson round trip converts the generic point maps into LatLng objects.
                    drawPointsList = gson.fromJson(gson.toJson(data.get("area_range")), type);
                    setDrawPolygonDrawable(drawPointsList);
                }

            }
            // Runs again on every restore so that the region fields follow the outline.
            if (drawPointsList != null && !drawPointsList.isEmpty()) {
                LatLonPoint latLonPoint = new LatLonPoint(drawPointsList.get(0).latitude,drawPointsList.get(0).longitude);
                // 逆地理编码查询条件：逆地理编码查询的地理坐标点、查询范围、坐标类型。
                RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200f,  GeocodeSearch.AMAP);
                // 执行异步查询
                geocoderSearch.getFromLocationAsyn(query);
            }

            // Each content entry's details are flattened into dataMap by field id. Tables are then
            // also expanded into dotted cell keys such as "t1.0.c1", which is where the adapter
            // and getSubmitData read cells.
            if (data.get("content") != null) {
                Type contentType = new TypeToken<ArrayList<ContentBean>>() {
                }.getType();
                List<ContentBean> contentList = null;
                // With the jump flag set, content must be a JSON string; otherwise it must be a
                // list, and any other shape is ignored.
                if (isMapJumpFlag) {
                    contentList = gson.fromJson((String) data.get("content"), contentType);
                } else if (data.get("content") instanceof List) {
                    contentList = gson.fromJson(gson.toJson(data.get("content")), contentType);
                }
                if (contentList != null && !contentList.isEmpty()) {
                    for (ContentBean content : contentList) {
                        if (content.getDetails() != null) {
                            Map<String, Object> details = content.getDetails();
                            if (details instanceof Map) {
                                Map<String, Object> componentMap = details;
                                for (Map.Entry<String, Object> entry : details.entrySet()) {
                                    dataMap.put(entry.getKey(), entry.getValue());
                                }
                            }
                        }
                    }
                    Log.i("CustonComponentAdapter", "LOCATON");
                    for (ItemChangeBean itemChangeBean : changeBeanList) {
                        List<ItemChangeContentDetailBean> details = itemChangeBean.getContent().getDetails();
                        for (ItemChangeContentDetailBean changeItem : details) {
                            if ("TABLE".equals(changeItem.getComponent_type())) {
                                // 处理嵌套表格
                                if (dataMap.containsKey(changeItem.getId()) && dataMap.get(changeItem.getId()) != null) {
                                    if (dataMap.get(changeItem.getId()) instanceof List) {
                                        List<Map<String, Object>> tableList = (List<Map<String, Object>>) dataMap.get(changeItem.getId());
                                        for (int index = 0; index < tableList.size(); index++) {
                                            Map<String, Object> map = tableList.get(index);
                                            for (ItemChangeContentDetailBean detail : changeItem.getDetails()) {
                                                if (map.containsKey(detail.getId())) {
                                                    dataMap.put(changeItem.getId() + "." + index + "." + detail.getId(), map.get(detail.getId()));
                                                }

                                            }
                                        }

                                    }

                                }
                            }
                        }
                    }

                }

            }

            // The adapter sees the rebuilt map only if itemChangePOST has already created it; an
            // earlier restore fills dataMap, which the adapter receives when it is built.
            if (customComponentAdapter != null) {
                customComponentAdapter.setContentMap(dataMap);
                customComponentAdapter.updateData(changeBeanList);
            }

        }
        // Reset even when data is null, so the flag affects at most one call.
        isMapJumpFlag = false;
    }

    /**
     * Merges upload files and section values into dataMap and returns that same map, so callers
     * that put into the result also change dataMap.
     */
    private Map<String, Object> getSubmitData() {

        ArrayList<FileBean> newFileAllList = new ArrayList<>();
        Map<String, Object> data = new HashMap<>();

        // Every registered upload, section uploads included, contributes its current files under
        // its field name.
        for (Map.Entry<String, CustomUpload> entry : uploadCollection.getCustomUploadMap().entrySet()) {
            CustomUpload customUpload = entry.getValue();
            String fileFieldName = customUpload.getFieldName();
            Log.i("SUBMIT_DATA", "fieldName:" + fileFieldName);
            data.put(fileFieldName, customUpload.getFiles());
        }


        List<ContentBean> contentList = new ArrayList<>();
        for (int i = 0; i < changeBeanList.size(); i++) {
            ItemChangeBean item = changeBeanList.get(i);
            // Disabled sections get no content entry.
            if (!item.isEnable()) {
                continue;
            }
            String id = String.valueOf(item.getId());
            String name = item.getName();
            Map<String, Object> contentDetails = new HashMap<>();
            ContentBean contentBean;
            if (item.getContent().getDetails() != null) {
                for (ItemChangeContentDetailBean detailBean : item.getContent().getDetails()) {
                    String apiName = detailBean.getId();
                    String detail_component_type = detailBean.getComponent_type();
                    // The row count comes from the list in dataMap. Each cell is taken from the
                    // dotted key in the upload data when present, otherwise from dataMap's dotted
                    // key, and the rebuilt rows replace the list in dataMap.
                    if ("TABLE".equals(detailBean.getComponent_type()) && dataMap.get(apiName) != null
                            && dataMap.get(apiName) instanceof List) {
                        List<Map<String, Object>> tableList = (List<Map<String, Object>>) dataMap.get(apiName);
                        List<ItemChangeContentDetailBean> tableDetailList = detailBean.getDetails();
                        List<Map<String, Object>> tableResults = new ArrayList<>();
                        if (tableDetailList != null) {
                            for (int index = 0; index < tableList.size(); index++) {
                                Map<String, Object> rowMap = new HashMap<>(); // 每一行都创建一个新的Map
                                for (ItemChangeContentDetailBean tableDetail : tableDetailList) {
                                    if (data.containsKey(detailBean.getId() + "." + index + "." + tableDetail.getId())) {
                                        // 同时存在list和map，则此时map优先级性高,用于实时更新
                                        rowMap.put(tableDetail.getId(), data.get(detailBean.getId() + "." + index + "." + tableDetail.getId()));

                                    } else {
                                        rowMap.put(tableDetail.getId(), dataMap.get(detailBean.getId() + "." + index + "." + tableDetail.getId()));

                                    }


                                }
                                tableResults.add(rowMap);
                            }
                        }

                        contentDetails.put(apiName, tableResults);
                        dataMap.put(apiName, tableResults);
                        Log.i("TABLE", "TABLE -> tableList: " + tableList);
                        Log.i("TABLE", "TABLE -> tableResults: " + tableResults);
                    } else if (dataMap.containsKey(apiName)) {
                        contentDetails.put(apiName, dataMap.get(apiName));
                    } else if (data.containsKey(apiName)) {
                        contentDetails.put(apiName, data.get(apiName));
                    }
                }
            }

            contentBean = new ContentBean();
            contentBean.setId(id);
            contentBean.setName(name);
            contentBean.setDetails(contentDetails);
            contentList.add(contentBean);

        }
        // content holds one ContentBean per enabled section, each with an id, a name and its field
        // values.
        dataMap.put("content", contentList);
        String json = new Gson().toJson(dataMap.get("content"));
        Log.i("SUBMIT_DATA", "dataMap: " + json);
        // Applied last, so upload lists overwrite earlier dataMap entries with the same field
        // name.
        dataMap.putAll(data);
        return dataMap;

    }

    /**
     * Always removes the previous outline first. With fewer than three points nothing new is
     * drawn, the camera stays where it is and polygonCenter keeps its old value.
     */
    private void setDrawPolygonDrawable(List<LatLng> polygonPointsList) {
        if (drawPolygon != null) {
            drawPolygon.remove();
            drawPolygon = null;
        }
        if (polygonPointsList != null && !polygonPointsList.isEmpty() && polygonPointsList.size() > 2) {
            PolygonOptions options = new PolygonOptions();
            options.addAll(polygonPointsList);
            options.strokeWidth(4f).strokeColor(getResources().getColor(R.color.color_map_draw_red)).fillColor(getResources().getColor(R.color.color_map_draw_fill_red));
            drawPolygon = aMap.addPolygon(options);
            // The centroid is recomputed on each redraw, and the last value is what the save event
            // posts.
            polygonCenter = AreaOverlapUtil.calculateCentroid(polygonPointsList);
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (LatLng point : polygonPointsList) {
                builder.include(point);
            }
            LatLngBounds bounds = builder.build();
            // Moves without animation so that every vertex fits, with 20 pixels of padding.
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 20));
        }
    }


    /**
     * Renders a vector resource into a bitmap at its intrinsic size so it can serve as a marker
     * icon.
     */
    private void addMarkerPointToMap(LatLng markerPoint, int drawableId) {
        VectorDrawable vectorDrawable = (VectorDrawable) ContextCompat.getDrawable(mContext, drawableId);
        Bitmap bitmap = Bitmap.createBitmap(
                vectorDrawable.getIntrinsicWidth(),
                vectorDrawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The drawable is stretched to the full bitmap, so the icon keeps the resource's intrinsic
        // pixel size.
        vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        vectorDrawable.draw(canvas);
        // An anchor of 0.5, 1.0 puts the bottom centre of the icon on the point, so a pin's tip
        // marks the location.
        MarkerOptions options = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                .position(markerPoint)
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap))// 设置标记的图标
                .anchor(0.5f, 1.0f);
        Marker marker = aMap.addMarker(options);
        mapOpenStoreMarkerList.add(marker);
    }

    /**
     * For each registered upload whose field name is in data, its files are replaced by the
     * Gson-converted list; the adapter is then refreshed with the copied map.
     */
    private void updateViewData(Map<String, Object> data) {
        if (data != null) {
            dataMap = new HashMap<>(data);
            List<String> fields = new ArrayList<String>() {{
                add("storeBrandLeft");
                add("storeBrandRight");
                add("storeBrandFront");
                add("businessDistircitEnviroment");
                add("inRoom");
            }};
            Gson gson = new Gson();
            for (Map.Entry<String, CustomUpload> entry : uploadCollection.getCustomUploadMap().entrySet()) {
                CustomUpload value = entry.getValue();
                String fieldName = value.getFieldName();
                if (data.containsKey(fieldName) && data.get(fieldName) != null) {
                    // Round-tripping through Gson turns generic maps into FileBean objects. The
                    // resulting Arrays.asList list has a fixed size.
                    FileBean[] fileArray = gson.fromJson(gson.toJson(data.get(fieldName)),
                            FileBean[].class);
                    List<FileBean> fileList = Arrays.asList(fileArray);
                    value.setFiles(fileList);
                }
            }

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
     * If the form changed since the draft was read, the user must confirm that the draft
     * overwrites it. Either way, the banner hides and the draft is marked used, which later allows
     * updateDraft to write over it.
     */
    private void handleUseDraft() {
        if (draftUtils.getIsUpdated()) {
            showInfoDeleteDialog(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    draftContainerRl.setVisibility(View.GONE);
                    draftContainerHeight = draftContainerRl.getPaddingTop() * 2 + 90;
                    draftUtils.setUsedDraft(true);
                    setData(draftUtils.getLastRecord().getInfo());
                }
            }, "打开草稿后，当前内容将被覆盖");
        } else {
            draftContainerRl.setVisibility(View.GONE);
            draftContainerHeight = draftContainerRl.getPaddingTop() * 2 + 90;
            draftUtils.setUsedDraft(true);
            setData(draftUtils.getLastRecord().getInfo());
        }
    }

    /**
     * Deletion runs only after confirmation, and the draft's onDelete callback then hides the
     * banner.
     */
    private void handleDeleteDraft() {
        showInfoDeleteDialog(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                draftUtils.delete();
            }
        }, "确认删除草稿吗？");
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();

    }


    /**
     * Handles an edited location from another screen. Only the "EDIT_POI" message with a chooseMap
     * JSON string and a non-empty id is used.
     */
    @Subscribe
    public void onPoiItemEvent(PoiItemChangeEvent event) {
        if (event != null && !TextUtils.isEmpty(event.getMessage())) {
            HashMap<String, Object> map = event.getData();
            Log.i("EDIT_POI", "EDIT_POI1");
            if ("EDIT_POI".equals(event.getMessage()) && map.containsKey("chooseMap")) {
                // 使用instanceOf检查类型
                if (map.get("chooseMap") instanceof String) {
                    String jsonString = (String) map.get("chooseMap");
                    if (!TextUtils.isEmpty(jsonString)) {
                        PoiItemV2 poiItemV2 = new Gson().fromJson(jsonString, PoiItemV2.class);
                        Log.i("EDIT_POI", "id: " + map.get("id"));
                        // The address joins province, city, district and the POI's snippet with no
                        // separators.
                        String fullAddress = poiItemV2.getProvinceName() + poiItemV2.getCityName() + poiItemV2.getAdName() + poiItemV2.getSnippet();
                        String id = (String) map.get("id");
                        if (map.containsKey("id") && !TextUtils.isEmpty(id)) {
                            AddressBean addressBean = new AddressBean();
                            addressBean.setAddress(fullAddress);
                            addressBean.setLongitude(poiItemV2.getLatLonPoint().getLongitude());
                            addressBean.setLatitude(poiItemV2.getLatLonPoint().getLatitude());
                            // Stored under the component id that asked for the location, and
                            // setData then re-renders the form from the updated map.
                            dataMap.put(id, addressBean);

                            setData(dataMap);
                        }


                    }
                }
            }
        }

    }


    /**
     * Writes only when the draft has been used, or when there is no stored record, or the record
     * has no id. An existing record that was not opened is left alone.
     */
    private void updateDraft() {
        if ((draftUtils.getIsUsedDraft() || draftUtils.getRecord() == null ||
                (draftUtils.getRecord() != null && draftUtils.getRecord().getId() == null))) {
            // Section data is gathered before the typed count and brand are read, and the basic
            // fields below overwrite any clashing keys in it.
            Map<String, Object> data = getSubmitData();
            readOpenStoreNumberAndPeerBrand();
            HashMap<String, Object> map = new HashMap<>();
            map.put("company_id", companyId);
            map.put("id", businessId);
            map.put("area_code", areaCode);
            map.put("area_range", drawPointsList);
            map.put("competitor", peerBrandName);
            map.put("draw_type", isDrawType ? "TOUCH" : "POINT");
            map.put("head_by", followByName);
            map.put("level_name", gradeName);
            // The name is read from the box, because businessName is refreshed only when saving.
            map.put("name", nameEt.getText().toString());
            if (-1 != openStoreNumber) {
                map.put("open_store", openStoreNumber);
            }
            map.put("schedule", scheduleStatus);
            // Label names are kept next to the ids so that setData can show them again on restore.
            if (-1 != mainLabelId) {
                map.put("main_label_id", mainLabelId);
                map.put("main_label_name", businessMainLabelName);
            }
            if (-1 != subLabelId) {
                map.put("sub_label_id", subLabelId);
                map.put("sub_label_name", businessSubLabelName);
            }
            List<FileBean> files = new ArrayList<>(fileAllList);
            files.addAll(businessHeatImagesUpload.getFiles());
            files.addAll(businessEnvironmentUpload.getFiles());
            if (!files.isEmpty()) {
                map.put("files", files);
            }
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                data.put(entry.getKey(), entry.getValue());
            }
            // The source value "Android" is what onInit requires before it offers the draft.
            data.put("head_erp_user_id", followByHEAD_ERP_USER_ID);
            data.put("source", "Android");
            draftUtils.update(data);
        }
    }

    /**
     * A draft is written on every pause until submitting succeeds, subject to the same conditions
     * as in updateDraft.
     */
    @Override
    protected void onPause() {
        // The draft decision itself is left to updateDraft.
        super.onPause();
        mapView.onPause();

        Log.i("onPause", "----------onPause---------------");
        if (!submitFlag) {
            updateDraft();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map view keep its own state across recreation.
        mapView.onSaveInstanceState(outState);

    }


    @Override
    protected void onDestroy() {
        // The toast shows only when updateDraft will actually write, because the same draft
        // condition is checked first.
        if (!submitFlag) {
            if ((draftUtils.getIsUsedDraft() || draftUtils.getRecord() == null ||
                    (draftUtils.getRecord() != null && draftUtils.getRecord().getId() == null))) {
                showMsg("已自动保存为草稿");
                updateDraft();
            }
        }
        // 销毁 CustomUpload 实例
        uploadCollection.removeAllCustomUpload();
        // Unregistered here so that no event reaches the activity after it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        // The map view is destroyed after the activity's own super call.
        mapView.onDestroy();

    }

    /**
     * A hidden field is GONE, while an optional field's star is INVISIBLE so labels stay aligned.
     * A field missing from the show map stays visible, and one missing from the required map is
     * optional.
     */
    private void initBaseInfoDisplayAndRequired() {
        if (basicInfoApiNameMap != null) {
            //商圈名称
            String businessNameKey = basicInfoApiNameMap.get("business_name");
            // Each block reads the field's api_name from basicInfoApiNameMap and applies the show
            // and required flags stored under it.
            Log.e("initBaseInfoDisplayAndRequired", businessNameKey);
            if (!TextUtils.isEmpty(businessNameKey)) {
                Log.e("initBaseInfoDisplayAndRequired", baseInfoShowMap.get(businessNameKey) + "<");

                nameRl.setVisibility(!Boolean.FALSE.equals(baseInfoShowMap.get(businessNameKey)) ? View.VISIBLE : View.GONE);
                nameRequireTv.setVisibility(Boolean.TRUE.equals(baseInfoRequireMap.get(businessNameKey)) ? View.VISIBLE : View.INVISIBLE);
            }
            //所属组织
            String orgNameKey = basicInfoApiNameMap.get("org_name");
            if (!TextUtils.isEmpty(orgNameKey)) {
                orgNameRl.setVisibility(!Boolean.FALSE.equals(baseInfoShowMap.get(orgNameKey)) ? View.VISIBLE : View.GONE);
                orgNameRequireTv.setVisibility(Boolean.TRUE.equals(baseInfoRequireMap.get(orgNameKey)) ? View.VISIBLE : View.INVISIBLE);
            }
            //开发状态
            String scheduleNameKey = basicInfoApiNameMap.get("schedule_name");
            if (!TextUtils.isEmpty(scheduleNameKey)) {
                developStatusRl.setVisibility(!Boolean.FALSE.equals(baseInfoShowMap.get(scheduleNameKey)) ? View.VISIBLE : View.GONE);
                developStatusRequireTv.setVisibility(Boolean.TRUE.equals(baseInfoRequireMap.get(scheduleNameKey)) ? View.VISIBLE : View.INVISIBLE);
            }

            //商圈范围
            String areaRangeKey = basicInfoApiNameMap.get("area_range");
            if (!TextUtils.isEmpty(areaRangeKey)) {
                businessAreaRl.setVisibility(!Boolean.FALSE.equals(baseInfoShowMap.get(areaRangeKey)) ? View.VISIBLE : View.GONE);
                businessAreaRequireTv.setVisibility(Boolean.TRUE.equals(baseInfoRequireMap.get(areaRangeKey)) ? View.VISIBLE : View.INVISIBLE);
            }

            //商圈主标签
            String mainLabelKey = basicInfoApiNameMap.get("main_label");
            if (!TextUtils.isEmpty(mainLabelKey)) {
                businessMainLabelRl.setVisibility(!Boolean.FALSE.equals(baseInfoShowMap.get(mainLabelKey)) ? View.VISIBLE : View.GONE);
                // For the two labels, competitor and open-store fields, the divider line is hidden
                // together with its row so that no stray line remains.
                businessMainLabelLine.setVisibility(!Boolean.FALSE.equals(baseInfoShowMap.get(mainLabelKey)) ? View.VISIBLE : View.GONE);
                businessMainLabelRequireTv.setVisibility(Boolean.TRUE.equals(baseInfoRequireMap.get(mainLabelKey)) ? View.VISIBLE : View.INVISIBLE);
            }

            //商圈副标签
            String subLabelKey = basicInfoApiNameMap.get("sub_label");
            if (!TextUtils.isEmpty(subLabelKey)) {
                businessSubLabelRl.setVisibility(!Boolean.FALSE.equals(baseInfoShowMap.get(subLabelKey)) ? View.VISIBLE : View.GONE);
                businessSubLabelLine.setVisibility(!Boolean.FALSE.equals(baseInfoShowMap.get(subLabelKey)) ? View.VISIBLE : View.GONE);
                businessSubLabelRequireTv.setVisibility(Boolean.TRUE.equals(baseInfoRequireMap.get(subLabelKey)) ? View.VISIBLE : View.INVISIBLE);
            }
            //同行品牌
            String competitorKey = basicInfoApiNameMap.get("competitor");
            if (!TextUtils.isEmpty(competitorKey)) {
                peerBrandRl.setVisibility(!Boolean.FALSE.equals(baseInfoShowMap.get(competitorKey)) ? View.VISIBLE : View.GONE);
                peerBrandLine.setVisibility(!Boolean.FALSE.equals(baseInfoShowMap.get(competitorKey)) ? View.VISIBLE : View.GONE);
                peerBrandRequireTv.setVisibility(Boolean.TRUE.equals(baseInfoRequireMap.get(competitorKey)) ? View.VISIBLE : View.INVISIBLE);
            }
            //跟进人
            String followByKey = basicInfoApiNameMap.get("follow_by");
            if (!TextUtils.isEmpty(followByKey)) {
                followByRl.setVisibility(!Boolean.FALSE.equals(baseInfoShowMap.get(followByKey)) ? View.VISIBLE : View.GONE);
                followByRequireTv.setVisibility(Boolean.TRUE.equals(baseInfoRequireMap.get(followByKey)) ? View.VISIBLE : View.INVISIBLE);
            }
            // 可开门店
            String openStoreKey = basicInfoApiNameMap.get("open_store");
            if (!TextUtils.isEmpty(openStoreKey)) {
                openStoreNumberRl.setVisibility(!Boolean.FALSE.equals(baseInfoShowMap.get(openStoreKey)) ? View.VISIBLE : View.GONE);
                openStoreNumberLine.setVisibility(!Boolean.FALSE.equals(baseInfoShowMap.get(openStoreKey)) ? View.VISIBLE : View.GONE);
                openStoreNumberRlRequireTv.setVisibility(Boolean.TRUE.equals(baseInfoRequireMap.get(openStoreKey)) ? View.VISIBLE : View.INVISIBLE);
            }
            //商圈等级
            String levelNameKey = basicInfoApiNameMap.get("level_name");
            if (!TextUtils.isEmpty(levelNameKey)) {
                businessGradeRl.setVisibility(!Boolean.FALSE.equals(baseInfoShowMap.get(levelNameKey)) ? View.VISIBLE : View.GONE);
                businessGradeRequireTv.setVisibility(Boolean.TRUE.equals(baseInfoRequireMap.get(levelNameKey)) ? View.VISIBLE : View.INVISIBLE);
            }
        }

    }

    /**
     * Creates one TextView per title. The first tab starts selected, and tapping a tab restyles
     * it, moves the indicator, centres the tab and scrolls the form to its section.
     */
    private void initTabs() {
        List<TextView> tabList = new ArrayList<>();
        LinearLayout linearLayoutTabs = findViewById(R.id.linear_layout_tabs);
        indicatorView = findViewById(R.id.indicator_view);
        horizontalScrollView = findViewById(R.id.tab_scrollview);

        for (int i = 0; i < tabsList.size(); i++) {
            String tabText = tabsList.get(i);
            TextView tabTextView = new TextView(this);
            tabTextView.setText(tabText);
            tabTextView.setTextSize(14);
            // The 20 dp height and the 12 dp side margins are converted with dpToPx, so the
            // spacing scales with the screen's density.
            tabTextView.setHeight(dpToPx(20));
            tabTextView.setSingleLine(true);
            // 设置文字颜色
            tabTextView.setTextColor(getResources().getColor(R.color.color_map_search_delete_text));

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
            );
            // 设置左右边距
            layoutParams.setMargins(dpToPx(12), 0, dpToPx(12), 0);  // 左右边距为12dp
            tabTextView.setLayoutParams(layoutParams);

            // Resets the previous tab's style before styling this one, so only one tab is bold at
            // a time.
            tabTextView.setOnClickListener(view -> {
                // 更改之前点击的TextView的颜色
                if (selectedTextView != null) {
                    // 恢复非加粗字体
                    selectedTextView.setTextColor(getResources().getColor(R.color.color_map_search_delete_text));
                    selectedTextView.setTypeface(Typeface.DEFAULT);  // 恢复字体样式
                }

                tabTextView.setTextColor(getResources().getColor(R.color.color_map_business_polygon_stroke_blue));
                tabTextView.setTypeface(Typeface.DEFAULT_BOLD);  // 设置字体为加粗
                selectedTextView = tabTextView;  // 记录当前点击的TextView
                // 获取点击的TextView的索引
                int position = tabList.indexOf(tabTextView);
                // 使用post方法确保TextView布局完成后才拿到宽度和位置
                tabTextView.post(() -> {
                    // 更新指示器的位置
                    updateIndicatorPosition(tabTextView);
                    // 滚动 HorizontalScrollView 使选中的 TextView 居中
                    centerTextViewInHorizontalScrollView(horizontalScrollView, tabTextView);
                });

                Log.i("TAG", "-----------view-------position----" + position);
                // 获取 llBasicInfo 的高度
                int basicHeight = basicInfoLl.getHeight();
                // The heights are read at tap time because the form's layout and the draft banner
                // can change after the tabs are built.
                int headHeight = headRl.getHeight();
                int tabHeight = horizontalScrollView.getHeight();
                // Tab 0 scrolls to the top. Tab i maps to adapter row i - 1, which lines up when
                // 基本信息 is the first tab, and nothing scrolls when that row has no laid-out view.
                if (position == 0) {
                    // 处理第一个 View 的逻辑
                    contentSv.smoothScrollTo(0, 0);
                } else {
                    // 处理其他 View 的逻辑
                    View view1 = itemChangeRv.getLayoutManager().findViewByPosition(position - 1);
                    if (view1 != null) {
                        int top = view1.getTop();
                        Log.i("TAG", "-----------view-------view.getTop()----" + top);
                        Log.i("TAG", "-----------view-------basicHeight----" + basicHeight);
                        // For example, a basic block of 800, row top 120, header 150, tab bar 60
                        // and draft height 138 give 800 + 120 + 150 + 60 - 138 - 60 = 932.
                        contentSv.smoothScrollTo(0, (basicHeight + top + headHeight + tabHeight) - draftContainerHeight - 60);
                    }


                }

            });


            // The tab is added to the layout and to tabList together, so indexOf gives the tab's
            // position.
            linearLayoutTabs.addView(tabTextView);
            tabList.add(tabTextView);

            // 默认第一个Tab加粗显示
            if (i == 0) {
                // 设置第一个Tab的样式
                tabTextView.setTextColor(getResources().getColor(R.color.color_map_business_polygon_stroke_blue));
                tabTextView.setTypeface(Typeface.DEFAULT_BOLD);  // 设置字体为加粗
                // This initial selection is what the posted indicator placement below measures.
                selectedTextView = tabTextView;
            }
        }
        // 确保布局完成后更新指示器的位置
        selectedTextView.post(() -> {
            // Runs after layout so that width and left are known. For example, left 36, width 100
            // and a 20 dp indicator at density 3 (60 px) give 36 + (100 - 60) / 2 = 56.
            int tabWidth = selectedTextView.getWidth();
            int tabStart = selectedTextView.getLeft();
            FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) indicatorView.getLayoutParams();
            layoutParams1.leftMargin = tabStart + (tabWidth - dpToPx(20)) / 2;  // 设置指示器的左边距
            indicatorView.setLayoutParams(layoutParams1);
            indicatorView.setVisibility(View.VISIBLE);
        });
    }

    // 工具方法：将 dp 转换为 px
    private int dpToPx(int dp) {
        // Truncates toward zero; for example, 12 dp at density 2.75 gives 33 px.
        float scale = getResources().getDisplayMetrics().density;
        return (int) (dp * scale);
    }

    // 将 HorizontalScrollView 中的 TextView 居中显示
    private void centerTextViewInHorizontalScrollView(HorizontalScrollView horizontalScrollView, TextView selectedTextView) {
        // The target puts the tab's centre at the view's centre; for example, left 400, width 100
        // and view width 720 give 400 + 50 - 360 = 90. HorizontalScrollView clamps targets below
        // zero or past the end.
        int textViewWidth = selectedTextView.getWidth();
        int textViewLeft = selectedTextView.getLeft();
        int scrollViewWidth = horizontalScrollView.getWidth();

        // 计算需要滚动的目标位置，将 TextView 居中
        int targetScrollX = textViewLeft + textViewWidth / 2 - scrollViewWidth / 2;

        // 平滑滚动 HorizontalScrollView
        horizontalScrollView.smoothScrollTo(targetScrollX, 0);
    }


    /**
     * Centres a 20 dp indicator under the tab, animating the left margin from its current value to
     * the target over 300 ms.
     */
    private void updateIndicatorPosition(TextView selectedTextView) {
        int indicatorWidth = dpToPx(20);
        int tabWidth = selectedTextView.getWidth();
        int tabStart = selectedTextView.getLeft();
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) indicatorView.getLayoutParams();

        // 计算指示器视图的目标左边距
        int targetLeftMargin = tabStart + (tabWidth - indicatorWidth) / 2;

        // 创建属性动画
        ValueAnimator animator = ValueAnimator.ofInt(layoutParams.leftMargin, targetLeftMargin);
        animator.setDuration(300);  // 动画持续时间
        animator.setInterpolator(new AccelerateDecelerateInterpolator());  // 设置插值器
        // Each frame writes the margin back through setLayoutParams so that the view is laid out
        // again.
        animator.addUpdateListener(animation -> {
            layoutParams.leftMargin = (int) animation.getAnimatedValue();
            indicatorView.setLayoutParams(layoutParams);
        });

        animator.start();
        indicatorView.setVisibility(View.VISIBLE);
    }


    /**
     * Rebuilds tabs, the basic-field rules and the section list from the configuration; a null
     * reply, a non-zero code or missing data leaves everything as it was.
     */
    @Override
    public void itemChangePOST(ItemChangeReponse response) {
        hideLoadingDialog();
        if (response == null || response.code != 0 || response.data == null) {
            return;
        }
        Log.i("TAG", "------business-----------itemChangePOST: " + response.data);
        if (tabsList != null && !tabsList.isEmpty()) {
            tabsList.clear();
        }

        if (changeBeanList != null && !changeBeanList.isEmpty()) {
            changeBeanList.clear();
        }
        List<ItemChangeContentDetailBean> detailList = new ArrayList<>();
        for (int i = 0; i < response.data.size(); i++) {
            ItemChangeBean changeBean = response.data.get(i);
            // Disabled sections, blank names and the five named sections are dropped, so they get
            // neither a tab nor an adapter row.
            if (!changeBean.isEnable()) continue;
            String name = changeBean.getName();
            if (TextUtils.isEmpty(name) || name.equals("协同品牌") || name.equals("竞品信息") || name.equals("商圈范围") ||
                    name.equals("商圈数据") || name.equals("商圈现场")) {
                continue;
            }
            tabsList.add(name);
            // 基本信息 only supplies the show and required maps, keyed by api_name; it gets a tab but
            // no adapter row.
            if (name.equals("基本信息")) {
                detailList = changeBean.getContent().getDetails();
                for (ItemChangeContentDetailBean item : detailList) {
                    Log.i("TAG", "--基本信息----item.getApi_name()------" + item.getApi_name() + "--require--" + item.isRequired() + "--show--" + item.isBusiness_plan_display());
                    baseInfoRequireMap.put(item.getApi_name(), item.isRequired());
                    baseInfoShowMap.put(item.getApi_name(), item.isBusiness_plan_display());

                }

            }

            if (!name.equals("基本信息")) {
                changeBeanList.add(changeBean);
            }


        }

        Log.i("RES", "addPointChangeItemPOST: " + changeBeanList.size());
        // Must follow the loop, because it reads the maps the loop just filled.
        initBaseInfoDisplayAndRequired();
        runOnUiThread(() -> {
            if (!changeBeanList.isEmpty()) {
                itemChangeRv.setLayoutManager(new LinearLayoutManager(this));
                // The adapter is created once, with dataMap as its content map; later replies only
                // swap in the new section list.
                if (customComponentAdapter == null) {
                    itemChangeRv.setVisibility(View.VISIBLE);
                    itemChangeRv.getLayoutParams().height = RecyclerView.LayoutParams.MATCH_PARENT;
                    itemChangeRv.requestLayout();
                    // The adapter is built only when the file launcher exists, which init
                    // guarantees before this request is sent.
                    if (filePickerLauncher != null) {
                        customComponentAdapter = new CustomBusinessComponentAdapter(this, changeBeanList, dataMap, filePickerLauncher, (v, content, click) -> {
                        });
                    }
                    itemChangeRv.setAdapter(customComponentAdapter);
                    itemChangeRv.setItemAnimator(new DefaultItemAnimator());
                } else {
                    customComponentAdapter.updateData(changeBeanList);
                }

            }
        });
        // Tabs are built only when at least one title survived the filter.
        if (tabsList != null && !tabsList.isEmpty()) {
            initTabs();
        }
    }


    @Override
    public void itemChangePOSTFailed(Throwable e) {
        hideLoadingDialog();
        showMsg("获取变动项失败");
    }

    /**
     * Answers a tap on the follow-up field. An empty list shows a message instead of the picker,
     * and a failed reply is silent.
     */
    @Override
    public void getFollowByPOST(FindFollowByReponse response) {
        if (response == null || response.code != 0 || response.data == null) {
            return;
        }
        followList = response.data;
        if (followList == null || followList.isEmpty()) {
            showMsg("跟进人暂无数据");
            return;
        }

        selectFollowDialog();

    }

    /**
     * Records the ERP id of the entry whose name equals the stored userName; with duplicate names,
     * the last match wins.
     */
    @Override
    public void getFollowByPOST2(FindFollowByReponse response) {
        if (response == null || response.code != 0 || response.data == null) {
            return;
        }
        followList = response.data;
        for (int i = 0; i < followList.size(); i++) {
            FindFollowByBean followByBean = followList.get(i);
            if (MySPTool.getString(this, "userName").equals(followByBean.getName())) {
                followByHEAD_ERP_USER_ID = followByBean.getErp_user_id();
            }
        }

    }

    @Override
    public void getFollowByPOSTFailed(Throwable e) {
        if (e != null) {
            // Expects the presenter to deliver its errors as ResponseThrowable, and shows its
            // message only when that message is non-empty.
            ExceptionHandle.ResponseThrowable throwable = (ExceptionHandle.ResponseThrowable) e;
            String msg = throwable.msg;
            if (!TextUtils.isEmpty(msg)) {
                showMsg(msg);
            }

        } else {
            showMsg("获取跟进人数据失败");
        }
    }

    /**
     * Replaces the region tree with the reply, resolves areaCode from the names already held, and
     * opens the picker only after the user has tapped the area field.
     */
    @Override
    public void businessAreaPOST(TemplateAreaReponse response) {
        hideLoadingDialog();
        if (response == null) {
            return;
        }
        if (templateAreaAllList != null && !templateAreaAllList.isEmpty()) {
            templateAreaAllList.clear();
        }
        if (templateProvinceList != null && !templateProvinceList.isEmpty()) {
            templateProvinceList.clear();
        }
        templateAreaAllList = response.data;
        if (templateAreaAllList != null && !templateAreaAllList.isEmpty()) {
            // The district name is tried first and the city name only when the district name is
            // empty; the first entry with a matching name gives the code.
            if (!TextUtils.isEmpty(areaName)) {
                for (TemplateAreaBean templateAreaBean : templateAreaAllList) {
                    if (areaName.equals(templateAreaBean.getName())) {
                        areaCode = templateAreaBean.getCode();
                        break;
                    }
                }
            } else if (!TextUtils.isEmpty(cityName)) {
                for (TemplateAreaBean templateAreaBean : templateAreaAllList) {
                    if (cityName.equals(templateAreaBean.getName())) {
                        areaCode = templateAreaBean.getCode();
                        break;
                    }
                }
            }
            if (isAreaSelected) {
                selectAreaDialog();
            }
        }

        Log.i("TAG", "-------areaCode-------------" + areaCode);
    }

    @Override
    public void businessAreaPOSTFailed(Throwable e) {

    }

    /**
     * The whole first page of up to 200 labels serves as the list; an empty page shows a message
     * instead of the picker.
     */
    @Override
    public void getLabelsPOST(FindDictionaryPageReponse response) {
        if (response == null || response.code != 0 || response.data == null || response.data.getContent() == null) {
            return;
        }
        labelList = response.data.getContent();
        if (labelList == null || labelList.isEmpty()) {
            showMsg("暂无标签数据");
            return;
        }
        selectLabelDialog();


    }

    @Override
    public void getLabelsPOSTFailed(Throwable e) {
        showMsg("暂无标签数据");
    }

    /**
     * On success, deletes the draft that was used, blocks the autosave in onPause and onDestroy,
     * and posts the polygon centroid and zoom level before closing. A failed reply only shows a
     * message.
     */
    @Override
    public void saveBusinessPlanPOST(BaseResponse response) {
        hideLoadingDialog();
        if (response == null || response.code != 0) {
            showMsg("新建商圈失败");
            return;
        }
        showMsg("新建商圈成功");
        // 提交成功后删除已使用的草稿
        if (draftUtils.getIsUsedDraft()) {
            draftUtils.delete();
        }
        // Set before finish so that the onPause and onDestroy that follow skip the draft write.
        submitFlag = true;
        AddBusinessEvent event = new AddBusinessEvent();
        event.setPolygonCenter(polygonCenter);
        event.setMapLevel(mapLevel);
        EventBus.getDefault().post(event);
        finish();
    }

    @Override
    public void saveBusinessPlanPOSTFailed(Throwable e) {
        hideLoadingDialog();
        if (e != null) {
            ExceptionHandle.ResponseThrowable throwable = (ExceptionHandle.ResponseThrowable) e;
            String msg = throwable.msg;
            if (!TextUtils.isEmpty(msg)) {
                showMsg(msg);
            }

        } else {
            showMsg("新建商圈失败");
        }
    }

    /**
     * Builds a two-key map holding "id" and "name".
     */
    private Map<String, String> createItem(String id, String value) {
        Map<String, String> item = new HashMap<>();
        item.put("id", id);
        item.put("name", value);
        return item;
    }

    /**
     * The grade list is fixed on the client, so no request is made before the picker opens.
     */
    private void selectGrade() {
        gradeList = new ArrayList<>();
        gradeList.add("S");
        gradeList.add("A");
        gradeList.add("B");
        gradeList.add("C");
        selectGradeDialog();
    }

    /**
     * Requests page 0 with a size of 200 and type LABEL; org_id is sent as a string here, unlike
     * the numeric org_id in the follow-up requests.
     */
    private void findLabel() {
        HashMap<String, Object> map = new HashMap();
        map.put("company_id", companyId);
        map.put("page_number", 0);
        map.put("page_size", 200);
        map.put("type", "LABEL");
        map.put("org_id", String.valueOf(orgId));
        mPresenter.getLabelsPOST(map);
    }


    /**
     * The sheet is built once. Every call rebuilds the province list, picks a position, cascades
     * to cities and districts, and then shows the sheet.
     */
    private void selectAreaDialog() {
        if (selectAreasSheetDialog == null) {
            selectAreasSheetDialog = new BaseBottomSheetDialog(this, R.style.TemplateBottomSheetDialog);
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_add_business_area, null);
            selectAreasSheetDialog.setContentView(dialogView);
            dialogView.findViewById(R.id.cancel_tv).setOnClickListener(this);
            dialogView.findViewById(R.id.sure_tv).setOnClickListener(this);
            provinceRv = dialogView.findViewById(R.id.province_rv);
            cityRv = dialogView.findViewById(R.id.city_rv);
            areaRv = dialogView.findViewById(R.id.area_rv);

        }
        if (templateAreaAllList != null && !templateAreaAllList.isEmpty()) {
            templateProvinceList.clear();
            for (TemplateAreaBean templateAreaBean : templateAreaAllList) {
                // Only level-0 entries with a name become provinces.
                if (templateAreaBean.getLevel() != 0) {
                    continue;
                }
                if (TextUtils.isEmpty(templateAreaBean.getName())) continue;
                templateProvinceList.add(templateAreaBean);
            }
            // Falls back to index 2 (or 0 with fewer than three provinces) when no province name
            // matches.
            int provinceSelectedPosition = templateProvinceList.size() > 2 ? 2 : 0;
            if (!TextUtils.isEmpty(provinceName)) {
                for (int i = 0; i < templateProvinceList.size(); i++) {
                    if (provinceName.equals(templateProvinceList.get(i).getName())) {
                        provinceSelectedPosition = i;
                        break;
                    }
                }
            }

            if (mMapBusinessProvinceAdapter == null) {
                mMapBusinessProvinceAdapter = new MapBusinessProvinceAdapter(this, templateProvinceList, provinceSelectedPosition, this::onItemClick);
                provinceRv.setLayoutManager(new LinearLayoutManager(this));
                provinceRv.setAdapter(mMapBusinessProvinceAdapter);
            } else {
                mMapBusinessProvinceAdapter.updateList(templateProvinceList, provinceSelectedPosition);
            }

            // Selecting the province in code fills the city and district lists, and the names and
            // areaCode, before the sheet becomes visible.
            onItemClick(provinceSelectedPosition);
            selectAreasSheetDialog.show();

        }
    }

    /**
     * Stores the province name and fills the city list for it; the adapters call it when the user
     * taps a row.
     */
    private void onItemClick(int position) {
        provinceName = templateProvinceList.get(position).getName();
        showCity(position);
    }

    private void showCity(int position) {
        // Cities are entries whose parent_code equals the province's code; for example, a province
        // with code 100 lists every entry with parent_code 100. With no cities, the earlier city
        // and district lists stay as they were.
        int provinceParentCode = templateProvinceList.get(position).getCode();
        if (templateAreaAllList != null && !templateAreaAllList.isEmpty()) {
            if (templateCityList != null && !templateCityList.isEmpty()) {
                templateCityList.clear();
            }
            for (TemplateAreaBean templateAreaBean : templateAreaAllList) {
                if (provinceParentCode == templateAreaBean.getParent_code()) {
                    templateCityList.add(templateAreaBean);
                }
            }
            Log.i("TAG", "---------templateCityList-----size--------" + templateCityList.size());
            if (templateCityList == null || templateCityList.isEmpty()) {
                return;
            }
            // Falls back to the first city when the held cityName is not in this province.
            int cityIndex = 0;
            if (!TextUtils.isEmpty(cityName)) {
                for (int i = 0; i < templateCityList.size(); i++) {
                    if (cityName.equals(templateCityList.get(i).getName())) {
                        cityIndex = i;
                        break;
                    }
                }
            }

            if (mMapBusinessCityAdapter == null) {
                mMapBusinessCityAdapter = new MapBusinessCityAdapter(this, templateCityList, cityIndex, this::onItemCityClick);
                cityRv.setLayoutManager(new LinearLayoutManager(this));
                cityRv.setAdapter(mMapBusinessCityAdapter);
            } else {
                mMapBusinessCityAdapter.updateList(templateCityList, cityIndex);
            }
            onItemCityClick(cityIndex);
        }
    }

    /**
     * Sets areaCode to the city code first, so a city without districts still yields a code.
     */
    private void onItemCityClick(int position) {
        areaCode = templateCityList.get(position).getCode();
        cityName = templateCityList.get(position).getName();
        showArea(position);
    }

    /**
     * Districts are entries whose parent_code equals the city's code. With none, areaName becomes
     * "" and areaCode keeps the city code; otherwise the held district name or the first one is
     * selected.
     */
    private void showArea(int position) {
        int cityParentCode = templateCityList.get(position).getCode();
        if (templateAreaAllList != null && !templateAreaAllList.isEmpty()) {
            if (templateAreaList != null && !templateAreaList.isEmpty()) {
                templateAreaList.clear();
            }
            for (TemplateAreaBean templateAreaBean : templateAreaAllList) {
                if (cityParentCode == templateAreaBean.getParent_code()) {
                    templateAreaList.add(templateAreaBean);
                }
            }
            Log.i("TAG", "---------templateAreaList-----size--------" + templateAreaList.size());
            if (templateAreaList == null || templateAreaList.isEmpty()) {
                areaName = "";
            } else {
                int areaSelectedPosition = 0;
                if (!TextUtils.isEmpty(areaName)) {
                    for (int i = 0; i < templateAreaList.size(); i++) {
                        if (areaName.equals(templateAreaList.get(i).getName())) {
                            areaSelectedPosition = i;
                            break;
                        }
                    }
                }

                if (mMapBusinessAreaAdapter == null) {
                    mMapBusinessAreaAdapter = new MapBusinessAreaAdapter(this, templateAreaList, areaSelectedPosition, this::onItemAreaClick);
                    areaRv.setLayoutManager(new LinearLayoutManager(this));
                    areaRv.setAdapter(mMapBusinessAreaAdapter);
                } else {
                    mMapBusinessAreaAdapter.updateList(templateAreaList, areaSelectedPosition);
                }
                onItemAreaClick(areaSelectedPosition);
            }
            areaRv.setVisibility(View.VISIBLE);


        }
    }

    /**
     * Overwrites areaCode with the district code, and this value is sent as area_code.
     */
    private void onItemAreaClick(int position) {
        areaCode = templateAreaList.get(position).getCode();
        areaName = templateAreaList.get(position).getName();
        Log.i("initBusinessSubmit", "---------templateAreaList-----areaCode--------" + areaCode);
    }

    /**
     * Builds the sheet, search box and adapter once; each call then reloads the list and
     * highlights the current follow-up name.
     */
    private void selectFollowDialog() {

        if (selectFollowSheetDialog == null) {
            selectFollowSheetDialog = new BaseBottomSheetDialog(this, R.style.TemplateBottomSheetDialog);
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_map_business_follow, null);
            selectFollowSheetDialog.setContentView(dialogView);
            dialogView.findViewById(R.id.cancel_follow_iv).setOnClickListener(this);
            followRv = dialogView.findViewById(R.id.follow_rv);
            etSearchKey = dialogView.findViewById(R.id.et_searchKey);
            // 添加 TextWatcher 监听输入变化
            etSearchKey.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Each keystroke passes the text to the adapter's filter.
                    Log.e("afterTextChanged", "afterTextChanged" + editable.toString());
                    // 调用 Adapter 的 Filter，传递用户输入的文本
                    mMapBusinessFollowAdapter.getFilter().filter(editable.toString());
                }
            });

        }
        if (mMapBusinessFollowAdapter == null) {
            mMapBusinessFollowAdapter = new MapBusinessFollowAdapter(this, followList, this::onItemFollowClick);
            followRv.setLayoutManager(new LinearLayoutManager(this));
            followRv.addItemDecoration(new DividerItemDecoration(getResources().getColor(R.color.color_map_template_bottom_line), 1));
            followRv.setAdapter(mMapBusinessFollowAdapter);
            // 设置选中监听器
            mMapBusinessFollowAdapter.setCheckListener(new MapBusinessFollowAdapter.OnItemCheckListener() {
                // Both this check listener and onItemFollowClick record the pick the same way:
                // bean, name, ERP id and label, and then the sheet closes.
                @Override
                public void onItemChecked(FindFollowByBean item) {
                    followByName = item.getName();
                    followByBean = item;
                    followPeopleTv.setText(followByName);
                    etSearchKey.setText("");
                    followByName = item.getName();
                    followByHEAD_ERP_USER_ID = item.getErp_user_id();
                    // 关闭弹窗
                    selectFollowSheetDialog.dismiss();
                }
            });
        }

        // The list is reloaded before the current name is highlighted, so the highlight applies to
        // the fresh data.
        mMapBusinessFollowAdapter.updateData(followList);
        mMapBusinessFollowAdapter.setSelectedItem(followByName);
        selectFollowSheetDialog.show();

    }

    /**
     * Record the chosen person's bean, name and ERP id; initBusinessSubmit sends them as head_by
     * and head_erp_user_id.
     */
    private void onItemFollowClick(FindFollowByBean followByBean) {
        this.followByBean = followByBean;
        followByName = followByBean.getName();
        followPeopleTv.setText(followByName);
        followByName = followByBean.getName();
        followByHEAD_ERP_USER_ID = followByBean.getErp_user_id();
        selectFollowSheetDialog.dismiss();
    }

    private void selectGradeDialog() {
        if (selectGradeSheetDialog == null) {
            selectGradeSheetDialog = new BaseBottomSheetDialog(this, R.style.TemplateBottomSheetDialog);
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_map_business_grade, null);
            selectGradeSheetDialog.setContentView(dialogView);
            dialogView.findViewById(R.id.cancel_grade_iv).setOnClickListener(this);
            gradeRv = dialogView.findViewById(R.id.grade_rv);
        }
        if (mMapBusinessGradeAdapter == null) {
            mMapBusinessGradeAdapter = new MapBusinessGradeAdapter(this, gradeList, this::onItemGradeClick);
            gradeRv.setLayoutManager(new LinearLayoutManager(this));
            gradeRv.addItemDecoration(new DividerItemDecoration(getResources().getColor(R.color.color_map_template_bottom_line), 1));
            gradeRv.setAdapter(mMapBusinessGradeAdapter);
        } else {
            // On reopening, the adapter gets the stored position, which is -1 until a grade has
            // been picked.
            mMapBusinessGradeAdapter.updateList(gradeList,gradePosition);
        }
        selectGradeSheetDialog.show();
    }

    /**
     * The position indexes gradeList, so S, A, B, C map to 0 to 3.
     */
    private void onItemGradeClick(int position) {
        mMapBusinessGradeAdapter.setSelectedGradeItem(position);
        gradePosition = position;
        gradeName = gradeList.get(position);
        businessGradeTv.setText(gradeName);
        selectGradeSheetDialog.dismiss();
    }

    private void selectLabelDialog() {
        // The view stays null after the first call, so the height and peek setup below runs only
        // when the sheet is first built.
        View dialogView = null;
        if (selectLabelSheetDialog == null) {
            selectLabelSheetDialog = new BaseBottomSheetDialog(this, R.style.TemplateBottomSheetDialog);
            dialogView = getLayoutInflater().inflate(R.layout.dialog_map_business_label, null);
            selectLabelSheetDialog.setContentView(dialogView);
            dialogView.findViewById(R.id.cancel_label_iv).setOnClickListener(this);
            labelTitleTv = dialogView.findViewById(R.id.tv_label_title);
            labelRv = dialogView.findViewById(R.id.label_rv);

        }

        labelTitleTv.setText(isMainTab ? "选择商圈主标签" : "选择商圈副标签");
        if (labelList == null || labelList.isEmpty()) return;
        if (mMapBusinessLabelAdapter == null) {
            mMapBusinessLabelAdapter = new MapBusinessLabelAdapter(this, labelList, this::onItemLabelClick);
            labelRv.setLayoutManager(new LinearLayoutManager(this));
            labelRv.addItemDecoration(new DividerItemDecoration(getResources().getColor(R.color.color_map_template_bottom_line), 1));
            labelRv.setAdapter(mMapBusinessLabelAdapter);
        } else {
            // Each slot highlights its own stored position, because main and sub share this
            // adapter.
            mMapBusinessLabelAdapter.updateList(labelList, isMainTab ? labelMainPosition : labelSubPosition);
        }
        // 设置对话框高度为屏幕的90%
        if (dialogView != null) {
            View parent = (View) dialogView.getParent();
            // The sheet's container is given 90% of the screen height.
            parent.getLayoutParams().height = (int) (ScreenUtils.getScreenHeight(mContext) * 0.9);
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(parent);
            int itemHeightDp = 48; // 每个项的高度（dp）
            int headerHeightDp = 100; // 头部的高度（dp）
            // 计算 RecyclerView 前 12 个项的高度
            int maxItemsToShow = 12;
            int itemCount = mMapBusinessLabelAdapter.getItemCount();
            // Shows at most 12 rows of 48 dp plus a 100 dp header; for example, 20 labels at
            // density 3 give 12 * 144 + 300 = 2028 px.
            int peekHeight = Math.min(itemCount, maxItemsToShow) * dpToPx(itemHeightDp) + dpToPx(headerHeightDp);
            // 设置 BottomSheetBehavior 的峰值高度
            behavior.setPeekHeight(peekHeight);

        }
        selectLabelSheetDialog.show();
    }

    /**
     * The position indexes labelList, and isMainTab decides whether the main or the sub id, name
     * and position are written.
     */
    private void onItemLabelClick(int position) {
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

    /**
     * Confirming runs initBusinessSubmit; dismissing sends nothing.
     */
    private void showSubmitDialog() {
        showInfoDeleteDialog(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initBusinessSubmit();
            }
        }, "确定要提交吗?");
    }

    /**
     * Shows a title with a single confirm button that runs the given listener; it is used for the
     * submit and draft confirmations.
     */
    protected void showInfoDeleteDialog(View.OnClickListener sureListener, String info) {
        DialogTemplateView.Builder builder = new DialogTemplateView.Builder(this);
        builder.setButtonConfirm("确定", sureListener);
        builder.setTitle(info);
        builder.create().show();
    }

    /**
     * Fills province, city and district from the reverse-geocoding answer; a non-success code or a
     * missing address leaves the fields as they were.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        if (i != AMapException.CODE_AMAP_SUCCESS || regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) {
            return;
        }
        provinceName = regeocodeResult.getRegeocodeAddress().getProvince();
        cityName = regeocodeResult.getRegeocodeAddress().getCity();
        areaName = regeocodeResult.getRegeocodeAddress().getDistrict();
        // With all three names present, the area text becomes their concatenation, the same shape
        // the dialog's confirm button produces.
        businessArea = provinceName + cityName + areaName;
        if (!TextUtils.isEmpty(businessArea)){
            businessAreaTv.setText(businessArea);
        }
        Log.i("TAG", "-------FormatAddress-------------" + regeocodeResult.getRegeocodeAddress().getFormatAddress());
        Log.i("TAG", "-------getProvince-------------" + provinceName);
        Log.i("TAG", "-------getCity-------------" + cityName);
        Log.i("TAG", "-------getDistrict-------------" + areaName);
        // 区域数据未加载时请求区域模板
        if (templateAreaAllList.isEmpty()) {
            // The reply resolves areaCode from these names; the dialog stays closed unless the
            // area field has been tapped.
            selectArea();
        }

    }

    /**
     * Forward geocoding is not requested here; the empty body only satisfies the listener
     * interface.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    /**
     * Draws one two-point polyline per neighbouring pair, so 4 points give 3 segments and fewer
     * than 2 points draw nothing.
     */
    private void setDrawOpenStoreAreaPolyLine(List<LatLng> polyLineList,int color) {
        for (int i = 0; i < polyLineList.size() - 1; i++) {
            LatLng start = polyLineList.get(i);
            LatLng end = polyLineList.get(i + 1);

            // 创建PolylineOptions对象
            PolylineOptions polylineOptions = new PolylineOptions()
                    .add(start)
                    .add(end)
                    .color(getResources().getColor(color))
                    .width(4); // 设置线条宽度

            // 在地图上绘制线条
            aMap.addPolyline(polylineOptions);
        }
    }

    /**
     * Priority 1 is red, 2 yellow and 3 green; any other value falls back to red.
     */
    private void setOpenStoreAreaPolygonDrawable(List<LatLng> polygonPointsList, int priority) {
        int strokeColor = 0, fillColor = 0;

        if (priority == 1) {
            strokeColor = getResources().getColor(R.color.color_map_open_store_area_stroke_red);
            fillColor = getResources().getColor(R.color.color_map_open_store_area_polygon_fill_red);
        } else if (priority == 2) {
            strokeColor = getResources().getColor(R.color.color_map_open_store_area_stroke_yellow);
            fillColor = getResources().getColor(R.color.color_map_open_store_area_polygon_fill_yellow);
        } else if (priority == 3) {
            strokeColor = getResources().getColor(R.color.color_map_open_store_area_stroke_green);
            fillColor = getResources().getColor(R.color.color_map_open_store_area_polygon_fill_green);
        } else {
            strokeColor = getResources().getColor(R.color.color_map_open_store_area_stroke_red);
            fillColor = getResources().getColor(R.color.color_map_open_store_area_polygon_fill_red);
        }

        PolygonOptions options = new PolygonOptions();
        options.addAll(polygonPointsList);
        options.strokeWidth(4f)
                .strokeColor(strokeColor)
                .fillColor(fillColor);
        aMap.addPolygon(options);
    }

    /**
     * Rebuilds all overlays from scratch: the clear call also removes the plan outline, which is
     * drawn again first, and then each area gets an icon at its first point.
     */
    public void drawMapAllmarker(List<OpenStoreAreaBean> areaBeanList) {
        // 清除所有覆盖物
        aMap.clear();
        // 重新添加业务逻辑相关的覆盖物，比如多边形
        setDrawPolygonDrawable(drawPointsList);
        // 遍历点集合并添加标点
        for (int i = 0; i < areaBeanList.size(); i++) {
            OpenStoreAreaBean areaBean = areaBeanList.get(i);
            List<LatLng> areaRange = areaBean.getArea_range();
            // Areas without points are skipped, because every branch uses the first point.
            if (null == areaRange || areaRange.isEmpty()) continue;
            int priority = areaBean.getPriority();
            // DRAW_POINT draws only an icon, DRAW_LINE an icon plus segments, and DRAW_AREA an
            // icon plus a filled polygon; any other draw type draws nothing.
            if (areaBean.getDraw_type().equals("DRAW_POINT")) {
                if (1 == priority) {
                    addMarkerPointToMap(areaRange.get(0), R.drawable.open_store_area_point_priority_one_iv);
                } else if (2 == priority) {
                    addMarkerPointToMap(areaRange.get(0), R.drawable.open_store_area_point_priority_two_iv);
                } else if (3 == priority) {
                    addMarkerPointToMap(areaRange.get(0), R.drawable.open_store_area_point_priority_three_iv);
                } else {
                    addMarkerPointToMap(areaRange.get(0), R.drawable.open_store_area_point_priority_one_iv);
                }
            } else if (areaBean.getDraw_type().equals("DRAW_LINE")) {
                if (1 == priority) {
                    addMarkerPointToMap(areaRange.get(0), R.drawable.open_store_area_line_priority_one_iv);
                    setDrawOpenStoreAreaPolyLine(areaRange,R.color.color_map_open_store_area_stroke_red);
                } else if (2 == priority) {
                    addMarkerPointToMap(areaRange.get(0), R.drawable.open_store_area_line_priority_two_iv);
                    setDrawOpenStoreAreaPolyLine(areaRange,R.color.color_map_open_store_area_stroke_yellow);
                } else if (3 == priority) {
                    addMarkerPointToMap(areaRange.get(0), R.drawable.open_store_area_line_priority_three_iv);
                    setDrawOpenStoreAreaPolyLine(areaRange,R.color.color_map_open_store_area_stroke_green);
                } else {
                    addMarkerPointToMap(areaRange.get(0), R.drawable.open_store_area_line_priority_one_iv);
                    setDrawOpenStoreAreaPolyLine(areaRange,R.color.color_map_open_store_area_stroke_red);
                }
            } else if (areaBean.getDraw_type().equals("DRAW_AREA")) {
                if (1 == priority) {
                    addMarkerPointToMap(areaRange.get(0), R.drawable.open_store_area_area_priority_one_iv);
                } else if (2 == priority) {
                    addMarkerPointToMap(areaRange.get(0), R.drawable.open_store_area_area_priority_two_iv);
                } else if (3 == priority) {
                    addMarkerPointToMap(areaRange.get(0), R.drawable.open_store_area_area_priority_three_iv);
                } else {
                    addMarkerPointToMap(areaRange.get(0), R.drawable.open_store_area_area_priority_one_iv);
                }
                setOpenStoreAreaPolygonDrawable(areaRange,priority);
            }
        }
    }

    /**
     * Each received area is appended (an edited one, which comes back with its id and outline,
     * replaces its old entry), and the whole map overlay is redrawn from the list.
     */
    @Subscribe
    public void onEvent(OpenStoreAreaBean areaBean) {
        if (areaBean != null) {
            Log.i("TAG", "----OpenStoreAreaBean-----event---------------" + (new Gson()).toJson(areaBean).toString());
            openStoreAreaRv.setVisibility(View.VISIBLE);
            if (null != openStoreAreaList){
                // An entry is dropped only when both its id and its area_range equal those of the
                // incoming area; when either differs, the incoming area is added alongside it.
                openStoreAreaList.removeIf(a -> a.getId() == areaBean.getId() && java.util.Objects.equals(a.getArea_range(), areaBean.getArea_range()));
                openStoreAreaList.add(areaBean);
                drawMapAllmarker(openStoreAreaList);
            }
            if (mMapOpenStoreAreaAdapter == null) {
                // The adapter is created on the first area with mode "INIT"; later events only
                // pass it the updated list.
                mMapOpenStoreAreaAdapter = new MapOpenStoreAreaAdapter(this, openStoreAreaList, "INIT", this::onStoreAreaItem, this::onStoreAreaItemDelete);
                openStoreAreaRv.setLayoutManager(new LinearLayoutManager(this));
                openStoreAreaRv.addItemDecoration(new DividerItemDecoration(getResources().getColor(R.color.color_map_template_bottom_line), 1));
                openStoreAreaRv.setAdapter(mMapOpenStoreAreaAdapter);
            } else {
                mMapOpenStoreAreaAdapter.updateList(openStoreAreaList);
            }
        }

    }

    /**
     * Opens the store-area screen in edit mode with the chosen area as JSON, and the edited area
     * returns through onEvent.
     */
    private void onStoreAreaItem(int position) {
        if (null == openStoreAreaList || openStoreAreaList.isEmpty()) return;
        Intent intent = new Intent(this, MapBusinessAvailableLocationTypesActivity.class);
        intent.putExtra("MapAddBusinessJumpFlag", true);
        intent.putExtra("MapAddBusinessJumpEditFlag", true);
        intent.putExtra("drawPoints", (Serializable) drawPointsList);
        intent.putExtra("mapLevel", mapLevel);
        intent.putExtra("business_plan_id", businessId);
        intent.putExtra("areaCode", areaCode);
        intent.putExtra("OpenStoreAreaBean", (new Gson()).toJson(this.openStoreAreaList.get(position)).toString());
        startActivity(intent);
    }

    private void onStoreAreaItemDelete(int position, String uuid) {
        // The entry is removed by position, the map is redrawn, and the list is hidden once it is
        // empty.
        openStoreAreaList.remove(position);
        drawMapAllmarker(openStoreAreaList);
        if (null == openStoreAreaList || openStoreAreaList.isEmpty()) {
            openStoreAreaRv.setVisibility(View.GONE);
            return;
        }
        mMapOpenStoreAreaAdapter.updateList(openStoreAreaList);
    }

    /**
     * Opens the outline editor with the points and draw type from the launching intent, not the
     * current outline; the result is handled by activityResultLauncher.
     */
    private void editMapArea(){
        Intent intent = new Intent(this, MapEditBusinessAreaActivity.class);
        intent.putExtra("businessId", businessId);
        intent.putExtra("drawPoints",  getIntent().getSerializableExtra("drawPoints"));
        intent.putExtra("draw_type",  getIntent().getBooleanExtra("drawType",false) ? "TOUCH" : "POINT");
        activityResultLauncher.launch(intent);
    }
}
