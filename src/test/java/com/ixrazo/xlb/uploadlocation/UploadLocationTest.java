/*
 * Drives UploadLocation's StartUploadLocation through the JS bridge and runs UploadService by hand
 * under Robolectric. The first test checks the refusal without a token: a toast and no service. It
 * then grants fine location, enables GPS, queues one reply, starts the service and feeds it a
 * simulated fix. Finally it inspects the POST: its path, the Access-Token header, the orders
 * joined by commas, and coordinates moved off the raw fix. The second test checks only that a null
 * start intent still returns START_STICKY.
 */
package com.ixrazo.xlb.uploadlocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.facebook.react.bridge.JsBridge;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** JS starts the location upload; the first fix is posted with the token and the orders to postUrl. */
@RunWith(RobolectricTestRunner.class)
public class UploadLocationTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void stop() throws IOException {
        server.shutdown();
    }

    @Test
    public void firstFixIsPostedToTheGivenUrl() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JsBridge js = JsBridge.of(app);
        String postUrl = server.url("/transport/location").toString();
        // without the token nothing starts
        js.call("UploadLocation", "StartUploadLocation", Map.of("postUrl", postUrl, "transportArr", List.of("T1")));
        assertEquals("未传用户token", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedService());

        // The permission and an enabled GPS provider are set up before the service runs, so that
        // it can receive GPS fixes.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // A single queued reply for the single POST expected, with code 0 in its body.
        server.enqueue(new MockResponse().setBody("{\"code\":0}"));
        js.call("UploadLocation", "StartUploadLocation",
                Map.of("userToken", "tok-1", "postUrl", postUrl, "transportArr", List.of("T1", "T2")));
        // The module only requests the start; the test builds UploadService from the recorded
        // intent and runs startCommand itself.
        Robolectric.buildService(UploadService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        // Advances the main looper by two seconds so that work the service schedules after
        // starting has run before the fix arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2304);
        fix.setLongitude(121.4737);
        // simulateLocation hands the fix to listeners registered with the shadow LocationManager.
        shadowOf(locations).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();

        // The upload is sent off the main thread, so the test blocks for up to 60 s for the
        // request instead of idling.
        RecordedRequest post = server.takeRequest(60, TimeUnit.SECONDS);
        assertEquals("/transport/location", post.getPath());
        assertEquals("tok-1", post.getHeader("Access-Token"));
        JSONObject body = new JSONObject(post.getBody().readUtf8());
        // The list ["T1","T2"] from transportArr is sent as the single string "T1,T2".
        assertEquals("T1,T2", body.getString("transport_order_fids"));
        // Each difference must lie between 0.001 and 0.01 degrees; sending the raw 31.2304,
        // 121.4737 would give 0 and fail the lower bound.
        double dLat = Double.parseDouble(body.getString("latitude")) - 31.2304;
        double dLon = Double.parseDouble(body.getString("longitude")) - 121.4737;
        // shifted by the few hundred metres between the two datums
        assertTrue(dLat + "," + dLon, Math.abs(dLat) > 0.001 && Math.abs(dLat) < 0.01 && Math.abs(dLon) > 0.001 && Math.abs(dLon) < 0.01);
    }

    @Test
    public void serviceRecreatedBySystemWithoutIntentKeepsRunning() {
        // a sticky service killed by the system comes back with a null intent
        UploadService service = Robolectric.buildService(UploadService.class).create().get();
        // A null intent with startId 2 must neither throw nor stop the service; it returns
        // START_STICKY to be restarted again.
        assertEquals(Service.START_STICKY, service.onStartCommand(null, 0, 2));
    }
}
