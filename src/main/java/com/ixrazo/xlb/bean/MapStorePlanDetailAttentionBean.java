/*
 * Names the module and business id of an attention record; both are strings, so a numeric plan id
 * arrives as text and needs parsing before it can match an int id.
 */
package com.ixrazo.xlb.bean;

/**
 * Interest (attention) record returned when a user follows a plan.
 */
public class MapStorePlanDetailAttentionBean {

    private String module;
    private String business_id;

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getBusiness_id() {
        return business_id;
    }

    public void setBusiness_id(String business_id) {
        this.business_id = business_id;
    }
}
