/*
 * Fixes BaseResponse's type parameter to PoiLocationBean as a concrete, non-generic class.
 */
package com.ixrazo.xlb.bean

import com.quaderel.mvplibrary.network.BaseResponse

class WarpPoiLocationBeanBean : BaseResponse<PoiLocationBean>() {
}
