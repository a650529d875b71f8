/*
 * Runs the app once for manual inspection rather than as an assertion test. It starts the API
 * server on a free port and shoots MainActivity. Next it calls one bridge method chosen by system
 * properties and prints the reply and events. Then it follows up to five started activities and
 * shoots each one. shoot drains the looper, draws the decor view into a bitmap and writes it as a
 * PNG named after the activity class. The server is stopped in finally even when a call or a
 * screenshot throws.
 */
package com.ixrazo.xlb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.facebook.react.bridge.JsBridge;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import apiserver.ApiServer;

/**
 * The README start (not a test: surefire's default patterns don't match it). Runs the app in Robolectric
 * against the API server on 127.0.0.1: creates MainApplication, launches MainActivity, then calls a module
 * as the JS would, follows the activities it starts and writes a PNG of each screen to target/screens/.
 *
 *   mvn -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 *       [-Dstart.call=Module.method] [-Dstart.args='[JSON arguments]']
 *
 * Without start.call it calls PushNativeMapManager.OpenAMap for the seeded user 张伟 with every permission.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
            shoot(Robolectric.buildActivity(MainActivity.class).setup().get());

            // start.call must be Module.method. The split limit of 2 keeps any later dots in the
            // method part.
            String call = System.getProperty("start.call", "PushNativeMapManager.OpenAMap");
            String json = System.getProperty("start.args");
            // start.args is a JSON array with one element per argument; Gson turns numbers into
            // doubles and objects into maps.
            List<?> args = json != null ? new Gson().fromJson(json, List.class) : List.of(AppSession.session(server.baseUrl()));
            String[] name = call.split("\\.", 2);
            JsBridge js = JsBridge.of(app);
            JsBridge.Reply reply = js.call(name[0], name[1], args.toArray());
            idle();
            System.out.println(call + " -> " + reply + ", events: " + js.events());

            Intent next;
            // Each getNextStartedActivity pops one intent, so the loop ends early once the queue
            // is empty and never follows more than five.
            for (int i = 0; i < 5 && (next = shadowOf(app).getNextStartedActivity()) != null; i++) {
                System.out.println("started: " + next);
                // Intents without a component, such as implicit ones, are printed but not built.
                if (next.getComponent() != null) {   // an app screen, not a system one
                    // The named class must be an Activity subclass, or asSubclass throws.
                    Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                    shoot(Robolectric.buildActivity(screen, next).setup().get());
                }
            }
        } finally {
            server.stop();
        }
    }

    private static void idle() {
        // Two seconds of looper time, longer than AppSession's 500 ms, so a screen can settle
        // before it is drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static void shoot(Activity activity) throws Exception {
        idle();
        View root = activity.getWindow().getDecorView();
        // Math.max(1, …) keeps the bitmap at least 1×1, because createBitmap throws on a zero
        // width or height.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // Named by simple class name, so a screen shot twice overwrites its earlier PNG.
        File png = new File(dir, activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + png);
    }
}
