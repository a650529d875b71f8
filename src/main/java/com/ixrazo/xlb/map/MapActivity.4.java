package com.ixrazo.xlb.map;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.VectorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.bean.BusinessPlanShortDetail;
import com.ixrazo.xlb.bean.CompetitorMarkShortDetail;
import com.ixrazo.xlb.bean.ErpStoreShortDetail;
import com.ixrazo.xlb.bean.FileBean;
import com.ixrazo.xlb.bean.FlagPlantInfoShortBean;
import com.ixrazo.xlb.bean.PoiLocationBean;
import com.ixrazo.xlb.bean.StorePlanShortDetail;
import com.ixrazo.xlb.bean.TemplateAddRequestDetail;
import com.ixrazo.xlb.bean.TemplateQueryReponseBean;
import com.ixrazo.xlb.contract.MapContract;
import com.ixrazo.xlb.databinding.LayoutMapflagTemplateRadioBtnBinding;
import com.ixrazo.xlb.map.dialog.MapEditTemplateBottomSheetDialog;
import com.ixrazo.xlb.map.dialog.MapFlagPreviewDialog;
import com.ixrazo.xlb.requestbody.TemplateReadRequest;
import com.ixrazo.xlb.responsebody.FlagPlantInfoShortReponse;
import com.ixrazo.xlb.responsebody.Gate;
import com.ixrazo.xlb.responsebody.MapPointBusinessDetailReponse;
import com.ixrazo.xlb.responsebody.MapPointCommunityDetailBean;
import com.ixrazo.xlb.responsebody.MapPointErpStoreDetailReponse;
import com.ixrazo.xlb.responsebody.TemplateQueryReponse;
import com.ixrazo.xlb.responsebody.TemplateReadReponse;
import com.ixrazo.xlb.utils.ViewUtils;
import com.quaderel.mvplibrary.mvp.MvpActivity;
import com.quaderel.mvplibrary.network.errorhandler.ExceptionHandle;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MapActivity extends MvpActivity<MapContract.MapPresenter> implements MapContract.IMainView, View.OnClickListener, LocationSource, AMapLocationListener, AMap.OnMarkerClickListener, AMap.OnCameraChangeListener, AMap.OnPOIClickListener, GeocodeSearch.OnGeocodeSearchListener {
    private AMap aMap;
    private int templateId;
    private RadioGroup mRadioGroup;
    private HorizontalScrollView mHorizontalScrollView;
    private List<TemplateQueryReponseBean> templateQueryList;
    private TemplateQueryReponseBean templateQueryReponseBean;
    private boolean isDrawBtnFlag;
    private ImageView drawBottomLeftIv;
    private ImageView drawBottomRightIv;
    private TextView cancelTv;
    private TextView finishTv;
    private boolean isAddTemplateFlag;
    private String radioBtTemplateName;
    private int radioBtTemplatePosition;
    private int markerSize;
    private List<StorePlanShortDetail> storePlanDetailsList;
    private List<BusinessPlanShortDetail> businessPlanDetailsList;
    private List<ErpStoreShortDetail> erpStoreShortDetailList;
    private List<CompetitorMarkShortDetail> collaborativeDetailsList;
    private List<CompetitorMarkShortDetail> competitorDetailsList;
    private List<MapPointCommunityDetailBean> communityDetailsList;
    private List<Gate> gateDetailsList;
    private List<PoiLocationBean> poiLocationBeanList;
    private List<BusinessPlanShortDetail> heatmapIndexRecommendList;
    private List<BusinessPlanShortDetail> trafficMonitoringDetailsList;
    private List<StorePlanShortDetail> storeSiteDetailsList;
    private TemplateAddRequestDetail templateAddRequestDetail;

    private boolean isSearchSelected;

    private Marker searchMarker;

    private Polygon searchPolygon;
    private List<LatLng> mapCameraCenterLatLngList;
    private MarkerOptions drawMarkerOption;
    private List<Marker> mapCameraCenterMarkerList;
    private List<Polyline> mapPolylineList;
    List<LatLng> preAreaRange;
    Polygon communityFencePolygon;

    private void addDrawMarkerCornerToMap(LatLng latLng) {

        //判断是否是重复的点
        if (this.mapCameraCenterLatLngList != null && !this.mapCameraCenterLatLngList.isEmpty()) {//第二个点及之后
            //判断是否添加的的点是比较接近已添加的点
            if (AMapUtils.calculateLineDistance(latLng, this.mapCameraCenterLatLngList.get(this.mapCameraCenterLatLngList.size() - 1)) < 10) {//两点之间的直线距离 10米
                showMsg("连续定点距离过近,请重新绘制");
                return;
            }
        }
        //将Drawable转成bitmap
        VectorDrawable vectorDrawable = (VectorDrawable) ContextCompat.getDrawable(context, R.drawable.map_draw_red_corner_line_iv);
        // The drawable must be a VectorDrawable for the cast to succeed. The bitmap takes its
        // intrinsic size so the icon keeps the drawable's dimensions.
        Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        vectorDrawable.draw(canvas);

        // An anchor of 0.5, 0.5 centers the icon on the vertex coordinate.
        this.drawMarkerOption = new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                .position(latLng).anchor(0.5f, 0.5f)
                .setFlat(true).draggable(false);
        // The marker is added before the crossing check so a rejected vertex stays visible for
        // 1000 ms beside the dashed segment. It is then removed, and it is never put in
        // mapCameraCenterMarkerList.
        Marker drawMarker = aMap.addMarker(this.drawMarkerOption);
        //表示非第一次添加点
        if (this.mapCameraCenterLatLngList != null && !this.mapCameraCenterLatLngList.isEmpty() && this.mapPolylineList != null && !this.mapPolylineList.isEmpty()) {
            // The crossing check runs only when at least two segments already exist.
            if (this.mapPolylineList.size() > 1) {
                LatLng centerLatLng = this.mapCameraCenterLatLngList.get(this.mapCameraCenterLatLngList.size() - 1);
                if (ViewUtils.isIntersectWithPolylines(centerLatLng, latLng, this.mapPolylineList)) {
                    showMsg("线与线不可重叠");
                    setDrawPolyDashedLine(centerLatLng, latLng);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (drawMarker != null) {
                                drawMarker.remove();
                            }
                        }
                    }, 1000);
                    return;
                }
            }
        }
        // The vertex list and marker list grow in step, so index i in each refers to the same
        // vertex.
        this.mapCameraCenterLatLngList.add(latLng);//添加点集合
        this.mapCameraCenterMarkerList.add(drawMarker);//添加marker集合
        //设置按钮为可以编辑状态
        if (this.mapCameraCenterLatLngList != null && !this.mapCameraCenterLatLngList.isEmpty()) {
            isDrawBtnFlag = true;
            drawBottomLeftIv.setImageResource(R.drawable.map_draw_bottom_left_back_iv);
            cancelTv.setTextColor(getResources().getColor(R.color.color_map_template_cb_text_normal));
            drawBottomRightIv.setImageResource(R.drawable.map_draw_bottom_right_finish_iv);
            finishTv.setTextColor(getResources().getColor(R.color.color_map_template_cb_text_normal));
            //添加线
            if (this.mapCameraCenterLatLngList.size() > 1) {
                setDrawPolyLine(this.mapCameraCenterLatLngList.get(this.mapCameraCenterLatLngList.size() - 2), latLng);
            }
            //添加面
            setDrawPolygonDrawable(this.mapCameraCenterLatLngList);
        }
    }

    @Override
    public void templateQueryPOST(TemplateQueryReponse response) {
        // The list and the radio buttons are both emptied before rebuilding, so child index i
        // always matches templateQueryList index i.
        if (templateQueryList != null && templateQueryList.size() > 0) {
            templateQueryList.clear();
        }
        mRadioGroup.removeAllViews();
        if (response != null) {
            // templateQueryList must be non-null, and response.data must be non-null here.
            templateQueryList.addAll(response.data);
            if (templateQueryList != null && templateQueryList.size() > 0) {
                // Falls back to the first template when no template is marked as default. If
                // several are marked, the last one wins.
                int position = 0;
                for (int index = 0; index < templateQueryList.size(); index++) {
                    LayoutMapflagTemplateRadioBtnBinding radioBtnBinding = LayoutMapflagTemplateRadioBtnBinding.inflate(getLayoutInflater());
                    RadioButton radioButton = radioBtnBinding.rbBtn;
                    TemplateQueryReponseBean bean = templateQueryList.get(index);
                    radioButton.setText(bean.getName());
                    radioButton.setId(View.generateViewId());
                    // A remembered template name takes priority over the default flag. If several
                    // templates share that name, the last match wins. The default flag is only
                    // read from templates that do not match the name.
                    if (radioBtTemplateName != null && radioBtTemplateName.equals(bean.getName())) {
                        radioBtTemplatePosition = index;
                    } else {
                        if (bean.isAcquiesce()) {//是否当缺省
                            position = index;
                        }
                    }
                    //长按读取模板并打开编辑弹窗
                    radioButton.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            TemplateReadRequest request = new TemplateReadRequest();
                            request.setId(bean.getId());
                            mPresenter.templateReadAndOpenPOST(request, bean);
                            return true;
                        }
                    });
                    mRadioGroup.addView(radioBtnBinding.getRoot());
                }
                // -1 means no template name matched in this pass. The position is reset to -1 at
                // the end of every call.
                if (radioBtTemplatePosition != -1) {
                    RadioButton radioButton = (RadioButton) mRadioGroup.getChildAt(radioBtTemplatePosition);
                    radioButton.setChecked(true);
                    templateQueryReponseBean = templateQueryList.get(radioBtTemplatePosition);
                } else {
                    RadioButton radioButton = (RadioButton) mRadioGroup.getChildAt(position);
                    radioButton.setChecked(true);
                    templateQueryReponseBean = templateQueryList.get(position);
                }
                // The listener is attached only after the initial setChecked call, so selecting
                // the starting template does not trigger a template read or clear the map.
                mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        RadioButton selectedRb = group.findViewById(group.getCheckedRadioButtonId());
                        //获取选择的RadioButton的坐标
                        float selectedRbLeft = selectedRb.getLeft() + selectedRb.getWidth() / 2;
                        //获取水平指示器宽度
                        int scrollerWidth = mHorizontalScrollView.getWidth();
                        //获取指定的RadioButton应该移动的位置
                        float scrollerX = selectedRbLeft - scrollerWidth / 2;
                        //让指定的RadioButton位于HorizontalScrollView的中央
                        mHorizontalScrollView.smoothScrollTo((int) scrollerX, 0);
                        //选择切换的模板名称
                        radioBtTemplateName = selectedRb.getText().toString();
                        int index = group.indexOfChild(selectedRb);//选择切换的模板索引
                        //模板切换
                        if (!isAddTemplateFlag) {
                            showTopLoadingView();
                            if (aMap != null) {
                                // clear removes every overlay, including the community fence. The
                                // fence is redrawn from preAreaRange only if one was drawn before.
                                aMap.clear();
                                clearGlobalMap();
                            }
                            if (communityFencePolygon != null) {
                                setCommunityFence(preAreaRange);
                            }
                            // Cleared so that no earlier template detail is used before
                            // templateReadPOST delivers the new one.
                            templateQueryReponseBean = null;
                            templateAddRequestDetail = null;
                            TemplateReadRequest request = new TemplateReadRequest();
                            templateId = templateQueryList.get(index).getId();
                            request.setId(templateId);
                            mPresenter.templateReadPOST(request);
                        }
                    }
                });
                // A null detail at any level still goes to getFlagPlantShortInfoUsing, so the
                // point query runs without a template detail.
                if (templateQueryReponseBean == null) {
                    Log.d("TAG", "templateQueryReponseBean is null ");
                    templateAddRequestDetail = null;
                } else if (templateQueryReponseBean.getFlag_plant_template_read_res_dto() == null) {
                    templateAddRequestDetail = null;
                    Log.d("TAG", "templateQueryReponseBean.getFlag_plant_template_read_res_dto() is null ");
                } else if (templateQueryReponseBean.getFlag_plant_template_read_res_dto().getDetail() == null) {
                    templateAddRequestDetail = null;
                    Log.d("TAG", "templateQueryReponseBean.getFlag_plant_template_read_res_dto().getDetail() is null ");
                } else {
                    templateAddRequestDetail = templateQueryReponseBean.getFlag_plant_template_read_res_dto().getDetail();
                }
                getFlagPlantShortInfoUsing(templateAddRequestDetail);
            } else {
                showMsg("暂无数据");
            }
        }
        // Runs even when the response is null, so the next query starts with no position override
        // and adding-template mode off.
        radioBtTemplatePosition = -1;
        isAddTemplateFlag = false;
    }

    @Override
    public void templateQueryPOSTFailed(Throwable e) {
        hideTopLoadingDialog();
    }

    @Override
    public void findFlagPlantShortInfoUsingPOST(FlagPlantInfoShortReponse response) {
        hideTopLoadingDialog();
        if (response != null) {
            FlagPlantInfoShortBean data = response.data;
            if (data != null) {
                // Each missing list becomes an empty list, so later drawing can iterate without
                // null checks. All lists are replaced together, and markers are then sized with
                // the current markerSize.
                storePlanDetailsList = data.getStore_plan_detail_details() != null ? data.getStore_plan_detail_details() : new ArrayList<>();
                businessPlanDetailsList = data.getBusiness_plan_details() != null ? data.getBusiness_plan_details() : new ArrayList<>();
                erpStoreShortDetailList = data.getErp_store_details() != null ? data.getErp_store_details() : new ArrayList<>();
                collaborativeDetailsList = data.getCollaborative_details() != null ? data.getCollaborative_details() : new ArrayList<>();
                competitorDetailsList = data.getCompetitor_details() != null ? data.getCompetitor_details() : new ArrayList<>();
                communityDetailsList = data.getCommunity_details() != null ? data.getCommunity_details() : new ArrayList<>();
                gateDetailsList = data.getAllGateList() != null ? data.getAllGateList() : new ArrayList<>();
                poiLocationBeanList = data.getPinned_poi_details() != null ? data.getPinned_poi_details() : new ArrayList<>();
                heatmapIndexRecommendList = data.getHeatmap_index_recommend_details() != null ? data.getHeatmap_index_recommend_details() : new ArrayList<>();
                trafficMonitoringDetailsList = data.getTraffic_monitoring_details() != null ? data.getTraffic_monitoring_details() : new ArrayList<>();
                storeSiteDetailsList = data.getStore_site_details() != null ? data.getStore_site_details() : new ArrayList<>();
                markerSizeSet(markerSize);
            }
        }
        hideTopLoadingDialog();
    }

    @Override
    public void findFlagPlantShortInfoUsingPOSTFailed(Throwable e) {
        hideTopLoadingDialog();
    }

    @Override
    public void templateReadPOST(TemplateReadReponse templateReadReponse) {
        // Any missing level gives a null detail, which is still passed on, so the point query
        // always runs after a template read.
        if (templateReadReponse == null) {
            Log.d("TAG", "templateReadReponse is null ");
            templateAddRequestDetail = null;
        } else if (templateReadReponse.data == null) {
            Log.d("TAG", "templateReadReponse.data is null ");
            templateAddRequestDetail = null;
        } else {
            templateAddRequestDetail = templateReadReponse.data.getDetail();
            if (templateAddRequestDetail == null) {
                Log.d("TAG", "templateReadReponse.data.getDetail() is null ");
            }
        }
        getFlagPlantShortInfoUsing(templateAddRequestDetail);
    }

    @Override
    public void templateReadAndOpenPOST(TemplateReadReponse templateReadReponse, TemplateQueryReponseBean bean) {
        // templateReadReponse must be non-null here; its data is passed to the dialog as received.
        MapEditTemplateBottomSheetDialog editTemplateBottomSheetDialog = MapEditTemplateBottomSheetDialog.newInstance(bean, templateReadReponse.data);
        editTemplateBottomSheetDialog.setiOnDismissListener(new MapEditTemplateBottomSheetDialog.IOnDismissListener() {
            @Override
            public void onDismissListener() {
            }
        });
        editTemplateBottomSheetDialog.show(getSupportFragmentManager(), "MapEditTemplateBottomSheetDialog");
    }

    @Override
    public void templateReadPOSTFailed(Throwable e) {
        hideTopLoadingDialog();
    }

    @Override
    public void erpstoreReadPOST(MapPointErpStoreDetailReponse response) {
        if (response == null) {
            return;
        }
        // Code 0 means success, and data must then be non-null. For other codes, the server
        // message is shown only when non-empty.
        if (response.code == 0){
            LatLng latLng = new LatLng(response.data.getLatitude(), response.data.getLongitude());
            // The search marker is added and the camera moved only for the first response after a
            // search selection. Clearing the flag makes later taps just open the preview.
            if (isSearchSelected){
                response.data.setType("erpStore");
                MarkerOptions searchMarkerOptions = setErpDetailsMarker(response.data);
                searchMarker = aMap.addMarker(searchMarkerOptions);
                markerMagnify(searchMarker);
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng,14.5f));
                isSearchSelected = false;
            }
            MapFlagPreviewDialog dialog = new MapFlagPreviewDialog();
            Bundle bundle = new Bundle();
            bundle.putString("markerType", "erpStore");
            bundle.putString("name", response.data.getStore_name());
            bundle.putString("state", response.data.getState());
            bundle.putString("business_plan_name", response.data.getStore_full_address());
            dialog.setArguments(bundle);
            dialog.show(getSupportFragmentManager(), "dialog");
        }else {
            if (!TextUtils.isEmpty(response.msg)){
                showMsg(response.msg);
            }
        }
    }

    @Override
    public void erpstoreReadPOSTFailed(Throwable e) {
        if (e != null) {
            // Failures must arrive as ExceptionHandle.ResponseThrowable; any other Throwable type
            // throws ClassCastException here.
            String failMsg = ((ExceptionHandle.ResponseThrowable) e).msg;
            if (!TextUtils.isEmpty(failMsg)) {
                showMsg(failMsg);
            }
        }
    }

    @Override
    public void businessReadPOST(MapPointBusinessDetailReponse response) {
        if (response == null) {
            return;
        }
        if (response.code == 0){
            // area_range must contain at least one point; its first vertex is used as the camera
            // target.
            List<LatLng> latLngList = response.data.getArea_range();
            LatLng latLng = new LatLng(latLngList.get(0).latitude,latLngList.get(0).longitude);
            String name = response.data.getName();
            String createTime = response.data.getCreate_time();
            if (!TextUtils.isEmpty(createTime)){
                SimpleDateFormat sfd = new SimpleDateFormat("yyyyMMdd", new Locale("zh", "CN"));
                ViewUtils.timeFormat(createTime,sfd);
            }
            String state = response.data.getState();//状态
            response.data.getId();
            // As with the store branch, the search marker, polygon and camera move apply only once
            // per search selection.
            if (isSearchSelected){
                response.data.setType("businessPlan");
                MarkerOptions searchMarkerOptions = setBusinessPlanMarker(response.data);
                searchMarker = aMap.addMarker(searchMarkerOptions);
                markerMagnify(searchMarker);
                PolygonOptions searchPolygonOptions = setPolygonDrawable(response.data);
                searchPolygon = aMap.addPolygon(searchPolygonOptions);
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng,14.5f));
                isSearchSelected = false;
            }
            //附件
            List<FileBean> fileBeanList = response.data.getFiles();
            MapFlagPreviewDialog dialog = new MapFlagPreviewDialog();
            Bundle bundle = new Bundle();
            bundle.putString("markerType", "businessPlan");
            bundle.putInt("storePlanId", response.data.getId());
            bundle.putString("name", name);
            bundle.putString("state", state);
            bundle.putString("schedule", response.data.getSchedule());
            bundle.putString("store_valuation", response.data.getLevel_name());
            bundle.putString("business_plan_name", response.data.getArea_name());
            bundle.putString("main_label_name", response.data.getMain_label_name());
            bundle.putString("sub_label_name", response.data.getSub_label_name());
            // The list returned by getFiles must implement Serializable, or this cast fails.
            bundle.putSerializable("files", (Serializable) fileBeanList);
            dialog.setArguments(bundle);
            dialog.show(getSupportFragmentManager(), "dialog");
        }else {
            Log.d("TAG","businessReadPOST  code : -----"+response.code);
            if (!TextUtils.isEmpty(response.msg)){
                Log.d("TAG","businessReadPOST  code : -----"+response.msg);
                showMsg(response.msg);
            }
        }
    }

    @Override
    public void businessReadPOSTFailed(Throwable e) {
        if (e != null) {
            String failMsg = ((ExceptionHandle.ResponseThrowable) e).msg;
            if (!TextUtils.isEmpty(failMsg)) {
                showMsg(failMsg);
            }
        }
    }

}
