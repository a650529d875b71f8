/*
 * Groups several lists of map-related detail beans together with four int level values, all behind
 * plain getters and setters. Besides the accessors, getAllGateList merges the gates of every
 * community into one new list, so community_details must be set before it is called. Lists are
 * stored and returned by reference, without copying.
 */
package com.ixrazo.xlb.bean;

import com.ixrazo.xlb.responsebody.Gate;
import com.ixrazo.xlb.responsebody.MapPointCommunityDetailBean;

import java.util.ArrayList;
import java.util.List;

public class FlagPlantInfoShortBean {

    private List<BusinessPlanShortDetail> business_plan_details;
    private List<CompetitorMarkShortDetail> collaborative_details;
    private List<CompetitorMarkShortDetail> competitor_details;
    private List<ErpStoreShortDetail> erp_store_details;
    /**
     * The level values are ints that default to 0. third_level is declared further down, among the
     * later fields.
     */
    private int first_level;
    private int fourth_level;
    private int second_level;

    /**
     * Field declarations are spread among the accessors. Each list starts null, and its getter
     * returns null until the matching setter is called.
     */
    private List<BusinessPlanShortDetail>  heatmap_index_recommend_details;

    public List<BusinessPlanShortDetail> getTraffic_monitoring_details() {
        return traffic_monitoring_details;
    }

    public void setTraffic_monitoring_details(List<BusinessPlanShortDetail> traffic_monitoring_details) {
        this.traffic_monitoring_details = traffic_monitoring_details;
    }

    private List<BusinessPlanShortDetail> traffic_monitoring_details;


    public List<StorePlanShortDetail> getStore_site_details() {
        return store_site_details;
    }

    public void setStore_site_details(List<StorePlanShortDetail> store_site_details) {
        this.store_site_details = store_site_details;
    }

    private List<StorePlanShortDetail> store_site_details;


    public List<BusinessPlanShortDetail> getHeatmap_index_recommend_details() {
        return heatmap_index_recommend_details;
    }

    public void setHeatmap_index_recommend_details(List<BusinessPlanShortDetail> heatmap_index_recommend_details) {
        this.heatmap_index_recommend_details = heatmap_index_recommend_details;
    }

    private List<PoiLocationBean> pinned_poi_details;

    //获取所有门信息
    public List<Gate> getAllGateList() {
        // Builds a fresh result list on each call, so adding to it leaves this bean unchanged,
        // though the Gate objects themselves are shared. Gates come out in community order, and
        // within each community in that community's own order.
        List<Gate> bean = new ArrayList<>();
        // Needs community_details to be non-null and free of null entries. A null list or a null
        // element throws NullPointerException here or on the next line.
        for (int i = 0; i < community_details.size(); i++) {
            MapPointCommunityDetailBean communityBean = community_details.get(i);
            // Communities whose gate list is null are skipped instead of causing an error, and an
            // empty gate list adds nothing. For example, communities with 2, null and 3 gates
            // yield 5 gates.
            if (communityBean.getGates() !=null){
                bean.addAll(communityBean.getGates());
            }
        }
        return bean;
    }

    private List<StorePlanShortDetail> store_plan_detail_details;
    /**
     * community_details is the only input that getAllGateList reads.
     */
    private List<MapPointCommunityDetailBean> community_details;
    private int third_level;

    public List<BusinessPlanShortDetail> getBusiness_plan_details() {
        return business_plan_details;
    }

    public void setBusiness_plan_details(List<BusinessPlanShortDetail> business_plan_details) {
        this.business_plan_details = business_plan_details;
    }

    public List<CompetitorMarkShortDetail> getCollaborative_details() {
        return collaborative_details;
    }

    public void setCollaborative_details(List<CompetitorMarkShortDetail> collaborative_details) {
        this.collaborative_details = collaborative_details;
    }

    public List<CompetitorMarkShortDetail> getCompetitor_details() {
        return competitor_details;
    }

    public void setCompetitor_details(List<CompetitorMarkShortDetail> competitor_details) {
        this.competitor_details = competitor_details;
    }

    public List<ErpStoreShortDetail> getErp_store_details() {
        return erp_store_details;
    }

    public void setErp_store_details(List<ErpStoreShortDetail> erp_store_details) {
        this.erp_store_details = erp_store_details;
    }

    public List<MapPointCommunityDetailBean> getCommunity_details() {
        return community_details;
    }

    public List<PoiLocationBean> getPinned_poi_details() {
        return pinned_poi_details;
    }

    public void setPinned_poi_details(List<PoiLocationBean> pinned_poi_details) {
        this.pinned_poi_details = pinned_poi_details;
    }

    /**
     * Replacing this list changes what the next getAllGateList call returns. Earlier results are
     * unaffected, because each call returns a separate list.
     */
    public void setCommunity_details(List<MapPointCommunityDetailBean> community_details) {
        this.community_details = community_details;
    }

    public int getFirst_level() {
        return first_level;
    }

    public void setFirst_level(int first_level) {
        this.first_level = first_level;
    }

    public int getFourth_level() {
        return fourth_level;
    }

    public void setFourth_level(int fourth_level) {
        this.fourth_level = fourth_level;
    }

    public int getSecond_level() {
        return second_level;
    }

    public void setSecond_level(int second_level) {
        this.second_level = second_level;
    }

    public List<StorePlanShortDetail> getStore_plan_detail_details() {
        return store_plan_detail_details;
    }

    public void setStore_plan_detail_details(List<StorePlanShortDetail> store_plan_detail_details) {
        this.store_plan_detail_details = store_plan_detail_details;
    }

    public int getThird_level() {
        return third_level;
    }

    public void setThird_level(int third_level) {
        this.third_level = third_level;
    }

    @Override
    public String toString() {
        // The text covers only the plan, competitor, collaborative, ERP store and level fields.
        // The heatmap, traffic, store site, pinned POI and community lists are not included, and
        // each included List is printed through its own toString.
        return "FlagPlantInfoShortReponse{" +
                "business_plan_details=" + business_plan_details +
                ", collaborative_details=" + collaborative_details +
                ", competitor_details=" + competitor_details +
                ", erp_store_details=" + erp_store_details +
                ", first_level=" + first_level +
                ", fourth_level=" + fourth_level +
                ", second_level=" + second_level +
                ", store_plan_detail_details=" + store_plan_detail_details +
                ", third_level=" + third_level +
                '}';
    }
}
