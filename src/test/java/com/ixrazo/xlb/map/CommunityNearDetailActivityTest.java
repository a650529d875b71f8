package com.ixrazo.xlb.map;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.bin.david.form.core.SmartTable;
import com.google.gson.Gson;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.responsebody.CommunityNearDetailResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The nearby-communities screen lays out its SmartTable, draws every cell, and a households title tap re-sorts the rows. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class CommunityNearDetailActivityTest {

    /** A canvas that remembers each text drawn on it and where. */
    static class TextCanvas extends Canvas {
        final List<String> texts = new ArrayList<>();
        final List<float[]> positions = new ArrayList<>();

        TextCanvas(Bitmap bitmap) {
            super(bitmap);
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            texts.add(text);
            positions.add(new float[]{x, y});
            super.drawText(text, x, y, paint);
        }
    }

    private static TextCanvas draw(SmartTable<?> table) {
        table.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        table.layout(0, 0, table.getMeasuredWidth(), table.getMeasuredHeight());
        TextCanvas canvas = new TextCanvas(Bitmap.createBitmap(table.getWidth(), table.getHeight(), Bitmap.Config.ARGB_8888));
        table.draw(canvas);
        return canvas;
    }

    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }

    @Test
    public void tableDrawsCommunitiesAndHouseholdsTapSortsThem() {
        ActivityController<CommunityNearDetailActivity> controller = Robolectric.buildActivity(CommunityNearDetailActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        CommunityNearDetailActivity activity = controller.setup().get();
        CommunityNearDetailResponse response = new Gson().fromJson("{\"code\":200,\"data\":["
                + "{\"community_name\":\"阳光小区\",\"households\":120,\"population\":300},"
                + "{\"community_name\":\"翠苑\",\"households\":450,\"population\":900}]}", CommunityNearDetailResponse.class);
        activity.gaodecommunityFindPOST(response);

        SmartTable<?> table = activity.getTableDataView();
        TextCanvas canvas = draw(table);
        assertTrue(canvas.texts.toString(), canvas.texts.containsAll(List.of("小区名称", "小区户数", "人口", "其他门",
                "阳光小区", "120", "300", "翠苑", "450", "900", "1", "2")));
        assertTrue("rows keep the server's order", canvas.texts.indexOf("阳光小区") < canvas.texts.indexOf("翠苑"));
        assertTrue(table.getTableData().getTableInfo().getTableRect().bottom > 0);

        float[] title = canvas.positions.get(canvas.texts.indexOf("小区户数"));
        tap(table, title[0] + 2, title[1] - 2);
        canvas = draw(table);
        assertTrue("households descending after the first tap", canvas.texts.indexOf("翠苑") < canvas.texts.indexOf("阳光小区"));
    }
}
