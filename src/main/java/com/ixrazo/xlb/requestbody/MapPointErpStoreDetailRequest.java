/*
 * Holds a single long id instead of extending IdRequest, whose id is an int.
 */
package com.ixrazo.xlb.requestbody;

import com.quaderel.mvplibrary.network.BaseRequest;

/**
 * 存量门店详情请求.
 */
public class MapPointErpStoreDetailRequest extends BaseRequest {

    private long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
