package com.ixrazo.xlb.requestbody;

import com.quaderel.mvplibrary.network.BaseRequest;

/**
 * 商圈重新打开请求.
 */
public class BusinessPlanReopenRequest extends BaseRequest {

    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
