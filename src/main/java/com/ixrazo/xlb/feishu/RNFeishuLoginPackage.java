/*
 * React Native calls createNativeModules with the app's context and registers what it returns.
 * This package contributes one login module built on that context and no native views.
 */
package com.ixrazo.xlb.feishu;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

/**
 * Registers the Feishu sign in module RNFeishuLoginModule.
 */
public class RNFeishuLoginPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // A new module is built on each call, tied to the context given.
        return Collections.singletonList(new RNFeishuLoginModule(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
