// Stand-in for React Native's com.facebook.react.ReactHost, the running React instance (the React Native
// runtime, Hermes and Fabric can't run on the JVM). start() does what starting the instance does on the
// Java side: picks the JS bundle the ReactNativeHost names, builds the ReactApplicationContext, creates
// every package's native modules and view managers, registers them by name and initializes the modules.
// No JS runs: JsBridge plays JS against the modules registered here.
package com.facebook.react;

import android.app.Activity;
import android.content.Context;
import androidx.annotation.Nullable;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.ViewManager;

/**
 * Unlike React Native, where ReactHost is an interface whose start() returns a task, this is a
 * class whose start() builds the instance on the calling thread and returns its context.
 */
public class ReactHost {
  private final Context mContext;
  private final ReactNativeHost mReactNativeHost;
  private @Nullable ReactApplicationContext mReactContext;
  private @Nullable String mJSBundle;

  public ReactHost(Context context, ReactNativeHost reactNativeHost) {
    mContext = context.getApplicationContext();
    mReactNativeHost = reactNativeHost;
  }

  /** Starts the instance once; later calls give the running one. */
  public synchronized ReactContext start() {
    if (mReactContext == null) {
      String file = mReactNativeHost.getJSBundleFile();
      mJSBundle = file != null ? file : "assets://" + mReactNativeHost.getBundleAssetName();
      ReactApplicationContext context = new ReactApplicationContext(mContext);
      for (ReactPackage reactPackage : mReactNativeHost.getPackages()) {
        for (NativeModule module : reactPackage.createNativeModules(context)) {
          context.registerNativeModule(module);
        }
        for (ViewManager manager : reactPackage.createViewManagers(context)) {
          context.registerViewManager(manager);
        }
      }
      context.setActive(true);
      mReactContext = context;
      context.initializeNativeModules();
    }
    return mReactContext;
  }

  public @Nullable ReactContext getCurrentReactContext() {
    return mReactContext;
  }

  /** The JS bundle the instance loaded: the ReactNativeHost's bundle file, else its bundle asset. */
  public @Nullable String getJSBundle() {
    return mJSBundle;
  }

  public void onHostResume(Activity activity) {
    start().setCurrentActivity(activity);
  }

  public void onHostDestroy(Activity activity) {
    if (mReactContext != null && mReactContext.getCurrentActivity() == activity) {
      mReactContext.setCurrentActivity(null);
    }
  }
}
