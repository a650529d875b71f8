/*
 * Response type whose payload is a List of ItemChangeBean entries; it adds no members.
 */
package com.ixrazo.xlb.responsebody;

import com.ixrazo.xlb.bean.ItemChangeBean;
import com.quaderel.mvplibrary.network.BaseResponse;

import java.util.List;

public class ItemChangeReponse extends BaseResponse<List<ItemChangeBean>> {
}
