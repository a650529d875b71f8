package com.quararia.activity

import android.graphics.Path
import android.view.View

/**
 * 图片编辑状态保持类，用于保存每张图片的编辑状态
 */
data class ImageEditState(
  val addedViews: List<View> = emptyList(), // 该图片上添加的贴纸视图
  val filterType: String? = null, // 该图片应用的滤镜
  val brushPaths: List<Path> = emptyList(), // 该图片上的画笔路径
  val textEntities: List<TextEntity> = emptyList(), // 该图片上的文本
)
