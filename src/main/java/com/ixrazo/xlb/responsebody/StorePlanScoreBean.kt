/*
 * Top-level score response holding category results, each of which nests Result records.
 */
package com.ixrazo.xlb.responsebody

/**
 * total_score is a var, so it alone can be reassigned after construction.
 */
data class StorePlanScoreBean(
    val descriptions: List<Description>?,
    val insights: String,
    val max_score: Double?,
    val store_score_category_results: List<StoreScoreCategoryResult>,
    var total_score: Double?
)
