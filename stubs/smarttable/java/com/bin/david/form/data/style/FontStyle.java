// Stand-in for SmartTable's FontStyle (com.bin.david.form): text size (px) and colour of table text, with defaults shared by all tables.
package com.bin.david.form.data.style;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;

public class FontStyle {

    private static int defaultTextSize = Math.round(13 * Resources.getSystem().getDisplayMetrics().scaledDensity);
    private static int defaultTextColor = Color.parseColor("#666666");

    private int textSize = defaultTextSize;
    private int textColor = defaultTextColor;

    /** Size (px) of every FontStyle made from now on and of table text with no style of its own. */
    public static void setDefaultTextSize(int size) {
        defaultTextSize = size;
    }

    public static void setDefaultTextColor(int color) {
        defaultTextColor = color;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /** Puts this style on [paint]. */
    public void fillPaint(Paint paint) {
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setStyle(Paint.Style.FILL);
    }
}
