package com.ixrazo.xlb.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TransparentDrawingViewTest {

    private static void touch(TransparentDrawingView view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void strokePointsReachListenerWhenFingerLifts() {
        TransparentDrawingView view = new TransparentDrawingView(RuntimeEnvironment.getApplication());
        List<List<PointF>> strokes = new ArrayList<>();
        view.setOnDrawEndListener(strokes::add);

        touch(view, MotionEvent.ACTION_DOWN, 10, 20);
        touch(view, MotionEvent.ACTION_MOVE, 30, 40);
        touch(view, MotionEvent.ACTION_MOVE, 50, 60);
        assertTrue("nothing is reported before the finger lifts", strokes.isEmpty());
        touch(view, MotionEvent.ACTION_UP, 70, 80);

        assertEquals(1, strokes.size());
        assertEquals(Arrays.asList(new PointF(10, 20), new PointF(30, 40), new PointF(50, 60), new PointF(70, 80)),
                strokes.get(0));

        // The next stroke starts afresh instead of extending the first one.
        touch(view, MotionEvent.ACTION_DOWN, 1, 2);
        touch(view, MotionEvent.ACTION_UP, 3, 4);
        assertEquals(Arrays.asList(new PointF(1, 2), new PointF(3, 4)), strokes.get(1));
    }
}
