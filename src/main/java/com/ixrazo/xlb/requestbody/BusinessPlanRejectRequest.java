package com.ixrazo.xlb.requestbody;

/**
 * 商圈驳回请求.
 */
public class BusinessPlanRejectRequest extends IdRequest {
}
