/*
 * Checks two startup paths of the host app on API 35. The first test inspects what the application
 * left in its files directory when it was created: the unpacked bundle, the install marker, the
 * removed archive and the version file. It then starts the React host and checks that it points at
 * that bundle. The second test launches MainActivity with a view intent, checks that JS receives
 * its URL only once, and that no toast appeared.
 */
package com.ixrazo.xlb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.facebook.react.bridge.JsBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

/** The host boots on the unpacked bundle, and JS pulls the URL MainActivity was opened with. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MainApplicationTest {

    @Test
    public void firstLaunchUnpacksTheBundleArchiveAndTheHostLoadsIt() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        File bundle = new File(app.getFilesDir(), "rn-bundles/host-app-xlb/generated/android/index.bundle.js");
        // A non-zero length shows the bundle was written, not just created.
        assertTrue(bundle.length() > 0);
        assertTrue(new File(app.getFilesDir(), ".installed").exists());
        // The archive is removed once it has been unpacked.
        assertFalse(new File(app.getFilesDir(), "rn-bundles.tar.br").exists());
        assertTrue(new File(app.getFilesDir(), "rn-bundles/host-app-xlb/localVersion.json").exists());

        app.getReactHost().start();
        // The host loads the bundle from that absolute path in the files directory.
        assertEquals(bundle.getAbsolutePath(), app.getReactHost().getJSBundle());
    }

    @Test
    public void urlSchemeOfTheLaunchIntentReachesJsOnce() {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("xlb://open?storePlanId=7"));
        Robolectric.buildActivity(MainActivity.class, view).setup();
        // One second of main-looper time lets the launch intent's URL be recorded before JS asks
        // for it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        JsBridge js = JsBridge.of(RuntimeEnvironment.getApplication());
        assertEquals("xlb://open?storePlanId=7", js.call("UrlSchemeModule", "getInitialUrlScheme").value);
        JsBridge.Reply again = js.call("UrlSchemeModule", "checkPendingUrlScheme");
        assertTrue(again.resolved);
        // After the initial read, the pending check resolves with null, so the URL isn't delivered
        // twice.
        assertNull(again.value);
        assertNull("Umeng starts without its failure toast", ShadowToast.getLatestToast());
    }
}
