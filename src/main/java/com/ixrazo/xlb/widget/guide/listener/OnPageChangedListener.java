package com.ixrazo.xlb.widget.guide.listener;

/**
 * 页面切换监听器
 * 用于监听引导页面切换的事件
 */
public interface OnPageChangedListener {
    
    /**
     * 页面切换时的回调
     * @param page 当前页面索引
     */
    void onPageChanged(int page);
}
