/*
 * Holds one point of interest as a serializable record with coordinates, distance, address,
 * identifiers, area code, flags and optional BigDecimal store figures.
 */
package com.ixrazo.xlb.bean

import java.io.Serializable
import java.math.BigDecimal

/**
 * Coordinates, store figures and the String fields have no defaults and must be passed. Status
 * defaults true, id defaults 0, and the other flags default false.
 */
data class PoiLocationBean(
    var distance: Double?,
    var latitude: Double?,
    var longitude: Double?,
    var poi_address: String,
    var poi_id: String,
    var poi_name: String,
    var status: Boolean=true,
    var area_code: String,
    var id: Int=0,
    var extend: Boolean = false,
    var top: Boolean = false,
    var business_type: String?=null,
    var store_annual_rent: BigDecimal?,
    var store_transfer_fee: BigDecimal?,
    var unit_price: BigDecimal?,
    var monthly_customer_volume: BigDecimal?,
    var surrounding_population: BigDecimal?,
    var remark: String? = null,
    var poiLocationBeanResult: Boolean = false
) : Serializable
