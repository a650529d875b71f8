/*
 * The constructor decides once whether the arrow is drawn by the view or comes from the layout's
 * end drawable, and in the drawn case it widens the end padding to make room. onTouchEvent and
 * onDraw both rely on that padding. Through onArrow, the touch strip is the compound end padding,
 * and the chevron is centred inside the reserved part of it.
 */
package com.ixrazo.xlb.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText with a drop arrow at its end. A tap on the arrow goes to the
 * OnDropArrowClickListener instead of moving the cursor. The arrow is the layout's end drawable
 * when it has one, otherwise a chevron drawn in the reserved end padding.
 */
public class DropDownEditText extends AppCompatEditText {

    public interface OnDropArrowClickListener {
        void onDropArrowClick();
    }

    private final Paint arrowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path arrow = new Path();
    /**
     * True only when the layout set neither a relative end drawable nor a right compound drawable.
     */
    private final boolean drawArrow;
    /**
     * Width of the reserved strip: 32 dp, so 64 px at density 2.
     */
    private final int arrowArea;
    private OnDropArrowClickListener onDropArrowClickListener;
    private boolean arrowPressed;

    public DropDownEditText(Context context) {
        this(context, null);
    }

    public DropDownEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public DropDownEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Drawable[] relative = getCompoundDrawablesRelative();
        drawArrow = relative[2] == null && getCompoundDrawables()[2] == null;
        arrowArea = Math.round(32 * getResources().getDisplayMetrics().density);
        if (drawArrow) {
            // The strip is added on top of any end padding from the layout, so text never runs
            // under the arrow.
            setPaddingRelative(getPaddingStart(), getPaddingTop(), getPaddingEnd() + arrowArea, getPaddingBottom());
        }
        arrowPaint.setStyle(Paint.Style.STROKE);
        arrowPaint.setStrokeWidth(1.5f * getResources().getDisplayMetrics().density);
        arrowPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setOnDropArrowClickListener(OnDropArrowClickListener listener) {
        this.onDropArrowClickListener = listener;
    }

    /** The end strip that holds the arrow: the end drawable with its padding, or the reserved area. */
    private boolean onArrow(MotionEvent event) {
        // getCompoundPaddingEnd covers the end padding plus any end drawable and its padding, so
        // the hit area is that same strip in both cases.
        return event.getX() >= getWidth() - getCompoundPaddingEnd();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The down event decides for the whole gesture. Once a gesture starts on the
                // arrow, every following event is consumed here and never reaches the EditText, so
                // no cursor move follows.
                arrowPressed = onArrow(event);
                break;
            case MotionEvent.ACTION_UP:
                // The listener fires only if the finger is also lifted over the arrow.
                if (arrowPressed && onArrow(event)) {
                    arrowPressed = false;
                    if (onDropArrowClickListener != null) {
                        onDropArrowClickListener.onDropArrowClick();
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        if (arrowPressed) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!drawArrow) {
            return;
        }
        // Each arm spans size horizontally and half of size vertically, about 10.7 px at density
        // 2. Because getPaddingEnd already includes the strip, cx lands in the middle of the
        // strip, just inside the layout's own end padding.
        float size = arrowArea / 6f;
        // Drawn in view coordinates, so the horizontal scroll of a long text must be undone.
        float cx = getScrollX() + getWidth() - getPaddingEnd() + arrowArea / 2f;
        float cy = getScrollY() + getHeight() / 2f;
        arrow.reset();
        arrow.moveTo(cx - size, cy - size / 2f);
        arrow.lineTo(cx, cy + size / 2f);
        arrow.lineTo(cx + size, cy - size / 2f);
        // The hint colour is read on every draw, so the arrow follows the current hint colour.
        arrowPaint.setColor(getCurrentHintTextColor());
        canvas.drawPath(arrow, arrowPaint);
    }
}
