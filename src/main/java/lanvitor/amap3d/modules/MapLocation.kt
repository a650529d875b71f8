/*
 * Settles a held React Native promise from an AMap location callback, passing the location as Gson
 * JSON.
 */
package lanvitor.amap3d.modules

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import com.facebook.react.bridge.Promise
import com.google.gson.Gson

class MapLocation (private val promise: Promise) : AMapLocationListener  {
  override fun onLocationChanged(p0: AMapLocation?) {
    try {
      if (p0 !== null) {
        val gson = Gson()
        promise.resolve(gson.toJson(p0))
      } else {
        promise.resolve(null)
      }
    } catch(e: Exception) {
      // Any serialization failure rejects with a fixed message, dropping the exception.
      promise.reject("error on location opreation")
    }
  }
}
