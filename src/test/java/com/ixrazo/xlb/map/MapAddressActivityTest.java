package com.ixrazo.xlb.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.ixrazo.xlb.AppSession;
import com.ixrazo.xlb.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The store plan form's address is changed on the full map, by a keyword place or a nearby one. */
@RunWith(RobolectricTestRunner.class)
public class MapAddressActivityTest {
    @Rule
    public AppSession session = new AppSession();

    private static String rowName(RecyclerView list, int position) {
        return ((TextView) MapVisibleListTest.row(list, position).findViewById(R.id.poi_point_name_tv)).getText().toString();
    }

    /** What the map shows: each marker as its kind and record id. */
    private static List<String> drawn(MapView mapView) {
        List<String> out = new ArrayList<>();
        for (Object o : MapTaps.<List<Object>>field(mapView.getMap(), "overlays")) {
            if (o instanceof Marker) {
                out.add(((Marker) o).getTitle() + " " + ((Marker) o).getSnippet());
            }
        }
        return out;
    }

    @Test
    public void pointsAroundTheAddressAreDrawnAndFollowThePan() {
        MapActivity map = MapActivityTest.openMap(session);
        MapTaps.walkGuide(map);
        MapAddPointActivity form = session.open(MapAddPointActivity.class, MapCreateStorePlanTest.storePlanForm(map, new String[1]));
        form.findViewById(R.id.address).performClick();
        MapAddressActivity address = session.open(MapAddressActivity.class, shadowOf(form).getNextStartedActivity());
        MapView mapView = address.findViewById(R.id.map);
        // On start the default template's points around the address are drawn, the collaborative store as itself.
        AppSession.waitFor(() -> drawn(mapView).containsAll(List.of("storePlan 501", "erpStore 7003", "collaborativeMark 7106")));
        // The centre pin stays on the map with them.
        assertTrue(MapTaps.<List<Object>>field(mapView.getMap(), "overlays").contains(MapTaps.field(address, "centerMarker")));
        // The pin is no record: a tap on it asks for nothing and the panel stays.
        MapTaps.tap(mapView, MapTaps.<Marker>field(address, "centerMarker"));
        assertTrue(address.findViewById(R.id.point_select_view).isShown());
        // Panned west, the points are asked for again and redrawn on the main thread, so also while the
        // screen's background thread is busy: those left behind go, those still in view stay.
        CountDownLatch busy = new CountDownLatch(1);
        MapTaps.<ExecutorService>field(address, "executor").execute(() -> {
            try {
                busy.await();
            } catch (InterruptedException ignored) {
            }
        });
        try {
            MapTaps.stroke(mapView, new float[][]{{100, 400}, {300, 400}, {400, 400}});
            AppSession.waitFor(() -> !drawn(mapView).contains("storePlan 501"));
        } finally {
            busy.countDown();
        }
        assertTrue(drawn(mapView).contains("erpStore 7001"));
    }

    @Test
    public void keywordPlaceBecomesTheFormsAddress() {
        MapActivity map = MapActivityTest.openMap(session);
        MapTaps.walkGuide(map);
        MapAddPointActivity form = session.open(MapAddPointActivity.class, MapCreateStorePlanTest.storePlanForm(map, new String[1]));
        form.findViewById(R.id.address).performClick();
        MapAddressActivity address = session.open(MapAddressActivity.class, shadowOf(form).getNextStartedActivity());
        RecyclerView nearby = address.findViewById(R.id.point_search_list);
        AppSession.waitFor(() -> nearby.getAdapter() != null && nearby.getAdapter().getItemCount() > 1);
        // A keyword search on its own screen; the place found becomes the panel's centre.
        address.findViewById(R.id.search_poi_et).performClick();
        Intent started = shadowOf(address).getNextStartedActivity();
        MapLocationFlagActivity search = session.open(MapLocationFlagActivity.class, started);
        EditText box = search.findViewById(R.id.search_poi_et);
        box.setText("杏花楼");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.point_search_list);
        AppSession.waitFor(() -> found.getAdapter() != null && found.getAdapter().getItemCount() > 1);
        MapVisibleListTest.row(found, 0).findViewById(R.id.content_ll).performClick();
        LatLng picked = shadowOf(search).getResultIntent().getParcelableExtra("latLng");
        shadowOf(address).receiveResult(started, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        MapView mapView = address.findViewById(R.id.map);
        assertEquals(picked.latitude, mapView.getMap().getCameraPosition().target.latitude, 1e-6);
        AppSession.waitFor(() -> "杏花楼(福州路总店)".equals(rowName(nearby, 0)));
        // Picked, it goes back to the form as its address and the map closes.
        MapVisibleListTest.row(nearby, 0).findViewById(R.id.content_ll).performClick();
        MapVisibleListTest.row(nearby, 0).findViewById(R.id.mark_tv).performClick();
        assertTrue(address.isFinishing());
        AppSession.idle();
        assertTrue(((TextView) form.findViewById(R.id.address)).getText().toString().endsWith("福州路343号"));
    }
}
