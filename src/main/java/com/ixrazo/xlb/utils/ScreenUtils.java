package com.ixrazo.xlb.utils;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.ixrazo.xlb.onepass.AppUtils;

/**
 * Screen sizes and dp conversion under the names the map screens use; the work is done by
 * onepass.AppUtils (px2dp is inherited from it). Also converts AMap (GCJ-02) coordinates to Baidu
 * (BD-09) ones for the Baidu navigation link.
 */
public class ScreenUtils extends AppUtils {
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    public static int dip2px(Context context, float dpValue) {
        return dp2px(context, dpValue);
    }

    public static int getScreenHeight(Context context) {
        return getPhoneHeightPixels(context);
    }

    public static LatLng GCJ2BD(LatLng gcj) {
        double x = gcj.longitude, y = gcj.latitude;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * X_PI);
        return new LatLng(z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065);
    }
}
