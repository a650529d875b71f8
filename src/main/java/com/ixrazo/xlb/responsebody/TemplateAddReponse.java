/*
 * Binds the generic BaseResponse payload to a single TemplateAddReponseBean.
 */
package com.ixrazo.xlb.responsebody;

import com.ixrazo.xlb.bean.TemplateAddReponseBean;
import com.quaderel.mvplibrary.network.BaseResponse;

public class TemplateAddReponse extends BaseResponse<TemplateAddReponseBean> {

}
