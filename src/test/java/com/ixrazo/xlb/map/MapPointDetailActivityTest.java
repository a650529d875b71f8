/*
 * Starts the point card with name, state, valuation and plan name as extras and checks how each is
 * shown, including the state code shown as its label. It then times the picture carousel by
 * counting idle calls: one idle must not turn it, and seven must turn it exactly once. Finally,
 * the close button must finish the activity.
 */
package com.ixrazo.xlb.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ixrazo.xlb.AppSession;
import com.ixrazo.xlb.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The old marker card (nothing starts it): the point's texts from its extras, a carousel that turns by itself, close. */
@RunWith(RobolectricTestRunner.class)
public class MapPointDetailActivityTest {
    @Rule
    public AppSession session = new AppSession();

    @Test
    public void cardShowsThePointAndTurnsItsPictures() {
        MapPointDetailActivity card = session.open(MapPointDetailActivity.class, new Intent().putExtra("name", "人民广场店")
                .putExtra("state", "INIT").putExtra("store_valuation", "A").putExtra("business_plan_name", "人民广场商圈"));
        assertEquals("人民广场店", ((TextView) card.findViewById(R.id.name_tv)).getText().toString());
        // The raw INIT code from the extras is shown as its label, not as the code itself.
        assertEquals("待审批", ((TextView) card.findViewById(R.id.state_tv)).getText().toString());
        assertEquals("A", ((TextView) card.findViewById(R.id.grade_tv)).getText().toString());
        assertEquals(View.GONE, card.findViewById(R.id.look_tv).getVisibility());   // allow_look not given
        // Four dots are built even though no extra lists any pictures.
        assertEquals(4, ((LinearLayout) card.findViewById(R.id.ll_dots)).getChildCount());

        ViewPager pictures = card.findViewById(R.id.viewpager_vp);
        // The starting page is recorded instead of assumed to be 0, so the test asserts only a
        // step of one.
        int first = pictures.getCurrentItem();
        AppSession.idle();                                     // 0.5 s: not yet
        assertEquals(first, pictures.getCurrentItem());
        // With the first idle, six more make seven in all, and the assertion requires exactly one
        // turn by then; a timer firing too often fails this check just as a stalled one does.
        for (int i = 0; i < 6; i++) {
            AppSession.idle();                                 // 3 s later the next picture
        }
        assertEquals(first + 1, pictures.getCurrentItem());

        card.findViewById(R.id.close_iv).performClick();
        assertTrue(card.isFinishing());
    }
}
