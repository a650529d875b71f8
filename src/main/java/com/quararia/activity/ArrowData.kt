package com.quararia.activity

/**
 * 箭头数据类
 */
data class ArrowData(
  val startX: Float,
  val startY: Float,
  val endX: Float,
  val endY: Float,
  val color: Int,
  val strokeWidth: Float,
  val opacity: Int
)
