// Stand-in for React Native's com.facebook.react.ReactNativeHost: what the application says about its React
// instance (packages, where the JS bundle is).
package com.facebook.react;

import android.app.Application;
import androidx.annotation.Nullable;
import java.util.List;

public abstract class ReactNativeHost {
  private final Application mApplication;

  protected ReactNativeHost(Application application) {
    mApplication = application;
  }

  protected final Application getApplication() {
    return mApplication;
  }

  public abstract boolean getUseDeveloperSupport();

  protected abstract List<ReactPackage> getPackages();

  /** The module the development server would be asked for (no development server runs here). */
  protected String getJSMainModuleName() {
    return "index.android";
  }

  /** A bundle file to load instead of the bundle asset; null for the asset. */
  protected @Nullable String getJSBundleFile() {
    return null;
  }

  protected @Nullable String getBundleAssetName() {
    return "index.android.bundle";
  }
}
