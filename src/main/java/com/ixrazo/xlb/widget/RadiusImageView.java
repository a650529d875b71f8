/*
 * The constructor reads every option from XML and shows the placeholder if no src was given.
 * onTouchEvent only flips touchSelected and invalidates. onDraw builds the outline with buildShape
 * twice: once at the view's edge to clip the image and mask, and once inset to stroke the border.
 * The two setters change the shape and redraw.
 */
package com.ixrazo.xlb.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.ixrazo.xlb.R;

/**
 * An ImageView clipped to rounded corners (each corner can be switched off), a circle or an oval,
 * with an optional border. With isTouchSelectModeEnabled, a press shows the selected mask and
 * border. placeholderImage is shown until an image is set.
 */
public class RadiusImageView extends AppCompatImageView {

    private int cornerRadius;
    private boolean roundTopLeft = true, roundTopRight = true, roundBottomLeft = true, roundBottomRight = true;
    /**
     * isCircle wins over isOval, and either one overrides the corner radius and corner flags.
     */
    private boolean isCircle, isOval, touchSelectMode, touchSelected;
    private int borderColor, borderWidth, selectedBorderColor, selectedBorderWidth, selectedMaskColor;

    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RadiusImageView(Context context) {
        this(context, null);
    }

    public RadiusImageView(Context context, AttributeSet attrs) {
        // The default style attribute lets a theme supply defaults for every instance.
        this(context, attrs, R.attr.RadiusImageViewStyle);
    }

    public RadiusImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RadiusImageView, defStyleAttr, 0);
        borderColor = a.getColor(R.styleable.RadiusImageView_borderColor, Color.GRAY);
        borderWidth = a.getDimensionPixelSize(R.styleable.RadiusImageView_borderWidth, 0);
        cornerRadius = a.getDimensionPixelSize(R.styleable.RadiusImageView_cornerRadius, 0);
        isCircle = a.getBoolean(R.styleable.RadiusImageView_isCircle, false);
        isOval = a.getBoolean(R.styleable.RadiusImageView_isOval, false);
        touchSelectMode = a.getBoolean(R.styleable.RadiusImageView_isTouchSelectModeEnabled, false);
        int placeholder = a.getResourceId(R.styleable.RadiusImageView_placeholderImage, 0);
        roundTopLeft = a.getBoolean(R.styleable.RadiusImageView_roundTopLeft, true);
        roundTopRight = a.getBoolean(R.styleable.RadiusImageView_roundTopRight, true);
        roundBottomLeft = a.getBoolean(R.styleable.RadiusImageView_roundBottomLeft, true);
        roundBottomRight = a.getBoolean(R.styleable.RadiusImageView_roundBottomRight, true);
        // An unset selected colour or width falls back to the normal border, so a press changes
        // the border only when these are given.
        selectedBorderColor = a.getColor(R.styleable.RadiusImageView_selectedBorderColor, borderColor);
        selectedBorderWidth = a.getDimensionPixelSize(R.styleable.RadiusImageView_selectedBorderWidth, borderWidth);
        selectedMaskColor = a.getColor(R.styleable.RadiusImageView_selectedMaskColor, Color.TRANSPARENT);
        a.recycle();
        // The placeholder is applied only when the layout gave no image.
        if (getDrawable() == null && placeholder != 0) {
            setImageResource(placeholder);
        }
    }

    /** Corner radius in pixels. */
    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        invalidate();
    }

    /** Which corners are rounded; the others stay square. */
    public void setRoundedLocation(boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        roundTopLeft = topLeft;
        roundTopRight = topRight;
        roundBottomLeft = bottomLeft;
        roundBottomRight = bottomRight;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only clickable views take part, and super still handles the event, so click listeners
        // keep working.
        if (touchSelectMode && isClickable()) {
            int action = event.getActionMasked();
            // The press state is set on the down event and kept through moves of the same press;
            // up, cancel and any other action clear it.
            boolean selected = action == MotionEvent.ACTION_DOWN
                    || (action == MotionEvent.ACTION_MOVE && touchSelected);
            if (selected != touchSelected) {
                touchSelected = selected;
                invalidate();
            }
        }
        return super.onTouchEvent(event);
    }

    private void buildShape(float inset) {
        rect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        clipPath.reset();
        if (isCircle) {
            // The circle uses the shorter side and is centred, so a non-square view still gets a
            // circle rather than an oval.
            clipPath.addCircle(rect.centerX(), rect.centerY(), Math.min(rect.width(), rect.height()) / 2f, Path.Direction.CW);
        } else if (isOval) {
            clipPath.addOval(rect, Path.Direction.CW);
        } else {
            // Reducing the radius by the inset keeps the border curve concentric with the clip:
            // cornerRadius 20 with a 4 px border gives inset 2 and radius 18.
            float r = Math.max(0, cornerRadius - inset);
            float tl = roundTopLeft ? r : 0, tr = roundTopRight ? r : 0;
            float bl = roundBottomLeft ? r : 0, br = roundBottomRight ? r : 0;
            // Path radii go in x and y pairs, clockwise from top-left: top-left, top-right,
            // bottom-right, bottom-left.
            clipPath.addRoundRect(rect, new float[]{tl, tl, tr, tr, br, br, bl, bl}, Path.Direction.CW);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A view with no size has nothing to clip, so nothing is drawn.
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        buildShape(0);
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        // The mask is drawn while the clip is still active, so it covers only the shaped image.
        if (touchSelected && selectedMaskColor != Color.TRANSPARENT) {
            canvas.drawColor(selectedMaskColor);
        }
        // The clip is removed before the border is stroked, so the stroke is not cut by the
        // outline it follows.
        canvas.restoreToCount(save);

        int width = touchSelected ? selectedBorderWidth : borderWidth;
        if (width > 0) {
            // The stroke is centred on the outline, so it is inset by half its width to stay inside.
            buildShape(width / 2f);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(width);
            paint.setColor(touchSelected ? selectedBorderColor : borderColor);
            canvas.drawPath(clipPath, paint);
        }
    }
}
