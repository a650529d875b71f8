package com.ixrazo.xlb.widget.guide.listener;

import com.ixrazo.xlb.widget.guide.core.Controller;

/**
 * Guide变化监听器
 * 用于监听引导提示显示和移除的事件回调
 */
public interface OnGuideChangedListener {
    
    /**
     * 引导提示显示时的回调
     * @param controller 引导控制器
     */
    void onShowed(Controller controller);
    
    /**
     * 引导提示移除时的回调
     * @param controller 引导控制器
     */
    void onRemoved(Controller controller);
}
