/*
 * Plain holder for a place picked on the map. Gson fills and reads it, not hand-written code.
 */
package com.ixrazo.xlb.bean;

/**
 * Address chosen for a LOCATION form field: the text address and its AMap coordinates. Stored in
 * the form values as this object (or the map Gson makes of it) and read back with Gson.
 */
public class AddressBean {

    private String address;
    /**
     * Boxed Double, so a missing coordinate reads null rather than 0.0 and must be checked before
     * unboxing.
     */
    private Double latitude;
    private Double longitude;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
}
