/*
 * Copies reverse-geocode fields from an AMap RegeocodeAddress into flat nullable string
 * properties, keeping only the first POI and AOI names.
 */
package lanvitor.amap3d.modules

import com.amap.api.services.geocoder.RegeocodeAddress

class RegecodeResult (data: RegeocodeAddress?) {
  var country: String? = ""
  var province: String? = ""
  var city: String? = ""
  var formattedAddress: String? = ""
  var district: String? = ""
  var citycode: String? = ""
  var adcode: String? = ""
  var street: String? = ""
  var number: String? = ""
  var poiName: String? = ""
  var aoiName: String? = ""

  init {
    // Null data sets these fields to null, replacing the empty defaults.
    country = data?.country
    province = data?.province
    city = data?.city
    formattedAddress = data?.formatAddress
    district = data?.district
    citycode = data?.cityCode
    adcode = data?.adCode
    street = data?.streetNumber?.street.toString()
    number = data?.streetNumber?.number.toString()
    // Empty string when data or the POI list is missing or empty.
    poiName = data?.pois?.firstOrNull()?.let { it.title.toString() } ?: ""
    aoiName = data?.aois?.firstOrNull()?.let { it.aoiName.toString() } ?: ""
  }

}
