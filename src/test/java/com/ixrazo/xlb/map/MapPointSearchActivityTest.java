/*
 * Opens the search screen from the map's search bar and checks flag hits, place hits and the
 * search history. The search helper takes the intent the map recorded, opens it through the
 * session, asserts the results panel is hidden, then types the keyword, sends it and waits for the
 * panel to appear. A flag hit finishes the search and the map then reads, marks and previews the
 * site. A place hit comes back as the activity result, which the test hands to the map itself. The
 * history test seeds a full list through MySPTool and checks that one more search drops the oldest
 * entry.
 */
package com.ixrazo.xlb.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import com.amap.api.maps.model.Marker;
import com.ixrazo.xlb.AppSession;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.map.dialog.MapFlagPreviewDialog;
import com.ixrazo.xlb.utils.MySPTool;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Search flags and places from the map, with the search history. */
@RunWith(RobolectricTestRunner.class)
public class MapPointSearchActivityTest {
    @Rule
    public AppSession session = new AppSession();

    private MapPointSearchActivity search(MapActivity map, String keyword) {
        // Under Robolectric the tap only records an intent; the screen is then opened from that
        // intent so it gets the same extras the map gave it.
        map.findViewById(R.id.search_ll).performClick();
        Intent started = shadowOf(map).getNextStartedActivity();
        MapPointSearchActivity search = session.open(MapPointSearchActivity.class, started);
        EditText box = search.findViewById(R.id.search_et);
        // contentLl is a field of the screen that MapTaps.field reads by name.
        View results = MapTaps.field(search, "contentLl");
        assertFalse(results.isShown());   // no results panel before a search
        box.setText(keyword);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppSession.waitFor(results::isShown);
        return search;
    }

    @Test
    public void flagHitIsPreviewedOnTheMapAndPlaceHitIsPinned() {
        MapActivity map = MapActivityTest.openMap(session);
        MapPointSearchActivity search = search(map, "天津路");
        RecyclerView flags = search.findViewById(R.id.content_rv);
        assertEquals(1, flags.getAdapter().getItemCount());
        MapVisibleListTest.row(flags, 0).findViewById(R.id.content_ll).performClick();
        // A flag row finishes the search at once; the preview appears on the map afterwards.
        assertTrue(search.isFinishing());
        // The map reads the store site, marks it and previews it.
        AppSession.waitFor(() -> MapTaps.dialog(map, "dialog") != null);
        MapFlagPreviewDialog preview = MapTaps.dialog(map, "dialog");
        assertEquals("天津路铺位", ((TextView) preview.requireView().findViewById(R.id.name_tv)).getText().toString());
        Marker marked = MapTaps.field(map, "searchMarker");
        // The marker's snippet holds the hit's id, which ties the marker to the site that was
        // searched.
        assertEquals("FS502", marked.getSnippet());
        MapView mapView = map.findViewById(R.id.map);
        // Flag hits are framed at zoom 14.5 and place hits at 15.5, so the two paths can be told
        // apart by zoom.
        assertEquals(14.5f, mapView.getMap().getCameraPosition().zoom, 0.01f);

        // A place hit comes back as the screen's result and is pinned at zoom 15.5.
        preview.dismiss();
        MapPointSearchActivity places = search(map, "福州路");
        RecyclerView poiList = places.findViewById(R.id.rv_poiMap);
        MapVisibleListTest.row(poiList, 0).findViewById(R.id.content_ll).performClick();
        Intent picked = shadowOf(places).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(places).getResultCode());
        // Robolectric does not pass results between activities, so the result is given to the map
        // with receiveResult, which matches this intent against the map's recorded
        // start-for-result call to find the request code.
        shadowOf(map).receiveResult(new Intent(map, MapPointSearchActivity.class), Activity.RESULT_OK, picked);
        AppSession.idle();
        assertEquals(15.5f, mapView.getMap().getCameraPosition().zoom, 0.01f);
        assertTrue(((TextView) MapVisibleListTest.row(poiList, 0).findViewById(R.id.poi_point_name_tv)).getText().toString().contains("福州路"));
    }

    @Test
    public void historyKeepsTheLatestSixteenAndDeletesAll() {
        MapActivity map = MapActivityTest.openMap(session);
        List<String> old = new ArrayList<>();
        // The seeded history is full, with 16 entries ordered oldest first.
        for (int i = 1; i <= 16; i++) old.add("旧" + i);
        MySPTool.saveListString(map, old);
        MapPointSearchActivity search = search(map, "福州路");
        // One more search keeps the size at 16: the first old entry is dropped from the front and
        // the keyword is appended, so index 0 holds the second old entry and index 15 holds the
        // keyword.
        List<String> kept = MySPTool.loadListString(search);
        assertEquals(16, kept.size());
        assertEquals("旧2", kept.get(0));
        assertEquals("福州路", kept.get(15));
        // Delete all, confirmed, empties the history.
        search.findViewById(R.id.delete_iv).performClick();
        search.findViewById(R.id.delete_all_tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        assertTrue(MySPTool.loadListString(search).isEmpty());
        // A blank keyword is not searched nor kept.
        EditText box = search.findViewById(R.id.search_et);
        // The keyword is whitespace only, and the history must still be empty afterwards.
        box.setText("  ");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(MySPTool.loadListString(search).isEmpty());
    }
}
