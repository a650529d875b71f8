/*
 * Holds one business type's recommendation summary: per-category score results, the collaboration
 * and competition scores, community and household counts, and a rank that may be null.
 */
package com.ixrazo.xlb.responsebody

import java.io.Serializable

data class RecommendBusinessDetailsResponse(
    val business_score_results: List<StoreScoreCategoryResult>,
    val collaborative_marks: Int,//业态协同得分
    val communitys: Int, //小区数量
    val competitor_marks: Int,//竞争程度得分
    val households: Int,//户数
    val name: String, //业态名称
    val rank: Int? //排名
) : Serializable
