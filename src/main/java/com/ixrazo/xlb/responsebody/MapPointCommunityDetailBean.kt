/*
 * Holds one community map point's details as a Serializable data class: its address and
 * coordinates, gates, competitors, household and population counts, an optional boundary, and
 * research notes with their files.
 */
package com.ixrazo.xlb.responsebody

import com.amap.api.maps.model.LatLng
import com.ixrazo.xlb.bean.FileBean

import java.io.Serializable

/**
 * Only the var fields (competitors, gates, households, population and the research data) can be
 * reassigned after construction, and area_range defaults to null when no boundary is given.
 */
data class MapPointCommunityDetailBean(

    val address: String,
    val city: String,
    val city_code: Int,
    var competitors: List<Competitor>?,
    val corrected: Boolean,
    val correction_frequency: Int,
    val district: String,
    var gates: List<Gate>,
    var households: Int,
    val id: Int,
    val latitude: Double,
    val longitude: Double,
    val name: String,
    var population: Int,
    val type: String,
    val area_range: List<LatLng>? = null,  //记录的小区地址范围

   var research_basis: String?,  //依据
   var research_material:List<String>?, //目标资料
   var research_material_files:List<FileBean>?, //目标资料文件集合

    val create_by: String?,
    val update_by: String
) : Serializable
