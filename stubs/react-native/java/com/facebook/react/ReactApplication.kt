// Stand-in for React Native's com.facebook.react.ReactApplication: an application that hosts React Native.
package com.facebook.react

interface ReactApplication {
  val reactNativeHost: ReactNativeHost
  val reactHost: ReactHost
}
