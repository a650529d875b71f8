package com.ixrazo.xlb.requestbody;

import com.quaderel.mvplibrary.network.BaseRequest;

/**
 * 筛选模板删除请求.
 */
public class TemplateDeleteRequest extends BaseRequest {

    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
