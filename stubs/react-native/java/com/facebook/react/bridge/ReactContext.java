// Stand-in for React Native's com.facebook.react.bridge.ReactContext (the React Native runtime can't run on
// the JVM). It holds what the host's running instance holds: the native modules and view managers by name,
// the activity being shown, and the JS modules. A JS module is a proxy; what native code emits through
// RCTDeviceEventEmitter is recorded for JsBridge to read, since no JS runs here.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import androidx.annotation.Nullable;
import com.facebook.react.uimanager.ViewManager;
import java.lang.ref.WeakReference;
import java.lang.reflect.Proxy;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReactContext extends ContextWrapper {
  final Map<String, NativeModule> mModules = new LinkedHashMap<>();
  final Map<String, ViewManager> mViewManagers = new LinkedHashMap<>();
  final Map<Integer, ViewManager> mViewsByTag = new java.util.concurrent.ConcurrentHashMap<>();
  final List<JsBridge.Event> mEvents = new CopyOnWriteArrayList<>();
  private @Nullable WeakReference<Activity> mCurrentActivity;
  private volatile boolean mActive;

  public ReactContext(Context base) {
    super(base);
  }

  public @Nullable Activity getCurrentActivity() {
    return mCurrentActivity == null ? null : mCurrentActivity.get();
  }

  public boolean hasActiveCatalystInstance() {
    return mActive;
  }

  public boolean hasActiveReactInstance() {
    return mActive;
  }

  /** A JS module: each call of its emit(name, data) is recorded as an event JS would receive. */
  public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
    // A new proxy is made on each call, whereas React Native keeps one instance per interface, so
    // two results here are never equal.
    Object proxy = Proxy.newProxyInstance(jsInterface.getClassLoader(), new Class<?>[] {jsInterface},
        (self, method, args) -> {
          if (method.getDeclaringClass() == Object.class) {
            return method.getName().equals("equals") ? self == args[0]
                : method.getName().equals("hashCode") ? System.identityHashCode(self)
                : jsInterface.getSimpleName();
          }
          // Only a two-argument emit is recorded; any other JS module call is dropped and returns
          // null, where React Native would pass it on to JS.
          if (method.getName().equals("emit") && args != null && args.length == 2) {
            mEvents.add(new JsBridge.Event((String) args[0], Arguments.toJava(args[1])));
          }
          return null;
        });
    return jsInterface.cast(proxy);
  }

  // ---- used by the host (com.facebook.react.ReactHost) ----

  /** Registers a module under its name; a second one of that name must be allowed to override. */
  public void registerNativeModule(NativeModule module) {
    NativeModule existing = mModules.get(module.getName());
    if (existing != null && !module.canOverrideExistingModule()) {
      throw new IllegalStateException("Native module " + module.getClass().getSimpleName()
          + " tried to override " + existing.getClass().getSimpleName() + " for module name "
          + module.getName() + ". If this was your intention, return true from canOverrideExistingModule()");
    }
    mModules.put(module.getName(), module);
  }

  public void initializeNativeModules() {
    for (NativeModule module : mModules.values()) {
      module.initialize();
    }
  }

  public void registerViewManager(ViewManager manager) {
    mViewManagers.put(manager.getName(), manager);
  }

  public void setActive(boolean active) {
    mActive = active;
  }

  public void setCurrentActivity(@Nullable Activity activity) {
    mCurrentActivity = activity == null ? null : new WeakReference<>(activity);
  }
}
