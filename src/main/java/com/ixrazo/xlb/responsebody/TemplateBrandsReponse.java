/*
 * Binds the generic BaseResponse payload to a list of TemplateBrandReponseBean items.
 */
package com.ixrazo.xlb.responsebody;

import com.ixrazo.xlb.bean.TemplateBrandReponseBean;
import com.quaderel.mvplibrary.network.BaseResponse;

import java.util.List;

public class TemplateBrandsReponse extends BaseResponse<List<TemplateBrandReponseBean>> {

}
