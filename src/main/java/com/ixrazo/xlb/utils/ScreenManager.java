package com.ixrazo.xlb.utils;

import android.content.Context;

import com.ixrazo.xlb.onepass.AppUtils;

/**
 * dp to px for the detail and follow-record screens; the same rounding as ScreenUtils.dip2px.
 */
public class ScreenManager {
    public static int dpToPx(Context context, float dp) {
        return AppUtils.dp2px(context, dp);
    }
}
