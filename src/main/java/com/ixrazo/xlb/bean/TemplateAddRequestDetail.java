/*
 * Holds the filter selections sent when adding a template: string lists of state, level, result
 * and schedule codes, brand lists for collaborative and competitor brands alongside bare id lists,
 * area beans, and two boolean switches. It is a plain Serializable bean with one getter and setter
 * per field, and it has no validation or derived values. Every list starts null and both booleans
 * start false until a setter runs. BrandInfo is the nested id-and-name pair used by the
 * collaborative and competitor lists.
 */
package com.ixrazo.xlb.bean;

import java.io.Serializable;
import java.util.List;

public class TemplateAddRequestDetail implements Serializable {
    /**
     * Builds a debug string from thirteen of the list fields only. Areas, store_site_states,
     * user_search_types, traffic_monitoring and recommend are not printed, so two objects that
     * differ only in those log identically. A null list prints as null and an empty one as [].
     */
    @Override
    public String toString() {
        return "TemplateAddRequestDetail{" +
                "business_plan_states=" + business_plan_states +
                ", collaborative=" + collaborative +
                ", collaborative_ids=" + collaborative_ids +
                ", collaborative_status=" + collaborative_status +
                ", competitor=" + competitor +
                ", competitor_ids=" + competitor_ids +
                ", competitor_status=" + competitor_status +
                ", erp_store_states=" + erp_store_states +
                ", follow_states=" + follow_states +
                ", levels=" + levels +
                ", results=" + results +
                ", schedules=" + schedules +
                ", store_plan_states=" + store_plan_states +
                '}';
    }

    /**
     * 区域
     */
    private List<AreaBean> areas;

    private List<String> business_plan_states;
    /**
     * The collaborative and competitor brands are each kept twice, as BrandInfo objects here and
     * as integer ids below. The setters are independent, so nothing in this class keeps the two
     * forms of one list in step.
     */
    private List<BrandInfo> collaborative;
    private List<Integer> collaborative_ids;
    private List<String> collaborative_status;
    private List<BrandInfo> competitor;
    /**
     * 竞品数据
     */
    private List<Integer> competitor_ids;
    private List<String> competitor_status;
    private List<String> erp_store_states;
    private List<String> follow_states;
    private List<String> levels;
    private List<String> results;
    private List<String> schedules;
    private List<String> store_plan_states;
    private List<String> store_site_states;
    private List<String> user_search_types;
    /**
     * These flags are primitives, so an unset flag reads as false rather than null.
     */
    private boolean traffic_monitoring;
    private boolean recommend;

    /**
     * Getters return the stored list itself and setters keep the caller's list without copying, so
     * a change made through either reference shows in both.
     */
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

    public List<AreaBean> getAreas() {
        return areas;
    }

    public void setAreas(List<AreaBean> areas) {
        this.areas = areas;
    }

    public List<String> getBusiness_plan_states() {
        return business_plan_states;
    }

    public void setBusiness_plan_states(List<String> business_plan_states) {
        this.business_plan_states = business_plan_states;
    }

    public List<BrandInfo> getCollaborative() {
        return collaborative;
    }

    public void setCollaborative(List<BrandInfo> collaborative) {
        this.collaborative = collaborative;
    }

    public List<Integer> getCollaborative_ids() {
        return collaborative_ids;
    }

    public void setCollaborative_ids(List<Integer> collaborative_ids) {
        this.collaborative_ids = collaborative_ids;
    }

    public List<String> getCollaborative_status() {
        return collaborative_status;
    }

    public void setCollaborative_status(List<String> collaborative_status) {
        this.collaborative_status = collaborative_status;
    }

    public List<BrandInfo> getCompetitor() {
        return competitor;
    }

    public void setCompetitor(List<BrandInfo> competitor) {
        this.competitor = competitor;
    }

    public List<Integer> getCompetitor_ids() {
        return competitor_ids;
    }

    public void setCompetitor_ids(List<Integer> competitor_ids) {
        this.competitor_ids = competitor_ids;
    }

    public List<String> getCompetitor_status() {
        return competitor_status;
    }

    public void setCompetitor_status(List<String> competitor_status) {
        this.competitor_status = competitor_status;
    }

    public List<String> getErp_store_states() {
        return erp_store_states;
    }

    public void setErp_store_states(List<String> erp_store_states) {
        this.erp_store_states = erp_store_states;
    }

    public List<String> getFollow_states() {
        return follow_states;
    }

    public void setFollow_states(List<String> follow_states) {
        this.follow_states = follow_states;
    }

    public List<String> getLevels() {
        return levels;
    }

    public void setLevels(List<String> levels) {
        this.levels = levels;
    }

    public List<String> getResults() {
        return results;
    }

    public void setResults(List<String> results) {
        this.results = results;
    }

    public List<String> getSchedules() {
        return schedules;
    }

    public void setSchedules(List<String> schedules) {
        this.schedules = schedules;
    }

    public List<String> getStore_plan_states() {
        return store_plan_states;
    }

    public void setStore_plan_states(List<String> store_plan_states) {
        this.store_plan_states = store_plan_states;
    }

    /**
     * A public static nested class. Instances stand alone and any code can construct one.
     */
    public static class BrandInfo implements Serializable {
        /**
         * id is a primitive int, so a brand whose id was never set reads as 0. name stays null
         * until set.
         */
        private int id;
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * name is wrapped in single quotes, so a null name prints as name='null'.
         */
        @Override
        public String toString() {
            return "BrandInfo{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    '}';
        }
    }
}
