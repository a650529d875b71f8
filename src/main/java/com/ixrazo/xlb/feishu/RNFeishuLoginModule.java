/*
 * Exposes Feishu login to React Native JavaScript under the module name "RNFeishuLogin".
 * initFeishuLogin must run first: it creates the FeishuLoginManager for the current Activity and
 * installs a callback that turns each login report into a device event. Until then,
 * setFeishuConfig and startFeishuLogin reject with NOT_INITIALIZED, while isFeishuInstalled works
 * either way. Promises only say whether a call was accepted. Login outcomes reach JavaScript as
 * the onFeishuLogin, onFeishuLoginSuccess, onFeishuLoginError and onFeishuLoginCancel events.
 */
package com.ixrazo.xlb.feishu;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.util.ArrayList;

/**
 * React Native Feishu Login Module
 * 飞书登录模块
 */
public class RNFeishuLoginModule extends ReactContextBaseJavaModule {
    private static final String TAG = "RNFeishuLoginModule";
    private static final String MODULE_NAME = "RNFeishuLogin";
    
    private ReactApplicationContext reactContext;
    /**
     * Null until initFeishuLogin runs with a current activity. Each later successful init replaces
     * it, dropping the callback and configuration of the previous instance.
     */
    private FeishuLoginManager feishuLoginManager;

    public RNFeishuLoginModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }

    @NonNull
    @Override
    public String getName() {
        return MODULE_NAME;
    }

    /**
     * 初始化飞书登录
     * @param appId 飞书应用ID
     */
    @ReactMethod
    public void initFeishuLogin(String appId) {
        // When there is no current activity, any existing manager is kept and the failure is only
        // logged; JavaScript gets no promise or event for it.
        Activity activity = getCurrentActivity();
        if (activity != null) {
            feishuLoginManager = new FeishuLoginManager(activity);
            feishuLoginManager.setAppId(appId);
            
            // 设置登录回调
            feishuLoginManager.setLoginCallback(new FeishuLoginManager.FeishuLoginCallback() {
                @Override
                public void onLoginRequestSent() {
                    // 发送事件到JS端
                    sendEvent("onFeishuLogin", null);
                }
                
                @Override
                public void onLoginSuccess(String code, String codeVerifier) {
                    WritableMap params = Arguments.createMap();
                    params.putString("code", code);
                    params.putString("codeVerifier", codeVerifier);
                    sendEvent("onFeishuLoginSuccess", params);
                }
                
                @Override
                public void onLoginError(int errorCode, String errorMessage) {
                    WritableMap params = Arguments.createMap();
                    // errorCode is -1 both for failures before the request starts and for SSO
                    // errors whose code is missing or not numeric.
                    params.putInt("errorCode", errorCode);
                    params.putString("errorMessage", errorMessage);
                    sendEvent("onFeishuLoginError", params);
                }
                
                @Override
                public void onLoginCancel() {
                    sendEvent("onFeishuLoginCancel", null);
                }
            });
        } else {
            Log.e(TAG, "Current activity is null, cannot initialize Feishu login");
        }
    }

    /**
     * 设置飞书登录参数
     * @param appId 飞书应用ID
     * @param deviceId 设备ID
     * @param challengeMode 是否开启挑战模式
     * @param language 语言设置
     * @param scopeList 授权范围列表
     */
    @ReactMethod
    public void setFeishuConfig(String appId, String deviceId, boolean challengeMode, 
                               String language, ReadableArray scopeList, 
                               Promise promise) {
        try {
            if (feishuLoginManager == null) {
                promise.reject("NOT_INITIALIZED", "Feishu login manager not initialized. Call initFeishuLogin first.");
                return;
            }
            
            // 设置配置参数
            feishuLoginManager.setAppId(appId);
            // A null or empty deviceId keeps whatever value the manager already holds.
            if (deviceId != null && !deviceId.isEmpty()) {
                feishuLoginManager.setDeviceId(deviceId);
            }
            feishuLoginManager.setChallengeMode(challengeMode);
            feishuLoginManager.setLanguage(language);
            
            // 设置授权范围列表
            if (scopeList != null && scopeList.size() > 0) {
                ArrayList<String> scopes = new ArrayList<>();
                for (int i = 0; i < scopeList.size(); i++) {
                    scopes.add(scopeList.getString(i));
                }
                feishuLoginManager.setScopeList(scopes);
            }
            
            Log.d(TAG, "Feishu config set successfully");
            promise.resolve("Feishu config set successfully");
        } catch (Exception e) {
            Log.e(TAG, "Failed to set Feishu config", e);
            promise.reject("CONFIG_ERROR", e.getMessage());
        }
    }

    /**
     * 开始飞书授权登录
     */
    @ReactMethod
    public void startFeishuLogin(Promise promise) {
        try {
            if (feishuLoginManager == null) {
                promise.reject("NOT_INITIALIZED", "Feishu login manager not initialized. Call initFeishuLogin first.");
                return;
            }

            // startLogin catches its own exceptions and reports them through the callback, so the
            // promise resolves here even when the login then fails. For example, a missing app id
            // resolves "Feishu login started" and also emits onFeishuLoginError with -1.
            feishuLoginManager.startLogin();
            promise.resolve("Feishu login started");
        } catch (Exception e) {
            Log.e(TAG, "Failed to start Feishu login", e);
            promise.reject("LOGIN_ERROR", e.getMessage());
        }
    }

    /**
     * 检测飞书应用是否安装
     * @param promise 返回飞书安装状态 (true/false)
     */
    @ReactMethod
    public void isFeishuInstalled(Promise promise) {
        try {
            Activity activity = getCurrentActivity();
            if (activity == null) {
                promise.reject("NO_ACTIVITY", "Current activity is null");
                return;
            }
            
            // 如果 feishuLoginManager 为 null，创建一个临时实例来检测飞书安装状态
            FeishuLoginManager tempManager = feishuLoginManager;
            if (tempManager == null) {
                // This temporary instance is used only for the package check and is never stored,
                // so it does not count as initialization for the other methods.
                tempManager = new FeishuLoginManager(activity);
            }
            
            boolean isInstalled = tempManager.isFeishuInstalled();
            // The promise is resolved before the log line, so the JavaScript side receives the
            // result first.
            promise.resolve(isInstalled);
            
            Log.d(TAG, "Feishu installation check result: " + isInstalled);
        } catch (Exception e) {
            Log.e(TAG, "Failed to check Feishu installation", e);
            promise.reject("CHECK_ERROR", e.getMessage());
        }
    }

    /**
     * 发送事件到JS端
     */
    private void sendEvent(String eventName, @Nullable WritableMap params) {
        try {
            // Emission failures are caught and logged, so the callback paths above never throw
            // back into FeishuLoginManager.
            reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, params);
            Log.d(TAG, "Event sent successfully: " + eventName);
        } catch (Exception e) {
            Log.e(TAG, "Failed to send event: " + eventName, e);
        }
    }
}
