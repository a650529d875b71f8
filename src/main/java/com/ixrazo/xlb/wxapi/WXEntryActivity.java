/*
 * Receives WeChat OpenSDK callbacks and forwards each outcome to the global WeChatLoginManager. A
 * fresh launch hands its intent to WeChatLibModule and closes at once. A relaunched instance
 * passes the new intent to the IWXAPI, which calls back onReq or onResp. onResp maps the response
 * error code to a success, cancel or error call on the manager, and every path through onReq and
 * onResp ends in finish().
 */
package com.ixrazo.xlb.wxapi;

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

/**
 * 微信登录回调Activity
 * 处理微信授权回调
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    
    private static final String TAG = "WXEntryActivity";
    
    /**
     * Dispatcher for intents that arrive through onNewIntent; while it is null, the new intent is
     * ignored.
     */
    private IWXAPI api;
    /**
     * Holds the global manager for the cancel and error branches of onResp; it is looked up again
     * on every response, so a replaced global instance is picked up.
     */
    private WeChatLoginManager manager;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "WXEntryActivity onCreate");
        
        // 使用WeChatLibModule统一处理微信回调
        WeChatLibModule.handleIntent(getIntent());
        // The activity closes right after the hand-off, and onCreate does not register this class
        // as a handler itself.
        finish();
    }
    
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d(TAG, "WXEntryActivity onNewIntent");
        // Replaces the stored intent so that later getIntent() calls see this one rather than the
        // launch intent.
        setIntent(intent);
        
        try {
            if (api != null) {
                api.handleIntent(intent, this);
            }
        } catch (Exception e) {
            Log.e(TAG, "Error handling new WeChat intent", e);
            // Only a throwing dispatch closes the activity here; a normal dispatch relies on onReq
            // or onResp to call finish().
            finish();
        }
    }
    
    @Override
    public void onReq(BaseReq req) {
        // 处理来自微信的请求
        Log.d(TAG, "onReq: " + req.getType());
        // 不处理请求，直接关闭Activity
        finish();
    }
    
    @Override
    public void onResp(BaseResp resp) {
        Log.d(TAG, "onResp: errCode = " + resp.errCode + ", errStr = " + resp.errStr);
        
        try {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    // 成功
                    if (resp instanceof SendAuth.Resp) {
                        // 授权成功
                        SendAuth.Resp authResp = (SendAuth.Resp) resp;
                        String code = authResp.code;
                        String state = authResp.state;
                        Log.d(TAG, "WeChat login success, state: " + state);
                        
                        // 获取全局Manager实例并处理登录成功
                        WeChatLoginManager globalManager = WeChatLoginManager.getGlobalInstance();
                        // A success without a global manager is only logged, and the authorization
                        // code is passed nowhere else.
                        if (globalManager != null) {
                            globalManager.handleLoginSuccess(code, state);
                        } else {
                            Log.e(TAG, "WeChatLoginManager is null, cannot handle login success");
                        }
                    } else {
                        // 其他类型的成功响应
                        Log.e(TAG, "Unexpected response type: " + resp.getClass().getSimpleName());
                    }
                    // A success with a response type other than SendAuth.Resp reaches here having
                    // only logged, and the manager is not notified.
                    break;
                    
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    // 用户取消
                    Log.d(TAG, "WeChat login cancelled by user");
                    // Cancellation is reported through handleLoginCancel rather than
                    // handleLoginError, keeping it separate from the failure branches.
                    manager = WeChatLoginManager.getGlobalInstance();
                    if (manager != null) {
                        manager.handleLoginCancel();
                    }
                    break;
                    
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    // 用户拒绝授权
                    Log.d(TAG, "WeChat login denied by user");
                    manager = WeChatLoginManager.getGlobalInstance();
                    if (manager != null) {
                        manager.handleLoginError(resp.errCode, "用户拒绝授权");
                    }
                    break;
                    
                case BaseResp.ErrCode.ERR_UNSUPPORT:
                    // 不支持
                    Log.e(TAG, "WeChat does not support this request");
                    manager = WeChatLoginManager.getGlobalInstance();
                    if (manager != null) {
                        manager.handleLoginError(resp.errCode, "微信不支持此请求");
                    }
                    break;
                    
                default:
                    // 出错
                    String errorMsg = "微信登录失败，错误码: " + resp.errCode;
                    // Detail text is appended only when present; for example, code -1 with a null
                    // errStr gives "微信登录失败，错误码: -1".
                    if (resp.errStr != null && !resp.errStr.isEmpty()) {
                        errorMsg += ", 错误信息: " + resp.errStr;
                    }
                    Log.e(TAG, errorMsg);
                    
                    manager = WeChatLoginManager.getGlobalInstance();
                    if (manager != null) {
                        manager.handleLoginError(resp.errCode, errorMsg);
                    }
                    break;
            }
        } catch (Exception e) {
            // 捕获未预期的异常
            Log.e(TAG, "Error processing WeChat response", e);
            
            // 尝试通知Manager发生了错误
            WeChatLoginManager globalManager = WeChatLoginManager.getGlobalInstance();
            if (globalManager != null) {
                // Exceptions raised while handling are reported with code -999 together with the
                // exception message.
                globalManager.handleLoginError(-999, "处理微信回调时发生异常: " + e.getMessage());
            }
        } finally {
            // 无论成功还是失败，都要确保Activity被关闭
            finish();
        }
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "WXEntryActivity onDestroy");
    }
}
