/*
 * Binds the generic BaseResponse payload to a single OpenStoreAreaBean.
 */
package com.ixrazo.xlb.responsebody;

import com.ixrazo.xlb.bean.OpenStoreAreaBean;
import com.quaderel.mvplibrary.network.BaseResponse;

public class OpenStoreAreaUpdateReponse extends BaseResponse<OpenStoreAreaBean> {

}
