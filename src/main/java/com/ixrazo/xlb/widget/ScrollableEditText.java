/*
 * onTouchEvent only steers the parent through requestDisallowInterceptTouchEvent and leaves all
 * text handling to EditText. Each gesture claims the scroll on down, may hand it back during
 * moves, and always releases it on up or cancel.
 */
package com.ixrazo.xlb.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import android.widget.EditText;

/**
 * A multi-line EditText inside a ScrollView: while its own text can still scroll in the direction
 * of the drag, it keeps the gesture instead of letting the page scroll.
 */
public class ScrollableEditText extends EditText {

    /**
     * Y of the down event, used as the reference for the drag direction.
     */
    private float downY;

    public ScrollableEditText(Context context) {
        super(context);
    }

    public ScrollableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                // On down the direction is not yet known, so the gesture is kept if the text can
                // scroll either way.
                getParent().requestDisallowInterceptTouchEvent(canScrollVertically(1) || canScrollVertically(-1));
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging up (dy < 0) scrolls the text down, so it needs room below, and vice versa.
                float dy = event.getY() - downY;
                // The decision is remade on every move, so once the text reaches its end the page
                // can take over. A move with dy of 0 is tested as an upward scroll.
                getParent().requestDisallowInterceptTouchEvent(canScrollVertically(dy < 0 ? 1 : -1));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }
}
