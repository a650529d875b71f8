// Stand-in for React Native's com.facebook.react.bridge.ReadableMap: a JS object handed to native code.
package com.facebook.react.bridge;

import androidx.annotation.Nullable;
import java.util.HashMap;

/**
 * Lacks React Native's getArray, getType and key-iteration methods.
 */
public interface ReadableMap {
  boolean hasKey(String name);

  boolean getBoolean(String name);

  double getDouble(String name);

  int getInt(String name);

  @Nullable
  String getString(String name);

  @Nullable
  ReadableMap getMap(String name);

  /** The map as plain Java: numbers as Double, objects as HashMap, arrays as ArrayList. */
  HashMap<String, Object> toHashMap();
}
