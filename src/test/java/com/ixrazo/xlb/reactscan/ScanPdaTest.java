/*
 * Shows MainActivity, then starts the scan module's broadcast receiver from JS and sends the
 * scanner's data-code broadcast. Each scan received while the receiver is registered becomes an
 * onEvent carrying the code. After stopBoardcast, later broadcasts add no event. The reader claim
 * fails here because no hardware scanner exists, but the broadcast path works without it.
 */
package com.ixrazo.xlb.reactscan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.facebook.react.bridge.JsBridge;
import com.ixrazo.xlb.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

/** With no Honeywell scanner the reader can't be claimed; a PDA's scan broadcast still reaches JS. */
@RunWith(RobolectricTestRunner.class)
public class ScanPdaTest {

    @Test
    public void broadcastScanReachesJsWithoutHoneywellScanner() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        JsBridge js = JsBridge.of(RuntimeEnvironment.getApplication());
        // Idling lets the activity's startup work finish before the module is resumed.
        shadowOf(Looper.getMainLooper()).idle();
        js.call("ScanStr", "onResume");
        // The receiver is registered only here; broadcasts sent before this call produce no event.
        js.call("ScanStr", "startBoardcast");

        activity.sendBroadcast(new Intent("com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED").putExtra("data", "6901234567892"));
        // Broadcasts are delivered on the main looper, so the event exists only after idling.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[onEvent {code=6901234567892}]", js.events("onEvent").toString());
        js.call("ScanStr", "stopBoardcast");
        activity.sendBroadcast(new Intent("com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED").putExtra("data", "1"));
        shadowOf(Looper.getMainLooper()).idle();
        // The size stays at 1, so the second broadcast, sent after stopBoardcast, did not reach
        // JS.
        assertEquals(1, js.events("onEvent").size());
    }
}
