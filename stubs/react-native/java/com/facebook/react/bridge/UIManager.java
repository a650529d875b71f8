// Stand-in for React Native's com.facebook.react.bridge.UIManager: finds the native view of a React tag.
package com.facebook.react.bridge;

import android.view.View;
import androidx.annotation.Nullable;

public interface UIManager {
  @Nullable
  View resolveView(int reactTag);
}
