package com.ixrazo.xlb.requestbody;

import com.quaderel.mvplibrary.network.BaseRequest;

/**
 * 点位审核通过请求.
 */
public class StorePlanPassRequest extends BaseRequest {

    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
