/*
 * Binds the BaseResponse payload to a plain Object, leaving its content untyped.
 */
package com.ixrazo.xlb.responsebody;

import com.quaderel.mvplibrary.network.BaseResponse;

public class StorePlanInitailReponse extends BaseResponse<Object> {

}
