// Stand-in for BRV's DefaultDecoration (com.drake.brv): a divider of a colour or a drawable between the rows of a linear list.
package com.drake.brv

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class DefaultDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    private var size = 1
    private var marginStart = 0
    private var marginEnd = 0
    private var drawable: Drawable? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.TRANSPARENT }

    private fun px(value: Int, dp: Boolean) =
        if (dp) Math.round(value * context.resources.displayMetrics.density) else value

    /** Divider thickness, in dp when [dp] is true, else in pixels. */
    fun setDivider(width: Int, dp: Boolean = false) {
        size = px(width, dp)
    }

    /** Insets of the divider from the list's start and end edges. */
    fun setMargin(start: Int, end: Int, dp: Boolean = false) {
        marginStart = px(start, dp)
        marginEnd = px(end, dp)
    }

    /** Divider colour as "#RRGGBB" or "#AARRGGBB". */
    fun setColor(color: String) {
        paint.color = Color.parseColor(color)
        drawable = null
    }

    /** Draws the divider with a drawable; its intrinsic size (if any) becomes the thickness. */
    fun setDrawable(@DrawableRes drawableRes: Int) {
        drawable = ContextCompat.getDrawable(context, drawableRes)?.also {
            val intrinsic = maxOf(it.intrinsicHeight, it.intrinsicWidth)
            if (intrinsic > 0) size = intrinsic
        }
    }

    /**
     * A GridLayoutManager, or any layout manager that is not a horizontal LinearLayoutManager,
     * gets only a divider below each row here; BRV's DefaultDecoration also draws dividers between
     * the columns of a grid.
     */
    private fun vertical(parent: RecyclerView) =
        (parent.layoutManager as? LinearLayoutManager)?.orientation != RecyclerView.HORIZONTAL

    private fun isLast(view: View, parent: RecyclerView, state: RecyclerView.State): Boolean {
        val position = parent.getChildAdapterPosition(view)
        return position == RecyclerView.NO_POSITION || position >= state.itemCount - 1
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (isLast(view, parent, state)) outRect.set(0, 0, 0, 0)
        else if (vertical(parent)) outRect.set(0, 0, 0, size)
        else outRect.set(0, 0, size, 0)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val vertical = vertical(parent)
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (isLast(child, parent, state)) continue
            val lp = child.layoutParams as RecyclerView.LayoutParams
            val rect = if (vertical) {
                val top = child.bottom + lp.bottomMargin + Math.round(child.translationY)
                Rect(parent.paddingLeft + marginStart, top, parent.width - parent.paddingRight - marginEnd, top + size)
            } else {
                val left = child.right + lp.rightMargin + Math.round(child.translationX)
                Rect(left, parent.paddingTop + marginStart, left + size, parent.height - parent.paddingBottom - marginEnd)
            }
            val d = drawable
            if (d != null) {
                d.bounds = rect
                d.draw(canvas)
            } else {
                canvas.drawRect(rect, paint)
            }
        }
    }
}
