/*
 * Computes a highlight's geometry from a live view each time it is asked, so the results follow
 * the view's current position and size. getRectF maps the view into the container's coordinates by
 * subtracting the two window locations. getRadius gives half the view's longer side plus padding.
 */
package com.ixrazo.xlb.widget.guide.model;

import android.graphics.RectF;
import android.view.View;

/** A highlighted view: its bounds in the overlay's coordinates, grown by padding on each side. */
public class HighlightView implements HighLight {

    private final View view;
    private final Shape shape;
    private final int round;
    private final int padding;
    private final HighlightOptions options;

    public HighlightView(View view, Shape shape, int round, int padding, HighlightOptions options) {
        this.view = view;
        this.shape = shape;
        this.round = round;
        this.padding = padding;
        // A null options becomes an empty one, so GuideLayout never has to null-check getOptions.
        this.options = options != null ? options : new HighlightOptions();
    }

    @Override
    public RectF getRectF(View container) {
        int[] target = new int[2];
        int[] origin = new int[2];
        view.getLocationInWindow(target);
        container.getLocationInWindow(origin);
        // Example: a view at window position (100, 300) in a container at (0, 50), sized 200x80
        // with padding 10, gives the rect (90, 240, 310, 340).
        float left = target[0] - origin[0];
        float top = target[1] - origin[1];
        return new RectF(left - padding, top - padding,
                left + view.getWidth() + padding, top + view.getHeight() + padding);
    }

    @Override
    public Shape getShape() {
        return shape;
    }

    @Override
    public float getRadius() {
        // Example: a 200x80 view with padding 10 gives a radius of 110.
        return Math.max(view.getWidth(), view.getHeight()) / 2f + padding;
    }

    @Override
    public int getRound() {
        return round;
    }

    @Override
    public HighlightOptions getOptions() {
        return options;
    }
}
