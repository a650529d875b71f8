/*
 * Describes one tip layout and where it goes relative to a highlight. GuideLayout calls inflate
 * once while building a page and adds the returned view. After each layout pass it calls place
 * with the highlight's rect and its own size, so the tip must already be measured when place runs.
 * The optional callback sees the tip before it is attached.
 */
package com.ixrazo.xlb.widget.guide;

import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

/**
 * A tip layout placed beside a highlight: gravity (TOP, BOTTOM, LEFT, RIGHT) names the side,
 * padding the gap in px (negative overlaps the highlight). The tip is aligned with the
 * highlight's left edge (TOP/BOTTOM) or top edge (LEFT/RIGHT) and kept inside the overlay.
 * IOnLayoutInflated gets the inflated tip, e.g. to wire its "next" button to the Controller.
 */
public class MapRelativeGuide {

    public interface IOnLayoutInflated {
        void onLayoutInflated(View view);
    }

    private final int layoutRes;
    private final int gravity;
    private final int padding;
    private final IOnLayoutInflated onLayoutInflated;

    public MapRelativeGuide(@LayoutRes int layoutRes, int gravity, int padding, IOnLayoutInflated onLayoutInflated) {
        this.layoutRes = layoutRes;
        this.gravity = gravity;
        this.padding = padding;
        this.onLayoutInflated = onLayoutInflated;
    }

    /** Inflates the tip for the overlay (not attached) and hands it to the callback. */
    public View inflate(ViewGroup overlay) {
        // Passing the overlay as the parent, with attach set to false, lets the layout's root
        // params be built for that parent. Adding the view is left to the caller.
        View view = LayoutInflater.from(overlay.getContext()).inflate(layoutRes, overlay, false);
        if (onLayoutInflated != null) {
            onLayoutInflated.onLayoutInflated(view);
        }
        return view;
    }

    /** Lays the measured tip out beside the highlight rect within an overlay of width x height. */
    public void place(View tip, RectF highlight, int width, int height) {
        int w = tip.getMeasuredWidth();
        int h = tip.getMeasuredHeight();
        float left = highlight.left;
        float top = highlight.top;
        // Any other gravity leaves the tip at the highlight's top-left corner, on top of the
        // highlight.
        switch (gravity) {
            case Gravity.TOP:
                top = highlight.top - padding - h;
                break;
            case Gravity.BOTTOM:
                top = highlight.bottom + padding;
                break;
            case Gravity.LEFT:
                left = highlight.left - padding - w;
                break;
            case Gravity.RIGHT:
                left = highlight.right + padding;
                break;
            default:
                break;
        }
        // Each coordinate is first capped so the far edge stays inside the overlay and then
        // floored at 0, so a tip larger than the overlay sticks to the left or top edge. Example:
        // at TOP, a highlight top of 50, padding 20 and h 200 give top -170, which becomes 0 and
        // covers the highlight.
        int l = (int) Math.max(0, Math.min(left, width - w));
        int t = (int) Math.max(0, Math.min(top, height - h));
        tip.layout(l, t, l + w, t + h);
    }
}
