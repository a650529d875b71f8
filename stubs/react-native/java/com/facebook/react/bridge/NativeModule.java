// Stand-in for React Native's com.facebook.react.bridge.NativeModule (the React Native runtime can't run on
// the JVM): a module the host registers under getName() for JS to call.
package com.facebook.react.bridge;

public interface NativeModule {
  String getName();

  /** Called by the host once every module of the instance has been created. */
  void initialize();

  /** Whether this module may replace an already registered module of the same name. */
  boolean canOverrideExistingModule();
}
