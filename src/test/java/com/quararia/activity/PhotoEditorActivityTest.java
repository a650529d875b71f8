/*
 * Runs PhotoEditorActivity at SDK 35 with native graphics, so that drawing and PNG encoding
 * produce real pixels. Two solid 400×300 PNGs, blue and green, are written to the cache and passed
 * as imagePaths, and the test waits for the first to load. It picks the arrow tool, drags a
 * horizontal then a vertical arrow through the editor's centre, undoes once and saves. It then
 * decodes the returned first image and checks the pixels. The order matters: undo removes the last
 * arrow drawn, so the vertical one must come second.
 */
package com.quararia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.quararia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The photo editor draws an arrow on the image it is given, undoes, and hands back the written image. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEditorActivityTest {

    /**
     * A solid colour makes every pixel the arrow did not touch predictable, which the final checks
     * rely on; PNG is lossless and ignores the quality argument.
     */
    private static String image(String name, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /**
     * One DOWN, one MOVE straight to the end point and one UP, 10 ms apart; the test relies on a
     * single move giving the arrow its start and end.
     */
    private static void drag(View view, float x1, float y1, float x2, float y2) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x2, y2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x2, y2, 0));
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so this needs
     * positions 0 and 2 to be on screen.
     */
    private static void tool(PhotoEditorActivity activity, int index) {
        RecyclerView tools = activity.findViewById(R.id.rvConstraintTools);
        tools.findViewHolderForAdapterPosition(index).itemView.performClick();
    }

    @Test
    public void drawsArrowUndoesAndReturnsTheEditedImage() throws Exception {
        ArrayList<String> paths = new ArrayList<>(List.of(image("a.png", Color.BLUE), image("b.png", Color.GREEN)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoEditorActivity.class)
                .putStringArrayListExtra("imagePaths", paths);
        PhotoEditorActivity activity = Robolectric.buildActivity(PhotoEditorActivity.class, intent).setup().get();
        // The image loads in the background; each round advances the main looper 10 ms and sleeps
        // 10 ms, up to about 60 s, until loading ends.
        for (int i = 0; i < 6000 && activity.getMIsImageLoading(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        // The first image, index 0, is the one shown and edited.
        assertEquals(0, activity.getMLoadingImageIndex());

        FrameLayout editor = activity.findViewById(R.id.photoEditorView);
        // Children are found by index: 1 holds the arrows and 3 receives the drags, so a reordered
        // layout breaks the cast and the touches.
        ArrowOverlayView arrows = (ArrowOverlayView) editor.getChildAt(1);
        View pen = editor.getChildAt(3);
        tool(activity, 0); // arrow
        // The centre in view coordinates; the first arrow spans 200 px across it and the second
        // 120 px down through it.
        float cx = editor.getWidth() / 2f, cy = editor.getHeight() / 2f;
        drag(pen, cx - 100, cy, cx + 100, cy);
        drag(pen, cx, cy - 60, cx, cy + 60);
        assertEquals(2, arrows.getArrows().size());
        tool(activity, 2); // undo
        assertEquals(1, arrows.getArrows().size());
        // The remaining arrow starts at cy, so it is the horizontal one; the vertical arrow
        // started at cy - 60.
        assertEquals(cy, arrows.getArrows().get(0).getStartY(), 0.01);

        activity.findViewById(R.id.btnSave).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ArrayList<String> result = shadowOf(activity).getResultIntent().getStringArrayListExtra("imagePaths");
        assertEquals(2, result.size());
        assertEquals("the untouched image comes back as it was", paths.get(1), result.get(1));
        // The edited image is written to a new path rather than over a.png.
        assertNotEquals(paths.get(0), result.get(0));
        byte[] written = Files.readAllBytes(new File(result.get(0)).toPath());
        Bitmap saved = BitmapFactory.decodeByteArray(written, 0, written.length);
        // the horizontal arrow crosses the image's middle; the vertical one was undone
        int mid = saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2);
        // The centre pixel must be mostly red (red above 200, blue below 100), meaning a red arrow
        // was drawn over the blue base.
        assertTrue(Integer.toHexString(mid), Color.red(mid) > 200 && Color.blue(mid) < 100);
        // At 300 / 6 = 50 px above the centre of the 300-px-high image, on the column the vertical
        // arrow would have crossed, the pixel must still be the blue base, so the undone arrow is
        // also missing from the saved file.
        int above = saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2 - saved.getHeight() / 6);
        assertTrue(Integer.toHexString(above), Color.blue(above) > 200 && Color.red(above) < 100);
    }
}
