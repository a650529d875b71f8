/*
 * Hands React Native the app's native modules. Each call to createNativeModules builds a new
 * instance of every module, bound to the given React context. No native views are exported.
 */
package com.ixrazo.xlb

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import com.ixrazo.xlb.ArivaS.MtArivaScalePackage
import com.ixrazo.xlb.BluetoothSaid.HoldBluetoothPackage
import com.ixrazo.xlb.feasyblue.ScanFeasyBlue
import com.ixrazo.xlb.network.NetworkSettings
import com.ixrazo.xlb.reactPrint.GPrintActivity
import com.ixrazo.xlb.reactPrint.PrintActivity
import com.ixrazo.xlb.reactPrint.SnbcPrintActivity
import com.ixrazo.xlb.reactPrint.ZiCoxPrintActivity
import com.ixrazo.xlb.uploadlocation.UploadLocation

/**
 * Registers the app's own modules that have no package of their name: location upload, Wi-Fi settings,
 * the scale, the Bluetooth devices and scanner, and the four label printers.
 */
class AppPackage : ReactPackage {
  override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
    // Each call makes a fresh set of instances. React Native finds a module by its reported name,
    // not by its place in this list.
    return listOf(
      UploadLocation(reactContext),
      NetworkSettings(reactContext),
      MtArivaScalePackage(reactContext),
      HoldBluetoothPackage(reactContext),
      ScanFeasyBlue(reactContext),
      GPrintActivity(reactContext),
      PrintActivity(reactContext),
      SnbcPrintActivity(reactContext),
      ZiCoxPrintActivity(reactContext)
    )
  }

  /**
   * The app has no native UI components here, so this list is empty on every call.
   */
  override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
    return emptyList()
  }
}
