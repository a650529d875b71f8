/*
 * Exists so that JS has a named native emitter to subscribe to. It holds no state, and the key
 * events come from MainActivity, not from any method here.
 */
package com.ixrazo.xlb.keyeventlistener;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

/**
 * The emitter JS listens to for key presses: MainActivity.dispatchKeyEvent sends every key-down to JS as
 * "keyboardEvent" {keyCode}. addListener/removeListeners are what JS's NativeEventEmitter calls on it.
 */
public class KeyEventListerModule extends ReactContextBaseJavaModule {

    public KeyEventListerModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        // JS finds the module under this exact name, so renaming it breaks the JS side.
        return "KeyEventLister";
    }

    @ReactMethod
    public void addListener(String eventName) {
    }

    @ReactMethod
    public void removeListeners(int count) {
    }
}
