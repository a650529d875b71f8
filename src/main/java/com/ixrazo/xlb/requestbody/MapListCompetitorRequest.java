/*
 * Holds a paged list query over a map area as plain fields on a BaseRequest subclass. It shares
 * the area, state and id filters of MapListBusinessPlanRequest but has no schedules list. It adds
 * brand ids, a type string and a search_all switch. Getters and setters store and return each
 * value unchanged. toString covers thirteen of the twenty-two fields.
 */
package com.ixrazo.xlb.requestbody;

import com.amap.api.maps.model.LatLng;
import com.ixrazo.xlb.bean.OrderParam;
import com.quaderel.mvplibrary.network.BaseRequest;

import java.util.List;

/**
 * 竞争对手列表
 * @Filename MapListCompetitorRequest
 */
public class MapListCompetitorRequest extends BaseRequest{
    /**
     * The corner points are split over two declarations, with top_left and top_right further down;
     * all five are null until set.
     */
    private LatLng bottom_left, bottom_right, lat_lng;
    private List<String> states,business_plan_states,erp_store_states,store_plan_states;
    /**
     * brand_ids leads the three integer id lists; each is kept by reference and is null until set.
     */
    private List<Integer> brand_ids, collaborative_ids,competitor_ids;
    /**
     * Both page values default to 0 and carry no range check.
     */
    private int page_number, page_size;
    private List<OrderParam> orders;
    /**
     * The min/max bounds are independent of the corner points and read as 0.0 when unset.
     */
    private double max_latitude;
    private double max_longitude;
    private double min_latitude;
    private double min_longitude;
    /**
     * type is a free String with no check of allowed values; it is null until set.
     */
    private String type;
    /**
     * search_all is a primitive boolean defaulting to false, so a request built without
     * setSearch_all reads as false rather than as absent.
     */
    private boolean search_all;
    private LatLng top_left, top_right;
    /**
     * user_search_types is null until set and is not printed by toString.
     */
    private List<String> user_search_types;

    public boolean isSearch_all() {
        return search_all;
    }

    public void setSearch_all(boolean search_all) {
        this.search_all = search_all;
    }

    public List<String> getUser_search_types() {
        return user_search_types;
    }

    public void setUser_search_types(List<String> user_search_types) {
        this.user_search_types = user_search_types;
    }

    public List<Integer> getBrand_ids() {
        return brand_ids;
    }

    public void setBrand_ids(List<Integer> brand_ids) {
        this.brand_ids = brand_ids;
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

    public List<Integer> getCollaborative_ids() {
        return collaborative_ids;
    }

    public void setCollaborative_ids(List<Integer> collaborative_ids) {
        this.collaborative_ids = collaborative_ids;
    }

    public List<Integer> getCompetitor_ids() {
        return competitor_ids;
    }

    public void setCompetitor_ids(List<Integer> competitor_ids) {
        this.competitor_ids = competitor_ids;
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

    public List<OrderParam> getOrders() {
        return orders;
    }

    public void setOrders(List<OrderParam> orders) {
        this.orders = orders;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Prints thirteen fields: the corners, lat_lng, the four bounds, paging, orders and type,
        // with type in single quotes. The four state lists, the three id lists, search_all and
        // user_search_types are left out, so two requests that differ only in those filters print
        // alike.
        return "MapListCompetitorRequest{" +
                "bottom_left=" + bottom_left +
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
                ", type='" + type + '\'' +
                '}';
    }
}
