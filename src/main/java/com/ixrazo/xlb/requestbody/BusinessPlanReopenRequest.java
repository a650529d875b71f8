package com.ixrazo.xlb.requestbody;

/**
 * 商圈重新打开请求.
 */
public class BusinessPlanReopenRequest extends IdRequest {
}
