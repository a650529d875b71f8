/*
 * Holds one record of location data as plain fields: two double coordinates, two lists of strings
 * and a long run of string values, each reached through a getter and setter pair. No method
 * checks, converts or derives anything, so values come out exactly as they went in. toString
 * prints every field in declaration order. Field names keep their underscores, and so do the
 * getter and setter names built from them (getBegin_date, setPoint_name), so the bean property
 * names carry the underscores too.
 */
package com.ixrazo.xlb.bean;

import java.util.List;

public class Info {

    /**
     * Primitive double, so an instance that was never given a value reports 0.0 rather than null,
     * and a caller cannot tell an unset coordinate from a real 0.0 by this field alone.
     */
    private double latitude;
    private double longitude;
    /**
     * Every field from here to the end is a String except the two List fields, so values whose
     * names suggest dates or quantities are kept as unparsed text and start as null until their
     * setter runs.
     */
    private String barrier;
    private String begin_date;
    /**
     * Starts as null; the setter stores the caller's list reference and the getter hands back that
     * same reference, so changes made through either side show up in this bean.
     */
    private List<String> business_license_urls;
    private String close_range;
    private String community_type;
    private String customer_structure;
    private String elevator_shaft;
    /**
     * Handled like business_license_urls: the same list object is shared with whoever set or read
     * it, and it stays null until set.
     */
    private List<String> food_business_license_urls;
    private String increase_space;
    private String keyword;
    private String location_grade;
    private String location_rank;
    private String location_state;
    private String location_type;
    private String point_name;
    private String population;
    private String shop_window_quantity;
    private String shop_window_transparent;
    private String store_coincidence_term;
    private String store_compare;
    private String store_evaluation;
    private String store_form;
    private String store_head_display_effect;
    private String store_head_extend_range;
    private String store_head_height;
    private String store_head_length;
    private String store_head_quantity;
    private String store_property;
    private String store_route;
    private String store_sequence;
    private String submit_store_date;
    private String surrounding_id;
    private String turnover_range;

    public double getLatitude() {
        return latitude;
    }

    /**
     * Takes any double, including NaN or values outside the usual latitude range; nothing here
     * limits it.
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getBarrier() {
        return barrier;
    }

    public void setBarrier(String barrier) {
        this.barrier = barrier;
    }

    /**
     * Returns the stored text as is; no date format is enforced, so callers must parse it
     * themselves and handle null.
     */
    public String getBegin_date() {
        return begin_date;
    }

    public void setBegin_date(String begin_date) {
        this.begin_date = begin_date;
    }

    public List<String> getBusiness_license_urls() {
        return business_license_urls;
    }

    /**
     * Keeps the list passed in, not a copy, and passing null clears the field.
     */
    public void setBusiness_license_urls(List<String> business_license_urls) {
        this.business_license_urls = business_license_urls;
    }

    public String getClose_range() {
        return close_range;
    }

    public void setClose_range(String close_range) {
        this.close_range = close_range;
    }

    public String getCommunity_type() {
        return community_type;
    }

    public void setCommunity_type(String community_type) {
        this.community_type = community_type;
    }

    public String getCustomer_structure() {
        return customer_structure;
    }

    public void setCustomer_structure(String customer_structure) {
        this.customer_structure = customer_structure;
    }

    public String getElevator_shaft() {
        return elevator_shaft;
    }

    public void setElevator_shaft(String elevator_shaft) {
        this.elevator_shaft = elevator_shaft;
    }

    public List<String> getFood_business_license_urls() {
        return food_business_license_urls;
    }

    public void setFood_business_license_urls(List<String> food_business_license_urls) {
        this.food_business_license_urls = food_business_license_urls;
    }

    public String getIncrease_space() {
        return increase_space;
    }

    public void setIncrease_space(String increase_space) {
        this.increase_space = increase_space;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getLocation_grade() {
        return location_grade;
    }

    public void setLocation_grade(String location_grade) {
        this.location_grade = location_grade;
    }

    public String getLocation_rank() {
        return location_rank;
    }

    public void setLocation_rank(String location_rank) {
        this.location_rank = location_rank;
    }

    public String getLocation_state() {
        return location_state;
    }

    public void setLocation_state(String location_state) {
        this.location_state = location_state;
    }

    public String getLocation_type() {
        return location_type;
    }

    public void setLocation_type(String location_type) {
        this.location_type = location_type;
    }

    public String getPoint_name() {
        return point_name;
    }

    public void setPoint_name(String point_name) {
        this.point_name = point_name;
    }

    /**
     * Returned as a String, so a caller needing a number must parse it, and that parse can fail on
     * empty or non-numeric text.
     */
    public String getPopulation() {
        return population;
    }

    public void setPopulation(String population) {
        this.population = population;
    }

    /**
     * Like population, a count-like name held as text with no check that it is numeric or
     * non-negative.
     */
    public String getShop_window_quantity() {
        return shop_window_quantity;
    }

    public void setShop_window_quantity(String shop_window_quantity) {
        this.shop_window_quantity = shop_window_quantity;
    }

    public String getShop_window_transparent() {
        return shop_window_transparent;
    }

    public void setShop_window_transparent(String shop_window_transparent) {
        this.shop_window_transparent = shop_window_transparent;
    }

    public String getStore_coincidence_term() {
        return store_coincidence_term;
    }

    public void setStore_coincidence_term(String store_coincidence_term) {
        this.store_coincidence_term = store_coincidence_term;
    }

    public String getStore_compare() {
        return store_compare;
    }

    public void setStore_compare(String store_compare) {
        this.store_compare = store_compare;
    }

    public String getStore_evaluation() {
        return store_evaluation;
    }

    public void setStore_evaluation(String store_evaluation) {
        this.store_evaluation = store_evaluation;
    }

    public String getStore_form() {
        return store_form;
    }

    public void setStore_form(String store_form) {
        this.store_form = store_form;
    }

    public String getStore_head_display_effect() {
        return store_head_display_effect;
    }

    public void setStore_head_display_effect(String store_head_display_effect) {
        this.store_head_display_effect = store_head_display_effect;
    }

    public String getStore_head_extend_range() {
        return store_head_extend_range;
    }

    public void setStore_head_extend_range(String store_head_extend_range) {
        this.store_head_extend_range = store_head_extend_range;
    }

    public String getStore_head_height() {
        return store_head_height;
    }

    public void setStore_head_height(String store_head_height) {
        this.store_head_height = store_head_height;
    }

    public String getStore_head_length() {
        return store_head_length;
    }

    public void setStore_head_length(String store_head_length) {
        this.store_head_length = store_head_length;
    }

    public String getStore_head_quantity() {
        return store_head_quantity;
    }

    public void setStore_head_quantity(String store_head_quantity) {
        this.store_head_quantity = store_head_quantity;
    }

    public String getStore_property() {
        return store_property;
    }

    public void setStore_property(String store_property) {
        this.store_property = store_property;
    }

    public String getStore_route() {
        return store_route;
    }

    public void setStore_route(String store_route) {
        this.store_route = store_route;
    }

    public String getStore_sequence() {
        return store_sequence;
    }

    /**
     * Stored verbatim; nothing here orders or compares records by this value.
     */
    public void setStore_sequence(String store_sequence) {
        this.store_sequence = store_sequence;
    }

    public String getSubmit_store_date() {
        return submit_store_date;
    }

    public void setSubmit_store_date(String submit_store_date) {
        this.submit_store_date = submit_store_date;
    }

    public String getSurrounding_id() {
        return surrounding_id;
    }

    public void setSurrounding_id(String surrounding_id) {
        this.surrounding_id = surrounding_id;
    }

    public String getTurnover_range() {
        return turnover_range;
    }

    /**
     * Like every setter here, accepts null or empty text without complaint and simply overwrites
     * the previous value.
     */
    public void setTurnover_range(String turnover_range) {
        this.turnover_range = turnover_range;
    }

    /**
     * String fields are wrapped in single quotes, so a null one prints as barrier='null'. The two
     * lists are not quoted and print through List.toString, e.g. business_license_urls=[a, b], or
     * business_license_urls=null when unset. Coordinates print as plain doubles, e.g. latitude=0.0
     * for a fresh instance.
     */
    @Override
    public String toString() {
        // Lists every field in declaration order, so a newly added field must be added here as
        // well or it will not appear in the output.
        return "Info{" +
                "latitude=" + latitude +
                ", longitude=" + longitude +
                ", barrier='" + barrier + '\'' +
                ", begin_date='" + begin_date + '\'' +
                ", business_license_urls=" + business_license_urls +
                ", close_range='" + close_range + '\'' +
                ", community_type='" + community_type + '\'' +
                ", customer_structure='" + customer_structure + '\'' +
                ", elevator_shaft='" + elevator_shaft + '\'' +
                ", food_business_license_urls=" + food_business_license_urls +
                ", increase_space='" + increase_space + '\'' +
                ", keyword='" + keyword + '\'' +
                ", location_grade='" + location_grade + '\'' +
                ", location_rank='" + location_rank + '\'' +
                ", location_state='" + location_state + '\'' +
                ", location_type='" + location_type + '\'' +
                ", point_name='" + point_name + '\'' +
                ", population='" + population + '\'' +
                ", shop_window_quantity='" + shop_window_quantity + '\'' +
                ", shop_window_transparent='" + shop_window_transparent + '\'' +
                ", store_coincidence_term='" + store_coincidence_term + '\'' +
                ", store_compare='" + store_compare + '\'' +
                ", store_evaluation='" + store_evaluation + '\'' +
                ", store_form='" + store_form + '\'' +
                ", store_head_display_effect='" + store_head_display_effect + '\'' +
                ", store_head_extend_range='" + store_head_extend_range + '\'' +
                ", store_head_height='" + store_head_height + '\'' +
                ", store_head_length='" + store_head_length + '\'' +
                ", store_head_quantity='" + store_head_quantity + '\'' +
                ", store_property='" + store_property + '\'' +
                ", store_route='" + store_route + '\'' +
                ", store_sequence='" + store_sequence + '\'' +
                ", submit_store_date='" + submit_store_date + '\'' +
                ", surrounding_id='" + surrounding_id + '\'' +
                ", turnover_range='" + turnover_range + '\'' +
                '}';
    }
}
