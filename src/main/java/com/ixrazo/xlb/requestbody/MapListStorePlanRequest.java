/*
 * Mutable request object for listing store plans on a map. It carries the same kind of area data
 * as the ERP store listing: four corners, a centre, min/max latitude and longitude, paging and
 * sort orders. It adds a visibility flag and lists for plan, store, follow and site states, search
 * types and integer ids. Fields and accessors are interleaved, and every accessor reads or writes
 * one field with no checks, so any list or boxed value left unset stays null.
 */
package com.ixrazo.xlb.requestbody;

import com.amap.api.maps.model.LatLng;
import com.ixrazo.xlb.bean.OrderParam;
import com.quaderel.mvplibrary.network.BaseRequest;

import java.util.List;

public class MapListStorePlanRequest extends BaseRequest {
    /**
     * A boxed Boolean, so it has three values: null when unset, true and false. Code that unboxes
     * it into a primitive boolean throws NullPointerException when it is null.
     */
    private Boolean allow_look;
    private LatLng bottom_left;
    private LatLng bottom_right;
    private List<String> business_plan_states;
    private List<String> erp_store_states;
    private LatLng lat_lng;
    /**
     * Plain doubles that default to 0.0 and are not derived from the corner LatLng fields; nothing
     * here keeps the two sets in step.
     */
    private double max_latitude;
    private double max_longitude;
    private double min_latitude;
    private double min_longitude;
    /**
     * Paging ints default to 0 and take any value without a range check.
     */
    private int page_number;
    private int page_size;
    private List<String> store_plan_states;
    private LatLng top_left;
    private LatLng top_right;
    private List<String> follow_states;

    /**
     * getAllow_look and isAllow_look both return this same field and differ only in name.
     */
    public Boolean getAllow_look() {
        return allow_look;
    }

    public List<String> getUser_search_types() {
        return user_search_types;
    }

    public void setUser_search_types(List<String> user_search_types) {
        this.user_search_types = user_search_types;
    }

    /**
     * Starts as null, and its setter stores the caller's list reference, not a copy, as every list
     * setter in this class does.
     */
    private List<String> user_search_types;

    public List<String> getStates() {
        return states;
    }

    public void setStates(List<String> states) {
        this.states = states;
    }

    private List<String> states;

    public List<Integer> getCompetitor_ids() {
        return competitor_ids;
    }

    public void setCompetitor_ids(List<Integer> competitor_ids) {
        this.competitor_ids = competitor_ids;
    }

    public List<Integer> getCollaborative_ids() {
        return collaborative_ids;
    }

    public void setCollaborative_ids(List<Integer> collaborative_ids) {
        this.collaborative_ids = collaborative_ids;
    }

    private List<Integer> competitor_ids;
    private List<Integer> collaborative_ids;
    /**
     * Its accessors sit near the end of the class, after the paging and corner accessors.
     */
    private List<String> store_site_states;

    public Boolean isAllow_look() {
        return allow_look;
    }


    public void setAllow_look(Boolean allow_look) {
        this.allow_look = allow_look;
    }

    public LatLng getBottom_left() {
        return bottom_left;
    }

    public void setBottom_left(LatLng bottom_left) {
        this.bottom_left = bottom_left;
    }

    public LatLng getBottom_right() {
        return bottom_right;
    }

    public void setBottom_right(LatLng bottom_right) {
        this.bottom_right = bottom_right;
    }

    public List<String> getBusiness_plan_states() {
        return business_plan_states;
    }

    public void setBusiness_plan_states(List<String> business_plan_states) {
        this.business_plan_states = business_plan_states;
    }

    public List<String> getErp_store_states() {
        return erp_store_states;
    }

    public void setErp_store_states(List<String> erp_store_states) {
        this.erp_store_states = erp_store_states;
    }

    public LatLng getLat_lng() {
        return lat_lng;
    }

    public void setLat_lng(LatLng lat_lng) {
        this.lat_lng = lat_lng;
    }

    public double getMax_latitude() {
        return max_latitude;
    }

    public void setMax_latitude(double max_latitude) {
        this.max_latitude = max_latitude;
    }

    public double getMax_longitude() {
        return max_longitude;
    }

    public void setMax_longitude(double max_longitude) {
        this.max_longitude = max_longitude;
    }

    public double getMin_latitude() {
        return min_latitude;
    }

    public void setMin_latitude(double min_latitude) {
        this.min_latitude = min_latitude;
    }

    public double getMin_longitude() {
        return min_longitude;
    }

    public void setMin_longitude(double min_longitude) {
        this.min_longitude = min_longitude;
    }

    public int getPage_number() {
        return page_number;
    }

    public void setPage_number(int page_number) {
        this.page_number = page_number;
    }

    public int getPage_size() {
        return page_size;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public List<String> getStore_plan_states() {
        return store_plan_states;
    }

    public void setStore_plan_states(List<String> store_plan_states) {
        this.store_plan_states = store_plan_states;
    }

    public LatLng getTop_left() {
        return top_left;
    }

    public void setTop_left(LatLng top_left) {
        this.top_left = top_left;
    }

    public LatLng getTop_right() {
        return top_right;
    }

    public void setTop_right(LatLng top_right) {
        this.top_right = top_right;
    }

    public List<String> getFollow_states() {
        return follow_states;
    }

    public void setFollow_states(List<String> follow_states) {
        this.follow_states = follow_states;
    }

    /**
     * Sort orders default to null; the setter keeps the list that is passed in.
     */
    private List<OrderParam> orders;

    public List<OrderParam> getOrders() {
        return orders;
    }

    public void setOrders(List<OrderParam> orders) {
        this.orders = orders;
    }

    public List<String> getStore_site_states() {
        return store_site_states;
    }

    public void setStore_site_states(List<String> store_site_states) {
        this.store_site_states = store_site_states;
    }

    @Override
    public String toString() {
        // The text form covers allow_look, the corners, the centre, the bounds, paging, the
        // business plan, ERP store, store plan and follow state lists, and orders. It leaves out
        // user_search_types, states, competitor_ids, collaborative_ids and store_site_states, so
        // these do not show when the object is printed.
        return "MapListStorePlanRequest{" +
                "allow_look=" + allow_look +
                ", bottom_left=" + bottom_left +
                ", bottom_right=" + bottom_right +
                ", business_plan_states=" + business_plan_states +
                ", erp_store_states=" + erp_store_states +
                ", lat_lng=" + lat_lng +
                ", max_latitude=" + max_latitude +
                ", max_longitude=" + max_longitude +
                ", min_latitude=" + min_latitude +
                ", min_longitude=" + min_longitude +
                ", page_number=" + page_number +
                ", page_size=" + page_size +
                ", store_plan_states=" + store_plan_states +
                ", top_left=" + top_left +
                ", top_right=" + top_right +
                ", follow_states=" + follow_states +
                ", orders=" + orders +
                '}';
    }
}
