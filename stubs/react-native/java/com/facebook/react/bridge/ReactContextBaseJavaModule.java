// Stand-in for React Native's com.facebook.react.bridge.ReactContextBaseJavaModule: a native module bound to
// the ReactApplicationContext, with the activity the host is showing.
package com.facebook.react.bridge;

import android.app.Activity;
import androidx.annotation.Nullable;

public abstract class ReactContextBaseJavaModule extends BaseJavaModule {
  public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  public final @Nullable Activity getCurrentActivity() {
    return getReactApplicationContext().getCurrentActivity();
  }
}
