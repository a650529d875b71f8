/*
 * Drives the hot-update module through JsBridge against a local MockWebServer. It first compares
 * the installed sub-bundle version, then tries three bundle downloads: a 404, an archive whose
 * entries escape their folder, and a good one. It also fetches a router zip and ends with a
 * restart. Each download replies before the module clears its running-path map, so the test waits
 * on that map before starting the next one; the module refuses a second download while the first
 * is still held. Archives are tar files wrapped in a minimal Brotli stream built by hand.
 */
package com.ixrazo.xlb.nativehotupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.facebook.react.bridge.JsBridge;
import com.ixrazo.xlb.AppSession;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

/** JS checks the local sub-bundle version, downloads a new one and the router from a local server, restarts. */
@RunWith(RobolectricTestRunner.class)
public class NativeHotUpdateTest {
    /**
     * One server per test instance, shut down in stop so its port is freed even when an assertion
     * fails.
     */
    private final MockWebServer server = new MockWebServer();

    @After
    public void stop() throws IOException {
        server.shutdown();
    }

    @Test
    public void newBundleAndRouterReplaceTheOldOnesThenTheAppRestarts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JsBridge js = JsBridge.of(app);
        assertEquals("3.0.26", js.call("NativeHotUpdate", "rnGetRemoteVersion", "host-app-xlb").value);
        // The same version as installed is not newer, so the check answers false; a higher patch
        // number answers true.
        assertEquals(false, js.call("NativeHotUpdate", "checkRemoteVersion", "3.0.26", "host-app-xlb").value);
        assertEquals(true, js.call("NativeHotUpdate", "checkRemoteVersion", "3.0.27", "host-app-xlb").value);

        // a wrong address: the server answers 404 and the installed bundle stays
        server.enqueue(new MockResponse().setResponseCode(404));
        JsBridge.Reply missing = js.call("NativeHotUpdate", "downloadRemote", server.url("/nope.tar.br").toString(), "host-app-xlb");
        // Replies arrive on a download thread, so the test blocks up to 60 seconds rather than
        // idling a looper.
        assertTrue(missing.await(60000));
        assertTrue((String) missing.value, ((String) missing.value).startsWith("downloadFile errorCode 404"));
        // Waits until the module has removed the path, since the reply can come before that and a
        // new download would be refused.
        AppSession.waitFor(() -> !downloading(js));
        assertEquals("3.0.26", js.call("NativeHotUpdate", "rnGetRemoteVersion", "host-app-xlb").value);

        // an archive that would unpack outside its folder: refused, and its temporary files go
        server.enqueue(new MockResponse().setBody(new Buffer().write(tarBr(".."))));
        JsBridge.Reply refused = js.call("NativeHotUpdate", "downloadRemote", server.url("/bad.tar.br").toString(), "host-app-xlb");
        assertTrue(refused.await(60000));
        assertEquals("解压失败", refused.value);
        AppSession.waitFor(() -> !downloading(js));
        // The temporary tar named after the bundle plus "tmp" must be deleted on that failure too.
        assertFalse(new File(app.getFilesDir(), "rn-bundles/host-app-xlbtmp.tar").exists());

        // The archive's top folder is host-app-xlbtmp, which the module unpacks and renames to
        // host-app-xlb.
        server.enqueue(new MockResponse().setBody(new Buffer().write(tarBr("host-app-xlbtmp"))));
        JsBridge.Reply bundle = js.call("NativeHotUpdate", "downloadRemote", server.url("/host-app-xlb.tar.br").toString(), "host-app-xlb");
        assertTrue(bundle.await(60000));
        assertEquals("下载成功", bundle.value);
        assertEquals("3.0.27", js.call("NativeHotUpdate", "rnGetRemoteVersion", "host-app-xlb").value);
        File js27 = new File(app.getFilesDir(), "rn-bundles/host-app-xlb/generated/android/index.bundle.js");
        // Reading the unpacked bundle file back proves the new contents replaced the old ones, not
        // just the version file.
        assertEquals("/* 3.0.27 */", new String(Files.readAllBytes(js27.toPath()), StandardCharsets.UTF_8));

        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        // The zip stream is closed before its bytes are read, so the central directory is written
        // and the archive is complete.
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("routes/index.json"));
            out.write("{\"home\":\"a608\"}".getBytes(StandardCharsets.UTF_8));
        }
        server.enqueue(new MockResponse().setBody(new Buffer().write(zip.toByteArray())));
        JsBridge.Reply router = js.call("NativeHotUpdate", "downloadRouter", server.url("/router.zip").toString());
        assertTrue(router.await(60000));
        assertEquals("下载成功", router.value);
        // The router zip unpacks under app-router, keeping the entry's own routes/ path.
        assertTrue(new File(app.getFilesDir(), "app-router/routes/index.json").isFile());

        js.call("NativeHotUpdate", "rnRestartApp");
        // The restart is seen only as a started activity, whose component the library class name
        // identifies.
        Intent phoenix = shadowOf(app).getNextStartedActivity();
        assertEquals("com.jakewharton.processphoenix.PhoenixActivity", phoenix.getComponent().getClassName());
    }

    /** Whether the module still holds a download as running: it answers before it lets go, and refuses another till then. */
    private static boolean downloading(JsBridge js) {
        try {
            // downloadingPaths is private, so reflection reads the live instance the bridge holds
            // for "NativeHotUpdate".
            Field f = NativeHotUpdateModule.class.getDeclaredField("downloadingPaths");
            f.setAccessible(true);
            Map<?, ?> paths = (Map<?, ?>) f.get(js.module("NativeHotUpdate"));
            // Locking the map itself matches the module's own synchronized use, so isEmpty does
            // not race the download thread.
            synchronized (paths) {
                return !paths.isEmpty();
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The archive the update server serves: host-app-xlbtmp/, renamed to host-app-xlb once unpacked. */
    private static byte[] tarBr(String dir) throws IOException {
        ByteArrayOutputStream tar = new ByteArrayOutputStream();
        try (TarArchiveOutputStream out = new TarArchiveOutputStream(tar)) {
            put(out, dir + "/localVersion.json", "{\"version\":\"3.0.27\"}");
            put(out, dir + "/generated/android/index.bundle.js", "/* 3.0.27 */");
        }
        // Brotli with one uncompressed meta-block (window 16 bits, length - 1 in 4 nibbles), then the empty last one
        byte[] raw = tar.toByteArray();
        // Bit 0 = 0 selects a 16-bit window, ISLAST = 0, MNIBBLES = 0 means four nibbles, bits
        // 4–19 hold length − 1, and bit 20 marks the block uncompressed. For a 10240-byte tar this
        // is 10239 << 4 | 1 << 20 = 0x127FF0, written as F0, 7F, 12. The length must stay at or
        // below 65536.
        int header = (raw.length - 1) << 4 | 1 << 20;
        ByteArrayOutputStream br = new ByteArrayOutputStream();
        // write(int) keeps only the low 8 bits, so three writes emit the 24-bit header with the
        // lowest byte first, as Brotli reads bits.
        br.write(header);
        br.write(header >> 8);
        br.write(header >> 16);
        br.write(raw, 0, raw.length);
        // 3 sets ISLAST and ISLASTEMPTY, ending the stream with no further data.
        br.write(3);
        return br.toByteArray();
    }

    private static void put(TarArchiveOutputStream out, String name, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        TarArchiveEntry entry = new TarArchiveEntry(name);
        // The size must be set before putArchiveEntry, because the tar header is written then and
        // the stream rejects more bytes than declared.
        entry.setSize(bytes.length);
        out.putArchiveEntry(entry);
        out.write(bytes);
        out.closeArchiveEntry();
    }
}
