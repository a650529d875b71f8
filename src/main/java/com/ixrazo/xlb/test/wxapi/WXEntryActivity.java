/*
 * Receives WeChat SDK callback intents and hands their outcome to the global WeChatLoginManager.
 * onCreate passes the launch intent first to WeChatLibModule and then, when the manager supplies
 * an API object, to that API with this activity as the handler. onNewIntent repeats the API step
 * for later intents. onResp maps the response error code to the manager's success, cancel or error
 * callbacks. Each call to onReq or onResp ends by finishing the activity.
 */
package com.ixrazo.xlb.test.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.ixrazo.xlb.onepass.WeChatLoginManager;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.wechatlib.WeChatLibModule;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXEntryActivity";
    private IWXAPI api;
    private WeChatLoginManager manager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d(TAG, "WXEntryActivity onCreate - TEST Environment - Package: " + getPackageName());

        // 获取微信登录管理器的全局实例
        manager = WeChatLoginManager.getGlobalInstance();

        // 管理器存在时取其微信API实例
        if (manager != null) {
            api = manager.getWxApi();
        }

        // 将Intent交给WeChatLibModule处理
        WeChatLibModule.handleIntent(getIntent());

        // 处理Intent
        if (api != null) {
            // The API dispatches the intent back to onReq or onResp on this object.
            api.handleIntent(getIntent(), this);
        } else {
            // Without an API object nothing can dispatch the callback, so the activity closes
            // immediately.
            Log.e(TAG, "WeChat API is null, finishing activity");
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d(TAG, "WXEntryActivity onNewIntent - TEST Environment");
        // Keeps getIntent() pointing at the newest intent rather than the one that first launched
        // the activity.
        setIntent(intent);
        // An exception thrown while handling is logged and the activity is finished. When api is
        // null, the intent is not passed on.
        try {
            if (api != null) {
                api.handleIntent(intent, this);
            }
        } catch (Exception e) {
            Log.e(TAG, "Error handling new WeChat intent", e);
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        Log.d(TAG, "onReq - TEST Environment: " + req.getType());
        // Requests coming from WeChat are only logged and the activity closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d(TAG, "onResp - TEST Environment: errCode = " + resp.errCode + ", errStr = " + resp.errStr);
        try {
            // Each branch looks up the global manager again instead of reusing the field set in
            // onCreate, so the instance current at callback time gets the result.
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    // 用户取消登录
                    Log.d(TAG, "WeChat login cancelled by user");
                    manager = WeChatLoginManager.getGlobalInstance();
                    if (manager != null) {
                        manager.handleLoginCancel();
                    }
                    break;

                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    // 授权被拒绝
                    Log.d(TAG, "WeChat login denied by user");
                    manager = WeChatLoginManager.getGlobalInstance();
                    if (manager != null) {
                        manager.handleLoginError(resp.errCode, "用户拒绝授权");
                    }
                    break;

                case BaseResp.ErrCode.ERR_UNSUPPORT:
                    // 不支持的请求
                    Log.e(TAG, "WeChat does not support this request");
                    manager = WeChatLoginManager.getGlobalInstance();
                    if (manager != null) {
                        manager.handleLoginError(resp.errCode, "微信不支持此请求");
                    }
                    break;

                case BaseResp.ErrCode.ERR_OK:
                    // 成功
                    if (resp instanceof SendAuth.Resp) {
                        SendAuth.Resp authResp = (SendAuth.Resp) resp;
                        Log.d(TAG, "WeChat login success, code: " + authResp.code + ", state: " + authResp.state);
                        
                        // 获取微信登录管理器的全局实例
                        WeChatLoginManager loginManager = WeChatLoginManager.getGlobalInstance();
                        if (loginManager != null) {
                            loginManager.handleLoginSuccess(authResp.code, authResp.state);
                        } else {
                            Log.e(TAG, "WeChatLoginManager is null, cannot handle login success");
                        }
                    } else {
                        Log.e(TAG, "Unexpected response type: " + resp.getClass().getSimpleName());
                    }
                    break;

                default:
                    // 其他错误
                    String unknownError = "微信登录失败，错误码: " + resp.errCode;
                    if (resp.errStr != null && !resp.errStr.isEmpty()) {
                        unknownError += ", 错误信息: " + resp.errStr;
                    }
                    Log.e(TAG, unknownError);
                    manager = WeChatLoginManager.getGlobalInstance();
                    if (manager != null) {
                        manager.handleLoginError(resp.errCode, unknownError);
                    }
                    break;
            }
        } catch (Exception e) {
            Log.e(TAG, "Error processing WeChat response", e);
            WeChatLoginManager loginManager = WeChatLoginManager.getGlobalInstance();
            if (loginManager != null) {
                // -999 is the code this method reports when the switch itself throws, with the
                // exception message appended to the text.
                loginManager.handleLoginError(-999, "处理微信回调时发生异常: " + e.getMessage());
            }
        } finally {
            // Runs on every path, including after an exception, so each response closes the
            // activity exactly once here.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "WXEntryActivity onDestroy - TEST Environment");
    }
}
