// Stand-in for React Native's com.facebook.react.ReactActivityDelegate: starts the application's React
// instance for a ReactActivity, shows its root view, and tells the instance which activity is in front.
package com.facebook.react;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.facebook.react.bridge.ReactContext;

public class ReactActivityDelegate {
  private final Activity mActivity;
  private final @Nullable String mMainComponentName;
  private @Nullable ReactRootView mReactRootView;

  public ReactActivityDelegate(Activity activity, @Nullable String mainComponentName) {
    mActivity = activity;
    mMainComponentName = mainComponentName;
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

  public @Nullable ReactRootView getReactRootView() {
    return mReactRootView;
  }

  protected void onCreate(@Nullable Bundle savedInstanceState) {
    getReactHost().start();
    mReactRootView = createRootView();
    if (mMainComponentName != null) {
      mReactRootView.startReactApplication(mMainComponentName);
    }
    mActivity.setContentView(mReactRootView);
  }

  protected void onResume() {
    getReactHost().onHostResume(mActivity);
  }

  protected void onPause() {
    getReactHost().onHostPause(mActivity);
  }

  protected void onDestroy() {
    getReactHost().onHostDestroy(mActivity);
  }
}
