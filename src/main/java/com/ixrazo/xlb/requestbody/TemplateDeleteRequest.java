package com.ixrazo.xlb.requestbody;

/**
 * 筛选模板删除请求.
 */
public class TemplateDeleteRequest extends IdRequest {
}
