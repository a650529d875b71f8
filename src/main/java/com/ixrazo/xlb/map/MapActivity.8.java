package com.ixrazo.xlb.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.VectorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.hjq.permissions.OnPermissionPageCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.dangerous.AccessBackgroundLocationPermission;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.bean.BusinessPlanShortDetail;
import com.ixrazo.xlb.bean.PoiLocationBean;
import com.ixrazo.xlb.bean.TemplateAddRequestDetail;
import com.ixrazo.xlb.bean.eventbus.MessageEvent;
import com.ixrazo.xlb.contract.MapContract;
import com.ixrazo.xlb.map.dialog.PoiBottomSheetDialog;
import com.ixrazo.xlb.map.dialog.viewmodel.MapFlagPoiLocationViewModel;
import com.ixrazo.xlb.requestbody.MapPointDetailRequest;
import com.ixrazo.xlb.requestbody.MapPointErpStoreDetailRequest;
import com.ixrazo.xlb.responsebody.MapPointCommunityDetailBean;
import com.ixrazo.xlb.utils.MySPTool;
import com.ixrazo.xlb.utils.ScreenUtils;
import com.ixrazo.xlb.utils.ViewUtils;
import com.ixrazo.xlb.utils.ktext.CompassAnimator;
import com.quaderel.mvplibrary.mvp.MvpActivity;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;
import org.greenrobot.eventbus.Subscribe;

public class MapActivity extends MvpActivity<MapContract.MapPresenter> implements MapContract.IMainView, View.OnClickListener
        , LocationSource, AMapLocationListener, AMap.OnMarkerClickListener, AMap.OnCameraChangeListener
        , AMap.OnPOIClickListener
        , GeocodeSearch.OnGeocodeSearchListener

{
    private Marker drawMarker;
    private AMap aMap;
    private int companyId;

    private int markerSize;
    private int markerWidth;
    private int markerHeight;

    private boolean isMarkerNameShow;
    private boolean isMarkerBusinessShow;

    private Polygon drawPolygon;
    private LatLng centerlatLng;
    private Polyline PolygonDashedLine;

    CompassAnimator compassAnimator;

    private boolean isAddTemplateFlag;

    private List<MapPointCommunityDetailBean> communityDetailsList;
    MapPointCommunityDetailBean nowBean;
    Marker nowMarker;
    private RelativeLayout rlLoadView;
    private Marker createStoreSitePointMarker;
    private LatLng mapCameraCenterLatLng;
    private boolean poiSearchPointClick;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private OnLocationChangedListener mListener;
    private LatLng latLngLocation;
    private TemplateAddRequestDetail templateAddRequestDetail;
    PoiBottomSheetDialog poiBottomSheetDialog;
    private boolean isPointSearchSheetDialogOpen;
    private List<Polyline> mapPolylineList;
    MapFlagPoiLocationViewModel mapFlagPoiLocationViewModel;
    private List<PoiLocationBean> poiLocationBeanList;
    ExecutorService executor;
    private final AtomicInteger dialogCount;
    private MarkerOptions markerOption;

    private PolygonOptions setPolygonDrawable(BusinessPlanShortDetail bean) {
        int lineColor;
        int fillColor;
        String state = bean.getState();

        // States are matched by exact string. Any unknown state falls through to grey.
        if (state.equals("INIT_PRE")) {
            lineColor = getResources().getColor(R.color.color_map_business_polygon_stroke_blue);
            fillColor = getResources().getColor(R.color.color_map_business_polygon_fill_blue);
        }else if(state.equals("INIT")||state.equals("FIRST_AUDIT")){
            lineColor = getResources().getColor(R.color.color_map_business_polygon_stroke_yellow);
            fillColor = getResources().getColor(R.color.color_map_business_polygon_fill_yellow);
        }else if(state.equals("SECOND_AUDIT")){
            lineColor = getResources().getColor(R.color.color_map_business_polygon_stroke_green);
            fillColor = getResources().getColor(R.color.color_map_business_polygon_fill_green);
        }else {
            lineColor = getResources().getColor(R.color.color_map_business_polygon_stroke_grey);
            fillColor = getResources().getColor(R.color.color_map_business_polygon_fill_grey);
        }
        PolygonOptions options = new PolygonOptions();
        options.addAll(bean.getArea_range());
        options.strokeWidth(ScreenUtils.dip2px(context, 2))
                .strokeColor(lineColor)
                .fillColor(fillColor);
        return options;
    }

    private MarkerOptions setBusinessPlanMarker(BusinessPlanShortDetail bean) {
        if (bean != null) {
            // A marker is built only when the first vertex exists and neither of its coordinates
            // is exactly 0. Otherwise this returns null, and callers must handle that.
            if (bean.getArea_range() != null && bean.getArea_range().get(0) != null && bean.getArea_range().get(0).latitude != 0 &&
                    bean.getArea_range().get(0).longitude != 0) {
                double latitude = bean.getArea_range().get(0).latitude;
                double longitude = bean.getArea_range().get(0).longitude;
                // The default icon covers every state not listed below, in the same way the grey
                // colours do in setPolygonDrawable.
                int drawable = R.drawable.map_business_marker_two_iv;
                if (bean.getState().equals("INIT_PRE")) {
                    drawable = R.drawable.map_business_marker_one_iv;
                }else if(bean.getState().equals("INIT")||bean.getState().equals("FIRST_AUDIT")){
                    drawable = R.drawable.map_business_marker_three_iv;
                }else if(bean.getState().equals("SECOND_AUDIT")){
                    drawable = R.drawable.map_business_marker_four_iv;
                }
                LatLng latLng = new LatLng(latitude, longitude);
                // The marker sits on the first vertex of the area, not its centre. It is created
                // invisible, and growInto shows it later. The title is the tag onMarkerClick
                // dispatches on, and the snippet carries the id it parses back.
                markerOption = new MarkerOptions().icon(BitmapDescriptorFactory.fromView(ViewUtils.getMakerBitmapView(this, drawable, markerWidth, markerHeight, bean.getName(), bean.getCreate_time(), isMarkerNameShow, isMarkerBusinessShow)))
                        .position(latLng).title("businessPlan").snippet(String.valueOf(bean.getId())).anchor(0.5f, 0.5f).draggable(false).visible(false);
                return markerOption;
            }
        }
        return null;
    }


    private void setDrawPolygonDrawable(List<LatLng> pointList) {
        // The old polygon is removed before the input checks, so passing null or an empty list
        // clears the drawing.
        if (drawPolygon != null) {
            drawPolygon.remove();
            drawPolygon = null;
        }
        if (pointList == null || pointList.isEmpty()) {
            return;
        }
        // Fewer than three points cannot enclose an area, so nothing new is drawn.
        if (pointList.size() <= 2) {
            return;
        }
        PolygonOptions options = new PolygonOptions();
        options.addAll(pointList);
        options.strokeWidth(ScreenUtils.dip2px(context, 2))
                .strokeColor(getResources().getColor(R.color.color_map_draw_red))
                .fillColor(getResources().getColor(R.color.color_map_draw_fill_red));
        drawPolygon = aMap.addPolygon(options);
    }

    private void setDrawPolyLine(LatLng latLng1, LatLng latLng2) {
        PolylineOptions options = new PolylineOptions().add(latLng1).add(latLng2)
                .color(getResources().getColor(R.color.color_map_draw_red))
                .width(ScreenUtils.dip2px(context, 2));
        Polyline polyline = aMap.addPolyline(options);
        mapPolylineList.add(polyline);
    }

    private void setDrawPolyDashedLine(LatLng latLng1, LatLng latLng2) {
        PolylineOptions options = new PolylineOptions().add(latLng1).add(latLng2)
                .color(getResources().getColor(R.color.color_map_draw_red))
                .setDottedLine(true)
                .width(ScreenUtils.dip2px(context, 2));
        PolygonDashedLine = aMap.addPolyline(options);
        final Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (PolygonDashedLine != null) {
                    PolygonDashedLine.remove();
                    PolygonDashedLine = null;
                }
            }
        };
        // The dashed preview lives for 1000 ms. The runnable reads the field when it runs, so it
        // removes whatever dashed line the field holds at that moment.
        handler.postDelayed(runnable, 1 * 1000);
    }


    @Override
    public boolean onMarkerClick(Marker marker) {
        //获取marker的标签类型
        String markerTag = marker.getTitle();
        if (!"communityMaker".equals(markerTag)) {
            markerMagnify(marker);
        }
        //移动地图到marker中心
        LatLng targetLatLng = marker.getOptions().getPosition();
        aMap.animateCamera(CameraUpdateFactory.changeLatLng(targetLatLng));
        // Snippets that are not numeric, such as POI ids or store-site fids, leave id at 0. Those
        // branches read the snippet string directly instead.
        String snippet = marker.getSnippet().trim();
        long id = 0;
        try {
            id = Long.parseLong(snippet);
        } catch (NumberFormatException ignored) {
        }
        // This check comes after the camera move, so an untitled marker still centres the map but
        // sends no request.
        if (markerTag == null) {
            return true;
        }
        if (markerTag.equals("storePlan")) {
            MapPointDetailRequest mapPointDetailRequest = new MapPointDetailRequest();
            Log.e("companyId", companyId + "<<<");
            mapPointDetailRequest.setCompany_id(companyId);
            // The cast keeps only the low 32 bits of the parsed long. The erpStore branch is the
            // only one that sends the full long.
            mapPointDetailRequest.setId((int) id);
            mPresenter.storeReadPOST(mapPointDetailRequest);
        } else if (markerTag.equals("businessPlan")) {
            MapPointDetailRequest mapPointDetailRequest = new MapPointDetailRequest();
            mapPointDetailRequest.setCompany_id(companyId);
            mapPointDetailRequest.setId((int) id);
            mPresenter.businessReadPOST(mapPointDetailRequest);
        } else if (markerTag.equals("erpStore")) {
            MapPointErpStoreDetailRequest mapPointDetailRequest = new MapPointErpStoreDetailRequest();
            mapPointDetailRequest.setCompany_id(companyId);
            mapPointDetailRequest.setId((long) id);
            mPresenter.erpstoreReadPOST(mapPointDetailRequest);
        } else if (markerTag.equals("collaborativeMark")) {
            MapPointDetailRequest mapPointDetailRequest = new MapPointDetailRequest();
            mapPointDetailRequest.setCompany_id(companyId);
            mapPointDetailRequest.setId((int) id);
            mPresenter.collaborativeReadPOST(mapPointDetailRequest);
        } else if (markerTag.equals("competitorMark")) {
            MapPointDetailRequest mapPointDetailRequest = new MapPointDetailRequest();
            mapPointDetailRequest.setCompany_id(companyId);
            mapPointDetailRequest.setId((int) id);
            mPresenter.competitorReadPOST(mapPointDetailRequest);
        } else if ("communityMaker".equals(markerTag)) {
            // nowBean remembers the clicked community so reSetMarker can later restore its normal
            // icon.
            for (int i = 0; i < communityDetailsList.size(); i++) {
                MapPointCommunityDetailBean communityDetailsBean = communityDetailsList.get(i);
                if (communityDetailsBean.getId() == Integer.valueOf(marker.getSnippet()).intValue()) {
                    nowBean = communityDetailsBean;
                    break;
                }
            }
            nowMarker = marker;
            // The icon is swapped to the red version before the magnify animation. This is why
            // community markers were excluded from the magnify call above.
            marker.setIcon(BitmapDescriptorFactory.fromView(ViewUtils.getCommunityMarkTextViewRedBg(this, nowBean.getName(), nowBean.getHouseholds())));
            markerMagnify(marker);
            MapPointDetailRequest mapPointDetailRequest = new MapPointDetailRequest();
            mapPointDetailRequest.setId((int) id);
            // Unlike the other detail requests, this one carries no company id.
            mPresenter.communityReadPOST(mapPointDetailRequest);
        } else if ("poiMaker".equals(markerTag)) {
            PoiLocationBean poiLocationBean = null;
            for (int i = 0; i < poiLocationBeanList.size(); i++) {
                PoiLocationBean locationBean = poiLocationBeanList.get(i);
                if (marker.getSnippet().equals(locationBean.getPoi_id())) {
                    locationBean.setStatus(false);
                    poiLocationBean = locationBean;
                    poiLocationBean.setId(locationBean.getId());
                    break;
                }
            }
            HashMap<String, Object> params = new HashMap<>();
            String poiId = poiLocationBean.getPoi_id();
            params.put("poi_id", poiId);
            mPresenter.flagpoiToprecordPOIPOST(params, poiLocationBean);
        } else if ("recommendMarker".equals(markerTag)) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("id", id);
            mPresenter.gaodecommunityrecommendReadPOST(params);
        } else if ("trafficMonitoringMarker".equals(markerTag)) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("id", id);
            mPresenter.flagplantinfoTrafficmonitoringReadPOST(params);
        } else if ("storeSite".equals(markerTag)) {
            MapPointDetailRequest mapPointDetailRequest = new MapPointDetailRequest();
            mapPointDetailRequest.setCompany_id(companyId);
            mapPointDetailRequest.setFid(marker.getSnippet().trim());
            mPresenter.storeSiteReadPOST(mapPointDetailRequest);

        }
        // Returning true consumes the click, so the SDK's default marker handling does not run.
        return true;

    }

    /**
     * Restores the selected community's icon: green if it has been corrected, plain otherwise.
     * Clearing nowBean makes a second call do nothing.
     */
    public synchronized void reSetMarker() {
        if (nowBean != null) {
            if (nowBean.getCorrected()) {
                nowMarker.setIcon(BitmapDescriptorFactory.fromView(ViewUtils.getCommunityMarkTextViewGreenBg(this, nowBean.getName(), nowBean.getHouseholds())));
            } else {
                nowMarker.setIcon(BitmapDescriptorFactory.fromView(ViewUtils.getCommunityMarkTextView(this, nowBean.getName(), nowBean.getHouseholds())));
            }
        }
        nowBean = null;
    }

    //marker从小到大放大效果
    private void growInto(Marker marker) {
        if (marker == null) {
            return;
        }
        marker.setVisible(true);
        // The marker grows from 0 to full scale over 250 ms. It is made visible first because
        // markers are created hidden.
        Animation animation = new ScaleAnimation(0, 1, 0, 1);
        animation.setDuration(250);
        marker.setAnimation(animation);
        marker.startAnimation();
    }

    //marker从大到小缩小效果
    private void markerMagnify(Marker marker) {
        if (marker == null) {
            return;
        }
        marker.setVisible(true);
        // The marker starts at 1.6× and shrinks linearly to normal size over 500 ms.
        Animation animation = new ScaleAnimation(1.6f, 1.0f, 1.6f, 1.0f);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(500);
        marker.setAnimation(animation);
        marker.startAnimation();
    }

    @Override
    public void onCameraChange(CameraPosition position) {
        // These markers follow the camera target on every frame. The site marker moves only while
        // the search sheet is open.
        if (drawMarker != null) {
            drawMarker.setPosition(position.target);
        }
        if (createStoreSitePointMarker != null) {
            if (isPointSearchSheetDialogOpen) {
                createStoreSitePointMarker.setPosition(position.target);
            }
        }
        compassAnimator.update(position.bearing);
    }

    @Override
    public void onCameraChangeFinish(CameraPosition position) {
        // The camera centre is stored before the short-info reload so that the reload can use it.
        mapCameraCenterLatLng = position.target;
        showTopLoadingView();
        getFlagPlantShortInfoUsing(templateAddRequestDetail);
        drawCenterMarker(aMap.getCameraPosition().target);
        compassAnimator.update(position.bearing);
    }

    private void showTopLoadingView() {
        // Each camera stop raises this count, and the view hides only when hideTopLoadingDialog
        // brings it back to zero. Every show therefore needs exactly one matching hide, or the
        // loading view stays up.
        if (dialogCount.incrementAndGet() > 0) {
            rlLoadView.setVisibility(View.VISIBLE);
        }
    }

    private void hideTopLoadingDialog() {
        // Hides only when the count reaches exactly zero, so overlapping loads keep the view
        // visible until the last one finishes.
        if (dialogCount.decrementAndGet() == 0) {
            rlLoadView.setVisibility(View.GONE);
        }
    }

    private void drawCenterMarker(LatLng latLng) {
        // With the search sheet closed, any site marker is removed. With it open, the marker is
        // created once and reused.
        if (!isPointSearchSheetDialogOpen) {
            if (createStoreSitePointMarker != null) {
                createStoreSitePointMarker.remove();
                createStoreSitePointMarker = null;
                return;
            }
        } else {
            if (createStoreSitePointMarker == null) {

                // Marker icons take bitmaps, so the vector resource is rasterised at its intrinsic
                // size. The cast requires this resource to be a VectorDrawable.
                VectorDrawable vectorDrawable = (VectorDrawable) ContextCompat.getDrawable(context, R.drawable.map_draw_bottom_red_pos_iv);
                Bitmap bitmap = Bitmap.createBitmap(
                        vectorDrawable.getIntrinsicWidth(),
                        vectorDrawable.getIntrinsicHeight(),
                        Bitmap.Config.ARGB_8888
                );
                Canvas canvas = new Canvas(bitmap);
                vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                vectorDrawable.draw(canvas);

                // zIndex 999 keeps the pin above other overlays. An anchor of (0.5, 1) puts the
                // pin's bottom tip on the point.
                createStoreSitePointMarker = aMap.addMarker(new MarkerOptions()
                        .position(latLng)
                        .zIndex(999)
                        .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                        .anchor(0.5f, 1)
                );
            }
            // After a POI click the camera centre is not published, so the picked point is not
            // overwritten by the map centre.
            if (poiSearchPointClick) {
                return;
            }
            centerlatLng = latLng;
            // postValue lets this run off the main thread; observers receive only the latest
            // value.
            mapFlagPoiLocationViewModel.getPointLatLng().postValue(centerlatLng);
        }
    }


    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        //初始化定位
        newLocationClient();
    }

    private void newLocationClient() {
        // The client is built only once. deactivate destroys it and sets it to null, so the next
        // activate creates a fresh one.
        if (mlocationClient == null) {
            try {
                mlocationClient = new AMapLocationClient(this);
                //初始化定位参数
                mLocationOption = new AMapLocationClientOption();
                //设置定位监听
                mlocationClient.setLocationListener(this);
                //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                //设置定位间隔,单位毫秒
                mLocationOption.setInterval(2000);
                //设置定位参数
                mlocationClient.setLocationOption(mLocationOption);
                //启动定位
                mlocationClient.startLocation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    boolean firstLocationChanged;

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                latLngLocation = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                centerlatLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                // The last successful fix is saved to preferences.
                MySPTool.setDouble(this, "latitude", amapLocation.getLatitude());
                MySPTool.setDouble(this, "longitude", amapLocation.getLongitude());
                mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
                // The camera jumps to zoom 15.5 only while the flag is set. Clearing it stops
                // later fixes, which arrive every 2000 ms, from pulling the view back.
                if(firstLocationChanged){
                    firstLocationChanged = false;
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLngLocation, 15.5f);
                    aMap.moveCamera(cameraUpdate);
                }
            } else {
                int errorCode = amapLocation.getErrorCode();
                String errorStr = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                Log.e("AmapErr", errorStr);
                // Only error code 20 leads to the permission prompt; other errors are only logged.
                // Location restarts only if the permission page reports a grant.
                if (errorCode == 20) {
                    showInfoDialog(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            XXPermissions.startPermissionActivity(MapActivity.this, new AccessBackgroundLocationPermission(), new OnPermissionPageCallback() {
                                @Override
                                public void onGranted() {
                                    if (null != mlocationClient) {
                                        mlocationClient.startLocation();
                                    }
                                }
                            });
                        }
                    }, "插旗地图需要打开精确定位，请在权限管理中打开。");
                }
            }
        }
    }

    @Override
    public void deactivate() {
        mListener = null;
        // Location is stopped before the client is destroyed. Nulling the reference afterwards
        // lets newLocationClient rebuild it.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    /**
     * Size 1 is the largest marker at 37×48 dp, and size 4 the smallest at 22×30 dp. Any other
     * value still updates markerSize but keeps the previous dimensions.
     */
    private void markerSizeSet(int size) {
        markerSize = size;
        switch (size) {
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
        // Markers are rebuilt on the executor thread so the size change takes effect.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                addMarkersToMap();
            }
        });
    }

    @Subscribe
    public void onEvent(MessageEvent event) {
        if (event == null || TextUtils.isEmpty(event.getMessage())) {
            return;
        }
        if ("addTemplate".equals(event.getMessage())) {
            // The flag is set before the refetch so the new template can be told apart from a
            // plain reload.
            isAddTemplateFlag = true;
            findTemplatePOST();
        } else if ("deleteTemplate".equals(event.getMessage()) || "modifyTemplate".equals(event.getMessage())) {
            findTemplatePOST();
        } else if ("MapStorePlanDetailActivity".equals(event.getMessage())) {

        } else if ("MapBusinessDetailActivity".equals(event.getMessage())) {

        } else if ("MapAddPointActivity".equals(event.getMessage())) {
            if (poiBottomSheetDialog != null) {
                poiBottomSheetDialog.dismiss();
            }
            if(aMap!=null){
                // clear removes every overlay from the map. clearGlobalMap then resets the tracked
                // state, and the following call reloads the points.
                aMap.clear();
                clearGlobalMap();
            }
            getFlagPlantShortInfoUsing(templateAddRequestDetail);
        }
    }
}
