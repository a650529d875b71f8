package com.ixrazo.xlb.requestbody;

/**
 * 商圈审核通过请求.
 */
public class BusinessPassRequest extends IdRequest {
}
