/*
 * Lets the user drag out one arrow at a time. Touch down fixes the start point, moves update the
 * end point and redraw a live preview, and lifting the finger packs the stroke with the current
 * color, size and opacity into an ArrowData passed to onArrowDrawn. The view keeps no finished
 * arrows, because the points are cleared after each stroke. The style setters write straight into
 * the shared paint and repaint, so a change also affects a preview in progress.
 */
package com.quararia.activity

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * 用于绘制箭头的视图
 */
class ArrowDrawingView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
  
  private var startX = 0f
  private var startY = 0f
  private var endX = 0f
  private var endY = 0f
  /**
   * True only between ACTION_DOWN and ACTION_UP (or reset), and onDraw shows the preview only
   * while it is set.
   */
  private var isDrawing = false
  
  // 箭头样式配置
  var arrowColor = Color.BLACK
    set(value) {
      field = value
      paint.color = value
      invalidate()
    }
  
  /**
   * Serves as the paint stroke width, and through drawArrow it also sizes the head at 3.5 times
   * this value.
   */
  var arrowSize = 10f
    set(value) {
      field = value
      paint.strokeWidth = value
      invalidate()
    }
  
  /**
   * Alpha from 0 to 255, applied to the paint and copied unchanged into each ArrowData.
   */
  var arrowOpacity = 255
    set(value) {
      field = value
      paint.alpha = value
      invalidate()
    }
  
  private val paint = Paint().apply {
    isAntiAlias = true
    strokeWidth = 10f
    style = Paint.Style.STROKE
    strokeCap = Paint.Cap.ROUND
    strokeJoin = Paint.Join.ROUND
    color = Color.BLACK
  }
  
  // 回调接口，在箭头绘制完成的时候调用
  var onArrowDrawn: ((ArrowData) -> Unit)? = null
  
  init {
    setBackgroundColor(Color.TRANSPARENT)
  }
  
  override fun onTouchEvent(event: MotionEvent): Boolean {
    // 如果视图不可见，不处理触摸事件
    if (visibility != VISIBLE) {
      // Returning false when the view is invisible or gone lets the touch reach the views below.
      return false
    }
    
    when (event.action) {
      MotionEvent.ACTION_DOWN -> {
        startX = event.x
        startY = event.y
        endX = event.x
        endY = event.y
        isDrawing = true
        invalidate()
        return true
      }
      MotionEvent.ACTION_MOVE -> {
        endX = event.x
        endY = event.y
        invalidate()
        return true
      }
      MotionEvent.ACTION_UP -> {
        endX = event.x
        endY = event.y
        isDrawing = false
        
        // 计算箭头长度，如果长度太短则不添加
        val length = Math.sqrt(((endX - startX) * (endX - startX) + (endY - startY) * (endY - startY)).toDouble())
        // Drags of 20 pixels or less count as taps and report no arrow; for example, start
        // (100,100) and end (112,116) give sqrt(144+256) = 20, which is dropped.
        if (length > 20) {
          val arrowData = ArrowData(
            startX = startX,
            startY = startY,
            endX = endX,
            endY = endY,
            color = arrowColor,
            strokeWidth = arrowSize,
            opacity = arrowOpacity
          )
          onArrowDrawn?.invoke(arrowData)
        }
        
        // The points are cleared whether or not an arrow was reported, so the repaint below draws
        // nothing.
        startX = 0f
        startY = 0f
        endX = 0f
        endY = 0f
        invalidate()
        return true
      }
    }
    // Other actions fall through to the default View handling and leave the points and isDrawing
    // unchanged.
    return super.onTouchEvent(event)
  }
  
  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    
    // 绘制当前正在绘制的箭头
    if (isDrawing && startX != 0f && endX != 0f) {
      drawArrow(canvas, startX, startY, endX, endY, paint)
    }
  }
  
  /**
   * 绘制箭头
   */
  fun drawArrow(canvas: Canvas, startX: Float, startY: Float, endX: Float, endY: Float, paint: Paint) {
    // 绘制箭头主体（线）
    canvas.drawLine(startX, startY, endX, endY, paint)
    
    // 绘制箭头头部
    val arrowLength = paint.strokeWidth * 3.5f // 箭头长度比例
    // Shaft direction in radians. The two head lines step back from the tip at 30 degrees on
    // either side of it, and with a stroke width of 10 each line is 35 long.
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
  
  /**
   * 重置绘制状态
   */
  fun reset() {
    // Unlike ACTION_UP, this never reports an arrow; it only drops a stroke in progress.
    startX = 0f
    startY = 0f
    endX = 0f
    endY = 0f
    isDrawing = false
    invalidate()
  }
}
