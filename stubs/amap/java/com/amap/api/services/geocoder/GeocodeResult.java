// Stand-in for the AMap search SDK's GeocodeResult: the app only names it in its
// OnGeocodeSearchListener; no forward geocoding is asked for.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
