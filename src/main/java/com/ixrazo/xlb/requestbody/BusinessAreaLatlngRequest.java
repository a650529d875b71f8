/*
 * Holds an organization id, an AMap LatLng point and the list of plan states used to pick business
 * plans whose area holds that point. Fields are filled through setters and nothing is validated.
 */
package com.ixrazo.xlb.requestbody;

import com.amap.api.maps.model.LatLng;
import com.quaderel.mvplibrary.network.BaseRequest;
import java.util.List;

/**
 * 查询点位所在商圈: the business plans of an organization, in the given states, whose area holds
 * the point.
 */
public class BusinessAreaLatlngRequest extends BaseRequest {

    private String org_id;
    private LatLng latlng;
    private List<String> states;

    public String getOrg_id() {
        return org_id;
    }

    public void setOrg_id(String org_id) {
        this.org_id = org_id;
    }

    public LatLng getLatlng() {
        return latlng;
    }

    public void setLatlng(LatLng latlng) {
        // The LatLng object is kept by reference, and a null point is accepted as is.
        this.latlng = latlng;
    }

    public List<String> getStates() {
        return states;
    }

    public void setStates(List<String> states) {
        this.states = states;
    }
}
