package com.ixrazo.xlb.map;
import static com.amap.api.maps.model.BitmapDescriptorFactory.fromView;

import android.view.View;
import androidx.core.content.ContextCompat;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.bean.BusinessPlanShortDetail;
import com.ixrazo.xlb.bean.CompetitorMarkShortDetail;
import com.ixrazo.xlb.bean.ErpStoreShortDetail;
import com.ixrazo.xlb.bean.OpenStoreAreaBean;
import com.ixrazo.xlb.bean.PoiLocationBean;
import com.ixrazo.xlb.bean.StorePlanShortDetail;
import com.ixrazo.xlb.contract.MapContract;
import com.ixrazo.xlb.responsebody.Gate;
import com.ixrazo.xlb.responsebody.MapPointCommunityDetailBean;
import com.ixrazo.xlb.utils.AreaOverlapUtil;
import com.ixrazo.xlb.utils.ScreenUtils;
import com.ixrazo.xlb.utils.ViewUtils;
import com.quaderel.mvplibrary.mvp.MvpActivity;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * 地图页面
 */
public class MapActivity  extends MvpActivity<MapContract.MapPresenter>

        implements
        MapContract.IMainView,
        View.OnClickListener,
        LocationSource,
        AMapLocationListener,
        AMap.OnMarkerClickListener,
        AMap.OnCameraChangeListener,
        AMap.OnPOIClickListener, GeocodeSearch.OnGeocodeSearchListener {

    /**
     * Size used for the store, ERP, open store area and competitor markers. Traffic and
     * recommendation markers use a fixed 32 x 41 dp instead.
     */
    private int markerWidth;
    private int markerHeight;


    //其他商圈相关
    //**热力指数推荐的大marker*/
    private Map<Integer,Marker> globalHeatmapIndexRecommendMarkerList;

    private Map<Integer,Polygon> globalHeatmapIndexRecommendList;
    //**交通监测相关*/
    private List<BusinessPlanShortDetail> trafficMonitoringDetailsList;

    /**
     * Keyed by BusinessPlanShortDetail id. These maps hold exactly what realSetTrafficMonitoring
     * has drawn and not yet removed.
     */
    private Map<Integer,Polygon> globalTrafficMonitoringDetailsList;
    private Map<Integer,Marker> globaltrafficMonitoringDetailsMarkerList;
    private boolean isMarkerNameShow ;
    private boolean isMarkerBusinessShow ;
    private MarkerOptions markerOption;
    private AMap aMap;
    MapPointCommunityDetailBean nowBean;

    /**
     * Keeps the traffic monitoring layer in step with trafficMonitoringDetailsList. Below zoom 13
     * every polygon and marker is removed and both maps are emptied. At zoom 13 or more, each
     * layer is diffed by id, so only new ids are drawn and only stale ones are removed.
     */
    private void realSetTrafficMonitoring() {
        // A zoom of exactly 13 counts as close enough, so the layer is drawn.
        if(aMap.getCameraPosition().zoom < 13){
            for (Map.Entry<Integer, Polygon> stringPolygonEntry : globalTrafficMonitoringDetailsList.entrySet()) {
                stringPolygonEntry.getValue().remove();
            }
            globalTrafficMonitoringDetailsList.clear();
            for (Map.Entry<Integer, Marker> markerEntry : globaltrafficMonitoringDetailsMarkerList.entrySet()) {
                markerEntry.getValue().remove();
            }
            globaltrafficMonitoringDetailsMarkerList.clear();
            return;
        }


        if (this.trafficMonitoringDetailsList != null) {
            Set<Integer> newSet = trafficMonitoringDetailsList.stream().filter(Objects::nonNull).map(BusinessPlanShortDetail::getId).collect(Collectors.toSet());
            // Copies the keys before any marker is added, so removedKeys is computed against what
            // was on the map when this call began.
            Set<Integer> oldSet = new HashSet<>(globaltrafficMonitoringDetailsMarkerList.keySet());
            Set<Integer> finalNewSet = newSet;
            Set<Integer> addedKeys = newSet.stream()
                    .filter(key -> !oldSet.contains(key))
                    .collect(Collectors.toSet());
            Set<Integer> removedKeys = oldSet.stream()
                    .filter(key -> !finalNewSet.contains(key))
                    .collect(Collectors.toSet());
            // 1. 筛选出需要加入的商圈
            trafficMonitoringDetailsList.stream()
                    .filter(shop -> addedKeys.contains(shop.getId()))
                    .forEach(this::setTrafficMonitoringMarker);

            // 2. 筛选出需要移除的商圈
            removedKeys.forEach(key -> {
                Marker marker = globaltrafficMonitoringDetailsMarkerList.get(key);
                if (marker != null) {
                    marker.remove();
                    globaltrafficMonitoringDetailsMarkerList.remove(key);
                }
            });
        }
        // Polygons are diffed against their own map rather than the marker map. An id whose marker
        // was skipped for a bad first point, or whose addMarker returned null, still gets its
        // polygon, and its marker is tried again on the next call.
        if (this.trafficMonitoringDetailsList != null) {
            Set<Integer> newSet = trafficMonitoringDetailsList.stream().filter(Objects::nonNull).map(BusinessPlanShortDetail::getId).collect(Collectors.toSet());
            Set<Integer> oldSet = new HashSet<>(globalTrafficMonitoringDetailsList.keySet());
            Set<Integer> finalNewSet = newSet;
            Set<Integer> addedKeys = newSet.stream()
                    .filter(key -> !oldSet.contains(key))
                    .collect(Collectors.toSet());
            Set<Integer> removedKeys = oldSet.stream()
                    .filter(key -> !finalNewSet.contains(key))
                    .collect(Collectors.toSet());
            // 1. 筛选出需要加入的商圈
            trafficMonitoringDetailsList.stream()
                    .filter(shop -> addedKeys.contains(shop.getId()))
                    .forEach(this::setTrafficMonitoringPolygonDrawable);

            // 2. 筛选出需要移除的商圈
            removedKeys.forEach(key -> {
                Polygon removedShop = globalTrafficMonitoringDetailsList.get(key);
                if (removedShop != null) {
                    removedShop.remove();
                    globalTrafficMonitoringDetailsList.remove(key);
                }
            });
        }
    }

    /**
     * Built hidden. The snippet carries poi_id rather than a numeric id.
     */
    private MarkerOptions getPOIMakerDrawable(PoiLocationBean poiLocationBean) {
        return new MarkerOptions()
                .position(new LatLng(poiLocationBean.getLatitude().doubleValue(), poiLocationBean.getLongitude().doubleValue()))
                .title("poiMaker")
                .snippet(poiLocationBean.getPoi_id())
                .icon(BitmapDescriptorFactory.fromBitmap(createColoredCircleBitmap(this, poiLocationBean)))
                .anchor(0.5f,0.5f)
                .draggable(false)
                .visible(false);
    }

    private void setTrafficMonitoringMarker(BusinessPlanShortDetail businessPlanShortDetail) {
        // area_range must hold at least one point. A null first point, or a zero latitude or
        // longitude, counts as missing, and nothing is drawn.
        if (businessPlanShortDetail.getArea_range().get (0) == null ||
                businessPlanShortDetail.getArea_range().get (0).latitude == 0 ||
                businessPlanShortDetail.getArea_range().get (0).longitude == 0) {
            return;
        }
        double latitude = businessPlanShortDetail.getArea_range ().get (0).latitude;
        double longitude = businessPlanShortDetail.getArea_range ().get (0).longitude;
        int res = R.drawable.map_traffic_monitoring_business_marker;
        LatLng poiLatLng = new LatLng (latitude, longitude);
        // Also stores these options in the markerOption field, so the field always holds the last
        // options built by any of these builders.
        MarkerOptions options = markerOption =new MarkerOptions()
                .icon (fromView (ViewUtils.getMakerBitmapExTextView (MapActivity.this, res,
                        ScreenUtils.dip2px (context, 32), ScreenUtils.dip2px (context, 41),
                        businessPlanShortDetail.getRegion_name (),
                        businessPlanShortDetail.getCreate_time (),
                        isMarkerNameShow,isMarkerBusinessShow))).position(poiLatLng)
                .title("trafficMonitoringMarker")
                .snippet(String.valueOf(businessPlanShortDetail.getId()))
                .anchor(0.5f,0.5f)
                .draggable(false);
        // The id is recorded only when addMarker returns a marker. Otherwise the id stays out of
        // the map and is treated as new on the next refresh.
        Marker serverMarker = aMap.addMarker (options);
        if(serverMarker != null){
            globaltrafficMonitoringDetailsMarkerList.put(businessPlanShortDetail.getId(), serverMarker);
        }
    }

    private void setHeatmapIndexRecommendMarker(BusinessPlanShortDetail businessPlanShortDetail) {

        // Only the first point is checked here, but the marker is placed at the centroid of the
        // whole area_range.
        if (businessPlanShortDetail.getArea_range().get (0) == null ||
                businessPlanShortDetail.getArea_range().get (0).latitude == 0 ||
                businessPlanShortDetail.getArea_range().get (0).longitude == 0) {
            return;
        }
        int res = R.drawable.map_recommend_bussiness_marker;
        // The marker sits at the centroid of the area, whereas traffic monitoring markers sit on
        // the first vertex.
        LatLng poiLatLng = AreaOverlapUtil.calculateCentroid(businessPlanShortDetail.getArea_range());
        MarkerOptions options = markerOption =new MarkerOptions()
                .icon (fromView (ViewUtils.getMakerBitmapExTextView (MapActivity.this, res,
                        ScreenUtils.dip2px (context, 32), ScreenUtils.dip2px (context, 41),
                        businessPlanShortDetail.getName (),
                        businessPlanShortDetail.getCreate_time (),
                        isMarkerNameShow,isMarkerBusinessShow))).position(poiLatLng)
                .title("recommendMarker")
                .snippet(String.valueOf(businessPlanShortDetail.getId()))
                .anchor(0.5f,0.5f)
                .draggable(false);
        Marker serverMarker = aMap.addMarker (options);
        if(serverMarker != null){
            globalHeatmapIndexRecommendMarkerList.put(businessPlanShortDetail.getId(), serverMarker);
        }
    }
    private   MarkerOptions setStorePlanDetailsMarker(StorePlanShortDetail mapPointDetailBean) {
        // Returns null when info is missing or a coordinate is zero. Callers must skip a null
        // result.
        if (mapPointDetailBean.getInfo() == null || mapPointDetailBean.getInfo ().getLatitude() == 0 ||
                mapPointDetailBean.getInfo ().getLongitude() == 0) {
            return null;
        }
        double latitude = mapPointDetailBean.getInfo ().getLatitude();
        double longitude = mapPointDetailBean.getInfo ().getLongitude();

        int res = 0;
        // Switching on a String throws NullPointerException when getState() is null, so state must
        // be set.
        switch (mapPointDetailBean.getState ()) {
            case "INIT_PRE":
                res = R.drawable.map_marker_two_iv;
                break;
            case "INIT":
            case "FIRST_AUDIT":
                res = R.drawable.map_marker_four_iv;
                break;
            case "SECOND_AUDIT":
            case "STORE_BUILD":
                res = R.drawable.map_marker_three_iv;
                break;
            case "STORE_SIGN":
                res = R.drawable.map_marker_one_iv;
                break;
            // Any state not listed falls back to the five icon rather than being skipped.
            default:
                res = R.drawable.map_marker_five_iv;
                break;
        }

        LatLng poiLatLng = new LatLng (latitude, longitude);
        // Built hidden. The title is the bean type, and the snippet is its fid.
        MarkerOptions options = markerOption =new MarkerOptions()
                .position(poiLatLng)
                .icon(fromView (ViewUtils.getMakerBitmapView (MapActivity.this, res, markerWidth, markerHeight,
                        mapPointDetailBean.getName (), null, isMarkerNameShow, isMarkerBusinessShow)))
                .title(mapPointDetailBean.getType())
                .snippet(mapPointDetailBean.getFid ())
                .anchor(0.5f,0.5f)
                .visible(false)
                .draggable(false);
        return  options;

    }
    private   MarkerOptions setErpDetailsMarker(ErpStoreShortDetail erpStoreShortDetail) {
        // Returns null for a null bean or a zero coordinate. Callers must skip a null result.
        if (erpStoreShortDetail == null || erpStoreShortDetail.getLatitude() == 0 ||
                erpStoreShortDetail.getLongitude() == 0) {
            return null;
        }
        double latitude = erpStoreShortDetail.getLatitude();
        double longitude = erpStoreShortDetail.getLongitude();
        int res = R.drawable.map_marker_one_iv;
        LatLng poiLatLng = new LatLng (latitude, longitude);
        MarkerOptions options = markerOption =new MarkerOptions()
                .position(poiLatLng)
                .icon(fromView (ViewUtils.getMakerBitmapView (MapActivity.this, res, markerWidth, markerHeight,
                        erpStoreShortDetail.getName (), null, isMarkerNameShow, isMarkerBusinessShow)))
                .title(erpStoreShortDetail.getType())
                .snippet(String.valueOf(erpStoreShortDetail.getId ()))
                .anchor(0.5f,0.5f)
                .visible(false)
                .draggable(false);
        return  options;

    }

    private   MarkerOptions setStoreSiteDetailsMarker(StorePlanShortDetail mapPointDetailBean) {
        if (mapPointDetailBean.getInfo() == null || mapPointDetailBean.getInfo ().getLatitude() == 0 ||
                mapPointDetailBean.getInfo ().getLongitude() == 0) {
            return null;
        }
        double latitude = mapPointDetailBean.getInfo ().getLatitude();
        double longitude = mapPointDetailBean.getInfo ().getLongitude();

        int res = 0;
        switch (mapPointDetailBean.getState ()) {
            case "INIT":
            case "PENDING_FIRST_AUDIT":
                res = R.drawable.map_marker_four_iv;
                break;
            case "FIRST_AUDIT":
            case "STORE_SIGNED":
                res = R.drawable.map_marker_two_iv;
                break;
            case "SECOND_AUDIT":
            case "PENDING_SECOND_AUDIT":
            case "PENDING_CONSTRUCTION":
                res = R.drawable.map_marker_six_iv;
                break;
            case "CONSTRUCTING":
            case "COMPLETE_CONSTRUCT":
                res = R.drawable.map_marker_seven_iv;
                break;
            case "STORE_DOUBLE_SIGNED":
            case "OPENED":
                res = R.drawable.map_marker_three_iv;
                break;
            case "CLOSED":
            case "TERMINATED":
                res = R.drawable.map_marker_five_iv;
                break;
            default:
               // Any state not listed gives null, so no marker is built. The store plan builder
               // instead falls back to the five icon.
               return null;
        }
        LatLng poiLatLng = new LatLng (latitude, longitude);
        MarkerOptions options = markerOption =new MarkerOptions()
                .position(poiLatLng)
                .icon(fromView (ViewUtils.getMakerBitmapView (MapActivity.this, res, markerWidth, markerHeight,
                        mapPointDetailBean.getName (), null, isMarkerNameShow, isMarkerBusinessShow)))
                .title(mapPointDetailBean.getType())
                .snippet(mapPointDetailBean.getFid ())
                .anchor(0.5f,0.5f)
                .visible(false)
                .setFlat(false)
                .draggable(false);

        return  options;
    }

    private MarkerOptions setBusinessMakerDrawable(OpenStoreAreaBean openStoreAreaBean) {
        int res = 0;

        // A draw_type outside these three leaves res at 0. A null draw_type throws
        // NullPointerException.
        switch (openStoreAreaBean.getDraw_type()) {
            case "DRAW_AREA":
                // Priority 1, 2 and 3 pick their own icon. Any other priority uses the
                // priority-one icon.
                if(1 == openStoreAreaBean.getPriority()){
                    res = R.drawable.open_store_area_area_priority_one_iv;
                } else if(2 == openStoreAreaBean.getPriority()){
                    res = R.drawable.open_store_area_area_priority_two_iv;
                } else if(3 == openStoreAreaBean.getPriority()){
                    res = R.drawable.open_store_area_area_priority_three_iv;
                }else{
                    res = R.drawable.open_store_area_area_priority_one_iv;
                }
                break;
            case "DRAW_LINE":
                if(1 == openStoreAreaBean.getPriority()){
                    res = R.drawable.open_store_area_line_priority_one_iv;
                } else if(2 == openStoreAreaBean.getPriority()){
                    res = R.drawable.open_store_area_line_priority_two_iv;
                } else  if(3 == openStoreAreaBean.getPriority()){
                    res = R.drawable.open_store_area_line_priority_three_iv;
                } else{
                    res = R.drawable.open_store_area_line_priority_one_iv;
                }
                break;
            case "DRAW_POINT":
                if(1 == openStoreAreaBean.getPriority()){
                    res = R.drawable.open_store_area_point_priority_one_iv;
                } else if(2 == openStoreAreaBean.getPriority()){
                    res = R.drawable.open_store_area_point_priority_two_iv;
                } else  if(3 == openStoreAreaBean.getPriority()){
                    res = R.drawable.open_store_area_point_priority_three_iv;
                } else{
                    res = R.drawable.open_store_area_point_priority_one_iv;
                }
                break;
        }
        // The marker is anchored on the first point of area_range, which must not be empty.
        LatLng poiLatLng = openStoreAreaBean.getArea_range().get(0);
        // Unlike the store markers, this one is visible at once. The business flag is forced to
        // false and the subtitle is empty.
        MarkerOptions options = markerOption =new MarkerOptions()
                .icon(fromView (ViewUtils.getMakerBitmapView (MapActivity.this, res,
                        markerWidth, markerHeight,
                        openStoreAreaBean.getStore_open_area_name (),
                        "",
                        isMarkerNameShow,false)))
                .position(poiLatLng)
                .title("openStoreArea")
                .snippet(String.valueOf(openStoreAreaBean.getId()))
                .anchor(0.5f,0.5f)
                .visible(true)
                .draggable(false);
        return options;
    }


    private PolylineOptions setBusinessLineDrawable(OpenStoreAreaBean openStoreAreaBean) {
        int color = 0;
        // Same palette as setBusinessAreaDrawable: 1 red, 2 yellow, 3 green, anything else red.
        // These are resource ids, resolved below through ContextCompat.
        if(1 == openStoreAreaBean.getPriority()){
            color = R.color.color_map_open_store_area_stroke_red;
        } else if(2 == openStoreAreaBean.getPriority()){
            color = R.color.color_map_open_store_area_stroke_yellow;
        } else if(3 == openStoreAreaBean.getPriority()){
            color = R.color.color_map_open_store_area_stroke_green;
        }else {
            color = R.color.color_map_open_store_area_stroke_red;
        }

        PolylineOptions polylineOptions = new PolylineOptions().addAll(openStoreAreaBean.getArea_range())
                .color(ContextCompat.getColor(MapActivity.this, color)).width(ScreenUtils.dip2px (context, 2));
        return  polylineOptions;
    }

    private PolygonOptions setBusinessAreaDrawable(OpenStoreAreaBean openStoreAreaBean) {
        int storeColor = 0;
        int storesAreaColor = 0;
        // 多边形
        if(1 == openStoreAreaBean.getPriority()){
            storeColor = getResources().getColor (R.color.color_map_open_store_area_stroke_red);
            storesAreaColor = getResources().getColor (R.color.color_map_open_store_area_polygon_fill_red);
        } else if(2 == openStoreAreaBean.getPriority()){
            storeColor = getResources().getColor (R.color.color_map_open_store_area_stroke_yellow);
            storesAreaColor = getResources().getColor (R.color.color_map_open_store_area_polygon_fill_yellow);
        } else if(3 == openStoreAreaBean.getPriority()){
            storeColor = getResources().getColor (R.color.color_map_open_store_area_stroke_green);
            storesAreaColor = getResources().getColor (R.color.color_map_open_store_area_polygon_fill_green);
        } else {
            storeColor = getResources().getColor (R.color.color_map_open_store_area_stroke_red);
            storesAreaColor = getResources().getColor (R.color.color_map_open_store_area_polygon_fill_red);
        }
        List<LatLng> polygonPoints = openStoreAreaBean.getArea_range();
        PolygonOptions polygonOptions = new PolygonOptions()
                .addAll(polygonPoints)
                .strokeWidth(ScreenUtils.dip2px (context, 2))
                .strokeColor(storeColor)
                .fillColor(storesAreaColor);
        return polygonOptions;
    }

    /**
     * 根据人口数量获取对应图片
     */
    public synchronized  MarkerOptions  getCommunityMakerDrawable(MapPointCommunityDetailBean bean) {
        View locationView;
        // The currently selected community (same id as nowBean) gets the red background. This wins
        // over corrected (green), which wins over the default.
        if(nowBean!= null && nowBean.getId() == bean.getId()){
            locationView = ViewUtils.getCommunityMarkTextViewRedBg (MapActivity.this, bean.getName (), bean.getHouseholds ());
        }
        else if(bean.getCorrected() ){
            locationView = ViewUtils.getCommunityMarkTextViewGreenBg (MapActivity.this, bean.getName (), bean.getHouseholds ());
        }
        else{
            locationView = ViewUtils.getCommunityMarkTextView (MapActivity.this, bean.getName (), bean.getHouseholds ());
        }
        // This local markerOption hides the field, so the field is left unchanged.
        MarkerOptions  markerOption = new MarkerOptions()
                .icon (fromView (locationView))
                .position(new LatLng(bean.getLatitude(), bean.getLongitude()))
                .title("communityMaker")
                .snippet(String.valueOf(bean.getId()))
                .anchor(0.5f,0.5f)
                .draggable(false)
                .visible(false);
        return markerOption;
    }

    /**
     * 根据弄堂状态获取对应图片
     */
    public MarkerOptions  setGateMakerDrawable(Gate gate) {

        // This local markerOption hides the field, so the field is left unchanged.
        MarkerOptions markerOption = new MarkerOptions()
                .icon (fromView (ViewUtils.getGateMarkTextView (MapActivity.this, gate)))
                .position(new LatLng(gate.getLatitude (),  gate.getLongitude ()))
                .title("gateMaker")
                .snippet(String.valueOf(gate.getId()))
                .anchor(0.5f,0.5f)
                .draggable(false)
                .visible(false);
        return markerOption;
    }

    private   MarkerOptions setMakerCollaborativeDrawableUrl(CompetitorMarkShortDetail competitorMarkShortDetail) {
        // Unlike the other builders, there is no null or zero check, so info must be non-null.
        double latitude = competitorMarkShortDetail.getInfo().getLatitude();
        double longitude = competitorMarkShortDetail.getInfo().getLongitude();
        LatLng poiLatLng = new LatLng (latitude, longitude);
        MarkerOptions options = new MarkerOptions()
                .icon(fromView (ViewUtils.getMakerBitmapUrlView (MapActivity.this, competitorMarkShortDetail.getUrl(), markerWidth, markerHeight,
                        competitorMarkShortDetail.getName(), isMarkerNameShow)))
                .position(poiLatLng)
                .title(competitorMarkShortDetail.getType())
                .anchor(0.5f,0.5f)
                .snippet(String.valueOf(competitorMarkShortDetail.getId()))
                .visible(false)
                .draggable(false);
        return options;
    }

    private void setTrafficMonitoringPolygonDrawable(BusinessPlanShortDetail businessPlanShortDetail) {
        int storeColor = 0;
        int storesAreaColor = 0;
        // 多边形
        storeColor = getResources().getColor (R.color.color_FF32DD);
        storesAreaColor = getResources().getColor(R.color.color_26FF32DD);
        PolygonOptions options = new PolygonOptions();
        options.addAll(businessPlanShortDetail.getArea_range());
        options
                .strokeWidth(ScreenUtils.dip2px(context, 2))
                .strokeColor(storeColor)
                .fillColor(storesAreaColor);
        Polygon polygon = aMap.addPolygon(options);
        // The id is recorded only when addPolygon returns a polygon, so a failed add is retried on
        // the next diff.
        if(polygon != null){
            globalTrafficMonitoringDetailsList.put(businessPlanShortDetail.getId(), polygon);
        }
    }

    private void setRecommendPolygonDrawable(BusinessPlanShortDetail businessPlanShortDetail) {
        int storeColor = 0;
        int storesAreaColor = 0;
        // 多边形
        storeColor = getResources().getColor (R.color.color_FF2121);
        storesAreaColor = getResources().getColor(R.color.color_1AFF2121);
        PolygonOptions options = new PolygonOptions();
        options.addAll(businessPlanShortDetail.getArea_range());
        options
                .strokeWidth(ScreenUtils.dip2px(context, 2))
                .strokeColor(storeColor)
                .fillColor(storesAreaColor);
        Polygon polygon = aMap.addPolygon(options);
        // The id is recorded only when addPolygon returns a polygon. Otherwise it stays out of
        // globalHeatmapIndexRecommendList.
        if(polygon != null){
            globalHeatmapIndexRecommendList.put(businessPlanShortDetail.getId(), polygon);
        }
    }
}
