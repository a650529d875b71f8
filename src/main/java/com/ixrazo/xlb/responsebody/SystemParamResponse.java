/*
 * Binds the generic BaseResponse payload to a single SystemParamBean.
 */
package com.ixrazo.xlb.responsebody;

import com.ixrazo.xlb.bean.SystemParamBean;
import com.quaderel.mvplibrary.network.BaseResponse;

public class SystemParamResponse extends BaseResponse<SystemParamBean> {

}
