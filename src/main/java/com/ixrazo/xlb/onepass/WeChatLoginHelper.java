/*
 * Puts a static front on one shared WeChatLoginManager: init creates it, the check methods and
 * startLogin forward to it, and release drops it so a later init builds a new one. startLogin
 * wraps the caller's three-method callback in the manager's four-method one. Results the manager
 * reports, including those passed in through its handle methods, then reach the caller, while the
 * request-sent event is only logged. Until init succeeds, the two checks and startLogin log and
 * return false, and startLogin also reports error -1.
 */
package com.ixrazo.xlb.onepass;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class WeChatLoginHelper {
    private static final String TAG = "WeChatLoginHelper";
    /**
     * Null before init and after release, and shared by every static method.
     */
    private static WeChatLoginManager loginManager;

    public interface SimpleLoginCallback {
        void onSuccess(String code, String state);
        void onError(int errorCode, String message);
        void onCancel();
    }

    public static boolean init(Context context) {
        try {
            // A second init while a manager exists keeps the old manager and its context, and
            // still returns true.
            if (loginManager == null) {
                loginManager = new WeChatLoginManager(context);
                Log.d(TAG, "WeChatLoginHelper initialized successfully");
            }
            return true;
        } catch (Exception e) {
            Log.e(TAG, "Failed to initialize WeChatLoginHelper", e);
            return false;
        }
    }

    public static boolean isWeChatInstalled() {
        if (loginManager == null) {
            Log.e(TAG, "WeChatLoginHelper not initialized");
            return false;
        }
        return loginManager.isWeChatInstalled();
    }

    public static boolean isWeChatVersionSupported() {
        if (loginManager == null) {
            Log.e(TAG, "WeChatLoginHelper not initialized");
            return false;
        }
        return loginManager.isWeChatVersionSupported();
    }

    public static boolean startLogin(final SimpleLoginCallback callback) {
        // A null state lets the manager generate one from the current time.
        return startLogin(null, callback);
    }

    public static boolean startLogin(String state, final SimpleLoginCallback callback) {
        if (loginManager == null) {
            Log.e(TAG, "WeChatLoginHelper not initialized");
            if (callback != null) {
                callback.onError(-1, "WeChatLoginHelper not initialized");
            }
            return false;
        }

        try {
            // Each call replaces the manager's callback, so a login still pending from an earlier
            // call reports to the newest caller.
            loginManager.setLoginCallback(new WeChatLoginManager.WeChatLoginCallback() {
                @Override
                public void onLoginRequestSent() {
                    Log.d(TAG, "WeChat login request sent");
                }

                @Override
                public void onLoginSuccess(String code, String state) {
                    if (callback != null) {
                        callback.onSuccess(code, state);
                    }
                }

                @Override
                public void onLoginError(int errorCode, String errorMessage) {
                    if (callback != null) {
                        callback.onError(errorCode, errorMessage);
                    }
                }

                @Override
                public void onLoginCancel() {
                    if (callback != null) {
                        callback.onCancel();
                    }
                }
            });

            // The manager reports its own failures through the callback set above, with codes -1
            // to -5, and returns normally, so true here means the request was attempted, not that
            // it was sent.
            loginManager.startLogin(state);
            return true;
        } catch (Exception e) {
            Log.e(TAG, "Failed to start WeChat login", e);
            if (callback != null) {
                callback.onError(-2, "Failed to start login: " + e.getMessage());
            }
            return false;
        }
    }

    public static String getWeChatAppId() {
        return WeChatLoginManager.getWeChatAppId();
    }

    /**
     * Does nothing when uninitialized; afterwards init can be called again.
     */
    public static void release() {
        if (loginManager != null) {
            loginManager.release();
            loginManager = null;
            Log.d(TAG, "WeChatLoginHelper released");
        }
    }

    /**
     * Returns null before init or after release.
     */
    public static WeChatLoginManager getLoginManager() {
        return loginManager;
    }

    /**
     * Shows the call order: init, then the install and version checks, then startLogin, with each
     * failing step logging and stopping.
     */
    public static class Usage {
        public static void example(Activity activity) {
            if (!WeChatLoginHelper.init(activity)) {
                Log.e(TAG, "Failed to initialize WeChat login");
                return;
            }

            if (!WeChatLoginHelper.isWeChatInstalled()) {
                Log.e(TAG, "WeChat is not installed");
                return;
            }

            if (!WeChatLoginHelper.isWeChatVersionSupported()) {
                Log.e(TAG, "WeChat version not supported");
                return;
            }

            WeChatLoginHelper.startLogin(new SimpleLoginCallback() {
                @Override
                public void onSuccess(String code, String state) {
                    Log.d(TAG, "WeChat login success: state=" + state);
                }

                @Override
                public void onError(int errorCode, String errorMessage) {
                    Log.e(TAG, "WeChat login error: " + errorCode + ", " + errorMessage);
                }

                @Override
                public void onCancel() {
                    Log.d(TAG, "WeChat login cancelled");
                }
            });
        }
    }
}
