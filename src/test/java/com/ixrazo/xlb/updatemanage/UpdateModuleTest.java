/*
 * Drives UpdateModule through the JS bridge against a MockWebServer. The server answers HEAD with
 * a version header and a 64 KiB length, and any other request with 64 KiB of zeros. The calls must
 * come in a fixed order: downloadApk without an address refuses, setDownloadApkUrl stores it, and
 * downloadApk then asks for DownloadService. The test runs that service itself and polls until a
 * progress event of 100 arrives and getDownloadStatus reads false. It then checks the saved size,
 * the install intent's FileProvider URI, and that clearApk deletes the file.
 */
package com.ixrazo.xlb.updatemanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;

import com.facebook.react.bridge.JsBridge;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/** JS sets the APK address, the service downloads it with progress events, JS installs and clears it. */
@RunWith(RobolectricTestRunner.class)
public class UpdateModuleTest {
    /**
     * 64 * 1024 = 65536 bytes, which getLocalApkSizeInMB is expected to report as 0.06 (65536 /
     * 1048576 = 0.0625 at two decimals).
     */
    private static final int SIZE = 64 * 1024;
    private final MockWebServer server = new MockWebServer();

    @After
    public void stop() throws IOException {
        server.shutdown();
    }

    @Test
    public void apkIsDownloadedWithProgressThenInstalledAndCleared() throws Exception {
        // A dispatcher rather than queued responses answers however many HEAD and GET requests the
        // service makes, in any order.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return request.getMethod().equals("HEAD")
                        ? new MockResponse().setHeader("x-oss-meta-version", "3.0.27").setHeader("Content-Length", SIZE)
                        : new MockResponse().setBody(new Buffer().write(new byte[SIZE]));
            }
        });
        Application app = RuntimeEnvironment.getApplication();
        JsBridge js = JsBridge.of(app);
        // JS asks before giving the address: nothing starts
        assertEquals("下载地址为空", js.call("UpdateModule", "downloadApk").value);
        // The last path segment, xlb-prod.apk, is the file name later expected on disk and in the
        // install URI.
        assertEquals(true, js.call("UpdateModule", "setDownloadApkUrl", server.url("/xlb-prod.apk").toString()).value);
        // No APK has been downloaded yet, so checkLocalApk is false before the download.
        assertEquals(false, js.call("UpdateModule", "checkLocalApk").value);

        assertEquals("开始下载", js.call("UpdateModule", "downloadApk").value);
        // downloadApk only requests the service; Robolectric records the intent without running
        // it, so the test builds DownloadService from that intent and calls startCommand itself.
        Intent start = shadowOf(app).getNextStartedService();
        Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1);
        // Polls for up to 1200 × 50 ms = 60 s, because the download runs off the test thread.
        for (int i = 0; i < 1200 && !done(js); i++) {
            Thread.sleep(50);
        }
        assertTrue(js.events("downloadProgress").toString(), done(js));
        // The first progress event must be below 100, which shows progress was reported during the
        // download and not only at its end.
        assertTrue((Double) ((Map<?, ?>) js.events("downloadProgress").get(0).data).get("progress") < 100);
        assertEquals(0.06, js.call("UpdateModule", "getLocalApkSizeInMB").value);
        assertEquals(true, js.call("UpdateModule", "checkLocalApk").value);

        js.call("UpdateModule", "installApk");
        // installApk starts an activity with the APK MIME type and a content URI from the app's
        // fileprovider authority, not a file URI.
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://com.ixrazo.xlb.fileprovider/download/xlb-prod.apk", install.getData().toString());

        // clearApk deletes the file in the app's external Downloads directory, after which the
        // reported size is 0.0.
        assertEquals(true, js.call("UpdateModule", "clearApk").value);
        assertFalse(new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "xlb-prod.apk").exists());
        assertEquals(0.0, js.call("UpdateModule", "getLocalApkSizeInMB").value);
    }

    /**
     * True only once some progress event carries 100.0 and getDownloadStatus then answers false;
     * the progress is compared as a Double, so an Integer 100 would not match and the poll would
     * run out.
     */
    private static boolean done(JsBridge js) {
        for (JsBridge.Event e : js.events("downloadProgress")) {
            if (((Map<?, ?>) e.data).get("progress").equals(100.0)) {
                return js.call("UpdateModule", "getDownloadStatus").value.equals(false);
            }
        }
        return false;
    }
}
