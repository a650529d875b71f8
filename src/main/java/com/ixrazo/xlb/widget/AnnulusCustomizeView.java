/*
 * Reads colours, width, text options, initial progress and mode from XML once in the constructor.
 * Afterwards only progress changes, through setProgressWithAnimation, whose animator writes the
 * field and invalidates on each frame. onDraw recomputes the ring geometry from the current size
 * every time, so the view follows its layout size without tracking size changes.
 */
package com.ixrazo.xlb.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ixrazo.xlb.R;

/**
 * A progress ring: the annulus in annulusColor, the done part (0-100) in loadColor clockwise from
 * 12 o'clock, and optionally the percentage in the middle. progressType 0 draws the done part as
 * an arc on the ring, any other value as a filled sector inside it.
 */
public class AnnulusCustomizeView extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint loadPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float annulusWidth;
    private final boolean showText;
    private final int progressType;
    /**
     * Kept as a float so animation frames fall between whole percentages; onDraw rounds it only
     * for the text.
     */
    private float progress;
    private ValueAnimator animator;

    public AnnulusCustomizeView(Context context) {
        this(context, null);
    }

    public AnnulusCustomizeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AnnulusCustomizeView);
        ringPaint.setColor(a.getColor(R.styleable.AnnulusCustomizeView_annulusColor, 0x66FFFFFF));
        // Defaults are scaled by density, so an unset ring width is 3 dp and an unset text size is
        // 12 dp.
        annulusWidth = a.getDimension(R.styleable.AnnulusCustomizeView_annulusWidth, 3 * density);
        showText = a.getBoolean(R.styleable.AnnulusCustomizeView_isShowText, true);
        loadPaint.setColor(a.getColor(R.styleable.AnnulusCustomizeView_loadColor, Color.WHITE));
        progress = a.getInt(R.styleable.AnnulusCustomizeView_progress, 0);
        progressType = a.getInt(R.styleable.AnnulusCustomizeView_progressType, 0);
        textPaint.setColor(a.getColor(R.styleable.AnnulusCustomizeView_textColor, Color.WHITE));
        textPaint.setTextSize(a.getDimension(R.styleable.AnnulusCustomizeView_textSize, 12 * density));
        a.recycle();
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(annulusWidth);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Moves the ring from its current value to progress (0-100) in a short animation. */
    public void setProgressWithAnimation(int progress) {
        // A running animation is cancelled first so two animators never write progress at once.
        // The new one starts from whatever value the old one had reached.
        if (animator != null) {
            animator.cancel();
        }
        // The target is clamped to 0-100, so 150 animates to 100 and -5 animates to 0.
        animator = ValueAnimator.ofFloat(this.progress, Math.max(0, Math.min(100, progress)));
        animator.setDuration(300);
        animator.addUpdateListener(animation -> {
            this.progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = annulusWidth / 2f;
        // The stroke is centred on the circle, so the radius is pulled in by half the width to
        // keep the whole ring inside the view. A 100 px square with a 6 px ring gives radius 47,
        // with the stroke spanning 44 to 50 px from the centre.
        float radius = Math.min(getWidth(), getHeight()) / 2f - half;
        // A view too small for its ring draws nothing.
        if (radius <= 0) {
            return;
        }
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        canvas.drawCircle(cx, cy, radius, ringPaint);
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // Progress 25 gives a 90 degree sweep. A start angle of -90 is 12 o'clock, and positive
        // sweeps run clockwise.
        float sweep = progress * 360f / 100f;
        if (progressType == 0) {
            loadPaint.setStyle(Paint.Style.STROKE);
            loadPaint.setStrokeWidth(annulusWidth);
            canvas.drawArc(oval, -90, sweep, false, loadPaint);
        } else {
            loadPaint.setStyle(Paint.Style.FILL);
            // The sector is shrunk to the ring's inner edge, 44 px in the example above, so it
            // fills the hole without covering the ring.
            oval.inset(half, half);
            canvas.drawArc(oval, -90, sweep, true, loadPaint);
        }
        if (showText) {
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // Ascent is negative and descent positive, so shifting the baseline by half their sum
            // centres the glyphs vertically on cy.
            canvas.drawText(Math.round(progress) + "%", cx, cy - (fm.ascent + fm.descent) / 2f, textPaint);
        }
    }
}
