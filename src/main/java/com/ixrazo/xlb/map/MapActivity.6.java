package com.ixrazo.xlb.map;
import android.view.View;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.ixrazo.xlb.bean.BusinessPlanShortDetail;
import com.ixrazo.xlb.bean.CompetitorMarkShortDetail;
import com.ixrazo.xlb.bean.ErpStoreShortDetail;
import com.ixrazo.xlb.bean.OpenStoreAreaBean;
import com.ixrazo.xlb.bean.PoiLocationBean;
import com.ixrazo.xlb.contract.MapContract;
import com.ixrazo.xlb.responsebody.Gate;
import com.ixrazo.xlb.responsebody.MapPointCommunityDetailBean;
import com.quaderel.mvplibrary.mvp.MvpActivity;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

public class MapActivity extends MvpActivity<MapContract.MapPresenter> implements MapContract.IMainView, View.OnClickListener, LocationSource, AMapLocationListener, AMap.OnMarkerClickListener, AMap.OnCameraChangeListener, AMap.OnPOIClickListener, GeocodeSearch.OnGeocodeSearchListener {

    /**
     * Together with the zoom level, these flags decide whether gate and community markers are
     * visible.
     */
    private boolean isMarkerCommunityGateShow;
    private boolean isMarkerHouseCountShow;
    private List<BusinessPlanShortDetail> businessPlanDetailsList;
    /**
     * Each map holds what is currently drawn for one layer, keyed by the id string that the
     * matching list's diff compares against.
     */
    private Map<String, Marker> globalBusinessPlanMarkerList;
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
    private Map<String, Marker> globalCommunityDetailsList;
    private List<Gate> gateDetailsList;
    private Map<String, Marker> globalCommunityGateDetailsList;
    private List<BusinessPlanShortDetail> heatmapIndexRecommendList;
    /**
     * Integer keys here, matching BusinessPlanShortDetail.getId, whereas the other layers use
     * string keys.
     */
    private Map<Integer, Polygon> globalHeatmapIndexRecommendList;
    private Map<Integer, Marker> globalHeatmapIndexRecommendMarkerList;


    private AMap aMap;



    // Adds markers for ids not yet on the map and removes markers whose ids are no longer in the list.
    private void realSetBusinessPlanMarker() {
        if (businessPlanDetailsList != null) {
            // Null entries are dropped and duplicate ids collapse into one key.
            Set<String> oldSetId = businessPlanDetailsList.stream().filter(Objects::nonNull).map(item -> String.valueOf(item.getId())).collect(Collectors.toSet());
            // Copied so newSet and deleteSet are both measured against what was tracked before
            // this pass, whatever the map holds afterwards.
            Set<String> oldId = new HashSet<>(globalBusinessPlanMarkerList.keySet());
            // Example: list ids {1, 2, 3} and tracked keys {2, 3, 4} give newSet {1} and deleteSet
            // {4}. Markers 2 and 3 are left as they are, so nothing already drawn is rebuilt.
            Set<String> newSet = oldSetId.stream().filter(item -> !oldId.contains(item)).collect(Collectors.toSet());
            Set<String> deleteSet = oldId.stream().filter(item -> !oldSetId.contains(item)).collect(Collectors.toSet());
            List<MarkerOptions> markerOptions = businessPlanDetailsList.stream().filter(detail -> newSet.contains(String.valueOf(detail.getId()))).collect(Collectors.toList()).stream().map(this::setBusinessPlanMarker).collect(Collectors.toList());
            // Passing false leaves the camera where it is instead of moving it to the new markers.
            List<Marker> markerList = aMap.addMarkers((ArrayList<MarkerOptions>) markerOptions, false);
            for (Marker marker : markerList) {
                if (marker != null) {
                    growInto(marker);
                    // Markers are stored under their snippet, while the diff compares
                    // String.valueOf(getId()). The snippet set by setBusinessPlanMarker has to be
                    // that same string, or every pass would remove the marker and add it again.
                    globalBusinessPlanMarkerList.put(marker.getSnippet(), marker);
                }
            }
            deleteSet.forEach(item -> {
                Marker marker = globalBusinessPlanMarkerList.remove(item);
                if (marker != null) {
                    marker.remove();
                }
            });
        }
    }

    /**
     * No null check here, unlike the methods that read a list field; the caller must pass a
     * non-null list. The same list drives the marker, line and area layers, each diffed against
     * its own map.
     */
    private void realSetOpenStoreAreaMarker(List<OpenStoreAreaBean> list) {
        Set<String> oldSetId = list.stream().filter(Objects::nonNull).map(item -> String.valueOf(item.getId())).collect(Collectors.toSet());
        Set<String> oldId = new HashSet<>(globalBusinessPlanOpenAreaMarkerList.keySet());
        Set<String> newSet = oldSetId.stream().filter(item -> !oldId.contains(item)).collect(Collectors.toSet());
        Set<String> deleteSet = oldId.stream().filter(item -> !oldSetId.contains(item)).collect(Collectors.toSet());
        List<OpenStoreAreaBean> openStoreAreaBeans = list.stream().filter(item -> newSet.contains(String.valueOf(item.getId()))).collect(Collectors.toList());
        List<MarkerOptions> markerOptions = new ArrayList<>();
        for (int i = 0; i < openStoreAreaBeans.size(); i++) {
            MarkerOptions markerOption = setBusinessMakerDrawable(openStoreAreaBeans.get(i));
            markerOptions.add(markerOption);

        }
        List<Marker> markerList = aMap.addMarkers((ArrayList<MarkerOptions>) markerOptions, false);
        for (Marker marker : markerList) {
            if (marker != null) {
                // Open-area markers are made non-clickable so tapping them does not reach
                // onMarkerClick.
                marker.setClickable(false);
                growInto(marker);
                globalBusinessPlanOpenAreaMarkerList.put(marker.getSnippet(), marker);
            }
        }
        deleteSet.forEach(item -> {
            Marker marker = globalBusinessPlanOpenAreaMarkerList.remove(item);
            if (marker != null) {
                marker.remove();
            }
        });
    }

    private void realSetOpenStoreAreaLine(List<OpenStoreAreaBean> list) {
        Set<String> oldSetId = list.stream().filter(Objects::nonNull).map(item -> String.valueOf(item.getId())).collect(Collectors.toSet());
        Set<String> oldId = new HashSet<>(globalBusinessPlanOpenAreaLineList.keySet());
        Set<String> newSet = oldSetId.stream().filter(item -> !oldId.contains(item)).collect(Collectors.toSet());
        Set<String> deleteSet = oldId.stream().filter(item -> !oldSetId.contains(item)).collect(Collectors.toSet());
        List<OpenStoreAreaBean> openStoreAreaBeans = list.stream().filter(item -> newSet.contains(String.valueOf(item.getId()))).collect(Collectors.toList());
        List<PolylineOptions> polylineOptions = new ArrayList<>();
        for (int i = 0; i < openStoreAreaBeans.size(); i++) {
            OpenStoreAreaBean bean = openStoreAreaBeans.get(i);
            polylineOptions.add(setBusinessLineDrawable(bean));
            // Index i matches the bean because exactly one option is appended per iteration.
            Polyline line = aMap.addPolyline(polylineOptions.get(i));
            if (line != null) {
                // Lines and areas are stored under the bean id directly, so unlike the markers
                // they do not depend on a snippet.
                globalBusinessPlanOpenAreaLineList.put(String.valueOf(bean.getId()), line);
            }
        }
        deleteSet.forEach(item -> {
            Polyline line = globalBusinessPlanOpenAreaLineList.remove(item);
            if (line != null) {
                line.remove();
            }
        });
    }

    private void realSetOpenStoreAreaArea(List<OpenStoreAreaBean> list) {
        Set<String> oldSetId = list.stream().filter(Objects::nonNull).map(item -> String.valueOf(item.getId())).collect(Collectors.toSet());
        Set<String> oldId = new HashSet<>(globalBusinessPlanOpenAreaAreaList.keySet());
        Set<String> newSet = oldSetId.stream().filter(item -> !oldId.contains(item)).collect(Collectors.toSet());
        Set<String> deleteSet = oldId.stream().filter(item -> !oldSetId.contains(item)).collect(Collectors.toSet());
        List<OpenStoreAreaBean> openStoreAreaBeans = list.stream().filter(item -> newSet.contains(String.valueOf(item.getId()))).collect(Collectors.toList());
        List<PolygonOptions> polygonOptions = new ArrayList<>();
        for (int i = 0; i < openStoreAreaBeans.size(); i++) {
            OpenStoreAreaBean bean = openStoreAreaBeans.get(i);
            polygonOptions.add(setBusinessAreaDrawable(bean));
            Polygon polygon = aMap.addPolygon(polygonOptions.get(i));
            if (polygon != null) {
                globalBusinessPlanOpenAreaAreaList.put(String.valueOf(bean.getId()), polygon);
            }
        }
        deleteSet.forEach(item -> {
            Polygon polygon = globalBusinessPlanOpenAreaAreaList.remove(item);
            if (polygon != null) {
                polygon.remove();
            }
        });
    }

    /**
     * Same add-and-remove diff as the business-plan markers, applied to the store list and its own
     * map.
     */
    private void realSetErpStoreDetailsMarker() {
        if (erpStoreShortDetailList != null) {
            Set<String> oldSetId = erpStoreShortDetailList.stream().filter(Objects::nonNull).map(item -> String.valueOf(item.getId())).collect(Collectors.toSet());

            Set<String> oldId = new HashSet<>(globalErpStoreDetailMarkerList.keySet());
            Set<String> newSet = oldSetId.stream().filter(item -> !oldId.contains(item)).collect(Collectors.toSet());
            Set<String> deleteSet = oldId.stream().filter(item -> !oldSetId.contains(item)).collect(Collectors.toSet());
            List<MarkerOptions> markerOptions = erpStoreShortDetailList.stream().filter(detail -> newSet.contains(String.valueOf(detail.getId()))).collect(Collectors.toList()).stream().map(this::setErpDetailsMarker).collect(Collectors.toList());
            List<Marker> markerList = aMap.addMarkers((ArrayList<MarkerOptions>) markerOptions, false);
            for (Marker marker : markerList) {
                if (marker != null) {
                    growInto(marker);
                    globalErpStoreDetailMarkerList.put(marker.getSnippet(), marker);
                }
            }
            deleteSet.forEach(item -> {
                Marker marker = globalErpStoreDetailMarkerList.remove(item);
                if (marker != null) {
                    marker.remove();
                }
            });
        }
    }

    private void realSetCollaborativeDetailsMarker() {
        if (collaborativeDetailsList != null) {
            Set<String> oldSetId = collaborativeDetailsList.stream().filter(Objects::nonNull).map(item -> String.valueOf(item.getId())).collect(Collectors.toSet());
            Set<String> oldId = new HashSet<>(globalCollaborativeDetailMarkerList.keySet());
            Set<String> newSet = oldSetId.stream().filter(item -> !oldId.contains(item)).collect(Collectors.toSet());
            Set<String> deleteSet = oldId.stream().filter(item -> !oldSetId.contains(item)).collect(Collectors.toSet());
            List<MarkerOptions> markerOptions = collaborativeDetailsList.stream().filter(detail -> newSet.contains(String.valueOf(detail.getId()))).collect(Collectors.toList()).stream().map(this::setMakerCollaborativeDrawableUrl).collect(Collectors.toList());
            List<Marker> markerList = aMap.addMarkers((ArrayList<MarkerOptions>) markerOptions, false);
            for (Marker marker : markerList) {
                if (marker != null) {
                    growInto(marker);
                    globalCollaborativeDetailMarkerList.put(marker.getSnippet(), marker);
                }
            }
            deleteSet.forEach(item -> {
                Marker marker = globalCollaborativeDetailMarkerList.remove(item);
                if (marker != null) {
                    marker.remove();
                }
            });
        }
    }

    private void realSetCompetitorDetailsMarker() {
        if (competitorDetailsList != null) {
            Set<String> oldSetId = competitorDetailsList.stream().filter(Objects::nonNull).map(item -> String.valueOf(item.getId())).collect(Collectors.toSet());
            Set<String> oldId = new HashSet<>(globalCompetitorDetailMarkerList.keySet());
            Set<String> newSet = oldSetId.stream().filter(item -> !oldId.contains(item)).collect(Collectors.toSet());
            Set<String> deleteSet = oldId.stream().filter(item -> !oldSetId.contains(item)).collect(Collectors.toSet());
            List<MarkerOptions> markerOptions = competitorDetailsList.stream().filter(detail -> newSet.contains(String.valueOf(detail.getId()))).collect(Collectors.toList()).stream().map(this::setMakerCollaborativeDrawableUrl).collect(Collectors.toList());
            List<Marker> markerList = aMap.addMarkers((ArrayList<MarkerOptions>) markerOptions, false);
            for (Marker marker : markerList) {
                if (marker != null) {
                    growInto(marker);
                    globalCompetitorDetailMarkerList.put(marker.getSnippet(), marker);
                }
            }
            deleteSet.forEach(item -> {
                Marker marker = globalCompetitorDetailMarkerList.remove(item);
                if (marker != null) {
                    marker.remove();
                }
            });
        }
    }

    private void realSetPoiLocationDetailsMarker() {
        if (poiLocationBeanList != null) {
            // POIs are keyed by their poi_id string, not by a numeric id, so the snippet these
            // markers get must equal getPoi_id.
            Set<String> oldSetId = poiLocationBeanList.stream().filter(Objects::nonNull).map(PoiLocationBean::getPoi_id).collect(Collectors.toSet());
            Set<String> oldId = new HashSet<>(globalpoiLocationBeanList.keySet());
            Set<String> newSet = oldSetId.stream().filter(item -> !oldId.contains(item)).collect(Collectors.toSet());
            Set<String> deleteSet = oldId.stream().filter(item -> !oldSetId.contains(item)).collect(Collectors.toSet());
            List<MarkerOptions> markerOptions = poiLocationBeanList.stream().filter(bean -> newSet.contains(bean.getPoi_id())).collect(Collectors.toList()).stream().map(this::getPOIMakerDrawable).collect(Collectors.toList());
            List<Marker> markerList = aMap.addMarkers((ArrayList<MarkerOptions>) markerOptions, false);
            // Below zoom 10.9 every tracked POI marker is hidden; at 10.9 and above the markers
            // added in this pass are made visible and recorded.
            if (aMap.getCameraPosition().zoom < 10.9) {
                Iterator<Map.Entry<String, Marker>> iterator = globalpoiLocationBeanList.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, Marker> entry = iterator.next();
                    String key = entry.getKey();
                    Marker marker = entry.getValue();
                    marker.setVisible(false);
                }
            } else {
                for (Marker marker : markerList) {
                    if (marker != null) {
                        marker.setVisible(true);
                        globalpoiLocationBeanList.put(marker.getSnippet(), marker);
                    }
                }
            }
            // Removal runs after the visibility pass; removed markers leave both the map view and
            // the tracking map.
            deleteSet.forEach(item -> {
                Marker marker = globalpoiLocationBeanList.remove(item);
                if (marker != null) {
                    marker.remove();
                }
            });
        }
    }

    private void realSetCommunityMarker() {
        if (communityDetailsList != null) {
            Set<String> oldSetId = communityDetailsList.stream().filter(Objects::nonNull).map(bean -> String.valueOf(bean.getId())).collect(Collectors.toSet());

            Set<String> oldId = new HashSet<>(globalCommunityDetailsList.keySet());
            Set<String> newSet = oldSetId.stream().filter(item -> !oldId.contains(item)).collect(Collectors.toSet());
            Set<String> deleteSet = oldId.stream().filter(item -> !oldSetId.contains(item)).collect(Collectors.toSet());
            List<MarkerOptions> markerOptions = communityDetailsList.stream().filter(bean -> newSet.contains(String.valueOf(bean.getId()))).collect(Collectors.toList()).stream().map(this::getCommunityMakerDrawable).collect(Collectors.toList());
            List<Marker> markerList = aMap.addMarkers((ArrayList<MarkerOptions>) markerOptions, false);
            for (Marker marker : markerList) {
                if (marker != null) {
                    globalCommunityDetailsList.put(marker.getSnippet(), marker);
                }
            }
            // Community markers stay tracked whether shown or not. Hiding instead of removing
            // keeps them in the diff, so a zoom change or toggling isMarkerHouseCountShow does not
            // re-add them. They are shown only above zoom 15 with the flag set, and new markers
            // follow the same rule because they are stored before this check.
            if (aMap.getCameraPosition().zoom > 15 && isMarkerHouseCountShow) {
                Iterator<Map.Entry<String, Marker>> iterator = globalCommunityDetailsList.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, Marker> entry = iterator.next();
                    String key = entry.getKey();
                    Marker marker = entry.getValue();
                    marker.setVisible(true);
                }
            } else {
                Iterator<Map.Entry<String, Marker>> iterator = globalCommunityDetailsList.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, Marker> entry = iterator.next();
                    String key = entry.getKey();
                    Marker marker = entry.getValue();
                    marker.setVisible(false);
                }
            }
            deleteSet.forEach(item -> {
                Marker marker = globalCommunityDetailsList.remove(item);
                if (marker != null) {
                    marker.remove();
                }
            });
        }
    }

    private void realSetCommunityGateMarker() {
        if (gateDetailsList != null) {
            Set<String> oldSetId = gateDetailsList.stream().filter(Objects::nonNull).map(gate -> String.valueOf(gate.getId())).collect(Collectors.toSet());
            Set<String> oldId = new HashSet<>(globalCommunityGateDetailsList.keySet());
            Set<String> newSet = oldSetId.stream().filter(item -> !oldId.contains(item)).collect(Collectors.toSet());
            Set<String> deleteSet = oldId.stream().filter(item -> !oldSetId.contains(item)).collect(Collectors.toSet());
            List<MarkerOptions> markerOptions = gateDetailsList.stream().filter(gate -> newSet.contains(String.valueOf(gate.getId()))).collect(Collectors.toList()).stream().map(this::setGateMakerDrawable).collect(Collectors.toList());
            List<Marker> markerList = aMap.addMarkers((ArrayList<MarkerOptions>) markerOptions, false);
            for (Marker marker : markerList) {
                if (marker != null) {
                    globalCommunityGateDetailsList.put(marker.getSnippet(), marker);
                }
            }
            // Gates are shown only strictly above zoom 17 with isMarkerCommunityGateShow set; at
            // exactly 17 they are hidden.
            if (aMap.getCameraPosition().zoom > 17 && isMarkerCommunityGateShow) {
                Iterator<Map.Entry<String, Marker>> iterator = globalCommunityGateDetailsList.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, Marker> entry = iterator.next();
                    String key = entry.getKey();
                    Marker marker = entry.getValue();
                    marker.setVisible(true);
                }
            } else {
                Iterator<Map.Entry<String, Marker>> iterator = globalCommunityGateDetailsList.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, Marker> entry = iterator.next();
                    String key = entry.getKey();
                    Marker marker = entry.getValue();
                    marker.setVisible(false);
                }
            }
            deleteSet.forEach(item -> {
                Marker marker = globalCommunityGateDetailsList.remove(item);
                if (marker != null) {
                    marker.remove();
                }
            });
        }
    }

    /**
     * Unlike the other layers, this one removes its shapes below the zoom threshold instead of
     * hiding them. Zooming back in to 13 or more therefore redraws every recommendation from
     * heatmapIndexRecommendList. Its maps are keyed by the Integer id, not by a snippet string.
     */
    private void realSetHeatmapIndexRecommend() {
        // Below zoom 13 all recommendation polygons and markers are cleared
        if (aMap.getCameraPosition().zoom < 13.0f) {
            // Each shape is taken off the map first and the map is cleared afterwards; clearing
            // alone would leave the polygons drawn with nothing left to remove them.
            Iterator<Map.Entry<Integer, Polygon>> iterator = globalHeatmapIndexRecommendList.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Integer, Polygon> entry = iterator.next();
                entry.getValue().remove();
            }
            globalHeatmapIndexRecommendList.clear();
            Iterator<Map.Entry<Integer, Marker>> iterator1 = globalHeatmapIndexRecommendMarkerList.entrySet().iterator();
            while (iterator1.hasNext()) {
                Map.Entry<Integer, Marker> entry = iterator1.next();
                entry.getValue().remove();
            }
            globalHeatmapIndexRecommendMarkerList.clear();
        } else {
            if (heatmapIndexRecommendList != null) {
                Set<Integer> oldSetId = heatmapIndexRecommendList.stream().filter(Objects::nonNull).map(BusinessPlanShortDetail::getId).collect(Collectors.toSet());
                Set<Integer> oldId = new HashSet<>(globalHeatmapIndexRecommendMarkerList.keySet());
                Set<Integer> newSet = oldSetId.stream().filter(Objects::nonNull).filter(item -> !oldId.contains(item)).collect(Collectors.toSet());
                Set<Integer> deleteSet = oldId.stream().filter(item -> !oldSetId.contains(item)).collect(Collectors.toSet());
                // The options are not collected here. setHeatmapIndexRecommendMarker is handed
                // each new detail, and the next pass's diff sees only what ends up in
                // globalHeatmapIndexRecommendMarkerList.
                heatmapIndexRecommendList.stream().filter(Objects::nonNull).filter(detail -> newSet.contains(detail.getId())).forEach(this::setHeatmapIndexRecommendMarker);
                deleteSet.forEach((item) -> {
                    Marker p = globalHeatmapIndexRecommendMarkerList.get(item);
                    if (p != null) {
                        p.remove();
                        globalHeatmapIndexRecommendMarkerList.remove(item);
                    }
                });
            }
            // Polygons are diffed against their own map rather than reusing the marker sets. A
            // recommendation whose polygon was not recorded is tried again even if its marker
            // exists.
            if (heatmapIndexRecommendList != null) {
                Set<Integer> oldSetId = heatmapIndexRecommendList.stream().filter(Objects::nonNull).map(BusinessPlanShortDetail::getId).collect(Collectors.toSet());
                Set<Integer> oldId = new HashSet<>(globalHeatmapIndexRecommendList.keySet());
                Set<Integer> newSet = oldSetId.stream().filter(item -> !oldId.contains(item)).collect(Collectors.toSet());
                Set<Integer> deleteSet = oldId.stream().filter(item -> !oldSetId.contains(item)).collect(Collectors.toSet());
                // As with the markers, only what setRecommendPolygonDrawable records in
                // globalHeatmapIndexRecommendList is known to the next pass.
                heatmapIndexRecommendList.stream().filter(Objects::nonNull).filter(detail -> newSet.contains(detail.getId())).forEach(this::setRecommendPolygonDrawable);
                deleteSet.forEach((item) -> {
                    Polygon p = globalHeatmapIndexRecommendList.get(item);
                    if (p != null) {
                        p.remove();
                        globalHeatmapIndexRecommendList.remove(item);
                    }
                });
            }
        }
    }

}
