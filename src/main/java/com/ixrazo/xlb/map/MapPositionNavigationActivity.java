/*
 * Shows one destination on an AMap map and lets the user start turn-by-turn navigation to it in
 * the AMap or Baidu Maps app. The destination's name, address and coordinates come from the
 * launching intent. The map's location layer calls activate, which starts a location client that
 * stops after its first successful fix. Each time the camera stops moving, the visible corners go
 * to the presenter, and the competitor points it returns are matched by id against the markers
 * already on the map. A shared view model's map type, marker size and name settings clear and
 * rebuild those markers, and a toggle hides or shows them.
 */
package com.ixrazo.xlb.map;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.VectorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.VisibleRegion;
import com.google.gson.Gson;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.bean.CompetitorMarkShortDetail;
import com.ixrazo.xlb.bean.PoiLocationBean;
import com.ixrazo.xlb.bean.TemplateQueryReponseBean;
import com.ixrazo.xlb.bean.WarpPoiLocationBeanBean;
import com.ixrazo.xlb.contract.MapContract;
import com.ixrazo.xlb.map.dialog.MapLayerDialog;
import com.ixrazo.xlb.map.viewmodel.MapFlagLayerViewModel;
import com.ixrazo.xlb.requestbody.FlagPlantInfoShortRequest;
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
import com.ixrazo.xlb.utils.BaseBottomSheetDialog;
import com.ixrazo.xlb.utils.MySPTool;
import com.ixrazo.xlb.utils.ScreenUtils;
import com.ixrazo.xlb.utils.ViewUtils;
import com.quaderel.mvplibrary.mvp.MvpActivity;
import com.quaderel.mvplibrary.network.BaseResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Acts as the presenter's view, the map's location source, and the listener for location fixes,
 * clicks and camera moves. Only the competitor lookup result is handled; the other contract
 * callbacks are empty.
 */
public class MapPositionNavigationActivity extends MvpActivity<MapContract.MapPresenter> implements MapContract.IMainView,
        View.OnClickListener, LocationSource, AMapLocationListener,
        AMap.OnMarkerClickListener, AMap.OnCameraChangeListener {

    private MapView mapView;
    private AMap aMap;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private OnLocationChangedListener mListener;
    /**
     * Last successful fix. It stays null until onLocationChanged succeeds, and the location button
     * uses it to decide between animating and locating.
     */
    private LatLng latLngLocation;
    private MyLocationStyle myLocationStyle;
    private MarkerOptions markerOption;
    Projection projection;
    /**
     * Built on the first tap of the go button and reused after that, so its buttons are wired only
     * once.
     */
    private BaseBottomSheetDialog toGoDialog;
    private TextView nameTv, addressTv;
    private double longitude, latitude;
    private String name, address;
    private Marker locationMarker;
    private boolean useMoveToLocationWithMapMode = true; // 是否使用移动模式
    private MapFlagLayerViewModel mViewModel;
    private boolean isMarkerNameShow = true;
    /**
     * Competitor icon size in pixels. The starting 32 x 41 dp matches size option 2 in initSub,
     * and setCompetitorMarker reads the current value whenever it builds a marker.
     */
    private int markerWidth = 0;
    private int markerHeight = 0;
    /**
     * One shared callback for every camera animation. Each call to startMoveLocationAndMap
     * overwrites its target, so only the latest target is applied when an animation ends.
     */
    MyCancelCallback myCancelCallback = new MyCancelCallback();

    @Override
    public void initData(Bundle savedInstanceState) {
        // Sets the window to slide in from the bottom using the AnimBottom style.
        getWindow().setWindowAnimations(R.style.AnimBottom);
        getWindow().setGravity(Gravity.BOTTOM);
        mapView = findViewById(R.id.map);
        // MapView needs its lifecycle forwarded, and onCreate must run before init calls getMap.
        mapView.onCreate(savedInstanceState);
        name = getIntent().getStringExtra("storePlanName");
        address = getIntent().getStringExtra("address");
        // A missing coordinate extra reads as -1, and that value is used as the destination as it
        // is.
        latitude = getIntent().getDoubleExtra("latitude", -1);
        longitude = getIntent().getDoubleExtra("longitude", -1);
        mViewModel = new ViewModelProvider(this,
                new ViewModelProvider.NewInstanceFactory()).get(MapFlagLayerViewModel.class);
        // Defaults for the layer settings shared with the layer dialog: marker names and sizes on,
        // the other overlays off.
        mViewModel.isShowMarkNameLiveData().setValue(true);
        mViewModel.isShowMarkerSizeLiveData().setValue(true);
        mViewModel.isShowBusinessCreateTimeLiveData().setValue(false);
        mViewModel.isShowCommnuntyCountLiveData().setValue(false);
        mViewModel.isShowCommnuntyGateLiveData().setValue(false);
        markerWidth = ScreenUtils.dip2px(context, 32);
        markerHeight = ScreenUtils.dip2px(context, 41);
        // init must run before initSub because the observers registered there call into aMap.
        init();
        initSub();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_map_position_navigation;
    }

    private void init() {
        // Gets the map only once, so the listeners and location style in setUpMap are installed a
        // single time.
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMap();
        }
        nameTv = findViewById(R.id.name_tv);
        addressTv = findViewById(R.id.address_tv);
        findViewById(R.id.back_ll).setOnClickListener(this);
        findViewById(R.id.location_ll).setOnClickListener(this);
        findViewById(R.id.go_tv).setOnClickListener(this);
        findViewById(R.id.layer_ll).setOnClickListener(this);
        addMarkerToMap(new LatLng(latitude, longitude));
        if (!TextUtils.isEmpty(name)) {
            nameTv.setText(name);
        }
        if (!TextUtils.isEmpty(address)) {
            addressTv.setText(address);
        }
        needSafetyArea();
        // Toggles competitor markers. Hiding removes every marker and empties the id map. Showing
        // redraws from the cached list through the id diff. The flag flips only after the branch
        // has run.
        findViewById(R.id.rl_isCompetitorShow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowCompetitorMarker) {
                    for (Map.Entry<Integer, Marker> entry : globalCompetitorMarkerList.entrySet()) {
                        Integer k = entry.getKey();
                        Marker v2 = entry.getValue();
                        v2.remove();
                    }
                    globalCompetitorMarkerList.clear();
                    ((TextView) findViewById(R.id.tv_isCompetitorShowTxt)).setTextColor(ContextCompat.getColor(MapPositionNavigationActivity.this, R.color.color_1d2129));
                } else {
                    // The cache keeps the last server list even while markers are hidden, so
                    // turning them back on needs no new request.
                    if (!competitorMarkShortDetail.isEmpty()) {
                        drawCompetitorMarker(competitorMarkShortDetail);
                    }
                    ((TextView) findViewById(R.id.tv_isCompetitorShowTxt)).setTextColor(ContextCompat.getColor(MapPositionNavigationActivity.this, R.color.color_map_blue_text));
                }
                isShowCompetitorMarker = !isShowCompetitorMarker;
            }
        });
        ((TextView) findViewById(R.id.tv_isCompetitorShowTxt)).setTextColor(ContextCompat.getColor(MapPositionNavigationActivity.this, R.color.color_map_blue_text));
    }

    private void initSub() {
        // Names are drawn into the marker icons, so changing the setting means rebuilding every
        // marker rather than updating them in place.
        mViewModel.getCbMarkerNameChecked().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean integer) {
                Log.e("tag", "-----getCbMarkerNameChecked-------" + integer + "------------------");
                isMarkerNameShow = integer;
                clearCompetitorMarker();
                if (isShowCompetitorMarker) {
                    showCompetitorMarker();
                }
            }
        });
        mViewModel.getMapType().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // The map type value is passed straight to AMap.setMapType and must be one of
                // AMap's map type constants.
                aMap.setMapType(integer);
            }
        });
        // Sizes are in dp and converted to pixels. A value outside 1 to 4 keeps the previous size,
        // but the markers are still cleared, and redrawn while they are shown.
        mViewModel.getRgMarkSizeType().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // 1-4：从大到小的标记尺寸
                switch (integer) {
                    case 1:
                        markerWidth = ScreenUtils.dip2px(context, 37);
                        markerHeight = ScreenUtils.dip2px(context, 48);
                        break;
                    case 2:
                        markerWidth = ScreenUtils.dip2px(context, 32);
                        markerHeight = ScreenUtils.dip2px(context, 41);
                        break;
                    case 3:
                        markerWidth = ScreenUtils.dip2px(context, 27);
                        markerHeight = ScreenUtils.dip2px(context, 35);
                        break;
                    case 4:
                        markerWidth = ScreenUtils.dip2px(context, 22);
                        markerHeight = ScreenUtils.dip2px(context, 30);
                        break;
                }
                Log.e("tag", "-----getCbMarkerNameChecked-------" + markerWidth + "-------" + markerHeight + "-----------");
                // Existing markers keep their old icon size, so they are cleared first and rebuilt
                // from the cache while competitors are shown.
                clearCompetitorMarker();
                if (isShowCompetitorMarker) {
                    showCompetitorMarker();
                }
            }
        });
    }

    private void setUpMap() {
        // The location source has to be set before setMyLocationEnabled(true), so that enabling
        // the layer calls activate on this activity.
        aMap.setLocationSource(this);// 设置定位监听
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(5);
        myLocationStyle.interval(2000);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.drawable.map_location_mark));
        // Transparent stroke and fill hide the accuracy circle, leaving only the custom location
        // icon.
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setZoomControlsEnabled(false); // 不显示默认的缩放按扭控件
        aMap.getUiSettings().setTiltGesturesEnabled(false);  // 不允许使用倾斜手势操作地图
        aMap.setMyLocationEnabled(true); // 设置为true定位蓝点显示并触发定位
        aMap.setOnCameraChangeListener(this);// 地图状态监听
        aMap.setOnMarkerClickListener(this);
    }

    // 添加一个显示在地图上的Marker
    private void addMarkerToMap(LatLng latLng) {
        // The resource must inflate to a VectorDrawable or this cast throws. It is drawn onto a
        // bitmap at its intrinsic size because the marker icon is built from a bitmap.
        VectorDrawable vectorDrawable = (VectorDrawable) ContextCompat.getDrawable(context, R.drawable.map_position_navigation_iv);
        Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        vectorDrawable.draw(canvas);
        markerOption = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                .position(latLng).draggable(false);
        // The destination marker is not kept in a field, so the competitor clear and diff methods
        // never remove it.
        aMap.addMarker(markerOption);
        //设置中心点和缩放比例
        aMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15.5f));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the activity's resume and pause to the MapView, as its lifecycle requires.
        mapView.onResume();
        useMoveToLocationWithMapMode = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        useMoveToLocationWithMapMode = false;
    }

    @Override
    protected MapContract.MapPresenter createPresenter() {
        return new MapContract.MapPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // The client may already be null if deactivate destroyed it, and the check keeps it from
        // being released twice.
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back_ll) {
            finish();
        } else if (view.getId() == R.id.location_ll) {
            // The location button has three cases. With a client and a known fix, it animates to
            // the cached fix without locating again. With a client but no fix yet, it restarts
            // locating. With no client, it creates one, which also starts locating.
            useMoveToLocationWithMapMode = true;
            if (null != mlocationClient && null != latLngLocation) {
                startMoveLocationAndMap(latLngLocation);
            } else if (null != mlocationClient) {
                mlocationClient.startLocation();
            } else {
                newLocationClient();
            }
        } else if (view.getId() == R.id.go_tv) {
            showToGoDialog();
        } else if (view.getId() == R.id.cancel_tv) {
            toGoDialog.dismiss();
        } else if (view.getId() == R.id.gaode_tv) {
            // setPackage limits the intent to the AMap app, so startActivity throws when that app
            // is missing. The catch then opens its store listing, but only if some app can handle
            // the market link.
            try {
                openGaoDeNavi();
            } catch (Exception e) {
                showMsg("高德地图未安装");
                Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");//id为包名
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                if (it.resolveActivity(getPackageManager()) != null) {
                    startActivity(it);
                }
            }
        } else if (view.getId() == R.id.baidu_tv) {
            // Same fallback as AMap, for the Baidu Maps package.
            try {
                openBaiduNavi();
            } catch (Exception e) {
                showMsg("百度地图未安装");
                Uri uri = Uri.parse("market://details?id=com.baidu.BaiduMap");//id为包名
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                if (it.resolveActivity(getPackageManager()) != null) {
                    startActivity(it);
                }
            }
        } else if (view.getId() == R.id.layer_ll) {
            // The layer dialog changes settings through the shared view model; the observers in
            // initSub react to them.
            new MapLayerDialog().show(getSupportFragmentManager(), "dialog");
            return;
        }
    }

    private void showToGoDialog() {
        if (null == toGoDialog) {
            toGoDialog = new BaseBottomSheetDialog(this, R.style.TemplateBottomSheetDialog);
            View diaLogView = getLayoutInflater().inflate(R.layout.dialog_navigation_sheet, null);
            toGoDialog.setContentView(diaLogView);
            // The sheet's buttons route back to this activity's onClick, which handles cancel,
            // AMap and Baidu by view id.
            diaLogView.findViewById(R.id.cancel_tv).setOnClickListener(this);
            diaLogView.findViewById(R.id.gaode_tv).setOnClickListener(this);
            diaLogView.findViewById(R.id.baidu_tv).setOnClickListener(this);
        }
        toGoDialog.show();
    }

    private void openBaiduNavi() {
        // Baidu Maps uses BD-09 coordinates, while the AMap-based destination is in GCJ-02, so the
        // point is converted before it goes into the baidumap URI.
        LatLng bd09ll = ScreenUtils.GCJ2BD(new LatLng(latitude, longitude));
        // src carries the calling app's package name. type=TIME is passed through to Baidu Maps
        // unchanged.
        StringBuffer stringBuffer = new StringBuffer()
                .append("baidumap://map/navi?location=")
                .append(bd09ll.latitude).append(",").append(bd09ll.longitude)
                .append("&type=TIME")
                .append("&src=")
                .append(getPackageName());
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuffer.toString()));
        intent.setPackage("com.baidu.BaiduMap");
        startActivity(intent);
    }


    private void openGaoDeNavi() {
        // The AMap app shares AMap's coordinate system, so the stored latitude and longitude go
        // into the URI unconverted.
        StringBuffer stringBuffer = new StringBuffer()
                .append("androidamap://navi?sourceApplication=").append(getString(R.string.app_name))
                .append("&lat=").append(latitude)
                .append("&lon=").append(longitude)
                .append("&dev=0&style=0");
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuffer.toString()));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setPackage("com.autonavi.minimap");
        startActivity(intent);
    }

    private boolean isInstalled(String uri) {
        PackageManager pm = getPackageManager();
        List<PackageInfo> pinfo = pm.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals(uri)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Fixes are used only while the map's location layer is active, that is, while mListener
        // is set between activate and deactivate.
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                latLngLocation = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                // The fix is also saved to shared preferences under latitude and longitude, where
                // other screens can read it.
                MySPTool.setDouble(this, "latitude", amapLocation.getLatitude());
                MySPTool.setDouble(this, "longitude", amapLocation.getLongitude());
                mListener.onLocationChanged(amapLocation);
                // The client was set up for a 2000 ms interval, but it is stopped after the first
                // success, so each start gives one fix. Later location taps reuse latLngLocation.
                mlocationClient.stopLocation();
            } else {
                // On failure the client keeps running, so it retries at the set interval until a
                // fix succeeds.
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }

    private void startChangeLocation(LatLng latLng) {
        if (null != locationMarker) {
            LatLng curLatlng = locationMarker.getPosition();
            if (null == curLatlng || !curLatlng.equals(latLng)) {
                locationMarker.setPosition(latLng);
            }
        }
    }

    private void startMoveLocationAndMap(LatLng latLng) {
        // The projection is cached on first use. The screen point below is still read from a fresh
        // projection.
        if (null == projection) {
            projection = aMap.getProjection();
        }
        // Pins the location marker to its current screen pixel so it stays put while the camera
        // moves. The callback then sets it back to the geographic target.
        if (null != locationMarker && null != projection) {
            LatLng markerLocation = locationMarker.getPosition();
            Point screenPosition = aMap.getProjection().toScreenLocation(markerLocation);
            locationMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
        }
        myCancelCallback.setTargetLatlng(latLng);
        //移动地图
        aMap.animateCamera(CameraUpdateFactory.changeLatLng(latLng), 1000, myCancelCallback);
        useMoveToLocationWithMapMode = false;
    }

    /**
     * Moves the location marker to the stored target when an animation ends. It does this in both
     * the finished and the cancelled case, so the marker never stays pinned to a screen pixel.
     */
    class MyCancelCallback implements AMap.CancelableCallback {
        LatLng targetLatlng;

        public MyCancelCallback() {
        }

        public void setTargetLatlng(LatLng targetLatlng) {
            this.targetLatlng = targetLatlng;
        }

        @Override
        public void onFinish() {
            if (null != locationMarker && null != targetLatlng) {
                locationMarker.setPosition(targetLatlng);
            }
        }

        @Override
        public void onCancel() {
            if (null != locationMarker && null != targetLatlng) {
                locationMarker.setPosition(targetLatlng);
            }
        }
    }


    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    /**
     * Each time a pan or zoom stops, competitors for the new visible area are requested. The diff
     * in drawCompetitorMarker keeps markers that remain in view.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        competitormarkLonlatFindPOST();
    }


    /**
     * Failures and the other contract results are ignored on this screen, so a failed competitor
     * lookup leaves the current markers as they are.
     */
    @Override
    public void POSTFailed(Throwable e) {

    }

    @Override
    public void businessPlanAreaRangeCheckPOST(BaseResponse reponse) {

    }

    @Override
    public void businessPlanAreaRangeCheckPOSTFailed(Throwable e) {

    }

    /**
     * Competitor markers on the map, keyed by competitor id. drawCompetitorMarker's diff depends
     * on this map matching exactly what is drawn.
     */
    private Map<Integer, Marker> globalCompetitorMarkerList = new HashMap<>();
    /**
     * Last list the server returned for the visible area. It is replaced on each non-null response
     * and redrawn when markers are rebuilt.
     */
    List<CompetitorMarkShortDetail> competitorMarkShortDetail = new ArrayList<>();

    @Override
    public void competitormarkLonlatFindPOST(BaseResponse<List<CompetitorMarkShortDetail>> reponse) {
        // A null response or null data keeps the previous cache. The new list is cached even while
        // markers are hidden.
        if (reponse != null && reponse.data != null) {
            competitorMarkShortDetail = reponse.data;
            if (isShowCompetitorMarker) {
                drawCompetitorMarker(reponse.data);
            }
        }
    }

    @Override
    public void businessPlanInitialPOST(StorePlanInitailReponse reponse) {

    }

    @Override
    public void businessPlanInitialPOSTFailed(Throwable e) {

    }

    @Override
    public void businessPlanPOST(MapListBusinessPlanPageReponse reponse) {

    }

    @Override
    public void businessPlanPOSTFailed(Throwable e) {

    }

    @Override
    public void businessReadPOST(MapPointBusinessDetailReponse reponse) {

    }

    @Override
    public void businessReadPOSTFailed(Throwable e) {

    }

    @Override
    public void collaborativePOST(MapListCompetitorPageReponse reponse) {

    }

    @Override
    public void collaborativePOSTFailed(Throwable e) {

    }

    @Override
    public void collaborativeReadPOST(MapPointCollaborativeDetailReponse reponse) {

    }

    @Override
    public void collaborativeReadPOSTFailed(Throwable e) {

    }

    @Override
    public void communityReadPOST(MapPointCommunityDetailResponse response) {

    }

    @Override
    public void communityReadPOSTFailed(Throwable e) {

    }

    @Override
    public void competitorPOST(MapListCompetitorPageReponse reponse) {

    }

    @Override
    public void competitorPOSTFailed(Throwable e) {

    }

    @Override
    public void competitorReadPOST(MapPointCompetitorDetailReponse reponse) {

    }

    @Override
    public void competitorReadPOSTFailed(Throwable e) {

    }

    @Override
    public void erpStorePOST(MapListErpStorePageReponse reponse) {

    }

    @Override
    public void erpStorePOSTFailed(Throwable e) {

    }

    @Override
    public void erpstoreReadPOST(MapPointErpStoreDetailReponse reponse) {

    }

    @Override
    public void erpstoreReadPOSTFailed(Throwable e) {

    }

    @Override
    public void findFlagPlantShortInfoUsingPOST(FlagPlantInfoShortReponse reponse) {

    }

    @Override
    public void findFlagPlantShortInfoUsingPOSTFailed(Throwable e) {

    }

    @Override
    public void findOrganizationPOST(FindOrganizationReponse reponse) {

    }

    @Override
    public void findOrganizationPOSTFailed(Throwable e) {

    }

    @Override
    public void flagplantinfoTrafficmonitoringReadPOST(TrafficMonitoringDetailsResponse response) {

    }

    @Override
    public void flagpoiToprecordCancelPOST(BaseResponse<String> response) {

    }

    @Override
    public void flagpoiToprecordPOIPOST(BaseResponse<PoiLocationBean> response, PoiLocationBean bean) {

    }

    @Override
    public void flagpoiToprecordSavePOST(WarpPoiLocationBeanBean bean) {

    }

    @Override
    public void flagpoiToprecordUpdatePOST(BaseResponse response) {

    }

    @Override
    public void gaodecommunityrecommendReadPOST(RecommendBusinessDetailsResponse response) {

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
    public void listCollaborativePOST2(MapListCompetitorPageReponse reponse) {

    }

    @Override
    public void listCompetitorPOST2(MapListCompetitorPageReponse reponse) {

    }

    @Override
    public void listStoreSitePOST(MapListStorePlanPageReponse reponse) {

    }

    @Override
    public void storeReadPOST(MapPointDetailReponse reponse) {

    }

    @Override
    public void storeReadPOSTFailed(Throwable e) {

    }

    /**
     * The map calls this when its location layer turns on. The listener it receives is what draws
     * the location dot from each fix.
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
        newLocationClient();
    }

    private void newLocationClient() {
        // Does nothing when a client exists, so repeated activations or location taps never create
        // a second client.
        if (null == mlocationClient) {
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
                // 此方法为每隔固定时间会发起一次定位请求，为了减少电量消耗或网络流量消耗，
                // 注意设置合适的定位时间的间隔，并且在合适时间调用stopLocation()方法来取消定位请求
                // 在定位结束后，在合适的生命周期调用onDestroy()方法
                mlocationClient.startLocation();
            } catch (Exception e) {
                // If construction or setup throws, the client can stay null. The next location tap
                // then tries to create it again.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void deactivate() {
        // The client is stopped, destroyed and set to null, so the next activate or location tap
        // builds a new one.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false leaves AMap's default marker-click behaviour in place. Competitor
        // markers are made unclickable anyway.
        return false;
    }

    @Override
    public void storePlanInitialPOST(StorePlanInitailReponse reponse) {

    }

    @Override
    public void storePlanInitialPOSTFailed(Throwable e) {

    }

    @Override
    public void storePlanPOSTFailed(Throwable e) {

    }

    @Override
    public void storeSiteReadPOST(MapPointDetailReponse reponse) {

    }

    @Override
    public void templateAddPOST(TemplateAddReponse reponse) {

    }

    @Override
    public void templateAddPOSTFailed(Throwable e) {

    }

    @Override
    public void templateAreaPOST(TemplateAreaReponse reponse) {

    }

    @Override
    public void templateAreaPOSTFailed(Throwable e) {

    }

    @Override
    public void templateBrandPOST(TemplateBrandsReponse reponse) {

    }

    @Override
    public void templateBrandPOSTFailed(Throwable e) {

    }

    @Override
    public void templateQueryPOST(TemplateQueryReponse reponse) {

    }

    @Override
    public void templateQueryPOSTFailed(Throwable e) {

    }

    @Override
    public void templateReadAndOpenPOST(TemplateReadReponse reponse, TemplateQueryReponseBean bean) {

    }

    @Override
    public void templateReadPOST(TemplateReadReponse reponse) {

    }

    @Override
    public void templateReadPOSTFailed(Throwable e) {

    }

    /**
     * Starts true, which matches the blue toggle text set at the end of init.
     */
    boolean isShowCompetitorMarker = true;

    private void drawCompetitorMarker(List<CompetitorMarkShortDetail> shortDetail) {
        if (shortDetail != null) {
            // Diffs by id against the markers already drawn. With ids {1,2,3} drawn and {2,3,4}
            // returned, 4 is added, 1 is removed, and 2 and 3 are left untouched and not rebuilt.
            Set<Integer> markDetailIdSet = shortDetail.stream().map(CompetitorMarkShortDetail::getId).collect(Collectors.toSet());
            // Works on a copy of the key set so the removals below do not change the set that
            // toRemoveMarkSet was built from.
            Set<Integer> globalMarkerIdSet = new HashSet<>(globalCompetitorMarkerList.keySet());

            Set<Integer> toAddMarkSet = markDetailIdSet.stream()
                    .filter(e -> !globalMarkerIdSet.contains(e))
                    .collect(Collectors.toSet());

            Set<Integer> toRemoveMarkSet = globalMarkerIdSet.stream()
                    .filter(e -> !markDetailIdSet.contains(e))
                    .collect(Collectors.toSet());

            // Kept ids keep their old icons. Any style change has to go through
            // clearCompetitorMarker first, and the observers in initSub do that.
            shortDetail.stream().filter(e -> toAddMarkSet.contains(e.getId())).forEach(this::setCompetitorMarker);
            toRemoveMarkSet.forEach(e -> {
                Marker marker = globalCompetitorMarkerList.get(e);
                if (marker != null) {
                    marker.remove();
                    globalCompetitorMarkerList.remove(e);
                }
            });
        }
    }

    private void setCompetitorMarker(CompetitorMarkShortDetail competitorMarkShortDetail) {
        // The icon is rendered from a view built from the competitor's image URL, name and the
        // current size and name settings. The anchor at 0.5,0.5 centres it on the point. getInfo()
        // must be non-null to read the position.
        MarkerOptions markerOption = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromView(ViewUtils.getMakerBitmapUrlView(this, competitorMarkShortDetail.getUrl(), markerWidth, markerHeight, competitorMarkShortDetail.getName(), isMarkerNameShow)))
                .position(new LatLng(competitorMarkShortDetail.getInfo().getLatitude(), competitorMarkShortDetail.getInfo().getLongitude()))
                .title("competitorMark").anchor(0.5f, 0.5f)
                .snippet(String.valueOf(competitorMarkShortDetail.getId())).draggable(false);
        Marker competitorMarker = aMap.addMarker(markerOption);
        // The marker is recorded only if the map returned one, so the id map holds only markers
        // that are actually drawn.
        if (competitorMarker != null) {
            competitorMarker.setClickable(false);
            globalCompetitorMarkerList.put(competitorMarkShortDetail.getId(), competitorMarker);
        }
    }

    private void clearCompetitorMarker() {
        for (Map.Entry<Integer, Marker> entry : globalCompetitorMarkerList.entrySet()) {
            Integer k = entry.getKey();
            Marker v2 = entry.getValue();
            v2.remove();
        }
        // Emptying the map makes the next drawCompetitorMarker treat every returned id as new.
        globalCompetitorMarkerList.clear();
    }

    private void showCompetitorMarker() {
        // Adds every cached entry without a diff. It is only called right after
        // clearCompetitorMarker, which keeps markers from being drawn twice.
        competitorMarkShortDetail.forEach(this::setCompetitorMarker);
    }

    private void getFlagPlantShortInfoUsing() {
        FlagPlantInfoShortRequest body = new FlagPlantInfoShortRequest();
        body.setArea_codes(new ArrayList());
        VisibleRegion centerRegion = aMap.getProjection().getVisibleRegion();
        LatLng farLeft = centerRegion.farLeft;
        LatLng farRight = centerRegion.farRight;
        LatLng nearLeft = centerRegion.nearLeft;
        LatLng nearRight = centerRegion.nearRight;
        Log.i("TAG", "farLeft latitude: " + farLeft.latitude + "farLeft longitude: " + farLeft.longitude);
        Log.i("TAG", "nearRight latitude: " + nearRight.latitude + "nearRight longitude: " + nearRight.longitude);
        body.setLat_lng(latLngLocation);
        body.setTop_left(farLeft);
        body.setTop_right(farRight);
        body.setBottom_left(nearLeft);
        body.setBottom_right(nearRight);
        Log.i("TAG", "当前图层等级: " + aMap.getCameraPosition().zoom);
        body.setLevel(Float.parseFloat(String.format(Locale.US, "%.2f", aMap.getCameraPosition().zoom)));
        Log.i("TAG", "--------findFlagPlantShortInfoUsingPOST-----body: " + new Gson().toJson(body));
    }


    public void competitormarkLonlatFindPOST(){
        // Sends the four corners of the visible area, with the far edge as top and the near edge
        // as bottom.
        VisibleRegion centerRegion = aMap.getProjection().getVisibleRegion();
        LatLng farLeft = centerRegion.farLeft;
        LatLng farRight = centerRegion.farRight;
        LatLng nearLeft = centerRegion.nearLeft;
        LatLng nearRight = centerRegion.nearRight;
        Map<String, Object> body = new HashMap<>();
        body.put("top_right", farRight);
        body.put("top_left", farLeft);
        body.put("bottom_left", nearLeft);
        body.put("bottom_right", nearRight);
        // Zoom is rounded to two decimals by formatting and parsing. Locale.US makes the separator
        // a dot so parseFloat accepts it, for example 15.4567 becomes "15.46" and then 15.46f.
        body.put("level", Float.parseFloat(String.format(Locale.US, "%.2f", aMap.getCameraPosition().zoom)));
        // The company id comes from shared preferences. The presenter's reply comes back through
        // competitormarkLonlatFindPOST(BaseResponse).
        body.put("company_id", MySPTool.getInt(this,"app_companyId"));
        mPresenter.competitormarkLonlatFindPOST(body);
    }

}
