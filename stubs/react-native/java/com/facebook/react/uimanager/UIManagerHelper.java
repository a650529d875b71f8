// Stand-in for React Native's com.facebook.react.uimanager.UIManagerHelper: gives the UIManager, which here
// resolves a React tag to the view with that id in the activity being shown (React Native sets a native
// view's id to its tag).
package com.facebook.react.uimanager;

import android.app.Activity;
import androidx.annotation.Nullable;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.UIManager;

public class UIManagerHelper {
  public static @Nullable UIManager getUIManager(ReactContext context, int uiManagerType) {
    return reactTag -> {
      Activity activity = context.getCurrentActivity();
      return activity == null ? null : activity.findViewById(reactTag);
    };
  }
}
