/*
 * Names only the organization whose selectable followers are wanted; org_id stays 0 until
 * setOrg_id is called.
 */
package com.ixrazo.xlb.requestbody;

import com.quaderel.mvplibrary.network.BaseRequest;

/**
 * 查询组织下可选跟进人.
 */
public class FindFollowByRequest extends BaseRequest {

    private long org_id;

    public long getOrg_id() {
        return org_id;
    }

    public void setOrg_id(long org_id) {
        this.org_id = org_id;
    }
}
