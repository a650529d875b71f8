package com.ixrazo.xlb.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.ixrazo.xlb.utils.ktext.ViewExtKt;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Chinese upper-case money text for the landlord card: isDouble writes the amount (through
 * ktext.numberToChineseMoneySpan, rounded to fen), matcherSearchTitle colours its units.
 */
public class NumberToChineseUtils {
    private static final Pattern UNITS = Pattern.compile("[拾佰仟万亿角分]");

    public static String isDouble(double amount) {
        return ViewExtKt.numberToChineseMoneySpan(BigDecimal.valueOf(amount)).toString();
    }

    public static CharSequence matcherSearchTitle(int color, String text) {
        SpannableString spannable = new SpannableString(text);
        Matcher matcher = UNITS.matcher(text);
        while (matcher.find()) {
            spannable.setSpan(new ForegroundColorSpan(color), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
