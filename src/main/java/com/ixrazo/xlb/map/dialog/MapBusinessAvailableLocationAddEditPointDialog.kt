/*
 * Shows a bottom-anchored, non-dimming dialog where the user names and saves a point, line or area
 * of a store open area, chosen by the shared view model's nowTypes (0, 1 or 2). Fields are filled
 * in onViewCreated from the activity-scoped view model: from openStoreAreaBean when its draw_type
 * is set (edit), otherwise from address and title (new). Radio changes update storeAreaPriority
 * and tell OnListener which marker drawable to show. File picks return through filePickerLauncher
 * to a CustomUpload held in a shared collection. saveData validates the input and posts a
 * parameter map to addEditPointMap instead of sending it itself.
 */
package com.ixrazo.xlb.map.dialog

import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.amap.api.maps.model.LatLng
import com.ixrazo.xlb.R
import com.ixrazo.xlb.contract.PickUtilResultContract
import com.ixrazo.xlb.databinding.OpenStoreAreaPointContentViewBinding
import com.ixrazo.xlb.map.dialog.viewmodel.MapBusinessAvailableLocationTypesViewModel
import com.ixrazo.xlb.utils.CustomUploadCollection
import com.ixrazo.xlb.utils.PickerUtil
import com.ixrazo.xlb.utils.ktext.gone
import com.ixrazo.xlb.utils.ktext.setDebouncedClickListener
import com.ixrazo.xlb.utils.ktext.show
import com.ixrazo.xlb.widget.CustomUpload
import com.quaderel.mvplibrary.base.BaseActivity

class MapBusinessAvailableLocationAddEditPointDialog : DialogFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; every !! use assumes it runs between those
     * two calls.
     */
    var mViewBinding: OpenStoreAreaPointContentViewBinding? = null

    companion object {
        fun newInstance(): MapBusinessAvailableLocationAddEditPointDialog =
            MapBusinessAvailableLocationAddEditPointDialog()
    }

    private var onListener: OnListener? = null

    /**
     * Scoped to the activity, so the drawn lists, flags and addEditPointMap are the same instances
     * the host screen uses.
     */
    val mViewModel: MapBusinessAvailableLocationTypesViewModel by activityViewModels()
    /**
     * Priority sent on save, always 1 to 3. It starts at 1, takes the stored priority in edit
     * mode and then changes through the radio group listener.
     */
    var storeAreaPriority: Int = 1
    /**
     * Created in initView with the same launcher the upload widget gets.
     */
    var pickerUtil: PickerUtil? = null


    // 新建上传管理器
    val uploadCollection = CustomUploadCollection.getInstance("OPEN_STORE_AREA_POINT_ADD")

    // 在Fragment中定义本地结果启动器
    val filePickerLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        PickUtilResultContract()
    ) { extra ->
        val result = extra.extra
        (listOf(extra.photoFileIntent, result)).forEach { list ->
            if (list == null) {
                // A null photo intent or a null extra drops the whole result;
                // return@registerForActivityResult leaves the callback, not just the forEach.
                Log.i("PickerUtil", "No data or captured photo found in ActivityResult")
                return@registerForActivityResult
            }
        }

        // The extra's string form is the key for the CustomUpload that started the pick; if none
        // is registered under it, the result is only logged.
        val upload = uploadCollection.getCustomUpload(result.toString())
        if (upload != null) {
            upload.onFilePickerResult(extra)
        } else {
            Log.w("PickerUtil", "No CustomUpload instance found for operatorId: $result")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the DialogFragment adds the returned root itself.
        mViewBinding = OpenStoreAreaPointContentViewBinding.inflate(
            LayoutInflater.from(requireActivity()),
            container,
            false
        )
        return mViewBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onStart() {
        super.onStart()
        // Reapplied on every start: bottom gravity, no dimming, transparent background and full
        // width, so the map stays visible around the dialog.
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.window?.let {
            it.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            it.setDimAmount(0F)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            it.setGravity(Gravity.BOTTOM)
            // 允许触摸事件传递到弹窗外的地图
            it.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
            // FLAG_WATCH_OUTSIDE_TOUCH makes the window get ACTION_OUTSIDE events for touches that
            // pass to the map.
            it.addFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH)
            val params = it.attributes
            val height = Resources.getSystem().displayMetrics.heightPixels

            params.width = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes = params
        }
        // Outside taps must not close the dialog, because they are meant for the map.
        dialog?.setCanceledOnTouchOutside(
            false
        )

        // 底部留出导航栏高度
        ViewCompat.setOnApplyWindowInsetsListener(mViewBinding!!.root) { v, insets ->
            val navigationBarInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            // Bottom padding equals the navigation bar inset, so the content sits above the bar;
            // top and sides stay at 0.
            v.setPadding(0, 0, 0, navigationBarInsets.bottom)

            // 返回insets以便继续传递
            insets
        }

        // initView runs once per view in onViewCreated, so a restart keeps the user's edits.

        view?.post {
            // post runs after layout, so height is the measured height; it falls back to 0 if the
            // view is gone.
            val height = view?.height ?: 0

            mViewModel.openStoreAreaBean?.let {
                // Only in edit mode (draw_type set) is the height published, and postValue
                // delivers it on the main thread later.
                it.draw_type?.let {
                    mViewModel.lastDraggedHeight.postValue(height)
                }
            }
        }
    }


    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancel comes from back press. When a jump flag and a jump-edit flag are both set, the
        // whole activity finishes. Otherwise only the listener is told; the dialog is already
        // dismissed by the cancel.
        if ((mViewModel.mapAddBusinessJumpFlag || mViewModel.mapEditBusinessJumpFlag) && (mViewModel.mapAddBusinessJumpEditFlag || mViewModel.mapEditBusinessJumpEditFlag)) {
            requireActivity().finish()
        } else {
            onListener?.topRightClose()
        }
    }

    fun initView() {
        // Mirrors onCancel, but a click is not a cancel, so this branch must call dismiss itself.
        mViewBinding!!.openStoreAreaCloseRl.setOnClickListener {
            if ((mViewModel.mapAddBusinessJumpFlag || mViewModel.mapEditBusinessJumpFlag) && (mViewModel.mapAddBusinessJumpEditFlag || mViewModel.mapEditBusinessJumpEditFlag)) {
                requireActivity().finish()
            } else {
                onListener?.topRightClose()
                dismiss()
            }

        }

        // 如果是编辑
        if (mViewModel.openStoreAreaBean?.draw_type != null) {
            // Edit mode is recognised by a non-null draw_type. The address is set below, and only
            // for points.
            mViewModel.openStoreAreaBean?.let {
                mViewBinding!!.nameEt.setText(it.store_open_area_name)
                mViewBinding!!.contentEt.setText(it.extension_strategy)
            }
        } else {
            // A new entry is prefilled from the address and title the view model holds.
            mViewBinding!!.addressEt.setText(mViewModel.address)
            mViewBinding!!.nameEt.setText(mViewModel.title)
        }

        // 默认隐藏

        mViewBinding!!.rlAddress.gone()
        mViewBinding!!.vAddressLine.gone()


        // The address row was hidden just above and is shown only for points; any nowTypes besides
        // 0 to 2 leaves the title unchanged.
        when (mViewModel.nowTypes) {
            0 -> {
                mViewBinding!!.titleTv.text = "绘制点"

                mViewBinding!!.rlAddress.show()
                mViewBinding!!.vAddressLine.show()

                if (mViewModel.openStoreAreaBean?.draw_type != null) {
                    mViewModel.openStoreAreaBean?.let {
                        mViewBinding!!.addressEt.setText(it.address)
                    }
                }
            }

            1 -> mViewBinding!!.titleTv.text = "绘制线"
            2 -> mViewBinding!!.titleTv.text = "绘制面"
        }

        // Runs before the change listener is attached, so the initial check fires no onChangeFlag.
        // For example, priority 3 checks the third radio and sets 3; 1, null or any other value
        // keeps 1.
        when (mViewModel.openStoreAreaBean?.priority) {
            1 -> mViewBinding!!.priorityOneRb.isChecked = true
            2 -> {
                mViewBinding!!.priorityTwoRb.isChecked = true
                storeAreaPriority = 2
            }
            3 -> {
                mViewBinding!!.priorityThreeRb.isChecked = true
                storeAreaPriority = 3
            }
            else -> mViewBinding!!.priorityOneRb.isChecked = true
        }

        mViewModel.openStoreAreaBean?.files?.let {
            mViewBinding!!.openStoreAreaUpload.setFiles(it)
        }

        // 设置监听
        mViewBinding!!.priorityRg.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                // The drawable depends on both priority and nowTypes. For example, priority two
                // with nowTypes 1 sends the line priority-two drawable; an unknown nowTypes sends
                // nothing.
                R.id.priority_one_rb -> {
                    storeAreaPriority = 1

                    when (mViewModel.nowTypes) {
                        0 -> onListener?.onChangeFlag(R.drawable.open_store_area_point_priority_one_iv)
                        1 -> onListener?.onChangeFlag(R.drawable.open_store_area_line_priority_one_iv)
                        2 -> onListener?.onChangeFlag(R.drawable.open_store_area_area_priority_one_iv)
                    }
                }

                R.id.priority_two_rb -> {
                    storeAreaPriority = 2

                    when (mViewModel.nowTypes) {

                        0 -> onListener?.onChangeFlag(R.drawable.open_store_area_point_priority_two_iv)
                        1 -> onListener?.onChangeFlag(R.drawable.open_store_area_line_priority_two_iv)
                        2 -> onListener?.onChangeFlag(R.drawable.open_store_area_area_priority_two_iv)
                    }

                }

                R.id.priority_three_rb -> {
                    storeAreaPriority = 3
                    when (mViewModel.nowTypes) {
                        0 -> onListener?.onChangeFlag(R.drawable.open_store_area_point_priority_three_iv)
                        1 -> onListener?.onChangeFlag(R.drawable.open_store_area_line_priority_three_iv)
                        2 -> onListener?.onChangeFlag(R.drawable.open_store_area_area_priority_three_iv)
                    }
                }
            }
        }

        // 监听文本输入变化
        mViewBinding!!.contentEt.addTextChangedListener(object :
            TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Counts the untrimmed text, so "abc " shows "4/100".
                mViewBinding?.numberTv?.text = "${s.toString().length}/100"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
                Unit

            override fun afterTextChanged(s: Editable?) = Unit
        })


        // Both the picker and the upload widget use filePickerLauncher, so their results reach the
        // callback above.
        pickerUtil = PickerUtil(requireActivity(), filePickerLauncher, "openStoreArea")
        mViewBinding!!.openStoreAreaUpload.setFilePickerLauncher(filePickerLauncher)

        // 上传附加参数
        mViewBinding!!.openStoreAreaUpload.setUploadExtraParams(
            mutableMapOf<String, Any>(
                "fileType" to "openStoreArea",
                "fid" to mViewModel.businessId
            )
        )

        // 点击事件
        mViewBinding!!.saveTv.setDebouncedClickListener {
            // saveData only posts the map; the dialog stays open.
            saveData()
        }
    }

    fun setOnListener(listener: OnListener?) {
        // May be null; priority and close events are then dropped, so set it before showing.
        this.onListener = listener
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the view can be collected; the text watcher uses ?. for this reason.
        mViewBinding = null
        // Removes this view's own upload from the shared collection so it does not outlive the view.
        uploadCollection.removeCustomUpload("openStoreArea")
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    /**
     * 保存数据
     */
    fun saveData() {
        val name = mViewBinding?.nameEt?.text.toString().trim()
        val address = mViewBinding?.addressEt?.text.toString().trim()
        val content = mViewBinding?.contentEt?.text.toString().trim()

        // If no upload is registered under this key, files stays empty and an empty urls list is
        // sent.
        val upload = uploadCollection.getCustomUpload("openStoreArea")

        val files = arrayListOf<String>()
        val latlntPoi = arrayListOf<LatLng?>()
        val latlntLine = arrayListOf<LatLng>()
        if (upload != null) {
            upload.getFiles().forEach {
                files.add(it.url)
            }
        }

        // The name check reads the raw text. The address is required only when nowTypes is 0.
        if (TextUtils.isEmpty(mViewBinding?.nameEt?.text)) {
            (requireActivity() as BaseActivity).showCenterToast("请填写名称")
            return
        }

        if (TextUtils.isEmpty(address) && mViewModel.nowTypes == 0) {
            (requireActivity() as BaseActivity).showCenterToast("请填写地址")
            return
        }

        val map = hashMapOf<String, Any?>()


        if (mViewModel.nowTypes == 0) {
            // Only points send an address key.
            map["address"] = address

        }
        map["area_code"] = mViewModel.areaCode

        // 编辑状态沿用原有的区域信息
        if (mViewModel.openStoreAreaBean?.draw_type != null) {
            // Edit keeps the stored geometry and sends id and plan fields, which a new entry never
            // includes.
            mViewModel.openStoreAreaBean?.let {
                map["area_range"] = it.area_range
                map["id"] = it.id
                map["store_plan_id"] = it.store_plan_id
                map["store_plan_name"] = it.store_plan_name
            }
        } else {
            when (mViewModel.nowTypes) {
                0 -> {
                    // A new point becomes a one-element list. resultPoiItemV2latlnt must be set,
                    // or the !! throws.
                    latlntPoi.add(
                        LatLng(
                            mViewModel.resultPoiItemV2latlnt!!.latitude,
                            mViewModel.resultPoiItemV2latlnt!!.longitude
                        )
                    )
                    map["area_range"] = latlntPoi
                }

                1 -> {
                    // Lines and areas send the LiveData's current value, which can be null.
                    map["area_range"] = mViewModel.drawLineList.value
                }

                2 -> {
                    map["area_range"] = mViewModel.drawAreaList.value
                }
            }
        }

        when (mViewModel.nowTypes) {
            // Maps 0, 1 and 2 to DRAW_POINT, DRAW_LINE and DRAW_AREA; other values send no
            // draw_type.
            0 -> map["draw_type"] = "DRAW_POINT"
            1 -> map["draw_type"] = "DRAW_LINE"
            2 -> map["draw_type"] = "DRAW_AREA"
        }
        map["extension_strategy"] = content

        map["business_plan_id"] = mViewModel.businessId

        when (mViewModel.nowTypes) {
            0 -> map["draw_type"] = "DRAW_POINT"
            1 -> map["draw_type"] = "DRAW_LINE"
            2 -> map["draw_type"] = "DRAW_AREA"
        }

        // For example, a new line at priority 3 sends draw_type DRAW_LINE, area_range from
        // drawLineList, priority 3 and no address key.
        map["priority"] = storeAreaPriority
        map["store_open_area_name"] = name
        map["urls"] = files

        // 绑定参数
        mViewModel.addEditPointMap.postValue(map)
    }


    /**
     * Implemented by the host, which swaps the map marker icon and handles closing.
     */
    interface OnListener {
        // 关闭
        fun topRightClose()

        // 切换优先级图标
        fun onChangeFlag(res: Int)
    }
}
