// Stand-in for React Native's com.facebook.react.bridge.ReadableNativeMap, the map the bridge hands to
// native methods. Backed by a LinkedHashMap holding what JS values become on the bridge: null, Boolean,
// Double (every JS number), String, ReadableNativeMap and ReadableNativeArray.
package com.facebook.react.bridge;

import androidx.annotation.Nullable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class ReadableNativeMap implements ReadableMap {
  final LinkedHashMap<String, Object> mMap = new LinkedHashMap<>();

  @Override
  public boolean hasKey(String name) {
    return mMap.containsKey(name);
  }

  /** Like React Native, a missing key or a value of another type throws for the primitive getters. */
  private <T> T value(String name, Class<T> type) {
    if (!mMap.containsKey(name)) {
      // React Native throws NoSuchKeyException here; this throws IllegalArgumentException, so code
      // catching the former won't catch it.
      throw new IllegalArgumentException("No such key: " + name);
    }
    Object v = mMap.get(name);
    if (!type.isInstance(v)) {
      // React Native throws UnexpectedNativeTypeException for a wrong type; this throws
      // ClassCastException.
      throw new ClassCastException("Value for " + name + " cannot be cast from "
          + (v == null ? "Null" : v.getClass().getSimpleName()) + " to " + type.getSimpleName());
    }
    return type.cast(v);
  }

  /** The object getters give null for a missing key or a JS null. */
  private @Nullable <T> T nullable(String name, Class<T> type) {
    Object v = mMap.get(name);
    if (v != null && !type.isInstance(v)) {
      throw new ClassCastException("Value for " + name + " cannot be cast from "
          + v.getClass().getSimpleName() + " to " + type.getSimpleName());
    }
    return type.cast(v);
  }

  @Override
  public boolean getBoolean(String name) {
    return value(name, Boolean.class);
  }

  @Override
  public double getDouble(String name) {
    return value(name, Double.class);
  }

  @Override
  public int getInt(String name) {
    return value(name, Double.class).intValue();
  }

  @Override
  public @Nullable String getString(String name) {
    return nullable(name, String.class);
  }

  @Override
  public @Nullable ReadableMap getMap(String name) {
    return nullable(name, ReadableNativeMap.class);
  }

  @Override
  public HashMap<String, Object> toHashMap() {
    HashMap<String, Object> out = new HashMap<>();
    for (Map.Entry<String, Object> e : mMap.entrySet()) {
      out.put(e.getKey(), Arguments.toJava(e.getValue()));
    }
    return out;
  }

  @Override
  public String toString() {
    return "{ NativeMap: " + mMap + " }";
  }
}
