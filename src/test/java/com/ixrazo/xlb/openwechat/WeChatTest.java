/*
 * Exercises the WeChat bridge in two ways. In the first test, the app is registered, a reply is
 * sent through the SDK's own message channel, and the intent that channel starts is replayed into
 * WXEntryActivity; that activity emits a WeChat_Resp event to JS and always finishes. In the
 * second test, openCustomerService shows a toast when the corp id or the url is missing. It also
 * starts nothing when the installed WeChat package fails the SDK's signature check.
 */
package com.ixrazo.xlb.openwechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.facebook.react.bridge.JsBridge;
import com.ixrazo.xlb.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** WeChat's sign-in answer reaches JS through WXEntryActivity; the customer service chat's checks. */
@RunWith(RobolectricTestRunner.class)
public class WeChatTest {

    @Test
    public void signInAnswerFromWeChatReachesJs() {
        Application app = RuntimeEnvironment.getApplication();
        JsBridge js = JsBridge.of(app);
        // Registering with this app id first is required, since the entry activity's handler
        // checks replies against it.
        js.call("RCTWeChat", "registerApp", "wx5e1a0c1b", "");
        // an intent that did not come from WeChat is dropped, and the screen still closes
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, new Intent()).create().get().isFinishing());
        assertTrue(js.events("WeChat_Resp").isEmpty());

        // WeChat answers through the SDK's own channel, to <package>.wxapi.WXEntryActivity
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "auth-code-1";
        resp.state = "xlb_login";
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp?appid=wx5e1a0c1b";
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        // The token key is what the SDK checks to accept the bundle as coming from WeChat.
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        // send starts an activity targeted at the package's wxapi entry, which the shadow records
        // instead of launching.
        MMessageActV2.send(app, args);
        Intent answer = shadowOf(app).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());

        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, answer).create().get();
        assertTrue(entry.isFinishing());
        Map<?, ?> event = (Map<?, ?>) js.events("WeChat_Resp").get(0).data;
        assertEquals("auth-code-1", event.get("code"));
        assertEquals("xlb_login", event.get("state"));
        // Numbers cross the bridge as doubles, so errCode 0 arrives as 0.0.
        assertEquals(0.0, event.get("errCode"));
    }

    @Test
    public void customerServiceChatNeedsTheCorpIdAndTheUrlAndAGenuineWeChat() {
        Application app = RuntimeEnvironment.getApplication();
        JsBridge js = JsBridge.of(app);
        js.call("OpenWechat", "openCustomerService", Map.of("url", "https://work.weixin.qq.com/kfid/kf01"));
        // The map keys are spelled "cropId" and "url", exactly as the module reads them; each
        // missing one gets its own toast.
        assertEquals("未传入企业id", ShadowToast.getTextOfLatestToast());
        js.call("OpenWechat", "openCustomerService", Map.of("cropId", "ww42"));
        assertEquals("未传入客服链接", ShadowToast.getTextOfLatestToast());

        // an app under WeChat's name but not signed by Tencent: the SDK's signature check stops the request
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature(new byte[]{1})};
        shadowOf(app.getPackageManager()).installPackage(weChat);
        js.call("OpenWechat", "openCustomerService", Map.of("cropId", "ww42", "url", "https://work.weixin.qq.com/kfid/kf01"));
        // Still two toasts means the third call showed none, and no activity was started.
        assertEquals(2, ShadowToast.shownToastCount());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
