// Stand-in for React Native's com.facebook.react.bridge.WritableNativeArray: what Arguments.createArray() gives.
package com.facebook.react.bridge;

import androidx.annotation.Nullable;

public class WritableNativeArray extends ReadableNativeArray implements WritableArray {
  @Override
  public void pushString(@Nullable String value) {
    mList.add(value);
  }
}
