package com.ixrazo.xlb.widget.guide;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.RectF;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.ixrazo.xlb.widget.guide.core.GuideLayout;
import com.ixrazo.xlb.widget.guide.model.GuidePage;
import com.ixrazo.xlb.widget.guide.model.HighLight;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NewbieGuideTest {

    private Activity activity;
    private View target;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        target = new View(activity);
        activity.setContentView(target);
    }

    private void show(String label, boolean always, boolean tapAnywhere, List<Integer> pages) {
        NewbieGuide.with(activity)
                .setLabel(label)
                .alwaysShow(always)
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(target, HighLight.Shape.CIRCLE, 0, 0, null)
                        .setEverywhereCancelable(tapAnywhere))
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(target, HighLight.Shape.ROUND_RECTANGLE, 8, 0, null))
                .setOnPageChangedListener(pages::add)
                .show();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<GuideLayout> overlays() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        List<GuideLayout> found = new ArrayList<>();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof GuideLayout) {
                found.add((GuideLayout) decor.getChildAt(i));
            }
        }
        return found;
    }

    @Test
    public void tapsStepThroughPagesAndTheLabelIsShownOnce() {
        List<Integer> pages = new ArrayList<>();
        show("guide1", false, true, pages);
        assertEquals(Arrays.asList(0), pages);
        assertEquals(1, overlays().size());

        overlays().get(0).performClick();
        assertEquals(Arrays.asList(0, 1), pages);
        assertEquals("the first page is replaced, not stacked", 1, overlays().size());

        overlays().get(0).performClick();
        assertEquals("a tap on the last page closes the guide", 0, overlays().size());

        List<Integer> again = new ArrayList<>();
        show("guide1", false, true, again);
        assertEquals(0, overlays().size());
        assertEquals(0, again.size());

        show("guide1", true, true, again);
        assertEquals(1, overlays().size());
    }

    @Test
    public void pageThatIsNotEverywhereCancelableIgnoresTaps() {
        List<Integer> pages = new ArrayList<>();
        show("guide4", false, false, pages);
        overlays().get(0).performClick();
        assertEquals(Arrays.asList(0), pages);
        assertEquals(1, overlays().size());
    }

    @Test
    public void tipIsPlacedOnTheGravitySideAndKeptInsideTheOverlay() {
        View tip = new View(activity);
        tip.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY));
        RectF highlight = new RectF(300, 200, 400, 260);

        new MapRelativeGuide(0, Gravity.BOTTOM, -10, null).place(tip, highlight, 1000, 2000);
        assertEquals(300, tip.getLeft());
        assertEquals(250, tip.getTop());

        new MapRelativeGuide(0, Gravity.LEFT, 20, null).place(tip, highlight, 1000, 2000);
        assertEquals(180, tip.getLeft());
        assertEquals(200, tip.getTop());

        // Above a highlight at the very top there is no room: the tip stays on screen.
        new MapRelativeGuide(0, Gravity.TOP, 12, null).place(tip, new RectF(0, 0, 1000, 2000), 1000, 2000);
        assertEquals(0, tip.getTop());
    }
}
