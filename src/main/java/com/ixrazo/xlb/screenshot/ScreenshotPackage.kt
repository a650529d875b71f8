/*
 * Exposes ScreenshotModule to React Native as the package's only native module, constructed with
 * the host application context, and contributes no native views.
 */
package com.ixrazo.xlb.screenshot

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

class ScreenshotPackage : ReactPackage {
  /**
   * React Native calls this when it builds the module registry for an application context.
   */
  override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
    return listOf(ScreenshotModule(reactContext))
  }

  override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
    return emptyList()
  }
}
