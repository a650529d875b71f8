/*
 * Holds one ERP store row's id, name, address, state and opening time as mutable fields;
 * everything but id is free text, the opening time included, so no date parsing happens here.
 */
package com.ixrazo.xlb.bean;

/**
 * One ERP store row of the list pages.
 */
public class MapListErpStoreDetail {

    /**
     * A long id, matching ErpStoreShortDetail but not the int ids of the plan rows.
     */
    private long id;
    private String store_name;
    /**
     * Named store_address, while ErpStoreShortDetail keeps store_full_address; the two classes do
     * not share this field.
     */
    private String store_address;
    //门店状态
    private String state;
    //开业时间
    private String opening_time;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getStore_address() {
        return store_address;
    }

    public void setStore_address(String store_address) {
        this.store_address = store_address;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getOpening_time() {
        return opening_time;
    }

    public void setOpening_time(String opening_time) {
        this.opening_time = opening_time;
    }
}
