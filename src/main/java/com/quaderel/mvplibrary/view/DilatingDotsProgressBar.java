/*
 * Sizes itself to fit every dot at its largest, then works out each frame from the clock alone,
 * with no animator. One cycle lasts animationDuration × numDots ms, and each dot owns one slot of
 * it. A dot swells and shrinks during its own slot while the others stay at radius. onDraw asks
 * for the next frame only while the view is shown.
 */
package com.quaderel.mvplibrary.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.quaderel.mvplibrary.R;

/**
 * A row of dots that swell one after another (android:color, android:radius, dd_numDots,
 * dd_horizontalSpacing, dd_scaleMultiplier, dd_animationDuration per dot). With
 * dd_show_now="false" the dots stand still.
 */
public class DilatingDotsProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float horizontalSpacing;
    private final int numDots;
    private final float scaleMultiplier;
    private final int animationDuration;
    private final boolean animate;

    public DilatingDotsProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DilatingDotsProgressBar);
        paint.setColor(a.getColor(R.styleable.DilatingDotsProgressBar_android_color, Color.GRAY));
        radius = a.getDimension(R.styleable.DilatingDotsProgressBar_android_radius, 4 * density);
        horizontalSpacing = a.getDimension(R.styleable.DilatingDotsProgressBar_dd_horizontalSpacing, 12 * density);
        // numDots and animationDuration are both kept at 1 or more, so the cycle length in onDraw
        // is never 0 for the modulo.
        numDots = Math.max(1, a.getInt(R.styleable.DilatingDotsProgressBar_dd_numDots, 3));
        scaleMultiplier = a.getFloat(R.styleable.DilatingDotsProgressBar_dd_scaleMultiplier, 1.75f);
        animationDuration = Math.max(1, a.getInt(R.styleable.DilatingDotsProgressBar_dd_animationDuration, 300));
        animate = a.getBoolean(R.styleable.DilatingDotsProgressBar_dd_show_now, true);
        a.recycle();
    }

    private float maxRadius() {
        // The largest radius a dot reaches, for example 4 × 1.75 = 7. A multiplier below 1 would
        // only shrink dots, so the plain radius is used instead.
        return radius * Math.max(1f, scaleMultiplier);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Dot centres are horizontalSpacing apart, with maxRadius of room at each end. With 3
        // dots, radius 4, multiplier 1.75 and spacing 12, the width is 2×7 + 2×12 = 38 px before
        // padding.
        float width = 2 * maxRadius() + (numDots - 1) * horizontalSpacing;
        setMeasuredDimension(resolveSize((int) Math.ceil(width) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) Math.ceil(2 * maxRadius()) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        long cycle = (long) animationDuration * numDots;
        // t = -1 when not animating; that is before every slot, so every dot draws at its plain
        // radius.
        long t = animate ? SystemClock.uptimeMillis() % cycle : -1;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float x = getPaddingLeft() + maxRadius();
        for (int i = 0; i < numDots; i++) {
            float scale = 1f;
            long start = (long) i * animationDuration;
            // Dot i is active for t in [i × duration, (i+1) × duration). With 300 ms and 3 dots, t
            // = 450 falls in dot 1's slot at progress 0.5, where sin(π/2) = 1 gives the full 1.75
            // scale.
            if (t >= start && t < start + animationDuration) {
                float progress = (t - start) / (float) animationDuration;
                scale += (scaleMultiplier - 1f) * (float) Math.sin(Math.PI * progress);
            }
            canvas.drawCircle(x, cy, radius * scale, paint);
            x += horizontalSpacing;
        }
        if (animate && isShown()) {
            postInvalidateOnAnimation();
        }
    }
}
