/*
 * Static helpers that act on the given activity's window, which must already exist.
 */
package com.quaderel.mvplibrary.network.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;

import androidx.core.view.WindowCompat;

/**
 * Window helpers.
 */
public class ViewUtils {

    /**
     * Lets the content draw under the status bar. With hideStatusBarBackground the bar is fully
     * transparent, otherwise it keeps a light dark tint so its icons stay readable.
     */
    public static void translucentStatusBar(Activity activity, boolean hideStatusBarBackground) {
        Window window = activity.getWindow();
        // With decor fitting off, the window no longer pads content for the system bars, so
        // layouts must apply insets themselves (as BaseActivity.needSafetyArea does for the
        // navigation bar).
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(hideStatusBarBackground ? Color.TRANSPARENT : 0x33000000);
    }
}
