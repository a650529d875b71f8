/*
 * Gives React Native one new UrlSchemeModule per call, bound to the given context, and no view
 * managers.
 */
package com.ixrazo.xlb;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

/**
 * Registers UrlSchemeModule, from which JS pulls the URL the app was opened with.
 */
public class UrlSchemePackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Collections.singletonList is fixed-size, so callers can't add to the returned list.
        return Collections.singletonList(new UrlSchemeModule(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
