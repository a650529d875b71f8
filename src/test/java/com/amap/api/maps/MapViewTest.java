package com.amap.api.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MapViewTest {

    private static void tap(MapView view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    @Test
    public void tapOnMarkerReachesMarkerListenerAndTapElsewhereTheMapListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MapView view = new MapView(activity);
        activity.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();
        AMap map = view.getMap();
        LatLng store = new LatLng(31.2335, 121.4764);
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(store, 16));
        // A 40 x 60 px icon anchored at its bottom centre: it covers 60 px above the point.
        Marker marker = map.addMarker(new MarkerOptions().position(store)
                .icon(BitmapDescriptorFactory.fromBitmap(Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888))));
        List<Marker> markerTaps = new ArrayList<>();
        List<LatLng> mapTaps = new ArrayList<>();
        map.setOnMarkerClickListener(m -> markerTaps.add(m));
        map.setOnMapClickListener(mapTaps::add);

        Point p = map.getProjection().toScreenLocation(store);
        tap(view, p.x, p.y - 30);
        assertEquals(List.of(marker), markerTaps);
        assertTrue(mapTaps.isEmpty());

        tap(view, p.x + 100, p.y + 100);
        assertEquals(1, markerTaps.size());
        assertEquals(1, mapTaps.size());
        // Below and right of the marker on screen is south-east of it on the map.
        assertTrue(mapTaps.get(0).latitude < store.latitude && mapTaps.get(0).longitude > store.longitude);
    }
}
