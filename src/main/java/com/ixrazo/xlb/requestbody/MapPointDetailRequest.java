/*
 * Adds a string fid beside the inherited int id. The code requires neither, so callers set
 * whichever applies.
 */
package com.ixrazo.xlb.requestbody;

/**
 * 地图点位详情请求: a point by numeric id, or a store site by fid.
 */
public class MapPointDetailRequest extends IdRequest {

    private String fid;

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }
}
