/*
 * A React Native module exposed to JavaScript as "NativeMessageToReactNative". Its constructor
 * stores the context in a static field, which lets the static sendEventToRn emit device events
 * without holding a module instance.
 */
package com.ixrazo.xlb.map;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

public class NativeMessageToReactNative extends ReactContextBaseJavaModule {

    private static ReactContext myContext;
    private ReactContext mReactContext;

    public NativeMessageToReactNative(ReactApplicationContext context) {
        super(context);
        mReactContext = context;
        myContext = context;
    }

    @Override
    public String getName() {
        return "NativeMessageToReactNative";
    }

    @ReactMethod
    public void openNativeVC() {
    }

    /**
     * A module instance must be constructed first; until then myContext is null and this call
     * throws a NullPointerException.
     */
    public static void sendEventToRn(String eventName, WritableMap param){
        myContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, param);
    }
}
