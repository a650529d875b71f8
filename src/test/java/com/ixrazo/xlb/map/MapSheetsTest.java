/*
 * Taps markers on the map and checks the bottom sheet each one opens. MapTaps.tapAt gets the name
 * of the map's field that holds the markers, the item's id and a zoom of 17. Each test then waits
 * for the sheet by its fragment tag before reading it. The traffic test first turns traffic
 * monitoring on in the user's template through the server, then opens the map and moves the camera
 * to the monitored area.
 */
package com.ixrazo.xlb.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.google.gson.JsonObject;
import com.ixrazo.xlb.AppSession;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.map.dialog.CommunityDetailBottomSheetDialog;
import com.ixrazo.xlb.map.dialog.TrafficmonitoringDetailBottomSheetDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** A community, recommendation or traffic-monitoring marker opens its sheet. */
@RunWith(RobolectricTestRunner.class)
public class MapSheetsTest {
    @Rule
    public AppSession session = new AppSession();

    /**
     * The sheet's views belong to its dialog's window, so they are looked up through
     * requireDialog.
     */
    private static String text(DialogFragment sheet, int id) {
        return ((TextView) sheet.requireDialog().findViewById(id)).getText().toString();
    }

    @Test
    public void communityMarkerShowsItsHouseholdsAndOpensTheirEdit() {
        MapActivity map = MapActivityTest.openMap(session);
        MapTaps.tapAt(map, "globalCommunityDetailsList", "7201", 17f);
        AppSession.waitFor(() -> MapTaps.dialog(map, "CommunityDetailDialog") != null);
        CommunityDetailBottomSheetDialog sheet = MapTaps.dialog(map, "CommunityDetailDialog");
        assertEquals("福州路小区", sheet.getMViewBinding().tvName.getText().toString());
        assertTrue(sheet.getMViewBinding().tvHouseholds.getText().toString().endsWith("户"));
        // The community's red fence is drawn.
        assertNotNull(MapTaps.field(map, "communityFencePolygon"));
        sheet.requireDialog().findViewById(R.id.tv_edit).performClick();
        Intent edit = shadowOf(map).getNextStartedActivity();
        assertEquals(MapEditHouseHoldActivity.class.getName(), edit.getComponent().getClassName());
        // The household editor receives the community as text in houseData, which must contain its
        // name.
        assertTrue(edit.getStringExtra("houseData").contains("福州路小区"));
    }

    @Test
    public void recommendationMarkerShowsItsScores() {
        MapActivity map = MapActivityTest.openMap(session);
        MapTaps.tapAt(map, "globalHeatmapIndexRecommendMarkerList", 7502, 17f);
        AppSession.waitFor(() -> MapTaps.dialog(map, "ReCommendDetailBottomSheetDialog") != null);
        DialogFragment sheet = MapTaps.dialog(map, "ReCommendDetailBottomSheetDialog");
        assertEquals("社区店", text(sheet, R.id.tv_name));
        assertTrue(text(sheet, R.id.tv_scope).endsWith("分"));
        // Its arguments, scores included, are written out as saved state when the app goes to the background.
        android.os.Parcel saved = android.os.Parcel.obtain();
        // Bundle.writeToParcel throws if any argument cannot be parcelled, so reaching the next
        // line is the check.
        sheet.requireArguments().writeToParcel(saved, 0);
        // The parcel is only needed to prove that the write succeeds, so it is returned to the
        // pool at once.
        saved.recycle();
    }

    @Test
    public void trafficMarkerShowsItsPopulationAndChanges() throws Exception {
        // The user's template turns traffic monitoring on.
        JsonObject template = session.post("flagplant.template.read", "{\"id\":801}").getAsJsonObject("data");
        template.getAsJsonObject("detail").addProperty("traffic_monitoring", true);
        session.post("flagplanttemplate.update", template.toString());
        MapActivity map = MapActivityTest.openMap(session);
        MapView mapView = map.findViewById(R.id.map);
        // The camera is moved near the monitored area so that its markers are loaded before the
        // tap.
        mapView.getMap().moveCamera(CameraUpdateFactory.newLatLng(new LatLng(31.2394, 121.4637)));
        MapTaps.tapAt(map, "globaltrafficMonitoringDetailsMarkerList", 7401, 17f);
        AppSession.waitFor(() -> MapTaps.dialog(map, "TrafficmonitoringDetailBottomSheetDialog") != null);
        TrafficmonitoringDetailBottomSheetDialog sheet = MapTaps.dialog(map, "TrafficmonitoringDetailBottomSheetDialog");
        assertEquals("人民广场监测区-居住", sheet.getMViewBinding().tvName.getText().toString());
        assertEquals("居住人口", sheet.getMViewBinding().tvStatsType.getText().toString());
        // The sheet's change records arrive after it opens, so the test waits for the adapter and
        // its single row.
        AppSession.waitFor(() -> sheet.getMViewBinding().rvChangeRecord.getAdapter() != null
                && sheet.getMViewBinding().rvChangeRecord.getAdapter().getItemCount() == 1);
    }
}
