package com.ixrazo.xlb.responsebody

import com.amap.api.maps.model.LatLng

/**
 * One point of a region's area_range. The server sends the same {latitude, longitude} points as
 * every other area_range in the app, which are AMap LatLng values.
 */
typealias AreaRange = LatLng
