package com.quararia.activity

/**
 * 文本实体，记录文本内容、颜色、大小和位置
 */
data class TextEntity(
    val text: String,      // 文本内容
    val colorCode: String, // 颜色代码
    val textSize: Float,   // 文本大小
    val positionX: Float,  // X坐标
    val positionY: Float   // Y坐标
)
