/*
 * Draws a radar chart with one spoke per label: dashed spokes from the centre, concentric rings, a
 * filled polygon through the values, a dot at each value and a label beyond each spoke's end.
 * setFunction supplies the labels and setData the values; drawing happens only when both lists are
 * non-empty and of equal length. The radius and centre come from onMeasure, which also rebuilds
 * every paint, so onDraw relies on a measure pass having run first. Values are scaled against a
 * fixed maximum of 100, so a value of 100 reaches the outer end of its spoke.
 */
package com.ixrazo.xlb.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ixrazo.xlb.R;

import java.util.List;

public class RadarChartView extends View {

    private List<String> functionsList;
    private List<Integer> dataList;
    private Paint outLinePaint1;
    private Paint linePaint1;
    private Paint textPaint;
    private Paint dataPaint;
    /**
     * Set in intiConstant from the measured spec size; spokes, rings, data points and labels use
     * it, while the outer frame circle in onDraw is sized from the actual width and height
     * instead.
     */
    private float RADIUS = 0;//雷达半径
    private float cX = 0;
    private float cY = 0;
    /**
     * Number of rings; the loop in onDraw draws radii 0, 1/5, 2/5, 3/5 and 4/5 of RADIUS, so the
     * first ring has zero radius and none lies at RADIUS itself.
     */
    private float LADDER = 5;//阶梯
    private float DATA_MAX = 100;//数值最大值
    private String unit = "";//单位，默认没单位
    /**
     * Recomputed on every draw as 360 divided by the label count; for example, 5 labels give 72
     * degrees between spokes.
     */
    private float onceAngle = 0;//每个点之间的夹角
    /**
     * Raw spec values from the last onMeasure; intiConstant uses these spec sizes rather than the
     * final measured dimensions.
     */
    private int widthMode;
    private int heightMode;
    private int widthSize;
    private int heightSize;

    public RadarChartView(Context context) {
        this(context, null);
    }

    public RadarChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public RadarChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Paints are recreated on every measure, so anything onDraw changes on a paint, such as the
     * ring colour or the shrunken text size, lasts only until the next measure.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        widthMode = MeasureSpec.getMode(widthMeasureSpec);
        heightMode = MeasureSpec.getMode(heightMeasureSpec);
        widthSize = MeasureSpec.getSize(widthMeasureSpec);
        heightSize = MeasureSpec.getSize(heightMeasureSpec);
        intiConstant();
        initPaint();
    }

    /**
     * 根据内容区域计算雷达半径和中心点
     */
    private void intiConstant() {
        // The shorter content side sets the radius, less a 20 px margin; for example, a 600 by 400
        // content area gives RADIUS 180 and a centre 300 px right of the left padding and 200 px
        // below the top padding.
        int cWidth = widthSize - getPaddingLeft() - getPaddingRight();
        int cHeight = heightSize - getPaddingTop() - getPaddingBottom();
        if (cWidth > cHeight) {
            RADIUS = (cHeight) / 2f - 20;
        } else {
            RADIUS = (cWidth) / 2f - 20;
        }
        cX = getPaddingLeft() + (cWidth / 2f);
        cY = getPaddingTop() + (cHeight / 2f);
    }

    private void initPaint() {
        //外层边框线画笔
        outLinePaint1 = new Paint();
        outLinePaint1.setColor(Color.parseColor("#E5E6EB"));    //设置颜色
        outLinePaint1.setStyle(Paint.Style.STROKE);   //设置为轮廓
        outLinePaint1.setStrokeWidth(2);    //线的宽度
        outLinePaint1.setAntiAlias(true);   //去锯齿

        //雷达网和刻度的画笔
        linePaint1 = new Paint();
        linePaint1.setColor(Color.parseColor("#8F8F8F"));   //设置颜色
        linePaint1.setStyle(Paint.Style.STROKE);  //设置为轮廓
        linePaint1.setStrokeWidth(2);   //线的宽度
        linePaint1.setAntiAlias(true);  //去锯齿
        // Dash pattern of 5 px drawn and 10 px skipped, used by both the spokes and the rings.
        DashPathEffect dashPathEffect = new DashPathEffect(new float[]{5, 10}, 0);
        linePaint1.setPathEffect(dashPathEffect);
        //文字画笔
        textPaint = new Paint();
        textPaint.setColor(Color.parseColor("#393939"));
        textPaint.setTextSize(30f);
        linePaint1.setStrokeWidth(2);
        //数据画笔
        dataPaint = new Paint();
        dataPaint.setColor(Color.parseColor("#03A9F4"));
        dataPaint.setStyle(Paint.Style.STROKE);
        dataPaint.setStrokeWidth(4);
        dataPaint.setAntiAlias(true);
        //数据点画成实心圆点
        dataPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        dataPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    /**
     * 设置数据
     *
     * @param dataList 数据
     */
    public void setData(List<Integer> dataList) {
        this.dataList = dataList;
        // postInvalidate rather than invalidate lets setData be called from a non-UI thread; the
        // list is kept by reference.
        postInvalidate();
    }

    /**
     * 设置功能列表，每个点的名称以及绘制刻度参数
     *
     * @param functionsList 功能列表：每个点的名称
     * @param unit          单位，默认没单位
     */
    public void setFunction(List<String> functionsList, String unit) {
        this.functionsList = functionsList;
        this.unit = unit;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each value at index i is paired with the label and spoke at the same index, hence the
        // equal-length requirement.
        if (functionsList == null || functionsList.size() == 0) return;
        if (dataList == null || dataList.size() == 0) return;
        if (dataList.size() != functionsList.size()) return;

        // 获取当前 View 的实际绘制区域
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();
        int drawableWidth = getWidth() - paddingLeft - paddingRight;
        int drawableHeight = getHeight() - paddingTop - paddingBottom;
        float center = paddingLeft + (drawableWidth / 2f);
        float centerY = paddingTop + (drawableHeight / 2f);
        // The frame circle is inset 10 px from the shorter side of the current drawable area.
        canvas.drawCircle(center, centerY, Math.min(drawableWidth, drawableHeight) / 2f - 10f, outLinePaint1);

        onceAngle = 360f / functionsList.size();//获取每个点之间的夹角
        for (int i = 0; i < functionsList.size(); i++) {//绘制雷达网
            // Subtracting 90 degrees puts index 0 straight up, and since screen y grows downward,
            // later indices run clockwise; with 4 labels the spokes sit at -90, 0, 90 and 180
            // degrees, that is top, right, bottom and left.
            float radian = (onceAngle * i - 90) / 180f * (float) Math.PI;//获取每个点与圆心的角弧度
            //由于圆心时左上角为（0，0）旋转需要固定，所以将原坐标原点向中心平移 需要加上旋转圆心坐标
            float lineX = center + RADIUS * (float) Math.cos(radian);
            float lineY = centerY + RADIUS * (float) Math.sin(radian);
            canvas.drawLine(center, centerY, lineX, lineY, linePaint1);//绘制雷达网中最外层网格
        }

        //绘制雷达内的刻度
        //按照最外层网格划分
        //绘制规定的阶梯数目
        float unitLength = RADIUS / LADDER;
        // Each ring index sets linePaint1's colour before drawing; because linePaint1 also draws
        // the spokes, that colour stays on the paint for the spokes redrawn in the label loop
        // below.
        for (float i = 0; i < LADDER; i++) {
            if ((int) i == 0) {
                linePaint1.setColor(Color.parseColor("#E5E6EB"));
            }
            if ((int) i == 1) {
                linePaint1.setColor(Color.parseColor("#E5E6EB"));
            }
            if ((int) i == 2) {
                linePaint1.setColor(Color.parseColor("#E5E6EB"));
            }
            if ((int) i == 3) {
                linePaint1.setColor(Color.parseColor("#E5E6EB"));
            }
            if ((int) i == 4) {
                linePaint1.setColor(Color.parseColor("#E5E6EB"));
            }
            if ((int) i >= 5) {
                linePaint1.setColor(Color.parseColor("#E5E6EB"));
            }
            canvas.drawCircle(center, centerY, i * unitLength, linePaint1);
        }

        //绘制数据区
        Path path = new Path();
        // Pixels per unit of value; with RADIUS 180 each unit is 1.8 px, so a value of 50 sits 90
        // px from the centre. Values above 100 reach past the spoke end.
        float dataUnit = RADIUS / DATA_MAX;
        for (int i = 0; i < dataList.size(); i++) {
            float radian = (onceAngle * i - 90) / 180f * (float) Math.PI;//获取半径的弧度
            float lineX = center + dataUnit * dataList.get(i) * (float) Math.cos(radian);
            float lineY = centerY + dataUnit * dataList.get(i) * (float) Math.sin(radian);
            if (i == 0) {
                path.moveTo(lineX, lineY);
            } else {
                path.lineTo(lineX, lineY);
            }
            // Dots are drawn before the polygon, so the translucent fill drawn afterwards lies
            // over them.
            canvas.drawCircle(lineX, lineY, 6f, dataPaint);
        }
        path.close();

        Paint fillPaint = new Paint();
        fillPaint.setColor(Color.argb(25, 26, 106, 255)); // 使用 ARGB 颜色代码表示透明蓝色
        fillPaint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, fillPaint);

        // Outline pass over the same path, then back to FILL_AND_STROKE so the next draw's dots
        // stay solid.
        dataPaint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, dataPaint);
        dataPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        //绘制文字
        for (int i = 0; i < functionsList.size(); i++) {
            float radian = (onceAngle * i - 90) / 180f * (float) Math.PI;
            float stopX = center + RADIUS * (float) Math.cos(radian);
            float stopY = centerY + RADIUS * (float) Math.sin(radian);

            // Spokes are drawn a second time here, on top of the data polygon, in linePaint1's
            // current colour.
            canvas.drawLine(center, centerY, stopX, stopY, linePaint1);

            // 文字位于雷达半径外 40 像素处
            float textX = center + (RADIUS + 40) * (float) Math.cos(radian);
            float textY = centerY + (RADIUS + 40) * (float) Math.sin(radian);
            // 计算每个文字的位置
            if (Math.abs(stopX - center) < 10) {
                // 如果线的终点与中心的水平距离小于 10 像素，直接将文本对齐到中心
                textPaint.setTextAlign(Paint.Align.CENTER);
            } else if (stopX > center) {
                // 线的终点在中心的右侧
                textPaint.setTextAlign(Paint.Align.LEFT);
            } else {
                // 线的终点在中心的左侧
                textPaint.setTextAlign(Paint.Align.RIGHT);
            }

            // The size is reset for every label because drawMultilineText may have shrunk it for
            // the previous one; the colour resource replaces the colour set in initPaint.
            textPaint.setTextSize(dpToPx(getContext(), 18));
            textPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_1F2126));

            // Only the anchor point is clamped into the padded area with a 10 px inset; for
            // example, in a 1000 px wide view with no padding, a textX of 1030 becomes 990. Left-
            // or right-aligned text can still extend past it.
            float left = getPaddingLeft() + 10;  // 位移左间距
            float right = getWidth() - getPaddingRight() - 10;  // 位移右间距
            float top = getPaddingTop() + 10;  // 位移上间距
            float bottom = getHeight() - getPaddingBottom() - 10;  // 位移下间距

            // 检查文本的 X 坐标是否超出边界
            textX = Math.max(left, Math.min(right, textX));
            // 检查文本的 Y 坐标是否超出边界
            textY = Math.max(top, Math.min(bottom, textY));

            // The width limit is a quarter of the full view width, padding included.
            float availableWidth = getWidth() / 4f;
            // 假设每个文本单元需要的宽度为空间四分之一

            drawMultilineText(canvas, functionsList.get(i), textX, textY, textPaint, availableWidth);

        }
    }

    /**
     * Adds 0.5 before truncating so that it rounds to the nearest pixel; for example, 18 dp at
     * density 2.75 is 49.5, which becomes 50.
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Shrinks the paint 2 px at a time while the text is too wide and the size is above 15, so a
     * start of 50 can end at 14. The shrunken size stays on the paint. If the text is still too
     * wide, it wraps character by character: a line is drawn as soon as the next character would
     * overflow, and later lines go one line height below the first baseline.
     */
    private void drawMultilineText(Canvas canvas, String text, float x, float y, Paint paint, float maxWidth) {
        float textSize = paint.getTextSize();
        while (paint.measureText(text) > maxWidth && textSize > 15f) { // 假设最小字体大小为15
            textSize -= 2;
            paint.setTextSize(textSize);
        }

        if (paint.measureText(text) > maxWidth) {
            StringBuilder line = new StringBuilder();
            float lineY = y;
            float lineHeight = paint.descent() - paint.ascent();
            char[] chars = text.toCharArray();
            float widthSum = 0;
            for (char c : chars) {
                // Each character is measured alone, so the wrapped widths can differ slightly from
                // measuring the whole string.
                float charWidth = paint.measureText(String.valueOf(c));
                if (widthSum + charWidth > maxWidth) {
                    canvas.drawText(line.toString(), x, lineY, paint);
                    lineY += lineHeight;
                    line.setLength(0);
                    widthSum = 0;
                }
                line.append(c);
                widthSum += charWidth;
            }
            if (line.length() > 0) {
                canvas.drawText(line.toString(), x, lineY, paint);
            }
        } else {
            canvas.drawText(text, x, y, paint);
        }
    }
}
