/*
 * Holds one approval node: its kind, audit state, time, a read flag and the users attached to it,
 * all as mutable fields without checks.
 */
package com.ixrazo.xlb.bean;

import java.util.List;

/**
 * One node of a store plan's approval history.
 */
public class MapStorePlanDetailApproveBean {

    private String node_type;
    /**
     * node_type and audit_state are free strings; nothing here limits their values.
     */
    private String audit_state;
    private String create_time;
    /**
     * A primitive boolean, so a node read without this value counts as unread.
     */
    private boolean read;
    /**
     * Null until set; the list is stored as given, with no copy.
     */
    private List<UserResDtos> user_res_dtos;

    public String getNode_type() {
        return node_type;
    }

    public void setNode_type(String node_type) {
        this.node_type = node_type;
    }

    public String getAudit_state() {
        return audit_state;
    }

    public void setAudit_state(String audit_state) {
        this.audit_state = audit_state;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public List<UserResDtos> getUser_res_dtos() {
        return user_res_dtos;
    }

    public void setUser_res_dtos(List<UserResDtos> user_res_dtos) {
        this.user_res_dtos = user_res_dtos;
    }
}
