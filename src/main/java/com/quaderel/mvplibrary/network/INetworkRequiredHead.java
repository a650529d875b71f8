/*
 * Declares what the app supplies here: the application context, a debug flag, and the version
 * name.
 */
package com.quaderel.mvplibrary.network;

import android.app.Application;

public interface INetworkRequiredHead {

    Application getApplicationContext();

    boolean isDebug();

    String getAppVersionName();
}
