/*
 * Checks that, with the Bluetooth adapter off, both Bluetooth reader modules fail a connect
 * straight away. Each test makes its bridge calls in order, drains the main looper once, then
 * reads the recorded events and the latest toast; no wait or timeout is involved.
 */
package com.ixrazo.xlb.BluetoothSaid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.facebook.react.bridge.JsBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** With Robolectric's Bluetooth adapter, which is off, the Bluetooth readers say there is no device. */
@RunWith(RobolectricTestRunner.class)
public class NoBluetoothDeviceTest {
    private static final String MAC = "00:11:22:33:44:55";
    private final JsBridge js = JsBridge.of(RuntimeEnvironment.getApplication());

    @Test
    public void saidReaderConnectFailsAtOnce() {
        js.call("HoldBluetooth", "initDataListener");
        js.call("HoldBluetooth", "scanSaid");
        js.call("HoldBluetooth", "connectSaid", MAC);
        // One drain runs whatever the calls posted, so the failure is recorded before the asserts
        // read it.
        shadowOf(Looper.getMainLooper()).idle();

        // The string pins exactly one status event carrying false; a second event would change it.
        assertEquals("[saidConnectStatus false]", js.events("saidConnectStatus").toString());
        assertTrue(js.events("saidBackData").isEmpty());
        // Only the most recent toast is checked.
        assertEquals("连接模块失败，请尝试重新连接", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feasyScannerConnectEndsDisconnected() {
        js.call("ScanFeasyBlue", "initBle");
        js.call("ScanFeasyBlue", "connectPage", MAC);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("已断开连接", ShadowToast.getTextOfLatestToast());
        assertTrue(js.events("onEvent").isEmpty());
    }
}
