// Stand-in for SmartTable's TitleImageDrawFormat (com.bin.david.form): column titles drawn with an image beside the text.
package com.bin.david.form.data.format.title;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.bin.david.form.data.column.Column;

public abstract class TitleImageDrawFormat {

    public static final int LEFT = 0;
    public static final int TOP = 1;
    public static final int RIGHT = 2;
    public static final int BOTTOM = 3;

    private final int imageWidth;
    private final int imageHeight;
    private final int drawPadding;
    private int direction;

    /** [direction] places the image LEFT, TOP, RIGHT or BOTTOM of the text, [drawPadding] px apart. */
    public TitleImageDrawFormat(int imageWidth, int imageHeight, int direction, int drawPadding) {
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.direction = direction;
        this.drawPadding = drawPadding;
    }

    protected abstract Context getContext();

    /** The drawable resource shown by [column]'s title, 0 for none. */
    protected abstract int getResourceID(Column<?> column);

    public void setDirection(int direction) {
        this.direction = direction;
    }

    private boolean horizontal() {
        return direction == LEFT || direction == RIGHT;
    }

    /** Size {width, height} of [column]'s title text plus its image. */
    public int[] measure(Column<?> column, Paint paint) {
        int textWidth = (int) Math.ceil(paint.measureText(column.getColumnName()));
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        int textHeight = fm.descent - fm.ascent;
        if (getResourceID(column) == 0) return new int[]{textWidth, textHeight};
        if (horizontal()) return new int[]{textWidth + drawPadding + imageWidth, Math.max(textHeight, imageHeight)};
        return new int[]{Math.max(textWidth, imageWidth), textHeight + drawPadding + imageHeight};
    }

    /** Draws [column]'s title centred in [rect], with its image on the chosen side. */
    public void draw(Canvas canvas, Column<?> column, Rect rect, Paint paint) {
        int res = getResourceID(column);
        int[] size = measure(column, paint);
        int left = rect.centerX() - size[0] / 2;
        int top = rect.centerY() - size[1] / 2;
        int textWidth = (int) Math.ceil(paint.measureText(column.getColumnName()));
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        int textHeight = fm.descent - fm.ascent;
        int textLeft = left, textTop = top, imageLeft = left, imageTop = top;
        if (res != 0) {
            switch (direction) {
                case LEFT:
                    textLeft = left + imageWidth + drawPadding;
                    textTop = rect.centerY() - textHeight / 2;
                    imageTop = rect.centerY() - imageHeight / 2;
                    break;
                case RIGHT:
                    imageLeft = left + textWidth + drawPadding;
                    textTop = rect.centerY() - textHeight / 2;
                    imageTop = rect.centerY() - imageHeight / 2;
                    break;
                case TOP:
                    textTop = top + imageHeight + drawPadding;
                    textLeft = rect.centerX() - textWidth / 2;
                    imageLeft = rect.centerX() - imageWidth / 2;
                    break;
                default:
                    imageTop = top + textHeight + drawPadding;
                    textLeft = rect.centerX() - textWidth / 2;
                    imageLeft = rect.centerX() - imageWidth / 2;
                    break;
            }
            Drawable image = ContextCompat.getDrawable(getContext(), res);
            if (image != null) {
                image.setBounds(imageLeft, imageTop, imageLeft + imageWidth, imageTop + imageHeight);
                image.draw(canvas);
            }
        }
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(column.getColumnName(), textLeft, textTop - fm.ascent, paint);
    }
}
