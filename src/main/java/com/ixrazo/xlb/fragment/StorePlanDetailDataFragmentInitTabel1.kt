/*
 * Numbers table rows so that position 1 is left blank and each later position shows one less, so 3
 * shows 2.
 */
package com.ixrazo.xlb.fragment

import com.bin.david.form.data.format.sequence.BaseSequenceFormat

//序号不要计算标题
class StorePlanDetailDataFragmentInitTabel1 : BaseSequenceFormat() {
    override fun format(position: Int?): String {
        return if (position == 1) {
            ""
        } else {
            position?.minus(1).toString()
        }
    }
}
