/*
 * Response type whose payload is one MapBusinessDetailReponseBean; it adds no members.
 */
package com.ixrazo.xlb.responsebody;

import com.ixrazo.xlb.bean.MapBusinessDetailReponseBean;
import com.quaderel.mvplibrary.network.BaseResponse;

public class MapBusinessDetailReponse extends BaseResponse<MapBusinessDetailReponseBean> {
}
