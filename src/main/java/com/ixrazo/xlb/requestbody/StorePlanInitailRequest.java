/*
 * Request type that adds no fields or methods to BaseRequest.
 */
package com.ixrazo.xlb.requestbody;

import com.quaderel.mvplibrary.network.BaseRequest;

public class StorePlanInitailRequest extends BaseRequest {

}
