/*
 * Asks for a form configuration by organization and type. store_site_fid applies to a store form,
 * but nothing here enforces it, so it may stay null for a business form.
 */
package com.ixrazo.xlb.requestbody;

import com.quaderel.mvplibrary.network.BaseRequest;

/**
 * 查询自定义表单配置: type BUSINESS or STORE; a store form also names its store site.
 */
public class ItemChangeRequest extends BaseRequest {

    /**
     * A long that stays 0 when setOrg_id is never called.
     */
    private long org_id;
    private String type;
    private String store_site_fid;

    public long getOrg_id() {
        return org_id;
    }

    public void setOrg_id(long org_id) {
        this.org_id = org_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStore_site_fid() {
        return store_site_fid;
    }

    public void setStore_site_fid(String store_site_fid) {
        this.store_site_fid = store_site_fid;
    }
}
