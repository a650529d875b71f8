/*
 * Holds the finished arrows in insertion order and repaints all of them over whatever lies
 * beneath, each with its own color, width and opacity taken from its ArrowData. Callers add an
 * arrow, undo the newest one or clear them all, and each change triggers a redraw. getArrows
 * returns a copy, so outside code cannot change the stored list.
 */
package com.quararia.activity

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * 用于显示已绘制箭头的小部件
 */
class ArrowOverlayView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
  
  /**
   * Order matters: later arrows are painted on top, and removeLastArrow takes from the end, which
   * gives last-in, first-out undo.
   */
  private val arrows = mutableListOf<ArrowData>()
  private val paint = Paint().apply {
    isAntiAlias = true
    style = Paint.Style.STROKE
    strokeCap = Paint.Cap.ROUND
    strokeJoin = Paint.Join.ROUND
  }
  
  init {
    setBackgroundColor(Color.TRANSPARENT)
    // 不拦截触摸事件，让事件继续传递给下层视图
    isClickable = false
    isFocusable = false
  }
  
  /**
   * 添加箭头
   */
  fun addArrow(arrowData: ArrowData) {
    arrows.add(arrowData)
    invalidate()
  }
  
  /**
   * 清除所有箭头
   */
  fun clearArrows() {
    arrows.clear()
    invalidate()
  }
  
  /**
   * 是否有箭头
   */
  fun hasArrows(): Boolean {
    return arrows.isNotEmpty()
  }
  
  /**
   * 获取所有箭头
   */
  fun getArrows(): List<ArrowData> {
    return arrows.toList()
  }
  
  /**
   * 删除最近的箭头
   */
  fun removeLastArrow() {
    // On an empty list this does nothing and requests no redraw.
    if (arrows.isNotEmpty()) {
      arrows.removeAt(arrows.size - 1)
      invalidate()
    }
  }
  
  /**
   * 可以撤销吗？
   */
  fun canUndo(): Boolean {
    return arrows.isNotEmpty()
  }
  
  
  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    
    // 绘制所有箭头
    arrows.forEach { arrow ->
      paint.color = arrow.color
      // One shared paint is restyled for each arrow. Alpha is set after color because setting the
      // color also replaces the alpha.
      paint.strokeWidth = arrow.strokeWidth
      paint.alpha = arrow.opacity
      
      drawArrow(canvas, arrow.startX, arrow.startY, arrow.endX, arrow.endY, paint)
    }
  }
  
  /**
   * 绘制箭头
   */
  private fun drawArrow(canvas: Canvas, startX: Float, startY: Float, endX: Float, endY: Float, paint: Paint) {
    // 绘制箭头主体（线）
    canvas.drawLine(startX, startY, endX, endY, paint)
    
    // 绘制箭头头部
    val arrowLength = paint.strokeWidth * 3.5f // 箭头长度比例
    val angle = Math.atan2((endY - startY).toDouble(), (endX - startX).toDouble())
    
    // 计算箭头两侧的点
    val arrowAngle = Math.PI / 6 // 30度角
    val leftX = endX - (arrowLength * Math.cos(angle - arrowAngle)).toFloat()
    val leftY = endY - (arrowLength * Math.sin(angle - arrowAngle)).toFloat()
    val rightX = endX - (arrowLength * Math.cos(angle + arrowAngle)).toFloat()
    val rightY = endY - (arrowLength * Math.sin(angle + arrowAngle)).toFloat()
    
    // 绘制箭头两侧的线
    canvas.drawLine(endX, endY, leftX, leftY, paint)
    canvas.drawLine(endX, endY, rightX, rightY, paint)
  }
}
