/*
 * Draws a checkbox with its state image centered across the width above its label, and the image
 * and label together centered vertically. The checked state uses the left compound drawable and
 * the unchecked state the top one; after the normal drawing, onDraw paints that image and the
 * label again at positions it computes.
 */
package com.ixrazo.xlb.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class CenteredCheckBox extends CheckBox {

    public CenteredCheckBox(Context context) {
        super(context);
    }

    public CenteredCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CenteredCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The normal drawing runs first, so the image and text drawn below land on top of it.
        super.onDraw(canvas);

        // 获取 drawable（图片）
        Drawable drawable = isChecked() ? getCompoundDrawables()[0] : getCompoundDrawables()[1];

        if (drawable != null) {
            // 计算文字的边界
            Rect bounds = new Rect();
            String text = getText().toString();
            Paint paint = getPaint();
            paint.getTextBounds(text, 0, text.length(), bounds);

            // 获取文本高度
            int textHeight = bounds.bottom - bounds.top;
            int textWidth = bounds.right - bounds.left;

            // 计算整个内容（图片+文字）的总高度（图片高度 + 文字高度 + margin）
            int margin = getCompoundDrawablePadding();
            int totalHeight = textHeight + margin + drawable.getIntrinsicHeight();

            // 计算图片的起始位置（横向+纵向居中）
            int drawableLeft = (getWidth() - drawable.getIntrinsicWidth()) / 2;
            // For example, a 102px-tall view with 22px of text, 8px of padding and a 40px image
            // gives a total of 70 and a top of (102 - 70) / 2 = 16.
            int drawableTop = (getHeight() - totalHeight) / 2;

            // 设置图片的边界
            drawable.setBounds(drawableLeft, drawableTop, drawableLeft + drawable.getIntrinsicWidth(), drawableTop + drawable.getIntrinsicHeight());

            // 绘制图片
            drawable.draw(canvas);

            // 绘制文字
            float textX = getWidth() / 2f - textWidth / 2f; // 文字居中
            // bounds.top is negative, because the ascent lies above the baseline, so subtracting
            // it moves the baseline down. With the example above and top -15, the baseline is at
            // 16 + 40 + 8 + 15 = 79.
            float textY = drawableTop + drawable.getIntrinsicHeight() + margin - bounds.top;
            canvas.drawText(text, textX, textY, paint);
        }
    }
}
