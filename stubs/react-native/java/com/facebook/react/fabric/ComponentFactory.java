// Stand-in for React Native's com.facebook.react.fabric.ComponentFactory: Fabric's native component
// registry handle (Fabric's C++ side doesn't run on the JVM; only the type is used).
package com.facebook.react.fabric;

public class ComponentFactory {}
