/*
 * Holds one traffic monitoring record: its area ranges, population and visitor counts, and audit
 * fields. It implements Serializable so the whole object can be serialized at once.
 */
package com.ixrazo.xlb.responsebody

import java.io.Serializable

/**
 * The fields typed Any take whatever value the parser supplies. Only the String? fields may be
 * null.
 */
data class TrafficMonitoringDetailsResponse(
    val actual_population: Int,
    val area_range: List<AreaRange>,
    val company_id: Int,
    val create_by: Any,
    val create_erp_user_id: Any,
    val create_time: String?,
    val deleted: Boolean,
    val id: Int,
    val month: Int,
    val org_id: Any,
    val region_name: String,
    val remark: String?,
    val source: String,
    val stats_type: String,
    val update_by: String?,
    val update_erp_user_id: String?,
    val update_time: String?,
    val user_id: Int,
    val uv: Int
) : Serializable
