/*
 * Supplies NetworkApi.init with the app context, debug flag, token, base URL and company id.
 */
package com.quaderel.mvplibrary.network;

import android.app.Application;

public interface INetworkRequiredInfo {

    Application getApplicationContext();

    boolean isDebug();

    String getToken();

    String getBaseUrl();

    int getCompanyId();
}
