package com.ixrazo.xlb.requestbody;

/**
 * 商圈初审通过请求; same body as the final pass.
 */
public class BusinessFirstPassRequest extends BusinessPassRequest {
}
