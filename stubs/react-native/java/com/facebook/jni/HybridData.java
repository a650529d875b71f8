// Stand-in for fbjni's com.facebook.jni.HybridData: the handle of a C++ peer (no C++ side on the JVM; only
// the type is used).
package com.facebook.jni;

public class HybridData {}
