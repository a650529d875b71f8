/*
 * Response type whose payload is a List of FindFollowByBean entries, with no added members.
 */
package com.ixrazo.xlb.responsebody;

import com.ixrazo.xlb.bean.FindFollowByBean;
import com.quaderel.mvplibrary.network.BaseResponse;

import java.util.List;

public class FindFollowByReponse extends BaseResponse<List<FindFollowByBean>> {
}
