/*
 * Names a store site by its string fid only, not by the numeric id that IdRequest-based requests
 * carry.
 */
package com.ixrazo.xlb.requestbody;

import com.quaderel.mvplibrary.network.BaseRequest;

/**
 * 分享记录请求: the share records of a store site.
 */
public class MapStorePlanDetailShareRequest extends BaseRequest {

    private String fid;

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }
}
