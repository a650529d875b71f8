// Stand-in for React Native's com.facebook.react.defaults.DefaultReactHost: the application's one ReactHost,
// made from its ReactNativeHost (a new application, as after a process restart, gets a new one).
package com.facebook.react.defaults;

import android.content.Context;
import com.facebook.react.ReactHost;
import com.facebook.react.ReactNativeHost;

public class DefaultReactHost {
  private static ReactHost sReactHost;
  private static Context sApplication;

  public static synchronized ReactHost getDefaultReactHost(Context context, ReactNativeHost reactNativeHost) {
    if (sReactHost == null || sApplication != context.getApplicationContext()) {
      sApplication = context.getApplicationContext();
      sReactHost = new ReactHost(context, reactNativeHost);
    }
    return sReactHost;
  }
}
