/*
 * Binds the generic BaseResponse payload to a list of TemplateAreaBean items.
 */
package com.ixrazo.xlb.responsebody;

import com.ixrazo.xlb.bean.TemplateAreaBean;
import com.quaderel.mvplibrary.network.BaseResponse;

import java.util.List;

public class TemplateAreaReponse extends BaseResponse<List<TemplateAreaBean>> {

}
