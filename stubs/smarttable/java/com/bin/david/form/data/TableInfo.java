// Stand-in for SmartTable's TableInfo (com.bin.david.form): where the laid-out table lies in its view.
package com.bin.david.form.data;

import android.graphics.Rect;

public class TableInfo {
    private final Rect tableRect = new Rect();

    /** The drawn table's bounds in view pixels (its bottom is the height the whole table needs). */
    public Rect getTableRect() {
        return tableRect;
    }
}
