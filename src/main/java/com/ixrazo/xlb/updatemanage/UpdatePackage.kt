/*
 * Registers UpdateModule as this package's only native module, giving it the React application
 * context, and adds no view managers.
 */
package com.ixrazo.xlb.updatemanage

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

class UpdatePackage : ReactPackage {
  /**
   * Each call builds a new UpdateModule, whose init overwrites UpdateModule.reactContextRef.
   */
  override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
      return listOf(UpdateModule(reactContext))
  }

  override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
      return emptyList()
  }
}
