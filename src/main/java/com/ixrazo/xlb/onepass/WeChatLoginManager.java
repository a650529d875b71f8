/*
 * Wraps the WeChat Open SDK to request an authorization code. The constructor creates and
 * registers the API object. startLogin then checks that the API exists, that WeChat is installed
 * and that it is recent enough, and sends a SendAuth request. Every outcome goes to one
 * replaceable callback, and failures are reported there with negative codes rather than thrown.
 * The response itself is fed in from outside through the three handle methods, and the most
 * recently constructed manager is kept in globalInstance for such callers.
 */
package com.ixrazo.xlb.onepass;

import android.content.Context;
import android.util.Log;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatLoginManager {
    private static final String TAG = "WeChatLoginManager";

    private Context context;
    private IWXAPI wxApi;
    private WeChatLoginCallback callback;

    public interface WeChatLoginCallback {
        void onLoginRequestSent();
        void onLoginSuccess(String code, String state);
        void onLoginError(int errorCode, String errorMessage);
        void onLoginCancel();
    }

    /**
     * Set by every constructor call and not cleared by release, so it can point at a released
     * manager whose wxApi is null.
     */
    private static WeChatLoginManager globalInstance;

    public WeChatLoginManager(Context context) {
        this.context = context;
        initWeChatAPI();
        globalInstance = this;
    }

    public static WeChatLoginManager getGlobalInstance() {
        return globalInstance;
    }

    private void initWeChatAPI() {
        try {
            String appId = getWeChatAppId();
            // An exception here leaves wxApi null, which every public check below treats as not
            // initialized; a false register result is only logged and leaves wxApi set.
            wxApi = WXAPIFactory.createWXAPI(context, appId, true);
            boolean registerResult = wxApi.registerApp(appId);
            Log.d(TAG, "WeChat API register result: " + registerResult);
        } catch (Exception e) {
            Log.e(TAG, "Failed to initialize WeChat API", e);
        }
    }

    public void setLoginCallback(WeChatLoginCallback callback) {
        this.callback = callback;
    }

    public boolean isWeChatInstalled() {
        if (wxApi == null) {
            Log.e(TAG, "WeChat API not initialized");
            return false;
        }
        return wxApi.isWXAppInstalled();
    }

    public boolean isWeChatVersionSupported() {
        if (wxApi == null) {
            Log.e(TAG, "WeChat API not initialized");
            return false;
        }
        int version = wxApi.getWXAppSupportAPI();
        // The SDK reports the API level the installed WeChat supports, and login proceeds only
        // when it is at least this threshold.
        return version >= 671090490;
    }

    public void startLogin(String state) {
        Log.d(TAG, "Starting WeChat login...");
        // The checks run in order and the first failure sets the code: -1 no API, -2 not
        // installed, -3 version too old; a refused send gives -4 and an exception gives -5.
        if (wxApi == null) {
            String error = "WeChat API not initialized";
            Log.e(TAG, error);
            if (callback != null) {
                callback.onLoginError(-1, error);
            }
            return;
        }

        if (!isWeChatInstalled()) {
            String error = "WeChat is not installed";
            Log.e(TAG, error);
            if (callback != null) {
                callback.onLoginError(-2, error);
            }
            return;
        }

        if (!isWeChatVersionSupported()) {
            String error = "WeChat version does not support OpenAPI";
            Log.e(TAG, error);
            if (callback != null) {
                callback.onLoginError(-3, error);
            }
            return;
        }

        try {
            SendAuth.Req req = new SendAuth.Req();
            // The scope names the authorization asked of the user.
            req.scope = "snsapi_userinfo";
            // With no caller state, one such as wechat_login_ plus the millisecond clock is
            // generated, so the response can be matched to this request.
            req.state = state != null ? state : "wechat_login_" + System.currentTimeMillis();

            boolean sendReqResult = wxApi.sendReq(req);
            // True only means the request was handed to WeChat; the code arrives later through
            // handleLoginSuccess.
            if (sendReqResult) {
                Log.d(TAG, "WeChat login request sent successfully");
                if (callback != null) {
                    callback.onLoginRequestSent();
                }
            } else {
                String error = "Failed to send WeChat login request";
                Log.e(TAG, error);
                if (callback != null) {
                    callback.onLoginError(-4, error);
                }
            }
        } catch (Exception e) {
            String error = "Exception occurred while sending WeChat login request: " + e.getMessage();
            Log.e(TAG, error, e);
            if (callback != null) {
                callback.onLoginError(-5, error);
            }
        }
    }

    public void startLogin() {
        startLogin(null);
    }

    /**
     * Each handle method only logs and forwards; with no callback set, the outcome is logged and
     * then dropped.
     */
    public void handleLoginSuccess(String code, String state) {
        Log.d(TAG, "WeChat login success, state: " + state);
        if (callback != null) {
            callback.onLoginSuccess(code, state);
        }
    }

    public void handleLoginCancel() {
        Log.d(TAG, "WeChat login cancelled by user");
        if (callback != null) {
            callback.onLoginCancel();
        }
    }

    public void handleLoginError(int errorCode, String errorMessage) {
        Log.e(TAG, "WeChat login error: " + errorCode + ", message: " + errorMessage);
        if (callback != null) {
            callback.onLoginError(errorCode, errorMessage);
        }
    }

    public static String getWeChatAppId() {
        return "YOUR_WECHAT_APP_ID";
    }

    public IWXAPI getWxApi() {
        return wxApi;
    }

    /**
     * After release every check returns false and startLogin reports -1; the callback is cleared
     * too, so late handle calls reach no one.
     */
    public void release() {
        if (wxApi != null) {
            wxApi.unregisterApp();
            wxApi = null;
        }
        callback = null;
        context = null;
        Log.d(TAG, "WeChatLoginManager released");
    }
}
