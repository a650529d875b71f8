// Stand-in for the AMap location SDK's AMapLocationClient (there is no positioning device): it
// reports the position that the system properties amap.latitude / amap.longitude give (default
// 31.2304, 121.4737, People's Square, Shanghai), read at each fix. startLocation delivers a fix
// on the main looper at once and then one every option interval until stopLocation; with
// needAddress the fix carries the address that GeocodeSearch finds for the point.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;

public class AMapLocationClient {
    public static final double DEFAULT_LATITUDE = 31.2304;
    public static final double DEFAULT_LONGITUDE = 121.4737;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;
    private final Runnable fix = this::deliver;

    public AMapLocationClient(Context context) throws Exception {
        if (context == null) throw new IllegalArgumentException("Context is null");
    }

    /** The configured position: {latitude, longitude}. */
    public static double[] configuredPosition() {
        return new double[]{
                Double.parseDouble(System.getProperty("amap.latitude", String.valueOf(DEFAULT_LATITUDE))),
                Double.parseDouble(System.getProperty("amap.longitude", String.valueOf(DEFAULT_LONGITUDE)))};
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option != null ? option : new AMapLocationClientOption();
    }

    public void startLocation() {
        handler.removeCallbacks(fix);
        started = true;
        handler.post(fix);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(fix);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void deliver() {
        if (!started) return;
        double[] p = configuredPosition();
        AMapLocation location = new AMapLocation("gps");
        location.setLatitude(p[0]);
        location.setLongitude(p[1]);
        location.setTime(System.currentTimeMillis());
        if (option.isNeedAddress()) {
            location.setAddress(GeocodeSearch.describe(new LatLonPoint(p[0], p[1]), 1000).getFormatAddress());
        }
        if (option.getInterval() > 0) handler.postDelayed(fix, option.getInterval());
        if (listener != null) listener.onLocationChanged(location);
    }
}
