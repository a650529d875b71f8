/*
 * Pairs an entry kind and time with an untyped payload; the kind decides how data has to be read.
 */
package com.ixrazo.xlb.bean;

/**
 * One dynamics (activity) entry of a store plan: its kind (FOLLOW_RECORD, CHANGE_RECORD, AUDIT_RECORD,
 * ...), when it happened and its kind-specific data, which the adapters read as a map.
 */
public class MapStorePlanDetailDynamicsBean {

    private String type;
    private String create_time;
    /**
     * Declared Object so entries of different kinds fit one class; any typed use needs a cast,
     * which fails at runtime if the shape does not match.
     */
    private Object data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
