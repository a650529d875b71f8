/*
 * Carries the same map-area, filter, keyword and level fields as FlagPlantInfoShortPageRequest,
 * but has no page_number or page_size and does not extend BaseRequest. It adds area codes, a list
 * of points in area_range, two boolean switches and two more string lists. Every member is a bare
 * field reached through a getter and setter that store or return the value as is. toString reports
 * only the nineteen fields it shares with the paged class.
 */
package com.ixrazo.xlb.requestbody;

import com.amap.api.maps.model.LatLng;

import java.util.List;

/**
 * 地图取旗插小图标
 * @Filename FlagPlantInfoShortRequest
 */
public class FlagPlantInfoShortRequest {

    /**
     * All five corner and centre points are null until set; nothing checks that they form a
     * rectangle.
     */
    private LatLng bottom_left, bottom_right, lat_lng, top_left, top_right;
    private List<String> business_plan_states,erp_store_states,store_plan_states;
    /**
     * area_codes shares this declaration with the id lists, so it is a List<Integer> that is null
     * until set.
     */
    private List<Integer> collaborative_ids,competitor_ids, area_codes;
    /**
     * Both flags are primitive booleans, so they default to false and an unset flag cannot be told
     * apart from one set to false. Their getters use the is prefix that boolean accessors take.
     */
    private boolean traffic_monitoring, recommend;
    /**
     * area_range stores the caller's list of points by reference, so points added to that list
     * later show up through getArea_range. Nothing checks its size or order.
     */
    private List<LatLng> area_range;

    /**
     * distance defaults to 0.0 and has no unit or range check in this class.
     */
    private double distance;
    private String keyword;
    private float level;
    private String level_name;
    /**
     * The min/max bounds are set separately from the corner points; no code here derives one from
     * the other, and unset bounds read as 0.0.
     */
    private double max_latitude;
    private double max_longitude;
    private double min_latitude;
    private double min_longitude;
    private String type_enum;
    /**
     * Declared last but given the first accessors in the class; both lists are null until set.
     */
    private List<String> user_search_types, store_site_states;

    public List<String> getStore_site_states() {
        return store_site_states;
    }

    public void setStore_site_states(List<String> store_site_states) {
        this.store_site_states = store_site_states;
    }

    public List<String> getUser_search_types() {
        return user_search_types;
    }

    public void setUser_search_types(List<String> user_search_types) {
        this.user_search_types = user_search_types;
    }

    public boolean isTraffic_monitoring() {
        return traffic_monitoring;
    }

    public void setTraffic_monitoring(boolean traffic_monitoring) {
        this.traffic_monitoring = traffic_monitoring;
    }

    public boolean isRecommend() {
        return recommend;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    public List<LatLng> getArea_range() {
        return area_range;
    }

    /**
     * Replaces the whole list reference; a null argument clears it rather than emptying it.
     */
    public void setArea_range(List<LatLng> area_range) {
        this.area_range = area_range;
    }

    public List<Integer> getArea_codes() {
        return area_codes;
    }

    public void setArea_codes(List<Integer> area_codes) {
        this.area_codes = area_codes;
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

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public List<String> getErp_store_states() {
        return erp_store_states;
    }

    public void setErp_store_states(List<String> erp_store_states) {
        this.erp_store_states = erp_store_states;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public LatLng getLat_lng() {
        return lat_lng;
    }

    public void setLat_lng(LatLng lat_lng) {
        this.lat_lng = lat_lng;
    }

    public float getLevel() {
        return level;
    }

    public void setLevel(float level) {
        this.level = level;
    }

    public String getLevel_name() {
        return level_name;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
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

    public String getType_enum() {
        return type_enum;
    }

    public void setType_enum(String type_enum) {
        this.type_enum = type_enum;
    }

    @Override
    public String toString() {
        // Lists nineteen fields in a fixed order. area_codes, traffic_monitoring, recommend,
        // area_range, user_search_types and store_site_states are not part of the text, so two
        // requests that differ only in those print the same.
        return "FlagPlantInfoShortRequest{" +
                "bottom_left=" + bottom_left +
                ", bottom_right=" + bottom_right +
                ", business_plan_states=" + business_plan_states +
                ", collaborative_ids=" + collaborative_ids +
                ", competitor_ids=" + competitor_ids +
                ", distance=" + distance +
                ", erp_store_states=" + erp_store_states +
                ", keyword='" + keyword + '\'' +
                ", lat_lng=" + lat_lng +
                ", level=" + level +
                ", level_name='" + level_name + '\'' +
                ", max_latitude=" + max_latitude +
                ", max_longitude=" + max_longitude +
                ", min_latitude=" + min_latitude +
                ", min_longitude=" + min_longitude +
                ", store_plan_states=" + store_plan_states +
                ", top_left=" + top_left +
                ", top_right=" + top_right +
                ", type_enum='" + type_enum + '\'' +
                '}';
    }
}
