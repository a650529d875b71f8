/*
 * Drives the nearby-communities screen for a business area under Robolectric and checks what its
 * SmartTable actually paints. The draw helper measures and lays the table out at a fixed width and
 * renders it onto a TextCanvas. The test then reads back every text and the point it was drawn at.
 * The households title's recorded point becomes the tap target, and the text order of each later
 * draw shows the row order. A second test opens an area id the server lacks and waits for the
 * toast.
 */
package com.ixrazo.xlb.map;

import static com.ixrazo.xlb.AppSession.waitFor;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.bin.david.form.core.SmartTable;
import com.ixrazo.xlb.AppSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** CommunityNearDetailActivity: the business area's nearby communities in a SmartTable; a households title tap re-sorts them. */
@RunWith(RobolectricTestRunner.class)
public class CommunityNearDetailActivityTest {
    @Rule
    public AppSession session = new AppSession();

    /** A canvas that remembers each text drawn on it and where. */
    static class TextCanvas extends Canvas {
        /**
         * Parallel lists: entry i of positions holds the x and y passed with entry i of texts, so
         * indexOf on texts finds a text's drawn point.
         */
        final List<String> texts = new ArrayList<>();
        final List<float[]> positions = new ArrayList<>();

        TextCanvas(Bitmap bitmap) {
            super(bitmap);
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            texts.add(text);
            positions.add(new float[]{x, y});
            // Still draws for real, so the table's own drawing code runs unchanged and the bitmap
            // gets the rendering.
            super.drawText(text, x, y, paint);
        }
    }

    private static TextCanvas draw(SmartTable<?> table) {
        // Exactly 1080 px wide with an unspecified height, so the table picks its own height for
        // its content.
        table.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        table.layout(0, 0, table.getMeasuredWidth(), table.getMeasuredHeight());
        // The bitmap is sized from the laid-out bounds; layout must come first, or width and
        // height are zero and createBitmap throws.
        TextCanvas canvas = new TextCanvas(Bitmap.createBitmap(table.getWidth(), table.getHeight(), Bitmap.Config.ARGB_8888));
        table.draw(canvas);
        return canvas;
    }

    @Test
    public void tableFillsWithTheAreasCommunitiesAndHouseholdsTapSortsThem() {
        // what the code reads: the business area's id and the type the business detail sends
        CommunityNearDetailActivity activity = session.open(CommunityNearDetailActivity.class,
                new Intent().putExtra("id", 601).putExtra("type", "BUSINESS_PLAN"));
        // The table is filled after the screen opens, so drawing only starts once its data is set.
        waitFor(() -> activity.getTableDataView().getTableData() != null);

        SmartTable<?> table = activity.getTableDataView();
        TextCanvas canvas = draw(table);
        assertTrue(canvas.texts.toString(), canvas.texts.containsAll(List.of("小区名称", "小区户数", "人口", "其他门",
                "福州路小区", "820", "2132", "天津路公寓", "560")));

        // texts and positions share indexes, so this is the title's drawn point; drawText's y is
        // the baseline, so the tap goes 2 px right of and 2 px above it.
        float[] title = canvas.positions.get(canvas.texts.indexOf("小区户数"));
        MapTaps.tap(table, title[0] + 2, title[1] - 2);
        canvas = draw(table);
        List<String> t = canvas.texts;
        // Draw order stands in for row order here: a smaller index in the recorded texts means the
        // row was painted earlier.
        assertTrue("households descending after the first tap: " + t, t.indexOf("凤阳路新村") < t.indexOf("福州路小区")
                && t.indexOf("福州路小区") < t.indexOf("天津路公寓"));
        // The same point again; the order asserted next is the reverse of the first tap's.
        MapTaps.tap(table, title[0] + 2, title[1] - 2);
        t = draw(table).texts;
        assertTrue("ascending after the second: " + t, t.indexOf("天津路公寓") < t.indexOf("福州路小区")
                && t.indexOf("福州路小区") < t.indexOf("凤阳路新村"));
    }

    @Test
    public void anUnknownAreaIsReported() {
        session.open(CommunityNearDetailActivity.class, new Intent().putExtra("id", 999).putExtra("type", "BUSINESS_PLAN"));
        // Only the latest toast is checked, and the test passes once it carries the server's
        // not-found message.
        waitFor(() -> "商圈不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
