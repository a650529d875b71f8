/*
 * Holds just the template type string that picks which templates to list; it stays null until
 * setType is called.
 */
package com.ixrazo.xlb.requestbody;

import com.quaderel.mvplibrary.network.BaseRequest;

/**
 * 筛选模板列表请求.
 */
public class TemplateQueryRequest extends BaseRequest {

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
