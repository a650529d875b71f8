/*
 * Response type whose payload is one FindClientPageBean; it adds no members.
 */
package com.ixrazo.xlb.responsebody;

import com.ixrazo.xlb.bean.FindClientPageBean;
import com.quaderel.mvplibrary.network.BaseResponse;

public class FindClientPageReponse extends BaseResponse<FindClientPageBean> {
}
