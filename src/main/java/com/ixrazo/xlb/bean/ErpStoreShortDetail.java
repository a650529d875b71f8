/*
 * Carries one ERP store's identity, names, state, address and coordinates as plain mutable fields;
 * getters return exactly what the setters stored, with no checks or conversion.
 */
package com.ixrazo.xlb.bean;

/**
 * Short form of an ERP (existing) store as the map and its point read receive it. type is not
 * sent by the server; the map sets it after a read ("erpStore").
 */
public class ErpStoreShortDetail {

    /**
     * A long, unlike the int id of StorePlanShortDetail, so it cannot move into such a field
     * without a narrowing cast.
     */
    private long id;
    private String name;
    private String type;
    //门店状态
    private String state;
    /**
     * name and store_name are separate fields; nothing here fills one from the other.
     */
    private String store_name;
    private String store_full_address;
    /**
     * Both coordinates are primitive doubles, so an absent value reads 0.0 and cannot be told from
     * a real zero latitude or longitude.
     */
    private double latitude;
    private double longitude;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getStore_full_address() {
        return store_full_address;
    }

    public void setStore_full_address(String store_full_address) {
        this.store_full_address = store_full_address;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
