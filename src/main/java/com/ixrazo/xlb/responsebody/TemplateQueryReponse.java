/*
 * Binds the generic BaseResponse payload to a list of TemplateQueryReponseBean items.
 */
package com.ixrazo.xlb.responsebody;

import com.ixrazo.xlb.bean.TemplateQueryReponseBean;
import com.quaderel.mvplibrary.network.BaseResponse;

import java.util.List;

public class TemplateQueryReponse extends BaseResponse<List<TemplateQueryReponseBean>> {
}
