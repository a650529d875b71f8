/*
 * Helpers the map tests share to drive screens the way a user would, and to read what a screen
 * keeps privately. press, tap and stroke build synthetic MotionEvent sequences and dispatch them
 * to a view, usually the root, so the hierarchy's own hit testing decides which view gets the
 * touch. tapAt chains them: it reads a screen's marker map with field, moves the camera, waits on
 * AppSession, then taps the marker's icon. The touch helpers call AppSession.idle so queued work
 * has run before a view is measured and after a touch is delivered.
 */
package com.ixrazo.xlb.map;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.ixrazo.xlb.AppSession;
import com.ixrazo.xlb.R;

import java.lang.reflect.Field;
import java.util.Map;

/** What the map tests share: a finger on the map view, a screen's own state, its dialogs. */
final class MapTaps {
    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private MapTaps() {
    }

    /**
     * Taps a control as a finger would: down and up at the centre of where it shows, sent through its window,
     * so that whatever is on top there gets the touch. The control itself must be what the touch clicks.
     */
    static void press(View view) {
        // Queued layout and posted work run first, so the visible rect measured below matches what
        // is on the screen.
        AppSession.idle();
        Rect onScreen = new Rect();
        // Views made in code (the detail's action buttons) have generated ids, which name no resource.
        String name = view.getId() >>> 24 == 0 ? String.valueOf(view) : view.getResources().getResourceEntryName(view.getId());
        // Fails early for a hidden view, one clipped entirely out of its window, or one of zero
        // size, because a tap at its centre would land on something else.
        if (!view.isShown() || !view.getGlobalVisibleRect(onScreen) || onScreen.isEmpty()) {
            throw new AssertionError(name + " is not on the screen to tap");
        }
        // A click sends TYPE_VIEW_CLICKED through the view's delegate: that tells the view itself was clicked.
        boolean[] clicked = {false};
        // The view's own delegate is kept, so events can be forwarded to it and it can be put back
        // afterwards.
        View.AccessibilityDelegate own = view.getAccessibilityDelegate();
        view.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void sendAccessibilityEvent(View host, int eventType) {
                // The flag is OR-ed, so a later event of another type cannot clear a click seen
                // earlier in the same tap.
                clicked[0] |= eventType == AccessibilityEvent.TYPE_VIEW_CLICKED;
                // Forwarding keeps the view's normal accessibility behaviour while the check
                // listens.
                if (own != null) own.sendAccessibilityEvent(host, eventType); else super.sendAccessibilityEvent(host, eventType);
            }
        });
        try {
            // The touch goes to the root at window coordinates, so a view lying over the control
            // takes it and the click check below fails.
            tap(view.getRootView(), onScreen.exactCenterX(), onScreen.exactCenterY());
        } finally {
            // The view's own delegate is restored even when the tap throws.
            view.setAccessibilityDelegate(own);
        }
        // No click event means the touch went elsewhere: to a covering view, or to a control that
        // does not click on touch.
        if (!clicked[0]) {
            throw new AssertionError("a touch at the centre of " + name + " does not click it");
        }
    }

    /** Walks the home map's newbie guide with its own buttons; gives the number of pages it showed. */
    static int walkGuide(Activity screen) {
        AppSession.idle();
        View decor = screen.getWindow().getDecorView();
        int pages = 0;
        // pages counts the presses. The loop ends once btn_next is no longer in the decor view, so
        // a guide that never showed returns 0.
        for (View next = decor.findViewById(R.id.btn_next); next != null; pages++) {
            press(next);
            View after = decor.findViewById(R.id.btn_next);
            // The same button instance after a press means the page did not advance; without this
            // check the loop would never end.
            if (after == next) {
                throw new AssertionError("the guide stays on page " + (pages + 1));
            }
            next = after;
        }
        return pages;
    }

    /** Taps a view (the map, a table) at a point of it, as a finger would. */
    static void tap(View view, float x, float y) {
        // A stroke of two equal points gives DOWN then UP at one spot, with no MOVE.
        stroke(view, new float[][]{{x, y}, {x, y}});
    }

    /** A finger put down at the first point, moved through the others and lifted at the last. */
    static void stroke(View view, float[][] points) {
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i++) {
            // The first point is DOWN, the last is UP and the others are MOVE; a single point
            // gives only DOWN, and the finger is never lifted.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // All events share one down time and are spaced 16 ms apart: three points fall at now,
            // now+16 and now+32. The coordinates are relative to the view they are dispatched to.
            MotionEvent e = MotionEvent.obtain(now, now + i * 16L, action, points[i][0], points[i][1], 0);
            view.dispatchTouchEvent(e);
            // The event goes back to the pool once dispatched, so nothing may keep a reference to
            // it.
            e.recycle();
        }
        // Idling after the touch lets click handlers and any work they post run before the caller
        // checks the result.
        AppSession.idle();
    }

    /** Taps the middle of a marker's icon where the map shows it. */
    static void tap(MapView view, Marker marker) {
        MarkerOptions o = marker.getOptions();
        Point p = view.getMap().getProjection().toScreenLocation(marker.getPosition());
        Bitmap icon = o.getIcon() != null ? o.getIcon().getBitmap(view.getContext()) : null;
        float w = icon != null ? icon.getWidth() : 0, h = icon != null ? icon.getHeight() : 0;
        // The projected point is where the icon's anchor lies, so the icon's middle is offset by
        // (0.5 − anchor) times its size. For an anchor of (0.5, 1.0) and a 40×60 icon, the tap
        // lands at (p.x, p.y − 30); with no icon, w = h = 0 and the tap hits the position itself.
        tap(view, p.x + (0.5f - o.getAnchorU()) * w, p.y + (0.5f - o.getAnchorV()) * h);
    }

    /** A screen's own field (what it keeps of the map: markers by id, lists, flags). */
    @SuppressWarnings("unchecked")
    static <T> T field(Object screen, String name) {
        try {
            // getDeclaredField searches only the runtime class, so a field declared on a
            // superclass ends in NoSuchFieldException, wrapped as an AssertionError.
            Field f = screen.getClass().getDeclaredField(name);
            f.setAccessible(true);
            // The cast is unchecked: a wrong T shows up only where the caller uses the value, as a
            // ClassCastException.
            return (T) f.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Finds a dialog fragment by its tag in the support FragmentManager and gives null when none
     * has that tag. The screen must be a FragmentActivity, or the cast throws.
     */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T dialog(Activity screen, String tag) {
        return (T) ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Zooms onto a marker of the kind, waits until it is shown there, and taps it. */
    static void tapAt(MapActivity map, String kind, Object key, float zoom) {
        MapView mapView = map.findViewById(R.id.map);
        // kind names the screen's map field that holds markers by key.
        Map<Object, Marker> markers = MapTaps.field(map, kind);
        // The marker must exist before the camera can be aimed at its position.
        AppSession.waitFor(() -> markers.containsKey(key));
        mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(markers.get(key).getPosition(), zoom));
        // The entry is read anew on every check and guarded against null, so a marker dropped or
        // replaced while the camera settles does not throw.
        AppSession.waitFor(() -> markers.get(key) != null && markers.get(key).isVisible());
        // The marker is fetched again here, so the tap hits the one shown after the move.
        MapTaps.tap(mapView, markers.get(key));
    }
}
