/*
 * Exercises two map screens of a business plan against the test server. The first test saves a
 * plan with a four-corner area and opens its edit form. It follows the map tap into the area
 * editor, which is started for a result, edits the outline there, and hands that result back to
 * the form before saving and reading the plan again. The second test reads seeded plan 601's
 * outline, opens the big map with it, and presses its compass, location and heat-map controls.
 * corner is the shared helper that adds one corner at a chosen point.
 */
package com.ixrazo.xlb.map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixrazo.xlb.AppSession;
import com.ixrazo.xlb.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/** A business plan's area redrawn from its edit form, and shown on the big map. */
@RunWith(RobolectricTestRunner.class)
public class BusinessAreaMapsTest {
    @Rule public AppSession session = new AppSession();

    @Test
    public void redrawTheAreaFromTheEditForm() throws Exception {
        // One file entry as a format template: %d is its id, and the three %s are the name stem,
        // the url stem and ref_sub_type, so format(file, 1, "heat", "heat", "businessHotImgIn")
        // gives heat.png under the server's files path.
        String file = "{\"id\":%d,\"name\":\"%s.png\",\"url\":\"" + session.server.baseUrl() + "files/%s.png\",\"ref_sub_type\":\"%s\"}";
        int id = session.post("businessplan.save", "{\"company_id\":1,\"name\":\"新天地商圈\",\"level_name\":\"B\",\"main_label_id\":11,"
                + "\"sub_label_id\":13,\"open_store\":1,\"competitor\":\"青禾便利\",\"head_by\":\"张伟\",\"head_erp_user_id\":100001,\"area_code\":310101,"
                + "\"area_range\":[{\"latitude\":31.2200,\"longitude\":121.4740},{\"latitude\":31.2200,\"longitude\":121.4790},"
                + "{\"latitude\":31.2240,\"longitude\":121.4790},{\"latitude\":31.2240,\"longitude\":121.4740}],\"files\":["
                + String.format(file, 1, "heat", "heat", "businessHotImgIn") + "," + String.format(file, 2, "env", "env", "businessEnviroment") + "]}")
                .getAsJsonObject("data").get("id").getAsInt();
        // The form gets the plan exactly as businessplan.read returns it, turned back into a
        // string in the businessPlanData extra.
        JsonObject plan = session.post("businessplan.read", "{\"company_id\":1,\"id\":" + id + "}").getAsJsonObject("data");
        MapEditBusinessActivity form = session.open(MapEditBusinessActivity.class, new Intent()
                .putExtra("businessPlanData", plan.toString()).putExtra("isStartApply", true).putExtra("isInitiateApproval", false));
        BusinessPlanTest.loaded(form);

        MapView preview = form.findViewById(R.id.business_map);
        MapTaps.tap(preview, preview.getWidth() / 2f, preview.getHeight() / 2f);
        ShadowActivity.IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
        // The area editor must be requested with code 10000, and later the editor's result carries
        // that same number as its result code.
        assertEquals(10000, asked.requestCode);
        ActivityController<MapEditBusinessAreaActivity> editor = Robolectric.buildActivity(MapEditBusinessAreaActivity.class, asked.intent).setup();
        MapEditBusinessAreaActivity area = editor.get();
        // This is the editor's live list, so the later size checks on the same reference see the
        // corners the editor adds and drops.
        List<LatLng> points = MapTaps.field(area, "drawPointsList");
        assertEquals(4, points.size());

        area.getMViewBinding().llPointBack.performClick(); // drops the last corner
        corner(area, new LatLng(31.2180, 121.4770)); // from (31.2240,121.4790) this crosses the first side
        // From (31.2240,121.4790) to (31.2180,121.4770), the line reaches latitude 31.2200 two
        // thirds of the way along, at longitude about 121.4777. That lies between 121.4740 and
        // 121.4790 on the first side, so the editor refuses the corner with this toast.
        assertEquals("线与线不可重叠", ShadowToast.getTextOfLatestToast());
        // The refused corner is not kept, so the count stays at the three left by the back tap.
        assertEquals(3, points.size());
        // This corner lies north-west of the third one and is accepted, which brings the count
        // back to four.
        corner(area, new LatLng(31.2250, 121.4730));
        area.getMViewBinding().llPointFinish.performClick();
        ShadowActivity shadow = shadowOf(area);
        assertEquals(10000, shadow.getResultCode());
        assertEquals("POINT", shadow.getResultIntent().getStringExtra("draw_type"));

        // The editor's result intent is passed back to the form as if the editor had finished, so
        // the form holds the redrawn outline before the save.
        shadowOf(form).receiveResult(asked.intent, shadow.getResultCode(), shadow.getResultIntent());
        BusinessPlanTest.confirm(form.findViewById(R.id.save_tv));
        AppSession.waitFor(form::isFinishing);
        assertEquals("编辑商圈成功", ShadowToast.getTextOfLatestToast());
        JsonArray saved = session.post("businessplan.read", "{\"company_id\":1,\"id\":" + id + "}").getAsJsonObject("data").getAsJsonArray("area_range");
        assertEquals(4, saved.size());
        // The saved range keeps the editor's order: the three original corners first, then the new
        // one at index 3.
        assertEquals(31.2250, saved.get(3).getAsJsonObject().get("latitude").getAsDouble(), 1e-9);
    }

    /** Moves the map so that its centre pin is on the point, and adds it as a corner. */
    static void corner(MapEditBusinessAreaActivity area, LatLng at) {
        MapView map = area.findViewById(R.id.map);
        // Only the camera move sets the point; tvPointCenter adds whatever the camera target is at
        // that moment.
        map.getMap().moveCamera(CameraUpdateFactory.newLatLng(at));
        area.getMViewBinding().tvPointCenter.performClick();
        // Idling runs whatever the click posted, so the corner is in drawPointsList before the
        // caller checks it.
        AppSession.idle();
    }

    @Test
    public void areaOnTheBigMap() throws Exception {
        JsonArray range = session.post("businessplan.read", "{\"company_id\":1,\"id\":601}").getAsJsonObject("data").getAsJsonArray("area_range");
        java.util.ArrayList<LatLng> outline = new java.util.ArrayList<>();
        // Each range entry becomes one LatLng in the server's order; the same list is both the
        // extra handed to the big map and the value expected later.
        range.forEach(p -> outline.add(new LatLng(p.getAsJsonObject().get("latitude").getAsDouble(), p.getAsJsonObject().get("longitude").getAsDouble())));
        // as the detail's home tab opens it
        MapBusinessDetailMapActivity big = session.open(MapBusinessDetailMapActivity.class, new Intent()
                .putExtra("businessId", 601).putExtra("drawPoints", (Serializable) outline).putExtra("draw_type", "POINT"));
        AMap map = ((MapView) big.findViewById(R.id.map)).getMap();
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(31.2314, 121.4752), 16.5f));
        Map<Integer, Marker> communities = MapTaps.field(big, "globalCommunityDetailsList");
        // Waits until at least one marker in the activity's community map is visible after the
        // move to zoom 16.5.
        AppSession.waitFor(() -> communities.values().stream().anyMatch(Marker::isVisible));

        // the controls, each pressed at its centre: compass to north, location to the device and back to the area's centre
        map.moveCamera(CameraUpdateFactory.changeBearing(40));
        MapTaps.press(big.findViewById(R.id.iv_iconCompassFlag));
        assertEquals(0f, map.getCameraPosition().bearing, 0.01f);
        // The location presses only make sense once the screen has a device location: the first
        // press moves to that location and the second moves to the mean of the outline's corners.
        AppSession.waitFor(() -> big.getLatLngLocation() != null);
        MapTaps.press(big.findViewById(R.id.ll_location));
        assertEquals(new LatLng(31.2304, 121.4737), map.getCameraPosition().target);
        MapTaps.press(big.findViewById(R.id.ll_location));
        assertEquals(outline.stream().mapToDouble(p -> p.latitude).average().getAsDouble(), map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(outline.stream().mapToDouble(p -> p.longitude).average().getAsDouble(), map.getCameraPosition().target.longitude, 1e-9);

        MapTaps.press(big.findViewById(R.id.ll_heatMap));
        Intent heat = shadowOf(big).getNextStartedActivity();
        assertEquals(MapHeatMapActivity.class.getName(), heat.getComponent().getClassName());
        // The heat map gets the same outline the big map received, and list equals compares every
        // LatLng in order.
        assertEquals(outline, heat.getSerializableExtra("drawPoints"));
        assertEquals(outline, session.open(MapHeatMapActivity.class, heat).getDrawPointsList());   // the outline alone, no state
    }
}
