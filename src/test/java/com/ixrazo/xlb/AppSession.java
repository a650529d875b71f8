/*
 * Sets up, as a JUnit rule, a local API server and an app session opened through the React Native
 * bridge, and tears both down after each test. before() starts the server on a free port and
 * routes RxJava's io scheduler to one thread. It then builds MainActivity, calls OpenAMap with
 * session() pointing at the server, drops the map screen that call starts and drains the main
 * looper. after() undoes this. The public server and js fields hold only between before() and
 * after(); open, start, waitFor, idle and post build on that state.
 */
package com.ixrazo.xlb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.facebook.react.bridge.JsBridge;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * Test rule: the API server on 127.0.0.1 and a signed-in session opened the way the JS opens it
 * (PushNativeMapManager.OpenAMap through the React Native bridge), plus small helpers to wait for the
 * app's asynchronous requests and to seed records as another client of the server would.
 */
public class AppSession extends ExternalResource {
    /** How long a wait may take on a slow, busy machine; a wait that holds ends at once. */
    private static final long TIMEOUT_NANOS = TimeUnit.SECONDS.toNanos(60);
    /**
     * Set in before(). Tests read baseUrl() from it, and post() sends to it.
     */
    public ApiServer server;
    public JsBridge js;
    /**
     * The single thread behind RxJava's io scheduler; shut down in after() so no request outlives
     * the server.
     */
    private ExecutorService network;

    @Override
    protected void before() throws Throwable {
        // Port 0 lets the server choose a free port, so the address must always come from
        // baseUrl() rather than be assumed.
        server = ApiServer.start(0);
        // The app's requests (RxJava's io scheduler) run one at a time in the order it sends them, as the
        // server answers them, so a slow machine can't deliver an older answer after a newer one.
        network = Executors.newSingleThreadExecutor();
        Scheduler io = Schedulers.from(network);
        // RxJavaPlugins is process-wide, so every io scheduler RxJava hands out is this one-thread
        // scheduler until after() clears the handler.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        Robolectric.buildActivity(MainActivity.class).setup();   // the RN screen whose module opens the map
        js = JsBridge.of(RuntimeEnvironment.getApplication());
        js.call("PushNativeMapManager", "OpenAMap", session(server.baseUrl()));
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();   // the map it opens; tests open their own
        // Runs up to 500 ms of posted main-thread work so setup has finished before the test body
        // starts.
        idle();
    }

    @Override
    protected void after() {
        // Passing null restores RxJava's default io scheduler, so later code in the JVM doesn't
        // queue work on an executor that is shutting down.
        RxJavaPlugins.setIoSchedulerHandler(null);
        // shutdownNow interrupts a request still running and drops queued ones before the server
        // stops.
        network.shutdownNow();
        server.stop();
    }

    /** What the JS passes to OpenAMap: the seeded user 张伟 with every permission flag. */
    public static Map<String, Object> session(String baseUrl) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("baseUrl", baseUrl);
        data.put("token", "token-zhangwei");
        data.put("userName", "张伟");
        data.put("userId", 100001);
        data.put("user_id", "1");
        data.put("kmsUserId", "1");
        data.put("companyId", 1);
        data.put("queryHouseDoor", true);
        // Each name in this array becomes a true entry, so granting another flag only needs it
        // listed here.
        for (String flag : new String[]{"editPoint", "secondEditPoint", "queryPoint", "sharePoint", "rejectPoint",
                "deletePoint", "auditPoint", "firstAuditPoint", "secondAuditPoint", "transformPoint", "editBuniess",
                "deleteBuniess", "firstAuditBuniess", "secondAuditBuniess", "rejectBuniess"}) {
            data.put(flag, true);
        }
        return data;
    }

    /** Opens a screen with the given intent and runs it to resumed. */
    public <T extends Activity> T open(Class<T> screen, Intent intent) {
        // start() has already run setup(); the extra idle lets work posted after resume finish
        // before the caller uses the screen.
        T activity = start(screen, intent).get();
        idle();
        return activity;
    }

    /** Opens a screen with the given intent, runs it to resumed and hands back its controller, for a later pause or destroy. */
    public static <T extends Activity> ActivityController<T> start(Class<T> screen, Intent intent) {
        // setClass changes the caller's intent in place, replacing any component it already named
        // with screen.
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup();
    }

    /** Runs the main looper until done() holds (work ends on other threads), for at most 60 s. */
    public static void waitFor(BooleanSupplier done) {
        // nanoTime can't jump with the wall clock. The condition is checked before any sleep, so a
        // wait that already holds costs nothing.
        for (long end = System.nanoTime() + TIMEOUT_NANOS; !done.getAsBoolean() && System.nanoTime() < end; ) {
            idle();
            try {
                // The 50 ms pause gives other threads time between looper drains and bounds how
                // late a met condition is noticed.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt fails the test rather than being swallowed.
                throw new AssertionError(e);
            }
        }
        // A last drain and check after the loop, so a condition met during the final sleep still
        // passes instead of timing out.
        idle();
        if (!done.getAsBoolean()) {
            throw new AssertionError("timed out waiting");
        }
    }

    public static void idle() {
        // Advances Robolectric's main-looper clock by 500 ms, running every task due in that
        // window, delayed ones included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Posts JSON to an API path (e.g. "storeplan.save") as the seeded user and returns the reply envelope. */
    public JsonObject post(String path, String json) throws Exception {
        // The path is appended with no separator added: "storeplan.save" becomes baseUrl()
        // followed by kms/hxl.kms.storeplan.save.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "kms/hxl.kms." + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // The same token session() gives the app.
        c.setRequestProperty("Access-Token", "token-zhangwei");
        // With doOutput set, opening the output stream makes this a POST; closing it ends the body
        // before the reply is read.
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // HttpURLConnection throws from getInputStream on an error status, so a failing request
        // surfaces as an exception rather than as an envelope.
        return JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
