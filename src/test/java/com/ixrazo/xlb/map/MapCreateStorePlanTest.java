/*
 * Tests the add-store-plan path from the map. storePlanForm presses the add button and finds the
 * place sheet dialog. It then waits for nearby places, records the first one's name through the
 * caller's one-element array, selects and confirms that row, and returns the intent the map
 * starts; MapAddressActivityTest reuses it. The tests check the data the intent carries, that a
 * keyword search started from the sheet recentres both the camera and the sheet, and that without
 * the editPoint preference no sheet opens.
 */
package com.ixrazo.xlb.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PoiItemV2;
import com.google.gson.Gson;
import com.ixrazo.xlb.AppSession;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.map.dialog.MapFlagPoiLocationDialog;
import com.ixrazo.xlb.utils.MySPTool;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Create a store plan at a picked place near the map's centre (and the keyword place search from its sheet). */
@RunWith(RobolectricTestRunner.class)
public class MapCreateStorePlanTest {
    @Rule
    public AppSession session = new AppSession();

    /** From the map: add store plan, pick the first nearby place; returns the form's intent and the place's name. */
    static Intent storePlanForm(MapActivity map, String[] placeName) {
        MapTaps.press(map.findViewById(R.id.add_store_plan_ll));
        // Idling lets the sheet dialog be shown before it is looked up by its tag.
        AppSession.idle();
        MapFlagPoiLocationDialog sheet = MapTaps.dialog(map, "dialogpoi");
        RecyclerView places = sheet.getMViewBinding().pointSearchList;
        // Waits until the sheet's nearby search has filled at least one row.
        AppSession.waitFor(() -> places.getAdapter() != null && places.getAdapter().getItemCount() > 0);
        View first = MapVisibleListTest.row(places, 0);
        // The array is the only way to hand the name back alongside the intent, so callers pass an
        // array of length one.
        placeName[0] = ((TextView) first.findViewById(R.id.poi_point_name_tv)).getText().toString();
        first.findViewById(R.id.content_ll).performClick();
        // The row is fetched again after selecting, so the mark button comes from the row as it is
        // currently bound.
        MapVisibleListTest.row(places, 0).findViewById(R.id.mark_tv).performClick();
        // The form is started asynchronously, so the queue is peeked until an intent appears;
        // getNextStartedActivity then takes it off the queue.
        AppSession.waitFor(() -> shadowOf(map).peekNextStartedActivity() != null);
        return shadowOf(map).getNextStartedActivity();
    }

    @Test
    public void pickedNearbyPlaceStartsTheStorePlanForm() {
        MapActivity map = MapActivityTest.openMap(session);
        MapTaps.walkGuide(map);
        String[] name = new String[1];
        Intent form = storePlanForm(map, name);
        assertEquals(MapAddPointActivity.class.getName(), form.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        Map<String, Object> data = (Map<String, Object>) form.getSerializableExtra("data");
        // org_id is compared through Number, so the value passes whether it is stored as an
        // Integer or a Long.
        assertEquals(10L, ((Number) data.get("org_id")).longValue());
        assertEquals("上海一区", data.get("org_name"));
        assertNotNull(data.get("id"));
        // On this path store_open_area holds the Boolean false, not a list.
        assertEquals(false, data.get("store_open_area"));
        // chooseMap is the picked place as JSON; parsing it back as PoiItemV2 ties its title to
        // the row name read from the sheet.
        assertEquals(name[0], new Gson().fromJson((String) data.get("chooseMap"), PoiItemV2.class).getTitle());
    }

    @Test
    public void keywordSearchFromTheSheetMovesItsCentre() {
        MapActivity map = MapActivityTest.openMap(session);
        MapTaps.walkGuide(map);
        MapTaps.press(map.findViewById(R.id.add_store_plan_ll));
        AppSession.idle();
        MapFlagPoiLocationDialog sheet = MapTaps.dialog(map, "dialogpoi");
        sheet.getMViewBinding().searchPoiEt.performClick();
        // The intent is kept so that receiveResult below can route the search result back to the
        // map.
        Intent started = shadowOf(map).getNextStartedActivity();
        MapLocationFlagActivity search = session.open(MapLocationFlagActivity.class, started);
        EditText box = search.findViewById(R.id.search_poi_et);
        box.setText("福州路");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.point_search_list);
        // Waits until the search has answered with a list of more than one hit.
        AppSession.waitFor(() -> found.getAdapter() != null && found.getAdapter().getItemCount() > 1);
        // The nearest of the street's places to the map's centre comes first.
        assertEquals("全家(福州路店)", ((TextView) MapVisibleListTest.row(found, 0).findViewById(R.id.poi_point_name_tv)).getText().toString());
        MapVisibleListTest.row(found, 0).findViewById(R.id.content_ll).performClick();
        // Picking a hit finishes the search screen at once, and its result intent carries the
        // latLng extra.
        assertTrue(search.isFinishing());
        LatLng picked = shadowOf(search).getResultIntent().getParcelableExtra("latLng");
        // The result is delivered to the map by hand, since Robolectric does not pass it on
        // automatically.
        shadowOf(map).receiveResult(started, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        // Idling lets the map handle the result before the camera and the sheet are read.
        AppSession.idle();
        MapView mapView = map.findViewById(R.id.map);
        assertEquals(picked.latitude, mapView.getMap().getCameraPosition().target.latitude, 1e-6);
        // The sheet's own centre must match the picked place as well as the camera does.
        assertEquals(picked.latitude, sheet.getCenterlatLng().latitude, 1e-6);
    }

    @Test
    public void withoutTheEditRightNoPlaceSheetOpens() {
        MapActivity map = MapActivityTest.openMap(session);
        MapTaps.walkGuide(map);
        // The preference is cleared after the map has opened, so only the press below runs without
        // the right.
        MySPTool.setBoolean(map, "editPoint", false);
        MapTaps.press(map.findViewById(R.id.add_store_plan_ll));
        AppSession.idle();
        assertEquals("您没有铺位的编辑权限", ShadowToast.getTextOfLatestToast());
        // The dialog lookup must return null: the refusal toast is shown instead of the sheet.
        assertFalse(MapTaps.dialog(map, "dialogpoi") != null);
    }
}
