/*
 * Holds the parameters of a paged map query as plain mutable fields on a BaseRequest subclass.
 * Each setter stores its argument unchanged and each getter returns it, so nothing is validated,
 * copied or derived. The map area can be given in two ways: as five AMap LatLng points, and as
 * four separate min/max numbers. The remaining fields are filter lists, a keyword, two level
 * values, a type string and the page position. toString joins all twenty-one fields into one line.
 */
package com.ixrazo.xlb.requestbody;

import com.amap.api.maps.model.LatLng;
import com.quaderel.mvplibrary.network.BaseRequest;

import java.util.List;

/**
 * 地图-取旗插小图标
 * @Filename FlagPlantInfoShortPageRequest
 */
public class FlagPlantInfoShortPageRequest extends BaseRequest {
    /**
     * Five points share one declaration; each stays null until its setter runs, and toString then
     * prints the word null in its place.
     */
    private LatLng bottom_left, bottom_right, lat_lng,top_left, top_right;
    /**
     * The string lists are kept by reference: a setter stores the caller's list itself, so adding
     * to that list afterwards changes what the getter returns. An unset list is null, which is not
     * the same as an empty list.
     */
    private List<String> business_plan_states,erp_store_states,store_plan_states;
    /**
     * The integer id lists follow the same rules: they are stored by reference and are null until
     * set.
     */
    private List<Integer> collaborative_ids,competitor_ids;

    /**
     * Primitive numbers start at 0.0 and cannot be null, so an unset distance reads the same as an
     * explicit zero.
     */
    private double distance;
    private String keyword;
    /**
     * level is a float here, so a fractional value such as 15.5f is kept whole;
     * MapCommunityLatLngRequest holds its level as an Integer instead.
     */
    private float level;
    private String level_name;
    /**
     * The four bounds are independent of the corner points above. No code here computes them from
     * those points or checks that min is at most max, so setting only top_left leaves all four at
     * 0.0.
     */
    private double max_latitude;
    private double max_longitude;
    private double min_latitude;
    private double min_longitude;
    /**
     * Page values are plain ints with no range check; an unset page_number or page_size reads as
     * 0.
     */
    private int page_number;
    private int page_size;
    /**
     * type_enum is a free String, not a Java enum, so any text is accepted; it is null until set.
     */
    private String type_enum;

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

    public String getType_enum() {
        return type_enum;
    }

    public void setType_enum(String type_enum) {
        this.type_enum = type_enum;
    }

    @Override
    public String toString() {
        // Builds the text by string concatenation in a fixed order. The three String fields are
        // wrapped in single quotes, so a null keyword prints as keyword='null', which looks the
        // same as the literal text null.
        return "FlagPlantInfoShortPageRequest{" +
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
                ", page_number=" + page_number +
                ", page_size=" + page_size +
                ", store_plan_states=" + store_plan_states +
                ", top_left=" + top_left +
                ", top_right=" + top_right +
                ", type_enum='" + type_enum + '\'' +
                '}';
    }
}
