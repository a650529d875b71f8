/*
 * React Native asks this package for its modules during setup. It returns one
 * NativeKeyboardAdjustModule on the given context and no view managers, which lets JS call
 * changeKeyboardEvents.
 */
package com.ixrazo.xlb.keyeventlistener;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

/**
 * Registers NativeKeyboardAdjustModule, the sender of the "change_keyboard_events" broadcast.
 */
public class NativeKeyboardAdjustPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.singletonList(new NativeKeyboardAdjustModule(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
