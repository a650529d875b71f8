package com.ixrazo.xlb.widget.guide.lifecycle;

/**
 * Fragment的生命周期接口
 * 用于监听Fragment的各个生命周期阶段
 */
public interface FragmentLifecycle {
    
    /**
     * 当Fragment开始时调用
     * 对应Fragment的onStart()方法
     */
    void onStart();
    
    /**
     * 当Fragment停止时调用
     * 对应Fragment的onStop()方法
     */
    void onStop();
    
    /**
     * 当Fragment视图销毁时调用
     * 对应Fragment的onDestroyView()方法
     */
    void onDestroyView();
    
    /**
     * 当Fragment销毁时调用
     * 对应Fragment的onDestroy()方法
     */
    void onDestroy();
}
