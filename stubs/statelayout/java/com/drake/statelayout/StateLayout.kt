// Stand-in for StateLayout (com.drake.statelayout): a frame that shows either its content children or its empty layout.
package com.drake.statelayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes

open class StateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    @LayoutRes
    private var emptyLayout = 0
    private var emptyView: View? = null

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.StateLayout)
        emptyLayout = a.getResourceId(R.styleable.StateLayout_empty_layout, 0)
        a.recycle()
    }

    /** The layout shown by [showEmpty]; a view already inflated from an earlier layout is dropped. */
    fun setEmptyLayout(@LayoutRes layout: Int) {
        if (layout == emptyLayout) return
        emptyView?.let { removeView(it) }
        emptyView = null
        emptyLayout = layout
    }

    /** Hides the content children and shows the empty layout (inflated on first use). */
    fun showEmpty() {
        val empty = emptyView ?: emptyLayout.takeIf { it != 0 }?.let {
            LayoutInflater.from(context).inflate(it, this, false).also { v -> addView(v); emptyView = v }
        }
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.visibility = if (child === empty) View.VISIBLE else View.GONE
        }
    }

    /** Shows the content children again and hides the empty layout. */
    fun showContent() {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.visibility = if (child === emptyView) View.GONE else View.VISIBLE
        }
    }
}
