package com.ixrazo.xlb.map;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Poi;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.bean.FindOrganizationBean;
import com.ixrazo.xlb.bean.PoiLocationBean;
import com.ixrazo.xlb.bean.TemplateAddRequestDetail;
import com.ixrazo.xlb.bean.eventbus.AddBusinessEvent;
import com.ixrazo.xlb.bean.eventbus.SearchMessageEvent;
import com.ixrazo.xlb.contract.MapContract;
import com.ixrazo.xlb.map.dialog.CommunityDetailBottomSheetDialog;
import com.ixrazo.xlb.map.dialog.MapFlagPoiLocationDialog;
import com.ixrazo.xlb.map.dialog.MapFlagSelectedOrganizationBottomSheetDialog;
import com.ixrazo.xlb.map.dialog.PoiBottomSheetDialog;
import com.ixrazo.xlb.requestbody.MapPointDetailRequest;
import com.ixrazo.xlb.requestbody.MapPointErpStoreDetailRequest;
import com.ixrazo.xlb.requestbody.TemplateQueryRequest;
import com.ixrazo.xlb.responsebody.MapPointCommunityDetailBean;
import com.ixrazo.xlb.utils.ScreenUtils;
import com.ixrazo.xlb.widget.DialogTitleContentView;
import com.ixrazo.xlb.widget.TransparentDrawingView;
import com.quaderel.mvplibrary.mvp.MvpActivity;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.List;
import org.greenrobot.eventbus.Subscribe;

/**
 * Map screen for marking points. It handles location, marker, camera, POI and reverse geocode
 * callbacks, and keeps the state for drawing areas, search results and community fences.
 */
public class MapActivity extends MvpActivity<MapContract.MapPresenter> implements MapContract.IMainView, View.OnClickListener,
        LocationSource, AMapLocationListener, AMap.OnMarkerClickListener, AMap.OnCameraChangeListener, AMap.OnPOIClickListener, GeocodeSearch.OnGeocodeSearchListener {

    private AMap aMap;
    private LatLng centerlatLng;
    private LatLng latLngLocation;
    private long orgId;
    private String orgName;
    private boolean flagAddStorePlan;
    private Marker searchMarker;
    private Polygon searchPolygon;
    private boolean isSearchSelected;

    private TemplateAddRequestDetail templateAddRequestDetail;

    private TextView finishTv;
    private TextView cancelTv;
    private FrameLayout addBottomLl;
    private LinearLayout moveMapBtnLl;
    private LinearLayout drawBottomLl;
    private TransparentDrawingView drawView;
    private ImageView drawBottomRightIv;
    private ImageView drawBottomLeftIv;
    private TextView drawCenterTv;
    private TextView centerFreeTv;
    private DialogTitleContentView drawDialog;
    private RadioButton drawFixedRb;
    private RadioButton drawFreeRb;
    private Marker drawMarker;
    private Polygon drawPolygon;

    private RelativeLayout manageRl;
    private RelativeLayout searchRl;
    private LinearLayout templateLl;
    private LinearLayout rightLl;

    private boolean isPointSearchSheetDialogOpen;

    // 为true时关闭底部弹窗会结束当前页面
    private boolean poiSearchChangeFlag;

    private boolean isDrawBtnFlag; // 用户是否点击的绘图按钮
    private boolean isDrawWayFlag; // 绘图的方式，true，是自由绘图，false是定点绘图

    private boolean poiSearchPointClick;

    private List<LatLng> mapCameraCenterLatLngList;
    private List<Marker> mapCameraCenterMarkerList;
    private List<Polyline> mapPolylineList;


    private boolean backFlag;

    private PoiLocationBean poiLocationBean;

    private List<FindOrganizationBean> organizationList;
    private PoiItemV2 selectedPoiItem;
    private int companyId;


    @Subscribe
    public void onEvent(AddBusinessEvent event) {
        // Overlays are cleared only when the map exists. The point data is reloaded and draw mode
        // left in either case.
        if (null != aMap) {
            aMap.clear();
            clearGlobalMap();
        }
        // 获取地图标点数据
        getFlagPlantShortInfoUsing(templateAddRequestDetail);
        isDrawBtnFlag = false;
        setDrawShowBtn(false);
    }

    /**
     * 查询模板
     */
    private void findTemplatePOST() {
        TemplateQueryRequest templateQueryRequest = new TemplateQueryRequest();
        templateQueryRequest.setType("FLAG");
        mPresenter.findTemplatePOST(templateQueryRequest);
    }


    /**
     * 按搜索结果的类型请求对应点位详情
     */
    @Subscribe
    public void onEvent(SearchMessageEvent event) {
        if (null != event) {
            // The flag is set and the previous search marker and polygon are removed before any
            // request, so only one search result is shown at a time.
            isSearchSelected = true;
            if (searchMarker != null) {
                searchMarker.remove();
            }
            if (searchPolygon != null) {
                searchPolygon.remove();
            }
            String areaType = event.getType();
            event.getState();
            // getType() must not be null. Every type except storeSite needs an id that parses as a
            // long, otherwise NumberFormatException is thrown. An unknown type sends no request,
            // although the old search overlays are already gone.
            if (areaType.equals("storePlan")) {
                long id = Long.parseLong(event.getId());
                MapPointDetailRequest mapPointDetailRequest = new MapPointDetailRequest();
                mapPointDetailRequest.setCompany_id(companyId);
                mapPointDetailRequest.setId((int) id);
                mPresenter.storeReadPOST(mapPointDetailRequest);
            } else if (areaType.equals("businessPlan")) {
                long id = Long.parseLong(event.getId());
                MapPointDetailRequest mapPointDetailRequest = new MapPointDetailRequest();
                mapPointDetailRequest.setCompany_id(companyId);
                mapPointDetailRequest.setId((int) id);
                mPresenter.businessReadPOST(mapPointDetailRequest);
            } else if (areaType.equals("erpStore")) {
                long id = Long.parseLong(event.getId());
                MapPointErpStoreDetailRequest pointErpStoreDetailRequest = new MapPointErpStoreDetailRequest();
                pointErpStoreDetailRequest.setCompany_id(companyId);
                pointErpStoreDetailRequest.setId(id);
                mPresenter.erpstoreReadPOST(pointErpStoreDetailRequest);
            } else if (areaType.equals("collaborativeMark")) {
                long id = Long.parseLong(event.getId());
                MapPointDetailRequest mapPointDetailRequest = new MapPointDetailRequest();
                mapPointDetailRequest.setCompany_id(companyId);
                mapPointDetailRequest.setId((int) id);
                mPresenter.collaborativeReadPOST(mapPointDetailRequest);
            } else if (areaType.equals("competitorMark")) {
                long id = Long.parseLong(event.getId());
                MapPointDetailRequest mapPointDetailRequest = new MapPointDetailRequest();
                mapPointDetailRequest.setCompany_id(companyId);
                mapPointDetailRequest.setId((int) id);
                mPresenter.competitorReadPOST(mapPointDetailRequest);
            } else if (areaType.equals("storeSite")) {
                // storeSite points are looked up by the trimmed string fid instead of a numeric
                // id.
                MapPointDetailRequest mapPointDetailRequest = new MapPointDetailRequest();
                mapPointDetailRequest.setCompany_id(companyId);
                mapPointDetailRequest.setFid(event.getId().trim());
                mPresenter.storeSiteReadPOST(mapPointDetailRequest);
            }
        }
    }


    /**
     * The chosen organization is stored first, then flagAddStorePlan decides whether a store plan
     * or a business plan is started.
     */
    private void showOrganizationDialog() {
        MapFlagSelectedOrganizationBottomSheetDialog organizationBottomSheetDialog = MapFlagSelectedOrganizationBottomSheetDialog.Companion.newInstance(organizationList);
        organizationBottomSheetDialog.setOnListener(new MapFlagSelectedOrganizationBottomSheetDialog.OnListener() {
            @Override
            public void onSelected(FindOrganizationBean organizationBean) {
                orgId = organizationBean.getId();
                orgName = organizationBean.getName();
                if (flagAddStorePlan) {
                    getStorePlanInitial();
                } else {
                    getBusinessPlanInitial();
                }
            }
        });
        organizationBottomSheetDialog.show(getSupportFragmentManager(), "orgdialog");
    }

    // 退出画图的按钮
    private void showBusinessDrawExitDialog() {
        showInfoDialog(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 用户点击退出绘图后isDrawBtnFlag为 false
                isDrawBtnFlag = false;
                // 清除绘图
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
                // Markers and lines are removed only when at least one point has been placed.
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
                addBottomLl.setVisibility(View.VISIBLE);
                manageRl.setVisibility(View.VISIBLE);
                searchRl.setVisibility(View.VISIBLE);
                templateLl.setVisibility(View.VISIBLE);
                rightLl.setVisibility(View.VISIBLE);
                findViewById(R.id.ll_heatMap).setVisibility(View.VISIBLE);

                drawView.setVisibility(View.GONE);
                findViewById(R.id.dialog_mapFlagVisibleSpaceBottomSheet).setVisibility(View.VISIBLE);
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

    /**
     * Returns early while a dialog is showing, so repeated radio taps cannot stack confirm
     * dialogs.
     */
    private void showDrawChangeDialog() {

        if (drawDialog != null && drawDialog.isShowing()) {
            return;
        }

        showInfoDialog(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // true means the user is currently drawing free-hand and is switching to
                // fixed-point drawing. The free-hand polygon is dropped and a first marker is
                // placed at the camera center.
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
                    // Switching to free-hand drawing removes every fixed-point marker, connecting
                    // line, polygon and draw marker.
                    drawView.setVisibility(View.GONE);
                    drawCenterTv.setVisibility(View.GONE);
                    centerFreeTv.setVisibility(View.VISIBLE);
                    cancelTv.setText("重画");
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
                // The flip must come after the branch above, which reads the old mode to decide
                // which overlays to drop.
                isDrawWayFlag = !isDrawWayFlag;

                drawBottomLeftIv.setImageResource(R.drawable.map_draw_bottom_left_back_ghost_iv);
                cancelTv.setTextColor(getResources().getColor(R.color.color_map_draw_bottom_btn_left_text));
                drawBottomRightIv.setImageResource(R.drawable.map_draw_bottom_right_finish_ghost_iv);
                finishTv.setTextColor(getResources().getColor(R.color.color_map_draw_bottom_btn_left_text));
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling re-checks the radio button of the current mode, which undoes the tap
                // that opened this dialog.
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

    /**
     * Each call builds a new dialog and overwrites drawDialog. The cancel handlers dismiss through
     * this field, so they always close the latest dialog.
     */
    protected void showInfoDialog(View.OnClickListener clickConfirm, View.OnClickListener clickCancel, String tempDesc, String tempCode) {
        DialogTitleContentView.Builder builder = new DialogTitleContentView.Builder(this);
        builder.setButtonConfirm("确定", clickConfirm);
        builder.setButtonCancel("取消", clickCancel);
        builder.setTitle(tempDesc);
        builder.setInfo(tempCode);
        drawDialog = builder.create();
        drawDialog.show();
    }


    /**
     * 以地图中心点打开周边地点选择弹窗
     */
    private void showBottomSheet() {
        // The center is kept in centerlatLng so hideBottomSheet can put the center marker back
        // here after moveTo pans the camera.
        centerlatLng = aMap.getCameraPosition().target;
        MapFlagPoiLocationDialog mapFlagPoiLocationDialog = MapFlagPoiLocationDialog.Companion.newInstance(centerlatLng);
        mapFlagPoiLocationDialog.setOnListener(new MapFlagPoiLocationDialog.OnListener() {
            @Override
            public void moveTo(LatLng latLng, int id) {
                poiSearchPointClick = true;
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, aMap.getCameraPosition().zoom));
            }

            @Override
            public void onMarkClick(PoiItemV2 poiItem) {
                selectedPoiItem = poiItem;
                findOrganization();
                mapFlagPoiLocationDialog.dismiss();
                hideBottomSheet();
            }

            @Override
            public void onDismiss() {
                hideBottomSheet();
            }

            @Override
            public void topRightClose() {
                hideBottomSheet();
            }
        });
        mapFlagPoiLocationDialog.show(getSupportFragmentManager(), "dialogpoi");
        // The open flag is set only after the sheet is shown, and hideBottomSheet resets it.
        isPointSearchSheetDialogOpen = true;
        drawCenterMarker(aMap.getCameraPosition().target);
        manageRl.setVisibility(View.GONE);
        searchRl.setVisibility(View.GONE);
        templateLl.setVisibility(View.GONE);
        findViewById(R.id.ll_heatMap).setVisibility(View.GONE);
    }

    private void hideBottomSheet() {
        isPointSearchSheetDialogOpen = false;
        // finish() does not stop this method, so the flag reset and view restoration below still
        // run on a closing page.
        if (poiSearchChangeFlag) {
            finish();
        }
        poiSearchChangeFlag = false;
        manageRl.setVisibility(View.VISIBLE);
        searchRl.setVisibility(View.VISIBLE);
        templateLl.setVisibility(View.VISIBLE);
        findViewById(R.id.ll_heatMap).setVisibility(View.VISIBLE);
        poiSearchPointClick = false;
        // This redraws at the center saved when the sheet opened, not the current camera target,
        // which moveTo may have shifted.
        drawCenterMarker(centerlatLng);
    }


    /**
     * 商圈点详情展示弹窗
     */
    private void showCommunityDetailBottomSheetDialog(MapPointCommunityDetailBean communityDetailBean) {

        // 设置商圈围栏
        if (communityFencePolygon != null) {
            communityFencePolygon.remove();
            communityFenceLinePolygon.remove();
        }

        // With no area range the old fence is still removed and none is drawn, and preAreaRange
        // keeps the last non-null range.
        if (communityDetailBean.getArea_range() != null) {
            preAreaRange = communityDetailBean.getArea_range();
            setCommunityFence(preAreaRange);
        }


        CommunityDetailBottomSheetDialog communityDetailBottomSheetDialog = CommunityDetailBottomSheetDialog.Companion.newInstance(communityDetailBean);
        // 页面消失的时候，重置标记
        communityDetailBottomSheetDialog.setOnDismissListener(new CommunityDetailBottomSheetDialog.OnDismissListener() {
            @Override
            public void onDismiss() {
                reSetMarker();
            }
        });
        communityDetailBottomSheetDialog.setOnListener(new CommunityDetailBottomSheetDialog.OnListener() {
            @Override
            public void topRightClose() {
                getFlagPlantShortInfoUsing(templateAddRequestDetail);
            }
        });
        communityDetailBottomSheetDialog.show(getSupportFragmentManager(), "CommunityDetailDialog");
    }

    List<LatLng> preAreaRange;
    Polygon communityFencePolygon;
    Polyline communityFenceLinePolygon;

    /**
     * The fill polygon has a transparent stroke, so the visible border comes only from the dotted
     * polyline over the same points. The outline closes only if the list ends on its first point.
     */
    public void setCommunityFence(List<LatLng> areaRange) {
        int color2 = getResources().getColor(R.color.color_26FF2121);
        PolygonOptions polygonOptions = new PolygonOptions();
        polygonOptions.addAll(areaRange);
        polygonOptions.strokeWidth(ScreenUtils.dip2px(context, 2))
                .strokeColor(Color.TRANSPARENT).fillColor(color2);
        communityFencePolygon = aMap.addPolygon(polygonOptions);

        PolylineOptions polygon = new PolylineOptions()
                .addAll(areaRange)
                .color(getResources().getColor(R.color.color_FF2121))
                .setDottedLine(true)
                .width(ScreenUtils.dip2px(context, 2));
        communityFenceLinePolygon = aMap.addPolyline(polygon);//绘制电子围栏
    }
    Poi globalPoi;

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int i) {
        // Only result code 1000 is handled. Any other code is ignored with no message to the user.
        if (i == 1000) {
            if (null != result && result.getRegeocodeAddress() != null && result.getRegeocodeAddress().getFormatAddress() != null) {
                String address = result.getRegeocodeAddress().getFormatAddress();

                // The location comes from the reverse geocode query point, not from a POI lookup.
                LatLng latLng = new LatLng(result.getRegeocodeQuery().getPoint().getLatitude(), result.getRegeocodeQuery().getPoint().getLongitude());
                // calculateLineDistance gives metres, rounded here to two decimals with HALF_UP,
                // so 123.456 becomes 123.46 and 0.005 becomes 0.01.
                BigDecimal bg = BigDecimal.valueOf(AMapUtils.calculateLineDistance(latLngLocation, latLng));
                double distance = bg.setScale(2, RoundingMode.HALF_UP).doubleValue();
                PoiLocationBean poiLocationBean = new PoiLocationBean(
                        distance,
                        result.getRegeocodeQuery().getPoint().getLatitude(),
                        result.getRegeocodeQuery().getPoint().getLongitude(),
                        address, globalPoi.getPoiId(), globalPoi.getName(),
                        true, result.getRegeocodeAddress().getAdCode(),
                        -1, false,
                        false, null,
                        null,
                        null, null,
                        null, null,
                        null, false);

                // The request body carries only poi_id. The full bean goes along so the presenter
                // has it when the reply comes back.
                HashMap<String, Object> map = new HashMap<>();
                map.put("poi_id", poiLocationBean.getPoi_id());
                mPresenter.flagpoiToprecordPOIPOST(map, poiLocationBean);
            } else {
                showMsg("没有搜索到相关数据!");
            }
        }
    }

    PoiBottomSheetDialog poiBottomSheetDialog;

    /**
     * Only one POI sheet is open at a time. onDismiss resets the field to null, so calls made
     * while a sheet is showing are ignored.
     */
    private void openPoiBottomSheetDialog(PoiLocationBean poiLocationBean) {
        if (poiBottomSheetDialog != null) {
            return;
        }
        poiBottomSheetDialog = PoiBottomSheetDialog.Companion.newInstance(poiLocationBean);
        poiBottomSheetDialog.setOnClickListener(new PoiBottomSheetDialog.OnBtnListener() {
            @Override
            public void createStorePlan() {
                LatLonPoint point = new LatLonPoint(poiLocationBean.getLatitude(), poiLocationBean.getLongitude());
                PoiItemV2 poiItem = new PoiItemV2(poiLocationBean.getPoi_id(), point, "", "");
                poiItem.setProvinceName(poiLocationBean.getPoi_address());
                poiItem.setAdName("");
                poiItem.setAdCode(poiLocationBean.getArea_code());
                poiItem.setCityName("");
                selectedPoiItem = poiItem;
                // The point is kept on the activity so it is still available after the
                // organization is chosen. onDismiss clears it.
                PoiLocationBean poiLocationBeanItem = poiLocationBean;
                MapActivity.this.poiLocationBean = poiLocationBeanItem;
                // This routes the organization selection in showOrganizationDialog to
                // getStorePlanInitial instead of getBusinessPlanInitial.
                flagAddStorePlan = true;
                findOrganization();
            }

            @Override
            public void requestMapData() {
                showLoadingDialog();
                // 获取地图标点数据
                getFlagPlantShortInfoUsing(templateAddRequestDetail);
            }

            @Override
            public void onDismiss() {
                // Clearing both fields lets the next openPoiBottomSheetDialog build a fresh sheet
                // and drops the point kept for store plan creation.
                poiBottomSheetDialog = null;
                MapActivity.this.poiLocationBean = null;
            }

            @Override
            public void onToTop() {
                poiToTop(poiLocationBean);
                poiBottomSheetDialog.dismiss();
            }

            @Override
            public void onUnTop() {
                poiUnTop(poiLocationBean);
                poiBottomSheetDialog.dismiss();
            }
        });
        poiBottomSheetDialog.show(getSupportFragmentManager(), "poiBottomSheetDialog");
    }
}
