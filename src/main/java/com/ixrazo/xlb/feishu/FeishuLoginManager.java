/*
 * Drives a Feishu single-sign-on authorization from an Activity. Setters collect the app id and
 * options, then startLogin checks the app id, builds a LarkSSO request and reports progress
 * through a single FeishuLoginCallback. handleIntent passes an Intent returned to the activity
 * back to the SSO library. When a request starts, onLoginRequestSent fires first, and the SSO
 * callback later reports through onLoginSuccess, onLoginError or onLoginCancel. isFeishuInstalled
 * is separate from the login flow and asks the package manager directly.
 */
package com.ixrazo.xlb.feishu;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import com.ss.android.larksso.CallBackData;
import com.ss.android.larksso.IGetDataCallback;
import com.ss.android.larksso.LarkSSO;

import java.util.ArrayList;

/**
 * Feishu Login Manager
 * 飞书登录管理器
 */
public class FeishuLoginManager {
    private static final String TAG = "FeishuLoginManager";
    private Activity activity;
    /**
     * May be null; every report below checks it first and is simply dropped when no callback is
     * set.
     */
    private FeishuLoginCallback callback;
    
    // Configuration parameters
    private String appId;
    private String deviceId;
    private boolean challengeMode = false;
    /**
     * Used unless setLanguage replaces it; whatever value is held, null included, goes straight to
     * the builder.
     */
    private String language = "zh";
    private ArrayList<String> scopeList;
    
    // Login callback interface
    public interface FeishuLoginCallback {
        void onLoginRequestSent();
        void onLoginSuccess(String code, String codeVerifier);
        void onLoginError(int errorCode, String errorMessage);
        void onLoginCancel();
    }
    
    // Constructor
    public FeishuLoginManager(Activity activity) {
        this.activity = activity;
        
        // Initialize permission list
        initDefaultScopes();
    }
    
    /**
     * 初始化默认权限范围
     */
    private void initDefaultScopes() {
        scopeList = new ArrayList<>();
        scopeList.add("contact:user.employee_id:readonly");
        scopeList.add("contact:user.id:readonly");
    }
    
    /**
     * 设置登录回调
     */
    public void setLoginCallback(FeishuLoginCallback callback) {
        this.callback = callback;
    }
    
    /**
     * 设置应用ID
     */
    public void setAppId(String appId) {
        this.appId = appId;
    }
    
    /**
     * 设置设备ID
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
    
    /**
     * 设置挑战模式
     */
    public void setChallengeMode(boolean challengeMode) {
        this.challengeMode = challengeMode;
    }
    
    /**
     * 设置语言
     */
    public void setLanguage(String language) {
        this.language = language;
    }
    
    /**
     * 设置权限范围
     */
    public void setScopeList(ArrayList<String> scopeList) {
        this.scopeList = scopeList;
    }
    
    /**
     * 开始飞书授权登录
     */
    public void startLogin() {
        // A null or empty app id stops here before any SSO call, so only onLoginError(-1, ...) is
        // reported and onLoginRequestSent never fires.
        if (appId == null || appId.isEmpty()) {
            Log.e(TAG, "AppId is not set");
            if (callback != null) {
                callback.onLoginError(-1, "AppId is not set");
            }
            return;
        }
        
        // The request always uses this fixed scope list
        ArrayList<String> requestScopeList = new ArrayList<>();
        requestScopeList.add("contact:user.employee_id:readonly");
        requestScopeList.add("contact:user.id:readonly");
        
        // Exceptions thrown while building or starting the request land in the catch below and are
        // reported with code -1.
        try {
            // Build SSO parameters
            LarkSSO.Builder builder = new LarkSSO.Builder()
                    .setAppId(appId)
                    .setServer("Feishu")
                    .setLanguage(language)
                    .setChallengeMode(challengeMode)
                    .setScopeList(requestScopeList)
                    .setContext(activity);
            
            // Log configuration parameters
            Log.i(TAG, "Device ID: " + builder.getDeviceId());
            Log.i(TAG, "AppId: " + appId);
            Log.i(TAG, "Language: " + language);
            Log.i(TAG, "ChallengeMode: " + challengeMode);
            Log.i(TAG, "ScopeList: " + requestScopeList);
            
            // Call login request callback
            if (callback != null) {
                // This fires before startSSOVerify runs, so a listener can receive
                // onLoginRequestSent and then onLoginError if starting the verification throws.
                callback.onLoginRequestSent();
            }
            
            // Start SSO verification
            LarkSSO.inst().startSSOVerify(builder, new IGetDataCallback() {
                @Override
                public void onSuccess(CallBackData data) {
                    Log.i(TAG, "Feishu login success");
                    if (callback != null) {
                        // The code and codeVerifier are forwarded unchanged.
                        callback.onLoginSuccess(data.code, data.codeVerifier);
                    }
                }
                
                @Override
                public void onError(CallBackData data) {
                    Log.e(TAG, "Feishu login error: code=" + data.code + ", message=" + data.codeVerifier);
                    if (callback != null) {
                        // Handle login cancellation
                        if (data.code != null && data.code.equals("-2")) {
                            callback.onLoginCancel();
                        } else {
                            // Other reasons, such as not installed, parameter errors, etc.
                            int errorCode = -1;
                            try {
                                // For example, a code of "12" gives 12, while a null or
                                // non-numeric code such as "abc" makes parseInt throw
                                // NumberFormatException and leaves -1.
                                errorCode = Integer.parseInt(data.code);
                            } catch (NumberFormatException e) {
                                // Keep default error code -1
                            }
                            callback.onLoginError(errorCode, data.codeVerifier);
                        }
                    }
                }
            });
            
        } catch (Exception e) {
            // e.getMessage() may be null, and that null is passed on as the error message.
            Log.e(TAG, "Feishu login failed", e);
            if (callback != null) {
                callback.onLoginError(-1, e.getMessage());
            }
        }
    }
    
    /**
     * 处理从飞书返回的 Intent
     */
    public void handleIntent(Intent intent) {
        // A null intent is ignored; otherwise the SSO library reads the result that was delivered
        // to this activity.
        if (intent != null) {
            LarkSSO.inst().parseIntent(activity, intent);
        }
    }
    
    /**
     * 登录成功后处理 code 和 codeVerifier
     */
    public static void handleLoginSuccess(String code, String codeVerifier) {
        // Only logs; nothing is sent anywhere from here.
        Log.i(TAG, "Handle login success");
        // 这里可以将 code 和 codeVerifier 发送到服务端
        // 由服务端通过调用飞书公开服务端 API，用 code 和 codeVerifier 换取用户信息
    }
    
    /**
     * 处理登录取消
     */
    public static void handleLoginCancel() {
        Log.i(TAG, "Handle login cancel");
    }
    
    /**
     * 处理登录错误
     */
    public static void handleLoginError(int errorCode, String message) {
        Log.e(TAG, "Handle login error: errorCode=" + errorCode + ", message=" + message);
    }

    /**
     * 检测飞书应用是否安装
     * @return true 飞书已安装，false 飞书未安装
     */
    public boolean isFeishuInstalled() {
        // Returns true only when getPackageInfo finds the package. NameNotFoundException means it
        // is not installed, and any other exception also yields false but is logged as an error.
        try {
            // 飞书的包名
            String feishuPackageName = "com.ss.android.lark";
            
            // 尝试获取飞书应用信息，未安装时抛出 NameNotFoundException
            activity.getPackageManager()
                .getPackageInfo(feishuPackageName, PackageManager.GET_ACTIVITIES);
            
            Log.i(TAG, "Feishu app is installed");
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            Log.i(TAG, "Feishu app is not installed");
            return false;
        } catch (Exception e) {
            Log.e(TAG, "Error checking Feishu installation", e);
            return false;
        }
    }
}
