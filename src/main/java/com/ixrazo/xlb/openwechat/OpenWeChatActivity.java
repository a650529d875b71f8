/*
 * Exposes one React Native call that opens a WeChat customer-service chat through the WeChat open
 * SDK. The constructor creates the IWXAPI handle and registers the app id at once, so
 * openCustomerService can use wxApi without any setup call from JS. That method checks the JS map,
 * checks the support level reported by the installed WeChat, and then sends the request.
 */
package com.ixrazo.xlb.openwechat;

import android.widget.Toast;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableNativeMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

/**
 * 打开微信客服的方法
 **/
public class OpenWeChatActivity extends ReactContextBaseJavaModule {
    private ReactApplicationContext context;
    private IWXAPI wxApi;

    public OpenWeChatActivity(ReactApplicationContext reactContext) {
        super(reactContext);
        // Kept for the Toasts shown by openCustomerService.
        context = reactContext;
        String appId = getWeChatAppId();
        wxApi = WXAPIFactory.createWXAPI(context, appId);
        //将weapp注册到微信终端
        regToWx();
    }

    private void regToWx() {
        String appId = getWeChatAppId();
        // Registers the same id that the constructor passed to createWXAPI, since both read
        // getWeChatAppId.
        wxApi.registerApp(appId);
    }

    @Override
    public String getName() {
        return "OpenWechat";
    }

    private String getWeChatAppId() {
        return "YOUR_WECHAT_APP_ID";
    }

    @ReactMethod
    public void openCustomerService(ReadableMap map) {
        // In toHashMap, JS numbers become Double; both values read from it below are cast to
        // String, so JS must pass them as strings.
        HashMap<String, Object> hashMap = ((ReadableNativeMap) map).toHashMap();
        // The checks run in order and stop at the first failure: a missing "cropId" or "url" shows
        // a Toast, while a device without WeChat returns with nothing shown.
        if (!map.hasKey("cropId")) {
            Toast.makeText(context, "未传入企业id", Toast.LENGTH_SHORT).show();
            return;
        } else if (!map.hasKey("url")) {
            Toast.makeText(context, "未传入客服链接", Toast.LENGTH_SHORT).show();
            return;
        } else if (!wxApi.isWXAppInstalled()) {
            return;
        }
        //判断当前版本是否支持
        System.out.println(wxApi.getWXAppSupportAPI());
        // A request is sent only when the reported support level is at or above this constant; a
        // lower level shows the unsupported Toast instead.
        if (wxApi.getWXAppSupportAPI() >= 0x2800073A) {
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            // The SDK's corpId field is filled from the JS key "cropId".
            req.corpId = (String) hashMap.get("cropId");
            req.url = (String) hashMap.get("url");
            wxApi.sendReq(req);
        } else {
            Toast.makeText(context, "当前版本不支持", Toast.LENGTH_SHORT).show();
        }

    }

    // 定义方法：向js发送数据或事件
    private void sendEvent(ReactContext paramContext, String eventName, WritableMap eventData) {
        // Emits through the module's own ReactApplicationContext, so paramContext has no effect on
        // where the event goes.
        getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                // 这样在js这边才可以根据eventName被接受到
                .emit(eventName, eventData);
    }
}
