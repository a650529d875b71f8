// Stand-in for React Native's com.facebook.react.ReactRootView: the view the JS app's components render
// into. No JS runs on the JVM, so it stays empty unless JsBridge.createView puts native views in it.
package com.facebook.react;

import android.content.Context;
import android.widget.FrameLayout;
import androidx.annotation.Nullable;

public class ReactRootView extends FrameLayout {
  private boolean mIsFabric;
  private @Nullable String mJSModuleName;

  public ReactRootView(Context context) {
    super(context);
  }

  public void setIsFabric(boolean isFabric) {
    mIsFabric = isFabric;
  }

  public boolean isFabric() {
    return mIsFabric;
  }

  /** Starts the JS app registered under moduleName in this view. */
  public void startReactApplication(String moduleName) {
    mJSModuleName = moduleName;
  }

  public @Nullable String getJSModuleName() {
    return mJSModuleName;
  }
}
