/*
 * Sends a presenter request through NetworkApi against a MockWebServer and checks both the request
 * headers and how failures reach the view. The base URL, token and company id are written with
 * MySPTool before NetworkApi.init. A MapExplorationClockdPresenter is attached to a view that
 * fails the test on success and records each failure. clockIn fires one request and waits for one
 * more failure. Two queued replies drive the two calls in order: a 200 with code 500 in its body,
 * then a bare HTTP 401.
 */
package com.quaderel.mvplibrary.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.ixrazo.xlb.contract.MapExplorationClock;
import com.ixrazo.xlb.network.NetworkRequiredInfo;
import com.ixrazo.xlb.utils.MySPTool;
import com.quaderel.mvplibrary.network.errorhandler.ExceptionHandle;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** A presenter's request through NetworkApi: headers sent, error replies as the screens get them. */
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class NetworkApiTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * Failures in arrival order; index 0 belongs to the first clockIn and index 1 to the second.
     */
    private final List<Throwable> failures = new ArrayList<>();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Waits up to about 60 s (6000 × 10 ms) for a new failure while idling the main looper, then
     * asserts exactly before + 1, so no failure or two failures both fail the test.
     */
    private void clockIn(MapExplorationClock.MapExplorationClockdPresenter presenter) throws InterruptedException {
        int before = failures.size();
        presenter.explorationClock(new HashMap<>());
        for (int i = 0; i < 6000 && failures.size() == before; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(before + 1, failures.size());
    }

    @Test
    public void sendsTokenAndCompanyAndHandsErrorsToFailedHandler() throws Exception {
        // MockWebServer serves the queued replies in order: the first clockIn gets the code 500
        // body, the second the 401.
        server.enqueue(new MockResponse().setBody("{\"code\":500,\"msg\":\"今日已打卡\",\"data\":null}"));
        server.enqueue(new MockResponse().setResponseCode(401));
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        MySPTool.setString(app, "app_baseUrl", server.url("/").toString());
        MySPTool.setString(app, "app_userToken", "token-42");
        // Stored as the int 7 and expected back as the header string "7".
        MySPTool.setInt(app, "app_companyId", 7);
        // Initialised only after all three preferences are written, so the request carries them.
        NetworkApi.init(new NetworkRequiredInfo(app));

        MapExplorationClock.MapExplorationClockdPresenter presenter = new MapExplorationClock.MapExplorationClockdPresenter();
        presenter.attachView(new MapExplorationClock.IExplorationClock() {
            @Override
            public void explorationClockPOST(BaseResponse response) {
                fail("a code >= 500 reply must not count as success");
            }

            @Override
            public void explorationClockFailed(Throwable throwable) {
                failures.add(throwable);
            }
        });

        clockIn(presenter);
        // The request is already recorded once its failure has come back, so a 1 s wait is enough.
        RecordedRequest request = server.takeRequest(1, TimeUnit.SECONDS);
        assertEquals("/kms/hxl.kms.storeplan.sharerecord.look", request.getPath());
        assertEquals("token-42", request.getHeader("Access-Token"));
        assertEquals("7", request.getHeader("company_id"));
        // MapExplorationClockActivity.explorationClockFailed shows ((ResponseThrowable) e).msg
        ExceptionHandle.ResponseThrowable serverError = (ExceptionHandle.ResponseThrowable) failures.get(0);
        assertEquals(500, serverError.code);
        assertEquals("今日已打卡", serverError.msg);

        clockIn(presenter);
        // the screens read code 401 as "no edit permission"
        assertEquals(401, ((ExceptionHandle.ResponseThrowable) failures.get(1)).code);
    }
}
