// Stand-in for React Native's com.facebook.react.bridge.Arguments: makes bridge maps and arrays, and turns
// plain Java values into bridge values the way the JS bridge does (every number becomes a double).
package com.facebook.react.bridge;

import androidx.annotation.Nullable;
import java.util.List;
import java.util.Map;

public class Arguments {
  public static WritableMap createMap() {
    return new WritableNativeMap();
  }

  public static WritableArray createArray() {
    return new WritableNativeArray();
  }

  public static WritableNativeMap makeNativeMap(@Nullable Map<String, ?> map) {
    WritableNativeMap out = new WritableNativeMap();
    if (map != null) {
      for (Map.Entry<String, ?> e : map.entrySet()) {
        out.mMap.put(e.getKey(), toBridge(e.getValue()));
      }
    }
    return out;
  }

  public static WritableNativeArray makeNativeArray(@Nullable List<?> list) {
    WritableNativeArray out = new WritableNativeArray();
    if (list != null) {
      for (Object v : list) {
        out.mList.add(toBridge(v));
      }
    }
    return out;
  }

  /** A plain Java value (Map, List, Number, String, Boolean, null) as a bridge value. */
  static @Nullable Object toBridge(@Nullable Object v) {
    if (v == null || v instanceof String || v instanceof Boolean || v instanceof ReadableNativeMap
        || v instanceof ReadableNativeArray) {
      return v;
    }
    if (v instanceof Number) {
      return ((Number) v).doubleValue();
    }
    if (v instanceof Map) {
      @SuppressWarnings("unchecked")
      Map<String, ?> m = (Map<String, ?>) v;
      return makeNativeMap(m);
    }
    if (v instanceof List) {
      return makeNativeArray((List<?>) v);
    }
    throw new IllegalArgumentException("Can't pass " + v.getClass().getName() + " over the bridge");
  }

  /** A bridge value as plain Java: maps as HashMap, arrays as ArrayList, anything else as it is. */
  static @Nullable Object toJava(@Nullable Object v) {
    if (v instanceof ReadableMap) {
      return ((ReadableMap) v).toHashMap();
    }
    if (v instanceof ReadableArray) {
      return ((ReadableArray) v).toArrayList();
    }
    return v;
  }
}
