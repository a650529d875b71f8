// Stand-in for MPAndroidChart's PieChart: draws its data set's slices (as a ring when the hole is on), slice values if asked, and a centre text.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

public class PieChart extends View {

    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private PieData data;
    private boolean rotationEnabled = true;
    private boolean touchEnabled = true;
    private boolean drawHole = true;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private int holeColor = Color.WHITE;
    private boolean usePercentValues;
    private boolean drawEntryLabels = true;
    private CharSequence centerText = "";

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public PieData getData() {
        return data;
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public boolean isRotationEnabled() {
        return rotationEnabled;
    }

    /** Whether dragging turns the pie (this stand-in never turns it). */
    public void setRotationEnabled(boolean rotationEnabled) {
        this.rotationEnabled = rotationEnabled;
    }

    /** Whether the chart takes touches; when off they pass to the views behind it. */
    public void setTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // View.onTouchEvent returns false unless the view is clickable, so even with touch on,
        // touches usually pass on; MPAndroidChart's own highlight and rotation handling is absent.
        return touchEnabled && super.onTouchEvent(event);
    }

    public boolean isDrawHoleEnabled() {
        return drawHole;
    }

    public void setDrawHoleEnabled(boolean drawHole) {
        this.drawHole = drawHole;
        invalidate();
    }

    public float getHoleRadius() {
        return holeRadius;
    }

    /** Hole radius in percent of the pie's radius. */
    public void setHoleRadius(float holeRadius) {
        this.holeRadius = holeRadius;
        invalidate();
    }

    /** Radius (percent) of the translucent ring drawn around the hole; at or below the hole nothing shows. */
    public void setTransparentCircleRadius(float transparentCircleRadius) {
        this.transparentCircleRadius = transparentCircleRadius;
        invalidate();
    }

    public void setHoleColor(int holeColor) {
        this.holeColor = holeColor;
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    /** Whether slice values are written as percentages of the total. */
    public void setUsePercentValues(boolean usePercentValues) {
        this.usePercentValues = usePercentValues;
        invalidate();
    }

    /** Whether entry labels are drawn (the entries made here carry none). */
    public void setDrawEntryLabels(boolean drawEntryLabels) {
        // Stored only: onDraw never reads it, whereas MPAndroidChart draws entry labels when this
        // is on.
        this.drawEntryLabels = drawEntryLabels;
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    /** Text (spans kept) drawn in the middle of the pie. */
    public void setCenterText(CharSequence centerText) {
        this.centerText = centerText == null ? "" : centerText;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float cx = getPaddingLeft() + w / 2f, cy = getPaddingTop() + h / 2f;
        float radius = Math.min(w, h) / 2f;
        if (radius <= 0) return;
        float inner = drawHole ? radius * holeRadius / 100f : 0f;
        PieDataSet set = data == null ? null : data.getDataSet();
        List<PieEntry> entries = set == null ? null : set.getEntries();
        float total = 0f;
        if (entries != null) for (PieEntry e : entries) total += Math.max(0f, e.getValue());
        RectF outerBox = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        RectF innerBox = new RectF(cx - inner, cy - inner, cx + inner, cy + inner);
        if (total > 0f) {
            float angle = -90f;
            paint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < entries.size(); i++) {
                float sweep = 360f * Math.max(0f, entries.get(i).getValue()) / total;
                if (sweep <= 0f) continue;
                Path slice = new Path();
                if (sweep >= 360f) {
                    slice.addCircle(cx, cy, radius, Path.Direction.CW);
                    if (inner > 0f) slice.addCircle(cx, cy, inner, Path.Direction.CCW);
                } else {
                    slice.arcTo(outerBox, angle, sweep);
                    if (inner > 0f) slice.arcTo(innerBox, angle + sweep, -sweep);
                    else slice.lineTo(cx, cy);
                    slice.close();
                }
                paint.setColor(set.getColor(i));
                canvas.drawPath(slice, paint);
                if (set.isDrawValuesEnabled()) {
                    float value = entries.get(i).getValue();
                    // The value is formatted here in the default locale, for example 1 of a total
                    // of 4 gives "25.0 %", or "25,0 %" in a comma locale; no ValueFormatter can be
                    // set, unlike MPAndroidChart.
                    String text = usePercentValues ? String.format("%.1f %%", value / total * 100f) : String.valueOf(value);
                    double mid = Math.toRadians(angle + sweep / 2f);
                    float r = (radius + inner) / 2f;
                    textPaint.setColor(Color.WHITE);
                    textPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(text, cx + (float) (r * Math.cos(mid)), cy + (float) (r * Math.sin(mid)), textPaint);
                }
                angle += sweep;
            }
        }
        if (drawHole && inner > 0f) {
            float ring = radius * transparentCircleRadius / 100f;
            if (ring > inner) {
                paint.setColor(Color.argb(100, 255, 255, 255));
                canvas.drawCircle(cx, cy, ring, paint);
            }
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, inner, paint);
        }
        if (centerText.length() > 0) {
            textPaint.setColor(Color.BLACK);
            textPaint.setTextAlign(Paint.Align.LEFT);
            int width = (int) Math.max(1f, (inner > 0f ? inner : radius) * 2f);
            StaticLayout layout = StaticLayout.Builder.obtain(centerText, 0, centerText.length(), textPaint, width)
                    .setAlignment(Layout.Alignment.ALIGN_CENTER).build();
            canvas.save();
            canvas.translate(cx - width / 2f, cy - layout.getHeight() / 2f);
            layout.draw(canvas);
            canvas.restore();
        }
    }
}
