package com.ixrazo.xlb.thirdPush;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.modules.core.DeviceEventManagerModule;

/**
 * The push bridge: JS reads the notification the app was opened from, and hears of later taps through
 * the event "onNotificationOpened" (both carry the payload JSON described in InstanceHolder).
 */
public class ThirdPushModule extends ReactContextBaseJavaModule {

    public ThirdPushModule(ReactApplicationContext reactContext) {
        super(reactContext);
        InstanceHolder.getInstance().attach(this);
    }

    @Override
    public String getName() {
        return "ThirdPush";
    }

    /**
     * Resolves the payload of the last tapped notification, or null. It is consumed, so the same
     * notification is not handled again at the next start.
     */
    @ReactMethod
    public void getInitialNotice(Promise promise) {
        SharedPreferences sp = getReactApplicationContext()
                .getSharedPreferences(InstanceHolder.PREFS, Context.MODE_PRIVATE);
        String json = sp.getString(InstanceHolder.KEY_PAYLOAD, null);
        sp.edit().remove(InstanceHolder.KEY_PAYLOAD).apply();
        promise.resolve(json);
    }

    boolean sendNotificationOpened(String json) {
        if (getReactApplicationContext().hasActiveReactInstance()) {
            getReactApplicationContext()
                    .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit("onNotificationOpened", json);
            return true;
        }
        return false;
    }
}
