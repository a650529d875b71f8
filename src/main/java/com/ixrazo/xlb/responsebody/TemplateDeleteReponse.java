/*
 * Binds the BaseResponse payload to one TemplateQueryReponseBean for delete results.
 */
package com.ixrazo.xlb.responsebody;

import com.ixrazo.xlb.bean.TemplateQueryReponseBean;
import com.quaderel.mvplibrary.network.BaseResponse;

public class TemplateDeleteReponse extends BaseResponse<TemplateQueryReponseBean> {
}
