package com.ixrazo.xlb.newarchitecture.components;

import com.facebook.jni.HybridData;
import com.facebook.react.fabric.ComponentFactory;
import com.facebook.soloader.SoLoader;

/**
 * Class responsible to load the custom Fabric Components. This class has native methods and needs a
 * corresponding C++ implementation to work correctly.
 */
@SuppressWarnings("MultipleCppClassesInFile")
public class MainComponentsRegistry {
  /**
   * Holds the native peer created by initHybrid for as long as this object lives.
   */
  private final HybridData mHybridData;

  public static MainComponentsRegistry register(ComponentFactory componentFactory) {
    return new MainComponentsRegistry(componentFactory);
  }

  private MainComponentsRegistry(ComponentFactory componentFactory) {
    mHybridData = initHybrid(componentFactory);
  }

  private native HybridData initHybrid(ComponentFactory componentFactory);

  static {
    SoLoader.loadLibrary("fabricjni");
  }
}
