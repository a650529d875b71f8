/*
 * Starts MainActivity afresh before each test and drives it through a JsBridge bound to it. Each
 * test either acts on the activity (key events, a push tap, view scrolls) and checks what JS
 * receives, or calls a native module by name as JS would and checks the window state it leaves.
 * The window checks read attributes only after adjustMode or secureFlag has run the main looper's
 * queue.
 */
package com.ixrazo.xlb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.facebook.react.bridge.JsBridge;
import com.google.gson.Gson;
import com.ixrazo.xlb.thirdPush.PushMessageReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

/** What MainActivity and the host modules do for the JS side. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MainActivityTest {
    private MainActivity activity;
    private JsBridge js;

    @Before
    public void launch() {
        // setup() takes the activity through create, start and resume, so the window and content
        // view exist before a test touches them.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        js = JsBridge.of(activity);
    }

    @Test
    public void onlyKeyDownsReachJs() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // A down and an up of the same key were dispatched, yet only one event is counted, so
        // key-ups are not forwarded.
        assertEquals(1, js.events("keyboardEvent").size());
        // KEYCODE_ENTER is 66; the code arrives as a double, so the expected map holds 66.0 and 66
        // would not match.
        assertEquals(Map.of("keyCode", 66.0), js.events("keyboardEvent").get(0).data);
    }

    @Test
    public void jsSwitchesHowTheWindowMakesRoomForTheKeyboard() {
        js.call("NativeKeyboardAdjust", "changeKeyboardEvents", true);
        assertEquals(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE, adjustMode());
        js.call("NativeKeyboardAdjust", "changeKeyboardEvents", false);
        assertEquals(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN, adjustMode());
    }

    @Test
    public void jsBlocksAndAllowsScreenshots() {
        js.call("RNBrigeManager", "xlbEvent", "SCREENSHOTENDISABLE");
        assertEquals(WindowManager.LayoutParams.FLAG_SECURE, secureFlag());
        js.call("RNBrigeManager", "xlbEvent", "SCREENSHOTENABLE");
        assertEquals(0, secureFlag());
    }

    @Test
    public void openedNotificationReachesJsOnce() {
        new PushMessageReceiver().onNotificationOpened(activity, "新任务", "请查看门店", "{\"storePlanId\":\"7\"}");
        // The activity is running, so the tap goes to JS as an event; getInitialNotice below then
        // resolves null, because nothing was stored for the next start.
        assertEquals(1, js.events("onNotificationOpened").size());

        Map<?, ?> payload = new Gson().fromJson((String) js.events("onNotificationOpened").get(0).data, Map.class);
        assertEquals("新任务", payload.get("title"));
        assertEquals("请查看门店", payload.get("content"));
        // extra stays a JSON string inside the payload, not a nested object, so JS parses it a
        // second time.
        assertEquals("{\"storePlanId\":\"7\"}", payload.get("extra"));
        assertNull(js.call("ThirdPush", "getInitialNotice").value);
    }

    @Test
    public void syncScrollMirrorsTheTwoScrollViews() {
        ViewGroup root = activity.findViewById(android.R.id.content);
        View main = new View(activity);
        View side = new View(activity);
        main.setId(View.generateViewId());
        side.setId(View.generateViewId());
        root.addView(main);
        root.addView(side);
        View sync = js.createView("SyncScroll", root);
        // The command gets both views' ids. Afterwards scrolling either view moves the other to
        // the same vertical offset, as the two scrolls below check.
        js.command(sync, "syncScrollViews", Map.of("smartTableMainTag", main.getId(), "smartTableSlideTag", side.getId()));

        main.scrollTo(0, 120);
        assertEquals(120, side.getScrollY());
        side.scrollTo(30, 40);
        assertEquals(40, main.getScrollY());
    }

    private int adjustMode() {
        // Runs the tasks posted to the main looper, so window changes posted to the UI thread are
        // applied before the attributes are read.
        shadowOf(Looper.getMainLooper()).idle();
        // Masking keeps only the adjust bits, so the state bits in softInputMode do not affect the
        // comparison.
        return activity.getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST;
    }

    private int secureFlag() {
        shadowOf(Looper.getMainLooper()).idle();
        // Yields FLAG_SECURE when the flag is set and 0 when it is not.
        return activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE;
    }
}
