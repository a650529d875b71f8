/*
 * Lets JavaScript watch the external image store and receive a ScreenshotTaken event, with a null
 * payload, whenever that store reports a change under its URI. The module registers under the name
 * ScreenDetector. startObserving creates and registers one observer, and stopObserving unregisters
 * it. Whether the contentObserver field is null decides both steps, so a repeated start does not
 * register twice and a repeated stop does nothing.
 */
package com.ixrazo.xlb.screenshot;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.modules.core.DeviceEventManagerModule;

public class ScreenshotModule extends ReactContextBaseJavaModule {

    private static final String TAG = "ScreenshotObserver";
    public static ReactApplicationContext reactContext1;

    public ScreenshotModule(ReactApplicationContext reactContext) {
        super(reactContext);
        reactContext1 = reactContext;
    }

    @Override
    public String getName() {
        return "ScreenDetector";
    }

    private ContentObserver contentObserver;

    @ReactMethod
    public void startObserving() {
        if (contentObserver == null) {
            // A Handler built with no arguments uses the calling thread's looper, so onChange
            // callbacks are posted to that thread.
            contentObserver = new ContentObserver(new Handler()) {
                @Override
                public void onChange(boolean selfChange, Uri uri) {
                    super.onChange(selfChange, uri);
                    // The contains test accepts both the store's base URI and item URIs beneath
                    // it, and a null uri sends nothing.
                    if (uri != null && uri.toString().contains(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString())) {
                        sendEvent("ScreenshotTaken", null);
                    }
                }
            };
            // Passing true also reports changes to descendant URIs, which is what lets per-image
            // URIs reach onChange.
            getReactApplicationContext().getContentResolver().registerContentObserver(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, contentObserver);
        }
    }

    @ReactMethod
    public void stopObserving() {
        if (contentObserver != null) {
            getReactApplicationContext().getContentResolver().unregisterContentObserver(contentObserver);
            contentObserver = null;
        }
    }

    private void sendEvent(String eventName, Object params) {
        getReactApplicationContext()
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, params);
    }
}
