/*
 * Separates arrow operations from photo edit operations.
 */
package com.quararia.activity

/**
 * 操作类型枚举
 */
enum class OperationType {
  ARROW,
  PHOTO_EDIT,
}
