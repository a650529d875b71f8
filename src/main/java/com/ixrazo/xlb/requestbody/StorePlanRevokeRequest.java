/*
 * Request object with two string keys, business_key and process_definition_key, both null until
 * set; plain accessors store and return them without checks.
 */
package com.ixrazo.xlb.requestbody;

import com.quaderel.mvplibrary.network.BaseRequest;

/**
 * 撤回审核请求
 */
public class StorePlanRevokeRequest extends BaseRequest {

    private String business_key;
    private String process_definition_key;

    public String getBusiness_key() {
        return business_key;
    }

    public void setBusiness_key(String business_key) {
        this.business_key = business_key;
    }

    public String getProcess_definition_key() {
        return process_definition_key;
    }

    public void setProcess_definition_key(String process_definition_key) {
        this.process_definition_key = process_definition_key;
    }
}
