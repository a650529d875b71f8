/*
 * Wraps a single list of business plan ids in a BaseRequest subclass; the setter keeps the
 * caller's list itself, and the list stays null until set.
 */
package com.ixrazo.xlb.requestbody;

import com.quaderel.mvplibrary.network.BaseRequest;

import java.util.List;

/**
 * 地图-业务计划-业务点的门店拓展计划详情
 * @Filename MapBusinessDetailStorePlanRequest
 */
public class MapBusinessDetailStorePlanRequest extends BaseRequest {
    private List<Integer> business_plan_ids;

    public List<Integer> getBusiness_plan_ids() {
        return business_plan_ids;
    }

    public void setBusiness_plan_ids(List<Integer> business_plan_ids) {
        this.business_plan_ids = business_plan_ids;
    }
}
