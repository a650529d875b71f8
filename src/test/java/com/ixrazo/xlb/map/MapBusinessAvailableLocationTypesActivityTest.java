/*
 * Checks that editing a stored business plan's rentable place from the edit form persists through
 * the server. The test seeds plan 601 with one point area through businessplan.update, reads the
 * plan back and opens the edit form with it, then opens the first area's place screen. On that
 * screen it checks the locate button, then renames the area and raises its priority in the
 * add/edit dialog. After saving, it destroys the place screen and uploads a photo on the form.
 * Finally it reads the plan from the server again and checks the name, the priority and the
 * unchanged point.
 */
package com.ixrazo.xlb.map;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixrazo.xlb.AppSession;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.map.dialog.MapBusinessAvailableLocationAddEditPointDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A rentable place of a stored business plan, edited from the edit form, is saved through the server
 * (marking new ones from the new-plan form: BusinessPlanTest).
 */
@RunWith(RobolectricTestRunner.class)
public class MapBusinessAvailableLocationTypesActivityTest {
    @Rule
    public AppSession session = new AppSession();

    /** The edit form as the business detail screen opens it: the plan read from the server. */
    private MapEditBusinessActivity openForm() throws Exception {
        // The form receives the plan exactly as businessplan.read returns it, serialised into a
        // string extra.
        JsonObject plan = session.post("businessplan.read", "{\"company_id\":1,\"id\":601}").getAsJsonObject("data");
        MapEditBusinessActivity form = session.open(MapEditBusinessActivity.class, new Intent().putExtra("businessPlanData", plan.toString()));
        // Returns only once the form is up and not finishing, so callers can use it at once.
        AppSession.waitFor(() -> !form.isFinishing());
        return form;
    }

    @Test
    public void editedPlaceIsSavedThroughTheServer() throws Exception {
        // Seeds exactly one DRAW_POINT area at priority 1, so a single row is expected in the form
        // and on the server, and the later change to priority 3 is observable.
        session.post("businessplan.update", "{\"id\":601,\"store_open_area\":[{\"store_open_area_name\":\"南京东路口\",\"draw_type\":\"DRAW_POINT\","
                + "\"address\":\"南京东路1号\",\"priority\":1,\"business_plan_id\":601,\"area_range\":[{\"latitude\":31.2336,\"longitude\":121.4795}]}]}");
        MapEditBusinessActivity form = openForm();
        RecyclerView list = form.findViewById(R.id.open_store_area_rv);
        AppSession.waitFor(() -> list.getAdapter() != null);
        // Tapping the only row starts the place screen; its intent is taken from the form's shadow
        // on the next line.
        MapVisibleListTest.row(list, 0).findViewById(R.id.content_ll).performClick();
        // A controller is kept rather than just the activity, so the place screen can be destroyed
        // later in the test.
        org.robolectric.android.controller.ActivityController<MapBusinessAvailableLocationTypesActivity> placeScreen = AppSession.start(
                MapBusinessAvailableLocationTypesActivity.class, org.robolectric.Shadows.shadowOf(form).getNextStartedActivity());
        MapBusinessAvailableLocationTypesActivity screen = placeScreen.get();
        // location, pressed at its centre, takes the camera to the device
        AMap map = ((TextureMapView) screen.findViewById(R.id.map)).getMap();
        // The camera is moved to 31.20, 121.40, away from the device position 31.2304, 121.4737,
        // so the assertion below can only pass if the button moved it.
        map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(31.20, 121.40)));
        // Polls until the screen holds a device location, so the press below has somewhere to move
        // the camera to.
        AppSession.waitFor(() -> screen.getLatLngLocation() != null);
        MapTaps.press(screen.findViewById(R.id.ll_location));
        // LatLng equality is exact here, so the camera must land on the device position itself.
        assertEquals(new LatLng(31.2304, 121.4737), map.getCameraPosition().target);

        // The addEdit dialog opens already filled with the seeded area, as the name check shows.
        MapBusinessAvailableLocationAddEditPointDialog details = BusinessPlanTest.dialog(screen, "addEdit");
        assertEquals("南京东路口", details.getMViewBinding().nameEt.getText().toString());
        details.getMViewBinding().nameEt.setText("南京东路口北");
        details.getMViewBinding().priorityThreeRb.performClick();
        details.getMViewBinding().saveTv.performClick();
        // Saving finishes the place screen; the form's list still holding one row shows the area
        // was replaced, not added.
        AppSession.waitFor(screen::isFinishing);
        assertEquals("the edited place replaces the old one in the form", 1, list.getAdapter().getItemCount());
        // Once the place screen is gone, the form's own photo slots still take a picture.
        placeScreen.destroy();
        BusinessPlanTest.upload(form, form.findViewById(R.id.business_heat_images_upload));

        // Read back from the server: one area, renamed, priority 3 from the third radio button,
        // and latitude still 31.2336.
        JsonArray areas = session.post("businessplan.read", "{\"company_id\":1,\"id\":601}").getAsJsonObject("data").getAsJsonArray("store_open_area");
        assertEquals(1, areas.size());
        JsonObject area = areas.get(0).getAsJsonObject();
        assertEquals("南京东路口北", area.get("store_open_area_name").getAsString());
        assertEquals(3, area.get("priority").getAsInt());
        assertEquals(31.2336, area.getAsJsonArray("area_range").get(0).getAsJsonObject().get("latitude").getAsDouble(), 1e-9);
    }
}
