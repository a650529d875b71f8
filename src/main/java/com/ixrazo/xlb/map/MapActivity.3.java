package com.ixrazo.xlb.map;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.VectorDrawable;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.VisibleRegion;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.google.gson.Gson;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.bean.AreaBean;
import com.ixrazo.xlb.bean.TemplateAddRequestDetail;
import com.ixrazo.xlb.contract.MapContract;
import com.ixrazo.xlb.map.dialog.MapAddTemplateBottomSheetDialog;
import com.ixrazo.xlb.map.dialog.MapLayerDialog;
import com.ixrazo.xlb.requestbody.FlagPlantInfoShortRequest;
import com.ixrazo.xlb.requestbody.TemplateQueryRequest;
import com.ixrazo.xlb.utils.MySPTool;
import com.ixrazo.xlb.widget.TransparentDrawingView;
import com.quaderel.mvplibrary.mvp.MvpActivity;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MapActivity extends MvpActivity<MapContract.MapPresenter> implements MapContract.IMainView, View.OnClickListener, LocationSource, AMapLocationListener, AMap.OnMarkerClickListener, AMap.OnCameraChangeListener, AMap.OnPOIClickListener, GeocodeSearch.OnGeocodeSearchListener {

    private FrameLayout addBottomLl;
    private ImageView drawBottomLeftIv;
    private TextView cancelTv;
    private ImageView drawBottomRightIv;
    private TextView finishTv;

    private RadioButton drawFixedRb;
    private boolean isDrawWayFlag;

    private Polygon drawPolygon;//【用于显示绘制时的填充多边形】
    private List<LatLng> drawFreePoints;//【用于记录自由绘制时的点】


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_ll) {
            // backFlag is true while drawing mode is shown, so back leaves drawing mode instead of
            // closing the screen.
            if (backFlag) {
                setDrawShowBtn(false);
            } else {
                finish();
            }
        } else if (v.getId() == R.id.manage_ll) {
            // The result comes back under request code 2006.
            startActivityForResult(new Intent(this, MapTemPlateActivity.class), 2006);
        } else if (v.getId() == R.id.search_ll) {
            // The result comes back under request code 2003.
            startActivityForResult(new Intent(this, MapPointSearchActivity.class), 2003);
        } else if (v.getId() == R.id.location_ll) {
            if (latLngLocation != null) {
                // Recenters on the last location and resets bearing to north, keeping the current
                // zoom and tilt.
                CameraPosition cameraPosition = new CameraPosition.Builder()
                        .target(latLngLocation)
                        .bearing(0)
                        .zoom(aMap.getCameraPosition().zoom)
                        .tilt(aMap.getCameraPosition().tilt)
                        .build();
                aMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            }
        } else if (v.getId() == R.id.add_store_plan_ll) {
            // Edit rights come from the stored "editPoint" flag.
            if (MySPTool.getBoolean(this, "editPoint")) {
                flagAddStorePlan = true;
                showBottomSheet();
            } else {
                showMsg("您没有铺位的编辑权限");
            }

            // The tracking event is sent whether or not the user has the edit permission.
            Map<String, Object> params = new HashMap<>();
            params.put("module", "STORE_PLAN");
            params.put("location", "创建点位");
            params.put("terminal", "APP_CQ");
            params.put("event_type", "BUTTON_CLICK");
            params.put("front_route", "插旗系统");
            params.put("machine_type", "ANDROID");
            params.put("machine_version", "3.0.26");
            mPresenter.burypointrecordSavePOST(params);

        } else if (v.getId() == R.id.add_business_ll) {
            // Edit rights come from the stored "editBuniess" flag. As above, tracking is sent
            // either way.
            if (MySPTool.getBoolean(this, "editBuniess")) {
                flagAddStorePlan = false;
                setDrawShowBtn(true);
            } else {
                showMsg("您没有商圈的编辑权限");
            }
            Map<String, Object> params = new HashMap<>();
            params.put("module", "BUSINESS_PLAN");
            params.put("location", "规划商圈");
            params.put("terminal", "APP_CQ");
            params.put("event_type", "BUTTON_CLICK");
            params.put("front_route", "插旗系统");
            params.put("machine_type", "ANDROID");
            params.put("machine_version", "3.0.26");
            mPresenter.burypointrecordSavePOST(params);

        } else if (v.getId() == R.id.layer_ll) {
            MapLayerDialog mapLayerDialog = new MapLayerDialog();
            mapLayerDialog.show(getSupportFragmentManager(), "dialog");
        } else if (v.getId() == R.id.iv_templateAdd) {
            MapAddTemplateBottomSheetDialog mapAddTemplateBottomSheetDialog = new MapAddTemplateBottomSheetDialog();
            mapAddTemplateBottomSheetDialog.setiTemplateAddListener(new MapAddTemplateBottomSheetDialog.ITemplateAddListener() {//模板添加成功
                @Override
                public void onTemplateAddListenerSuccess() {
                    // After a template is added, the FLAG template list is fetched again.
                    showEditTemplateTip();
                    TemplateQueryRequest templateQueryRequest = new TemplateQueryRequest();
                    templateQueryRequest.setType("FLAG");
                    mPresenter.findTemplatePOST(templateQueryRequest);
                }

                @Override
                public void onDismissListener() {
                    showEditTemplateTip();
                }
            });
            mapAddTemplateBottomSheetDialog.show(getSupportFragmentManager(), "dialogtemplate");
        } else if (v.getId() == R.id.center_tv) {
            // Adds a corner at the current camera center.
            addDrawMarkerCornerToMap(mapCameraCenterLatLng);
        } else if (v.getId() == R.id.center_free_tv) {
            // Switches from moving the map to free drawing; the move-map branch below is its exact
            // mirror.
            centerFreeTv.setVisibility(View.GONE);
            drawView.setVisibility(View.VISIBLE);
            moveMapBtnLl.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.move_map_btn_ll) {
            centerFreeTv.setVisibility(View.VISIBLE);
            drawView.setVisibility(View.GONE);
            moveMapBtnLl.setVisibility(View.GONE);
        } else if (v.getId() == R.id.cancel_ll) {//撤销
            // Undo acts only once drawing has started; before that the button is inert.
            if (isDrawBtnFlag) {//进入绘制模式
                // In free drawing one undo drops the whole shape rather than one point, and shows
                // the drawing view again for a new stroke.
                if (isDrawWayFlag) {
                    isDrawBtnFlag = false;

                    if (drawPolygon != null) {
                        drawPolygon.remove();
                        drawPolygon = null;
                    }

                    drawView.setVisibility(View.VISIBLE);
                    moveMapBtnLl.setVisibility(View.VISIBLE);
                    centerFreeTv.setVisibility(View.GONE);

                    drawBottomLeftIv.setImageResource(R.drawable.map_draw_bottom_left_back_ghost_iv);
                    cancelTv.setTextColor(getResources().getColor(R.color.color_map_draw_bottom_btn_left_text));

                    drawBottomRightIv.setImageResource(R.drawable.map_draw_bottom_right_finish_ghost_iv);
                    finishTv.setTextColor(getResources().getColor(R.color.color_map_draw_bottom_btn_left_text));
                } else {
                    // Each undo removes the last marker and the last point together, so the two
                    // lists must stay the same length with matching last entries. If there are
                    // points but no markers, the whole shape is cleared instead.
                    if (mapCameraCenterLatLngList != null && !mapCameraCenterLatLngList.isEmpty()) {
                        if (mapCameraCenterMarkerList != null && !mapCameraCenterMarkerList.isEmpty()) {
                            //标记逻辑
                            mapCameraCenterMarkerList.get(mapCameraCenterMarkerList.size() - 1).remove();
                            //终点经纬度集合 中移除
                            mapCameraCenterLatLngList.remove(mapCameraCenterLatLngList.get(mapCameraCenterLatLngList.size() - 1));
                            //标记集合中移除
                            mapCameraCenterMarkerList.remove(mapCameraCenterMarkerList.get(mapCameraCenterMarkerList.size() - 1));
                        } else {
                            if (mapCameraCenterLatLngList != null && !mapCameraCenterLatLngList.isEmpty()) {
                                mapCameraCenterLatLngList.clear();
                            }

                            if (mapPolylineList != null && !mapPolylineList.isEmpty()) {
                                mapPolylineList.clear();
                            }

                            if (drawPolygon != null) {
                                drawPolygon.remove();
                                drawPolygon = null;
                            }

                            isDrawBtnFlag = false;

                            drawBottomLeftIv.setImageResource(R.drawable.map_draw_bottom_left_back_ghost_iv);
                            cancelTv.setTextColor(getResources().getColor(R.color.color_map_draw_bottom_btn_left_text));

                            drawBottomRightIv.setImageResource(R.drawable.map_draw_bottom_right_finish_ghost_iv);
                            finishTv.setTextColor(getResources().getColor(R.color.color_map_draw_bottom_btn_left_text));
                        }

                        //线的逻辑
                        if (mapPolylineList != null && !mapPolylineList.isEmpty()) {
                            mapPolylineList.get(mapPolylineList.size() - 1).remove();
                            //线集合中移除
                            mapPolylineList.remove(mapPolylineList.get(mapPolylineList.size() - 1));
                        }

                        //重新绘制多边形
                        if (mapCameraCenterLatLngList.size() > 1) {
                            setDrawPolygonDrawable(mapCameraCenterLatLngList);
                        }

                        // After the last point is undone, isDrawBtnFlag goes false and both
                        // buttons go back to the ghost style, so later undo taps do nothing.
                        if (mapCameraCenterLatLngList != null && mapCameraCenterLatLngList.isEmpty()) {
                            isDrawBtnFlag = false;

                            drawBottomLeftIv.setImageResource(R.drawable.map_draw_bottom_left_back_ghost_iv);
                            cancelTv.setTextColor(getResources().getColor(R.color.color_map_draw_bottom_btn_left_text));

                            drawBottomRightIv.setImageResource(R.drawable.map_draw_bottom_right_finish_ghost_iv);
                            finishTv.setTextColor(getResources().getColor(R.color.color_map_draw_bottom_btn_left_text));
                        }
                    }
                }
            }
        } else if (v.getId() == R.id.finish_ll) {//完成
            // Fixed-point drawing needs at least 3 points to enclose an area; 2 points only make a
            // line. A null list skips these checks.
            if (!isDrawWayFlag) {
                if (mapCameraCenterLatLngList != null) {
                    if (mapCameraCenterLatLngList.isEmpty()) {
                        showMsg("请先绘制区域");
                        return;
                    }

                    if (mapCameraCenterLatLngList.size() < 3) {
                        showMsg("请至少绘制3个点");
                        return;
                    }
                }
            }

            if (isDrawWayFlag) {
                // In free drawing only an empty list is rejected; a null list goes on to the range
                // check.
                if (drawFreePoints != null && drawFreePoints.isEmpty()) {
                    showMsg("请先绘制区域");
                    return;
                }
            }

            businessPlanAreaRangeCheck();
        } else if (v.getId() == R.id.ll_heatMap) {//热力图
            startActivity(new Intent(this, MapHeatMapActivity.class));
        } else if (v.getId() == R.id.ll_myFollow) {//我的关注
            startActivity(new Intent(this, MapMyFollowActivity.class));
        }
    }

    private AMap aMap;
    private TransparentDrawingView drawView;
    private RelativeLayout manageRl;
    private RelativeLayout searchRl;
    private LinearLayout templateLl;
    private LinearLayout rightLl;
    private boolean backFlag;
    private LinearLayout drawBottomLl;
    private float level;
    private List<LatLng> mapCameraCenterLatLngList;
    private LatLng mapCameraCenterLatLng;
    private List<Marker> mapCameraCenterMarkerList;
    private List<Polyline> mapPolylineList;
    private LinearLayout moveMapBtnLl;
    private TextView centerFreeTv;
    private RelativeLayout location_ll;
    private LatLng latLngLocation;
    private boolean flagAddStorePlan;
    private boolean isDrawBtnFlag;

    /**
     * true enters area drawing: fixed-point mode is selected and a marker is placed at the camera
     * target. false leaves drawing, but asks through the exit dialog if drawing has already
     * started.
     */
    private void setDrawShowBtn(boolean showDraw) {
        if (showDraw) {
            backFlag = true;

            isDrawBtnFlag = false;
            drawFixedRb.setChecked(true);
            drawBottomLl.setVisibility(View.VISIBLE);
            addBottomLl.setVisibility(View.GONE);
            aMap.getUiSettings().setScaleControlsEnabled(true);
            manageRl.setVisibility(View.GONE);
            searchRl.setVisibility(View.GONE);
            templateLl.setVisibility(View.GONE);
            findViewById(R.id.ll_heatMap).setVisibility(View.GONE);

            // The old marker is removed first, because adding always creates a new marker;
            // otherwise the earlier one would stay on the map.
            if (drawMarker != null) {
                drawMarker.remove();
                drawMarker = null;
            }
            addDrawMarkerToMap(aMap.getCameraPosition().target);
            Log.e("drawMarker", ">>" + drawMarker);
            findViewById(R.id.dialog_mapFlagVisibleSpaceBottomSheet).setVisibility(View.GONE);
        } else {
            Log.e("setDrawShowBtn", ">>" + isDrawBtnFlag);
            Log.e("drawMarker", ">>" + drawMarker);
            // Drawing in progress: leave the mode only through the dialog, so points are not lost
            // without a prompt.
            if (isDrawBtnFlag) {
                findViewById(R.id.dialog_mapFlagVisibleSpaceBottomSheet).setVisibility(View.GONE);
                showBusinessDrawExitDialog();//显示商圈绘制退出弹出
            } else {
                backFlag = false;
                drawBottomLl.setVisibility(View.GONE);
                addBottomLl.setVisibility(View.VISIBLE);
                aMap.getUiSettings().setScaleControlsEnabled(true);
                manageRl.setVisibility(View.VISIBLE);
                searchRl.setVisibility(View.VISIBLE);
                templateLl.setVisibility(View.VISIBLE);
                rightLl.setVisibility(View.VISIBLE);
                findViewById(R.id.ll_heatMap).setVisibility(View.VISIBLE);

                if (drawMarker != null) {
                    drawMarker.remove();
                    drawMarker = null;
                }
                findViewById(R.id.dialog_mapFlagVisibleSpaceBottomSheet).setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Asks for the short info of points and business areas inside the visible map region, filtered
     * by the template when one is given.
     */
    private void getFlagPlantShortInfoUsing(TemplateAddRequestDetail templateAddRequestDetail) {//点位和商圈可视范围内加载
        FlagPlantInfoShortRequest request = new FlagPlantInfoShortRequest();
        if (templateAddRequestDetail != null) {
            //行政区
            List<Integer> list = new ArrayList<>();
            List<AreaBean> areaBeans = templateAddRequestDetail.getAreas();
            if (areaBeans != null && !areaBeans.isEmpty()) {
                for (AreaBean areaBean : areaBeans) {
                    // Each area code must be a numeric string; anything else throws
                    // NumberFormatException and no request is sent.
                    list.add(Integer.valueOf(areaBean.getArea_code()));
                }
            }
            request.setArea_codes(list);
            //商圈标签
            request.setBusiness_plan_states(templateAddRequestDetail.getBusiness_plan_states());
            //商铺标签
            request.setStore_site_states(templateAddRequestDetail.getStore_site_states());
            //ERP标签
            request.setErp_store_states(templateAddRequestDetail.getErp_store_states());
            //合作人
            request.setCollaborative_ids(templateAddRequestDetail.getCollaborative_ids());
            //竞对
            request.setCompetitor_ids(templateAddRequestDetail.getCompetitor_ids());
            //是否推荐
            request.setRecommend(templateAddRequestDetail.isRecommend());
            //是否流量监测
            request.setTraffic_monitoring(templateAddRequestDetail.isTraffic_monitoring());
            // An empty search-type list is sent as null, the same as a missing one.
            if (templateAddRequestDetail.getUser_search_types() != null && !templateAddRequestDetail.getUser_search_types().isEmpty()) {
                request.setUser_search_types(templateAddRequestDetail.getUser_search_types());
            } else {
                request.setUser_search_types(null);
            }
        } else {
            request.setBusiness_plan_states(null);
            request.setStore_plan_states(null);
            request.setErp_store_states(null);
        }
        // The far corners of the visible region are sent as the top corners and the near corners
        // as the bottom ones.
        VisibleRegion visibleRegion = aMap.getProjection().getVisibleRegion();
        LatLng farLeft = visibleRegion.farLeft;
        LatLng farRight = visibleRegion.farRight;
        LatLng nearLeft = visibleRegion.nearLeft;
        LatLng nearRight = visibleRegion.nearRight;

        // latLngLocation can still be null here (the location button checks for that) and is
        // passed as is.
        request.setLat_lng(latLngLocation);
        request.setTop_left(farLeft);
        request.setTop_right(farRight);
        request.setBottom_left(nearLeft);
        request.setBottom_right(nearRight);

        Log.i("TAG", "当前图层等级: " + aMap.getCameraPosition().zoom);
        level = aMap.getCameraPosition().zoom;
        // Rounds the zoom level to two decimals, e.g. 15.4567 becomes "15.46" and then 15.46f.
        // Locale.US keeps a dot as the decimal mark, which parseFloat needs; a comma would make it
        // throw.
        String formattedNumber = String.format(Locale.US, "%.2f", level);
        float fs = Float.parseFloat(formattedNumber);

        request.setLevel(fs);
        Gson gson = new Gson();
        showTopLoadingView();
        mPresenter.findFlagPlantShortInfoUsingPOST(request);
    }


    private Marker drawMarker;

    /**
     * Options are built only while drawMarker is null, so callers clear drawMarker first to get a
     * marker at the given position. Every call adds a new marker to the map.
     */
    private void addDrawMarkerToMap(LatLng latLng) {//添加Marker到地图中心
        if (drawMarker == null) {
            // 获取矢量图的Drawable
            VectorDrawable vectorDrawable = (VectorDrawable) ContextCompat.getDrawable(context, R.drawable.map_draw_bottom_red_pos_iv);

            // 将Drawable转换为Bitmap
            Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Bounds must be set before draw; without them the drawable paints nothing into the
            // bitmap.
            vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            vectorDrawable.draw(canvas);

            drawMarkerOption = new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                    .position(latLng).setFlat(false).draggable(false);
        }
        drawMarker = aMap.addMarker(drawMarkerOption);
    }

    private MarkerOptions drawMarkerOption;
}
