/*
 * Pairs a required type label with a description that may be null.
 */
package com.ixrazo.xlb.responsebody

data class Description(
    val description: String?,
    val type: String
)
