package com.ixrazo.xlb.map;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.google.gson.Gson;
import com.ixrazo.xlb.bean.BusinessPlanShortDetail;
import com.ixrazo.xlb.bean.CompetitorMarkShortDetail;
import com.ixrazo.xlb.bean.FileBean;
import com.ixrazo.xlb.bean.FindOrganizationBean;
import com.ixrazo.xlb.bean.OpenStoreAreaBean;
import com.ixrazo.xlb.bean.PoiLocationBean;
import com.ixrazo.xlb.bean.StorePlanShortDetail;
import com.ixrazo.xlb.contract.MapContract;
import com.ixrazo.xlb.map.dialog.MapFlagPreviewDialog;
import com.ixrazo.xlb.responsebody.FindOrganizationReponse;
import com.ixrazo.xlb.responsebody.KmsUserInfoResponse;
import com.ixrazo.xlb.responsebody.MapPointCollaborativeDetailReponse;
import com.ixrazo.xlb.responsebody.MapPointCommunityDetailResponse;
import com.ixrazo.xlb.responsebody.MapPointCompetitorDetailReponse;
import com.ixrazo.xlb.responsebody.MapPointDetailReponse;
import com.ixrazo.xlb.responsebody.StorePlanInitailReponse;
import com.ixrazo.xlb.utils.MySPTool;
import com.ixrazo.xlb.utils.ViewUtils;
import com.quaderel.mvplibrary.mvp.MvpActivity;
import com.quaderel.mvplibrary.network.errorhandler.ExceptionHandle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Map screen. It shows plan, site, competitor and business-area layers, opens point details, and
 * starts the add flows after the organization and initialization requests.
 */
public class MapActivity extends MvpActivity<MapContract.MapPresenter> implements MapContract.IMainView,
        View.OnClickListener,
        LocationSource,
        AMapLocationListener, AMap.OnMarkerClickListener,
        AMap.OnCameraChangeListener,
        AMap.OnPOIClickListener,
        GeocodeSearch.OnGeocodeSearchListener {
    private AMap aMap;
    /**
     * Chooses store plan (true) or business plan initialization once an organization is known.
     */
    private boolean flagAddStorePlan;
    private boolean isDrawWayFlag;
    private LatLng latLngLocation;
    /**
     * Set when only one organization exists and passed on to the add screens.
     */
    private long orgId;
    private String orgName;
    private PoiLocationBean poiLocationBean;
    private Marker searchMarker;
    private PoiItemV2 selectedPoiItem;
    private boolean isSearchSelected;//为true的时候才设置选中的搜索出来的Marker

    @Override
    public void storeReadPOST(MapPointDetailReponse mapPointReponse) {
        if (mapPointReponse != null) {
            if (mapPointReponse.code == 0) {
                LatLng latLng = new LatLng(mapPointReponse.data.getInfo().getLatitude(), mapPointReponse.data.getInfo().getLongitude());
                String storePlanName = mapPointReponse.data.getName();
                String state = mapPointReponse.data.getState();
                mapPointReponse.data.getId();
                // One-shot: only a read started from a search adds and enlarges a marker and moves
                // the camera to it at zoom 14.5. The flag is then cleared so later reads just open
                // the dialog.
                if (isSearchSelected) {
                    MarkerOptions markerOptions = setStoreSiteDetailsMarker(mapPointReponse.data);
                    searchMarker = aMap.addMarker(markerOptions);
                    markerMagnify(searchMarker);
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14.5F));
                    isSearchSelected = false;
                }
                // data is cast to StorePlanShortDetail. Plan reads pass getFlag_all_files, while
                // store-site reads pass getFiles.
                List<FileBean> files = ((StorePlanShortDetail) mapPointReponse.data).getFlag_all_files();
                //弹出点详情页面
                MapFlagPreviewDialog mapFlagPreviewDialog = new MapFlagPreviewDialog();
                Bundle bundle = new Bundle();
                bundle.putString("markerType", "storePlan");
                bundle.putInt("storePlanId", mapPointReponse.data.getId());
                bundle.putString("name", storePlanName);
                bundle.putString("state", state);
                bundle.putBoolean("allow_look", mapPointReponse.data.isAllow_look());
                bundle.putString("store_valuation", mapPointReponse.data.getStore_valuation());
                bundle.putString("business_plan_name", mapPointReponse.data.getBusiness_plan_name());
                bundle.putSerializable("files", (Serializable) files);
                mapFlagPreviewDialog.setArguments(bundle);
                mapFlagPreviewDialog.show(getSupportFragmentManager(), "dialog");
            } else {
                // A null response is ignored. An error code shows msg only when it is non-empty.
                if (!TextUtils.isEmpty(mapPointReponse.msg)) {
                    showMsg(mapPointReponse.msg);
                }
            }
        }
    }

    @Override
    public void storeSiteReadPOST(MapPointDetailReponse mapPointReponse) {
        if (mapPointReponse != null) {
            Log.e("storeSiteReadPOST","铺位结果1");
            if (mapPointReponse.code == 0) {
                LatLng latLng;
                latLng = new LatLng(mapPointReponse.data.getInfo().getLatitude(),
                        mapPointReponse.data.getInfo().getLongitude());
               String storePlanName = mapPointReponse.data.getName();
                String state = mapPointReponse.data.getState();
                if (isSearchSelected) {
                    // Tagged as storeSite before the marker options are built from this object.
                    mapPointReponse.data.setType("storeSite");
                    MarkerOptions markerOptions = setStoreSiteDetailsMarker(mapPointReponse.data);
                    searchMarker = aMap.addMarker(markerOptions);
                    Log.e("storeSiteReadPOST",mapPointReponse.data.toString());
                    markerMagnify(searchMarker);
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14.5F));
                    isSearchSelected = false;
                }
                List<FileBean> files = ((StorePlanShortDetail) mapPointReponse.data).getFiles();
                //弹出点详情页面
                MapFlagPreviewDialog mapFlagPreviewDialog = new MapFlagPreviewDialog();
                Bundle bundle = new Bundle();
                // Store sites open the dialog with the "storePlan" marker type too. They are told
                // apart by the extra storeSiteID.
                bundle.putString("markerType", "storePlan");
                bundle.putInt("storePlanId", mapPointReponse.data.getId());
                bundle.putString("storeSiteID", mapPointReponse.data.getFid());
                bundle.putString("name", storePlanName);
                bundle.putString("state", state);
                bundle.putBoolean("allow_look", mapPointReponse.data.isAllow_look());
                bundle.putString("store_valuation", mapPointReponse.data.getStore_valuation());
                bundle.putString("business_plan_name", mapPointReponse.data.getBusiness_plan_name());
                bundle.putSerializable("files", (Serializable) files);
                mapFlagPreviewDialog.setArguments(bundle);
                mapFlagPreviewDialog.show(getSupportFragmentManager(), "dialog");

            } else {
                if (!TextUtils.isEmpty(mapPointReponse.msg)) {
                    showMsg(mapPointReponse.msg);
                }
            }
        }
    }

    @Override
    public void storeReadPOSTFailed(Throwable error) {
        if (error != null) {
            // error must be an ExceptionHandle.ResponseThrowable, or this cast throws. Its message
            // is shown only when non-empty.
            String msg = ((ExceptionHandle.ResponseThrowable) error).msg;
            if (!TextUtils.isEmpty(msg)) {
                showMsg(msg);
            }
        }
    }

    @Override
    public void collaborativeReadPOST(MapPointCollaborativeDetailReponse mapPointReponse) {
        // A non-zero code is dropped silently here, unlike the store reads, which show msg.
        if (mapPointReponse != null && mapPointReponse.code == 0) {
            LatLng latLng = new LatLng(mapPointReponse.data.getInfo().getLatitude(), mapPointReponse.data.getInfo().getLongitude());
            String collaborativeMarkName = mapPointReponse.data.getName();
            String state = mapPointReponse.data.getState();
            if (isSearchSelected) {
                mapPointReponse.data.setType("collaborativeMark");
                MarkerOptions markerOptions = setMakerCollaborativeDrawableUrl(mapPointReponse.data);
                searchMarker = aMap.addMarker(markerOptions);
                markerMagnify(searchMarker);
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14.5F));
                isSearchSelected = false;
            }

            List<FileBean> files = ((CompetitorMarkShortDetail) mapPointReponse.data).getFiles();
            //弹出点详情页面
            double distanceMeter = AMapUtils.calculateLineDistance(latLngLocation, latLng);
            distanceMeter = distanceMeter / 1000;
            final String distance = String.format("%.1fkm", distanceMeter);
            MapFlagPreviewDialog mapFlagPreviewDialog = new MapFlagPreviewDialog();
            Bundle bundle = new Bundle();
            bundle.putString("markerType", "collaborative");
            bundle.putInt("storePlanId", mapPointReponse.data.getId());
            bundle.putString("name", collaborativeMarkName);
            bundle.putString("state", state);
            bundle.putString("distance", distance);
            // The address is passed under the "business_plan_name" key, the slot the dialog shows
            // under the name.
            bundle.putString("business_plan_name", mapPointReponse.data.getAddress());
            bundle.putSerializable("files", (Serializable) files);
            mapFlagPreviewDialog.setArguments(bundle);
            mapFlagPreviewDialog.show(getSupportFragmentManager(), "dialog");
        }
    }

    @Override
    public void collaborativeReadPOSTFailed(Throwable error) {
        if (error != null) {
            String msg = ((ExceptionHandle.ResponseThrowable) error).msg;
            if (!TextUtils.isEmpty(msg)) {
                showMsg(msg);
            }
        }
    }

    @Override
    public void competitorReadPOST(MapPointCompetitorDetailReponse mapPointReponse) {
        if (mapPointReponse != null && mapPointReponse.code == 0) {
            // Without info there is no position, so nothing is drawn and no dialog opens.
            if (mapPointReponse.data.getInfo() == null) return;
            LatLng latLng = new LatLng(mapPointReponse.data.getInfo().getLatitude(), mapPointReponse.data.getInfo().getLongitude());
            String competitorName = mapPointReponse.data.getName();
            String state = mapPointReponse.data.getState();
            mapPointReponse.data.getId();
            mapPointReponse.data.getUrl();
            if (isSearchSelected) {
                mapPointReponse.data.setType("competitorMark");
                MarkerOptions markerOptions = setMakerCollaborativeDrawableUrl(mapPointReponse.data);
                searchMarker = aMap.addMarker(markerOptions);
                markerMagnify(searchMarker);
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14.5F));
                isSearchSelected = false;
            }
            List<FileBean> files = ((CompetitorMarkShortDetail) mapPointReponse.data).getFiles();

            //弹出点详情页面
            double distanceMeter = AMapUtils.calculateLineDistance(latLngLocation, latLng);
            distanceMeter = distanceMeter / 1000;
            final String distance = String.format("%.1fkm", distanceMeter);
            MapFlagPreviewDialog mapFlagPreviewDialog = new MapFlagPreviewDialog();
            Bundle bundle = new Bundle();
            // Competitor points open the dialog with the same "collaborative" marker type.
            // "competitorMark" is set only on the search marker.
            bundle.putString("markerType", "collaborative");
            bundle.putInt("storePlanId", mapPointReponse.data.getId());
            bundle.putString("name", competitorName);
            bundle.putString("state", state);
            bundle.putString("distance", distance);
            bundle.putString("business_plan_name", mapPointReponse.data.getAddress());
            bundle.putSerializable("files", (Serializable) files);
            mapFlagPreviewDialog.setArguments(bundle);
            mapFlagPreviewDialog.show(getSupportFragmentManager(), "dialog");
        }
    }

    @Override
    public void competitorReadPOSTFailed(Throwable error) {
        if (error != null) {
            String msg = ((ExceptionHandle.ResponseThrowable) error).msg;
            if (!TextUtils.isEmpty(msg)) {
                showMsg(msg);
            }
        }
    }

    @Override
    public void storePlanInitialPOST(StorePlanInitailReponse mapPointReponse) {
        //隐藏加载提示框
        hideTopLoadingDialog();
        if (mapPointReponse != null && mapPointReponse.code == 0) {
            Map<String, Object> burypointrecordInfo = new HashMap<>();
            burypointrecordInfo.put("module", "STORE_PLAN");//端功能模块
            burypointrecordInfo.put("location", "新增按钮");//端功能位置
            burypointrecordInfo.put("terminal", "APP_CQ");//端别编码
            burypointrecordInfo.put("event_type", "BUTTON_CLICK");//事件类型
            burypointrecordInfo.put("front_route", "新增点位");//入口地址
            burypointrecordInfo.put("machine_type", "ANDROID");//机型
            burypointrecordInfo.put("machine_version", "3.0.26");
            // The tracking event is sent on any code 0 response, even if data is null and no
            // screen opens.
            mPresenter.burypointrecordSavePOST(burypointrecordInfo);
            Object content = mapPointReponse.data;
            if (content != null) {
                Gson gson = new Gson();
                Map<String, Object> dataMap = new HashMap<>();
                Map<String, Object> map = ViewUtils.objectToMap(content);
                dataMap.put("org_id", orgId);
                dataMap.put("org_name", orgName);
                // The POI chosen on the map is handed over as JSON text under "chooseMap".
                dataMap.put("chooseMap", gson.toJson(selectedPoiItem));
                dataMap.put("id", map.get("id"));
                dataMap.put("store_open_area", false);
                dataMap.put("poiLocationBean", this.poiLocationBean);
                Intent intent = new Intent(this, MapAddPointActivity.class);
                // All values in dataMap travel inside the Intent, so each must be Serializable,
                // poiLocationBean included.
                intent.putExtra("data", (Serializable) dataMap);
                startActivity(intent);
            }
        }
    }

    @Override
    public void storePlanInitialPOSTFailed(Throwable error) {
        hideTopLoadingDialog();
        if (error != null) {
            // Only code 401 gives feedback (no edit permission). Other failures close the loading
            // dialog silently.
            int errorCode = ((ExceptionHandle.ResponseThrowable) error).code;
            if (errorCode == 401) {
                showMsg("您没有铺位编辑权限");
            }
        }
    }

    @Override
    public void businessPlanInitialPOST(StorePlanInitailReponse mapPointReponse) {
        //隐藏加载提示框
        hideTopLoadingDialog();
        if (mapPointReponse != null && mapPointReponse.code == 0) {
            Map<String, Object> burypointrecordInfo = new HashMap<>();
            burypointrecordInfo.put("module", "BUSINESS_PLAN");//端功能模块
            burypointrecordInfo.put("location", "新增按钮");//端功能位置
            burypointrecordInfo.put("terminal", "APP_CQ");//端别编码
            burypointrecordInfo.put("event_type", "BUTTON_CLICK");//事件类型
            burypointrecordInfo.put("front_route", "新增商圈");//入口地址
            burypointrecordInfo.put("machine_type", "ANDROID");//机型
            burypointrecordInfo.put("machine_version", "3.0.26");
            mPresenter.burypointrecordSavePOST(burypointrecordInfo);
            Object content = mapPointReponse.data;
            if (content != null) {
                Log.i("TAG", "---------businessPlanInitialPOST--content----" + content);
                Gson gson = new Gson();
                Map<String, Object> dataMap = new HashMap<>();
                Map<String, Object> map = ViewUtils.objectToMap(content);
                dataMap.put("org_id", orgId);
                dataMap.put("org_name", orgName);
                dataMap.put("id", map.get("id"));
                gson.toJson(map);
                Intent intent = new Intent(this, MapAddBusinessActivity.class);
                intent.putExtra("drawType", isDrawWayFlag);
                intent.putExtra("scheduleStatus", "INIT");
                // The current zoom goes along so the next screen can open at the same map level.
                intent.putExtra("mapLevel", aMap.getCameraPosition().zoom);//地图缩放等级
                intent.putExtra("dataMap", (Serializable) dataMap);
                // isDrawWayFlag picks the outline sent on. Free drawing sends drawFreePoints,
                // otherwise the points collected from camera centres are sent.
                if (isDrawWayFlag) {
                    //随便画
                    intent.putExtra("drawPoints", (Serializable) drawFreePoints);
                } else {
                    intent.putExtra("drawPoints", (Serializable) mapCameraCenterLatLngList);
                }
                startActivity(intent);
            }
        }
    }

    @Override
    public void businessPlanInitialPOSTFailed(Throwable error) {
        hideTopLoadingDialog();
    }

    @Override
    public void findOrganizationPOST(FindOrganizationReponse response) {
        if (response != null) {
            // A non-zero code shows a fixed message and leaves organizationList unchanged.
            if (response.code != 0) {
                showMsg("获取组织失败");
                return;
            }
            organizationList = (List<FindOrganizationBean>) response.data;
            if (organizationList != null && !organizationList.isEmpty()) {
                // With a single organization it is taken as is, and flagAddStorePlan decides
                // whether a store plan or a business plan is initialized. With several, the user
                // picks one in a dialog. A null or empty list does nothing.
                if (1 == organizationList.size()) {//只存在一个组织
                    orgId = organizationList.get(0).getId();
                    orgName = organizationList.get(0).getName();
                    if (flagAddStorePlan) {//点位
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
    public void findOrganizationPOSTFailed(Throwable error) {
        if (error != null) {
            String msg = ((ExceptionHandle.ResponseThrowable) error).msg;
            if (!TextUtils.isEmpty(msg)) {
                showMsg(msg);
            }
        }
    }

    @Override
    public void getKmsUserInfoPOST(KmsUserInfoResponse response) {
        if (response != null) {
            if (response.code == 0) {
                Log.i("getKmsUserInfoPOST", "getKmsUserId" + response.data.getId());
                // The id is stored as text under "kmsUserId" in preferences.
                MySPTool.setString(this, "kmsUserId", String.valueOf(response.data.getId()));

            }
        }

    }

    @Override
    public void getKmsUserInfoPOSTFailed(Throwable error) {
        Log.i("getKmsUserInfoPOST", "------------getKmsUserInfo ---Fail-----");
    }

    /*-----------------------点位详情BottomSheet------------------*/

    @Override
    public void communityReadPOST(MapPointCommunityDetailResponse response) {// 小区详情
        // response and its data are both dereferenced, so neither may be null.
        Log.d("TAG", "communityReadPOST: " + response.data.toString());
        showCommunityDetailBottomSheetDialog(response.data);
    }


     private ArrayList<MarkerOptions> pointAnntionList;
     private List<BusinessPlanShortDetail> businessPlanDetailsList;
     /**
      * Business plan id to drawn polygon. Used to find polygons that are no longer listed.
      */
     private Map<Integer, Polygon> globalBusinessPlanShortDetailList;
     private List<StorePlanShortDetail> storeSiteDetailsList;
     /**
      * Marker snippet to store-site marker. Snippets are compared against fids.
      */
     private Map<String, Marker> globalStoreSiteDetailsMarkerList;
     private List<FindOrganizationBean> organizationList;
     /**
      * Outline points sent to MapAddBusinessActivity when not free drawing.
      */
     private List<LatLng> mapCameraCenterLatLngList;
     /**
      * Outline points sent when isDrawWayFlag is true.
      */
     private List<LatLng> drawFreePoints;
     Polygon communityFencePolygon;
     Polyline communityFenceLinePolygon;

    /**
     * 实时添加点位
     */
    private synchronized void addMarkersToMap() {
        // Cleared first because the layer methods below refill it on every redraw.
        pointAnntionList.clear();
        realSetErpStoreDetailsMarker();
        realSetCollaborativeDetailsMarker();
        realSetCompetitorDetailsMarker();
        realSetBusinessPlan();
        realSetCommunityMarker();
        realSetCommunityGateMarker();
        float zoom = aMap.getCameraPosition().zoom;
        // At zoom 15 or below the community fence is taken off the map. It is removed only when
        // both the fill and the outline exist. The fields keep their references afterwards.
        if (!(zoom > 15.0F)) {
            if (communityFencePolygon != null && communityFenceLinePolygon != null) {
                communityFencePolygon.remove();
                communityFenceLinePolygon.remove();
            }
        }
        realSetPoiLocationDetailsMarker();
        realSetHeatmapIndexRecommend();
        realSetTrafficMonitoring();
        realSetStoreSiteDetailsMarker();
    }

    // 铺位
    private void realSetStoreSiteDetailsMarker() {
        // Reads the field once so the whole diff runs against one list, even if the field is
        // reassigned meanwhile.
        List<StorePlanShortDetail> storeSiteDetailsList = this.storeSiteDetailsList;
        if (storeSiteDetailsList != null) {
            // Markers are diffed by fid rather than rebuilt. Fids still present keep their
            // existing marker, new fids get one, and fids gone from the list lose theirs.
            // Unchanged points are therefore not re-added or re-animated on each camera move.
            Set<String> newKeySet = storeSiteDetailsList.stream()
                    .filter(Objects::nonNull)
                    .map(StorePlanShortDetail::getFid)
                    .collect(Collectors.toSet());
            Set<String> oldKeySet = new HashSet<>(globalStoreSiteDetailsMarkerList.keySet());
            Set<String> added = newKeySet.stream().filter(id -> !oldKeySet.contains(id)).collect(Collectors.toSet());
            Set<String> removed = oldKeySet.stream().filter(id -> !newKeySet.contains(id)).collect(Collectors.toSet());
            // If two details share a new fid, both get markers, and only the last one put stays in
            // the map.
            List<StorePlanShortDetail> filteredData = storeSiteDetailsList.stream()
                    .filter(detail -> added.contains(detail.getFid()))
                    .collect(Collectors.toList());
            // markerOptionsList is mapped from filteredData in the same order, so index i in the
            // loop below pairs each marker with its own detail.
            List<MarkerOptions> markerOptionsList = filteredData.stream().map(this::setStoreSiteDetailsMarker).collect(Collectors.toList());
            List<Marker> markers = new ArrayList<>();
            // 遍历 MarkerOptions 列表，逐个添加 Marker
            for (int i = 0; i < markerOptionsList.size(); i++) {
                Marker marker = aMap.addMarker(markerOptionsList.get(i));
                // 设置对应的 StorePlanShortDetail 作为 Marker 的数据
                marker.setObject(filteredData.get(i));
                markers.add(marker);
            }
            // 处理返回的 markers 列表
            for (Marker marker : markers) {
                if (marker != null) {
                    marker.setVisible(true);
                    growInto(marker);
                    // The map is keyed by marker snippet, but the diff above compares fids, so the
                    // snippet built by setStoreSiteDetailsMarker must equal the detail's fid, or
                    // old markers are never matched and get drawn again.
                    globalStoreSiteDetailsMarkerList.put(marker.getSnippet(), marker);
                }
            }
            removed.forEach(id -> {
                Marker marker = globalStoreSiteDetailsMarkerList.remove(id);
                if (marker != null) {
                    marker.remove();
                }
            });
        }


    }

    /**
     * Does the same as the second loop in realSetStoreSiteDetailsMarker: shows each marker,
     * animates it in and registers it by snippet.
     */
    private void processBatch(List<Marker> markers) {
        for(Marker marker:markers){
            if (marker != null) {
                marker.setVisible(true);
                growInto(marker);
                globalStoreSiteDetailsMarkerList.put(marker.getSnippet(), marker);
            }
        }
    }



    private void realSetBusinessPlan() {
        // 加载商圈数据
        realSetBusinessPlanMarker();
        List<BusinessPlanShortDetail> businessPlanDetailsList = this.businessPlanDetailsList;
        if (businessPlanDetailsList != null) {
            Set<Integer> newKeySet = businessPlanDetailsList.stream()
                    .filter(Objects::nonNull)
                    .map(BusinessPlanShortDetail::getId)
                    .collect(Collectors.toSet());
            // Polygons are diffed by business plan id, the same way store sites are diffed by fid.
            // A polygon is registered only when addPolygon returned one.
            Set<Integer> oldKeySet = new HashSet<>(globalBusinessPlanShortDetailList.keySet());
            Set<Integer> added = newKeySet.stream().filter(Objects::nonNull).filter(id -> !oldKeySet.contains(id)).collect(Collectors.toSet());
            Set<Integer> removed = oldKeySet.stream().filter(Objects::nonNull).filter(id -> !newKeySet.contains(id)).collect(Collectors.toSet());
            for (BusinessPlanShortDetail detail : businessPlanDetailsList) {
                if (detail != null && added.contains(detail.getId())) {
                    PolygonOptions drawable = setPolygonDrawable(detail);
                    Polygon polygon = aMap.addPolygon(drawable);
                    if (polygon != null) {
                        globalBusinessPlanShortDetailList.put(detail.getId(), polygon);
                    }
                }
            }
            removed.forEach(id -> {
                Polygon polygon = globalBusinessPlanShortDetailList.get(id);
                if (polygon != null) {
                    polygon.remove();
                    globalBusinessPlanShortDetailList.remove(id);
                }
            });
        }
        if (businessPlanDetailsList != null) {
            List<OpenStoreAreaBean> drawPointList = new ArrayList<>();
            List<OpenStoreAreaBean> drawLinePoint = new ArrayList<>();
            List<OpenStoreAreaBean> drawAreaPoint = new ArrayList<>();
            // Unlike the diff above, this pass does not skip null entries, so
            // businessPlanDetailsList must hold no nulls here.
            for (int j = 0; j < businessPlanDetailsList.size(); j++) {
                List<OpenStoreAreaBean> store_open_area = businessPlanDetailsList.get(j).getStore_open_area();
                if (store_open_area != null) {
                    for (int i = 0; i < store_open_area.size(); i++) {
                        OpenStoreAreaBean openStoreAreaBean = store_open_area.get(i);
                        if (openStoreAreaBean != null) {
                            if (openStoreAreaBean.getDraw_type() != null) {
                                // Every drawn type also goes into drawPointList, so lines and
                                // areas get point markers as well. Null or unknown draw types are
                                // skipped.
                                switch (openStoreAreaBean.getDraw_type()) {
                                    case "DRAW_POINT":
                                        drawPointList.add(openStoreAreaBean);
                                        break;
                                    case "DRAW_LINE":
                                        drawPointList.add(openStoreAreaBean);
                                        drawLinePoint.add(openStoreAreaBean);
                                        break;
                                    case "DRAW_AREA":
                                        drawPointList.add(openStoreAreaBean);
                                        drawAreaPoint.add(openStoreAreaBean);
                                        break;
                                }
                            }
                        }
                    }
                }
            }
            realSetOpenStoreAreaMarker(drawPointList);
            realSetOpenStoreAreaLine(drawLinePoint);
            realSetOpenStoreAreaArea(drawAreaPoint);
        }



    }
}
