/*
 * Gives every FragmentLifecycle callback an empty body, so a subclass overrides only the stages it
 * needs and leaves the others as no-ops.
 */
package com.ixrazo.xlb.widget.guide.lifecycle;

/**
 * FragmentLifecycle的适配器类
 * 提供默认的空实现，子类可以选择性地重写需要的方法
 */
public abstract class FragmentLifecycleAdapter implements FragmentLifecycle {
    
    @Override
    public void onStart() {
        // 默认空实现
    }
    
    @Override
    public void onStop() {
        // 默认空实现
    }
    
    @Override
    public void onDestroyView() {
        // 默认空实现
    }
    
    @Override
    public void onDestroy() {
        // 默认空实现
    }
}
