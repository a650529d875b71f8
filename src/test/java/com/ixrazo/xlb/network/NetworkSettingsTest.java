/*
 * Checks that a JS call to goToNetworkSettings makes MainActivity start the system Wi-Fi panel
 * intent.
 */
package com.ixrazo.xlb.network;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;

import com.facebook.react.bridge.JsBridge;
import com.ixrazo.xlb.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** JS opens the system Wi-Fi panel over the app. */
@RunWith(RobolectricTestRunner.class)
public class NetworkSettingsTest {

    @Test
    public void jsOpensTheWifiPanel() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        JsBridge.of(main).call("NetworkSettings", "goToNetworkSettings");
        // Only the action is checked, since the panel is identified by action alone.
        assertEquals(Settings.Panel.ACTION_WIFI, shadowOf(main).getNextStartedActivity().getAction());
    }
}
