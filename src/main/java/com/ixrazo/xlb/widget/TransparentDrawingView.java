/*
 * Records one finger stroke both as a Path to draw and as a list of points for the listener.
 * onTouchEvent starts a fresh path and list on ACTION_DOWN and appends through addPoint on moves,
 * including batched samples, and on ACTION_UP. On ACTION_UP it hands a copy of the list to the
 * OnDrawEndListener. onDraw strokes the same path with a round-capped paint, and clearCanvas
 * empties both together so they stay in step.
 */
package com.ixrazo.xlb.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ixrazo.xlb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A transparent layer laid over the map for free-hand drawing. One finger stroke is drawn as a
 * line; when the finger lifts, the stroke's points (in this view's pixel coordinates, which match
 * the map's screen coordinates because the layer covers the map) go to the draw-end listener.
 * The stroke stays on screen until clearCanvas().
 */
public class TransparentDrawingView extends View {

    public interface OnDrawEndListener {
        void onDrawEnd(List<PointF> points);
    }

    /**
     * path and points always describe the same stroke: addPoint extends both, and every reset of
     * one clears the other.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final List<PointF> points = new ArrayList<>();
    private OnDrawEndListener onDrawEndListener;

    public TransparentDrawingView(Context context) {
        this(context, null);
    }

    public TransparentDrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The stroke is 3dp wide, for example 9px at density 3.
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setColor(getResources().getColor(R.color.color_map_business_polygon_stroke_blue));
    }

    public void setOnDrawEndListener(OnDrawEndListener listener) {
        this.onDrawEndListener = listener;
    }

    /** Removes the drawn stroke and its points. */
    public void clearCanvas() {
        path.reset();
        points.clear();
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new stroke replaces the previous one.
                path.reset();
                points.clear();
                path.moveTo(x, y);
                points.add(new PointF(x, y));
                break;
            case MotionEvent.ACTION_MOVE:
                // Batched samples between two move events are kept too, so fast strokes keep
                // their shape.
                for (int i = 0; i < event.getHistorySize(); i++) {
                    addPoint(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                addPoint(x, y);
                break;
            case MotionEvent.ACTION_UP:
                addPoint(x, y);
                if (onDrawEndListener != null) {
                    // A copy is handed over, so the listener keeps its points after the next
                    // ACTION_DOWN or clearCanvas empties this list.
                    onDrawEndListener.onDrawEnd(new ArrayList<>(points));
                }
                break;
            // ACTION_CANCEL lands here too. The partial stroke stays drawn and the listener is not
            // called.
            default:
                break;
        }
        invalidate();
        // Returning true claims the gesture from ACTION_DOWN on, which is what brings the move and
        // up events here. Touches on this layer are therefore never passed to the views below it.
        return true;
    }

    private void addPoint(float x, float y) {
        PointF last = points.isEmpty() ? null : points.get(points.size() - 1);
        // A sample at exactly the last point is dropped, so the list holds no zero-length steps.
        // The moveTo branch runs only when points is empty, for example after clearCanvas in the
        // middle of a stroke.
        if (last != null && last.x == x && last.y == y) {
            return;
        }
        if (last == null) {
            path.moveTo(x, y);
        } else {
            path.lineTo(x, y);
        }
        points.add(new PointF(x, y));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }
}
