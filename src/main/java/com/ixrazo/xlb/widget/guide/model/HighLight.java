package com.ixrazo.xlb.widget.guide.model;

import android.graphics.RectF;
import android.view.View;

/**
 * 高亮区域接口
 * 定义需要高亮显示的目标区域
 */
public interface HighLight {
    
    /**
     * 高亮形状枚举
     */
    enum Shape {
        /**
         * 圆形
         */
        CIRCLE,
        
        /**
         * 矩形
         */
        RECTANGLE,
        
        /**
         * 椭圆形
         */
        OVAL,
        
        /**
         * 圆角矩形
         */
        ROUND_RECTANGLE
    }
    
    /**
     * 获取高亮区域的矩形
     * @param container 容器视图
     * @return RectF 高亮区域的坐标
     */
    RectF getRectF(View container);
    
    /**
     * 获取高亮形状
     * @return 高亮形状类型
     */
    Shape getShape();
    
    /**
     * 获取高亮半径
     * @return 圆形高亮的半径
     */
    float getRadius();
    
    /**
     * 获取高亮圆角
     * @return 矩形高亮的圆角值
     */
    int getRound();
    
    /**
     * 获取高亮配置选项
     * @return 高亮配置选项
     */
    HighlightOptions getOptions();
}
