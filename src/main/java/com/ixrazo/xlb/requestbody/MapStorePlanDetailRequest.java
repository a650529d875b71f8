package com.ixrazo.xlb.requestbody;

/**
 * 点位详情请求: a store plan by id or a store site by fid.
 */
public class MapStorePlanDetailRequest extends MapPointDetailRequest {
}
