package com.ixrazo.xlb.widget.guide.listener;

import android.graphics.Canvas;
import android.graphics.RectF;

/**
 * 高亮区域绘制完成监听器
 * 用于在高亮区域绘制完成后执行自定义操作
 */
public interface OnHighlightDrewListener {
    
    /**
     * 高亮区域绘制完成时的回调
     * @param canvas 画布对象
     * @param rectF 高亮区域的矩形
     */
    void onHighlightDrew(Canvas canvas, RectF rectF);
}
