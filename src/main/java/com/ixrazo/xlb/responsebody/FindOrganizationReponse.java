/*
 * Response type whose payload is a List of FindOrganizationBean entries; it declares nothing else.
 */
package com.ixrazo.xlb.responsebody;

import com.ixrazo.xlb.bean.FindOrganizationBean;
import com.quaderel.mvplibrary.network.BaseResponse;

import java.util.List;

public class FindOrganizationReponse extends BaseResponse<List<FindOrganizationBean>> {
}
