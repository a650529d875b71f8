/*
 * Tests the heat-map screen opened from the map's heat button. After the first tile overlay
 * appears, it checks the region code and the day type the screen starts on. It then switches the
 * hour and the day type, each time waiting until the overlay's weights differ from the previous
 * list. Finally it zooms out to level 8, where no overlay remains. weights reads the intensities
 * from the overlay's tile provider, so comparing two lists shows whether new data was drawn.
 */
package com.ixrazo.xlb.map;

import static com.ixrazo.xlb.AppSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.RadioButton;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.TileOverlay;
import com.amap.api.maps.model.WeightedLatLng;
import com.ixrazo.xlb.AppSession;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.map.dialog.WeekDayEndDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The heat layer around the user opened from the map, its weekday/weekend and hour pickers, and no layer when zoomed far out. */
@RunWith(RobolectricTestRunner.class)
public class MapHeatMapActivityTest {
    @Rule
    public AppSession session = new AppSession();

    /**
     * The list keeps the provider's order, so two lists are equal only when they hold the same
     * intensities in the same order.
     */
    private static List<Double> weights(TileOverlay overlay) {
        List<Double> out = new ArrayList<>();
        for (WeightedLatLng w : overlay.getOptions().getTileProvider().getData()) {
            out.add(w.intensity);
        }
        return out;
    }

    @Test
    public void heatAroundAPointFollowsThePickers() {
        // from the map's heat-map button, around the user's position
        MapActivity map = MapActivityTest.openMap(session);
        MapTaps.walkGuide(map);
        MapTaps.press(map.findViewById(R.id.ll_heatMap));
        // The intent the map's button started is opened as the real activity.
        MapHeatMapActivity heat = session.open(MapHeatMapActivity.class, shadowOf(map).getNextStartedActivity());
        waitFor(() -> heat.getTileOverlay() != null);
        assertEquals("310101", heat.getAdCode());
        assertEquals("工作日", heat.getMViewBinding().tvWeekDayEnd.getText().toString());   // the day type it starts on
        // Baseline intensities for the starting hour on a weekday.
        List<Double> weekday17 = weights(heat.getTileOverlay());

        ((RadioButton) heat.getMViewBinding().rgTime.getChildAt(3)).performClick();   // 晚上8点
        // Both conditions are awaited, the new hour and weights that differ from the baseline, so
        // the next step cannot start from the old overlay.
        waitFor(() -> "20".equals(heat.getHour()) && !weights(heat.getTileOverlay()).equals(weekday17));
        List<Double> weekday20 = weights(heat.getTileOverlay());

        heat.getMViewBinding().tvWeekDayEnd.performClick();
        AppSession.idle();
        // The day-type picker is found by its fragment tag weekday.
        WeekDayEndDialog days = MapTaps.dialog(heat, "weekday");
        days.getMViewBinding().tvWeekEnd.performClick();
        waitFor(() -> "WEEKEND".equals(heat.getLoc_type()) && !weights(heat.getTileOverlay()).equals(weekday20));
        assertEquals("周末", heat.getMViewBinding().tvWeekDayEnd.getText().toString());

        heat.getAMap().moveCamera(CameraUpdateFactory.zoomTo(8f));   // too far out for a heat layer
        AppSession.idle();
        // After the zoom the screen holds no overlay at all.
        assertNull(heat.getTileOverlay());
    }
}
