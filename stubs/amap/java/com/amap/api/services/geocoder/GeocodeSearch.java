// Stand-in for the AMap search SDK's GeocodeSearch (AMap's servers are not available): reverse
// geocoding from the place data of amap/places.json. The district, city and province are those
// of the nearest place; street, number and the formatted address come from the nearest place
// within the query radius, and the places within the radius are the result's POIs. The result
// reaches the listener on the main looper with code 1000.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    private static final Pattern STREET = Pattern.compile("^(\\D+?)(\\d.*号)?$");

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int code);

        void onGeocodeSearched(GeocodeResult result, int code);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) throws AMapException {
        if (context == null) throw new AMapException("无效的参数 - IllegalArgumentException");
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        // The lookup runs here on the calling thread, and only the callback is posted; AMap's
        // asynchronous search does its work off the caller's thread.
        RegeocodeResult result = new RegeocodeResult(query, describe(query.getPoint(), query.getRadius()));
        OnGeocodeSearchListener l = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (l != null) l.onRegeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS);
        });
    }

    /** The address of a point, from the places around it (also used by the location stand-in). */
    public static RegeocodeAddress describe(LatLonPoint point, float radius) {
        double lat = point.getLatitude(), lng = point.getLongitude();
        Places.Place area = Places.nearest(lat, lng);
        List<Places.Place> near = new ArrayList<>();
        for (Places.Place p : Places.all()) if (p.distanceTo(lat, lng) <= radius) near.add(p);
        near.sort(Comparator.comparingDouble(p -> p.distanceTo(lat, lng)));
        List<PoiItemV2> pois = new ArrayList<>();
        List<AoiItem> aois = new ArrayList<>();
        for (Places.Place p : near) {
            pois.add(p.toPoiItem());
            if (p.type.startsWith("风景名胜")) aois.add(new AoiItem(p.name));
        }
        String street = "", number = "", place = "";
        if (!near.isEmpty()) {
            Matcher m = STREET.matcher(near.get(0).address);
            if (m.matches()) {
                street = m.group(1);
                number = m.group(2) != null ? m.group(2) : "";
            }
            place = near.get(0).name;
        }
        String city = area.city.equals(area.province) ? "" : area.city;
        String formatted = area.province + city + area.district + street + number + place;
        return new RegeocodeAddress(formatted, "中国", area.province, area.city, area.citycode, area.district,
                area.adcode, new StreetNumber(street, number), pois, aois);
    }
}
