/*
 * Shows a table of nearby communities for one business. onCreate sets up the screen, builds
 * request parameters from intent extras and the stored company id, and asks the presenter for
 * data. The presenter answers through gaodecommunityFindPOST or gaodecommunityFindPOSTFailed. On
 * success the list is kept in tableDatas and drawn by initTabel as a SmartTable. Clicking the
 * households or population header re-sorts that same list in place, updates the shared sortType
 * and calls initTabel again, which redraws the rows and the sort icons.
 */
package com.ixrazo.xlb.map

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import com.bin.david.form.core.SmartTable
import com.bin.david.form.data.column.Column
import com.bin.david.form.data.format.bg.BaseBackgroundFormat
import com.bin.david.form.data.format.sequence.BaseSequenceFormat
import com.bin.david.form.data.format.title.TitleImageDrawFormat
import com.bin.david.form.data.style.FontStyle
import com.bin.david.form.data.table.TableData
import com.gyf.immersionbar.ImmersionBar
import com.ixrazo.xlb.R
import com.ixrazo.xlb.contract.CommunityNearDetailContract.CommunityNearDetailPresenter
import com.ixrazo.xlb.contract.CommunityNearDetailContract.ICommunityNearDetailAreaView
import com.ixrazo.xlb.databinding.ActivityCommunityNearDetailBinding
import com.ixrazo.xlb.responsebody.CommunityNearDetailResponse
import com.ixrazo.xlb.responsebody.CommunityNearDetailResponse.CommunityNearDetailResponseItem
import com.ixrazo.xlb.utils.MySPTool
import com.ixrazo.xlb.utils.ktext.dpToPx
import com.ixrazo.xlb.utils.ktext.spToPx
import com.quaderel.mvplibrary.mvp.MvpActivity

class CommunityNearDetailActivity : MvpActivity<CommunityNearDetailPresenter>(),
    ICommunityNearDetailAreaView {
    var mViewBinding: ActivityCommunityNearDetailBinding? =
        null
    var tableDataView: SmartTable<CommunityNearDetailResponseItem>? = null

    /**
     * The screen's view is set in onCreate from ActivityCommunityNearDetailBinding, not from this
     * id.
     */
    override fun getLayoutId(): Int {
        return 0
    }

    override fun createPresenter(): CommunityNearDetailPresenter {
        return CommunityNearDetailPresenter()
    }

    /**
     * All setup is done in onCreate, so this only logs.
     */
    override fun initData(savedInstanceState: Bundle?) {
        Log.e("initData", "初始化在onCreate")

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = ActivityCommunityNearDetailBinding.inflate(
            layoutInflater
        )
        setContentView(mViewBinding?.root)
        //状态栏亮色模式，设置状态栏黑色文字、图标，
        val dark: Boolean = true
        ImmersionBar.with(this).statusBarDarkFont(dark) //状态栏字体是深色，不写默认为亮色
            .statusBarView(mViewBinding?.vStatusBar).init()
        mViewBinding?.let {
            it.ivBack?.setOnClickListener {
                finish()
            }
        }
        // The extra named type is sent as the type parameter, and the business id falls back to -1
        // when the id extra is absent.
        val id = intent.getStringExtra("type")
        //设置请求参数
        var params =
            mapOf(
                "business_id" to intent.getIntExtra("id", -1),
                "company_id" to MySPTool.getInt(this, "app_companyId").toString(),
                "type" to id

            )
        // The cast gives the table the response item type that initTabel and the sort methods use.
        tableDataView = mViewBinding?.stTable as SmartTable<CommunityNearDetailResponseItem>
        // 设置表格头、列和内容的统配文字样式
        FontStyle.setDefaultTextSize(15.dpToPx())
        // Together with the size above, these are global FontStyle defaults, so they apply to
        // every table drawn after this point, including the redraws after sorting.
        FontStyle.setDefaultTextColor(Color.parseColor("#1F2126"))

        // The dialog stays up until the presenter calls back, and both the success and the failure
        // callbacks hide it.
        showLoadingDialog()
        mPresenter.gaodecommunityFindPOST(params)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the binding drops the view references after destruction, and the other uses go
        // through ?. so they are skipped when it is null.
        mViewBinding = null
    }

    /**
     * 获取小区大测
     * @param response CommunityNearDetailResponse?
     */
    override fun gaodecommunityFindPOST(response: CommunityNearDetailResponse?) {
        // A null response, null data or an empty list shows the no-data view instead of the table.
        if (response == null || response.data == null || response.data.size == 0) {
            mViewBinding?.stTable?.visibility = View.GONE
            mViewBinding?.clNoData?.visibility = View.VISIBLE
        } else {
            mViewBinding?.stTable?.visibility = View.VISIBLE
            mViewBinding?.clNoData?.visibility = View.GONE

            // The list is kept so the sort methods can reorder it in place and redraw from it
            // later.
            tableDatas = response.data as ArrayList<CommunityNearDetailResponseItem>
            for (item in response.data) {
                item.setrGate(item.getrGate())
                item.setbGate(item.getbGate())
                item.setlGate(item.getlGate())
                item.settGate(item.gettGate())
                item.rbGate = item.rbGate
                item.rtGate = item.rtGate
                item.lbGate = item.lbGate
                item.ltGate = item.ltGate
                item.otherGate = item.otherGate

                Log.e("initTabel", "initTabel" + item)
            }

            initTabel(response.data as ArrayList<CommunityNearDetailResponseItem>)
        }


        // Reached on both the empty path and the filled path.
        hideLoadingDialog()
    }

    override fun gaodecommunityFindPOSTFailed(e: Throwable?) {
        hideLoadingDialog()
        showMsg(e?.message)
    }


    /**
     * Builds a new TableData, with its formats and click listener, on every call. It runs once for
     * the first response and again after every header sort, each time replacing what the table
     * shows.
     */
    private fun initTabel(communityNearDetailResponseList: ArrayList<CommunityNearDetailResponseItem>) {
        //第一个参数是表头显示的文字，第二个是和数据关联的属性名，一定要与实体中的属性名一致
        val name: Column<String> = Column("小区名称", "community_name")
        // 设置为固定列
        name.isFixed = true

        // Each second argument names the item property the column reads, so it has to match a
        // property of CommunityNearDetailResponseItem.
        val household: Column<Int> = Column("小区户数", "households")
        val population: Column<Int> = Column("人口", "population")
        val r: Column<Int> = Column("东门", "rGate")
        val b: Column<Int> = Column("南门", "bGate")
        val l: Column<Int> = Column("西门", "lGate")
        val t: Column<Int> = Column("北门", "tGate")
        val rb: Column<Int> = Column("东南门", "rbGate")
        val rt: Column<Int> = Column("东北门", "rtGate")
        val lb: Column<Int> = Column("西南门", "lbGate")
        val lt: Column<Int> = Column("西北门", "ltGate")
        val otherGate: Column<Int> = Column("其他门", "otherGate")
        //表头和表格内容的总纲，第一个参数是总纲的名字，第二个就是显示的数据
        val tableData: TableData<CommunityNearDetailResponseItem> =
            TableData<CommunityNearDetailResponseItem>(
                "",
                communityNearDetailResponseList as List<CommunityNearDetailResponseItem>?,
                name,
                household,
                population,
                r, b, l, t, rb, rt, lb, lt, otherGate
            )
        // These hide the table title and the column letters above the headers, and keep the row
        // numbers fixed on the left while the table scrolls.
        tableDataView?.config?.setShowTableTitle(false)
        tableDataView?.config?.setShowXSequence(false)
        tableDataView?.config?.setFixedYSequence(true)
        // 序号不要计算标题
        tableData.ySequenceFormat = object : BaseSequenceFormat() {
            // Row 1 is the header row, so it gets no number and data rows start at 1: position 2
            // shows 1.
            override fun format(position: Int?): String {
                return if (position == 1) {
                    ""
                } else {
                    position?.minus(1).toString()
                }
            }
        }
        //设置表头背景
        tableDataView?.config?.setColumnTitleBackground(BaseBackgroundFormat(Color.parseColor("#F9FAFC")))

        //设置统计行背景为白色

        tableDataView?.config?.setCountBackground(BaseBackgroundFormat(Color.parseColor("#ffffff")))
        //设置表头样式
        var fontStyle = FontStyle()
        fontStyle?.setTextColor(Color.parseColor("#4E5969"))
        fontStyle?.setTextSize(14.spToPx())
        tableDataView?.config?.setColumnTitleStyle(fontStyle)
        //设置横向、纵向间距
        tableDataView?.config?.setHorizontalPadding(16.dpToPx())
        tableDataView?.config?.setVerticalPadding(10.dpToPx())

        // 调整标题和图片位置
        tableData.titleDrawFormat = object : TitleImageDrawFormat(
            30.dpToPx(), 30.dpToPx(),
            2,
            0
        ) {
            override fun getContext(): Context? {
                return this@CommunityNearDetailActivity
            }

            // On the households header the icon points down at sortType 1, up at 2 and is the
            // default otherwise. On the population header it points down at 3 and up at 4. Every
            // other column gets 0. Because sortType is shared, sorting one column puts the other
            // column's icon back to the default.
            override fun getResourceID(column: Column<*>?): Int {
                setDirection(2)
                return if (column == household) {
                    if (sortType == 1) {
                        R.mipmap.icon_sort_down
                    } else if (sortType == 2) {
                        R.mipmap.icon_sort_up
                    } else {
                        R.mipmap.icon_sort_default

                    }
                } else if (column == population) {
                    if (sortType == 3) {
                        R.mipmap.icon_sort_down
                    } else if (sortType == 4) {
                        R.mipmap.icon_sort_up
                    } else {
                        R.mipmap.icon_sort_default
                    }

                } else {
                    0
                }
            }
        }


        // Only clicks on the households and population headers do anything; clicks on any other
        // column are ignored.
        tableDataView?.setOnColumnClickListener { columnInfo ->
            if (columnInfo?.column == household) {
                sortHouseholdsColumnData()
            } else if (columnInfo?.column == population) {
                sortPopulationColumnData()
            }
        }

        tableDataView?.tableData = tableData


        // These values are read back only for logging.
        val columns = tableDataView?.tableData?.columns

        Log.d("SmartTable", "列数: $columns")
        val lineSize: Int? = tableDataView?.tableData?.lineSize
        Log.d("SmartTable", "行数: $lineSize")


    }

    /**
     * Both sort methods and the header icons read this single value, so only one column's sort
     * state is remembered at a time.
     */
    var sortType: Int = 0 //0-小区户数排序:默认；1-小区户数排序:降序；2-小区户数排序:升序；3-小区人口排序:降序；4-小区人口排序:升序

    /**
     * Filled in gaodecommunityFindPOST, and the sort methods reorder this same list object.
     */
    var tableDatas: ArrayList<CommunityNearDetailResponseItem> =
        arrayListOf()

    /**
     * 小区户数排序
     */
    fun sortHouseholdsColumnData() {
        // From state 1 the next click sorts ascending; from any other state, including a
        // population sort, it sorts descending first. Starting at 0, clicks go 0 → 1 (most
        // households first) → 2 → 1.
        if (sortType == 1) {
            sortType = 2
            // A list with zero or one item is not sorted, but the table is still rebuilt so the
            // icon changes.
            if (tableDatas.size > 1) {
                tableDatas.sortBy { item ->
                    item.households
                }
            }
        } else {
            sortType = 1
            if (tableDatas.size > 1) {
                tableDatas.sortByDescending { item ->
                    item.households
                }
            }
        }
        // Redraws from the reordered list so the rows and the header icon match the new sortType.
        initTabel(tableDatas)
    }

    /**
     * 小区人口
     */
    fun sortPopulationColumnData() {
        // Works like the household toggle but with states 3 and 4: any value other than 3 becomes
        // 3 (descending), and 3 becomes 4 (ascending).
        if (sortType == 3) {
            sortType = 4
            if (tableDatas.size > 1) {
                tableDatas.sortBy { item -> item.population }
            }
        } else {
            sortType = 3
            if (tableDatas.size > 1) {
                tableDatas.sortByDescending { item ->
                    item.population
                }
            }
        }
        // Redraws so the population icon and the row order reflect the new state.
        initTabel(tableDatas)
    }


}
