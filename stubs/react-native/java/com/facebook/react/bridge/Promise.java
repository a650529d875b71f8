// Stand-in for React Native's com.facebook.react.bridge.Promise: the JS promise a native method settles.
package com.facebook.react.bridge;

import androidx.annotation.Nullable;

public interface Promise {
  void resolve(@Nullable Object value);

  void reject(String code, @Nullable String message);

  void reject(String code, @Nullable String message, @Nullable Throwable throwable);

  /** Rejects with the message alone (code "EUNSPECIFIED", as React Native does). */
  void reject(String message);
}
