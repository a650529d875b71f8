package com.ixrazo.xlb.map;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.VectorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.VisibleRegion;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.poisearch.PoiResultV2;
import com.amap.api.services.poisearch.PoiSearchV2;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.adapter.MapOrganizationAdapter;
import com.ixrazo.xlb.adapter.PointSearchContentAdapter;
import com.ixrazo.xlb.bean.AreaBean;
import com.ixrazo.xlb.bean.BusinessPlanShortDetail;
import com.ixrazo.xlb.bean.CompetitorMarkShortDetail;
import com.ixrazo.xlb.bean.ErpStoreShortDetail;
import com.ixrazo.xlb.bean.FileBean;
import com.ixrazo.xlb.bean.FindOrganizationBean;
import com.ixrazo.xlb.bean.FlagPlantInfoShortBean;
import com.ixrazo.xlb.bean.PoiLocationBean;
import com.ixrazo.xlb.bean.StorePlanShortDetail;
import com.ixrazo.xlb.bean.TemplateAddRequestDetail;
import com.ixrazo.xlb.bean.TemplateBrandReponseBean;
import com.ixrazo.xlb.bean.TemplateQueryReponseBean;
import com.ixrazo.xlb.bean.WarpPoiLocationBeanBean;
import com.ixrazo.xlb.bean.eventbus.AddBusinessEvent;
import com.ixrazo.xlb.bean.eventbus.MessageEvent;
import com.ixrazo.xlb.bean.eventbus.PoiItemChangeEvent;
import com.ixrazo.xlb.bean.eventbus.SearchMessageEvent;
import com.ixrazo.xlb.contract.MapContract;
import com.ixrazo.xlb.map.dialog.MapFlagPreviewDialog;
import com.ixrazo.xlb.requestbody.FlagPlantInfoShortRequest;
import com.ixrazo.xlb.requestbody.MapPointDetailRequest;
import com.ixrazo.xlb.requestbody.MapPointErpStoreDetailRequest;
import com.ixrazo.xlb.requestbody.NullRequest;
import com.ixrazo.xlb.requestbody.StorePlanInitailRequest;
import com.ixrazo.xlb.requestbody.TemplateAddRequest;
import com.ixrazo.xlb.requestbody.TemplateBrandRequest;
import com.ixrazo.xlb.requestbody.TemplateQueryRequest;
import com.ixrazo.xlb.requestbody.TemplateReadRequest;
import com.ixrazo.xlb.responsebody.FindOrganizationReponse;
import com.ixrazo.xlb.responsebody.FlagPlantInfoShortReponse;
import com.ixrazo.xlb.responsebody.KmsUserInfoResponse;
import com.ixrazo.xlb.responsebody.MapListBusinessPlanPageReponse;
import com.ixrazo.xlb.responsebody.MapListCompetitorPageReponse;
import com.ixrazo.xlb.responsebody.MapListErpStorePageReponse;
import com.ixrazo.xlb.responsebody.MapListStorePlanPageReponse;
import com.ixrazo.xlb.responsebody.MapPointBusinessDetailReponse;
import com.ixrazo.xlb.responsebody.MapPointCollaborativeDetailReponse;
import com.ixrazo.xlb.responsebody.MapPointCommunityDetailResponse;
import com.ixrazo.xlb.responsebody.MapPointCompetitorDetailReponse;
import com.ixrazo.xlb.responsebody.MapPointDetailReponse;
import com.ixrazo.xlb.responsebody.MapPointErpStoreDetailReponse;
import com.ixrazo.xlb.responsebody.RecommendBusinessDetailsResponse;
import com.ixrazo.xlb.responsebody.StorePlanInitailReponse;
import com.ixrazo.xlb.responsebody.TemplateAddReponse;
import com.ixrazo.xlb.responsebody.TemplateAreaReponse;
import com.ixrazo.xlb.responsebody.TemplateBrandsReponse;
import com.ixrazo.xlb.responsebody.TemplateQueryReponse;
import com.ixrazo.xlb.responsebody.TemplateReadReponse;
import com.ixrazo.xlb.responsebody.TrafficMonitoringDetailsResponse;
import com.ixrazo.xlb.utils.AreaOverlapUtil;
import com.ixrazo.xlb.utils.BaseBottomSheetDialog;
import com.ixrazo.xlb.utils.MySPTool;
import com.ixrazo.xlb.utils.ScreenUtils;
import com.ixrazo.xlb.utils.ViewUtils;
import com.ixrazo.xlb.widget.DialogTitleContentView;
import com.ixrazo.xlb.widget.DividerItemDecoration;
import com.ixrazo.xlb.widget.DropDownEditText;
import com.ixrazo.xlb.widget.FlexBoxLayout;
import com.ixrazo.xlb.widget.TransparentDrawingView;
import com.umeng.analytics.MobclickAgent;
import com.quaderel.mvplibrary.mvp.MvpActivity;
import com.quaderel.mvplibrary.network.BaseResponse;
import com.quaderel.mvplibrary.network.errorhandler.ExceptionHandle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * One object receives every presenter result, map touch, camera move, marker tap, location fix and
 * POI page, so the many fields below carry the state those callbacks share.
 */
public class MapAddressActivity extends MvpActivity<MapContract.MapPresenter> implements MapContract.IMainView,
    View.OnClickListener, LocationSource, AMapLocationListener, AMap.OnMarkerClickListener, AMap.OnMapTouchListener,
    AMap.OnCameraChangeListener, PoiSearchV2.OnPoiSearchListener {
    /**
     * Request code for MapPoiSearchDialogActivity; its result carries the chosen POI as JSON under
     * "chooseMap" and starts the organization lookup.
     */
    final int REQUEST_CODE = 2000;
    /**
     * Set in initData to the most recently created activity and handed out by getInstance.
     */
    private static MapAddressActivity instance;
    private AMap aMap;
    private MapView mapView;
    private MyLocationStyle myLocationStyle;//定位的蓝点
    /**
     * Centre that the POI list searches around. Written by a location fix, by camera stops while
     * the panel is open (unless a list row caused the move), by activity results and by the start
     * intent; also passed to the keyword search screen.
     */
    private LatLng centerlatLng;
    private RelativeLayout backBtn;
    private RelativeLayout location_ll;
    private FrameLayout listContainer;//POI列表
    private RecyclerView contentRv;//POI列表
    private TextView searchEt;
    private ImageView addIv;
    private Marker centerMarker;//地图中心标记
    private RelativeLayout manageRl;
    private RelativeLayout searchRl;
    private LinearLayout templateLl;
    private LinearLayout rightLl;
    private LinearLayout moveMapBtnLl;
    private HorizontalScrollView mHorizontalScrollView;
    private LinearLayout container;
    private RadioGroup mRadioGroup;
    private TemplateQueryReponseBean templateQueryReponseBean;
    private TemplateAddRequestDetail templateAddRequestDetail;
    private TextView drawCenterTv;
    private TextView centerFreeTv;
    private TransparentDrawingView drawView;
    private LinearLayout drawBottomLl;
    private RadioGroup drawRg;
    private RadioButton drawFixedRb;
    private RadioButton drawFreeRb;
    private TextView cancelTv;
    private TextView finishTv;
    /**
     * Written on every camera stop; the fixed-corner button adds this point as the next corner, so
     * it is null until the first stop.
     */
    private LatLng mapCameraCenterLatLng;//地图中心点
    private ImageView drawBottomLeftIv;
    private ImageView drawBottomRightIv;
    /**
     * Set by templateAddPOST and by the "addTemplate" event; templateQueryPOST clears it when it
     * ends, so it covers exactly one template reload.
     */
    private boolean isAddTemplateFlag = false;//新增模板后刷新时不触发模板切换
    /**
     * Read from preferences in initData before init runs, because the template, brand,
     * organization and detail requests all send it.
     */
    private int companyId;
    /**
     * Given by the map in activate and cleared in deactivate; onLocationChanged ignores every fix
     * while it is null.
     */
    private LocationSource.OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Its result reads the returned coordinates into centerlatLng (missing extras read as 0.0) and
     * opens the POI panel in change-address mode.
     */
    final int POI_DIALOG_REQUEST_CODE = 2001;
    /**
     * Request code for the keyword search screen; its result only moves the camera, and the camera
     * stop then re-centres the open panel.
     */
    final int LOCATION_FLAG_REQUEST_CODE = 2002;
    private final Handler searchHandler = new Handler();
    private Runnable searchRunnable;
    /**
     * Current marker size step from 1 to 4, set by markerSizeSet. Until markerSizeSet first runs,
     * markerWidth and markerHeight hold 32 and 36 as written; afterwards they hold the dp values
     * converted to pixels.
     */
    private int markerSize = 2;
    private int markerWidth = 32;
    private int markerHeight = 36;
    /**
     * Bound to the main looper; onPause drops everything still posted to it.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Last successful location fix, null until the first one. The location button, the request's
     * lat_lng, the preview distances and showBottomSheet all read it.
     */
    private LatLng latLngLocation;
    /**
     * True while the POI panel is shown. The centre pin follows the camera and drawCenterMarker
     * keeps a pin only while this is set.
     */
    private boolean isPointSearchSheetDialogOpen = false;
    private BottomSheetDialog bottomSheetDialog;
    private BaseBottomSheetDialog templatebottomSheetDialog;
    private CheckBox templateDefaultCB;//勾选默认模板
    private CheckBox pointDocumentPreparationCB;
    private CheckBox pointWaitAssessCB;
    private CheckBox pointReAssessPassCB;
    private CheckBox pointVetoCB;
    private CheckBox pointBuildingCB;
    private CheckBox pointCounterSignCB;

    private CheckBox businessDocumentPreparationCB;
    private CheckBox businessWaitAssessCB;
    private CheckBox businessReAssessPassCB;
    private CheckBox businessVetoCB;

    private CheckBox storeWaitDeliverCB;
    private CheckBox storeConstructionCB;
    private CheckBox storeWaitBusinessCB;
    private CheckBox storeInBusinessCB;
    private CheckBox storeClosedStoreCB;
    private CheckBox storeCancelledCB;
    private CheckBox storeWaitCloseBusinessCB;

    /**
     * The cb* flags mirror the template dialog's check boxes through CheckBoxListener, and
     * templateSave builds the state lists from these flags rather than from the boxes.
     */
    private boolean cbTemplateDefault;
    private boolean cbPointDocumentPreparation;
    private boolean cbPointWaitAssess;
    private boolean cbPointVeto;
    private boolean cbBuilding;
    private boolean cbCounterSign;

    private boolean cbBusinessDocumentPreparation;
    private boolean cbBusinessWaitAssess;
    private boolean cbBusinessInitialAssessPass;
    private boolean cbBusinessVeto;

    private boolean cbStoreWaitDeliver;
    private boolean cbStoreConstruction;
    private boolean cbStoreWaitBusiness;
    private boolean cbStoreClosedStore;
    private boolean cbStoreCancelled;
    private boolean cbStoreWaitCloseBusiness;

    private String radioBtTemplateName;
    /**
     * Index of the button whose text matches radioBtTemplateName, or -1 when none matched;
     * templateQueryPOST resets it to -1 after every reply.
     */
    private int radioBtTemplatePosition = -1;
    private int templateId;
    private List<TemplateQueryReponseBean> templateQueryList = new ArrayList<>();
    private DropDownEditText templateNameEt;
    /**
     * True while drawing mode is shown; the back button then leaves drawing mode instead of
     * closing the activity.
     */
    private boolean backFlag;
    private BaseBottomSheetDialog findOrganizationDialog;
    private DialogTitleContentView drawDialog;
    private long orgId;
    private String orgName;
    private ArrayList<MarkerOptions> markerOptionAllList = new ArrayList<>();
    private ArrayList<MarkerOptions> markerOptionNewList = new ArrayList<>();
    private MarkerOptions markerOption;
    private MarkerOptions drawMarkerOption;
    /**
     * Marker options built from the latest response; addMarkersToMap clears and refills it on each
     * call and diffs it against pointMarkerList.
     */
    private ArrayList<MarkerOptions> pointAnntionList = new ArrayList<>();
    /**
     * Point markers now on the map. The diff matches them to new options by snippet, which holds
     * the record id.
     */
    private ArrayList<Marker> pointMarkerList = new ArrayList<>();
    /**
     * Polygon options from the latest response, rebuilt on each addMarkersToMap call alongside
     * pointAnntionList.
     */
    private ArrayList<PolygonOptions> buniessList = new ArrayList<>();
    /**
     * Business-area polygons now on the map; the diff keeps or removes them, and finishing a
     * drawing checks the new shape for overlap against each one.
     */
    private ArrayList<Polygon> buniessAllList = new ArrayList<>();
    /**
     * The shape being drawn; setDrawPolygonDrawable removes the old one before adding a new one,
     * so at most one is held.
     */
    private Polygon drawPolygon;
    /**
     * Pin that follows the camera centre in fixed-corner mode; onCameraChange moves it on every
     * frame.
     */
    private Marker drawMarker;
    /**
     * False until the first batch of points is drawn. The first batch is added in one call without
     * animation; later batches under 50 points animate each new marker.
     */
    private boolean isFirstLoad = false;
    /**
     * The *NewList fields hold the lists from the latest point response and are what markerSizeSet
     * draws; the *AllList fields are only cleared.
     */
    private List<StorePlanShortDetail> storePlanShortDetailAllList = new ArrayList<>();
    private List<StorePlanShortDetail> storePlanShortDetailNewList = new ArrayList<>();
    private List<BusinessPlanShortDetail> businessPlanDetailsAllList = new ArrayList<>();
    private List<BusinessPlanShortDetail> businessPlanDetailsNewList = new ArrayList<>();
    private List<ErpStoreShortDetail> erpStoreDetailsAllList = new ArrayList<>();
    private List<ErpStoreShortDetail> erpStoreDetailsNewList = new ArrayList<>();
    private List<CompetitorMarkShortDetail> collaborativeDetailsAllList = new ArrayList<>();
    private List<CompetitorMarkShortDetail> collaborativeDetailsNewList = new ArrayList<>();
    /**
     * collaborativeIdsAllList and competitorIdsAllList run parallel to the check-box lists, and
     * templateReset walks both by the same index.
     */
    private List<Integer> collaborativeIdsAllList = new ArrayList<>();
    /**
     * Ids of the brands ticked in the template dialog; templateSave puts these lists into the new
     * template's detail.
     */
    private List<Integer> mCollaborativeSelectedList = new ArrayList<>();
    private List<CheckBox> collaborativeCheckBoxs = new ArrayList<>();
    private List<CompetitorMarkShortDetail> competitorDetailsAllList = new ArrayList<>();
    private List<CompetitorMarkShortDetail> competitorDetailsNewList = new ArrayList<>();
    private List<Integer> competitorIdsAllList = new ArrayList<>();
    private List<Integer> mCompetitorSelectedList = new ArrayList<>();
    private List<CheckBox> competitorCheckBoxs = new ArrayList<>();
    private LinearLayout collaborativeLl;
    private FlexBoxLayout collaborativeFbl;
    private LinearLayout competitorLl;
    private FlexBoxLayout competitorFbl;
    private boolean cbPointReAssessPass = true;
    private boolean cbBusinessReAssessPass = true;
    private boolean cbStoreInBusiness = true;
    private List<TemplateBrandReponseBean> collaborativeList = new ArrayList<>();
    private List<TemplateBrandReponseBean> competitorList = new ArrayList<>();
    /**
     * Decides which initial request follows the organization lookup: true (a POI row was chosen)
     * asks for a store plan, false (a drawing was finished) asks for a business plan.
     */
    private boolean flagAddStorePlan;
    /**
     * While set, the marker builders also add the marker at once and move the camera to it; each
     * detail callback clears it after its single use.
     */
    private boolean isSearchSelected = false;
    private List<FindOrganizationBean> organizationList = new ArrayList<>();
    private MapOrganizationAdapter mMapOrganizationAdapter;
    /**
     * True once a finger lifts from the map; touch-down, touch-move and both point-query callbacks
     * clear it. Together with markerOnTouch it decides whether a camera stop re-queries points.
     */
    private boolean mapOnTouchUp = false;
    /**
     * Set by a marker tap and cleared on the next touch-down, so the camera move that follows a
     * tap does not trigger a point reload.
     */
    private boolean markerOnTouch = false;
    private boolean editPointFlag;
    private boolean editBuniessFlag;
    private View loadingView;
    private Polyline PolygonDashedLine;//线段重叠时的提示虚线
    /**
     * Shut down in onDestroy; marker redraws run on the main thread (markerSizeSet).
     */
    ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Change-address mode: choosing a POI sends it back through EventBus and closes the activity,
     * and closing the panel also closes the activity.
     */
    private boolean poiSearchChangeFlag = false;
    /**
     * Set when a list row moves the camera, so the camera stop keeps the current list instead of
     * searching around the new centre; touch-down and hideBottomSheet clear it.
     */
    private boolean poiSearchPointClick = false;
    private boolean isFisrtSelectFlag = false;
    /**
     * Place chosen from the list or returned by MapPoiSearchDialogActivity; handleChangePoiItem
     * and storePlanInitialPOST send it on as JSON.
     */
    private PoiItemV2 selectedPoiItem;
    private PointSearchContentAdapter adapter;
    private String eventBusinessId;//从编辑地址进入时传入的id
    private boolean poiSearchFlag = false;
    /**
     * Corners placed in fixed mode. mapCameraCenterMarkerList holds one marker per corner in the
     * same order, and mapPolylineList one segment per pair of neighbouring corners, so it is one
     * shorter once two corners exist.
     */
    private List<LatLng> mapCameraCenterLatLngList = new ArrayList<>();
    private List<Marker> mapCameraCenterMarkerList = new ArrayList<>();
    private List<Polyline> mapPolylineList = new ArrayList<>();
    /**
     * Freehand outline converted to coordinates; it is sent as the drawn points when the
     * business-plan screen opens in freehand mode.
     */
    private List<LatLng> drawFreePoints = new ArrayList<>();
    private boolean isDrawWayFlag;//true 自由绘制，false 定点绘制
    /**
     * True once something is drawn. Undo acts only while it is set, and mode switches or leaving
     * drawing mode ask for confirmation while it is set.
     */
    private boolean isDrawBtnFlag;

    @Override
    public void initData(Bundle bundle) {
        // The MapView must receive onCreate with the saved state before init calls getMap on it.
        mapView = (MapView) findViewById(R.id.map);
        mapView.onCreate(bundle);
        mapView.setClickable(true);
        mapView.setFocusable(true);
        mapView.setFocusableInTouchMode(true);
        // companyId and the edit flags come from preferences; init's requests need companyId, so
        // it is read before init runs.
        companyId = MySPTool.getInt(this, "app_companyId");
        editPointFlag = MySPTool.getBoolean(this, "editPoint");
        editBuniessFlag = MySPTool.getBoolean(this, "editBuniess");
        instance = this;
        init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_map_address;
    }

    private void init() {
        // Registered here and unregistered in onDestroy; the onEvent subscribers below depend on
        // it.
        EventBus.getDefault().register(this);
        // Guards against a second setUpMap, which would attach the listeners and the location
        // style again.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.setMapType(AMap.MAP_TYPE_NORMAL);
            setUpMap();
        }
        backBtn = findViewById(R.id.back_ll);
        listContainer = findViewById(R.id.point_search_list_container);
        // The loading view sits inside the list container; startSearch shows it for the first page
        // and the search callbacks hide it.
        loadingView = LayoutInflater.from(context).inflate(com.quaderel.mvplibrary.R.layout.dialog_loading, listContainer, false);
        listContainer.addView(loadingView);
        loadingView.setVisibility(View.GONE);

        contentRv = findViewById(R.id.point_search_list);
        searchEt = findViewById(R.id.search_poi_et);
        backBtn.setOnClickListener(this);
        location_ll = findViewById(R.id.location_ll);
        location_ll.setOnClickListener(this);
        findViewById(R.id.manage_ll).setOnClickListener(this);
        findViewById(R.id.search_ll).setOnClickListener(this);
        drawBottomLl = findViewById(R.id.draw_bottom_ll);
        moveMapBtnLl = findViewById(R.id.move_map_btn_ll);
        moveMapBtnLl.setOnClickListener(this);
        manageRl = findViewById(R.id.manage_ll);
        searchRl = findViewById(R.id.search_ll);
        templateLl = findViewById(R.id.template_ll);
        rightLl = findViewById(R.id.right_ll);
        drawCenterTv = findViewById(R.id.center_tv);
        centerFreeTv = findViewById(R.id.center_free_tv);
        drawCenterTv.setOnClickListener(this);
        centerFreeTv.setOnClickListener(this);
        cancelTv = findViewById(R.id.cancel_tv);
        finishTv = findViewById(R.id.finish_tv);
        drawView = findViewById(R.id.drawing_view);
        drawRg = findViewById(R.id.draw_rg);
        drawFixedRb = findViewById(R.id.draw_fixed_rb);
        drawFreeRb = findViewById(R.id.draw_free_rb);
        drawBottomLeftIv = findViewById(R.id.draw_bottom_left_iv);
        drawBottomRightIv = findViewById(R.id.draw_bottom_right_iv);

        // Declared further down; every show and hide of the POI panel goes through this view.
        pointSelectViewSheet = findViewById(R.id.point_select_view);
        // The template bar, manage and search buttons stay hidden until drawing mode is left
        // through setDrawShowBtn(false) or the exit dialog.
        manageRl.setVisibility(View.GONE);
        searchRl.setVisibility(View.GONE);
        templateLl.setVisibility(View.GONE);
        View closeRl = findViewById(R.id.close_rl);
        // Closing the panel in change-address mode closes the activity, since no place is sent
        // back.
        closeRl.setOnClickListener(v -> {
            hideBottomSheet();
            isPointSearchSheetDialogOpen = false;
            if (poiSearchChangeFlag) {
                finish();
            }
            poiSearchChangeFlag = false;
        });
        findViewById(R.id.cancel_ll).setOnClickListener(this);
        findViewById(R.id.finish_ll).setOnClickListener(this);
        // 加载模板单选组
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent; templateQueryPOST fills this group with buttons and adds it
        // to the container.
        View view = inflater.inflate(R.layout.item_template_horizontal, null);
        mRadioGroup = view.findViewById(R.id.template_rg);
        mHorizontalScrollView = findViewById(R.id.horizontal_sv);
        container = findViewById(R.id.container);
        // Loads the next page when the last visible row is within two of the end. For example,
        // with 15 rows a last visible position of 13 meets 13 >= 15 - 2 and requests the page in
        // pageNumber.
        contentRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                int totalItemCount = layoutManager.getItemCount();

                // 滚动到接近底部时加载下一页
                if (totalItemCount > 0 && lastVisibleItem >= totalItemCount - 2) {
                    startSearch(TextUtils.isEmpty(searchContent) ? "" : searchContent);
                }
            }
        });
        contentRv.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // Returning false lets touches pass through to the list rows.
                return false;//父布局不拦截事件
            }
        });
        ImageView clearIv = findViewById(R.id.et_clear_iv);

        // 点击搜索框跳转搜索页面
        searchEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the keyword search screen with the current centre; its result comes back
                // under LOCATION_FLAG_REQUEST_CODE.
                Intent intent = new Intent(context, MapLocationFlagActivity.class);
                intent.putExtra("centerlatLng", centerlatLng);
                startActivityForResult(intent, LOCATION_FLAG_REQUEST_CODE);
            }
        });

        // 点击清除按钮清空输入框
        clearIv.setOnClickListener(v -> searchEt.setText(""));

        drawRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // With nothing drawn, the mode switches at once; otherwise showDrawChangeDialog
                // asks, and its cancel button checks the old radio button again.
                if (checkedId == R.id.draw_fixed_rb) {
                    // Once something is drawn, switching to fixed points needs confirmation.
                    if (isDrawBtnFlag) {
                        showDrawChangeDialog();
                    } else {
                        // Fixed mode shows the corner button and puts the pin at the camera centre
                        // to mark where the next corner will go.
                        isDrawWayFlag = false;
                        drawView.setVisibility(View.GONE);
                        moveMapBtnLl.setVisibility(View.GONE);
                        drawCenterTv.setVisibility(View.VISIBLE);
                        centerFreeTv.setVisibility(View.GONE);
                        cancelTv.setText("撤销");
                        addDrawMarkerToMap(aMap.getCameraPosition().target);
                    }
                } else if (checkedId == R.id.draw_free_rb) {
                    if (isDrawBtnFlag) {
                        //已进入编辑状态，弹窗提示切换
                        showDrawChangeDialog();
                    } else {
                        // Freehand mode drops the pin; the drawing surface appears only after
                        // center_free_tv is tapped.
                        isDrawWayFlag = true;
                        drawView.setVisibility(View.GONE);
                        drawCenterTv.setVisibility(View.GONE);
                        centerFreeTv.setVisibility(View.VISIBLE);
                        cancelTv.setText("重画");
                        if (drawMarker != null) {
                            drawMarker.remove();
                            drawMarker = null;
                        }
                    }
                }
            }
        });
        // Screen points are converted through the projection at this moment, so they match the map
        // only as it looks when the stroke ends. For example, PointF (100.7, 200.2) becomes Point
        // (100, 200) before conversion.
        drawView.setOnDrawEndListener(drawPointfs -> {
            //完成绘制后，将屏幕坐标转换为经纬度坐标
            if (drawPointfs != null && !drawPointfs.isEmpty()) {
                // A new stroke replaces the previous outline instead of extending it.
                if (drawFreePoints != null && !drawFreePoints.isEmpty()) {
                    drawFreePoints.clear();
                }
                Projection projection = aMap.getProjection();
                for (PointF pointF : drawPointfs) {
                    LatLng latLng = projection.fromScreenLocation(new Point((int) pointF.x, (int) pointF.y));
                    drawFreePoints.add(latLng);
                }
                // Fewer than three points cannot form a polygon, so the surface stays open and
                // nothing counts as drawn.
                if (drawFreePoints.size() >= 3) {
                    setDrawPolygonDrawable(drawFreePoints);
                    drawView.clearCanvas();
                    drawView.setVisibility(View.GONE);
                    isDrawBtnFlag = true;
                    moveMapBtnLl.setVisibility(View.GONE);
                    drawBottomLeftIv.setImageResource(R.drawable.map_draw_bottom_left_back_iv);
                    cancelTv.setTextColor(getResources().getColor(R.color.color_map_template_cb_text_normal));
                    drawBottomRightIv.setImageResource(R.drawable.map_draw_bottom_right_finish_iv);
                    finishTv.setTextColor(getResources().getColor(R.color.color_map_template_cb_text_normal));
                }
            }
        });

        // The reply to this query drives the first point load through templateQueryPOST.
        TemplateQueryRequest request = new TemplateQueryRequest();
        request.setCompany_id(companyId);
        request.setType("FLAG");
        mPresenter.findTemplatePOST(request);

        // The brand reply fills collaborativeList and competitorList, which showTemplateDialog
        // turns into check boxes the first time the dialog is built.
        TemplateBrandRequest brandRequest = new TemplateBrandRequest();
        Log.i("TAG", "----TemplateBrandRequest---companyId--------" + companyId);
        brandRequest.setCompany_id(companyId);
        List<String> types = new ArrayList<>();
        types.add("COLLABORATIVE");
        types.add("COMPETITOR");
        brandRequest.setTypes(types);
        brandRequest.setEnable(true);
        mPresenter.templateBrandPOST(brandRequest);
        // Runs after the map is set up, because it may open the panel and move the camera.
        startAddressChange();

        // Toggles the competitor marks. Hiding removes every drawn mark and empties the id map;
        // showing redraws the last fetched list. The flag flips only after the branch has run.
        findViewById(R.id.rl_isCompetitorShow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowCompetitorMarker) {
                    for (Map.Entry<Integer, Marker> entry : globalCompetitorMarkerList.entrySet()) {
                        Integer id = entry.getKey();
                        Marker marker = entry.getValue();
                        marker.remove();
                    }
                    globalCompetitorMarkerList.clear();
                    ((TextView) findViewById(R.id.tv_isCompetitorShowTxt)).setTextColor(ContextCompat.getColor(MapAddressActivity.this, R.color.color_1d2129));
                } else {
                    if (!competitorMarkShortDetail.isEmpty()) {
                        drawCompetitorMarker(competitorMarkShortDetail);
                    }
                    ((TextView) findViewById(R.id.tv_isCompetitorShowTxt)).setTextColor(ContextCompat.getColor(MapAddressActivity.this, R.color.color_map_blue_text));
                }
                isShowCompetitorMarker = !isShowCompetitorMarker;
            }
        });
        ((TextView) findViewById(R.id.tv_isCompetitorShowTxt)).setTextColor(ContextCompat.getColor(MapAddressActivity.this, R.color.color_map_blue_text));
    }

    /**
     * Both initial requests show the loading dialog; their callbacks hide it and open the add
     * screen.
     */
    private void getStorePlanInitial() {
        showLoadingDialog();
        StorePlanInitailRequest request = new StorePlanInitailRequest();
        request.setCompany_id(companyId);
        mPresenter.storePlanInitialPOST(request);
    }

    private void getBusinessPlanInitial() {
        showLoadingDialog();
        StorePlanInitailRequest request = new StorePlanInitailRequest();
        request.setCompany_id(companyId);
        mPresenter.businessPlanInitialPOST(request);
    }

    /**
     * The reply chooses the organization: a single one continues straight away, several open a
     * chooser, and an empty list does nothing.
     */
    private void findOrganization() {
        NullRequest request = new NullRequest();
        request.setCompany_id(companyId);
        mPresenter.findOrganizationPOST(request);
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        // The activity is the map's location source, so enabling my-location below makes the map
        // call activate, which starts the location client.
        aMap.setLocationSource(this);// 设置定位监听
        myLocationStyle = new MyLocationStyle();
        //连续定位、蓝点不会移动到地图中心点，定位点依照设备方向旋转
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        // The style's refresh interval in milliseconds, the same 2000 ms used by the location
        // client.
        myLocationStyle.interval(2000);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_location_mark));
        // Both colours have alpha 0, so the accuracy circle around the dot is invisible.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        myLocationStyle.showMyLocation(true);
        aMap.setMyLocationStyle(myLocationStyle);

        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        aMap.setMyLocationEnabled(true);
        aMap.setOnMapTouchListener(this);

        aMap.getUiSettings().setLogoBottomMargin(-66);

        //显示比例尺
        aMap.getUiSettings().setScaleControlsEnabled(true);
        // Camera callbacks drive the pin, the centre marker, the point reloads and the competitor
        // refresh.
        aMap.setOnCameraChangeListener(this);
        aMap.setOnMarkerClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // The MapView receives onResume, onPause, onSaveInstanceState and onDestroy from the
        // matching activity callbacks.
        mapView.onResume();
    }

    @Override
    protected void onNewIntent(@NonNull Intent intent) {
        super.onNewIntent(intent);
        // 更新 Intent
        setIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        Glide.with(context).pauseRequests();
        // Drops anything still posted to uiHandler.
        uiHandler.removeCallbacksAndMessages(null);
        mapView.onPause();
        // Any loading dialog still showing is dismissed when the activity leaves the foreground.
        hideLoadingDialog();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("TAG", "onActivityResult: " + data);
        Log.i("TAG", "onActivityrequestCode: " + requestCode);
        Log.i("TAG", "onActivityresultCode: " + resultCode);

        // The chosen place is parsed from JSON and the organization lookup starts; what follows
        // depends on the value flagAddStorePlan holds at that point.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            //点击确定按钮
            String resultChooseMap = data.getStringExtra("chooseMap");
            Log.i("TAG", "onActivityResult: " + resultChooseMap);
            Gson gson = new Gson();
            //PoiItemV2 选中位置信息
            selectedPoiItem = gson.fromJson(resultChooseMap, PoiItemV2.class);
            findOrganization();
        } else if (requestCode == POI_DIALOG_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            Log.i("MapActivity", "onActivityResult: " + data.toString());
            // getDoubleExtra returns a primitive, so a missing extra gives 0.0 rather than null.
            Double longitude = data.getDoubleExtra("longitude", 0.0);
            Double latitude = data.getDoubleExtra("latitude", 0.0);
            if (longitude != null && latitude != null) {
                centerlatLng = new LatLng(latitude, longitude);
            } else {
                centerlatLng = latLngLocation;
            }
            poiSearchChangeFlag = true;
            showBottomSheet();
        } else if (requestCode == LOCATION_FLAG_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            // The place found by keyword: the camera goes there, and the open panel lists the
            // places around the new centre when the camera stops.
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(data.getParcelableExtra("latLng")));
        }
    }

    @Override
    protected MapContract.MapPresenter createPresenter() {
        return new MapContract.MapPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering before the map is destroyed keeps event handlers from reaching a dead map.
        EventBus.getDefault().unregister(this);
        // shutdownNow discards queued tasks and interrupts a running one before the map is
        // destroyed.
        executor.shutdownNow();
        mapView.onDestroy();
        // The location client is only present between activate and deactivate.
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_ll) {
            // Inside drawing mode, back leaves drawing mode; that step asks first when something
            // is drawn.
            if (backFlag) {
                setDrawShowBtn(false);
            } else {
                finish();
            }
        } else if (v.getId() == R.id.manage_ll) {
            Intent intent = new Intent(this, MapTemPlateActivity.class);
            startActivity(intent);
        } else if (v.getId() == R.id.search_ll) {
            Intent intent = new Intent(this, MapPointSearchActivity.class);
            startActivity(intent);
        } else if (v.getId() == R.id.location_ll) {
            // Needs a fix; the camera keeps its zoom and tilt and its bearing resets to north.
            if (latLngLocation != null) {
                //移动到当前点
                CameraPosition mCameraPosition;
                mCameraPosition = new CameraPosition.Builder().target(latLngLocation).bearing(0).zoom(aMap.getCameraPosition().zoom).tilt(aMap.getCameraPosition().tilt).build();
                aMap.animateCamera(CameraUpdateFactory.newCameraPosition(mCameraPosition));
            }
        } else if (v.getId() == R.id.cancel_tv) {
            // Comes from the organization dialog's cancel view, which is given this listener.
            findOrganizationDialog.dismiss();
        } else if (v.getId() == R.id.add_rl) {
            showTemplateDialog();
        } else if (v.getId() == R.id.tv_cancel) {
            templatebottomSheetDialog.dismiss();
        } else if (v.getId() == R.id.tv_reset) {
            templateReset();
        } else if (v.getId() == R.id.tv_save) {
            templateSave();
        } else if (v.getId() == R.id.center_tv) {
            // Adds the centre from the last camera stop, which is where the pin stood when the map
            // came to rest.
            addDrawMarkerCornerToMap(mapCameraCenterLatLng);
        } else if (v.getId() == R.id.center_free_tv) {//开始自由绘制
            centerFreeTv.setVisibility(View.GONE);
            drawView.setVisibility(View.VISIBLE);
            moveMapBtnLl.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.move_map_btn_ll) {//切回移动地图
            centerFreeTv.setVisibility(View.VISIBLE);
            drawView.setVisibility(View.GONE);
            moveMapBtnLl.setVisibility(View.GONE);
        } else if (v.getId() == R.id.cancel_ll) {//撤销
            // Acts once something is drawn: free drawing drops the whole shape and shows the
            // drawing view again; fixed drawing drops the last corner with its segment.
            if (isDrawBtnFlag) {
                if (isDrawWayFlag) {
                    isDrawBtnFlag = false;
                    if (drawPolygon != null) {
                        drawPolygon.remove();
                        drawPolygon = null;
                    }
                    drawView.setVisibility(View.VISIBLE);
                    moveMapBtnLl.setVisibility(View.VISIBLE);
                    centerFreeTv.setVisibility(View.GONE);
                } else {
                    // Undo of a fixed corner pops the last coordinate, its marker and, if any, the
                    // segment leading to it. For example, with corners A, B, C and segments AB,
                    // BC, it leaves A, B and AB.
                    mapCameraCenterLatLngList.remove(mapCameraCenterLatLngList.size() - 1);
                    mapCameraCenterMarkerList.remove(mapCameraCenterMarkerList.size() - 1).remove();
                    if (!mapPolylineList.isEmpty()) {
                        mapPolylineList.remove(mapPolylineList.size() - 1).remove();
                    }
                    // The polygon is rebuilt from what is left; with fewer than three corners none
                    // is shown.
                    setDrawPolygonDrawable(mapCameraCenterLatLngList);
                    isDrawBtnFlag = !mapCameraCenterLatLngList.isEmpty();
                }
                // With nothing left drawn, both buttons go back to the ghost style.
                if (!isDrawBtnFlag) {
                    drawBottomLeftIv.setImageResource(R.drawable.map_draw_bottom_left_back_ghost_iv);
                    cancelTv.setTextColor(getResources().getColor(R.color.color_map_draw_bottom_btn_left_text));
                    drawBottomRightIv.setImageResource(R.drawable.map_draw_bottom_right_finish_ghost_iv);
                    finishTv.setTextColor(getResources().getColor(R.color.color_map_draw_bottom_btn_left_text));
                }
            }
        } else if (v.getId() == R.id.finish_ll) {
            //完成绘制
            //定点绘制至少需要3个点
            if (!isDrawWayFlag) {
                // An empty corner list skips this check; a list of one or two corners stops here
                // with a message.
                if (mapCameraCenterLatLngList != null && !mapCameraCenterLatLngList.isEmpty()) {
                    if (mapCameraCenterLatLngList.size() < 3) {
                        showMsg("请至少绘制3个点");
                        return;
                    }
                }
            }

            //判断是否与已有商圈重叠
            if (drawPolygon != null) {
                // Compares the drawn shape with every polygon on the map through AreaOverlapUtil;
                // the first overlap stops the finish.
                for (int i = 0; i < buniessAllList.size(); i++) {
                    boolean overlapsResult = AreaOverlapUtil.isPolygonsOverlap(drawPolygon.getPoints(), buniessAllList.get(i).getPoints());
                    if (overlapsResult) {
                        showMsg("商圈区域范围重叠");
                        return;
                    }
                }
            }

            // Finishing continues through organization lookup, which then starts the business plan
            // flow.
            flagAddStorePlan = false;
            findOrganization();
        }
    }

    private View pointSelectViewSheet;

    // 处理 POI 选择
    public void handleChangePoiItem() {
        // Sends the chosen place as JSON under "chooseMap", with the record id when one was passed
        // in, then closes the activity.
        HashMap<String, Object> map = new HashMap<>();
        Gson gson = new Gson();
        String poiItem = gson.toJson(selectedPoiItem);
        map.put("chooseMap", poiItem);
        if (eventBusinessId != null) {
            map.put("id", eventBusinessId);
        }
        EventBus.getDefault().post(new PoiItemChangeEvent("EDIT_POI", map));
        finish();
    }

    private void setDrawShowBtn(boolean isShow) {
        // Entering drawing mode starts in fixed mode with nothing counted as drawn.
        if (isShow) {
            backFlag = true;
            isDrawBtnFlag = false;
            // If the radio button was not checked yet, this fires the group listener, which
            // already adds a pin.
            drawFixedRb.setChecked(true);//设置固定模式
            drawBottomLl.setVisibility(View.VISIBLE);

            manageRl.setVisibility(View.GONE);
            searchRl.setVisibility(View.GONE);
            templateLl.setVisibility(View.GONE);
            rightLl.setVisibility(View.INVISIBLE);

            // Removes any pin the check change just added, so exactly one pin is on the map
            // afterwards.
            if (drawMarker != null) {
                drawMarker.remove();
                drawMarker = null;
            }
            addDrawMarkerToMap(aMap.getCameraPosition().target);

        } else {

            // With something drawn, leaving goes through the confirmation dialog, which does the
            // clean-up.
            if (isDrawBtnFlag) {
                showBusinessDrawExitDialog();
            } else {
                backFlag = false;
                drawBottomLl.setVisibility(View.GONE);

                manageRl.setVisibility(View.VISIBLE);
                searchRl.setVisibility(View.VISIBLE);
                templateLl.setVisibility(View.VISIBLE);
                rightLl.setVisibility(View.VISIBLE);

                if (drawMarker != null) {
                    drawMarker.remove();
                    drawMarker = null;
                }
            }
        }
    }

    /**
     * Builds the point query from the template detail plus the visible map area. A null detail
     * sends null state lists and no area codes. Each area code is parsed with Integer.valueOf, so
     * a non-numeric code throws NumberFormatException.
     */
    private void getFlagPlantShortInfoUsing(TemplateAddRequestDetail templateAddRequestDetail) {
        FlagPlantInfoShortRequest request = new FlagPlantInfoShortRequest();

        if (templateAddRequestDetail != null) {
            List<Integer> list = new ArrayList<>();
            List<AreaBean> areaBeans = templateAddRequestDetail.getAreas();
            if (areaBeans != null && !areaBeans.isEmpty()) {
                for (AreaBean areaBean : areaBeans) {
                    list.add(Integer.valueOf(areaBean.getArea_code()));
                }
            }
            request.setArea_codes(list);
            request.setBusiness_plan_states(templateAddRequestDetail.getBusiness_plan_states());//商圈
            request.setStore_plan_states(templateAddRequestDetail.getStore_plan_states());//店址
            request.setErp_store_states(templateAddRequestDetail.getErp_store_states());//门店
            request.setCollaborative_ids(templateAddRequestDetail.getCollaborative_ids());
            request.setCompetitor_ids(templateAddRequestDetail.getCompetitor_ids());
        } else {
            request.setBusiness_plan_states(null);
            request.setStore_plan_states(null);
            request.setErp_store_states(null);
        }

        // The far corners are the top of the screen and the near corners the bottom; they are sent
        // as the top and bottom corners of the area.
        VisibleRegion visibleRegion = aMap.getProjection().getVisibleRegion();

        LatLng farLeft = visibleRegion.farLeft;
        LatLng farRight = visibleRegion.farRight;
        LatLng nearLeft = visibleRegion.nearLeft;
        LatLng nearRight = visibleRegion.nearRight;

        Log.i("TAG", "farLeft latitude: " + farLeft.latitude + "farLeft longitude: " + farLeft.longitude);
        Log.i("TAG", "nearRight latitude: " + nearRight.latitude + "nearRight longitude: " + nearRight.longitude);

        // latLngLocation is null until the first fix arrives.
        request.setLat_lng(latLngLocation);
        request.setTop_left(farLeft);
        request.setTop_right(farRight);
        request.setBottom_left(nearLeft);
        request.setBottom_right(nearRight);
        Log.i("TAG", "当前图层等级: " + aMap.getCameraPosition().zoom);
        // 保留两位小数
        request.setLevel(Float.parseFloat(String.format(Locale.US, "%.2f", aMap.getCameraPosition().zoom)));
        Log.i("TAG", "--------findFlagPlantShortInfoUsingPOST-----body: " + new Gson().toJson(request));
        mPresenter.findFlagPlantShortInfoUsingPOST(request);
    }

    /**
     * Queries competitor marks for the visible area at the current zoom; the reply goes to the
     * callback of the same name. The company id is read from preferences again rather than from
     * companyId.
     */
    public void competitormarkLonlatFindPOST() {
        Map<String, Object> requestBody = new HashMap<>();

        VisibleRegion visibleRegion = aMap.getProjection().getVisibleRegion();

        LatLng farLeft = visibleRegion.farLeft;
        LatLng farRight = visibleRegion.farRight;
        LatLng nearLeft = visibleRegion.nearLeft;
        LatLng nearRight = visibleRegion.nearRight;

        requestBody.put("top_right", farRight);
        requestBody.put("top_left", farLeft);
        requestBody.put("bottom_left", nearLeft);
        requestBody.put("bottom_right", nearRight);
        requestBody.put("level", Float.parseFloat(String.format(Locale.US, "%.2f", aMap.getCameraPosition().zoom)));
        requestBody.put("company_id", MySPTool.getInt(MapAddressActivity.this, "app_companyId"));

        // 调用POST请求
        mPresenter.competitormarkLonlatFindPOST(requestBody);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (mListener != null && aMapLocation != null) {
            // A successful fix updates both the fix and the search centre, saves the coordinates
            // and shows the dot. The client is then stopped, so each start yields one fix.
            if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                latLngLocation = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                centerlatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                MySPTool.setDouble(this, "latitude", aMapLocation.getLatitude());
                MySPTool.setDouble(this, "longitude", aMapLocation.getLongitude());
                mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
                mlocationClient.stopLocation();
            } else {
                // A failed fix is only logged; the previous fix, if any, stays in use.
                String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }

    private void addDrawMarkerToMap(LatLng latLng) {
        // The vector is drawn into a bitmap at its intrinsic size because the marker icon is built
        // from a bitmap. Options are built only when no pin is held; otherwise the last options in
        // drawMarkerOption are reused.
        if (drawMarker == null) {
            VectorDrawable drawable = (VectorDrawable) ContextCompat.getDrawable(context, R.drawable.map_draw_bottom_red_pos_iv);
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            drawMarkerOption = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                .position(latLng)
                .setFlat(false)
                .draggable(false);
        }
        // The pin is placed at the given point and onCameraChange moves it from then on.
        drawMarker = aMap.addMarker(drawMarkerOption);
    }

    /**
     * 定点绘制，添加角点
     */
    private void addDrawMarkerCornerToMap(LatLng latLng) {
        if (mapCameraCenterLatLngList != null && !mapCameraCenterLatLngList.isEmpty()) {
            // calculateLineDistance returns metres, so a corner placed under 10 m from the
            // previous one is refused. For example, corners 6 m apart show a message and nothing
            // is added.
            float distance = AMapUtils.calculateLineDistance(latLng, mapCameraCenterLatLngList.get(mapCameraCenterLatLngList.size() - 1));
            Log.i("TAG", "distance-------------" + distance);
            if (distance < 10) {
                showMsg("连续定点距离过近,请重新绘制");
                return;
            }
        }

        VectorDrawable drawable = (VectorDrawable) ContextCompat.getDrawable(context, R.drawable.map_draw_red_corner_line_iv);
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        // This also replaces drawMarkerOption, which addDrawMarkerToMap reuses while a pin is
        // held.
        drawMarkerOption = new MarkerOptions()
            .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
            .position(latLng)
            .anchor(0.5f, 0.5f)//锚点居中
            .setFlat(true)
            .draggable(false);
        Marker drawCornerMarker = aMap.addMarker(drawMarkerOption);

        boolean lineOverlapFlag = false;
        if (mapCameraCenterLatLngList != null && !mapCameraCenterLatLngList.isEmpty()) {
            if (mapPolylineList != null && !mapPolylineList.isEmpty()) {
                // Crossing is checked only once two segments exist. The candidate runs from the
                // last corner to the new point and is tested by ViewUtils against every segment
                // drawn so far.
                if (mapPolylineList.size() > 1) {
                    LatLng latLng2 = mapCameraCenterLatLngList.get(mapCameraCenterLatLngList.size() - 1);
                    lineOverlapFlag = ViewUtils.isIntersectWithPolylines(latLng2, latLng, mapPolylineList);
                    Log.i("TAG", "mapPolylineList-----mapCameraCenterLatLngList---------------" + mapCameraCenterLatLngList.size());
                    Log.i("TAG", "mapPolylineList-----size---------------" + mapPolylineList.size());
                    Log.i("TAG", "mapPolylineList-----lineOverlapFlag---------------" + lineOverlapFlag);
                    if (lineOverlapFlag) {
                        //虚线连接提示重叠
                        showMsg("线与线不可重叠");
                        // On a crossing the candidate shows as a dashed line, the new corner
                        // marker is removed after 1000 ms, and the point is not added.
                        setDrawPolyDashedLine(latLng2, latLng);
                        //角点显示1秒后移除
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (drawCornerMarker != null) {
                                    drawCornerMarker.remove();
                                }
                            }
                        }, 1000);
                        return;
                    }
                }
            }
        }
        Log.i("TAG", "mapPolylineList-----lineOverlapFlag------2---------" + lineOverlapFlag);
        // Coordinates and markers are appended together so undo can pop both by position.
        mapCameraCenterLatLngList.add(latLng);
        mapCameraCenterMarkerList.add(drawCornerMarker);
        if (mapCameraCenterLatLngList != null && !mapCameraCenterLatLngList.isEmpty()) {
            isDrawBtnFlag = true;
            drawBottomLeftIv.setImageResource(R.drawable.map_draw_bottom_left_back_iv);
            cancelTv.setTextColor(getResources().getColor(R.color.color_map_template_cb_text_normal));

            drawBottomRightIv.setImageResource(R.drawable.map_draw_bottom_right_finish_iv);
            finishTv.setTextColor(getResources().getColor(R.color.color_map_template_cb_text_normal));
            //两个点以上时与上一个点连线
            if (mapCameraCenterLatLngList.size() > 1) {
                LatLng latLng1 = mapCameraCenterLatLngList.get(mapCameraCenterLatLngList.size() - 2);
                // For example, after corners A and B, placing C adds segment B to C and redraws
                // the polygon A, B, C.
                setDrawPolyLine(latLng1, latLng);
            }
            setDrawPolygonDrawable(mapCameraCenterLatLngList);
        }

        if (mapPolylineList != null && !mapPolylineList.isEmpty()) {
            Log.i("TAG", "mapPolylineList-----size----2-----------" + mapPolylineList.size());
        }
    }

    @Override
    public void onTouch(MotionEvent motionEvent) {//处理地图触摸事件，不包括marker的事件
        Log.i("onTouch", "onTouch: ");
        // Marker taps reach onMarkerClick instead; that sets markerOnTouch after the touch-down
        // here has cleared it.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Log.i("TAG", "ACTION_DOWN-------------");
                mapOnTouchUp = false;
                markerOnTouch = false;
                poiSearchPointClick = false;
                break;
            case MotionEvent.ACTION_MOVE:
                mapOnTouchUp = false;
                break;
            case MotionEvent.ACTION_UP:
                Log.i("TAG", "ACTION_UP-------------");
                // A lift marks the end of a user gesture, so the next camera stop reloads points
                // unless a marker was tapped.
                mapOnTouchUp = true;
                break;
            default:
                break;
        }
        Log.i("amap", "onTouch 关闭地图和小蓝点一起移动的模式");
    }

    @Override
    public void templateQueryPOST(TemplateQueryReponse reponse) {
        // The old buttons are removed first; RadioGroup gives each newly added button a generated
        // id, and getCheckedRadioButtonId relies on it.
        if (templateQueryList != null && templateQueryList.size() > 0) {
            templateQueryList.clear();
        }
        if (mRadioGroup != null) {
            mRadioGroup.removeAllViews();
        }
        if (reponse != null) {
            templateQueryList.addAll(reponse.data);
            if (templateQueryList != null && templateQueryList.size() > 0) {
                // Index of the default template, 0 when none is marked. With several defaults the
                // last one wins; e.g. templates A, B (default), C with no remembered name check B.
                int first = 0;
                for (int i = 0; i < templateQueryList.size(); i++) {
                    RadioButton radioButton = new RadioButton(this);
                    TemplateQueryReponseBean templateQueryReponseBean = templateQueryList.get(i);
                    radioButton.setText(templateQueryReponseBean.getName());
                    radioButton.setTextSize(14);

                    // 内边距
                    int topPadding = 12;
                    int bottomPadding = 12;
                    int leftPadding = 16;
                    int rightPadding = 16;

                    radioButton.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
                    radioButton.setGravity(Gravity.CENTER);

                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,  // Width
                        LinearLayout.LayoutParams.WRAP_CONTENT   // Height
                    );

                    // 设置 RadioButton 之间的间距
                    layoutParams.rightMargin = 16;

                    // 将 LayoutParams 应用到 RadioButton
                    radioButton.setLayoutParams(layoutParams);
                    radioButton.setBackgroundResource(R.drawable.map_template_radio_btn_bg);
                    radioButton.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
                    radioButton.setTextColor(getResources().getColorStateList(R.color.map_template_radio_btn_color));
                    //使用设置的初始值
                    if (radioBtTemplateName != null && radioBtTemplateName.equals(templateQueryReponseBean.getName())) {
                        radioBtTemplatePosition = i;
                    } else {
                        if (templateQueryReponseBean.isAcquiesce()) {
                            //默认模板
                            first = i;
                        }
                    }
                    mRadioGroup.addView(radioButton);
                }
                // On later replies the listener set by the previous reply is still on the group
                // when this check fires; isAddTemplateFlag, when set, keeps that listener from
                // reloading the map.
                if (radioBtTemplatePosition != -1) {
                    //使用设置的初始值
                    RadioButton radioButton = (RadioButton) mRadioGroup.getChildAt(radioBtTemplatePosition);
                    radioButton.setChecked(true);
                    templateQueryReponseBean = templateQueryList.get(radioBtTemplatePosition);
                } else {
                    //使用默认
                    RadioButton radioButton = (RadioButton) mRadioGroup.getChildAt(first);
                    radioButton.setChecked(true);
                    templateQueryReponseBean = templateQueryList.get(first);
                }
                mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // Button order matches templateQueryList order, so the child index below
                        // is also the index of the template.
                        RadioButton selectedRadioButton = group.findViewById(group.getCheckedRadioButtonId());
                        radioBtTemplateName = selectedRadioButton.getText().toString();
                        int selectedIndex = group.indexOfChild(selectedRadioButton);

                        // 横向滑动到选中按钮位置
                        mHorizontalScrollView.smoothScrollTo(
                            selectedRadioButton.getLeft() - selectedRadioButton.getWidth(), 0
                        );
                        // After a template add the check change is ignored, so the map is not
                        // cleared and reloaded.
                        if (!isAddTemplateFlag) {
                            showLoadingDialog();
                            if (storePlanShortDetailAllList != null && !storePlanShortDetailAllList.isEmpty()) {
                                storePlanShortDetailAllList.clear();
                            }
                            if (businessPlanDetailsAllList != null && !businessPlanDetailsAllList.isEmpty()) {
                                businessPlanDetailsAllList.clear();
                            }
                            if (erpStoreDetailsAllList != null && !erpStoreDetailsAllList.isEmpty()) {
                                erpStoreDetailsAllList.clear();
                            }
                            if (aMap != null) {
                                // The map is wiped before the chosen template is read;
                                // templateReadPOST then queries points with its detail.
                                aMap.clear();
                            }
                            templateQueryReponseBean = null;
                            templateAddRequestDetail = null;
                            TemplateReadRequest request = new TemplateReadRequest();
                            templateId = templateQueryList.get(selectedIndex).getId();
                            request.setId(templateId);
                            //读取模板后在回调中查询点位
                            mPresenter.templateReadPOST(request);
                        }
                    }
                });

                // The container is emptied and refilled with the group followed by the
                // add-template button, which is wired to onClick.
                if (container != null) {
                    container.removeAllViews();
                }
                container.addView(mRadioGroup);
                LayoutInflater inflater = LayoutInflater.from(this);
                View addTemplateView = inflater.inflate(R.layout.item_template_add_horizontal, null);
                RelativeLayout addRl = addTemplateView.findViewById(R.id.add_rl);
                addRl.setOnClickListener(this);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,  // Width
                    LinearLayout.LayoutParams.WRAP_CONTENT   // Height
                );

                // 设置与模板按钮的间距
                layoutParams.rightMargin = 28;

                addTemplateView.setLayoutParams(layoutParams);

                container.addView(addTemplateView);
                // Any missing layer of the embedded template gives a null detail, and the query
                // then runs without state filters.
                if (templateQueryReponseBean != null) {
                    if (templateQueryReponseBean.getFlag_plant_template_read_res_dto() != null) {
                        if (templateQueryReponseBean.getFlag_plant_template_read_res_dto().getDetail() != null) {
                            templateAddRequestDetail = templateQueryReponseBean.getFlag_plant_template_read_res_dto().getDetail();
                        } else {
                            templateAddRequestDetail = null;
                            Log.d("TAG", "templateQueryReponseBean.getFlag_plant_template_read_res_dto().getDetail() is null ");
                        }
                    } else {
                        templateAddRequestDetail = null;
                        Log.d("TAG", "templateQueryReponseBean.getFlag_plant_template_read_res_dto() is null ");
                    }
                } else {
                    Log.d("TAG", "templateQueryReponseBean is null ");
                    templateAddRequestDetail = null;
                }
                showLoadingDialog();
                getFlagPlantShortInfoUsing(templateAddRequestDetail);
            } else {
                showMsg("暂无数据");
            }
        }
        // The remembered name stays for the next reply; only the matched index and the add flag
        // are reset.
        radioBtTemplatePosition = -1;
        isAddTemplateFlag = false;
    }

    @Override
    public void templateQueryPOSTFailed(Throwable e) {
        hideLoadingDialog();
    }

    @Override
    public void findFlagPlantShortInfoUsingPOST(FlagPlantInfoShortReponse reponse) {
        // Cleared here so a camera stop that follows without a new finger lift does not query
        // again.
        mapOnTouchUp = false;
        if (storePlanShortDetailNewList != null && !storePlanShortDetailNewList.isEmpty()) {
            storePlanShortDetailNewList.clear();
        }
        if (businessPlanDetailsNewList != null && !businessPlanDetailsNewList.isEmpty()) {
            businessPlanDetailsNewList.clear();
        }
        if (erpStoreDetailsNewList != null && !erpStoreDetailsNewList.isEmpty()) {
            erpStoreDetailsNewList.clear();
        }
        if (collaborativeDetailsNewList != null && !collaborativeDetailsNewList.isEmpty()) {
            collaborativeDetailsNewList.clear();
        }
        if (competitorDetailsNewList != null && !competitorDetailsNewList.isEmpty()) {
            competitorDetailsNewList.clear();
        }
        if (markerOptionNewList != null && !markerOptionNewList.isEmpty()) {
            markerOptionNewList.clear();
        }
        if (reponse != null) {
            if (reponse.data != null) {
                FlagPlantInfoShortBean flagPlantInfoShortBean = reponse.data;
                // These replace the lists markerSizeSet draws; any of them may be null, and
                // addMarkersToMap skips a null list.
                storePlanShortDetailNewList = flagPlantInfoShortBean.getStore_plan_detail_details();
                businessPlanDetailsNewList = flagPlantInfoShortBean.getBusiness_plan_details();
                erpStoreDetailsNewList = flagPlantInfoShortBean.getErp_store_details();
                collaborativeDetailsNewList = flagPlantInfoShortBean.getCollaborative_details();
                competitorDetailsNewList = flagPlantInfoShortBean.getCompetitor_details();
                // Redraws at the current size against what is already drawn, so the centre pin
                // and the competitor markers stay.
                markerSizeSet(markerSize, false);
            }
        }
        hideLoadingDialog();
    }

    @Override
    public void findFlagPlantShortInfoUsingPOSTFailed(Throwable e) {
        mapOnTouchUp = false;
        hideLoadingDialog();
    }

    @Override
    public void competitormarkLonlatFindPOST(BaseResponse<List<CompetitorMarkShortDetail>> listCompetitorPage) {
        // The latest list is kept even while marks are hidden, so showing them again redraws
        // without a request.
        if (listCompetitorPage != null && listCompetitorPage.data != null) {
            competitorMarkShortDetail = listCompetitorPage.data;
            if (isShowCompetitorMarker) {
                drawCompetitorMarker(listCompetitorPage.data);    // 绘制多个标记点
            }
        }
    }

    /**
     * Toggled by the competitor button; when false, replies are stored but not drawn.
     */
    boolean isShowCompetitorMarker = true;
    private Map<Integer, Marker> globalCompetitorMarkerList = new HashMap<>(); // 存储已绘制的点
    List<CompetitorMarkShortDetail> competitorMarkShortDetail = new ArrayList<>(); // 最近一次返回的竞品点位

    private void drawCompetitorMarker(List<CompetitorMarkShortDetail> list) {
        if (list != null) {
            // 将新的数据ID集合和全局ID集合转为Set
            Set<Integer> newIds = list.stream()
                .map(CompetitorMarkShortDetail::getId)
                .collect(Collectors.toSet());

            // A copy of the keys, because the removals below change the map while the sets are
            // still being read.
            Set<Integer> currentIds = new HashSet<>(globalCompetitorMarkerList.keySet());

            // 找出需要添加的ID
            Set<Integer> idsToAdd = newIds.stream()
                .filter(id -> !currentIds.contains(id))
                .collect(Collectors.toSet());

            // 找出需要删除的ID
            Set<Integer> idsToRemove = currentIds.stream()
                .filter(id -> !newIds.contains(id))
                .collect(Collectors.toSet());

            // 添加新的点
            list.stream()
                .filter(detail -> idsToAdd.contains(detail.getId()))
                .forEach(this::setCompetitorMarker);

            // 移除已经不需要的点
            idsToRemove.forEach(id -> {
                Marker marker = globalCompetitorMarkerList.get(id);
                if (marker != null) {
                    marker.remove();
                    globalCompetitorMarkerList.remove(id);
                }
            });
        }
    }

    private void setCompetitorMarker(CompetitorMarkShortDetail detail) {
        // Competitor marks always use a 32 x 41 dp box, whatever the current markerSize. The title
        // routes taps in onMarkerClick and the snippet carries the id.
        View marketView = ViewUtils.getMakerBitmapUrlView(MapAddressActivity.this,
            detail.getUrl(),
            ScreenUtils.dip2px(context, 32),
            ScreenUtils.dip2px(context, 41),
            detail.getName(), isMarkerNameShow);
        BitmapDescriptor bitmapUrl = BitmapDescriptorFactory.fromView(marketView);
        MarkerOptions options = new MarkerOptions().icon(bitmapUrl).position(new LatLng(detail.getInfo().getLatitude(), detail.getInfo().getLongitude())).title("competitorMark").anchor(0.5f, 0.5f).snippet(String.valueOf(detail.getId())).draggable(false);
        Marker competitorMarker = aMap.addMarker(options);
        if (competitorMarker != null) {
            globalCompetitorMarkerList.put(detail.getId(), competitorMarker);
        }
    }

    /**
     * Passed to every marker view builder as the show-name option.
     */
    private boolean isMarkerNameShow = true;

    /**
     * Sizes 1 to 4 map to marker boxes from 37x42 dp down to 22x25 dp; any other value keeps the
     * previous size. With flag set, the map is cleared and the latest lists are drawn afresh.
     * Otherwise the latest lists are drawn against what is already on the map.
     */
    private void markerSizeSet(int markerSize, boolean flag) {
        this.markerSize = markerSize;
        // Any value outside 1 to 4 leaves markerWidth and markerHeight as they were.
        switch (markerSize) {
            case 1:
                markerWidth = ScreenUtils.dip2px(context, 37);
                markerHeight = ScreenUtils.dip2px(context, 42);
                break;
            case 2:
                markerWidth = ScreenUtils.dip2px(context, 32);
                markerHeight = ScreenUtils.dip2px(context, 36);
                break;
            case 3:
                markerWidth = ScreenUtils.dip2px(context, 27);
                markerHeight = ScreenUtils.dip2px(context, 30);
                break;
            case 4:
                markerWidth = ScreenUtils.dip2px(context, 22);
                markerHeight = ScreenUtils.dip2px(context, 25);
                break;
        }
        if (flag) {
            if (aMap != null) {
                aMap.clear();
            }
            if (markerOptionNewList != null && !markerOptionNewList.isEmpty()) {
                markerOptionNewList.clear();
            }
            if (markerOptionAllList != null && !markerOptionAllList.isEmpty()) {
                markerOptionAllList.clear();
            }
            // The redraw runs on the main thread, where the map and these lists are also read and
            // changed (the overlap check, marker taps).
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // aMap.clear has already taken these overlays off the map, so the lists are
                    // emptied and the diff sees nothing drawn and adds everything.
                    pointMarkerList.clear();
                    buniessAllList.clear();
                    addMarkersToMap(markerWidth, markerHeight, storePlanShortDetailNewList, businessPlanDetailsNewList, erpStoreDetailsNewList, collaborativeDetailsNewList, competitorDetailsNewList);
                }
            });
        } else {
            // The runnable reads the list fields when it runs, so it draws whatever the latest
            // response left in them.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    addMarkersToMap(markerWidth, markerHeight, storePlanShortDetailNewList, businessPlanDetailsNewList, erpStoreDetailsNewList, collaborativeDetailsNewList, competitorDetailsNewList);
                }
            });
        }
    }

    /**
     * 根据新数据生成点位和商圈，与已绘制的比较：保留相同的，删除多余的，只添加新增的
     */
    private void addMarkersToMap(int markerWidth, int markerHeight, List<StorePlanShortDetail> storePlanShortDetailAllList, List<BusinessPlanShortDetail> businessPlanDetailAllList, List<ErpStoreShortDetail> erpStoreDetailAllList, List<CompetitorMarkShortDetail> collaborativeMarkDetailsAllList,
                                  List<CompetitorMarkShortDetail> competitorMarkDetailAllList) {
        // Both option lists start empty on each call; setMakerDrawable and setPolygonDrawable
        // append to them.
        pointAnntionList.clear();
        buniessList.clear();
        if (storePlanShortDetailAllList != null && !storePlanShortDetailAllList.isEmpty()) {
            for (int i = 0; i < storePlanShortDetailAllList.size(); i++) {
                LatLng latLngItem = new LatLng(storePlanShortDetailAllList.get(i).getInfo().getLatitude(), storePlanShortDetailAllList.get(i).getInfo().getLongitude());
                int id = storePlanShortDetailAllList.get(i).getId();
                String state = storePlanShortDetailAllList.get(i).getState();
                String name = storePlanShortDetailAllList.get(i).getName();
                // Store-plan state picks the icon: INIT_PRE the second icon, INIT or FIRST_AUDIT
                // the fourth, SECOND_AUDIT or STORE_BUILD the third, STORE_SIGN the first, any
                // other state the fifth.
                if (state.equals("INIT_PRE")) {
                    setMakerDrawable(R.drawable.map_marker_two_iv, markerWidth, markerHeight, latLngItem, name, "", id, "storePlan", false);
                } else if (state.equals("INIT") || state.equals("FIRST_AUDIT")) {
                    setMakerDrawable(R.drawable.map_marker_four_iv, markerWidth, markerHeight, latLngItem, name, "", id, "storePlan", false);
                } else if (state.equals("SECOND_AUDIT") || state.equals("STORE_BUILD")) {
                    setMakerDrawable(R.drawable.map_marker_three_iv, markerWidth, markerHeight, latLngItem, name, "", id, "storePlan", false);
                } else if (state.equals("STORE_SIGN")) {
                    setMakerDrawable(R.drawable.map_marker_one_iv, markerWidth, markerHeight, latLngItem, name, "", id, "storePlan", false);
                } else {
                    setMakerDrawable(R.drawable.map_marker_five_iv, markerWidth, markerHeight, latLngItem, name, "", id, "storePlan", false);
                }
            }
        }
        if (businessPlanDetailAllList != null && !businessPlanDetailAllList.isEmpty()) {
            for (int i = 0; i < businessPlanDetailAllList.size(); i++) {
                List<LatLng> latLngItem = businessPlanDetailAllList.get(i).getArea_range();
                // A business area's marker sits on the first vertex of its area, not on its
                // centre.
                LatLng latLng = new LatLng(latLngItem.get(0).latitude, latLngItem.get(0).longitude);
                int id = businessPlanDetailAllList.get(i).getId();
                String state = businessPlanDetailAllList.get(i).getState();
                String name = businessPlanDetailAllList.get(i).getName();
                // The create time is passed as the marker's second line of text.
                String state_name = businessPlanDetailAllList.get(i).getCreate_time();
                if (state.equals("INIT_PRE")) {
                    //商圈先画点再绘制面
                    setMakerDrawable(R.drawable.map_business_marker_one_iv, markerWidth, markerHeight, latLng, name, state_name, id, "businessPlan", true);
                    setPolygonDrawable(latLngItem, 1);
                } else if (state.equals("INIT") || state.equals("FIRST_AUDIT")) {
                    setMakerDrawable(R.drawable.map_business_marker_three_iv, markerWidth, markerHeight, latLng, name, state_name, id, "businessPlan", true);
                    setPolygonDrawable(latLngItem, 2);
                } else if (state.equals("SECOND_AUDIT")) {
                    setMakerDrawable(R.drawable.map_business_marker_four_iv, markerWidth, markerHeight, latLng, name, state_name, id, "businessPlan", true);
                    setPolygonDrawable(latLngItem, 3);
                } else {
                    setMakerDrawable(R.drawable.map_business_marker_two_iv, markerWidth, markerHeight, latLng, name, state_name, id, "businessPlan", true);
                    setPolygonDrawable(latLngItem, 4);
                }
            }
        }
        if (erpStoreDetailAllList != null && !erpStoreDetailAllList.isEmpty()) {
            for (int i = 0; i < erpStoreDetailAllList.size(); i++) {
                LatLng latLngItem = new LatLng(erpStoreDetailAllList.get(i).getLatitude(), erpStoreDetailAllList.get(i).getLongitude());
                long id = erpStoreDetailAllList.get(i).getId();
                String name = erpStoreDetailAllList.get(i).getName();
                // ERP stores all use the first icon, whatever their state.
                setMakerDrawable(R.drawable.map_marker_one_iv, markerWidth, markerHeight, latLngItem, name, "", id, "erpStore", false);
            }
        }
        if (collaborativeMarkDetailsAllList != null && !collaborativeMarkDetailsAllList.isEmpty()) {
            for (int i = 0; i < collaborativeMarkDetailsAllList.size(); i++) {
                LatLng latLngItem = new LatLng(collaborativeMarkDetailsAllList.get(i).getInfo().getLatitude(), collaborativeMarkDetailsAllList.get(i).getInfo().getLongitude());
                long id = collaborativeMarkDetailsAllList.get(i).getId();
                String name = collaborativeMarkDetailsAllList.get(i).getName();
                setMakerDrawableUrl(collaborativeMarkDetailsAllList.get(i).getUrl(), markerWidth, markerHeight, latLngItem, name, id, "collaborativeMark");
            }
        }
        // Markers are matched by snippet, the record id. For example, drawn {1, 2, 3} and new {2,
        // 3, 4}: 2 and 3 are kept as drawn, 1 is removed and 4 is added. When the response has no
        // points this block is skipped and drawn markers stay.
        if (pointAnntionList != null && !pointAnntionList.isEmpty()) {
            List<Marker> pointMarkerListCopy = new ArrayList<>(pointMarkerList);
            ArrayList<MarkerOptions> addPointAnntionLists = new ArrayList<>(pointAnntionList);
            List<Marker> pointMarkerGleonLists = new ArrayList<>();
            //找出已经画好且需要保留的点位
            for (MarkerOptions markerOptions : pointAnntionList) {
                for (int i = 0; i < pointMarkerList.size(); i++) {
                    Marker marker = pointMarkerList.get(i);
                    if (marker.getOptions().getSnippet().equals(markerOptions.getSnippet())) {
                        pointMarkerGleonLists.add(marker);
                    }
                }
            }
            //剔除已经画好的点位，剩下需要添加的点位
            for (int i = 0; i < pointAnntionList.size(); i++) {
                MarkerOptions markerOptions = pointAnntionList.get(i);
                for (Marker marker : pointMarkerGleonLists) {
                    if (marker.getOptions().getSnippet().equals(markerOptions.getSnippet())) {
                        addPointAnntionLists.remove(markerOptions);
                    }
                }
            }

            //剔除需要保留的点位，剩下需要删除的点位
            for (Marker marker : pointMarkerList) {
                for (int i = 0; i < pointMarkerGleonLists.size(); i++) {
                    if (marker.getOptions().getSnippet().equals(pointMarkerGleonLists.get(i).getOptions().getSnippet())) {
                        pointMarkerListCopy.remove(marker);
                    }
                }
            }

            for (Marker marker : pointMarkerListCopy) {
                marker.remove();
            }

            ArrayList<Marker> markerList = new ArrayList<>();
            if (!isFirstLoad) {
                // The false argument keeps the camera from moving to fit the added markers.
                markerList = aMap.addMarkers(addPointAnntionLists, false);
            } else if (pointAnntionList.size() >= 50) {
                markerList = aMap.addMarkers(addPointAnntionLists, false);
            } else {
                // 逐个添加并播放缩放动画
                for (MarkerOptions markerOption : addPointAnntionLists) {
                    Marker marker = aMap.addMarker(markerOption);
                    Animation myAnimation = new ScaleAnimation(0, 1, 0, 1);
                    myAnimation.setInterpolator(new LinearInterpolator());
                    myAnimation.setDuration(300);
                    marker.setAnimation(myAnimation);
                    marker.startAnimation();
                    markerList.add(marker);
                }
            }
            // After this, pointMarkerList holds exactly the markers drawn for this response: the
            // new ones plus the kept ones.
            pointMarkerList.clear();
            pointMarkerList.addAll(markerList);
            pointMarkerList.addAll(pointMarkerGleonLists);
            isFirstLoad = true;
            Log.d("TAG", "需要保持不动的点位=====" + pointMarkerGleonLists.size());
            Log.d("TAG", "需要删除的点位=====" + pointMarkerListCopy.size());
            Log.d("TAG", "需要添加的点位=====" + addPointAnntionLists.size());
            Log.d("TAG", "本次接口返回的点位=====" + pointAnntionList.size());
            Log.d("TAG", "刷新地图返回的点位=====" + pointMarkerList.size());
        }
        if (buniessList != null && !buniessList.isEmpty()) {

            // Areas are matched by their vertex lists within 1e-5 degrees, about 1.1 m of
            // latitude, with the vertices in the same order.
            List<Polygon> buniessListCopy = new ArrayList<>(buniessAllList);
            List<PolygonOptions> addBuniessList = new ArrayList<>(buniessList);
            List<Polygon> buniessGleonLists = new ArrayList<>();
            //找出已经画好且需要保留的商圈
            for (PolygonOptions polygonOptions : buniessList) {
                for (int i = 0; i < buniessAllList.size(); i++) {
                    Polygon polygon = buniessAllList.get(i);
                    if (areLatLngListsEqual(polygon.getPoints(), polygonOptions.getPoints(), 1e-5)) {
                        buniessGleonLists.add(polygon);
                    }
                }
            }
            //剔除已经画好的商圈，剩下需要添加的商圈
            for (int i = 0; i < buniessList.size(); i++) {
                PolygonOptions polygonOptions = buniessList.get(i);
                for (Polygon polygon2 : buniessGleonLists) {
                    if (areLatLngListsEqual(polygon2.getPoints(), polygonOptions.getPoints(), 1e-5)) {
                        addBuniessList.remove(polygonOptions);
                    }
                }
            }

            //剔除需要保留的商圈，剩下需要删除的商圈
            for (Polygon polygon : buniessAllList) {
                for (int i = 0; i < buniessGleonLists.size(); i++) {
                    if (areLatLngListsEqual(polygon.getPoints(), buniessGleonLists.get(i).getPoints(), 1e-5)) {
                        buniessListCopy.remove(polygon);
                    }
                }
            }

            for (Polygon polygon : buniessListCopy) {
                polygon.remove();
            }

            List<Polygon> addBuniessList2 = new ArrayList<>();
            for (PolygonOptions polygonOptions : addBuniessList) {
                addBuniessList2.add(aMap.addPolygon(polygonOptions));
            }
            // As with the points, buniessAllList now holds only the polygons drawn for this
            // response.
            buniessAllList.clear();
            buniessAllList.addAll(addBuniessList2);
            buniessAllList.addAll(buniessGleonLists);
            Log.d("TAG", "需要保持不动的商圈=====" + buniessGleonLists.size());
            Log.d("TAG", "需要删除的商圈=====" + buniessListCopy.size());
            Log.d("TAG", "需要添加的商圈=====" + addBuniessList.size());
            Log.d("TAG", "本次接口返回的商圈=====" + buniessList.size());
            Log.d("TAG", "刷新地图返回的商圈=====" + buniessAllList.size());
        }
    }

    /**
     * Equal only with the same number of points in the same order and each latitude and longitude
     * within delta. For example, 31.000001 and 31.000009 differ by 8e-6 and pass at 1e-5; the same
     * ring started at another vertex fails.
     */
    public boolean areLatLngListsEqual(List<LatLng> list1, List<LatLng> list2, double delta) {
        if (list1.size() != list2.size()) {
            return false;
        }
        for (int i = 0; i < list1.size(); i++) {
            LatLng latLng1 = list1.get(i);
            LatLng latLng2 = list2.get(i);

            // 比较纬度是否在误差范围内
            if (Math.abs(latLng1.latitude - latLng2.latitude) > delta) {
                return false;
            }

            // 比较经度是否在误差范围内
            if (Math.abs(latLng1.longitude - latLng2.longitude) > delta) {
                return false;
            }
        }
        return true;
    }

    private void setMakerDrawable(int makerDrawable, int markerWidth, int markerHeight, LatLng latLng, String name, String
        markerMsg, long markerId, String flag, boolean polygonFlag) {
        // The marker view is built into a bitmap descriptor. The title carries the record kind for
        // onMarkerClick and the snippet the id for the diff and the detail request.
        View marketView = ViewUtils.getMakerBitmapView(MapAddressActivity.this,
            makerDrawable,
            markerWidth,
            markerHeight,
            name, markerMsg, isMarkerNameShow, polygonFlag);
        BitmapDescriptor bitmapUrl = BitmapDescriptorFactory.fromView(marketView);
        markerOption = new MarkerOptions().icon(bitmapUrl).position(latLng).title(flag).snippet(String.valueOf(markerId)).anchor(0.5f, 0.5f)//锚点居中
            .draggable(false);
        pointAnntionList.add(markerOption);
        // For a searched record the marker is also added at once, the camera centres on it at zoom
        // 15.5, and the marker grows in.
        if (isSearchSelected) {
            Marker addMarker = aMap.addMarker(markerOption);
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
            aMap.moveCamera(CameraUpdateFactory.zoomTo(15.5f));
            growInto(addMarker);
        }
    }

    private void setMakerDrawableUrl(String makerDrawableUrl, int markerWidth, int markerHeight, LatLng latLng, String name,
                                     long markerId, String flag) {
        // The options are built here, before they are listed; the view loads its image itself.
        markerOption = new MarkerOptions().icon(BitmapDescriptorFactory.fromView(ViewUtils.getMakerBitmapUrlView(MapAddressActivity.this,
            makerDrawableUrl,
            markerWidth,
            markerHeight,
            name, isMarkerNameShow))).position(latLng).title(flag).anchor(0.5f, 0.5f)//锚点居中
            .snippet(String.valueOf(markerId)).draggable(false);
        pointAnntionList.add(markerOption);
        if (isSearchSelected) {
            Marker addMarker = aMap.addMarker(markerOption);
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
            aMap.moveCamera(CameraUpdateFactory.zoomTo(15.5f));
            growInto(addMarker);
        }
    }

    /**
     * 设置商圈覆盖物，1：INIT_PRE，2：INIT/FIRST_AUDIT，3：SECOND_AUDIT，4：其他
     */
    private void setPolygonDrawable(List<LatLng> latLngList, int polygonLevel) {
        // Any level other than 1 to 3 takes the grey colours.
        int strokeColor = 0;
        int fillColor = 0;
        if (1 == polygonLevel) {//蓝色
            strokeColor = getResources().getColor(R.color.color_map_business_polygon_stroke_blue);
            fillColor = getResources().getColor(R.color.color_map_business_polygon_fill_blue);
        } else if (2 == polygonLevel) {//黄色
            strokeColor = getResources().getColor(R.color.color_map_business_polygon_stroke_yellow);
            fillColor = getResources().getColor(R.color.color_map_business_polygon_fill_yellow);
        } else if (3 == polygonLevel) {//绿色
            strokeColor = getResources().getColor(R.color.color_map_business_polygon_stroke_green);
            fillColor = getResources().getColor(R.color.color_map_business_polygon_fill_green);
        } else {//灰色
            strokeColor = getResources().getColor(R.color.color_map_business_polygon_stroke_grey);
            fillColor = getResources().getColor(R.color.color_map_business_polygon_fill_grey);
        }
        PolygonOptions polygonOptions = new PolygonOptions();
        polygonOptions.addAll(latLngList);
        polygonOptions.strokeWidth(4).strokeColor(strokeColor).fillColor(fillColor);
        buniessList.add(polygonOptions);
    }

    /**
     * 设置绘制中的商圈覆盖物
     */
    private void setDrawPolygonDrawable(List<LatLng> latLngList) {
        // The old shape is removed first so at most one drawn shape exists; with fewer than three
        // points none is drawn.
        if (drawPolygon != null) {
            drawPolygon.remove();
            drawPolygon = null;
        }
        if (latLngList == null || latLngList.isEmpty() || latLngList.size() <= 2)
            return;
        int strokeColor = getResources().getColor(R.color.color_map_draw_red);
        int fillColor = getResources().getColor(R.color.color_map_draw_fill_red);

        PolygonOptions polygonOptions = new PolygonOptions();
        polygonOptions.addAll(latLngList);
        polygonOptions.strokeWidth(4).strokeColor(strokeColor).fillColor(fillColor);
        drawPolygon = aMap.addPolygon(polygonOptions);
    }

    /**
     * 设置多边形绘制点的连线
     */
    private void setDrawPolyLine(LatLng latLngItemStart, LatLng latLngItemEnd) {
        // Each segment is kept in mapPolylineList, which the crossing check and undo both read.
        PolylineOptions options = new PolylineOptions().add(latLngItemStart)
            .add(latLngItemEnd)
            .color(getResources().getColor(R.color.color_map_draw_red))
            .width(4);
        Polyline polyline = aMap.addPolyline(options);
        mapPolylineList.add(polyline);
    }

    /**
     * 设置多边形绘制点的虚线连线，1秒后移除
     */
    private void setDrawPolyDashedLine(LatLng latLngItemStart, LatLng latLngItemEnd) {
        PolylineOptions options = new PolylineOptions().add(latLngItemStart)
            .add(latLngItemEnd)
            .color(getResources().getColor(R.color.color_map_draw_red))
            .setDottedLine(true)
            .width(4);
        // Only the most recent dashed line is held here; the runnable removes whatever this field
        // holds after 1000 ms.
        PolygonDashedLine = aMap.addPolyline(options);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (PolygonDashedLine != null) {
                    PolygonDashedLine.remove();
                    PolygonDashedLine = null;
                }
            }
        }, 1000);
    }

    /**
     * Draws one searched record through the same builders as the map refresh. Here only
     * SECOND_AUDIT takes the third store icon, and STORE_BUILD and STORE_SIGN take the fifth. The
     * builders first zoom to 15.5 because isSearchSelected is set; the final move leaves zoom
     * 14.5.
     */
    private void setSearchMakerDrawable(int markerWidth, int markerHeight, LatLng latLng, String name, String markerMsg,
                                        long markerId, String flag, String state, String makerDrawableUrl, List<LatLng> latLngItemList) {
        if ("storePlan".equals(flag)) {
            if (state.equals("INIT_PRE")) {
                setMakerDrawable(R.drawable.map_marker_two_iv, markerWidth, markerHeight, latLng, name, "", markerId, flag, false);
            } else if (state.equals("INIT") || state.equals("FIRST_AUDIT")) {
                setMakerDrawable(R.drawable.map_marker_four_iv, markerWidth, markerHeight, latLng, name, "", markerId, flag, false);
            } else if (state.equals("SECOND_AUDIT")) {
                setMakerDrawable(R.drawable.map_marker_three_iv, markerWidth, markerHeight, latLng, name, "", markerId, flag, false);
            } else {
                setMakerDrawable(R.drawable.map_marker_five_iv, markerWidth, markerHeight, latLng, name, "", markerId, flag, false);
            }
        } else if ("businessPlan".equals(flag)) {
            if (state.equals("INIT_PRE")) {
                //商圈先画点再绘制面
                setMakerDrawable(R.drawable.map_business_marker_one_iv, markerWidth, markerHeight, latLng, name, markerMsg, markerId, flag, true);
                setPolygonDrawable(latLngItemList, 1);
            } else if (state.equals("INIT") || state.equals("FIRST_AUDIT")) {
                setMakerDrawable(R.drawable.map_business_marker_three_iv, markerWidth, markerHeight, latLng, name, markerMsg, markerId, flag, true);
                setPolygonDrawable(latLngItemList, 2);
            } else if (state.equals("SECOND_AUDIT")) {
                setMakerDrawable(R.drawable.map_business_marker_four_iv, markerWidth, markerHeight, latLng, name, markerMsg, markerId, flag, true);
                setPolygonDrawable(latLngItemList, 3);
            } else {
                setMakerDrawable(R.drawable.map_business_marker_two_iv, markerWidth, markerHeight, latLng, name, markerMsg, markerId, flag, true);
                setPolygonDrawable(latLngItemList, 4);
            }
        } else if ("erpStore".equals(flag)) {
            setMakerDrawable(R.drawable.map_marker_one_iv, markerWidth, markerHeight, latLng, name, "", markerId, flag, false);
        } else if ("collaborativeMark".equals(flag)) {
            setMakerDrawableUrl(makerDrawableUrl, markerWidth, markerHeight, latLng, name, markerId, flag);
        } else if ("competitorMark".equals(flag)) {
            setMakerDrawableUrl(makerDrawableUrl, markerWidth, markerHeight, latLng, name, markerId, flag);
        }
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14.5f));
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Log.i("TAG", "onMarkerClick-------------");
        // Marks the tap so the camera move below does not reload points at the next camera stop.
        markerOnTouch = true;
        growInto(marker);
        long markerId;
        // The snippet holds the record id written by setMakerDrawable or setCompetitorMarker. A
        // non-numeric snippet falls back to id 0; a missing one (the centre pin, the draw pin, a
        // corner) reads as empty.
        String markerIdTemp = marker.getSnippet() == null ? "" : marker.getSnippet().trim();
        try {
            markerId = Long.parseLong(markerIdTemp);
        } catch (NumberFormatException e) {
            markerId = 0;
        }
        // Returning true consumes the tap, so the map's default handling does not run and this
        // animation is the only camera move.
        aMap.animateCamera(CameraUpdateFactory.changeLatLng(marker.getOptions().getPosition()));
        String markerType = marker.getTitle();
        // The pins and corners have no title either, and ask for nothing.
        if (markerType == null) {
            return true;
        }
        Log.d("TAG", "MapPointDetailRequest id-------------" + markerId);
        if (markerType.equals("storePlan")) {
            MapPointDetailRequest request = new MapPointDetailRequest();
            request.setCompany_id(companyId);
            // The (int) cast keeps the low 32 bits, so ids up to 2147483647 pass unchanged.
            request.setId((int) markerId);
            mPresenter.storeReadPOST(request);
        } else if (markerType.equals("businessPlan")) {
            MapPointDetailRequest request = new MapPointDetailRequest();
            request.setCompany_id(companyId);
            request.setId((int) markerId);
            mPresenter.businessReadPOST(request);
        } else if (markerType.equals("erpStore")) {
            MapPointErpStoreDetailRequest request = new MapPointErpStoreDetailRequest();
            request.setCompany_id(companyId);
            request.setId(markerId);
            mPresenter.erpstoreReadPOST(request);
        } else if (markerType.equals("collaborativeMark")) {
            MapPointDetailRequest request = new MapPointDetailRequest();
            request.setCompany_id(companyId);
            request.setId((int) markerId);
            mPresenter.collaborativeReadPOST(request);
        } else if (markerType.equals("competitorMark")) {
            MapPointDetailRequest request = new MapPointDetailRequest();
            request.setCompany_id(companyId);
            request.setId((int) markerId);
            mPresenter.competitorReadPOST(request);
        }
        // Titles other than the five kinds send no request but still consume the tap.
        return true;
    }

    private void growStartInto(Marker addMarker) {
        // Scales a marker from nothing to full size over 800 ms.
        Animation myAnimation = new ScaleAnimation(0, 1, 0, 1);
        myAnimation.setInterpolator(new LinearInterpolator());
        myAnimation.setDuration(800);
        addMarker.setAnimation(myAnimation);
        addMarker.startAnimation();
    }

    private void growInto(Marker addMarker) {
        // Shrinks a marker from 1.6 times to its normal size over 800 ms, used as the tap and
        // search highlight.
        Animation myAnimation = new ScaleAnimation(1.6f, 1, 1.6f, 1);
        myAnimation.setInterpolator(new LinearInterpolator());
        myAnimation.setDuration(800);
        addMarker.setAnimation(myAnimation);
        addMarker.startAnimation();
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        if (drawMarker != null) {
            Log.i("TAG", "--------drawMarker-----is----null-");
            drawMarker.setPosition(cameraPosition.target);
        }
        // 选址面板打开时中心标记跟随地图移动
        if (centerMarker != null && isPointSearchSheetDialogOpen) {
            centerMarker.setPosition(cameraPosition.target);
        }
    }

    private void drawCenterMarker(LatLng latLng) {
        //设置中心点，可以拿到中心点坐标
        if (!isPointSearchSheetDialogOpen || latLng == null) {
            if (centerMarker != null) {
                centerMarker.remove();
                centerMarker = null;
            }
            return;
        }

        if (centerMarker == null) {
            VectorDrawable drawable = (VectorDrawable) ContextCompat.getDrawable(context, R.drawable.map_draw_bottom_red_pos_iv);

            Bitmap bitmap = Bitmap.createBitmap(
                drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888
            );

            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);

            centerMarker = aMap.addMarker(new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                .anchor(0.5f, 0.5f));
        } else {
            centerMarker.setPosition(latLng);
        }

        double latitude = latLng.latitude;
        double longitude = latLng.longitude;
        // After a list row moved the camera, the centre and the list are kept so the tapped row
        // stays in view; otherwise the list reloads from page 0 around the new centre.
        if (!poiSearchPointClick) {
            centerlatLng = latLng;
            updateLocation(longitude, latitude);
        }

        Log.d("CenterMarker", "当前中心点坐标：" + latitude + ", " + longitude);
    }

    /**
     * 地图移动结束：手指抬起且非点击marker时刷新点位，同时刷新竞品点位和中心标记
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        Log.i("TAG", "--------onCameraChangeFinish------markerOnTouch----" + markerOnTouch);
        Log.i("TAG", "--------onCameraChangeFinish------markerOnTouch----" + isPointSearchSheetDialogOpen);
        // Stored before anything else because the corner button reads it.
        mapCameraCenterLatLng = cameraPosition.target;
        if (mapOnTouchUp && !markerOnTouch) {
            getFlagPlantShortInfoUsing(templateAddRequestDetail);
        }
        // Competitor marks refresh on every stop, including moves caused by marker taps and code.
        competitormarkLonlatFindPOST();
        drawCenterMarker(cameraPosition.target);
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        // Called by the map when my-location is enabled; the listener is needed before the first
        // fix can show the dot.
        mListener = listener;
        newLocationClient();
    }

    private void newLocationClient() {
        // A client is created only when none is held; deactivate clears it so the next activate
        // builds a new one. If construction throws, the error is printed and no fix arrives.
        if (mlocationClient == null) {
            try {
                mlocationClient = new AMapLocationClient(this);
                mLocationOption = new AMapLocationClientOption();
                //设置定位监听
                mlocationClient.setLocationListener(this);
                //设置为高精度定位模式
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                //设置定位间隔,单位毫秒
                mLocationOption.setInterval(2000);
                //设置定位参数
                mlocationClient.setLocationOption(mLocationOption);
                mlocationClient.startLocation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void deactivate() {
        // Stops and destroys the client and clears both references.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    private void showPoiSearchDialog() {
        // Dereferences latLngLocation, so a fix must exist before this is called.
        Intent intent = new Intent(this, MapPoiSearchDialogActivity.class);
        intent.putExtra("longitude", latLngLocation.longitude);
        intent.putExtra("latitude", latLngLocation.latitude);
        startActivityForResult(intent, REQUEST_CODE);
    }

    private void showTemplateDialog() {
        // Built once; later opens show the same views with whatever boxes were left checked.
        if (templatebottomSheetDialog == null) {
            templatebottomSheetDialog = new BaseBottomSheetDialog(this, R.style.BottomSheetDialog);
            View content = getLayoutInflater().inflate(R.layout.dialog_map_template_sheet, null);
            templatebottomSheetDialog.setContentView(content);

            templateNameEt = content.findViewById(R.id.et_name);
            templateNameEt.setOnDropArrowClickListener(new DropDownEditText.OnDropArrowClickListener() {
                @Override
                public void onDropArrowClick() {
                    templateNameEt.setText("");
                }
            });

            content.findViewById(R.id.tv_cancel).setOnClickListener(this);
            content.findViewById(R.id.tv_reset).setOnClickListener(this);
            content.findViewById(R.id.tv_save).setOnClickListener(this);

            templateDefaultCB = content.findViewById(R.id.cb_template_default);

            businessDocumentPreparationCB = content.findViewById(R.id.cb_document_preparation_business);
            businessWaitAssessCB = content.findViewById(R.id.cb_wait_assess_business);
            businessReAssessPassCB = content.findViewById(R.id.cb_re_assess_pass_business);
            businessVetoCB = content.findViewById(R.id.cb_veto_business);

            storeWaitDeliverCB = content.findViewById(R.id.cb_wait_deliver);
            storeConstructionCB = content.findViewById(R.id.cb_construction);
            storeWaitBusinessCB = content.findViewById(R.id.cb_wait_business);
            storeInBusinessCB = content.findViewById(R.id.cb_in_business);
            storeClosedStoreCB = content.findViewById(R.id.cb_closed_store);
            storeCancelledCB = content.findViewById(R.id.cb_Cancelled);
            storeWaitCloseBusinessCB = content.findViewById(R.id.cb_wait_close_business);
            competitorLl = content.findViewById(R.id.competitor_ll);
            competitorFbl = content.findViewById(R.id.competitor_fbl);
            collaborativeFbl = content.findViewById(R.id.collaborative_fbl);
            collaborativeLl = content.findViewById(R.id.collaborative_ll);

            // One listener serves all the fixed state boxes and tells them apart by view id.
            CheckBoxListener checkBoxListener = new CheckBoxListener();

            templateDefaultCB.setOnCheckedChangeListener(checkBoxListener);
            pointDocumentPreparationCB.setOnCheckedChangeListener(checkBoxListener);
            pointWaitAssessCB.setOnCheckedChangeListener(checkBoxListener);
            pointReAssessPassCB.setOnCheckedChangeListener(checkBoxListener);
            pointVetoCB.setOnCheckedChangeListener(checkBoxListener);
            pointBuildingCB.setOnCheckedChangeListener(checkBoxListener);
            pointCounterSignCB.setOnCheckedChangeListener(checkBoxListener);

            businessDocumentPreparationCB.setOnCheckedChangeListener(checkBoxListener);
            businessWaitAssessCB.setOnCheckedChangeListener(checkBoxListener);
            businessReAssessPassCB.setOnCheckedChangeListener(checkBoxListener);
            businessVetoCB.setOnCheckedChangeListener(checkBoxListener);

            storeWaitDeliverCB.setOnCheckedChangeListener(checkBoxListener);
            storeConstructionCB.setOnCheckedChangeListener(checkBoxListener);
            storeWaitBusinessCB.setOnCheckedChangeListener(checkBoxListener);
            storeInBusinessCB.setOnCheckedChangeListener(checkBoxListener);
            storeClosedStoreCB.setOnCheckedChangeListener(checkBoxListener);
            storeCancelledCB.setOnCheckedChangeListener(checkBoxListener);
            storeWaitCloseBusinessCB.setOnCheckedChangeListener(checkBoxListener);

            LayoutInflater competitorFblInflater = LayoutInflater.from(this);
            // Brand boxes are built only at the first open, from the brand lists present at that
            // moment.
            mCompetitorSelectedList.clear();
            competitorCheckBoxs.clear();
            // 创建多选框并添加到 FlexBoxLayout
            if (competitorList != null && !competitorList.isEmpty()) {
                competitorFbl.setHorizontalSpace(12);
                competitorFbl.setVerticalSpace(12);
                for (int i = 0; i < competitorList.size(); i++) {
                    View competitorView = competitorFblInflater.inflate(R.layout.item_template_brand_cb, null);
                    LinearLayout brand_ll = competitorView.findViewById(R.id.brand_ll);
                    final CheckBox checkBox = competitorView.findViewById(R.id.brand_cb);

                    checkBox.setText(competitorList.get(i).getName()); // 设置 CheckBox 文本

                    // The tag is the index into competitorList, read back in the listener to find
                    // the brand id.
                    checkBox.setTag(i); // 设置 Tag 为当前 Item 的位置
                    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // 在这里处理多选框状态变化
                            int pos = (int) buttonView.getTag();
                            int id = competitorList.get(pos).getId();
                            if (isChecked) {
                                Log.i("TAG", "competitorList--isChecked---pos---getId------" + competitorList.get(pos).getId());
                                // The contains check keeps an id from being added twice.
                                if (!mCompetitorSelectedList.contains(id)) {
                                    mCompetitorSelectedList.add(id);
                                }
                            } else {
                                // 找到要删除的ID的索引
                                int indexToRemove = mCompetitorSelectedList.indexOf(id);
                                // 如果ID存在于列表中，删除它
                                if (indexToRemove != -1) {
                                    mCompetitorSelectedList.remove(indexToRemove);
                                }
                            }
                        }
                    });
                    // Id and box are appended together so templateReset can walk them by the same
                    // index.
                    competitorIdsAllList.add(competitorList.get(i).getId());
                    competitorCheckBoxs.add(checkBox);
                    competitorFbl.addView(brand_ll);
                }
                competitorLl.setVisibility(View.VISIBLE);
            } else {
                competitorLl.setVisibility(View.GONE);
            }

            LayoutInflater collaborativeFblInflater = LayoutInflater.from(this);
            mCollaborativeSelectedList.clear();
            collaborativeCheckBoxs.clear();
            // 创建多选框并添加到 FlexBoxLayout
            if (collaborativeList != null && !collaborativeList.isEmpty()) {
                collaborativeFbl.setHorizontalSpace(12);
                collaborativeFbl.setVerticalSpace(12);
                for (int i = 0; i < collaborativeList.size(); i++) {
                    View collaborativeView = collaborativeFblInflater.inflate(R.layout.item_template_brand_cb, null);
                    LinearLayout brand_ll = collaborativeView.findViewById(R.id.brand_ll);
                    final CheckBox checkBox = collaborativeView.findViewById(R.id.brand_cb);
                    checkBox.setText(collaborativeList.get(i).getName()); // 设置 CheckBox 文本

                    checkBox.setTag(i); // 设置 Tag 为当前 Item 的位置

                    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // 在这里处理多选框状态变化
                            int pos = (int) buttonView.getTag();
                            int id = collaborativeList.get(pos).getId();
                            if (isChecked) {
                                if (!mCollaborativeSelectedList.contains(id)) {
                                    mCollaborativeSelectedList.add(id);
                                }
                            } else {
                                // 找到要删除的ID的索引
                                int indexToRemove = mCollaborativeSelectedList.indexOf(id);
                                // 如果ID存在于列表中，删除它
                                if (indexToRemove != -1) {
                                    mCollaborativeSelectedList.remove(indexToRemove);
                                }
                            }
                        }
                    });

                    collaborativeIdsAllList.add(collaborativeList.get(i).getId());
                    collaborativeCheckBoxs.add(checkBox);
                    collaborativeFbl.addView(brand_ll);
                }
                collaborativeLl.setVisibility(View.VISIBLE);
            } else {
                collaborativeLl.setVisibility(View.GONE);
            }
        }

        templatebottomSheetDialog.show();
    }

    /**
     * Keeps each cb* flag equal to its box: a checked box sets the flag matched by view id, an
     * unchecked box clears it.
     */
    class CheckBoxListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                if (buttonView.getId() == R.id.cb_template_default) {
                    cbTemplateDefault = true;
                } else if (buttonView.getId() == R.id.cb_document_preparation_business) {
                    cbBusinessDocumentPreparation = true;
                } else if (buttonView.getId() == R.id.cb_wait_assess_business) {
                    cbBusinessWaitAssess = true;
                } else if (buttonView.getId() == R.id.cb_re_assess_pass_business) {
                    cbBusinessReAssessPass = true;
                } else if (buttonView.getId() == R.id.cb_veto_business) {
                    cbBusinessVeto = true;
                } else if (buttonView.getId() == R.id.cb_wait_deliver) {
                    cbStoreWaitDeliver = true;
                } else if (buttonView.getId() == R.id.cb_construction) {
                    cbStoreConstruction = true;
                } else if (buttonView.getId() == R.id.cb_wait_business) {
                    cbStoreWaitBusiness = true;
                } else if (buttonView.getId() == R.id.cb_in_business) {
                    cbStoreInBusiness = true;
                } else if (buttonView.getId() == R.id.cb_closed_store) {
                    cbStoreClosedStore = true;
                } else if (buttonView.getId() == R.id.cb_Cancelled) {
                    cbStoreCancelled = true;
                } else if (buttonView.getId() == R.id.cb_wait_close_business) {
                    cbStoreWaitCloseBusiness = true;
                }
            } else {
                if (buttonView.getId() == R.id.cb_template_default) {
                    cbTemplateDefault = false;
                } else if (buttonView.getId() == R.id.cb_document_preparation_business) {
                    cbBusinessDocumentPreparation = false;
                } else if (buttonView.getId() == R.id.cb_wait_assess_business) {
                    cbBusinessWaitAssess = false;
                } else if (buttonView.getId() == R.id.cb_re_assess_pass_business) {
                    cbBusinessReAssessPass = false;
                } else if (buttonView.getId() == R.id.cb_veto_business) {
                    cbBusinessVeto = false;
                } else if (buttonView.getId() == R.id.cb_wait_deliver) {
                    cbStoreWaitDeliver = false;
                } else if (buttonView.getId() == R.id.cb_construction) {
                    cbStoreConstruction = false;
                } else if (buttonView.getId() == R.id.cb_wait_business) {
                    cbStoreWaitBusiness = false;
                } else if (buttonView.getId() == R.id.cb_in_business) {
                    cbStoreInBusiness = false;
                } else if (buttonView.getId() == R.id.cb_closed_store) {
                    cbStoreClosedStore = false;
                } else if (buttonView.getId() == R.id.cb_Cancelled) {
                    cbStoreCancelled = false;
                } else if (buttonView.getId() == R.id.cb_wait_close_business) {
                    cbStoreWaitCloseBusiness = false;
                }
            }
        }
    }

    /**
     * Restores the defaults: in each group only the first-shown passed or in-business box stays
     * checked, and every brand box is cleared. The box listeners update the flags and selected-id
     * lists as the boxes change.
     */
    private void templateReset() {
        pointDocumentPreparationCB.setChecked(false);
        pointWaitAssessCB.setChecked(false);
        pointReAssessPassCB.setChecked(true);
        pointVetoCB.setChecked(false);
        pointBuildingCB.setChecked(false);
        pointCounterSignCB.setChecked(false);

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

        if (competitorIdsAllList != null && !competitorIdsAllList.isEmpty()) {
            for (int i = 0; i < competitorIdsAllList.size(); i++) {
                CheckBox checkBox = competitorCheckBoxs.get(i);
                checkBox.setChecked(false);
            }
        }

        if (collaborativeIdsAllList != null && !collaborativeIdsAllList.isEmpty()) {
            for (int i = 0; i < collaborativeIdsAllList.size(); i++) {
                CheckBox checkBox = collaborativeCheckBoxs.get(i);
                checkBox.setChecked(false);
            }
        }
    }

    private void templateSave() {
        // An empty or blank name stops the save with a message.
        String name = templateNameEt.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showMsg("请输入模版名称");
            return;
        }
        TemplateAddRequest request = new TemplateAddRequest();
        request.setAcquiesce(cbTemplateDefault);
        request.setName(name);
        request.setType("FLAG");
        TemplateAddRequestDetail detail = new TemplateAddRequestDetail();
        //店址状态
        List<String> store_states = new ArrayList<>();
        if (cbPointDocumentPreparation) store_states.add("INIT_PRE");//筹备中
        if (cbPointWaitAssess) store_states.add("INIT");
        if (cbPointReAssessPass) store_states.add("SECOND_AUDIT");
        if (cbPointVeto) store_states.add("REJECT");
        if (cbBuilding) store_states.add("STORE_BUILD");
        if (cbCounterSign) store_states.add("STORE_SIGN");
        detail.setStore_plan_states(store_states);

        //商圈状态
        List<String> business_states = new ArrayList<>();
        if (cbBusinessDocumentPreparation) business_states.add("INIT_PRE");
        if (cbBusinessWaitAssess) business_states.add("INIT");
        if (cbBusinessInitialAssessPass) business_states.add("FIRST_AUDIT");
        if (cbBusinessReAssessPass) business_states.add("SECOND_AUDIT");
        if (cbBusinessVeto) business_states.add("REJECT");
        detail.setBusiness_plan_states(business_states);

        //门店状态
        List<String> erpStore_states = new ArrayList<>();
        if (cbStoreWaitDeliver) erpStore_states.add("TO_BE_DELIVERED");
        if (cbStoreConstruction) erpStore_states.add("BUILDING");
        if (cbStoreWaitBusiness) erpStore_states.add("TO_BE_OPENED");
        if (cbStoreInBusiness) erpStore_states.add("OPENED");
        if (cbStoreClosedStore) erpStore_states.add("CLOSED");
        if (cbStoreCancelled) erpStore_states.add("CANCELLED");
        if (cbStoreWaitCloseBusiness) erpStore_states.add("TO_BE_CLOSED");
        detail.setErp_store_states(erpStore_states);

        detail.setCompetitor_ids(mCompetitorSelectedList);
        detail.setCollaborative_ids(mCollaborativeSelectedList);

        request.setDetail(detail);
        // The reply reloads the template list through templateAddPOST.
        mPresenter.templateAddPOST(request);
    }

    @Override
    public void templateAddPOST(TemplateAddReponse reponse) {
        hideLoadingDialog();
        // Set before the reload so checking the remembered or default button does not wipe and
        // reload the map.
        isAddTemplateFlag = true;
        TemplateQueryRequest request = new TemplateQueryRequest();
        request.setType("FLAG");
        mPresenter.findTemplatePOST(request);
        if (templatebottomSheetDialog != null) {
            // The dialog is reset and closed so the next template starts from the defaults.
            templateDefaultCB.setChecked(false);
            templateNameEt.setText("");
            templateReset();
            templatebottomSheetDialog.dismiss();
        }
        showMsg("添加模版成功");
    }

    @Override
    public void templateAddPOSTFailed(Throwable e) {
        hideLoadingDialog();
        if (e != null) {
            // Reads the message from an ExceptionHandle.ResponseThrowable; an empty message shows
            // nothing, and a null error shows the generic failure text.
            String msg = ((ExceptionHandle.ResponseThrowable) e).msg;
            if (!TextUtils.isEmpty(msg)) {
                showMsg(msg);
            }
        } else {
            showMsg("添加模版失败");
        }
    }

    @Override
    public void templateReadAndOpenPOST(TemplateReadReponse reponse, TemplateQueryReponseBean bean) {
    }

    @Override
    public void templateReadPOST(TemplateReadReponse reponse) {
        // Any missing part of the reply gives a null detail, so the point query runs without state
        // filters.
        if (reponse == null) {
            Log.d("TAG", "templateReadReponse is null ");
            templateAddRequestDetail = null;
        } else if (reponse.data == null) {
            Log.d("TAG", "templateReadReponse.data is null ");
            templateAddRequestDetail = null;
        } else {
            templateAddRequestDetail = reponse.data.getDetail();
            if (templateAddRequestDetail == null) {
                Log.d("TAG", "templateReadReponse.data.getDetail() is null ");
            }
        }
        getFlagPlantShortInfoUsing(templateAddRequestDetail);
    }

    @Override
    public void templateReadPOSTFailed(Throwable e) {
        hideLoadingDialog();
    }

    @Override
    public void templateBrandPOST(TemplateBrandsReponse reponse) {
        List<TemplateBrandReponseBean> templateBrandReponseBeanList;
        if (reponse != null) {
            templateBrandReponseBeanList = reponse.data;
            if (templateBrandReponseBeanList != null && !(templateBrandReponseBeanList.isEmpty())) {
                // Every type other than COLLABORATIVE counts as a competitor brand. Brands are
                // appended, so each reply adds to the lists already held.
                for (TemplateBrandReponseBean reponseBean : templateBrandReponseBeanList) {
                    String type = reponseBean.getType();
                    if (type.equals("COLLABORATIVE")) {
                        collaborativeList.add(reponseBean);
                    } else {
                        competitorList.add(reponseBean);
                    }
                }
            }
        }
    }

    @Override
    public void templateBrandPOSTFailed(Throwable e) {
    }

    @Override
    public void POSTFailed(Throwable e) {
    }

    @Override
    public void templateAreaPOST(TemplateAreaReponse reponse) {
    }

    @Override
    public void templateAreaPOSTFailed(Throwable e) {
    }

    @Override
    public void erpstoreReadPOST(MapPointErpStoreDetailReponse reponse) {
        if (reponse != null) {
            // Code 0 means success; any other code shows the server message when one is given.
            if (reponse.code == 0) {
                LatLng latLngItem = new LatLng(reponse.data.getLatitude(), reponse.data.getLongitude());
                String name = reponse.data.getName();
                String store_state_name = reponse.data.getState();
                long markerId = reponse.data.getId();
                if (isSearchSelected) {
                    setSearchMakerDrawable(markerWidth, markerHeight, latLngItem, name, "", markerId, "erpStore", store_state_name, "", null);
                    isSearchSelected = false;
                }
                MapFlagPreviewDialog poiSearchDialogFragment = new MapFlagPreviewDialog();
                Bundle bundle = new Bundle();
                bundle.putString("markerType", "erpStore");
                bundle.putString("name", reponse.data.getStore_name());
                bundle.putString("state", reponse.data.getState());
                bundle.putString("business_plan_name", reponse.data.getStore_full_address());
                poiSearchDialogFragment.setArguments(bundle);
                // Closing the preview reopens the POI panel and restarts the nearby search,
                // whether or not the panel was open before.
                poiSearchDialogFragment.setOnListener(new MapFlagPreviewDialog.OnListener() {
                    @Override
                    public void topRightClose() {
                        showBottomSheet();
                    }
                });
                // The panel is hidden while the preview shows; the dialogs are shown under the
                // same "dialog" tag.
                hideBottomSheet();
                poiSearchDialogFragment.show(getSupportFragmentManager(), "dialog");
            } else {
                if (!TextUtils.isEmpty(reponse.msg)) {
                    showMsg(reponse.msg);
                }
            }
        }
    }

    @Override
    public void erpstoreReadPOSTFailed(Throwable e) {
        if (e != null) {
            String msg = ((ExceptionHandle.ResponseThrowable) e).msg;
            if (!TextUtils.isEmpty(msg)) {
                showMsg(msg);
            }
        }
    }

    @Override
    public void storeSiteReadPOST(MapPointDetailReponse reponse) {
    }

    @Override
    public void erpStorePOST(MapListErpStorePageReponse reponse) {
    }

    @Override
    public void erpStorePOSTFailed(Throwable e) {
    }

    @Override
    public void businessReadPOST(MapPointBusinessDetailReponse reponse) {
        if (reponse != null) {
            if (reponse.code == 0) {
                List<LatLng> latLngItemList = reponse.data.getArea_range();
                // The searched area's marker is placed on its first vertex, as in the map refresh.
                LatLng latLngItem = new LatLng(latLngItemList.get(0).latitude, latLngItemList.get(0).longitude);
                String name = reponse.data.getName();
                String state_name = reponse.data.getCreate_time();
                String state = reponse.data.getState();
                long markerId = reponse.data.getId();
                if (isSearchSelected) {
                    setSearchMakerDrawable(markerWidth, markerHeight, latLngItem, name, state_name, markerId, "businessPlan", state, "", latLngItemList);
                    isSearchSelected = false;
                }
                List<FileBean> fileBeanList = reponse.data.getFiles();

                MapFlagPreviewDialog poiSearchDialogFragment = new MapFlagPreviewDialog();
                Bundle bundle = new Bundle();
                bundle.putString("markerType", "businessPlan");
                bundle.putInt("storePlanId", reponse.data.getId());
                bundle.putString("name", name);
                bundle.putString("state", state);
                bundle.putString("schedule", reponse.data.getSchedule());
                bundle.putString("store_valuation", reponse.data.getLevel_name());
                bundle.putString("business_plan_name", reponse.data.getArea_name());
                bundle.putString("main_label_name", reponse.data.getMain_label_name());
                bundle.putString("sub_label_name", reponse.data.getSub_label_name());
                // The file list is put as Serializable; the dialog reads it back under "files".
                bundle.putSerializable("files", (Serializable) fileBeanList);
                poiSearchDialogFragment.setArguments(bundle);
                poiSearchDialogFragment.setOnListener(new MapFlagPreviewDialog.OnListener() {
                    @Override
                    public void topRightClose() {
                        showBottomSheet();
                    }
                });
                hideBottomSheet();
                poiSearchDialogFragment.show(getSupportFragmentManager(), "dialog");
            } else {
                Log.d("TAG", "businessReadPOST  code : -----" + reponse.code);
                if (!TextUtils.isEmpty(reponse.msg)) {
                    Log.d("TAG", "businessReadPOST  code : -----" + reponse.msg);
                    showMsg(reponse.msg);
                }
            }
        }
    }

    @Override
    public void businessReadPOSTFailed(Throwable e) {
        if (e != null) {
            String msg = ((ExceptionHandle.ResponseThrowable) e).msg;
            if (!TextUtils.isEmpty(msg)) {
                showMsg(msg);
            }
        }
    }

    @Override
    public void businessPlanPOST(MapListBusinessPlanPageReponse reponse) {
    }

    @Override
    public void businessPlanPOSTFailed(Throwable e) {
    }

    @Override
    public void businessPlanAreaRangeCheckPOST(BaseResponse response) {
    }

    @Override
    public void businessPlanAreaRangeCheckPOSTFailed(Throwable e) {
    }

    @Override
    public void storeReadPOST(MapPointDetailReponse reponse) {
        if (reponse != null) {
            if (reponse.code == 0) {
                LatLng latLngItem = new LatLng(reponse.data.getInfo().getLatitude(), reponse.data.getInfo().getLongitude());
                String name = reponse.data.getName();
                String state_name = reponse.data.getState();
                long markerId = reponse.data.getId();
                if (isSearchSelected) {
                    setSearchMakerDrawable(markerWidth, markerHeight, latLngItem, name, "", markerId, "storePlan", state_name, "", null);
                    isSearchSelected = false;
                }
                List<FileBean> fileBeanList = reponse.data.getFiles();
                MapFlagPreviewDialog poiSearchDialogFragment = new MapFlagPreviewDialog();
                Bundle bundle = new Bundle();
                bundle.putString("markerType", "storePlan");
                bundle.putInt("storePlanId", reponse.data.getId());
                bundle.putString("name", name);
                bundle.putString("state", state_name);
                // Only the store-plan preview passes whether the user may view the details.
                bundle.putBoolean("allow_look", reponse.data.isAllow_look());
                bundle.putString("store_valuation", reponse.data.getStore_valuation());
                bundle.putString("business_plan_name", reponse.data.getBusiness_plan_name());
                bundle.putSerializable("files", (Serializable) fileBeanList);
                poiSearchDialogFragment.setArguments(bundle);
                poiSearchDialogFragment.setOnListener(new MapFlagPreviewDialog.OnListener() {
                    @Override
                    public void topRightClose() {
                        showBottomSheet();
                    }
                });
                hideBottomSheet();
                poiSearchDialogFragment.show(getSupportFragmentManager(), "dialog");
            } else {
                if (!TextUtils.isEmpty(reponse.msg)) {
                    showMsg(reponse.msg);
                }
            }
        }
    }

    @Override
    public void storeReadPOSTFailed(Throwable e) {
        if (e != null) {
            String msg = ((ExceptionHandle.ResponseThrowable) e).msg;
            if (!TextUtils.isEmpty(msg)) {
                showMsg(msg);
            }
        }
    }

    @Override
    public void storePlanPOSTFailed(Throwable e) {
    }

    @Override
    public void collaborativeReadPOST(MapPointCollaborativeDetailReponse reponse) {
        // Only a code 0 reply is handled; other codes and a null reply do nothing here.
        if (reponse != null && reponse.code == 0) {
            LatLng latLngItem = new LatLng(reponse.data.getInfo().getLatitude(), reponse.data.getInfo().getLongitude());
            String name = reponse.data.getName();
            String stateName = reponse.data.getState();
            long markerId = reponse.data.getId();
            String makerDrawableUrl = reponse.data.getUrl();
            if (isSearchSelected) {
                setSearchMakerDrawable(markerWidth, markerHeight, latLngItem, name, "", markerId, "collaborativeMark", stateName, makerDrawableUrl, null);
                isSearchSelected = false;
            }
            List<FileBean> fileBeanList = reponse.data.getFiles();
            float distance = AMapUtils.calculateLineDistance(latLngLocation, latLngItem);
            // Metres to kilometres with one decimal, e.g. 3420 m becomes "3.4km". The default
            // locale is used, so the decimal mark follows the device.
            String distanceStr = String.format("%.1fkm", distance / 1000.0);

            MapFlagPreviewDialog poiSearchDialogFragment = new MapFlagPreviewDialog();
            Bundle bundle = new Bundle();
            bundle.putString("markerType", "collaborative");
            bundle.putInt("storePlanId", reponse.data.getId());
            bundle.putString("name", name);
            bundle.putString("state", stateName);
            bundle.putString("distance", distanceStr);
            bundle.putString("business_plan_name", reponse.data.getAddress());
            bundle.putSerializable("files", (Serializable) fileBeanList);
            poiSearchDialogFragment.setArguments(bundle);
            poiSearchDialogFragment.setOnListener(new MapFlagPreviewDialog.OnListener() {
                @Override
                public void topRightClose() {
                    showBottomSheet();
                }
            });
            hideBottomSheet();
            poiSearchDialogFragment.show(getSupportFragmentManager(), "dialog");
        }
    }

    @Override
    public void collaborativeReadPOSTFailed(Throwable e) {
        if (e != null) {
            String msg = ((ExceptionHandle.ResponseThrowable) e).msg;
            if (!TextUtils.isEmpty(msg)) {
                showMsg(msg);
            }
        }
    }

    @Override
    public void competitorReadPOST(MapPointCompetitorDetailReponse reponse) {
        if (reponse != null) {
            if (reponse.code == 0) {
                LatLng latLngItem = new LatLng(reponse.data.getInfo().getLatitude(), reponse.data.getInfo().getLongitude());
                String name = reponse.data.getName();
                String stateName = reponse.data.getState();
                long markerId = reponse.data.getId();
                String makerDrawableUrl = reponse.data.getUrl();
                if (isSearchSelected) {
                    setSearchMakerDrawable(markerWidth, markerHeight, latLngItem, name, "", markerId, "competitorMark", stateName, makerDrawableUrl, null);
                    isSearchSelected = false;
                }
                List<FileBean> fileBeanList = reponse.data.getFiles();
                String distanceStr;
                float distance = AMapUtils.calculateLineDistance(latLngLocation, latLngItem);
                distanceStr = String.format("%.1fkm", distance / 1000.0);

                MapFlagPreviewDialog poiSearchDialogFragment = new MapFlagPreviewDialog();
                Bundle bundle = new Bundle();
                // The competitor preview opens the dialog's "competitor" type.
                bundle.putString("markerType", "competitor");
                bundle.putInt("storePlanId", reponse.data.getId());
                bundle.putString("name", name);
                bundle.putString("state", stateName);
                bundle.putString("distance", distanceStr);
                bundle.putString("business_plan_name", reponse.data.getAddress());
                bundle.putSerializable("files", (Serializable) fileBeanList);
                poiSearchDialogFragment.setArguments(bundle);
                poiSearchDialogFragment.setOnListener(new MapFlagPreviewDialog.OnListener() {
                    @Override
                    public void topRightClose() {
                        showBottomSheet();
                    }
                });
                hideBottomSheet();
                poiSearchDialogFragment.show(getSupportFragmentManager(), "dialog");
            }
        }
    }

    @Override
    public void competitorReadPOSTFailed(Throwable e) {
        if (e != null) {
            String msg = ((ExceptionHandle.ResponseThrowable) e).msg;
            if (!TextUtils.isEmpty(msg)) {
                showMsg(msg);
            }
        }
    }

    @Override
    public void competitorPOST(MapListCompetitorPageReponse reponse) {
    }

    @Override
    public void competitorPOSTFailed(Throwable e) {
    }

    @Override
    public void listCompetitorPOST2(MapListCompetitorPageReponse reponse) {
    }

    @Override
    public void listCollaborativePOST2(MapListCompetitorPageReponse reponse) {
    }

    @Override
    public void listStoreSitePOST(MapListStorePlanPageReponse reponse) {
    }

    @Override
    public void communityReadPOST(MapPointCommunityDetailResponse response) {
    }

    @Override
    public void communityReadPOSTFailed(Throwable e) {
    }

    @Override
    public void flagplantinfoTrafficmonitoringReadPOST(TrafficMonitoringDetailsResponse trafficMonitoringDetailsResponse) {
    }

    @Override
    public void gaodecommunityrecommendReadPOST(RecommendBusinessDetailsResponse recommendBusinessDetailsResponse) {
    }

    @Override
    public void gaodecommunityrecommendReadPOSTFailed(Throwable e) {
    }

    @Override
    public void getKmsUserInfoPOST(KmsUserInfoResponse response) {
    }

    @Override
    public void getKmsUserInfoPOSTFailed(Throwable e) {
    }

    @Override
    public void flagpoiToprecordPOIPOST(BaseResponse<PoiLocationBean> poiLocationBeanBaseResponse, PoiLocationBean requestBody) {
    }

    @Override
    public void flagpoiToprecordSavePOST(WarpPoiLocationBeanBean poiLocationBean) {
    }

    @Override
    public void flagpoiToprecordUpdatePOST(BaseResponse response) {
    }

    @Override
    public void flagpoiToprecordCancelPOST(BaseResponse response) {
    }

    @Override
    public void collaborativePOST(MapListCompetitorPageReponse reponse) {
    }

    @Override
    public void collaborativePOSTFailed(Throwable e) {
    }

    @Override
    public void storePlanInitialPOSTFailed(Throwable e) {
        hideLoadingDialog();
        Log.i("TAG", "---------storePlanInitialPOSTFailed------");
    }

    @Override
    public void storePlanInitialPOST(StorePlanInitailReponse reponse) {
        hideLoadingDialog();
        if (reponse != null && reponse.code == 0 && reponse.data != null) {
            Object content = reponse.data;
            HashMap<String, Object> toJsonMap = new HashMap<>();
            Map<String, Object> dataMap = ViewUtils.objectToMap(content);
            toJsonMap.put("org_id", orgId);
            toJsonMap.put("org_name", orgName);
            toJsonMap.put("chooseMap", new Gson().toJson(selectedPoiItem));
            toJsonMap.put("id", dataMap.get("id"));

            Intent intent = new Intent(this, MapAddPointActivity.class);
            intent.putExtra("data", toJsonMap);
            startActivity(intent);
        }
    }

    @Override
    public void businessPlanInitialPOSTFailed(Throwable e) {
        hideLoadingDialog();
        Log.i("TAG", "---------businessPlanInitialPOSTFailed------");
    }

    @Override
    public void businessPlanInitialPOST(StorePlanInitailReponse reponse) {
        hideLoadingDialog();
        if (reponse != null && reponse.code == 0 && reponse.data != null) {
            Gson gson = new Gson();
            Object content = reponse.data;
            Log.i("TAG", "---------businessPlanInitialPOST--content----" + content);

            HashMap<String, Object> toJsonMap = new HashMap<>();
            Map<String, Object> dataMap = ViewUtils.objectToMap(content);
            toJsonMap.put("org_id", orgId);
            toJsonMap.put("org_name", orgName);
            toJsonMap.put("id", dataMap.get("id"));
            Log.i("TAG", "---------businessPlanInitialPOST--content---json-" + gson.toJson(dataMap));

            Intent intent = new Intent(this, MapAddBusinessActivity.class);
            intent.putExtra("drawType", isDrawWayFlag);
            intent.putExtra("scheduleStatus", "INIT");
            intent.putExtra("mapLevel", aMap.getCameraPosition().zoom);
            intent.putExtra("dataMap", toJsonMap);
            if (isDrawWayFlag) {
                intent.putExtra("drawPoints", (Serializable) drawFreePoints);
            } else {
                intent.putExtra("drawPoints", (Serializable) mapCameraCenterLatLngList);
            }
            startActivity(intent);
        }
    }

    @Override
    public void findOrganizationPOST(FindOrganizationReponse reponse) {
        if (reponse != null) {
            // Any non-zero code stops here with a message; an empty organization list does
            // nothing.
            int code = reponse.code;
            if (code != 0) {
                showMsg("获取组织失败");
                return;
            }
            organizationList = reponse.data;
            if (organizationList != null && !organizationList.isEmpty()) {
                if (1 == organizationList.size()) {
                    orgId = organizationList.get(0).getId();
                    orgName = organizationList.get(0).getName();
                    if (flagAddStorePlan) {
                        getStorePlanInitial();
                    } else {
                        getBusinessPlanInitial();
                    }
                } else {
                    showOrganizationDialog();
                }
            }
        }
    }

    @Override
    public void findOrganizationPOSTFailed(Throwable e) {
        showMsg("获取组织失败");
    }

    private void showOrganizationDialog() {
        // Built once; later calls reopen the same dialog and adapter.
        if (findOrganizationDialog == null) {
            findOrganizationDialog = new BaseBottomSheetDialog(this, R.style.TemplateBottomSheetDialog);
            View content = getLayoutInflater().inflate(R.layout.dialog_map_selected_organization, null);
            findOrganizationDialog.setContentView(content);

            content.findViewById(R.id.cancel_tv).setOnClickListener(this);
            RecyclerView contentRv = content.findViewById(R.id.content_rv);

            mMapOrganizationAdapter = new MapOrganizationAdapter(context, organizationList);
            contentRv.setLayoutManager(new LinearLayoutManager(context));
            contentRv.addItemDecoration(new DividerItemDecoration(getResources().getColor(R.color.color_map_template_bottom_line), 1));
            contentRv.setAdapter(mMapOrganizationAdapter);
            mMapOrganizationAdapter.setOnItemClickListener(new MapOrganizationAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // 处理点击事件
                    if (findOrganizationDialog != null) {
                        findOrganizationDialog.dismiss();
                    }
                    // The picked organization continues the same way as a single one: store plan
                    // when flagAddStorePlan is set, business plan otherwise.
                    orgId = organizationList.get(position).getId();
                    orgName = organizationList.get(position).getName();
                    if (flagAddStorePlan) {
                        getStorePlanInitial();
                    } else {
                        getBusinessPlanInitial();
                    }
                }
            });
        }
        findOrganizationDialog.show();
    }

    private void showBusinessDrawExitDialog() {

        // The confirm button discards the drawing and leaves drawing mode; the cancel button only
        // closes the dialog.
        showInfoDialog(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isDrawBtnFlag = false;

                drawBottomLeftIv.setImageResource(R.drawable.map_draw_bottom_left_back_ghost_iv);
                cancelTv.setTextColor(getResources().getColor(R.color.color_map_draw_bottom_btn_left_text));

                drawBottomRightIv.setImageResource(R.drawable.map_draw_bottom_right_finish_ghost_iv);
                finishTv.setTextColor(getResources().getColor(R.color.color_map_draw_bottom_btn_left_text));

                if (drawPolygon != null) {
                    drawPolygon.remove();
                    drawPolygon = null;
                }
                if (drawMarker != null) {
                    drawMarker.remove();
                    drawMarker = null;
                }
                // Corner markers and segments are removed only when corners exist, along with the
                // shape and the pin removed above.
                if (mapCameraCenterLatLngList != null && !mapCameraCenterLatLngList.isEmpty()) {
                    for (Marker marker : mapCameraCenterMarkerList) {
                        marker.remove();
                    }
                    mapCameraCenterLatLngList.clear();
                    if (mapPolylineList != null && !mapPolylineList.isEmpty()) {
                        for (Polyline polyline : mapPolylineList) {
                            polyline.remove();
                        }
                        mapPolylineList.clear();
                    }
                }
                backFlag = false;
                drawBottomLl.setVisibility(View.GONE);
                manageRl.setVisibility(View.VISIBLE);
                searchRl.setVisibility(View.VISIBLE);
                templateLl.setVisibility(View.VISIBLE);
                rightLl.setVisibility(View.VISIBLE);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawDialog != null && drawDialog.isShowing()) {
                    drawDialog.dismiss();
                }
            }
        }, getString(R.string.map_map_draw_exit_title), getString(R.string.map_map_draw_exit_content));

    }

    private void showDrawChangeDialog() {
        // Returns while a dialog is showing; this also stops the radio check done by the cancel
        // button from opening a second dialog.
        if (drawDialog != null && drawDialog.isShowing()) {
            return;
        }
        showInfoDialog(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm button clears the current mode's drawing, shows the controls of the
                // other mode and flips isDrawWayFlag.
                if (isDrawWayFlag) {
                    if (drawPolygon != null) {
                        drawPolygon.remove();
                        drawPolygon = null;
                    }
                    drawView.setVisibility(View.GONE);
                    moveMapBtnLl.setVisibility(View.GONE);
                    drawCenterTv.setVisibility(View.VISIBLE);
                    centerFreeTv.setVisibility(View.GONE);
                    cancelTv.setText("撤销");
                    addDrawMarkerToMap(aMap.getCameraPosition().target);
                } else {
                    drawView.setVisibility(View.GONE);
                    drawCenterTv.setVisibility(View.GONE);
                    centerFreeTv.setVisibility(View.VISIBLE);
                    cancelTv.setText("重画");
                    //清空角点数据
                    if (mapCameraCenterLatLngList != null && !mapCameraCenterLatLngList.isEmpty()) {
                        for (Marker marker : mapCameraCenterMarkerList) {
                            marker.remove();
                        }
                        mapCameraCenterLatLngList.clear();
                        if (mapPolylineList != null && !mapPolylineList.isEmpty()) {
                            for (Polyline polyline : mapPolylineList) {
                                polyline.remove();
                            }
                            mapPolylineList.clear();
                        }
                        if (drawPolygon != null) {
                            drawPolygon.remove();
                            drawPolygon = null;
                        }
                        if (drawMarker != null) {
                            drawMarker.remove();
                            drawMarker = null;
                        }
                    }

                }
                isDrawBtnFlag = false;
                isDrawWayFlag = !isDrawWayFlag;
                drawBottomLeftIv.setImageResource(R.drawable.map_draw_bottom_left_back_ghost_iv);
                cancelTv.setTextColor(getResources().getColor(R.color.color_map_draw_bottom_btn_left_text));

                drawBottomRightIv.setImageResource(R.drawable.map_draw_bottom_right_finish_ghost_iv);
                finishTv.setTextColor(getResources().getColor(R.color.color_map_draw_bottom_btn_left_text));

            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the radio button of the current mode again before dismissing, so the
                // group listener it fires finds the dialog still showing and returns.
                if (isDrawWayFlag) {
                    drawFreeRb.setChecked(true);
                } else {
                    drawFixedRb.setChecked(true);
                }
                if (drawDialog != null && drawDialog.isShowing()) {
                    drawDialog.dismiss();
                }
            }
        }, getString(R.string.map_map_draw_change_title), getString(R.string.map_map_draw_change_content));

    }

    protected void showInfoDialog(View.OnClickListener onClickListenerSure, View.OnClickListener onClickListenerCancel, String title, String content) {

        DialogTitleContentView.Builder builder = new DialogTitleContentView.Builder(this);

        builder.setButtonConfirm("确定", onClickListenerSure);
        builder.setButtonCancel("取消", onClickListenerCancel);
        builder.setTitle(title);
        builder.setInfo(content);
        // drawDialog holds the most recent dialog; the cancel handlers and the guard above use it.
        drawDialog = builder.create();
        drawDialog.show();
    }

    public static MapAddressActivity getInstance() {
        return instance;
    }

    public void enableMapTouch(boolean enable) {
        // Posts to the main thread, so it can be called from any thread.
        runOnUiThread(() -> {
            aMap.getUiSettings().setAllGesturesEnabled(enable);
            mapView.setClickable(enable);
        });
    }

    private void showBottomSheet() {
        // 显示底部选址面板
        pointSelectViewSheet.setVisibility(View.VISIBLE);
        pointSelectViewSheet.animate()
            .translationY(0)
            .setDuration(1);
        // Searches around centerlatLng from the current page.
        startSearch("");
        // The flag is set before drawCenterMarker, which would otherwise remove the pin; placing
        // the pin at the fix then re-centres the list there, unless a list row caused the move.
        isPointSearchSheetDialogOpen = true;
        drawCenterMarker(latLngLocation);
    }

    private void hideBottomSheet() {
        // The panel slides down by its own height over 1 ms and is then hidden.
        int height = pointSelectViewSheet.getHeight();
        // 隐藏底部弹框
        pointSelectViewSheet.animate().translationY(height).setDuration(1);
        pointSelectViewSheet.setVisibility(View.GONE);
        // Clearing the flag first makes drawCenterMarker remove the centre pin.
        isPointSearchSheetDialogOpen = false;
        poiSearchPointClick = false;
        // 隐藏键盘
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(searchEt.getWindowToken(), 0);
        drawCenterMarker(centerlatLng);
    }

    private void performSearch() {
        // Does nothing until a centre exists; otherwise starts again at page 0 with an empty list.
        if (centerlatLng == null)
            return;
        pageNumber = 0;
        // 从第一页重新搜索
        allList.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
        startSearch(TextUtils.isEmpty(searchContent) ? "" : searchContent);
    }

    public void updateLocation(double longitude, double latitude) {
        centerlatLng = new LatLng(latitude, longitude);
        Log.i("CenterMarker", "updateLocation: " + longitude + "lat:" + latitude);
        pageNumber = 0;
        allList.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
        performSearch();
    }

    /**
     * Runs an asynchronous POI search whose reply goes to onPoiSearched. With an empty keyword the
     * search is bound to 1500 m around centerlatLng; pages hold up to 15 items and are counted
     * from 0.
     */
    private void startSearch(String center_poi) {
        if (pageNumber < 0) {
            pageNumber = 0;
        }
        if (pageNumber == 0) {
            loadingView.setVisibility(View.VISIBLE);
            contentRv.setVisibility(View.GONE);
        }
        String searchValue = center_poi;
        // The POI categories to include, separated by '|'.
        String searchType = "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施";
        String city = "";
        PoiSearchV2.Query query = new PoiSearchV2.Query(searchValue, searchType, city);
        query.setPageNum(pageNumber);// 设置查询页码
        query.setPageSize(15);// 设置每页最多返回多少条poiitem
        if (centerlatLng != null && TextUtils.isEmpty(searchValue)) {
            query.setLocation(new LatLonPoint(centerlatLng.latitude, centerlatLng.longitude));
        }
        Log.i("onPoiSearched", "query" + new Gson().toJson(query));
        try {
            PoiSearchV2 poiSearch = new PoiSearchV2(context, query);
            poiSearch.setOnPoiSearchListener(this);//设置数据返回的监听器
            if (centerlatLng != null && TextUtils.isEmpty(searchValue)) {
                poiSearch.setBound(new PoiSearchV2.SearchBound(new LatLonPoint(centerlatLng.latitude, centerlatLng.longitude), 1500));
            }
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            Toast.makeText(context, "搜索初始化失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPoiItemSearched(PoiItemV2 poiItemV2, int i) {
        loadingView.setVisibility(View.GONE);
        contentRv.setVisibility(View.VISIBLE);
    }

    /**
     * The adapter is built over this list object, so it is cleared and filled in place rather than
     * replaced.
     */
    private ArrayList<PoiItemV2> allList = new ArrayList<>();
    private String searchContent = "";
    /**
     * The next page to request; onPoiSearched advances it only when a page returns items.
     */
    private int pageNumber;

    @Override
    public void onPoiSearched(PoiResultV2 result, int rCode) {
        loadingView.setVisibility(View.GONE);
        contentRv.setVisibility(View.VISIBLE);
        Log.i("onPoiSearched", "onPoiSearched: " + result + "code:" + rCode);
        Log.i("onPoiSearched", "longitude: " + centerlatLng.longitude + "latitude:" + centerlatLng.latitude);
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null) {
                ArrayList<PoiItemV2> items = result.getPois();
                Log.i("onPoiSearched", "onPoiSearched: " + items.toString());
                if (items != null && !items.isEmpty()) {
                    // Page 0 replaces the list and later pages append to it, skipping items the
                    // list already contains.
                    if (pageNumber == 0)
                        allList.clear();
                    //去重后加入列表
                    for (PoiItemV2 poiItemV2 : items) {
                        if (!allList.contains(poiItemV2)) {
                            allList.add(poiItemV2);
                        }
                    }
                    updateAdapter();
                    pageNumber++;
                } else {
                    // An empty first page for a keyword clears the list; an empty later page
                    // leaves it as it is.
                    if (items != null && items.isEmpty() && !TextUtils.isEmpty(searchContent) && pageNumber == 0) {
                        allList.clear();
                        updateAdapter();
                    }
                }
            }
        }
    }

    private void updateAdapter() {
        // The adapter is created once; later calls only notify it of changes.
        if (adapter == null) {
            adapter = new PointSearchContentAdapter(context, allList, new PointSearchContentAdapter.OnItemListener() {
                @Override
                public void onItem(int position) {
                    //1.搜索完以后选中定位地址
                    //2.修改地址时，选择后返回修改界面
                    selectedPoiItem = allList.get(position);
                    // In change-address mode the place is sent back and the activity closes;
                    // otherwise it starts the store-plan chain through the organization lookup.
                    if (poiSearchChangeFlag) {
                        handleChangePoiItem();
                    } else {
                        flagAddStorePlan = true;
                        findOrganization();
                    }
                    hideBottomSheet();
                }

                @Override
                public void onClickItem(int position) {
                    PoiItemV2 poiItem = allList.get(position);
                    if (poiItem == null || poiItem.getLatLonPoint() == null) return;
                    // Set before the move so the camera stop keeps this list instead of searching
                    // around the new centre.
                    poiSearchPointClick = true;
                    // Keeps the current zoom and moves only the centre.
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude()), aMap.getCameraPosition().zoom));
                }
            }, true);
            contentRv.setLayoutManager(new LinearLayoutManager(context));
            contentRv.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void startAddressChange() {
        Intent intent = getIntent();
        Log.i("startAddressChange", "startAddressChange: " + intent.getStringExtra("actionType"));
        Log.i("startAddressChange", "startAddressChange:getExtras " + intent.getExtras());
        // "changeAddress" and "selectAddress" both open the panel in change-address mode around
        // the given coordinates; "selectAddress" also carries the record id sent back with the
        // place.
        if (intent.hasExtra("actionType") && !TextUtils.isEmpty(intent.getStringExtra("actionType")) && intent.getStringExtra("actionType").equals("changeAddress")) {
            Double longitude = intent.getDoubleExtra("add_point_longitude", 0.0);
            Double latitude = intent.getDoubleExtra("add_point_latitude", 0.0);
            // Either coordinate at 0 counts as missing, e.g. (0, 31.2) falls back to
            // latLngLocation, which is null until the first fix.
            if (longitude != 0 && latitude != 0) {
                isFisrtSelectFlag = false;
                centerlatLng = new LatLng(latitude, longitude);
            } else {
                isFisrtSelectFlag = true;
                centerlatLng = latLngLocation;
            }
            Log.i("startAddressChange", "latLngLocation: " + latLngLocation);
            poiSearchChangeFlag = true;
            // The panel opens before the camera moves; the camera stop that follows places the
            // centre pin and reloads the list around the new centre.
            showBottomSheet();
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(centerlatLng));
            aMap.moveCamera(CameraUpdateFactory.zoomTo(15.5f));
        } else if (intent.hasExtra("actionType") && !TextUtils.isEmpty(intent.getStringExtra("actionType")) && intent.getStringExtra("actionType").equals("selectAddress")) {
            Double longitude = intent.getDoubleExtra("longitude", 0.0);
            Double latitude = intent.getDoubleExtra("latitude", 0.0);
            if (longitude != 0 && latitude != 0) {
                isFisrtSelectFlag = false;
                centerlatLng = new LatLng(latitude, longitude);
            } else {
                isFisrtSelectFlag = true;
                centerlatLng = latLngLocation;
            }
            poiSearchChangeFlag = true;
            if (intent.hasExtra("id") && !TextUtils.isEmpty(intent.getStringExtra("id"))) {
                eventBusinessId = intent.getStringExtra("id");
            }
            showBottomSheet();
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(centerlatLng));
            aMap.moveCamera(CameraUpdateFactory.zoomTo(15.5f));
        }
    }

    @Subscribe
    public void onEvent(SearchMessageEvent event) {
    }

    @Subscribe
    public void onEvent(MessageEvent event) {
        if (event != null && !TextUtils.isEmpty(event.getMessage())) {
            if ("addTemplate".equals(event.getMessage())) {
                // Set before the reload so checking a button does not clear and reload the map.
                isAddTemplateFlag = true;
                findTemplatePOST();
            } else if ("deleteTemplate".equals(event.getMessage())) {
                findTemplatePOST();
            } else if ("modifyTemplate".equals(event.getMessage())) {
                findTemplatePOST();
            } else if ("MapStorePlanDetailActivity".equals(event.getMessage()) || "MapBusinessDetailActivity".equals(event.getMessage())) {
                findTemplatePOST();
            } else if ("MapStorePlanDetailActivity".equals(event.getMessage())) {
                findTemplatePOST();
            }
        }
    }

    private void findTemplatePOST() {
        // Unlike init's query, this one sends no company id.
        TemplateQueryRequest request = new TemplateQueryRequest();
        request.setType("FLAG");
        mPresenter.findTemplatePOST(request);
    }

    /**
     * 新增商圈后清空绘制内容，刷新点位并移动到商圈中心
     */
    @Subscribe
    public void onEvent(AddBusinessEvent event) {
        if (event != null) {
            if (storePlanShortDetailAllList != null && !storePlanShortDetailAllList.isEmpty()) {
                storePlanShortDetailAllList.clear();
            }
            if (businessPlanDetailsAllList != null && !businessPlanDetailsAllList.isEmpty()) {
                businessPlanDetailsAllList.clear();
            }
            if (erpStoreDetailsAllList != null && !erpStoreDetailsAllList.isEmpty()) {
                erpStoreDetailsAllList.clear();
            }
            // The drawn corners, their segments, the shape and the pin are cleared only when
            // corners exist.
            if (mapCameraCenterLatLngList != null && !mapCameraCenterLatLngList.isEmpty()) {
                for (Marker marker : mapCameraCenterMarkerList) {
                    marker.remove();
                }
                mapCameraCenterLatLngList.clear();
                if (mapPolylineList != null && !mapPolylineList.isEmpty()) {
                    for (Polyline polyline : mapPolylineList) {
                        polyline.remove();
                    }
                    mapPolylineList.clear();
                }
                if (drawPolygon != null) {
                    drawPolygon.remove();
                    drawPolygon = null;
                }
                if (drawMarker != null) {
                    drawMarker.remove();
                    drawMarker = null;
                }
            }
            if (aMap != null) {
                aMap.clear();
            }
            // The query reads the visible area before the camera moves, so it covers the old view;
            // the camera stop after the move reloads only if mapOnTouchUp is set.
            getFlagPlantShortInfoUsing(templateAddRequestDetail);
            float mapLevel = event.getMapLevel();
            LatLng latLng = event.getPolygonCenter();
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
            aMap.moveCamera(CameraUpdateFactory.zoomTo(mapLevel));
            // Cleared first so setDrawShowBtn(false) leaves drawing mode without asking for
            // confirmation.
            isDrawBtnFlag = false;
            setDrawShowBtn(false);
        }
    }

}
