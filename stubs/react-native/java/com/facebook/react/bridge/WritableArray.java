// Stand-in for React Native's com.facebook.react.bridge.WritableArray: a JS array built by native code.
package com.facebook.react.bridge;

import androidx.annotation.Nullable;

public interface WritableArray extends ReadableArray {
  void pushString(@Nullable String value);
}
