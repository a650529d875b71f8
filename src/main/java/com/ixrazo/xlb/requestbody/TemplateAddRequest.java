/*
 * Collects a filter template's name, type, default flag and TemplateAddRequestDetail.
 * TemplateModifyRequest reuses all of these and adds an id.
 */
package com.ixrazo.xlb.requestbody;

import com.ixrazo.xlb.bean.TemplateAddRequestDetail;
import com.quaderel.mvplibrary.network.BaseRequest;

/**
 * 筛选模板新增请求: name, type (FLAG), whether it becomes the default, and its filter detail.
 */
public class TemplateAddRequest extends BaseRequest {

    private String name;
    private String type;
    //是否默认
    private boolean acquiesce;
    /**
     * Held by reference; what the detail contains is defined in TemplateAddRequestDetail, not
     * here.
     */
    private TemplateAddRequestDetail detail;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isAcquiesce() {
        return acquiesce;
    }

    public void setAcquiesce(boolean acquiesce) {
        this.acquiesce = acquiesce;
    }

    public TemplateAddRequestDetail getDetail() {
        return detail;
    }

    public void setDetail(TemplateAddRequestDetail detail) {
        this.detail = detail;
    }
}
