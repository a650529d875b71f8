/*
 * Response type whose payload is one KmsUserInfo object; no added members.
 */
package com.ixrazo.xlb.responsebody;

import com.ixrazo.xlb.bean.KmsUserInfo;
import com.quaderel.mvplibrary.network.BaseResponse;

public class KmsUserInfoResponse extends BaseResponse<KmsUserInfo> {
}
