/*
 * Draws a round progress indicator: a thin ring filled with white, then a pie wedge that grows
 * clockwise from the top as a 0 to 100 progress value rises; setProgress stores the value and
 * redraws.
 */
package com.ixrazo.xlb.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ixrazo.xlb.R;

public class CircleProgressView extends View {
    private Paint paint;
    /**
     * Used only as the inset for the radius and the wedge bounds; the ring itself is stroked 5px
     * wide.
     */
    private int strokeWidth = 3; // 边框宽度
    private float progress = 0; // 进度值，范围在 0 - 100

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);
        paint.setColor(Color.BLUE); // 圆形边框颜色
        paint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        int centerX = width / 2;
        int centerY = height / 2;
        // On a 100 by 100 view the radius is 50 - 3 = 47, and the wedge box runs from 6 to 94.
        int radius = Math.min(centerX, centerY) - strokeWidth;

        // 绘制空心圆环
        paint.setColor(getResources().getColor(R.color.color_map_search_et_hint_text)); // 圆形边框颜色
        canvas.drawCircle(centerX, centerY, radius, paint);
        // 绘制内圆白色填充
        Paint innerPaint = new Paint();
        innerPaint.setAntiAlias(true);
        innerPaint.setColor(Color.WHITE);
        // The white fill has the ring's radius, so it covers the inner half of the 5px stroke.
        canvas.drawCircle(centerX, centerY, radius, innerPaint);

        // 绘制进度弧形
        float sweepAngle = (progress / 100f) * 360;
        Paint arcPaint = new Paint();
        arcPaint.setColor(getResources().getColor(R.color.color_map_search_et_hint_text));
        arcPaint.setAntiAlias(true);
        canvas.drawArc(new RectF(strokeWidth + 3, strokeWidth + 3, width - strokeWidth - 3, height - strokeWidth - 3), 270, sweepAngle, true, arcPaint);
    }

    // 设置进度值
    public void setProgress(float progress) {
        this.progress = progress;
        invalidate(); // 重新绘制视图
    }
}
