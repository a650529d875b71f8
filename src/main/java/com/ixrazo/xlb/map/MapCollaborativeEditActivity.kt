/*
 * Loads one collaborative record by the "id" intent extra, fills an edit form from the returned
 * detail, and posts the edited fields with the record's files back through the presenter. Control
 * runs from onCreate's detail request to gaoCompetitorMarkReadPOST, which stores competitorBean
 * and populates the views. Image results come back through registerForActivityResult and are
 * routed by operator id: door-head images are uploaded one by one, and the last successful upload
 * is kept in doorHeadUploadedFile. The upload path and the confirm button both do nothing until
 * competitorBean has arrived, so the detail response must come first.
 */
package com.ixrazo.xlb.map

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.ixrazo.xlb.R
import com.ixrazo.xlb.bean.FileBean
import com.ixrazo.xlb.contract.CompetitorContract
import com.ixrazo.xlb.contract.PickUtilResultContract
import com.ixrazo.xlb.databinding.ActivityMapCollaborativeEditBinding
import com.ixrazo.xlb.responsebody.CompetitormarkReadBean
import com.ixrazo.xlb.responsebody.WrapCompetitorMarkChangeList
import com.ixrazo.xlb.utils.CustomUploadCollection
import com.ixrazo.xlb.utils.MySPTool
import com.ixrazo.xlb.utils.PickerUtil
import com.ixrazo.xlb.utils.ktext.gone
import com.ixrazo.xlb.utils.ktext.onlyPositiveWithTwoDecimals
import com.ixrazo.xlb.utils.ktext.setDebouncedClickListener
import com.ixrazo.xlb.utils.ktext.show
import com.ixrazo.xlb.widget.BottomSheetDialogHelper
import com.quaderel.mvplibrary.mvp.MvpActivity
import com.quaderel.mvplibrary.network.BaseResponse
import com.quaderel.mvplibrary.network.errorhandler.ExceptionHandle

//区域协办,表单编辑页
class MapCollaborativeEditActivity :
    MvpActivity<CompetitorContract.CompetitorPresenter>(),
    CompetitorContract.ICompetitorView {
    /**
     * Null until the detail response arrives, or again if that response is null; submit and
     * door-head upload both return early while it is null.
     */
    var competitorBean: CompetitormarkReadBean? = null
    var pickerUtil: PickerUtil? = null

    /**
     * Holds the CustomUpload instances that picker results and the submit step look up by operator
     * id; onDestroy empties it.
     */
    val customUploadCollection = CustomUploadCollection.getInstance("QUALIFICATION_MATERIAL")

    /**
     * 选择相机回调
     */
    val registerForActivityResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(PickUtilResultContract()) { result ->
            val customOperatorId = result.extra
            // A result is dropped if it lacks either the picked data or the operator id that says
            // where to route it.
            if (result.photoFileIntent == null || customOperatorId == null) {
                Log.i("PickerUtil", "No data or captured photo found in ActivityResult")
                return@registerForActivityResult
            }

            // "doorHead" is the id given to pickerUtil in initView, so those results go to
            // doorHeadResult; "competitiveMaterialsFile" goes to the CustomUpload registered under
            // that id; any other id is ignored.
            if (customOperatorId == "doorHead") {
                doorHeadResult(result)
            } else if (customOperatorId == "competitiveMaterialsFile") {

                val customUpload = customUploadCollection.getCustomUpload(customOperatorId.toString())
                if (customUpload != null) {
                    customUpload.onFilePickerResult(result)
                } else {
                    Log.w(
                        "PickerUtil",
                        "No CustomUpload instance found for operatorId: $customOperatorId"
                    )
                }
            }
        }

    val gson = Gson()
    override fun createPresenter(): CompetitorContract.CompetitorPresenter {
        return CompetitorContract.CompetitorPresenter()
    }

    override fun getLayoutId(): Int {
        // The layout is set in onCreate through view binding, not through this value.
        return 0
    }

    override fun initData(savedInstanceState: Bundle?) {
        Log.e("initData", "初始化在onCreate")
    }

    /**
     * Set in onCreate and cleared in onDestroy; the ?. accesses skip view work while it is null.
     */
    var mViewBinding: ActivityMapCollaborativeEditBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = ActivityMapCollaborativeEditBinding.inflate(layoutInflater)
        setContentView(mViewBinding?.root)
        //状态栏深色字体
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarView(mViewBinding?.vStatusBar)
            .init()
        mViewBinding?.flBack?.setOnClickListener { finish() }
        needSafetyArea()
        // 协办按ID请求获取详情
        val map = mapOf<String, Any>(
            "id" to intent.getIntExtra("id", -1),
            "typetype" to "COLLABORATIVE"
        )
        // The answer arrives in gaoCompetitorMarkReadPOST, or in gaoCompetitorMarkReadPOSTFailed,
        // which does nothing.
        mPresenter.gaoCompetitorMarkReadPOST(map)
        initView()
        initListener()
    }

    fun initView() {
        // The "doorHead" id ties this picker's results to the doorHeadResult branch of the
        // launcher callback.
        pickerUtil = PickerUtil(this, registerForActivityResult, "doorHead")

        // 开业面积 只允许正数、小数点后两位
        mViewBinding?.etAreaSize?.onlyPositiveWithTwoDecimals()
    }

    fun initListener() {
        //开业时间
        mViewBinding?.tvOpeningTime?.let {
            it.setOnClickListener {
                BottomSheetDialogHelper.showBottomSheetDatePicker(
                    this@MapCollaborativeEditActivity,
                    BottomSheetDialogHelper.DatePickerMode.YEAR_MONTH_DAY
                ) { year, month, day ->
                    if (year == null || month == null || day == null) {
                        return@showBottomSheetDatePicker
                    }
                    // The parts are joined as given, with no zero padding added here, so a month
                    // of 3 is written as "3", not "03".
                    mViewBinding?.tvOpeningTime?.text = "$year-$month-$day"
                }
            }
        }

        //备注
        mViewBinding?.etTip?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Shows the current length over 200; for example, 15 characters gives "15/200".
                // The count is only displayed here, not enforced.
                mViewBinding?.tvTipCount?.text = "${s?.length ?: 0}/200"
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        //门头头像
        mViewBinding?.ivDoorHead?.setOnClickListener {
            showPointStoreHeadUploadOptions()
        }
        //确认信息
        mViewBinding?.btnConfirm?.let {
            it.setDebouncedClickListener {


                // The request carries "type" here, while the detail request in onCreate used the
                // key "typetype".
                val map = mutableMapOf<String, Any>()
                map.put("type", "COLLABORATIVE")

                // Needs the detail response to have arrived: while competitorBean or these fields
                // are null, no request is sent.
                val id = competitorBean?.id
                val areaCode = competitorBean?.area_code
                val brandId = competitorBean?.brand_id
                if (id == null || areaCode == null || brandId == null) {
                    return@setDebouncedClickListener
                }
                map.put("id", id)
                map.put("area_code", areaCode)
                map.put("brand_id", brandId)
                map.put("name", mViewBinding!!.tvCompetitorName.text)
                map.put("address", mViewBinding!!.tvCompetitorAddress.text)
                map.put("brand_name", mViewBinding!!.tvBrand.text)

                val openTime = mViewBinding!!.tvOpeningTime.text
                // Optional fields are left out of the map when empty rather than sent as empty
                // strings.
                if (openTime.isNotEmpty()) {
                    map.put("open_date", openTime.toString())
                }

                val areaSize = mViewBinding!!.etAreaSize.text
                if (areaSize.isNotEmpty()) {
                    map.put("business_area", areaSize.toString())
                }

                val tip = mViewBinding!!.etTip.text
                if (tip.isNotEmpty()) {
                    map.put("memo", tip.toString())
                }

                val files = mutableListOf<FileBean>()
                // A door-head image uploaded in this session wins; otherwise the detail's existing
                // file with ref_sub_type "STORE_HEAD" is resubmitted, if one exists.
                doorHeadUploadedFile?.let {
                    files.add(it)
                } ?: competitorBean?.files?.find { it.ref_sub_type == "STORE_HEAD" }?.let {
                    files.add(it)
                }

                val customUploadMap = customUploadCollection.getCustomUploadMap()
                customUploadMap.forEach { (operatorId, customUpload) ->
                    val fieldName = customUpload.fieldName
                    val files1 = customUpload.files

                    // 根据 fieldName 进行字段判断
                    if ("competitiveMaterialsFile".contains(fieldName!!)) {
                        files.addAll(files1)
                    }
                }

                // "files" is sent only when non-empty, but "urls" below is always sent, as an
                // empty list when there are no files.
                if (files.isNotEmpty()) {
                    map.put("files", files)
                }

                val urls = files.map {
                    it.url
                }
                map.put("urls", urls)

                // Success calls competitormarkUpdatePOST, which closes the screen; failure calls
                // competitormarkUpdatePOSTFailed.
                mPresenter.competitormarkUpdatePOST(map)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Empties the collection obtained by key when the activity was built, so its uploads are
        // dropped with the screen.
        customUploadCollection.removeAllCustomUpload()
        mViewBinding = null
    }

    fun showPointStoreHeadUploadOptions() {
        // A sheet offering take photo, choose from gallery, and cancel; each choice also dismisses
        // the sheet.
        val bottomSheetDialog = BottomSheetDialog(context)
        val bottomSheetView: View = LayoutInflater.from(context)
            .inflate(R.layout.upload_bottom_sheet_upload_options, null)
        bottomSheetDialog.setContentView(bottomSheetView)

        bottomSheetView.findViewById<TextView>(R.id.take_photo)?.show()
        bottomSheetView.findViewById<TextView>(R.id.choose_image)?.show()

        bottomSheetView.findViewById<TextView>(R.id.take_photo)?.setOnClickListener {
            // The captured image comes back through registerForActivityResult under the "doorHead"
            // id.
            pickerUtil?.captureImage()
            bottomSheetDialog.dismiss()
        }
        bottomSheetView.findViewById<TextView>(R.id.choose_image)?.setOnClickListener {
            pickerUtil?.pickImagesFromGallery()
            bottomSheetDialog.dismiss()
        }
        bottomSheetView.findViewById<TextView>(R.id.cancel)?.setOnClickListener {
            bottomSheetDialog.dismiss()
        }

        bottomSheetDialog.show()
    }

    private fun doorHeadResult(result: PickUtilResultContract.ActivityResultWithExtra) {
        // Lets pickerUtil turn the raw result into a list of image URIs.
        val uris = pickerUtil?.handleActivityResult(result)?.uris

        val fileParams = mutableMapOf<String, Any>()
        fileParams.put("fileType", "COLLABORATIVE_WORK")
        // Uploads are tied to the loaded record's id, so nothing is uploaded if the detail has not
        // been loaded yet.
        val fid = competitorBean?.id ?: return
        fileParams.put("fid", fid)

        // 遍历所有选中的图片并上传
        if (uris != null) {
            // Each image is uploaded separately with the same fid, and each success overwrites
            // doorHeadUploadedFile, so the last response to arrive is the one submitted.
            for (uri in uris) {
                // 处理选中的图片
                val file = pickerUtil?.getFileFromUri(uri)
                if (file != null) {
                    mPresenter.uploadFilePOST(file, fileParams)
                } else {
                    Toast.makeText(context, "File not found", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }


    /**
     * Stores the response even when it is null, which keeps submit and upload disabled.
     */
    override fun gaoCompetitorMarkReadPOST(response: CompetitormarkReadBean?) {

        this.competitorBean = response
        response?.let {
            // 显示详情信息
            mViewBinding?.let {
                // 门店名
                it.tvCompetitorName.setText(response.name)
                // 地址
                it.tvCompetitorAddress.setText(response.address)
                // 所属品牌
                it.tvBrand.setText(response.brand_name)
                // 开业面积
                it.etAreaSize.setText((response?.business_area ?: "").toString())
                // 备注
                it.etTip.setText(response.memo)
                // 开业时间
                it.tvOpeningTime.setText(response?.open_date)
            }
            // files 存在ref_sub_type值为 COLLABORATIVE_WORK(区域协办上传)则 显示区域协办上传的图片
            response.files?.find { it.ref_sub_type == "COLLABORATIVE_WORK" }
                ?.let { coWork ->

                    Glide.with(context).load(coWork.url).placeholder(R.drawable.map_marker_detail_erp_store_img)
                        .error(R.drawable.map_marker_detail_erp_store_fail_img)
                        .into(mViewBinding?.ivDoorHead!!)
                    // Hides the upload prompt once an existing collaborative image is displayed.
                    mViewBinding?.rlUploadCamera?.gone()

                }
        }

        // Registers the listeners again after the form is filled; setOnClickListener replaces the
        // earlier click handlers, while addTextChangedListener adds a second watcher.
        this.initListener()
    }

    /**
     * The change-list callbacks are part of the shared view contract, and this screen ignores
     * them.
     */
    override fun gatCompetitorMarkChangeFindPOST(response: WrapCompetitorMarkChangeList?) {
    }

    override fun gatCompetitorMarkChangeFindPOSTFailed(e: Throwable?) {
    }


    override fun competitormarkUpdatePOST(baseResponse: BaseResponse<*>?) {
        // Closing the screen returns the user to whatever started it.
        this.showMsg("更新成功")
        this.finish()
    }

    override fun competitormarkUpdatePOSTFailed(throwable: Throwable?) {
          // Only a ResponseThrowable with a non-empty msg is shown; any other failure gives no
          // feedback.
          if(throwable is ExceptionHandle.ResponseThrowable){
            val msg=  (throwable as ExceptionHandle.ResponseThrowable).msg
              if (!TextUtils.isEmpty(msg)) {
                  this.showMsg(msg)
              }
        }
    }


    /**
     * Set by uploadFilePOST and preferred over the detail's "STORE_HEAD" file when the confirm
     * button builds the files list.
     */
    var doorHeadUploadedFile: FileBean? = null

    override fun uploadFilePOST(reponse: BaseResponse<*>?) {
        // A response without data counts as a failed upload: it shows a message and saves a log
        // record with the company id from preferences, the server message, and this class name.
        if (reponse?.data == null) {
            showMsg("图片上传失败")
            val logSavePramas = mutableMapOf<String, Any>()
            logSavePramas.put("company_id", MySPTool.getInt(this, "app_companyId"))
            logSavePramas.put("error_message", reponse?.msg.toString())
            logSavePramas.put("org_id", "")
            logSavePramas.put(
                "reference_field",
                ""
            )
            logSavePramas.put(
                "source_page",
                javaClass.getName()
            )
            mPresenter.attachmentuploadlogSavePOST(logSavePramas)
            return
        }
        // Serializing the untyped data to JSON and parsing it back turns it into a FileBean.
        doorHeadUploadedFile = gson.fromJson(gson.toJson(reponse.data), FileBean::class.java)
        if (doorHeadUploadedFile != null) {
            Glide.with(this@MapCollaborativeEditActivity).load(doorHeadUploadedFile!!.url).into(mViewBinding?.ivDoorHead!!)
            mViewBinding?.rlUploadCamera?.gone()
        } else {
            // 如果门头头像为空，显示选择图片的提示
            mViewBinding?.rlUploadCamera?.show()
        }
    }

    override fun uploadFilePOSTFailed(throwable: Throwable?) {
        // Builds the same failure log record as the empty-data case, taking the message from the
        // throwable.
        showMsg(throwable?.message)
        val logSavePramas = mutableMapOf<String, Any>()
        logSavePramas.put("company_id", MySPTool.getInt(this, "app_companyId"))
        logSavePramas.put("error_message", (throwable as ExceptionHandle.ResponseThrowable).msg)
        logSavePramas.put("org_id", "")
        logSavePramas.put(
            "reference_field",
            ""
        )
        logSavePramas.put(
            "source_page",
            javaClass.getName()
        )
        mPresenter.attachmentuploadlogSavePOST(logSavePramas)

    }

    /**
     * A failed detail request leaves competitorBean null, so the form stays empty and the confirm
     * button sends nothing.
     */
    override fun gaoCompetitorMarkReadPOSTFailed(response: Throwable?) {

    }
}
