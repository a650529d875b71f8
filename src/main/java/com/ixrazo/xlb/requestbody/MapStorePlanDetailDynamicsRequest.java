/*
 * Request object holding a string fid and an int store_plan_id; the id defaults to 0 and the
 * string to null until set.
 */
package com.ixrazo.xlb.requestbody;

import com.quaderel.mvplibrary.network.BaseRequest;

public class MapStorePlanDetailDynamicsRequest extends BaseRequest {
    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public int getStore_plan_id() {
        return store_plan_id;
    }

    public void setStore_plan_id(int store_plan_id) {
        this.store_plan_id = store_plan_id;
    }

    private String fid;
    private int store_plan_id;
}
