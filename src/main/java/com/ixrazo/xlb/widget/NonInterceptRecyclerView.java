/*
 * Lets the parent take over touch gestures only while this list sits at its top. Before each event
 * is dispatched, it checks whether the list can still scroll upward. If it can, it asks the parent
 * not to intercept, so the list keeps the gesture.
 */
package com.ixrazo.xlb.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class NonInterceptRecyclerView extends RecyclerView {
    public NonInterceptRecyclerView(Context context) {
        super(context);
    }

    public NonInterceptRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NonInterceptRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!canScrollVertically(-1)) {
            // 说明在顶部
            getParent().requestDisallowInterceptTouchEvent(false);
        } else {
            // 说明不在顶部
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }
}
