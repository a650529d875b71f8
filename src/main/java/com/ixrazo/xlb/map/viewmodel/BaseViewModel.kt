/*
 * Gives every subclass a shared toastMessage result for posting failure text.
 */
package com.ixrazo.xlb.map.viewmodel

import androidx.lifecycle.ViewModel
import com.kunminx.architecture.domain.message.MutableResult

open class BaseViewModel : ViewModel() {

    /**
     * 失败 提示信息
     */
    val toastMessage = MutableResult<String>()

}
