package com.ixrazo.xlb.requestbody;

/**
 * 商圈详情请求.
 */
public class MapBusinessDetailRequest extends IdRequest {
}
