package com.ixrazo.xlb.widget.guide.listener;

import android.view.View;

import com.ixrazo.xlb.widget.guide.core.Controller;

/**
 * 布局加载完成监听器
 * 用于在自定义提示布局加载完成后执行自定义操作
 */
public interface OnLayoutInflatedListener {
    
    /**
     * 布局加载完成时的回调
     * @param view 加载的布局视图
     * @param controller 引导控制器
     */
    void onLayoutInflated(View view, Controller controller);
}
