// Stand-in for React Native's com.facebook.react.bridge.ReadableArray: a JS array handed to native code.
package com.facebook.react.bridge;

import androidx.annotation.Nullable;
import java.util.ArrayList;

/**
 * Lacks React Native's number, boolean and array getters.
 */
public interface ReadableArray {
  int size();

  @Nullable
  String getString(int index);

  @Nullable
  ReadableMap getMap(int index);

  /** The array as plain Java: numbers as Double, objects as HashMap, arrays as ArrayList. */
  ArrayList<Object> toArrayList();
}
