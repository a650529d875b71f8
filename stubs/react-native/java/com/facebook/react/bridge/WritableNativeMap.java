// Stand-in for React Native's com.facebook.react.bridge.WritableNativeMap: what Arguments.createMap() gives.
package com.facebook.react.bridge;

import androidx.annotation.Nullable;

public class WritableNativeMap extends ReadableNativeMap implements WritableMap {
  @Override
  public void putNull(String key) {
    mMap.put(key, null);
  }

  @Override
  public void putBoolean(String key, boolean value) {
    mMap.put(key, value);
  }

  @Override
  public void putDouble(String key, double value) {
    mMap.put(key, value);
  }

  /** JS has one number type: an int is kept as a double, as on the bridge. */
  @Override
  public void putInt(String key, int value) {
    mMap.put(key, (double) value);
  }

  @Override
  public void putString(String key, @Nullable String value) {
    mMap.put(key, value);
  }

  @Override
  public void putMap(String key, @Nullable ReadableMap value) {
    mMap.put(key, value == null ? null : Arguments.makeNativeMap(value.toHashMap()));
  }

  @Override
  public void putArray(String key, @Nullable ReadableArray value) {
    mMap.put(key, value == null ? null : Arguments.makeNativeArray(value.toArrayList()));
  }
}
