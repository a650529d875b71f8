/*
 * Plugs into React Native's package list but contributes no native modules and no view managers.
 * Adding or removing it leaves the JavaScript side unchanged, and both factory methods ignore the
 * context they are given.
 */
package com.ixrazo.xlb.onepass;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

/**
 * The Alibaba one-pass (phone number) sign-in package. Its module and the one-pass SDK are not in this
 * app (onepass/ holds only screen-size helpers and the WeChat sign-in helpers, none of them a module), so
 * it registers nothing.
 */
public class RNAliOnepassPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Collections.emptyList is immutable, so no caller can add a module to the returned list.
        return Collections.emptyList();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
