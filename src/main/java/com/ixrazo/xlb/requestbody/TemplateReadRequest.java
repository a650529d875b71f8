package com.ixrazo.xlb.requestbody;

/**
 * 筛选模板详情请求.
 */
public class TemplateReadRequest extends IdRequest {
}
