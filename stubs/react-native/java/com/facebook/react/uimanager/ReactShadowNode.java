// Stand-in for React Native's com.facebook.react.uimanager.ReactShadowNode: the layout node type a view
// manager is declared with (no layout runs in the stand-in).
package com.facebook.react.uimanager;

public interface ReactShadowNode<T extends ReactShadowNode> {}
