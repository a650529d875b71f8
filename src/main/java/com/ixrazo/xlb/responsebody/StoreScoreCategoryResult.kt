/*
 * Serializable per-category score group, listed in StorePlanScoreBean and holding its Result rows.
 */
package com.ixrazo.xlb.responsebody

import java.io.Serializable
import java.math.BigDecimal

/**
 * Every field is nullable, and the Any? ids carry no fixed type, so callers must check for null
 * and type before use.
 */
data class StoreScoreCategoryResult(
    val business_id: Any?,
    val business_score_category_id: Any?,
    val first_level_name: String?,
    val id: Any?,
    val max_score: BigDecimal?,
    val results: List<Result>?,
    val total_score: BigDecimal?,
    val weight: BigDecimal?
) : Serializable
