/*
 * Exposes a React Native module named RNBrigeManager whose xlbEvent method turns the strings
 * SCREENSHOTENABLE and SCREENSHOTENDISABLE into Android broadcasts whose action is that same
 * string, and ignores any other string. The constructor stores its context in a static field, and
 * xlbEvent sends through that field.
 */
package com.ixrazo.xlb.screenshot;

import android.content.Intent;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class RNBrigeManager extends ReactContextBaseJavaModule {

    private static final String TAG = "RNBrigeManager";

    private final static String SCREENSHOTENABLE_RECEIVER = "SCREENSHOTENABLE";

    private final static String SCREENSHOTENDISABLE_RECEIVER = "SCREENSHOTENDISABLE";

    /**
     * Each new instance overwrites this, so broadcasts go out through the most recently
     * constructed context.
     */
    public static ReactApplicationContext reactContext1;

    public RNBrigeManager(ReactApplicationContext reactContext) {
        super(reactContext);
        reactContext1 = reactContext;
    }

    @Override
    public String getName() {
        return TAG;
    }

    @ReactMethod
    public void xlbEvent(String event) {
        if (event.equals(SCREENSHOTENABLE_RECEIVER)) {
            Intent intent = new Intent();
            intent.setAction(SCREENSHOTENABLE_RECEIVER);
            reactContext1.sendBroadcast(intent);
        } else if (event.equals(SCREENSHOTENDISABLE_RECEIVER)) {
            Intent intent = new Intent();
            intent.setAction(SCREENSHOTENDISABLE_RECEIVER);
            reactContext1.sendBroadcast(intent);
        }
    }
}
