package com.ixrazo.xlb.requestbody;

import com.ixrazo.xlb.bean.LandlordBean;
import com.quaderel.mvplibrary.network.BaseRequest;
import java.util.List;

/**
 * 点位重新打开或驳回请求, with the landlords as they stand.
 */
public class StorePlanReopenRequest extends BaseRequest {

    private int id;
    private List<LandlordBean> landlords;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<LandlordBean> getLandlords() {
        return landlords;
    }

    public void setLandlords(List<LandlordBean> landlords) {
        this.landlords = landlords;
    }
}
