// Stand-in for React Native's generated com.facebook.react.ReactNativeApplicationEntryPoint. On a device
// loadReactNative loads the native libraries (Hermes, Fabric, JNI) and switches the New Architecture on;
// none of them exist on the JVM, so there is nothing to load: the React instance starts with the first
// ReactActivity (ReactHost.start()).
package com.facebook.react;

import android.content.Context;

public class ReactNativeApplicationEntryPoint {
  public static void loadReactNative(Context context) {}
}
