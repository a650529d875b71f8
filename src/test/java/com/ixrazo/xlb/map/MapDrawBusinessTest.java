/*
 * Exercises the business-area drawing mode on the map. In fixed-point mode each press of center_tv
 * adds a corner at the camera centre, so corner() moves the camera and then presses. In freehand
 * mode a stroke is drawn on the drawing view. Finishing starts MapAddBusinessActivity, and
 * businessForm() waits for that intent and checks what every drawing passes on: the INIT status
 * and the org id. The tests cover the three-point minimum with undo, refusal of an area drawn over
 * the seeded one, and back asking before it leaves draw mode.
 */
package com.ixrazo.xlb.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.ixrazo.xlb.AppSession;
import com.ixrazo.xlb.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Plan a business area by fixed points or freehand; back leaves the drawing first. */
@RunWith(RobolectricTestRunner.class)
public class MapDrawBusinessTest {
    @Rule
    public AppSession session = new AppSession();

    /** South of the seeded business area, where a new one may go. */
    private static final LatLng FREE = new LatLng(31.2200, 121.4737);

    private static void moveTo(MapActivity map, double lat, double lng) {
        ((MapView) map.findViewById(R.id.map)).getMap().moveCamera(CameraUpdateFactory.newLatLng(new LatLng(lat, lng)));
        // Idling lets the camera move settle, so the next press reads the new centre.
        AppSession.idle();
    }

    private static void corner(MapActivity map, double lat, double lng) {
        moveTo(map, lat, lng);
        MapTaps.press(map.findViewById(R.id.center_tv));
    }

    private static Intent businessForm(MapActivity map) {
        // The form is started asynchronously, so the map's queue is polled before the intent is
        // taken.
        AppSession.waitFor(() -> shadowOf(map).peekNextStartedActivity() != null);
        Intent form = shadowOf(map).getNextStartedActivity();
        assertEquals(MapAddBusinessActivity.class.getName(), form.getComponent().getClassName());
        // Every new drawing reaches the form with status INIT and the session's org id 10.
        assertEquals("INIT", form.getStringExtra("scheduleStatus"));
        assertEquals(10L, ((Number) ((Map<?, ?>) form.getSerializableExtra("dataMap")).get("org_id")).longValue());
        return form;
    }

    @Test
    public void fixedPointsNeedThreeCornersAndUndoDropsTheLast() {
        MapActivity map = MapActivityTest.openMap(session);
        MapTaps.walkGuide(map);
        // Outside draw mode the add bar and the template row show and no drawing control does.
        assertTrue(map.findViewById(R.id.add_bottom_ll).isShown() && map.findViewById(R.id.template_ll).isShown());
        // None of the drawing controls may be visible before draw mode starts.
        for (int control : new int[]{R.id.draw_bottom_ll, R.id.draw_rg, R.id.center_tv, R.id.cancel_ll, R.id.finish_ll}) {
            assertFalse(map.findViewById(control).isShown());
        }
        MapTaps.press(map.findViewById(R.id.add_business_ll));
        assertTrue(map.findViewById(R.id.draw_bottom_ll).isShown());
        assertFalse(map.findViewById(R.id.add_bottom_ll).isShown() || map.findViewById(R.id.template_ll).isShown());
        // Only two corners are placed at first, so finishing is refused with a toast and drawing
        // stays open.
        corner(map, FREE.latitude, FREE.longitude);
        corner(map, FREE.latitude, FREE.longitude + 0.002);
        MapTaps.press(map.findViewById(R.id.finish_ll));
        assertEquals("请至少绘制3个点", ShadowToast.getTextOfLatestToast());
        // Two more corners make four, south-east and then south-west.
        corner(map, FREE.latitude - 0.002, FREE.longitude + 0.002);
        corner(map, FREE.latitude - 0.002, FREE.longitude);
        // cancel_ll drops the last corner, the south-west one, leaving three, which is enough to
        // finish.
        MapTaps.press(map.findViewById(R.id.cancel_ll));
        MapTaps.press(map.findViewById(R.id.finish_ll));
        Intent form = businessForm(map);
        // false means fixed points; the default is set to true so that a missing extra fails the
        // check.
        assertEquals(false, form.getBooleanExtra("drawType", true));
        @SuppressWarnings("unchecked")
        List<LatLng> points = (List<LatLng>) form.getSerializableExtra("drawPoints");
        assertEquals(3, points.size());
        // The third kept corner is the south-east one, at FREE's longitude plus 0.002, which shows
        // the undo removed the last corner.
        assertEquals(FREE.longitude + 0.002, points.get(2).longitude, 1e-6);
    }

    @Test
    public void freehandAreaOverAnotherIsRefusedThenDrawnBesideIt() {
        MapActivity map = MapActivityTest.openMap(session);
        MapTaps.walkGuide(map);
        MapTaps.press(map.findViewById(R.id.add_business_ll));
        // Switches to freehand and presses its centre control before stroking the drawing view.
        MapTaps.press(map.findViewById(R.id.draw_free_rb));
        MapTaps.press(map.findViewById(R.id.center_free_tv));
        View canvas = map.findViewById(R.id.drawing_view);
        // Five screen points in pixels, with the last close to the first, so the stroke nearly
        // closes; all five points reach the form.
        float[][] triangle = {{100, 100}, {200, 100}, {220, 200}, {150, 260}, {100, 110}};
        MapTaps.stroke(canvas, triangle);
        MapTaps.press(map.findViewById(R.id.finish_ll));
        // The refusal names the overlapped area in a toast; String.valueOf keeps the poll from
        // failing while no toast has been shown yet.
        AppSession.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("人民广场商圈"));
        // No form may have been started for the refused drawing.
        assertNull(shadowOf(map).peekNextStartedActivity());
        // Redraw after moving the map south of that area.
        MapTaps.press(map.findViewById(R.id.cancel_ll));
        MapTaps.press(map.findViewById(R.id.move_map_btn_ll));
        moveTo(map, FREE.latitude, FREE.longitude);
        MapTaps.press(map.findViewById(R.id.center_free_tv));
        MapTaps.stroke(canvas, triangle);
        MapTaps.press(map.findViewById(R.id.finish_ll));
        Intent form = businessForm(map);
        // true means freehand; the default is false, so a missing extra fails.
        assertEquals(true, form.getBooleanExtra("drawType", false));
        // All five stroke points are passed on to the form.
        assertEquals(5, ((List<?>) form.getSerializableExtra("drawPoints")).size());
    }

    @Test
    public void backLeavesTheDrawingOnlyAfterConfirming() {
        MapActivity map = MapActivityTest.openMap(session);
        MapTaps.walkGuide(map);
        MapTaps.press(map.findViewById(R.id.add_business_ll));
        corner(map, FREE.latitude, FREE.longitude);
        // With a corner placed, back asks first, and draw mode stays shown until the dialog is
        // confirmed.
        MapTaps.press(map.findViewById(R.id.back_ll));
        assertTrue(map.findViewById(R.id.draw_bottom_ll).isShown());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        assertTrue(map.findViewById(R.id.add_bottom_ll).isShown());
        // Confirming also empties the collected centre points, read from the map's field through
        // MapTaps.
        assertTrue(MapTaps.<List<?>>field(map, "mapCameraCenterLatLngList").isEmpty());
        MapTaps.press(map.findViewById(R.id.back_ll));
        // Outside draw mode, back closes the map.
        assertTrue(map.isFinishing());
    }
}
