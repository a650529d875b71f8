/*
 * React Native asks this package for its modules when it builds the bridge. It returns one
 * KeyEventListerModule on the given context and no view managers, so JS can subscribe to key
 * events under that module's name.
 */
package com.ixrazo.xlb.keyeventlistener;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

/**
 * Registers KeyEventListerModule, the emitter of the key events MainActivity sends to JS.
 */
public class KeyEventListerPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.singletonList(new KeyEventListerModule(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
