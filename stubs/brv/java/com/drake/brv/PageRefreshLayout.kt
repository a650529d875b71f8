// Stand-in for BRV's PageRefreshLayout (com.drake.brv): a SmartRefreshLayout that loads a list page by page into its BindingAdapter and shows its content or its empty layout (app:empty_layout).
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drake.statelayout.StateLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshComponent
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

open class PageRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SmartRefreshLayout(context, attrs) {

    /** The page to fetch next: 1 on a refresh, one more after each page [addData] receives. */
    @get:JvmName("pageIndex")
    var index = START_INDEX

    /** [index], for callers that ask with the getter's name. */
    fun getIndex(): Int = index

    private val emptyLayout: Int
    private var stateLayout: StateLayout? = null
    private var onRefresh: (PageRefreshLayout.() -> Unit)? = null

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.PageRefreshLayout)
        emptyLayout = a.getResourceId(R.styleable.PageRefreshLayout_empty_layout, 0)
        a.recycle()
        setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(layout: RefreshLayout) {
                index = START_INDEX
                onRefresh?.invoke(this@PageRefreshLayout)
            }

            override fun onLoadMore(layout: RefreshLayout) {
                onRefresh?.invoke(this@PageRefreshLayout)
            }
        })
    }

    /** Puts the content child into a [StateLayout], which switches between it and the empty layout. */
    override fun onFinishInflate() {
        val content = (0 until childCount).map { getChildAt(it) }.firstOrNull { it !is RefreshComponent }
        if (content != null) {
            val at = indexOfChild(content)
            val size = content.layoutParams
            removeViewAt(at)
            val stateLayout = StateLayout(context)
            stateLayout.addView(content)
            stateLayout.setEmptyLayout(emptyLayout)
            addView(stateLayout, at, SmartRefreshLayout.LayoutParams(size.width, size.height))
            this.stateLayout = stateLayout
        }
        super.onFinishInflate()
    }

    /** The block run on a refresh (index 1) and on loading more (index = next page). */
    fun onRefresh(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        onRefresh = block
        return this
    }

    /**
     * Hands a fetched page to the list: the first page replaces the rows (an empty first page shows
     * the empty layout), later pages are appended. [hasMore], asked before the index moves on,
     * decides whether loading more stays possible.
     */
    fun addData(data: List<Any?>?, hasMore: BindingAdapter.() -> Boolean = { true }) {
        val adapter = findList(this)?.adapter as? BindingAdapter
            ?: throw IllegalStateException("PageRefreshLayout holds no RecyclerView set up with a BindingAdapter")
        if (index == START_INDEX) {
            adapter.models = data
            if (data.isNullOrEmpty()) {
                showEmpty()
                return
            }
        } else {
            adapter.addModels(data)
        }
        val more = adapter.hasMore()
        index += 1
        showContent(more)
    }

    /** Shows the content, ends a running refresh or load, and allows loading more only if [hasMore]. */
    @JvmOverloads
    fun showContent(hasMore: Boolean = true, tag: Any? = null) {
        // The tag is ignored in this stub, while BRV's PageRefreshLayout passes it on to its
        // StateLayout's showContent.
        stateLayout?.showContent()
        finish(true, hasMore)
    }

    /** Shows the empty layout and ends a running refresh or load. */
    @JvmOverloads
    fun showEmpty(tag: Any? = null) {
        // The tag is ignored in this stub, while BRV's PageRefreshLayout passes it on to its
        // StateLayout's showEmpty.
        stateLayout?.showEmpty()
        finish(true, false)
    }

    /**
     * Ends a running refresh or load, as failed when [success] is false, and allows loading more
     * only if [hasMore]; a failed refresh leaves that as it was.
     */
    @JvmOverloads
    fun finish(success: Boolean = true, hasMore: Boolean = true) {
        if (state == RefreshState.Loading) {
            finishLoadMore(0, success, !hasMore)
        } else {
            finishRefresh(success)
            if (success) setNoMoreData(!hasMore)
        }
    }

    private fun findList(view: View): RecyclerView? {
        if (view is RecyclerView) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findList(view.getChildAt(i))?.let { return it }
        return null
    }

    companion object {
        const val START_INDEX = 1
    }
}
