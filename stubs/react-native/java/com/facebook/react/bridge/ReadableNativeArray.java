// Stand-in for React Native's com.facebook.react.bridge.ReadableNativeArray, backed by an ArrayList of bridge
// values (see ReadableNativeMap).
package com.facebook.react.bridge;

import androidx.annotation.Nullable;
import java.util.ArrayList;

/**
 * Holds values in a Java ArrayList instead of native memory, and lacks React Native's other
 * getters such as getInt, getDouble and getArray.
 */
public class ReadableNativeArray implements ReadableArray {
  final ArrayList<Object> mList = new ArrayList<>();

  @Override
  public int size() {
    return mList.size();
  }

  @Override
  public @Nullable String getString(int index) {
    return (String) mList.get(index);
  }

  @Override
  public @Nullable ReadableMap getMap(int index) {
    return (ReadableNativeMap) mList.get(index);
  }

  @Override
  public ArrayList<Object> toArrayList() {
    ArrayList<Object> out = new ArrayList<>();
    for (Object v : mList) {
      out.add(Arguments.toJava(v));
    }
    return out;
  }

  @Override
  public String toString() {
    return mList.toString();
  }
}
