/*
 * Response type whose payload is one FindDictionaryPageBean; no members of its own.
 */
package com.ixrazo.xlb.responsebody;

import com.ixrazo.xlb.bean.FindDictionaryPageBean;
import com.quaderel.mvplibrary.network.BaseResponse;

public class FindDictionaryPageReponse extends BaseResponse<FindDictionaryPageBean> {
}
