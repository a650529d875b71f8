/*
 * Each call from JS becomes exactly one broadcast. The module keeps no state, so the adjust mode
 * is whatever the last broadcast received set.
 */
package com.ixrazo.xlb.keyeventlistener;

import android.content.Intent;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

/**
 * Lets JS choose how the window makes room for the soft keyboard: it broadcasts "change_keyboard_events"
 * with "isAdjust", and MainActivity's KeyBoardAdjustChangeReceiver sets ADJUST_RESIZE (true) or ADJUST_PAN.
 */
public class NativeKeyboardAdjustModule extends ReactContextBaseJavaModule {

    /**
     * Must equal the action the receiver's filter listens for, or the broadcast reaches nobody.
     */
    private static final String CHANGE_KEYBOARD_EVENTS = "change_keyboard_events";

    public NativeKeyboardAdjustModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "NativeKeyboardAdjust";
    }

    @ReactMethod
    public void changeKeyboardEvents(boolean isAdjust) {
        Intent intent = new Intent(CHANGE_KEYBOARD_EVENTS);
        // The receiver is registered RECEIVER_NOT_EXPORTED, so the broadcast stays inside this app.
        intent.setPackage(getReactApplicationContext().getPackageName());
        // The receiver reads this extra by the same key, so both sides must spell it identically.
        intent.putExtra("isAdjust", isAdjust);
        // sendBroadcast returns at once and the receiver runs later on its own, so the window mode
        // has not changed yet when this method returns.
        getReactApplicationContext().sendBroadcast(intent);
    }
}
