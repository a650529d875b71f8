/*
 * Describes a reassignment: the plan ids to move, their organization and type, the new follower
 * both as user_id and as follow_erp_user_id, the reason, and the new follower's contact. All
 * fields are plain get/set pairs with no checks between them.
 */
package com.ixrazo.xlb.requestbody;

import com.quaderel.mvplibrary.network.BaseRequest;
import java.util.List;

/**
 * 变更跟进人请求: moves the plans in ids (type STORE_PLAN or BUSINESS_PLAN) to another follower.
 */
public class ChangeFollowByRequest extends BaseRequest {

    /**
     * The ids are boxed Integers, so the list may hold null entries. It is stored by reference,
     * not copied.
     */
    private List<Integer> ids;
    /**
     * org_id and follow_erp_user_id are long while user_id is int, so each must be filled with the
     * matching kind of id. Unset primitives stay 0.
     */
    private long org_id;
    private String type;
    //新跟进人
    private int user_id;
    private long follow_erp_user_id;
    //变更原因
    private String change_reason;
    //新跟进人电话
    private String after_change_link;

    public List<Integer> getIds() {
        return ids;
    }

    public void setIds(List<Integer> ids) {
        this.ids = ids;
    }

    public long getOrg_id() {
        return org_id;
    }

    public void setOrg_id(long org_id) {
        this.org_id = org_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public long getFollow_erp_user_id() {
        return follow_erp_user_id;
    }

    public void setFollow_erp_user_id(long follow_erp_user_id) {
        this.follow_erp_user_id = follow_erp_user_id;
    }

    public String getChange_reason() {
        return change_reason;
    }

    public void setChange_reason(String change_reason) {
        this.change_reason = change_reason;
    }

    public String getAfter_change_link() {
        return after_change_link;
    }

    public void setAfter_change_link(String after_change_link) {
        this.after_change_link = after_change_link;
    }
}
