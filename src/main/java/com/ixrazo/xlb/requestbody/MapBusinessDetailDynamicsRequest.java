package com.ixrazo.xlb.requestbody;

/**
 * 商圈动态请求.
 */
public class MapBusinessDetailDynamicsRequest extends IdRequest {
}
