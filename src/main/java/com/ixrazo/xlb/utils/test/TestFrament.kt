/*
 * Shows a 50-row list in a page and keeps ancestors from intercepting drags while the list is
 * scrolled away from its top. isAtTop is refreshed by the scroll listener and read by the touch
 * listener at the start of each gesture.
 */
package com.ixrazo.xlb.utils.test

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.ixrazo.xlb.R
import com.ixrazo.xlb.databinding.FragmentTestBinding
import com.ixrazo.xlb.databinding.ItemListCompetitorContentBinding

class TestFrament : Fragment() {

    var mViewBinding:FragmentTestBinding?=null
    /**
     * Starts true so that the first touch, before any scroll, leaves ancestors free to intercept.
     */
    private var isAtTop = true
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding= FragmentTestBinding.inflate(inflater)
        return mViewBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registers one row layout for String models and fills the list with "Item 1" to "Item
        // 50".
        mViewBinding?.recyclerView?.linear()?.setup {
            addType<String> { R.layout.item_list_competitor_content }
            onBind {
                val binding=getBinding<ItemListCompetitorContentBinding>()
                val model=getModel<String>()
            }
            onFastClick(R.id.content_ll) {

            }
        }?.models=(1..50).map { "Item $it" }

        // 启用嵌套滚动
        mViewBinding?.recyclerView?.isNestedScrollingEnabled = true
        mViewBinding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // While the list is not at its top, asks its parent chain not to intercept, so
                // drags scroll the list instead of being taken by an ancestor.
                isAtTop = !recyclerView.canScrollVertically(-1)
                println("📱 RecyclerView滚动 - 在顶部: $isAtTop")

                // 控制父容器的拦截行为
                recyclerView.parent.requestDisallowInterceptTouchEvent(!isAtTop)
            }
        })

        mViewBinding?.recyclerView?.setOnTouchListener { v, event ->
            if (event.action == android.view.MotionEvent.ACTION_DOWN) {
                // Repeats the request at each ACTION_DOWN using the last known position; returning
                // false keeps normal list touch handling.
                v.parent.requestDisallowInterceptTouchEvent(!isAtTop)
            }
            false
        }
    }
}
