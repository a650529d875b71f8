package com.ixrazo.xlb.requestbody;

import com.quaderel.mvplibrary.network.BaseRequest;

/**
 * 商圈动态请求.
 */
public class MapBusinessDetailDynamicsRequest extends BaseRequest {

    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
