/*
 * Draws a solid divider of a given colour and pixel height beneath each visible RecyclerView row
 * except the last one on screen. The constructor fixes the paint colour and height, and onDrawOver
 * paints the rectangles after the rows have been drawn.
 */
package com.ixrazo.xlb.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int height;
    private final Paint paint = new Paint();

    public DividerItemDecoration(int color, int height) {
        paint.setColor(color);
        this.height = height;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Dividers span only the list's padded width.
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        // getChildCount counts only the rows currently laid out, so the row skipped is the last
        // one on screen.
        final int childCount = parent.getChildCount();
        for (int i = 0; i< childCount - 1; i++) {  // 除最后一个 item 外，在每个 item 底部绘制一条线
            View child = parent.getChildAt(i);
            int top = child.getBottom();
            // Because no item offsets are added, the line starts at the child's bottom edge and
            // covers the top of whatever lies below. For example, a bottom of 200 with a height of
            // 2 fills 200 to 202.
            c.drawRect(left, top, right, top + height, paint);
        }
    }

}
