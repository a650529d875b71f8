// Stand-in for React Native's com.facebook.react.uimanager.ViewManager: makes the native view of a JS
// component (its id is the React tag) and runs the commands JS dispatches to it.
package com.facebook.react.uimanager;

import android.view.View;
import androidx.annotation.Nullable;
import com.facebook.react.bridge.ReadableArray;
import java.util.Map;

public abstract class ViewManager<T extends View, C extends ReactShadowNode> {
  public abstract String getName();

  protected abstract T createViewInstance(ThemedReactContext reactContext);

  public final T createView(int reactTag, ThemedReactContext reactContext) {
    T view = createViewInstance(reactContext);
    view.setId(reactTag);
    return view;
  }

  /** Command names JS may dispatch, with their ids. */
  public @Nullable Map<String, Integer> getCommandsMap() {
    return null;
  }

  @Deprecated
  public void receiveCommand(T root, int commandId, @Nullable ReadableArray args) {}
}
