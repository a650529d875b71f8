/*
 * Holds one heat-list point whose fields, including the untyped center_point, may be null.
 */
package com.ixrazo.xlb.responsebody

class HeatListBean(
        val id: Int?,
        val value: Double?,
        val center_point: Any?,
        val lng: Double?,
        val lat: Double?
)
