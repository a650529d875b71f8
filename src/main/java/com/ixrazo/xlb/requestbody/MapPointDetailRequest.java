package com.ixrazo.xlb.requestbody;

import com.quaderel.mvplibrary.network.BaseRequest;

/**
 * 地图点位详情请求: a point by numeric id, or a store site by fid.
 */
public class MapPointDetailRequest extends BaseRequest {

    private int id;
    private String fid;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }
}
