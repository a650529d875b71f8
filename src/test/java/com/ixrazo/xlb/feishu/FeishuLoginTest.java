/*
 * Calls the login module through the bridge in two states. With no matching package installed,
 * starting login still resolves and emits an error event with code -1. After a package with that
 * name is installed into Robolectric's package manager, the same call emits one cancel event and
 * no success. The order matters: the install persists for the rest of the test.
 */
package com.ixrazo.xlb.feishu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import com.facebook.react.bridge.JsBridge;
import com.ixrazo.xlb.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** The Lark SSO stand-in never signs anyone in: no Feishu app gives an error, an installed one a cancel. */
@RunWith(RobolectricTestRunner.class)
public class FeishuLoginTest {

    @Test
    public void loginEndsInErrorOrCancelNeverSuccess() {
        Robolectric.buildActivity(MainActivity.class).setup();
        JsBridge js = JsBridge.of(RuntimeEnvironment.getApplication());
        js.call("RNFeishuLogin", "initFeishuLogin", "cli_test");

        assertTrue(js.call("RNFeishuLogin", "startFeishuLogin").resolved);
        // The call resolved even though login failed; get(0) reads the first error event.
        Map<?, ?> error = (Map<?, ?>) js.events("onFeishuLoginError").get(0).data;
        assertEquals(-1.0, error.get("errorCode"));
        assertEquals("Feishu app is not installed", error.get("errorMessage"));

        PackageInfo lark = new PackageInfo();
        lark.packageName = "com.ss.android.lark";
        // Only packageName is set, and that alone makes the install check report true.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(lark);
        assertEquals(true, js.call("RNFeishuLogin", "isFeishuInstalled").value);
        js.call("RNFeishuLogin", "startFeishuLogin");
        // Events accumulate over the test, so a count of one shows the second start emitted a
        // single cancel.
        assertEquals(1, js.events("onFeishuLoginCancel").size());
        assertTrue(js.events("onFeishuLoginSuccess").isEmpty());
    }
}
