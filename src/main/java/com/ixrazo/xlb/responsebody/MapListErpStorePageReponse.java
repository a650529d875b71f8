/*
 * Response type whose payload is one MapListErpStorePageBean; it adds no members.
 */
package com.ixrazo.xlb.responsebody;

import com.ixrazo.xlb.bean.MapListErpStorePageBean;
import com.quaderel.mvplibrary.network.BaseResponse;

public class MapListErpStorePageReponse extends BaseResponse<MapListErpStorePageBean> {
}
