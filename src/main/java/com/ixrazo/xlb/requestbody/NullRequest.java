package com.ixrazo.xlb.requestbody;

import com.quaderel.mvplibrary.network.BaseRequest;

/**
 * 空请求
 */
public class NullRequest extends BaseRequest {

}
