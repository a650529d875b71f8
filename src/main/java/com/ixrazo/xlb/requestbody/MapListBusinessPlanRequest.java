/*
 * Collects a paged list query over a map area as plain fields on a BaseRequest subclass. The area
 * appears twice, as five AMap points and as four min/max numbers. Filters come as string and
 * integer lists, and a list of OrderParam entries is held in orders. All of it is set and read
 * through getter and setter pairs that store values as given. toString covers fourteen of the
 * twenty fields.
 */
package com.ixrazo.xlb.requestbody;

import com.amap.api.maps.model.LatLng;
import com.ixrazo.xlb.bean.OrderParam;
import com.quaderel.mvplibrary.network.BaseRequest;

import java.util.List;

/**
 * 地图-业务计划-业务点列表
 * @Filename MapListBusinessPlanRequest
 */
public class MapListBusinessPlanRequest extends BaseRequest {
    /**
     * Corner and centre points are null until set; none is checked against the min/max bounds
     * below.
     */
    private LatLng bottom_left, bottom_right, lat_lng,top_left, top_right;
    /**
     * states is a separate list from the three *_states lists; all four are null until set and
     * kept by reference.
     */
    private List<String> states,business_plan_states,erp_store_states,store_plan_states;
    private List<Integer> collaborative_ids,competitor_ids;
    /**
     * page_number and page_size share one declaration and default to 0; no check keeps them
     * positive.
     */
    private int page_number, page_size;
    /**
     * orders keeps the caller's list by reference, so the order of its OrderParam entries is
     * exactly the order the getter hands back.
     */
    private List<OrderParam> orders;
    /**
     * The four bounds default to 0.0 and are set one by one; nothing here checks that min_latitude
     * is below max_latitude.
     */
    private double max_latitude;
    private double max_longitude;
    private double min_latitude;
    private double min_longitude;
    /**
     * schedules and user_search_types are declared together; schedules is printed first by
     * toString, while user_search_types is not printed.
     */
    private List<String> schedules, user_search_types;

    public List<String> getUser_search_types() {
        return user_search_types;
    }

    public void setUser_search_types(List<String> user_search_types) {
        this.user_search_types = user_search_types;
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

    public List<String> getBusiness_plan_states() {
        return business_plan_states;
    }

    public void setBusiness_plan_states(List<String> business_plan_states) {
        this.business_plan_states = business_plan_states;
    }

    public List<String> getSchedules() {
        return schedules;
    }

    public void setSchedules(List<String> schedules) {
        this.schedules = schedules;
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

    public List<String> getStates() {
        return states;
    }

    public void setStates(List<String> states) {
        this.states = states;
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

    @Override
    public String toString() {
        // Prints schedules, the corners, states, lat_lng, the four bounds, the page values and
        // orders. The three *_states lists, collaborative_ids, competitor_ids and
        // user_search_types are absent from the text.
        return "MapListBusinessPlanRequest{" +
                "schedules=" + schedules +
                ", bottom_left=" + bottom_left +
                ", bottom_right=" + bottom_right +
                ", states=" + states +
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
