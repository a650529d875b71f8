/*
 * Request object holding two strings, a business id and a module name, read and written through
 * plain accessors; both are null until set.
 */
package com.ixrazo.xlb.requestbody;

import com.quaderel.mvplibrary.network.BaseRequest;

public class MapStorePlanDetailAttentionRequest extends BaseRequest {
    public String getBusiness_id() {
        return business_id;
    }

    public void setBusiness_id(String business_id) {
        this.business_id = business_id;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    private String business_id;
    private String module;
}
