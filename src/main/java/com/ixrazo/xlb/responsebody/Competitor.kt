/*
 * Holds one competitor record as an immutable value; Serializable allows Java object
 * serialization, and urls stays untyped as List<Any>.
 */
package com.ixrazo.xlb.responsebody

import java.io.Serializable

data class Competitor(
    val address: String,
    val city: String,
    val county: String,
    val distance: Int,
    val employee_number: Int,
    val files: List<File>,
    val id: Int,
    val info: Info,
    val name: String,
    val province: String,
    val state: String,
    val type: String,
    val url: String,
    val urls: List<Any>
) : Serializable
