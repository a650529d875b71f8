// Stand-in for React Native's com.facebook.react.ReactRootView: the view the JS app's components render
// into. No JS runs on the JVM, so it stays empty unless JsBridge.createView puts native views in it.
package com.facebook.react;

import android.content.Context;
import android.widget.FrameLayout;

public class ReactRootView extends FrameLayout {
  public ReactRootView(Context context) {
    super(context);
  }

  /** Fabric or the old renderer: the stand-in renders no JS components either way. */
  public void setIsFabric(boolean isFabric) {}
}
