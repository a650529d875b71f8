/*
 * Stand-in for the Lark (Feishu) SSO SDK (com.ss.android.larksso.LarkSSO). Sign-in is not rebuilt
 * and never succeeds: startSSOVerify answers onError with code "-1" when the Feishu app
 * (com.ss.android.lark) is not installed, and otherwise with "-2", the user cancelling, since no
 * authorisation is ever asked of the app. parseIntent has no pending result to deliver.
 */
package com.ss.android.larksso;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import java.util.ArrayList;

public class LarkSSO {
    public static final String ERROR_NOT_INSTALLED = "-1";
    public static final String ERROR_CANCELLED = "-2";
    private static final String LARK_PACKAGE = "com.ss.android.lark";
    private static final LarkSSO INSTANCE = new LarkSSO();

    public static LarkSSO inst() {
        return INSTANCE;
    }

    public static class Builder {
        private Context context;

        /**
         * The app id, server, language, challenge mode and scopes are dropped; only the context is
         * kept, whereas the SDK's builder passes them into the authorisation request.
         */
        public Builder setAppId(String appId) {
            return this;
        }

        public Builder setServer(String server) {
            return this;
        }

        public Builder setLanguage(String language) {
            return this;
        }

        public Builder setChallengeMode(boolean challengeMode) {
            return this;
        }

        public Builder setScopeList(ArrayList<String> scopeList) {
            return this;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        /** The device's ANDROID_ID, or null before setContext. */
        public String getDeviceId() {
            return context == null ? null : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
    }

    public void startSSOVerify(Builder builder, IGetDataCallback callback) {
        boolean installed;
        try {
            builder.context.getPackageManager().getPackageInfo(LARK_PACKAGE, 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        // The callback runs at once, inside this call, not later through parseIntent as with the
        // SDK.
        callback.onError(installed ? new CallBackData(ERROR_CANCELLED, "login cancelled")
                : new CallBackData(ERROR_NOT_INSTALLED, "Feishu app is not installed"));
    }

    public void parseIntent(Activity activity, Intent intent) {
    }
}
