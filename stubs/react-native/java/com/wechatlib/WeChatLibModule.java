// Stand-in for WeChatLibModule of the npm package react-native-wechat-lib 3.0.4 (its source needs Fresco,
// which this build doesn't have). Only what the app and WeChatLibPackage use: the module "RCTWeChat" that JS
// registers with WeChat (registerApp), and handleIntent, through which WXEntryActivity hands WeChat's
// answer to every registered module; each answer goes to JS as the event "WeChat_Resp".
package com.wechatlib;

import android.content.Intent;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class WeChatLibModule extends ReactContextBaseJavaModule implements IWXAPIEventHandler {
  private static final List<WeChatLibModule> modules = new CopyOnWriteArrayList<>();
  private IWXAPI api;

  public WeChatLibModule(ReactApplicationContext context) {
    super(context);
  }

  @Override
  public String getName() {
    return "RCTWeChat";
  }

  /** The package is both autolinked and added by hand: the later instance replaces the earlier. */
  @Override
  public boolean canOverrideExistingModule() {
    return true;
  }

  @Override
  public void initialize() {
    super.initialize();
    modules.add(this);
  }

  public static void handleIntent(Intent intent) {
    for (WeChatLibModule mod : modules) {
      if (mod.api != null) {
        mod.api.handleIntent(intent, mod);
      }
    }
  }

  @ReactMethod
  public void registerApp(String appid, String universalLink, Callback callback) {
    api = WXAPIFactory.createWXAPI(getReactApplicationContext().getBaseContext(), appid, true);
    callback.invoke(null, api.registerApp(appid));
  }

  @Override
  public void onReq(BaseReq baseReq) {}

  @Override
  public void onResp(BaseResp baseResp) {
    WritableMap map = Arguments.createMap();
    map.putInt("errCode", baseResp.errCode);
    map.putString("errStr", baseResp.errStr);
    map.putString("openId", baseResp.openId);
    map.putString("transaction", baseResp.transaction);
    if (baseResp instanceof SendAuth.Resp) {
      SendAuth.Resp resp = (SendAuth.Resp) baseResp;
      map.putString("type", "SendAuth.Resp");
      map.putString("code", resp.code);
      map.putString("state", resp.state);
    }
    getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
        .emit("WeChat_Resp", map);
  }
}
