/*
 * Mutable request object for a map store listing. It holds the visible map area in two forms: four
 * corner points plus a centre point, and min/max latitude and longitude numbers. It also holds
 * page number and size, several string and integer filter lists, and sort orders. Every accessor
 * is a plain field read or write with no validation, so the caller fills corners and bounds
 * consistently before passing the object on. Unset lists and points stay null, while unset numbers
 * stay 0.
 */
package com.ixrazo.xlb.requestbody;

import com.amap.api.maps.model.LatLng;
import com.ixrazo.xlb.bean.OrderParam;
import com.quaderel.mvplibrary.network.BaseRequest;

import java.util.List;

public class MapListErpStoreRequest extends BaseRequest {
    /**
     * Filter lists like this one are held by reference, and a null list and an empty list stay
     * different values; nothing here turns one into the other.
     */
    private List<String> states;
    /**
     * Corner points use the AMap LatLng type. The corners, the centre and the numeric bounds are
     * independent fields, so setting a corner does not change min_latitude or any other bound.
     */
    private LatLng bottom_left;
    private LatLng bottom_right;
    private LatLng lat_lng;
    /**
     * Numeric bounds default to 0.0 when never set. That is a real coordinate, so an unset bound
     * cannot be told apart from one lying on the equator or the prime meridian.
     */
    private double max_latitude;
    private double max_longitude;
    private double min_latitude;
    private double min_longitude;
    /**
     * Paging values default to 0, and the setters accept any int, including zero and negatives.
     */
    private int page_number;
    private int page_size;
    private LatLng top_left;
    private LatLng top_right;
    private List<String> user_search_types;
    private List<String> business_plan_states;
    private List<String> store_plan_states;
    private List<String> erp_store_states;
    /**
     * Integer id filters with boxed elements, so a null element can sit inside the list.
     */
    private List<Integer> competitor_ids;
    private List<Integer> collaborative_ids;

    public List<String> getUser_search_types() {
        return user_search_types;
    }

    /**
     * Stores the caller's list object rather than a copy, so later changes to that list show
     * through this request.
     */
    public void setUser_search_types(List<String> user_search_types) {
        this.user_search_types = user_search_types;
    }

    public List<String> getBusiness_plan_states() {
        return business_plan_states;
    }

    public void setBusiness_plan_states(List<String> business_plan_states) {
        this.business_plan_states = business_plan_states;
    }

    public List<String> getStore_plan_states() {
        return store_plan_states;
    }

    public void setStore_plan_states(List<String> store_plan_states) {
        this.store_plan_states = store_plan_states;
    }

    public List<String> getErp_store_states() {
        return erp_store_states;
    }

    public void setErp_store_states(List<String> erp_store_states) {
        this.erp_store_states = erp_store_states;
    }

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

    public List<String> getStates() {
        return states;
    }

    public void setStates(List<String> states) {
        this.states = states;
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

    /**
     * Sort orders, declared after most accessors. Like the filter lists, this defaults to null and
     * the setter keeps the caller's list.
     */
    private List<OrderParam> orders;

    public List<OrderParam> getOrders() {
        return orders;
    }

    public void setOrders(List<OrderParam> orders) {
        this.orders = orders;
    }

    @Override
    public String toString() {
        // The text form covers states, the corners, the centre, the bounds, paging and orders. It
        // leaves out user_search_types, the business plan, store plan and ERP store state lists,
        // and both id lists, so those filters do not appear when the object is printed.
        return "MapListErpStoreRequest{" +
                "states=" + states +
                ", bottom_left=" + bottom_left +
                ", bottom_right=" + bottom_right +
                ", lat_lng=" + lat_lng +
                ", max_latitude=" + max_latitude +
                ", max_longitude=" + max_longitude +
                ", min_latitude=" + min_latitude +
                ", min_longitude=" + min_longitude +
                ", page_number=" + page_number +
                ", page_size=" + page_size +
                ", top_left=" + top_left +
                ", top_right=" + top_right +
                ", orders=" + orders +
                '}';
    }
}
