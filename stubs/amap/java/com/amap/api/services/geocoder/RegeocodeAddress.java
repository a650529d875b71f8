// Stand-in for the AMap search SDK's RegeocodeAddress: the address of a point, built by
// GeocodeSearch from the nearest places of amap/places.json.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItemV2;

import java.util.List;

/**
 * Holds only the address parts listed here; the SDK class also carries township, neighborhood,
 * building, roads, crossroads and business areas, which this stub lacks.
 */
public class RegeocodeAddress {
    private final String formatAddress, country, province, city, cityCode, district, adCode;
    private final StreetNumber streetNumber;
    private final List<PoiItemV2> pois;
    private final List<AoiItem> aois;

    RegeocodeAddress(String formatAddress, String country, String province, String city, String cityCode,
                     String district, String adCode, StreetNumber streetNumber, List<PoiItemV2> pois, List<AoiItem> aois) {
        this.formatAddress = formatAddress;
        this.country = country;
        this.province = province;
        this.city = city;
        this.cityCode = cityCode;
        this.district = district;
        this.adCode = adCode;
        this.streetNumber = streetNumber;
        this.pois = pois;
        this.aois = aois;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public String getAdCode() {
        return adCode;
    }

    public StreetNumber getStreetNumber() {
        return streetNumber;
    }

    /** Places within the query radius, nearest first. */
    public List<PoiItemV2> getPois() {
        return pois;
    }

    public List<AoiItem> getAois() {
        return aois;
    }
}
