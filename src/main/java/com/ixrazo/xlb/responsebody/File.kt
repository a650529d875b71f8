/*
 * Carries one file entry's fields as an immutable, serializable value.
 */
package com.ixrazo.xlb.responsebody

import java.io.Serializable

/**
 * Being a data class gives value-based equals, hashCode and copy.
 */
data class File(
    val detail_num: Int,
    val file_type: String,
    val id: Int,
    val name: String,
    val ref_id: String,
    val ref_img: String,
    val ref_sub_type: String,
    val suffix_type: String,
    val transform_url: String,
    val url: String
):Serializable
