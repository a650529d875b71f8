/*
 * Builds a screen with a bottom sheet that holds a ViewPager2 of list pages which cannot be
 * swiped. The pager's inner RecyclerView has nested scrolling switched off at once, then switched
 * back on in a posted task that also adds a touch listener.
 */
package com.ixrazo.xlb.utils.test

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixrazo.xlb.R
import com.ixrazo.xlb.databinding.ActivityTestBinding

class TestActivity : AppCompatActivity() {

    var mBinding:ActivityTestBinding?=null
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding=ActivityTestBinding.inflate(layoutInflater)
        setContentView(mBinding?.root)

        // 初始化底部弹窗
        bottomSheetBehavior = BottomSheetBehavior.from(findViewById<FrameLayout>(R.id.bottomSheet))
        // 300 dp converted to pixels; for example, a density of 2.75 gives 825.
        bottomSheetBehavior.peekHeight = (300 * resources.displayMetrics.density).toInt()
        bottomSheetBehavior.isHideable = true
        bottomSheetBehavior.isDraggable = true

        // 设置ViewPager2
        mBinding?.vp2?.adapter = TestAdapter(this)
        // Pages change only by code, so horizontal swipes are ignored.
        mBinding?.vp2?.isUserInputEnabled = false

        // 禁用RecyclerView的嵌套滚动
        val recyclerView = mBinding?.vp2?.getChildAt(0) as RecyclerView
        recyclerView.isNestedScrollingEnabled = false

        setupViewPager2()
    }

    private fun setupViewPager2() {
        // The posted block runs after onCreate returns, so it undoes the nested-scrolling setting
        // made above.
        mBinding?.vp2?.post {
            val recyclerView = mBinding?.vp2?.getChildAt(0) as? RecyclerView
            recyclerView?.apply {
                isNestedScrollingEnabled = true
                overScrollMode = View.OVER_SCROLL_NEVER

                // 关键：不干扰父容器的滚动检测
                setOnTouchListener { v, event ->
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        // Clears any earlier no-intercept request at the start of each gesture;
                        // returning false lets the list still handle the event.
                        v.parent.requestDisallowInterceptTouchEvent(false)
                    }
                    false
                }
            }
        }
    }

}
