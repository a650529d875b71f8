/*
 * Registers ExoPlayerModule as the only native module of this React Native package and supplies no
 * view managers, so the player is opened through a module call, not embedded as a view.
 */
package com.ixrazo.xlb.exoplayermodule

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

class ExoPlayerManagerPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): MutableList<NativeModule> =
        listOf(ExoPlayerModule(reactContext)).toMutableList()

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
        return emptyList()
    }
}
