/*
 * Draws text with an outline by laying it out twice per frame. onDraw first draws the layout with
 * the view's own paint switched to stroke style, strokeColor and strokeWidth; TextView's onDraw
 * then fills the glyphs on top. The outline pass shifts the canvas by the same left padding and
 * vertical gravity offset that TextView uses, so both passes cover the same pixels. The stroke
 * settings are read once from the view's attributes in the constructor.
 */
package com.ixrazo.xlb.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixrazo.xlb.R;

/**
 * A TextView whose glyphs get an outline (stroke_color, stroke_width) under the normal fill, so
 * marker labels stay readable on any map background.
 */
public class StrokeTextView extends AppCompatTextView {

    private final int strokeColor;
    private final float strokeWidth;

    public StrokeTextView(Context context) {
        this(context, null);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StrokeTextView);
        strokeColor = a.getColor(R.styleable.StrokeTextView_stroke_color, Color.WHITE);
        // Defaults are a white outline 2dp wide, for example 6px at density 3. A width of 0 or
        // less turns the outline pass off in onDraw.
        strokeWidth = a.getDimension(R.styleable.StrokeTextView_stroke_width, 2 * getResources().getDisplayMetrics().density);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        if (strokeWidth > 0 && layout != null) {
            // The text layout draws with the view's own paint, so the outline pass borrows it and
            // puts its fill settings back before TextView draws the fill on top.
            TextPaint p = getPaint();
            int color = p.getColor();
            Paint.Style style = p.getStyle();
            float width = p.getStrokeWidth();
            Paint.Join join = p.getStrokeJoin();
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(strokeWidth);
            p.setStrokeJoin(Paint.Join.ROUND);
            p.setColor(strokeColor);
            // Only the outline pass is translated. restoreToCount undoes the shift, so
            // super.onDraw starts from the untranslated canvas and applies its own offset.
            int save = canvas.save();
            canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop() + verticalOffset(layout));
            layout.draw(canvas);
            canvas.restoreToCount(save);
            // Without this restore, the fill pass would also draw hollow outlines in strokeColor,
            // and the outline would be lost under it.
            p.setStyle(style);
            p.setStrokeWidth(width);
            p.setStrokeJoin(join);
            p.setColor(color);
        }
        super.onDraw(canvas);
    }

    /** Same vertical placement TextView gives the text for its gravity. */
    private int verticalOffset(Layout layout) {
        int gravity = getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
        int box = getHeight() - getExtendedPaddingTop() - getExtendedPaddingBottom();
        int text = layout.getHeight();
        // Only TOP, BOTTOM and everything else (treated as centred) are told apart, and text as
        // tall as the box or taller gets no offset. Example: height 100 with paddings 10 and 10
        // gives a box of 80, so a 40px layout gets 40 at BOTTOM and 20 when centred.
        if (gravity == Gravity.TOP || text >= box) {
            return 0;
        }
        return gravity == Gravity.BOTTOM ? box - text : (box - text) / 2;
    }
}
