/*
 * Binds the generic BaseResponse payload to a single TemplateReadReponseBean.
 */
package com.ixrazo.xlb.responsebody;

import com.ixrazo.xlb.bean.TemplateReadReponseBean;
import com.quaderel.mvplibrary.network.BaseResponse;

public class TemplateReadReponse extends BaseResponse<TemplateReadReponseBean> {
}
