// Stand-in for React Native's com.facebook.react.defaults.DefaultReactNativeHost: a ReactNativeHost with the
// New Architecture and Hermes switches (the stand-in host runs the same way whatever they say).
package com.facebook.react.defaults

import android.app.Application
import com.facebook.react.ReactNativeHost

abstract class DefaultReactNativeHost protected constructor(application: Application) :
    ReactNativeHost(application) {
  protected open val isNewArchEnabled: Boolean
    get() = false

  protected open val isHermesEnabled: Boolean
    get() = true
}
