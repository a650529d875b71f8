package com.ixrazo.xlb.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.ixrazo.xlb.AppSession;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.map.dialog.MapFlagPreviewDialog;
import com.ixrazo.xlb.map.viewmodel.MapFlagLayerViewModel;
import com.ixrazo.xlb.utils.MySPTool;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;
import java.util.Set;

/** The flag map opens on the user's templates and position, shows what is in view, previews a marker; its controls. */
@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {
    @Rule
    public AppSession session = new AppSession();

    /** Opens the map as OpenAMap does and waits until it has gone to the user and drawn the store sites there. */
    static MapActivity openMap(AppSession session) {
        MapActivity map = session.open(MapActivity.class, new Intent());
        MapView mapView = map.findViewById(R.id.map);
        Map<String, Marker> sites = MapTaps.field(map, "globalStoreSiteDetailsMarkerList");
        AppSession.waitFor(() -> mapView.getMap().getCameraPosition().zoom == 15.5f && sites.size() == 3);
        return map;
    }

    @Test
    public void opensOnTheUsersTemplateAndPositionWithTheGuideOnce() throws Exception {
        MapActivity map = openMap(session);
        RadioGroup chips = map.findViewById(R.id.rg_template);
        assertEquals(1, chips.getChildCount());
        RadioButton chip = (RadioButton) chips.getChildAt(0);
        assertEquals("默认模版", chip.getText().toString());
        assertTrue(chip.isChecked());
        // The blue dot's fix is kept for the lists and the camera went to it.
        assertEquals(31.2304, MySPTool.getDouble(map, "latitude"), 1e-6);
        MapView mapView = map.findViewById(R.id.map);
        assertEquals(121.4737, mapView.getMap().getCameraPosition().target.longitude, 1e-6);
        // The guide's three pages, then nothing on the next open.
        assertEquals(3, MapTaps.walkGuide(map));
        // Another device saves a second template as the default: the next open starts on it.
        session.post("flagplant.template.save", "{\"name\":\"全部状态\",\"type\":\"FLAG\",\"acquiesce\":true,\"detail\":{}}");
        MapActivity again = openMap(session);
        assertNull(again.getWindow().getDecorView().findViewById(R.id.btn_next));
        assertTrue(((RadioButton) again.<RadioGroup>findViewById(R.id.rg_template).getChildAt(1)).isChecked());
    }

    @Test
    public void showsEveryKindInViewAndReloadsWhenTheCameraStops() {
        MapActivity map = openMap(session);
        for (String kind : new String[]{"globalErpStoreDetailMarkerList", "globalCompetitorDetailMarkerList",
                "globalCollaborativeDetailMarkerList", "globalBusinessPlanMarkerList", "globalCommunityDetailsList",
                "globalHeatmapIndexRecommendMarkerList"}) {
            Map<?, ?> markers = MapTaps.field(map, kind);
            AppSession.waitFor(() -> !markers.isEmpty());
        }
        // Names off, as the layer sheet's switch sets it: an ERP store's marker (it has no time) is its image and
        // padding alone, with no placeholder line under it.
        new ViewModelProvider(map).get(MapFlagLayerViewModel.class).getCbMarkerNameChecked().postValue(false);
        AppSession.idle();
        Marker erp = MapTaps.<Map<?, Marker>>field(map, "globalErpStoreDetailMarkerList").values().iterator().next();
        assertEquals(MapTaps.<Integer>field(map, "markerHeight") + Math.round(16 * map.getResources().getDisplayMetrics().density),
                erp.getOptions().getIcon().getBitmap(map).getHeight());
        MapView mapView = map.findViewById(R.id.map);
        mapView.getMap().moveCamera(CameraUpdateFactory.newLatLng(new LatLng(39.9, 116.4)));
        Map<String, Marker> sites = MapTaps.field(map, "globalStoreSiteDetailsMarkerList");
        AppSession.waitFor(sites::isEmpty);
    }

    @Test
    public void markerTapPreviewsTheRecordAndOpensItsDetail() {
        MapActivity map = openMap(session);
        MapView mapView = map.findViewById(R.id.map);
        Marker site = MapTaps.<Map<String, Marker>>field(map, "globalStoreSiteDetailsMarkerList").get("FS502");
        MapTaps.tap(mapView, site);
        AppSession.waitFor(() -> MapTaps.dialog(map, "dialog") != null);
        MapFlagPreviewDialog preview = MapTaps.dialog(map, "dialog");
        assertEquals("天津路铺位", ((TextView) preview.requireView().findViewById(R.id.name_tv)).getText().toString());
        preview.requireView().findViewById(R.id.parent_rl).performClick();
        Intent detail = shadowOf(map).getNextStartedActivity();
        assertEquals(MapStorePlanDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("FS502", detail.getStringExtra("storeSiteId"));
        // Back from the detail the map reloads what is in view.
        shadowOf(map).receiveResult(detail, Activity.RESULT_OK, null);
        Map<String, Marker> sites = MapTaps.field(map, "globalStoreSiteDetailsMarkerList");
        AppSession.waitFor(() -> sites.size() == 3 && sites.get("FS502") != site);
        // A competitor's preview opens the competitor's detail.
        preview.dismiss();
        MapTaps.tapAt(map, "globalCompetitorDetailMarkerList", "7102", 18f);
        AppSession.waitFor(() -> MapTaps.dialog(map, "dialog") != null && MapTaps.dialog(map, "dialog") != preview);
        MapFlagPreviewDialog competitor = MapTaps.dialog(map, "dialog");
        assertEquals("青禾便利(广西北路)", ((TextView) competitor.requireView().findViewById(R.id.name_tv)).getText().toString());
        competitor.requireView().findViewById(R.id.parent_rl).performClick();
        Intent competitorDetail = shadowOf(map).getNextStartedActivity();
        assertEquals(MapCompetitorDetailActivity.class.getName(), competitorDetail.getComponent().getClassName());
        assertEquals(7102, competitorDetail.getIntExtra("id", -1));
    }

    @Test
    public void redrawsTheMarkersOnTheMainThread() {
        MapActivity map = openMap(session);
        MapView mapView = map.findViewById(R.id.map);
        Map<String, Marker> sites = MapTaps.field(map, "globalStoreSiteDetailsMarkerList");
        // The main thread clears the map and its marker maps; while it holds the screen's lock no other
        // thread can redraw, so the markers go only if the redraw runs on the main thread too.
        synchronized (map) {
            mapView.getMap().moveCamera(CameraUpdateFactory.newLatLng(new LatLng(39.9, 116.4)));
            AppSession.waitFor(sites::isEmpty);
        }
    }

    @Test
    public void aSiteInAnUnlistedStateGetsNoMarkerAndTheOthersStay() throws Exception {
        // A draft site, shown by a template that filters no state.
        session.post("storeplan.save", "{\"name\":\"待提交铺位\",\"state\":\"INIT_PRE\",\"info\":{\"latitude\":31.2310,\"longitude\":121.4740}}");
        session.post("flagplanttemplate.update", "{\"id\":801,\"detail\":{}}");
        MapActivity map = openMap(session);
        assertEquals(4, MapTaps.<List<?>>field(map, "storeSiteDetailsList").size());
        assertEquals(Set.of("FS501", "FS502", "FS503"), MapTaps.<Map<String, Marker>>field(map, "globalStoreSiteDetailsMarkerList").keySet());
    }

    @Test
    public void tappingTheDrawPinKeepsTheDrawing() {
        MapActivity map = openMap(session);
        MapTaps.walkGuide(map);
        MapView mapView = map.findViewById(R.id.map);
        mapView.getMap().moveCamera(CameraUpdateFactory.newLatLng(new LatLng(31.2200, 121.4737)));
        AppSession.idle();
        MapTaps.press(map.findViewById(R.id.add_business_ll));
        MapTaps.tap(mapView, MapTaps.<Marker>field(map, "drawMarker"));
        assertTrue(map.findViewById(R.id.draw_bottom_ll).isShown());
        assertNull(MapTaps.dialog(map, "dialog"));
    }

    @Test
    public void controlsLocateTurnNorthAndOpenHeatMapAndFollows() {
        MapActivity map = openMap(session);
        MapTaps.walkGuide(map);
        MapView mapView = map.findViewById(R.id.map);
        mapView.getMap().moveCamera(CameraUpdateFactory.newLatLng(new LatLng(31.25, 121.50)));
        mapView.getMap().moveCamera(CameraUpdateFactory.changeBearing(40));
        AppSession.idle();
        MapTaps.press(map.findViewById(R.id.iv_iconCompassFlag));
        assertEquals(0f, mapView.getMap().getCameraPosition().bearing, 0.01f);
        MapTaps.press(map.findViewById(R.id.location_ll));
        assertEquals(31.2304, mapView.getMap().getCameraPosition().target.latitude, 1e-6);
        MapTaps.press(map.findViewById(R.id.ll_heatMap));
        assertEquals(MapHeatMapActivity.class.getName(), shadowOf(map).getNextStartedActivity().getComponent().getClassName());
        MapTaps.press(map.findViewById(R.id.ll_myFollow));
        assertEquals(MapMyFollowActivity.class.getName(), shadowOf(map).getNextStartedActivity().getComponent().getClassName());
    }
}
