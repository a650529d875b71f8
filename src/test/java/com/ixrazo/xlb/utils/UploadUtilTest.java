/*
 * Points the stored base URL at a MockWebServer, initialises NetworkApi and uploads a small cache
 * file through UploadUtil.uploadFile. The upload helper idles the main looper until one callback
 * has stored its result in outcome. Success and failure are then told apart by the stored value's
 * type: a FileBean or an error string. The single test queues a refusal and expects its msg text
 * as the error.
 */
package com.ixrazo.xlb.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.ixrazo.xlb.bean.FileBean;
import com.ixrazo.xlb.network.NetworkRequiredInfo;
import com.quaderel.mvplibrary.network.NetworkApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** The uploads of the forms succeed through the forms' own tests; a refused upload reports the server's message. */
@RunWith(RobolectricTestRunner.class)
public class UploadUtilTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * A one-element array so that the anonymous callback can write to it; null means no callback
     * has run yet.
     */
    private final Object[] outcome = new Object[1];
    private File file;

    @Before
    public void setUp() throws Exception {
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        // The base URL is written before NetworkApi.init so that the requests go to the mock
        // server.
        MySPTool.setString(app, "app_baseUrl", server.url("/").toString());
        NetworkApi.init(new NetworkRequiredInfo(app));
        file = new File(app.getCacheDir(), "door.jpg");
        // The file only has to exist and hold some bytes; it is not a real JPEG.
        Files.write(file.toPath(), "jpeg-bytes".getBytes(StandardCharsets.UTF_8));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private void upload(Map<String, Object> params) throws InterruptedException {
        UploadUtil.uploadFile("/kms/hxl.kms.storeplan.follow.upload", file, params, new UploadUtil.UploadCallback() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onSuccess(FileBean fileBean) {
                outcome[0] = fileBean;
            }

            @Override
            public void onError(String error) {
                outcome[0] = error;
            }
        });
        // Up to 6000 rounds of idle plus a 10 ms sleep, about 60 s; the reply arrives on another
        // thread, and the looper is idled in case the callback is posted there.
        for (int i = 0; i < 6000 && outcome[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no callback", outcome[0]);
    }

    @Test
    public void failingReplyReportsServerMessage() throws Exception {
        // HTTP 200 with code 500 in the JSON body, so the refusal must be read from the body
        // rather than from the status.
        server.enqueue(new MockResponse().setBody("{\"code\":500,\"msg\":\"文件过大\",\"data\":null}"));
        upload(new HashMap<>());
        assertEquals("文件过大", outcome[0]);
    }
}
