// Stand-in for the AMap search SDK's PoiItemV2: one place of a search result. The app passes it on
// as Gson JSON and as a Parcelable.
package com.amap.api.services.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries only the id, point, title, snippet and the province, city, district and ad-code names,
 * and parcels just these; the SDK class also holds a type code and description, business details,
 * photos and more, which this stub lacks.
 */
public class PoiItemV2 implements Parcelable {
    private String poiId;
    private LatLonPoint latLonPoint;
    private String title;
    private String snippet;
    private String provinceName;
    private String cityName;
    private String adName;
    private String adCode;

    public PoiItemV2(String poiId, LatLonPoint latLonPoint, String title, String snippet) {
        this.poiId = poiId;
        this.latLonPoint = latLonPoint;
        this.title = title;
        this.snippet = snippet;
    }

    public String getPoiId() {
        return poiId;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAdName() {
        return adName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    /** Items with the same place id are the same place. */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        return o instanceof PoiItemV2 && poiId != null && poiId.equals(((PoiItemV2) o).poiId);
    }

    @Override
    public int hashCode() {
        return poiId != null ? poiId.hashCode() : System.identityHashCode(this);
    }

    @Override
    public String toString() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(poiId);
        dest.writeParcelable(latLonPoint, flags);
        dest.writeString(title);
        dest.writeString(snippet);
        dest.writeString(provinceName);
        dest.writeString(cityName);
        dest.writeString(adName);
        dest.writeString(adCode);
    }

    public static final Creator<PoiItemV2> CREATOR = new Creator<PoiItemV2>() {
        @Override
        public PoiItemV2 createFromParcel(Parcel in) {
            PoiItemV2 p = new PoiItemV2(in.readString(), in.readParcelable(LatLonPoint.class.getClassLoader()), in.readString(), in.readString());
            p.provinceName = in.readString();
            p.cityName = in.readString();
            p.adName = in.readString();
            p.adCode = in.readString();
            return p;
        }

        @Override
        public PoiItemV2[] newArray(int size) {
            return new PoiItemV2[size];
        }
    };
}
