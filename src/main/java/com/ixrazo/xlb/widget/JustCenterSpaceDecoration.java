/*
 * getItemOffsets reserves the gap below every row except the last, and onDraw paints the line into
 * that same gap. Both use isLast, so the rows that get a gap and the rows that get a line always
 * agree. Sizes are converted from dp once in the constructor.
 */
package com.ixrazo.xlb.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrazo.xlb.R;

/**
 * Space and a thin line only between rows (none above the first or below the last row). The gap
 * below a row is spaceDp plus lineHeightDp; the line sits at the bottom of that gap and starts
 * lineStartDp in from the list's left padding (to clear a row's leading icon).
 */
public class JustCenterSpaceDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final int lineHeight;
    private final int lineStart;
    private final Paint paint = new Paint();

    public JustCenterSpaceDecoration(Context context) {
        // The default form has no extra space, only a 0.5 dp line in the template bottom-line
        // colour, starting at the left padding.
        this(context, 0f, 0.5f, 0f, R.color.color_map_template_bottom_line);
    }

    public JustCenterSpaceDecoration(Context context, float spaceDp, float lineHeightDp, float lineStartDp, @ColorRes int lineColor) {
        float density = context.getResources().getDisplayMetrics().density;
        space = Math.round(spaceDp * density);
        // A hairline of 0.5 dp still gets at least one pixel.
        lineHeight = lineHeightDp > 0 ? Math.max(1, Math.round(lineHeightDp * density)) : 0;
        lineStart = Math.round(lineStartDp * density);
        paint.setColor(context.getResources().getColor(lineColor));
    }

    private static boolean isLast(View view, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int position = parent.getChildAdapterPosition(view);
        // With no adapter or no adapter position, such as a view being removed, the row counts as
        // last and gets neither gap nor line.
        return adapter == null || position == RecyclerView.NO_POSITION || position >= adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, isLast(view, parent) ? 0 : space + lineHeight);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Without a line only the offsets matter, so nothing is drawn.
        if (lineHeight == 0) {
            return;
        }
        int left = parent.getPaddingLeft() + lineStart;
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            int bottom = child.getBottom() + Math.round(child.getTranslationY()) + space + lineHeight;
            c.drawRect(left, bottom - lineHeight, right, bottom, paint);
        }
    }
}
