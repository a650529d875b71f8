/*
 * Hands React Native exactly one native module, an OpenWeChatActivity built on the application
 * context, and no view managers. The module's own code does the work.
 */
package com.ixrazo.xlb.openwechat;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

/**
 * Registers the WeChat customer service module OpenWeChatActivity.
 */
public class OpenWeChatPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Each call builds a new module object, and singletonList is immutable, so the list cannot
        // gain further modules.
        return Collections.singletonList(new OpenWeChatActivity(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
