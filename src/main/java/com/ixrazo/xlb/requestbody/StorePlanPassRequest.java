package com.ixrazo.xlb.requestbody;

/**
 * 点位审核通过请求.
 */
public class StorePlanPassRequest extends IdRequest {
}
