/*
 * Extensions that fill TextViews from strings and BigDecimal with a placeholder for missing
 * values, format money with grouping, fade images, and build a Chinese capital amount as spans
 * whose units take a highlight color through appendColoredText.
 */
package com.ixrazo.xlb.utils.ktext

import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * Empty text gets the default just as null does.
 */
fun TextView.setSafeText(text: String?, default: String = "-") {
    this.text = if (text.isNullOrEmpty()) default else text
}

fun TextView.setSafeText(value: BigDecimal?, default: String = "-") {
    // toPlainString keeps stripped values out of exponent form: 1.50 gives 1.5, and 100, which
    // strips to 1E+2, gives 100.
    this.text = value?.stripTrailingZeros()?.toPlainString() ?: default
}

fun TextView.setSafeText(value: BigDecimal?, default: String = "-",appendTxt:String) {
    this.text = (value?.stripTrailingZeros()?.toPlainString() ?: default) + appendTxt
}

/**
 * unit follows the default too; e.g. 1234567.5 gives "1,234,567.5".
 */
fun TextView.setSafeBigDecimalFormatText(value: BigDecimal?, default: String = "-",unit:String="") {
    this.text = value?.let {
        val formatter = DecimalFormat("#,##0.###")
        formatter.isGroupingUsed = true
        formatter.groupingSize = 3
        // Ten fraction digits override the pattern's three, so 0.12345 keeps all five.
        formatter.maximumFractionDigits = 10
        formatter.minimumFractionDigits = 0
        formatter.format(it)+ unit
    } ?: (default + unit)
}

fun TextView.setTextColorRes(@ColorRes colorRes: Int) {
    setTextColor(ContextCompat.getColor(context, colorRes))
}

/**
 * BigDecimal 格式化为千分位金额
 * 规则：如果有小数，显示两位小数；如果没有小数，不显示小数点
 */
fun BigDecimal?.toFormattedString(): String {
    if (this == null) return ""
    // Stripping first makes 12.00 count as whole, giving 12, while 12.5 gives 12.50; 1200 strips
    // to scale -2, so it stays whole.
    val hasDecimals = this.stripTrailingZeros().scale() > 0
    val pattern = if (hasDecimals) "#,##0.00" else "#,##0"
    val formatter = DecimalFormat(pattern)
    return formatter.format(this)
}


/**
 * 切换 ImageView 图片并执行透明渐变
 *
 * @param resId 要切换的图片资源
 * @param duration 动画时长（毫秒）
 * @param withScale 是否带缩放动画（可选）
 */
fun ImageView.setImageWithAnimation(
    @DrawableRes resId: Int,
    duration: Long = 300L,
    withScale: Boolean = false
) {
    // Each branch spends half the duration fading out and half fading back, swapping the image in
    // the end action while it is invisible.
    if (withScale) {
        // 带缩放透明动画
        this.animate()
            .alpha(0f)
            .scaleX(0.8f)
            .scaleY(0.8f)
            .setDuration(duration / 2)
            .withEndAction {
                this.setImageResource(resId)
                this.animate()
                    .alpha(1f)
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(duration / 2)
                    .start()
            }
            .start()
    } else {
        // 只做透明渐变
        this.animate()
            .alpha(0f)
            .setDuration(duration / 2)
            .withEndAction {
                this.setImageResource(resId)
                this.animate()
                    .alpha(1f)
                    .setDuration(duration / 2)
                    .start()
            }
            .start()
    }
}

fun TextView.onTextChanged(block: (String) -> Unit) {
    // Each call adds another watcher without removing earlier ones; only afterTextChanged forwards
    // the text, with null sent as an empty string.
    this.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            block(s?.toString() ?: "")
        }
    })
}

/**
 * 数字转中文大写金额，汉字单位高亮
 */
fun numberToChineseMoneySpan(amount: BigDecimal?): SpannableStringBuilder {
    // Null yields the fixed text 零元整 with no spans.
    if (amount == null) return SpannableStringBuilder("零元整")

    // The sign is dropped and cents are rounded half up, so -3.456 reads as 3.46.
    val value = amount.setScale(2, RoundingMode.HALF_UP).abs()
    val digits = arrayOf("零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖")
    val unitsPos = arrayOf("", "拾", "佰", "仟")
    val sectionPos = arrayOf("", "万", "亿")

    val sb = SpannableStringBuilder()
    val intStr = value.toBigInteger().toString()
    var zeroFlag = false
    // emptySection keeps an all-zero group from printing its 万: 100000000 gives 壹亿元整 with no 万.
    var emptySection = true

    for (i in intStr.indices) {
        val d = intStr[i] - '0'
        // Digits are read from the highest; pos counts places from the lowest digit. unitIdx is
        // the place within a four-digit group, and sectIdx is which group.
        val pos = intStr.length - 1 - i
        val unitIdx = pos % 4
        val sectIdx = pos / 4

        if (d == 0) {
            zeroFlag = true
        } else {
            // One 零 stands for a run of zeros before a nonzero digit (10005 gives 壹万零伍);
            // only a lone "0" starts with a zero, so a run always follows a nonzero digit.
            if (zeroFlag) {
                appendColoredText(sb, "零", false)
            }
            appendColoredText(sb, digits[d], false)          // 数字非高亮
            // unitsPos[0] is empty, so a digit in the lowest place of a group gets no unit: 12
            // gives 壹拾贰.
            appendColoredText(sb, unitsPos[unitIdx], true)   // 拾佰仟高亮
            zeroFlag = false
            emptySection = false
        }

        // Group boundaries fall on the lowest digit of each group, where its 万 or 亿 is appended if
        // any digit in it was nonzero.
        if (unitIdx == 0) {
            if (!emptySection) appendColoredText(sb, sectionPos[sectIdx], true)
            emptySection = true
        }
    }

    // Only a zero integer part leaves sb empty, so 0.30 gives 零元叁角.
    if (sb.isEmpty()) appendColoredText(sb, "零", false)
    appendColoredText(sb, "元", false)  // 元不高亮

    // 小数部分
    val dec = value.remainder(BigDecimal.ONE).movePointRight(2).toInt()
    val jiao = dec / 10
    val fen = dec % 10

    if (jiao == 0 && fen == 0) {
        appendColoredText(sb, "整", false)
    } else {
        if (jiao > 0) {
            appendColoredText(sb, digits[jiao], false)
            appendColoredText(sb, "角", true)
        }
        if (fen > 0) {
            appendColoredText(sb, digits[fen], false)
            appendColoredText(sb, "分", true)
        }
    }

    return sb
}

/**
 * 追加带颜色的文字，单位使用高亮色
 */
private fun appendColoredText(sb: SpannableStringBuilder, text: String, highlight: Boolean) {
    val start = sb.length
    sb.append(text)
    // Exclusive-exclusive spans stop later appends from taking this color.
    val color = if (highlight) 0xFFFF7D01.toInt() else 0xFF86909C.toInt()
    sb.setSpan(ForegroundColorSpan(color), start, start + text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}
