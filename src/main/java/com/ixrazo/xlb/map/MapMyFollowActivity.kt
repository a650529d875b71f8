/*
 * Shows the map's "my follow" screen: a view pager with two tabs. The layout comes from view
 * binding inflated in onCreate. onCreate then applies the status bar, wires the back button,
 * attaches the tabs and builds a request for the company's data. Tab titles are fixed and show
 * counts of zero.
 */
package com.ixrazo.xlb.map

import android.os.Bundle
import android.view.View

import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.ixrazo.xlb.R
import com.ixrazo.xlb.adapter.MapFlagMyFollowAdapter
import com.ixrazo.xlb.contract.MyFollowContract
import com.ixrazo.xlb.databinding.ActivityMapMyFollowBinding
import com.ixrazo.xlb.requestbody.MapListStorePlanRequest
import com.ixrazo.xlb.utils.MySPTool
import com.quaderel.mvplibrary.mvp.MvpActivity

/**
 *
 * describe：地图-我的关注
 */
class MapMyFollowActivity: MvpActivity<MyFollowContract.MyFollowPresenter>(), MyFollowContract.IMyFollowView {
    var mViewBinding: ActivityMapMyFollowBinding? = null
    override fun getLayoutId(): Int {
        return 0
    }


    override fun createPresenter(): MyFollowContract.MyFollowPresenter {
        return MyFollowContract.MyFollowPresenter()
    }



    override fun initData(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).statusBarDarkFont(true)
            .statusBarView(findViewById<View>(R.id.v_statusBar)).init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view is set from this binding, so the views are reached through mViewBinding
        // rather than findViewById.
        mViewBinding = ActivityMapMyFollowBinding.inflate(layoutInflater)
        setContentView(mViewBinding?.root)
        val mImmersionBar = ImmersionBar.with(this)
        mImmersionBar.statusBarView(mViewBinding?.vStatusBar).init()
        initView()
        initListener()
        requestData()
    }

    fun requestData(){
        // Asks for page 0 with Int.MAX_VALUE as page size, meaning every item in one page, for the
        // company id stored in preferences under "app_companyId".
        val params = MapListStorePlanRequest().apply {
            company_id = MySPTool.getInt(context, "app_companyId")
            page_number = 0
            page_size = Int.MAX_VALUE
        }
    }

    private fun initListener(){
        mViewBinding?.llBack?.setOnClickListener {
            finish()
        }
    }

    /**
     * 初始化View
     */
    private fun initView(){
        //适配器
        val adapter = MapFlagMyFollowAdapter(this)
        mViewBinding?.vpContent?.adapter = adapter
        // The pager adapter must be set before attach, since TabLayoutMediator needs it. Positions
        // other than 0 and 1 get no title.
        TabLayoutMediator(mViewBinding!!.tbNav, mViewBinding!!.vpContent) { tab, position ->
            if (position == 0) {
                tab.text = "点位(0)"
            } else if (position == 1) {
                tab.text = "商圈(0)"
            }
        }.attach()
    }
}
