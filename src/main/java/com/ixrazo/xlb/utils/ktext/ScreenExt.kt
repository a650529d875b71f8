/*
 * Unit conversions from system display density, visibility shortcuts, a click debounce and input
 * filters for number fields; conversions truncate, so 10 dp at density 2.75 gives 27 px.
 */
package com.ixrazo.xlb.utils.ktext

import android.content.res.Resources
import android.text.InputFilter
import android.view.View
import android.widget.EditText

fun Int.dpToPx(): Int {
    return (this * Resources.getSystem().displayMetrics.density).toInt()
}

fun Int.pxToDp(): Int {
    return (this / Resources.getSystem().displayMetrics.density).toInt()
}

fun Int.spToPx(): Int {
    return (this * Resources.getSystem().displayMetrics.scaledDensity).toInt()
}

fun Float.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

fun Float.spToPx(): Int = (this * Resources.getSystem().displayMetrics.scaledDensity).toInt()

// Same JVM signature as the Int extensions above, hence the JvmName.
@JvmName("dpToPxOf")
fun dpToPx(dp: Int): Int = dp.dpToPx()

@JvmName("spToPxOf")
fun spToPx(sp: Int): Int = sp.spToPx()

/**
 * 防双击点击事件
 * @param debounceTime 防抖时间间隔
 * @param action 实际执行的操作
 */
fun View.setDebouncedClickListener(debounceTime: Long = 600, action: (View) -> Unit) {
    // Kept in the closure, so each call makes a fresh timer; 0 lets the first click through, and
    // rejected clicks don't move the window.
    var lastClickTime = 0L
    setOnClickListener { view ->
        val now = System.currentTimeMillis()
        if (now - lastClickTime >= debounceTime) {
            lastClickTime = now
            action(view)
        }
    }
}

fun View.show() { this.visibility = View.VISIBLE }
fun View.hide() { this.visibility = View.INVISIBLE }
fun View.gone() { this.visibility = View.GONE }

/**
 * 让 EditText 只能输入非负数
 * 支持：
 * - 一个小数点
 * - 任意整数部分
 * - 小数点后最多两位
 */
fun EditText.onlyPositiveWithTwoDecimals() {
    // Assigning a new array replaces any filters already on the field; the filter rebuilds the
    // text as it would read after the edit, returns null to keep the edit and an empty string to
    // drop it.
    filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
        val result = dest.subSequence(0, dstart).toString() +
                source.subSequence(start, end) +
                dest.subSequence(dend, dest.length)

        if (result.isEmpty()) return@InputFilter null

        // 正则：非负数，最多一个点，点后最多两位
        val regex = Regex("^(([1-9]\\d*)|(0))(\\.(\\d{0,2})?)?$")

        // Leading zeros fail the regex, so 007 and 12.345 are refused while 0., 0.5 and 12.34
        // pass.
        if (!regex.matches(result)) return@InputFilter ""
        if (result.length > 1 && result.startsWith("0") && !result.startsWith("0.")) return@InputFilter ""

        null // 合法
    })
}

/**
 * 让 EditText 只能输入正整数
 */
fun EditText.onlyPositiveInt() {
    filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
        val result = dest.subSequence(0, dstart).toString() +
                source.subSequence(start, end) +
                dest.subSequence(dend, dest.length)

        val regex = Regex("\\d*")
        // Empty text passes, so the field can be cleared; 0 and 05 are refused, so the field can't
        // start with 0.
        if (!regex.matches(result)) return@InputFilter ""
        if (result.length > 1 && result.startsWith("0")) return@InputFilter ""
        if (result == "0") return@InputFilter ""

        null
    })
}
