/*
 * Carries one gate record, including its coordinates and traffic ratio, as an immutable
 * serializable value.
 */
package com.ixrazo.xlb.responsebody

import java.io.Serializable

data class Gate(
    val community_id: Int,
    val community_poiid: String,
    val create_by: String,
    val create_time: String,
    val gate_location_code: String,
    val gate_name: String,
    val gate_poiid: String,
    val id: Int,
    val latitude: Double,
    val longitude: Double,
    val traffic_ratio: Double,
    val update_by: String,
    val update_time: String
):Serializable
