/*
 * Calls native modules through JsBridge, as JS would, and checks what Android sees. It covers the
 * video screen and its intent extras, the duration lookup through MediaMetadataRetriever, and the
 * all-files storage permission round trip. Each test starts from a freshly set-up MainActivity,
 * whose shadow records started activities. Replies from the bridge may resolve only after the main
 * looper is idled and an activity result is delivered, so the order of steps matters.
 */
package com.ixrazo.xlb.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import com.facebook.react.bridge.JsBridge;
import com.ixrazo.xlb.MainActivity;
import com.ixrazo.xlb.exoplayermodule.ExoPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.util.Map;

/** The video screen, a video's duration and the storage permission, asked for by JS. */
@RunWith(RobolectricTestRunner.class)
public class PushNativeMapMediaTest {
    /**
     * Only used as a key: no request is made to it, since the metadata shadow and the player are
     * keyed by this string.
     */
    private static final String VIDEO = "http://127.0.0.1:8787/files/shop.mp4";
    private MainActivity main;
    private JsBridge js;

    @Before
    public void launch() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The bridge is bound to this activity so modules that start screens have a current
        // activity to start them from.
        js = JsBridge.of(main);
    }

    @Test
    public void videoScreenPlaysTheUrlJsGives() {
        // ExoPlayerModule wants both keys; without the type nothing opens
        js.call("ExoPlayerModule", "exoPlayerModuleEvent", Map.of("url", VIDEO));
        // A map with only "url" starts nothing, which shows the module requires "type" too.
        assertNull(shadowOf(main).getNextStartedActivity());

        js.call("ExoPlayerModule", "exoPlayerModuleEvent", Map.of("type", "video", "url", VIDEO));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("video", intent.getStringExtra("type"));
        // The recorded intent is replayed into a separately built ExoPlayerActivity, because
        // Robolectric records a started activity but never launches it.
        ActivityController<ExoPlayerActivity> screen = Robolectric.buildActivity(ExoPlayerActivity.class, intent).setup();
        assertEquals(Uri.parse(VIDEO), screen.get().getPlayer().getCurrentMediaItem().localConfiguration.uri);
        assertFalse(screen.get().getBinding().playerView.getUseController());   // the screen's own controls only
        assertNotNull(screen.get().getBinding().ivCloe.getDrawable());
        // Destroying the screen releases its player before the next call.
        screen.destroy();

        // The second route to the same screen passes the url without a type extra, so the screen
        // must cope with "type" missing.
        js.call("PushNativeMapManager", "NativeVideoPlayer", Map.of("url", VIDEO));
        intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ExoPlayerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(VIDEO, intent.getStringExtra("url"));
        assertFalse(intent.hasExtra("type"));
    }

    @Test
    public void videoDurationResolvesInMillisecondsAndAnUnreadableVideoRejects() {
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(VIDEO), MediaMetadataRetriever.METADATA_KEY_DURATION, "83000");
        // The shadow returns the string "83000" for the duration key, and the module answers the
        // number 83000, in milliseconds.
        assertEquals(83000, js.call("PushNativeMapManager", "getVidoTime", VIDEO).value);

        String broken = "http://127.0.0.1:8787/files/broken.mp4";
        // Registering an exception for this source makes the retriever throw, which the module
        // turns into a rejection with code "unExpect error".
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(broken), new IllegalArgumentException("not a video"));
        JsBridge.Reply reply = js.call("PushNativeMapManager", "getVidoTime", broken);
        assertTrue(reply.rejected);
        assertEquals("unExpect error", reply.code);
    }

    @Test
    public void storagePermissionRejectsUntilTheUserAllowsAllFilesAccess() {
        // a fresh install: all-files access left at its default, which follows the (missing) grant
        shadowOf(main.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                main.getApplicationInfo().uid, main.getPackageName(), AppOpsManager.MODE_DEFAULT);
        JsBridge.Reply refused = js.call("PushNativeMapManager", "requestManageExternalStoragePermission");
        // The request is handled on the main looper, so idling is needed before the settings page
        // intent is recorded.
        shadowOf(Looper.getMainLooper()).idle();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, page.getAction());
        // A cancelled result with the app op still at its default counts as no access, so the
        // promise rejects with message "false".
        shadowOf(main).receiveResult(page, Activity.RESULT_CANCELED, null); // back without switching it on
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(refused.rejected);
        assertEquals("false", refused.message);

        JsBridge.Reply allowed = js.call("PushNativeMapManager", "requestManageExternalStoragePermission");
        shadowOf(Looper.getMainLooper()).idle();
        // The permission is granted before the result is delivered, because the module checks
        // access when the page returns, not when it opens.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        // Resolving with true requires the grant, the result and the idle, in this order.
        assertEquals(true, allowed.value);
    }
}
