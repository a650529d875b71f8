package com.ixrazo.xlb.map;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.VectorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import androidx.core.content.ContextCompat;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.VisibleRegion;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.bean.BusinessPlanShortDetail;
import com.ixrazo.xlb.bean.CompetitorMarkShortDetail;
import com.ixrazo.xlb.bean.ErpStoreShortDetail;
import com.ixrazo.xlb.bean.PoiLocationBean;
import com.ixrazo.xlb.bean.StorePlanShortDetail;
import com.ixrazo.xlb.bean.TemplateAddRequestDetail;
import com.ixrazo.xlb.contract.MapContract;
import com.ixrazo.xlb.map.dialog.ReCommendDetailBottomSheetDialog;
import com.ixrazo.xlb.map.dialog.TrafficmonitoringDetailBottomSheetDialog;
import com.ixrazo.xlb.requestbody.FlagPlantInfoShortRequest;
import com.ixrazo.xlb.requestbody.NullRequest;
import com.ixrazo.xlb.requestbody.StorePlanInitailRequest;
import com.ixrazo.xlb.responsebody.Gate;
import com.ixrazo.xlb.responsebody.MapPointCommunityDetailBean;
import com.ixrazo.xlb.responsebody.RecommendBusinessDetailsResponse;
import com.ixrazo.xlb.responsebody.TrafficMonitoringDetailsResponse;
import com.umeng.analytics.MobclickAgent;
import com.quaderel.mvplibrary.mvp.MvpActivity;
import com.quaderel.mvplibrary.network.BaseResponse;
import com.quaderel.mvplibrary.network.errorhandler.ExceptionHandle;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import org.greenrobot.eventbus.EventBus;

/**
 * Map screen that draws plan, store, competitor, community, heat-index and traffic overlays, and
 * is also the location source, marker, camera, POI and geocode listener for the map.
 */
public class MapActivity extends MvpActivity<MapContract.MapPresenter>
        implements MapContract.IMainView,
        View.OnClickListener,
        LocationSource,
        AMapLocationListener,
        AMap.OnMarkerClickListener,
        AMap.OnCameraChangeListener,
        AMap.OnPOIClickListener,
        GeocodeSearch.OnGeocodeSearchListener {

    private MapView mapView;
    private AMap aMap;
    private LatLng latLngLocation;
    private MyLocationStyle myLocationStyle;

    //定位
    private AMapLocationClient mlocationClient;
    private int companyId;
    private GeocodeSearch geocoderSearch;
    private PoiItemV2 selectedPoiItem;
    private LatLng centerlatLng;
    private MarkerOptions markerOption;
    private float level;
    private boolean isDrawWayFlag;
    private TemplateAddRequestDetail templateAddRequestDetail;

    /**
     * Each data list is paired with the overlays drawn for it; clearGlobalMap empties every pair
     * together.
     */
    private List<StorePlanShortDetail> storePlanDetailsList;
    private Map<String, Marker> globalStorePlanDetailsMarkerList;

    private List<BusinessPlanShortDetail> businessPlanDetailsList;
    private Map<String, Marker> globalBusinessPlanMarkerList;
    private Map<Integer, Polygon> globalBusinessPlanShortDetailList;

    private Map<String, Marker> globalBusinessPlanOpenAreaMarkerList;
    private Map<String, Polyline> globalBusinessPlanOpenAreaLineList;
    private Map<String, Polygon> globalBusinessPlanOpenAreaAreaList;

    private List<ErpStoreShortDetail> erpStoreShortDetailList;
    private Map<String, Marker> globalErpStoreDetailMarkerList;

    private List<CompetitorMarkShortDetail> collaborativeDetailsList;
    private Map<String, Marker> globalCollaborativeDetailMarkerList;

    private List<CompetitorMarkShortDetail> competitorDetailsList;
    private Map<String, Marker> globalCompetitorDetailMarkerList;

    private List<PoiLocationBean> poiLocationBeanList;
    private Map<String, Marker> globalpoiLocationBeanList;

    private List<MapPointCommunityDetailBean> communityDetailsList;
    private ArrayList<MarkerOptions> communityDetailsMarkerOptionsList;
    private Map<String, Marker> globalCommunityDetailsList;

    private List<Gate> gateDetailsList;
    private ArrayList<MarkerOptions> gateDetailsMarkerOptionsList;
    private Map<String, Marker> globalCommunityGateDetailsList;

    private List<BusinessPlanShortDetail> heatmapIndexRecommendList; // 热力指数推荐
    private Map<Integer, Polygon> globalHeatmapIndexRecommendList;
    private Map<Integer, Marker> globalHeatmapIndexRecommendMarkerList;

    private List<BusinessPlanShortDetail> trafficMonitoringDetailsList; // 交通监测数据
    private Map<Integer, Polygon> globalTrafficMonitoringDetailsList;
    private Map<Integer, Marker> globaltrafficMonitoringDetailsMarkerList;

    private List<StorePlanShortDetail> storeSiteDetailsList;
    private Map<String, Marker> globalStoreSiteDetailsMarkerList;

    private final Handler uiHandler;

    ExecutorService executor;
    private boolean poiSearchChangeFlag;
    private List<LatLng> mapCameraCenterLatLngList;
    private List<LatLng> drawFreePoints;

    /**
     * Only empties the data lists and overlay lookups; it removes nothing from the map, so callers
     * clear the map themselves, as the 2007 result does.
     */
    private void clearGlobalMap() {
        storePlanDetailsList.clear();
        globalStorePlanDetailsMarkerList.clear();

        businessPlanDetailsList.clear();
        globalBusinessPlanMarkerList.clear();
        globalBusinessPlanShortDetailList.clear();

        globalBusinessPlanOpenAreaMarkerList.clear();
        globalBusinessPlanOpenAreaLineList.clear();
        globalBusinessPlanOpenAreaAreaList.clear();

        erpStoreShortDetailList.clear();
        globalErpStoreDetailMarkerList.clear();

        collaborativeDetailsList.clear();
        globalCollaborativeDetailMarkerList.clear();

        competitorDetailsList.clear();
        globalCompetitorDetailMarkerList.clear();

        poiLocationBeanList.clear();
        globalpoiLocationBeanList.clear();

        communityDetailsList.clear();
        communityDetailsMarkerOptionsList.clear();
        globalCommunityDetailsList.clear();

        gateDetailsList.clear();
        gateDetailsMarkerOptionsList.clear();
        globalCommunityGateDetailsList.clear();

        heatmapIndexRecommendList.clear(); // 热力指数推荐
        globalHeatmapIndexRecommendList.clear();
        globalHeatmapIndexRecommendMarkerList.clear();

        trafficMonitoringDetailsList.clear(); // 交通监测数据
        globalTrafficMonitoringDetailsList.clear();
        globaltrafficMonitoringDetailsMarkerList.clear();

        storeSiteDetailsList.clear();
        globalStoreSiteDetailsMarkerList.clear();
    }

    private void setUpMap() {
        aMap.setLocationSource(this);// 设置定位监听

        myLocationStyle = new MyLocationStyle();
        // Location updates keep coming every interval, but the camera is not moved to the blue
        // dot, so the user's panning is not undone.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);//连续定位、蓝点不会移动到地图中心点
        myLocationStyle.interval(2000); //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。

        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.drawable.map_location_mark));// 设置小蓝点的图标
        myLocationStyle.strokeColor(Color.TRANSPARENT);// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);// 设置圆形的填充颜色
        // A high z-index keeps the location icon above the plan and store markers.
        myLocationStyle.setZIndex(9999);

        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.setMyLocationStyle(myLocationStyle);

        UiSettings mUiSettings = aMap.getUiSettings();
        mUiSettings.setZoomControlsEnabled(false);//关闭掉加加减减控制按钮
        mUiSettings.setTiltGesturesEnabled(false);//禁止倾斜手势
        mUiSettings.setLogoBottomMargin(96);//设置底部版权居左时参数
        mUiSettings.setScaleControlsEnabled(true); //设置控制比例尺控件是否显示

        // 设置点击poi回调
        aMap.addOnPOIClickListener(this);
        //地图加载成功的回调
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
            }
        });
        aMap.setOnCameraChangeListener(this);
        aMap.setOnMarkerClickListener(this);
        try {
            // If the constructor throws, geocoderSearch stays null and geocoding callbacks never
            // arrive.
            geocoderSearch = new GeocodeSearch(this);
            geocoderSearch.setOnGeocodeSearchListener(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }

    }

    private void getStorePlanInitial() {
        // The loading view shown here is hidden again in onPause.
        showTopLoadingView();
        StorePlanInitailRequest request = new StorePlanInitailRequest();
        request.setCompany_id(companyId);
        mPresenter.storePlanInitialPOST(request);
    }

    private void getBusinessPlanInitial() {
        showTopLoadingView();
        StorePlanInitailRequest request = new StorePlanInitailRequest();
        request.setCompany_id(companyId);
        mPresenter.businessPlanInitialPOST(request);
    }


    // region   通用接口
    private void businessPlanAreaRangeCheck() {
        FlagPlantInfoShortRequest request = new FlagPlantInfoShortRequest();
        // A freehand drawing sends its own points as the area; otherwise the collected camera
        // center points are sent.
        if (isDrawWayFlag) {
            request.setArea_range(drawFreePoints);
        } else {
            request.setArea_range(mapCameraCenterLatLngList);
        }

        // Tilt gestures are disabled in setUpMap, so the far corners are the top edge of the
        // screen and the near corners the bottom edge, matching the top and bottom fields below.
        VisibleRegion visibleRegion = aMap.getProjection().getVisibleRegion();
        LatLng farLeft = visibleRegion.farLeft;
        LatLng farRight = visibleRegion.farRight;
        LatLng nearLeft = visibleRegion.nearLeft;
        LatLng nearRight = visibleRegion.nearRight;


        request.setLat_lng(latLngLocation);
        request.setTop_left(farLeft);
        request.setTop_right(farRight);
        request.setBottom_left(nearLeft);
        request.setBottom_right(nearRight);
        Log.i("TAG", "当前图层等级: " + aMap.getCameraPosition().zoom);
        // level keeps the raw zoom while the request gets it rounded to two decimals, e.g. zoom
        // 15.4567 is sent as 15.46 but level holds 15.4567.
        request.setLevel(Float.parseFloat(String.format("%.2f", (level = aMap.getCameraPosition().zoom))));

        mPresenter.businessPlanAreaRangeCheckPOST(request);
    }

    @Override
    public void businessPlanAreaRangeCheckPOST(BaseResponse response) {
        // Only a non-null response with code 0 moves on to loading the organization; any other
        // code is dropped without a message.
        if (response != null && response.code == 0) {
            findOrganization();
        }
    }

    @Override
    public void businessPlanAreaRangeCheckPOSTFailed(Throwable throwable) {
        // Only server-side errors carry a message to show; any other throwable is ignored here.
        if (throwable instanceof ExceptionHandle.ResponseThrowable) {
            showMsg(((ExceptionHandle.ResponseThrowable) throwable).msg);
        }
    }
    // endregion


    @Override
    public void gaodecommunityrecommendReadPOST(RecommendBusinessDetailsResponse response) {
        ReCommendDetailBottomSheetDialog
                .Companion.newInstance(response)
                .show(getSupportFragmentManager(), "ReCommendDetailBottomSheetDialog");
    }

    @Override
    public void flagplantinfoTrafficmonitoringReadPOST(TrafficMonitoringDetailsResponse response) {
        TrafficmonitoringDetailBottomSheetDialog
                .Companion.newInstance(response)
                .show(getSupportFragmentManager(), "TrafficmonitoringDetailBottomSheetDialog");
    }

    private void findOrganization() {
        NullRequest request = new NullRequest();
        request.setCompany_id(companyId);
        mPresenter.findOrganizationPOST(request);
    }

    private void getKmsUserInfo() {
        NullRequest request = new NullRequest();
        request.setCompany_id(companyId);
        mPresenter.getKmsUserInfoPOST(request);
    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        mapView.onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls see it rather than the one that first
        // started the activity.
        setIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        Glide.with(context).pauseRequests();
        // Passing null drops every pending callback and message, so nothing posted earlier runs
        // while the activity is paused.
        uiHandler.removeCallbacksAndMessages(null);
        mapView.onPause();
        hideTopLoadingDialog();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view keeps its own state and has to be handed the bundle explicitly.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 2000) {
            if (resultCode == RESULT_OK && data != null) {

                String chooseMap = data.getStringExtra("chooseMap");
                Log.i("TAG", "onActivityResult: " + chooseMap);
                Gson gson = new Gson();
                // A null chooseMap string makes Gson return null, leaving selectedPoiItem null.
                selectedPoiItem = gson.fromJson(chooseMap, PoiItemV2.class);
                findOrganization();
            }
        } else if (requestCode == 2001) {
            if (resultCode == RESULT_OK && data != null) {
                Log.i("MapActivity", "onActivityResult: " + data.toString());
                // A missing extra yields 0.0 for that coordinate.
                Double longitude = data.getDoubleExtra("longitude", 0.0);
                Double latitude = data.getDoubleExtra("latitude", 0.0);
                if (longitude != null && latitude != null) {
                    centerlatLng = new LatLng(latitude, longitude);
                } else {
                    centerlatLng = latLngLocation;
                }

                // Set before the sheet opens so it sees that the center came from a search.
                poiSearchChangeFlag = true;
                showBottomSheet();
            }
        } else if (requestCode == 2003) {
            if (resultCode == RESULT_OK && data != null) {
                PoiItemV2 poiItemv2 = (PoiItemV2) data.getParcelableExtra("poiData");
                addSearchMarkerToMap(new LatLng(poiItemv2.getLatLonPoint().getLatitude(), poiItemv2.getLatLonPoint().getLongitude()));
            }
        } else if (requestCode == 2006) {
            // Runs on any result code, including a cancel.
            showEditTemplateTip();
        } else if (requestCode == 2007) {
            Log.e("onActivityResult", ">>2007");
            // Overlays are removed from the map first, then the cached lists and overlay maps are
            // emptied so none of them still points at a removed marker or polygon, and only then
            // is the data fetched again.
            aMap.clear();
            clearGlobalMap();
            getFlagPlantShortInfoUsing(templateAddRequestDetail);
        }
    }

    /**
     * 地图选点添加标记点
     */
    private void addSearchMarkerToMap(LatLng lng) {
        // The vector drawable is drawn into a bitmap at its intrinsic size because the marker icon
        // is built from a bitmap.
        VectorDrawable vectorDrawable = (VectorDrawable) ContextCompat.getDrawable(context, R.drawable.map_position_navigation_iv);
        Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        vectorDrawable.draw(canvas);

        markerOption = new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(bitmap)).position(lng).draggable(false);
        aMap.addMarker(markerOption);
        // The camera is centered on the point first and then zoomed, so the point stays in the
        // middle at level 15.5.
        aMap.moveCamera(CameraUpdateFactory.newLatLng(lng));
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15.5f));
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // shutdownNow interrupts running tasks and discards queued ones, so no background work
        // outlives the activity.
        executor.shutdownNow(); //关闭线程池
        mapView.onDestroy();

        // The location client is only created once positioning is activated, so it may still be
        // null here.
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
        }
    }
}
