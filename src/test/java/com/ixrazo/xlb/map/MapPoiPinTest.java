/*
 * Taps one place on the map and works its bottom sheet through pin, unpin, edit and store-plan
 * actions in one sequence. The sheet helper waits until the activity holds a dialog under
 * "poiBottomSheetDialog" and then until its name shows the place, because the sheet fills in after
 * the tap. Pinned markers are read from the activity's globalpoiLocationBeanList map and places
 * from poiLocationBeanList, so each step checks map state and not only the sheet's text. The sheet
 * is reopened for each step because its button text depends on whether the place was pinned when
 * the sheet opened.
 */
package com.ixrazo.xlb.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Point;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.ixrazo.xlb.AppSession;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.bean.PoiLocationBean;
import com.ixrazo.xlb.map.dialog.PoiBottomSheetDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

/** A tapped place opens its sheet; pin, unpin, edit its information, start a store plan there. */
@RunWith(RobolectricTestRunner.class)
public class MapPoiPinTest {
    @Rule
    public AppSession session = new AppSession();

    /**
     * These coordinates match the place's entry in the place data, so a tap at their projected
     * screen point lands on it.
     */
    private static final LatLng THEATRE = new LatLng(31.2298, 121.47);   // 上海大剧院 in the place data

    private static PoiBottomSheetDialog sheet(MapActivity map) {
        // The dialog is created only after the tap is handled, so the first wait is for it to
        // exist and the second for its binding and name, which arrive later.
        AppSession.waitFor(() -> MapTaps.dialog(map, "poiBottomSheetDialog") != null);
        PoiBottomSheetDialog sheet = MapTaps.dialog(map, "poiBottomSheetDialog");
        AppSession.waitFor(() -> sheet.getMViewBinding() != null && "上海大剧院".contentEquals(sheet.getMViewBinding().tvName.getText()));
        return sheet;
    }

    @Test
    public void placeIsPinnedUnpinnedEditedAndPlanned() {
        MapActivity map = MapActivityTest.openMap(session);
        MapView mapView = map.findViewById(R.id.map);
        // The camera is centred on the place at a fixed zoom so that its screen point, computed
        // next from the projection, can be tapped.
        mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(THEATRE, 18f));
        AppSession.idle();
        Point p = mapView.getMap().getProjection().toScreenLocation(THEATRE);
        MapTaps.tap(mapView, p.x, p.y);
        PoiBottomSheetDialog sheet = sheet(map);
        assertEquals("置顶", sheet.getMViewBinding().btnToTop.getText().toString());
        // Pin: the place becomes a coloured dot on the map.
        sheet.getMViewBinding().btnToTop.performClick();
        // The test holds the activity's live map, so the waits below see its size change as the
        // activity updates it.
        Map<String, Marker> pinned = MapTaps.field(map, "globalpoiLocationBeanList");
        AppSession.waitFor(() -> pinned.size() == 1);
        // The pinned dot is kept so it can be compared by identity after unpinning.
        Marker dot = pinned.values().iterator().next();
        // Its dot opens the sheet as pinned; unpinned, its dot turns grey.
        MapTaps.tap(mapView, dot);
        PoiBottomSheetDialog again = sheet(map);
        AppSession.waitFor(() -> "取消置顶".contentEquals(again.getMViewBinding().btnToTop.getText()));
        again.getMViewBinding().btnToTop.performClick();
        // Unpinning replaces the marker instead of removing it: the map still holds one entry, but
        // it is a different Marker object, the grey dot.
        AppSession.waitFor(() -> pinned.size() == 1 && pinned.values().iterator().next() != dot);
        assertFalse(MapTaps.<List<PoiLocationBean>>field(map, "poiLocationBeanList").get(0).getTop());
        // Edit opens the information form with the place.
        MapTaps.tap(mapView, p.x, p.y);
        PoiBottomSheetDialog third = sheet(map);
        third.getMViewBinding().btnAddInfo.performClick();
        // getNextStartedActivity consumes the recorded intent, so the store-plan check further
        // down sees only its own start.
        Intent edit = shadowOf(map).getNextStartedActivity();
        assertEquals(MapPOIEditInfoActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("上海大剧院", ((PoiLocationBean) edit.getSerializableExtra("poiLocationBean")).getPoi_name());
        // A store plan at the place starts its form with the place.
        third.getMViewBinding().llCreateStorePlan.performClick();
        // The plan form is started only after further asynchronous work, so the test peeks until
        // an intent appears before taking it.
        AppSession.waitFor(() -> shadowOf(map).peekNextStartedActivity() != null);
        Intent form = shadowOf(map).getNextStartedActivity();
        assertEquals(MapAddPointActivity.class.getName(), form.getComponent().getClassName());
        // The place reaches the plan form wrapped in a map under "data", not as a direct extra.
        Map<?, ?> data = (Map<?, ?>) form.getSerializableExtra("data");
        assertNotNull(data.get("poiLocationBean"));
        assertEquals("上海大剧院", ((PoiLocationBean) data.get("poiLocationBean")).getPoi_name());
    }
}
