/*
 * Drives the ScreenDetector native module through the JS bridge under Robolectric. The test starts
 * observing twice, then has the content resolver announce an image change and counts
 * ScreenshotTaken events. It stops observing and announces a second image to show that no further
 * event arrives.
 */
package com.ixrazo.xlb.screenshot;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.facebook.react.bridge.JsBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A new image in the media store reaches JS as ScreenshotTaken while JS observes, once per image. */
@RunWith(RobolectricTestRunner.class)
public class ScreenDetectorTest {

    @Test
    public void newImagesReachJsOnlyWhileObserving() {
        JsBridge js = JsBridge.of(RuntimeEnvironment.getApplication());
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        js.call("ScreenDetector", "startObserving");
        js.call("ScreenDetector", "startObserving"); // a second start registers no second observer

        // what the media provider announces when the system saves a screenshot
        resolver.notifyChange(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "41"), null);
        // Idling the main looper runs any callback queued for the change before the events are
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one event after two startObserving calls is what shows the second start added no
        // observer; two observers would give 2 here.
        assertEquals(1, js.events("ScreenshotTaken").size());

        js.call("ScreenDetector", "stopObserving");
        resolver.notifyChange(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "42"), null);
        shadowOf(Looper.getMainLooper()).idle();
        // Still 1, because the change for image 42 came after stopObserving and produced no event.
        assertEquals(1, js.events("ScreenshotTaken").size());
    }
}
