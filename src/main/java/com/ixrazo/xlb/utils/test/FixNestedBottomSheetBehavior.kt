/*
 * Customises a bottom sheet's response to nested vertical scrolls from its contents.
 * onStartNestedScroll accepts any vertical nested scroll, so every pre-scroll step then passes
 * through onNestedPreScroll. That method records whether a RecyclerView target is at its top, then
 * either lets the sheet take the whole step, leaves the whole step to the list, or falls back to
 * default handling. onInterceptTouchEvent reads that recorded flag but defers to the default
 * handling in each branch.
 */
package com.ixrazo.xlb.utils.test

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior

class FixNestedBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {

    constructor() : super()
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Set only in onNestedPreScroll when the target is a RecyclerView; it stays false until the
     * first such call.
     */
    private var isRecyclerViewAtTop = false

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        val result = (axes and ViewCompat.SCROLL_AXIS_VERTICAL) != 0
        println("=== onStartNestedScroll ===")
        println("响应垂直滚动: $result")
        return result
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        println("=== onNestedPreScroll ===")
        println("dy: $dy, 方向: ${if (dy > 0) "向下" else if (dy < 0) "向上" else "静止"}")

        if (target is RecyclerView) {
            // canScrollVertically(-1) is false when the list cannot scroll further up, meaning its
            // first row is showing.
            isRecyclerViewAtTop = !target.canScrollVertically(-1)
            println("状态 - BottomSheet展开: ${state == STATE_EXPANDED}, RecyclerView在顶部: $isRecyclerViewAtTop")

            if (state == STATE_EXPANDED && isRecyclerViewAtTop && dy < 0) {
                println("✅ 情况1: BottomSheet已展开 + RecyclerView在顶部 + 向下滑动 → 交给BottomSheet")
                super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
                // Overrides whatever the base call wrote, so the full step counts as used: with dy
                // = -30 the list receives none of it and only the sheet moves.
                consumed[1] = dy
                return
            } else if (state == STATE_EXPANDED && !isRecyclerViewAtTop) {
                println("✅ 情况2: BottomSheet已展开 + RecyclerView不在顶部 → 所有滑动交给RecyclerView")
                // Returning without the base call leaves consumed at zero, so the list scrolls by
                // the whole dy and the expanded sheet stays put.
                return
            }
        }

        println("🔹 其他情况 → 默认处理")
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
    }

    override fun onInterceptTouchEvent(coordinatorLayout: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        // The flag from the last pre-scroll only picks the log line. ACTION_DOWN still goes to the
        // default handling, so the list keeps its taps and scrolls.
        if (state == STATE_EXPANDED && isRecyclerViewAtTop && event.action == MotionEvent.ACTION_DOWN) {
            println("🎯 准备拦截向下滑动事件")
            return super.onInterceptTouchEvent(coordinatorLayout, child, event)
        }
        return super.onInterceptTouchEvent(coordinatorLayout, child, event)
    }
}
