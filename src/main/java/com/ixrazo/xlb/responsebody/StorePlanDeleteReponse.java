/*
 * Binds the generic BaseResponse payload to the NullBean type.
 */
package com.ixrazo.xlb.responsebody;

import com.ixrazo.xlb.bean.NullBean;
import com.quaderel.mvplibrary.network.BaseResponse;

public class StorePlanDeleteReponse extends BaseResponse<NullBean> {
}
