/*
 * Registers two native modules, PushNativeMap and NativeMessageToReactNative, with React Native,
 * each built from the supplied application context.
 */
package com.ixrazo.xlb.map

import android.view.View
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ViewManager

class PushNativeMapPackage : ReactPackage {

    override fun createNativeModules(reactContext: ReactApplicationContext): MutableList<NativeModule> {
        return arrayListOf(
            PushNativeMap(reactContext),
            NativeMessageToReactNative(reactContext)
        )
    }

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<View, ReactShadowNode<*>>> {
        // The list is empty, so this package exposes no native views to JavaScript.
        return ArrayList()
    }
}
