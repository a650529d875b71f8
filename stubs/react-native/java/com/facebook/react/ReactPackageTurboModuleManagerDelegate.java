// Stand-in for React Native's com.facebook.react.ReactPackageTurboModuleManagerDelegate: the TurboModule
// delegate whose native part (initHybrid) is C++. Only its types are used: the stand-in host registers
// modules itself (ReactHost.start()).
package com.facebook.react;

import com.facebook.jni.HybridData;
import com.facebook.react.bridge.ReactApplicationContext;
import java.util.List;

public abstract class ReactPackageTurboModuleManagerDelegate {
  /**
   * Both arguments are ignored and initHybrid is never called, whereas React Native's constructor
   * reads the packages and calls initHybrid.
   */
  protected ReactPackageTurboModuleManagerDelegate(
      ReactApplicationContext reactApplicationContext, List<ReactPackage> packages) {}

  protected abstract HybridData initHybrid();

  public abstract static class Builder {
    protected abstract ReactPackageTurboModuleManagerDelegate build(
        ReactApplicationContext context, List<ReactPackage> packages);
  }
}
