/*
 * Holds one change to a competitor field; before and after values may be null.
 */
package com.ixrazo.xlb.responsebody

data class CompetitorMarkChangeBean(
    val action: String,
    val after_change: String?,
    val before_change: String?,
    val competitor_id: Int,
    val create_by: String,
    val create_time: String,
    val field_name: String,
    val id: Int
)
