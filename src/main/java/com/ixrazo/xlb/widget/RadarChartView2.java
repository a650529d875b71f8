/*
 * Draws a radar chart of category scores: five concentric rings, one spoke per item, a dot at each
 * item's total as a fraction of its maximum, a filled and outlined polygon through the dots, and a
 * name-and-score label beyond each spoke. Paints are built once in the constructors, geometry is
 * taken in onSizeChanged, and setDataList replaces the list and redraws. An item missing either
 * score still gets a spoke, but no dot, label or polygon vertex. The height is fixed at 266 dp
 * whatever the parent offers.
 */
package com.ixrazo.xlb.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.ixrazo.xlb.responsebody.StoreScoreCategoryResult;

import java.util.ArrayList;
import java.util.List;

public class RadarChartView2 extends View {
    /**
     * Eight hex digits: Color.parseColor reads the first pair as alpha and the remaining six as
     * RGB, which here match LINE_COLOR.
     */
    private static final int FILL_COLOR = Color.parseColor("#1A1A6AFF");
    private static final int LINE_COLOR = Color.parseColor("#1A6AFF");
    private static final int CIRCLE_COLOR = Color.parseColor("#E5E6EB");
    private int width;
    private int height;
    private float centerX;
    private float centerY;
    private float radius;

    private Paint circlePaint;
    private Paint outCirclePaint;

    private Paint linePaint;
    private Paint pointPaint;
    private Paint fillPaint;
    private Paint debugPaint;

    private TextPaint textPaint;

    /**
     * Starts empty so that onDraw can run before any data arrives; setDataList then keeps the
     * caller's list by reference.
     */
    private List<StoreScoreCategoryResult> dataList = new ArrayList<>();

    public RadarChartView2(Context context) {
        super(context);
        init();
    }

    public RadarChartView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RadarChartView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();

    }

    private void init() {

        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setColor(CIRCLE_COLOR);
        circlePaint.setStrokeWidth(dpToPx(1));
        circlePaint.setPathEffect(new DashPathEffect(new float[]{dpToPx(3), dpToPx(2)}, 0));

        outCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outCirclePaint.setStyle(Paint.Style.STROKE);
        outCirclePaint.setColor(CIRCLE_COLOR);
        outCirclePaint.setStrokeWidth(dpToPx(1));

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(LINE_COLOR);
        linePaint.setStrokeWidth(dpToPx(2));

        pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pointPaint.setStyle(Paint.Style.FILL);
        pointPaint.setColor(LINE_COLOR);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(FILL_COLOR);

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(0xFF000000);
        textPaint.setTextSize(spToPx(12));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    private void initData() {
    }

    public void setDataList(List<StoreScoreCategoryResult> dataList) {
        this.dataList = dataList;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = w;
        this.height = h;
        this.centerX = w / 2f;
        this.centerY = h / 2f;
        // The radius is 35% of the shorter side; for example, a 1080 px width and 266 dp at
        // density 3 (798 px) give a radius of 279.3 px, leaving room for labels 25 dp further out.
        this.radius = Math.min(w, h) * 0.35f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        // Rings sit at 1/5 through 5/5 of the radius; only the outermost uses the solid paint, and
        // the inner ones are dashed.
        for (int i = 1; i <= 5; i++) {
            float r = radius * i / 5f;

            if (i == 5) {
                canvas.drawCircle(centerX, centerY, r, outCirclePaint);
            } else {
                canvas.drawCircle(centerX, centerY, r, circlePaint);
            }
        }


        int size = dataList.size();
        for (int i = 0; i < size; i++) {
            // Angles run clockwise from straight up because x adds sin and y subtracts cos; with 4
            // items the spokes point top, right, bottom and left.
            float angle = (float) (2 * Math.PI * i / size);
            float x = (float) (centerX + radius * Math.sin(angle));
            float y = (float) (centerY - radius * Math.cos(angle));
            canvas.drawLine(centerX, centerY, x, y, circlePaint);
        }

        Path path = new Path();
        // Indexed by item position; slots for skipped items stay null so the path loop below can
        // pass over them.
        PointF[] points = new PointF[size];

        for (int i = 0; i < size; i++) {
            StoreScoreCategoryResult data = dataList.get(i);

            float angle = (float) (2 * Math.PI * i / size);

            if (data.getTotal_score() == null || data.getMax_score() == null) {
                continue;
            }

            // The share of the radius equals total over max; for example, a total of 8 out of 10
            // with a radius of 279.3 gives 223.4 px.
            double dataRadius = radius * data.getTotal_score().stripTrailingZeros().floatValue()
                    / data.getMax_score().stripTrailingZeros().floatValue();

            float dataX = (float) (centerX + dataRadius * Math.sin(angle));
            float dataY = (float) (centerY - dataRadius * Math.cos(angle));

            points[i] = new PointF(dataX, dataY);


            canvas.drawCircle(dataX, dataY, dpToPx(3), pointPaint);

            drawLabel3(canvas, angle, data.getFirst_level_name() , data.getTotal_score().stripTrailingZeros().toPlainString());
        }

        // 跳过没有分数的点
        boolean first = true;
        // The path starts at the first scored point and joins the rest in order, so a skipped item
        // is bridged by a straight line between its neighbours; close() joins the last point back
        // to the first.
        for (int i = 0; i < size; i++) {
            if (points[i] == null) {
                continue;
            }
            if (first) {
                path.moveTo(points[i].x, points[i].y);
                first = false;
            } else {
                path.lineTo(points[i].x, points[i].y);
            }
        }
        path.close();

        // Fill first, then the outline, so the line sits on top of the translucent area.
        canvas.drawPath(path, fillPaint);

        canvas.drawPath(path, linePaint);

    }

    /**
     * Places a two-line label 25 dp beyond the outer ring, using the bounds of "A" as the line
     * metric. A label gets one extra letter height of distance when its angle is strictly between
     * 90 and 270 degrees, between 5 and 90, or between 270 and 360 degrees; the top label at 0
     * degrees keeps the base distance.
     */
    private void drawLabel3(Canvas canvas, float angle, String text, String text2) {
        float labelRadius = radius + dpToPx(25);
        Rect bounds = new Rect();
        textPaint.getTextBounds("A", 0, 1, bounds);
        float spacingBetweenLines = bounds.height() * 0.8f;
        float extraOffset = 0;

        if (angle > Math.PI / 2 && angle < Math.PI * 3 / 2) {
            extraOffset = bounds.height();
        }

        if ((Math.toDegrees(angle) > 270 && Math.toDegrees(angle) < 360) ||
                (Math.toDegrees(angle) > 0 && Math.toDegrees(angle) < 90)) {
            if (Math.toDegrees(angle) >= -5 && Math.toDegrees(angle) <= 5) {
                // 角度接近0度，不增加额外偏移
            } else {
                extraOffset = bounds.height();
            }
        }

        float textX = (float) (centerX + (labelRadius + extraOffset) * Math.sin(angle));
        float textY = (float) (centerY - (labelRadius + extraOffset) * Math.cos(angle));

        textPaint.setTextAlign(Paint.Align.CENTER);

        // Both lines are centred on the anchor: the name's baseline sits 0.4 letter heights above
        // it and the score's baseline 1.4 letter heights below it.
        canvas.drawText(text, textX, textY - spacingBetweenLines / 2, textPaint);
        canvas.drawText(text2, textX, textY + bounds.height() + spacingBetweenLines / 2, textPaint);

        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the full offered width whatever the spec mode, and ignores the height spec
        // entirely.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int desiredWidth = widthSize;
        int desiredHeight = dpToPx(266);
        setMeasuredDimension(desiredWidth, desiredHeight);
    }


    /**
     * Truncates toward zero rather than rounding; for example, 2.5 dp at density 3 gives 7 px.
     */
    private int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private int spToPx(float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

}
