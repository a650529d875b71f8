/*
 * Exposes one method to JavaScript, under the module name NetworkSettings, that opens the system
 * Wi-Fi settings panel.
 */
package com.ixrazo.xlb.network;

import android.content.Intent;
import android.provider.Settings;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class NetworkSettings extends ReactContextBaseJavaModule {
    private ReactApplicationContext mContext;

    public NetworkSettings(ReactApplicationContext reactContext) {
        super(reactContext);
        this.mContext = reactContext;
    }

    @Override
    public String getName() {
        return "NetworkSettings";
    }

    /**
     * The intent is started from the activity currently attached to React, so the panel opens over
     * the app's own screen.
     */
    @ReactMethod
    public void goToNetworkSettings() {
        // 这里执行导航操作，例如使用现代 Activity 意图进入网络设置面板
        Intent intent = new Intent(Settings.Panel.ACTION_WIFI);
        // 获取当前活动上下文并启动 Activity
        getCurrentActivity().startActivity(intent);
    }

}
