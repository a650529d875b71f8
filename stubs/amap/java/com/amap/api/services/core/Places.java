// Part of the AMap stand-in (no SDK counterpart): the place data that replaces AMap's search
// servers and base-map POIs, read from the classpath file amap/places.json (name, type
// "category;sub;detail", address, province, city, citycode, district, adcode, lat, lng).
package com.amap.api.services.core;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class Places {
    public static final class Place {
        public String id, name, type, address, province, city, citycode, district, adcode;
        public double lat, lng;

        /** Metres from the given point. */
        public double distanceTo(double latitude, double longitude) {
            return AMapUtils.calculateLineDistance(new LatLng(lat, lng), new LatLng(latitude, longitude));
        }

        public PoiItemV2 toPoiItem() {
            PoiItemV2 item = new PoiItemV2(id, new LatLonPoint(lat, lng), name, address);
            item.setProvinceName(province);
            item.setCityName(city);
            item.setAdName(district);
            item.setAdCode(adcode);
            return item;
        }
    }

    private static List<Place> places;

    private Places() {
    }

    public static synchronized List<Place> all() {
        if (places == null) {
            try (InputStream in = Places.class.getResourceAsStream("/amap/places.json")) {
                if (in == null) throw new IllegalStateException("amap/places.json is not on the classpath");
                Place[] read = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Place[].class);
                places = Collections.unmodifiableList(Arrays.asList(read));
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return places;
    }

    /**
     * Places whose name, type or address holds the keyword (all when it is empty), whose top
     * category is one of the "|"-separated types (any when empty) and whose city, citycode or
     * adcode matches the city (any when empty), in file order.
     */
    public static List<Place> find(String keyword, String types, String city) {
        String key = keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT);
        List<String> categories = new ArrayList<>();
        if (types != null) {
            for (String t : types.split("\\|")) if (!t.trim().isEmpty()) categories.add(t.trim());
        }
        List<Place> found = new ArrayList<>();
        for (Place p : all()) {
            if (!key.isEmpty() && !(p.name + " " + p.type + " " + p.address).toLowerCase(Locale.ROOT).contains(key)) continue;
            if (!categories.isEmpty() && !categories.contains(p.type.split(";")[0])) continue;
            if (city != null && !city.trim().isEmpty() && !(p.city.startsWith(city.trim()) || city.trim().startsWith(p.city.replace("市", ""))
                    || city.trim().equals(p.citycode) || city.trim().equals(p.adcode))) continue;
            found.add(p);
        }
        return found;
    }

    /** The place nearest to the point. */
    public static Place nearest(double latitude, double longitude) {
        Place best = null;
        for (Place p : all()) {
            if (best == null || p.distanceTo(latitude, longitude) < best.distanceTo(latitude, longitude)) best = p;
        }
        return best;
    }
}
