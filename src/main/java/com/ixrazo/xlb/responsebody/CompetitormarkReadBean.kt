/*
 * Holds one competitor mark record read from a response body: its location, brand, company and
 * org, audit and invalidation stamps, business figures and attached files. As a Serializable, it
 * can be written whole by Java serialization, but only if its Info and FileBean values can be
 * serialized too.
 */
package com.ixrazo.xlb.responsebody

import com.ixrazo.xlb.bean.FileBean
import java.io.Serializable
import java.math.BigDecimal

/**
 * Only fields typed with ? may be null; daily_sales and rent keep exact decimal amounts.
 */
data class CompetitormarkReadBean(
    val address: String,
    val area_code: Int,
    val area_name: String,
    val audit_by: String,
    val audit_time: String,
    val brand_id: Int,
    val brand_name: String?,
    val brand_url: String,
    val business_area: Double?,
    val company_id: Int,
    val create_by: String,
    val create_time: String,
    val daily_sales: BigDecimal?,
    val distance: Int,
    val employee_number: Int?,
    val files: List<FileBean>?,
    val full_address: String,
    val head_length: Double?,
    val id: Int,
    val info: Info,
    val invalid_by: String,
    val invalid_time: String,
    val memo: String?,
    val name: String,
    val open_date: String?,
    val org_id: Long,
    val org_name: String,
    val rent: BigDecimal?,
    val source: String,
    val state: String,
    val update_by: String,
    val update_time: String,
    val urls: List<String>
) : Serializable
