// Part of the React Native stand-in: plays the JS side of the bridge, since no JS engine runs on the JVM.
//
//   JsBridge js = JsBridge.of(context);            // starts the app's ReactHost if it isn't running yet
//   JsBridge.Reply r = js.call("PushNativeMapManager", "OpenAMap", Map.of("token", "t", ...));
//   r.await(5000); r.value; r.code; r.message; r.callbacks;   // what the method answered
//   js.events("keyboardEvent");                   // what native code emitted through RCTDeviceEventEmitter
//   js.constants("UrlSchemeModule");              // the module's getConstants()
//   View v = js.createView("SyncScroll", parent); js.command(v, "syncScrollViews", Map.of(...));
//
// call() finds the module's @ReactMethod by name and converts the arguments as the JS bridge does: a Map
// becomes a ReadableNativeMap, a List a ReadableNativeArray, every number a double (then cast to the
// parameter's int/long/float/double), strings, booleans and null stay. JS functions can't be passed from
// Java, so the caller gives only the data arguments: each Callback parameter gets a callback and a trailing
// Promise parameter gets a promise, both recording into the Reply. The method runs on the calling thread.
package com.facebook.react.bridge;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.facebook.react.ReactApplication;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class JsBridge {
  private final ReactContext mContext;

  public JsBridge(ReactContext context) {
    mContext = context;
  }

  /** The bridge of the application's running React instance (started if need be). */
  public static JsBridge of(Context anyContext) {
    ReactApplication app = (ReactApplication) anyContext.getApplicationContext();
    return new JsBridge(app.getReactHost().start());
  }

  /** Names of the registered native modules, in registration order. */
  public List<String> modules() {
    return new ArrayList<>(mContext.mModules.keySet());
  }

  public NativeModule module(String name) {
    NativeModule module = mContext.mModules.get(name);
    if (module == null) {
      throw new IllegalArgumentException("No native module named " + name + "; registered: " + modules());
    }
    return module;
  }

  public @Nullable Map<String, Object> constants(String moduleName) {
    NativeModule module = module(moduleName);
    return module instanceof BaseJavaModule ? ((BaseJavaModule) module).getConstants() : null;
  }

  /** Calls moduleName.methodName(args...) as JS would; see the top of this file. */
  public Reply call(String moduleName, String methodName, Object... args) {
    NativeModule module = module(moduleName);
    Method method = null;
    // When several @ReactMethods share the name, the last one getMethods() lists wins, in no set
    // order; React Native refuses a module with two such methods when it registers the module.
    for (Method m : module.getClass().getMethods()) {
      if (m.getName().equals(methodName) && m.isAnnotationPresent(ReactMethod.class)) {
        method = m;
      }
    }
    if (method == null) {
      throw new IllegalArgumentException(moduleName + " has no @ReactMethod " + methodName);
    }
    Reply reply = new Reply();
    Class<?>[] types = method.getParameterTypes();
    Object[] javaArgs = new Object[types.length];
    int next = 0;
    for (int i = 0; i < types.length; i++) {
      // A Promise is taken at any position here, while React Native requires it to be the last
      // parameter.
      if (types[i] == Promise.class) {
        javaArgs[i] = reply;
        reply.answersLater = true;
      } else if (types[i] == Callback.class) {
        javaArgs[i] = (Callback) values -> reply.callback(values);
        reply.answersLater = true;
      } else {
        if (next >= args.length) {
          throw new IllegalArgumentException(moduleName + "." + methodName + " got " + args.length
              + " arguments, expected more");
        }
        javaArgs[i] = fromJs(types[i], args[next++]);
      }
    }
    if (next != args.length) {
      throw new IllegalArgumentException(moduleName + "." + methodName + " got " + args.length
          + " arguments, expected " + next);
    }
    try {
      reply.returned = method.invoke(module, javaArgs);
    } catch (InvocationTargetException e) {
      Throwable cause = e.getCause();
      throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
    return reply;
  }

  private static @Nullable Object fromJs(Class<?> type, @Nullable Object arg) {
    Object v = Arguments.toBridge(arg);
    if (type == ReadableMap.class || type == ReadableArray.class || type == String.class) {
      return type.cast(v);
    }
    if (type == boolean.class || type == Boolean.class) {
      return (Boolean) v;
    }
    Double d = (Double) v;
    if (type == int.class || type == Integer.class) {
      return d == null ? null : d.intValue();
    }
    if (type == double.class || type == Double.class) {
      return d;
    }
    if (type == long.class || type == Long.class) {
      return d == null ? null : d.longValue();
    }
    if (type == float.class || type == Float.class) {
      return d == null ? null : d.floatValue();
    }
    // Parameter types such as Dynamic, which React Native's bridge accepts, are refused here.
    throw new IllegalArgumentException("Unsupported parameter type " + type.getName());
  }

  /** Everything native code has emitted so far, oldest first. */
  public List<Event> events() {
    return new ArrayList<>(mContext.mEvents);
  }

  public List<Event> events(String name) {
    List<Event> out = new ArrayList<>();
    for (Event e : mContext.mEvents) {
      if (e.name.equals(name)) {
        out.add(e);
      }
    }
    return out;
  }

  /** Renders the view of a registered view manager into parent, as a JS component would; its id is its tag. */
  public View createView(String managerName, ViewGroup parent) {
    ViewManager manager = mContext.mViewManagers.get(managerName);
    if (manager == null) {
      throw new IllegalArgumentException("No view manager named " + managerName);
    }
    ThemedReactContext themed = new ThemedReactContext(reactApplicationContext(), parent.getContext());
    @SuppressWarnings("unchecked")
    View view = manager.createView(View.generateViewId(), themed);
    mContext.mViewsByTag.put(view.getId(), manager);
    parent.addView(view);
    return view;
  }

  /** UIManager.dispatchViewManagerCommand(tag, Commands[commandName], args) on a view made by createView. */
  @SuppressWarnings("unchecked")
  public void command(View view, String commandName, Object... args) {
    ViewManager manager = mContext.mViewsByTag.get(view.getId());
    if (manager == null) {
      throw new IllegalArgumentException("The view was not made by createView");
    }
    Map<String, Integer> commands = manager.getCommandsMap();
    Integer id = commands == null ? null : commands.get(commandName);
    if (id == null) {
      throw new IllegalArgumentException(manager.getName() + " has no command " + commandName);
    }
    manager.receiveCommand(view, id, Arguments.makeNativeArray(Arrays.asList(args)));
  }

  private ReactApplicationContext reactApplicationContext() {
    return (ReactApplicationContext) mContext;
  }

  /** An event native code emitted: its name and its data as plain Java (Map/List/Double/String/Boolean). */
  public static final class Event {
    public final String name;
    public final @Nullable Object data;

    Event(String name, @Nullable Object data) {
      this.name = name;
      this.data = data;
    }

    @Override
    public String toString() {
      return name + " " + data;
    }
  }

  /** What a native method answered: its promise (settled once) and its callback invocations. */
  public static final class Reply implements Promise {
    private final CountDownLatch mAnswered = new CountDownLatch(1);
    public volatile @Nullable Object returned;
    /** Whether the method takes a Promise or a Callback to answer through. */
    public volatile boolean answersLater;
    public volatile boolean resolved;
    public volatile boolean rejected;
    public volatile @Nullable Object value;
    public volatile @Nullable String code;
    public volatile @Nullable String message;
    public volatile @Nullable Throwable error;
    public final List<List<Object>> callbacks = new CopyOnWriteArrayList<>();

    @Override
    public synchronized void resolve(@Nullable Object v) {
      if (!resolved && !rejected) {
        value = Arguments.toJava(v);
        resolved = true;
        mAnswered.countDown();
      }
    }

    @Override
    public void reject(String code, @Nullable String message) {
      reject(code, message, null);
    }

    @Override
    public synchronized void reject(String code, @Nullable String message, @Nullable Throwable throwable) {
      if (!resolved && !rejected) {
        this.code = code;
        this.message = message;
        this.error = throwable;
        rejected = true;
        mAnswered.countDown();
      }
    }

    @Override
    public void reject(String message) {
      reject("EUNSPECIFIED", message, null);
    }

    /**
     * Each invocation is recorded and counts the latch down, whereas a React Native callback
     * throws when invoked a second time.
     */
    void callback(Object[] values) {
      List<Object> plain = new ArrayList<>();
      for (Object v : values) {
        plain.add(Arguments.toJava(v));
      }
      callbacks.add(plain);
      mAnswered.countDown();
    }

    /** Waits until the promise settles or a callback is invoked; false if neither happened in time. */
    public boolean await(long millis) throws InterruptedException {
      return mAnswered.await(millis, TimeUnit.MILLISECONDS);
    }

    @Override
    public String toString() {
      return resolved ? "resolved " + value : rejected ? "rejected " + code + ": " + message
          : !callbacks.isEmpty() ? "callbacks " + callbacks : answersLater ? "pending" : "returned " + returned;
    }
  }
}
