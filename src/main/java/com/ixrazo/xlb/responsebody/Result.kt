/*
 * Serializable, immutable record listed in StoreScoreCategoryResult.results, pairing identifiers
 * and audit strings with one score.
 */
package com.ixrazo.xlb.responsebody

import java.io.Serializable
import java.math.BigDecimal

/**
 * total_score is the only nullable field, and BigDecimal keeps its decimal value exact.
 */
data class Result(
    val company_id: Int,
    val create_by: String,
    val create_time: String,
    val id: Int,
    val org_id: Long,
    val sencend_level_name: String,
    val store_plan_id: Int,
    val store_plan_score_category_id: Int,
    val total_score: BigDecimal?,
    val update_by: String,
    val update_time: String
) : Serializable
