package com.ixrazo.xlb.requestbody;

/**
 * 停止分享请求.
 */
public class MapStorePlanDetailStopShareRequest extends IdRequest {
}
