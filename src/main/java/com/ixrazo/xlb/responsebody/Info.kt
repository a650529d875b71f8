/*
 * Carries a named point with its keyword and coordinates as an immutable, serializable value.
 */
package com.ixrazo.xlb.responsebody

import java.io.Serializable

data class Info(
        val keyword: String,
        val latitude: Double,
        val longitude: Double,
        val point_name: String
):Serializable
