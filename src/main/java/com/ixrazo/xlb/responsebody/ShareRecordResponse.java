/*
 * Binds the generic BaseResponse payload to a single ShareRecordBean.
 */
package com.ixrazo.xlb.responsebody;

import com.ixrazo.xlb.bean.ShareRecordBean;
import com.quaderel.mvplibrary.network.BaseResponse;

public class ShareRecordResponse extends BaseResponse<ShareRecordBean> {
}
