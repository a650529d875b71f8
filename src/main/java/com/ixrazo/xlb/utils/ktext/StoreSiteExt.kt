/*
 * Maps store site status codes to Chinese display labels; a code not listed makes a map lookup
 * return null.
 */
package com.ixrazo.xlb.utils.ktext

val storeSiteStatusMap = mapOf(
"INIT" to "制单",
    "PENDING_FIRST_AUDIT" to "待初审",
    "FIRST_AUDIT" to "初审通过",
    "PENDING_SECOND_AUDIT" to "待终审",
    "SECOND_AUDIT" to "待签约",
    "STORE_SIGNED" to "已单签",
    "STORE_DOUBLE_SIGNED" to "已双签",
    "PENDING_CONSTRUCTION" to "待施工",
    "CONSTRUCTING" to "施工中",
    "COMPLETE_CONSTRUCT" to "待铺货",
    "OPENED" to "已开业",
    "CLOSED" to "已闭店",
    "TERMINATED" to "已终止"
)
