/*
 * Carries a list of int ids, stored by reference, so one request can name several store plans or
 * business plans.
 */
package com.ixrazo.xlb.requestbody;

import com.quaderel.mvplibrary.network.BaseRequest;
import java.util.List;

/**
 * 删除点位或商圈请求.
 */
public class StorePlanDeteleRequest extends BaseRequest {

    private List<Integer> ids;

    public List<Integer> getIds() {
        return ids;
    }

    public void setIds(List<Integer> ids) {
        this.ids = ids;
    }
}
