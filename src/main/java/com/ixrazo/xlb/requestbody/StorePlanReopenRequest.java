/*
 * Extends the single-id request with a landlord list. The list is kept as the same object the
 * caller passes in and stays null if never set.
 */
package com.ixrazo.xlb.requestbody;

import com.ixrazo.xlb.bean.LandlordBean;
import java.util.List;

/**
 * 点位重新打开或驳回请求, with the landlords as they stand.
 */
public class StorePlanReopenRequest extends IdRequest {

    private List<LandlordBean> landlords;

    public List<LandlordBean> getLandlords() {
        return landlords;
    }

    public void setLandlords(List<LandlordBean> landlords) {
        this.landlords = landlords;
    }
}
