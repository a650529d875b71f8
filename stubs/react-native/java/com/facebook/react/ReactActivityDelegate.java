// Stand-in for React Native's com.facebook.react.ReactActivityDelegate: starts the application's React
// instance for a ReactActivity, shows its root view (where the JS component mainComponentName would
// render; no JS runs here) and tells the instance which activity is in front.
package com.facebook.react;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.facebook.react.bridge.ReactContext;

public class ReactActivityDelegate {
  private final Activity mActivity;

  /**
   * The component name is not kept, whereas the real delegate uses it to start that JS component
   * in the root view.
   */
  public ReactActivityDelegate(Activity activity, @Nullable String mainComponentName) {
    mActivity = activity;
  }

  protected Context getContext() {
    return mActivity;
  }

  protected ReactRootView createRootView() {
    return new ReactRootView(getContext());
  }

  protected ReactHost getReactHost() {
    return ((ReactApplication) mActivity.getApplication()).getReactHost();
  }

  public @Nullable ReactContext getCurrentReactContext() {
    return getReactHost().getCurrentReactContext();
  }

  protected void onCreate(@Nullable Bundle savedInstanceState) {
    getReactHost().start();
    mActivity.setContentView(createRootView());
  }

  protected void onResume() {
    getReactHost().onHostResume(mActivity);
  }

  protected void onDestroy() {
    getReactHost().onHostDestroy(mActivity);
  }
}
