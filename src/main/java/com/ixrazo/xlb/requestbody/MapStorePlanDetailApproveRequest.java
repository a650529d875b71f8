/*
 * Bundles three strings that name whose approval history to fetch: fid, a business key and a
 * process definition key. Each is a plain get/set pair.
 */
package com.ixrazo.xlb.requestbody;

import com.quaderel.mvplibrary.network.BaseRequest;

/**
 * 审批记录请求: the approval history of one business key in one process.
 */
public class MapStorePlanDetailApproveRequest extends BaseRequest {

    private String fid;
    /**
     * All three fields are Strings, so unset ones stay null rather than 0 as with the numeric ids
     * in other requests.
     */
    private String business_key;
    private String process_definition_key;

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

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
