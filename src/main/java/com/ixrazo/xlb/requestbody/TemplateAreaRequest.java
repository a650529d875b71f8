package com.ixrazo.xlb.requestbody;

import com.quaderel.mvplibrary.network.BaseRequest;

/**
 * 行政区域列表请求; only the company id.
 */
public class TemplateAreaRequest extends BaseRequest {
}
