/*
 * Edits a competitor mark record. onCreate sends a read request for the intent's "id". When the
 * result arrives in gaoCompetitorMarkReadPOST, the fields are filled and only then are the
 * listeners wired, because they depend on competitorBean. Door-head photos take this path: picker,
 * then the shared result launcher with the "doorHead" extra, then doorHeadResult uploads them, and
 * uploadFilePOST stores and shows the returned FileBean. Qualification files go through the
 * CustomUpload instance held in customUploadCollection. Confirm builds dataMap from the record,
 * the non-empty inputs and the files, then sends an update, and a successful update closes the
 * screen.
 */
package com.ixrazo.xlb.map

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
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
import com.ixrazo.xlb.databinding.ActivityMapCompetitorEditBinding
import com.ixrazo.xlb.responsebody.CompetitormarkReadBean
import com.ixrazo.xlb.responsebody.WrapCompetitorMarkChangeList
import com.ixrazo.xlb.utils.CustomUploadCollection
import com.ixrazo.xlb.utils.MySPTool
import com.ixrazo.xlb.utils.PickerUtil
import com.ixrazo.xlb.utils.ktext.gone
import com.ixrazo.xlb.utils.ktext.onlyPositiveInt
import com.ixrazo.xlb.utils.ktext.onlyPositiveWithTwoDecimals
import com.ixrazo.xlb.utils.ktext.setDebouncedClickListener
import com.ixrazo.xlb.utils.ktext.show
import com.ixrazo.xlb.widget.BottomSheetDialogHelper
import com.ixrazo.xlb.widget.CustomUpload
import com.quaderel.mvplibrary.mvp.MvpActivity
import com.quaderel.mvplibrary.network.BaseResponse
import com.quaderel.mvplibrary.network.errorhandler.ExceptionHandle

class MapCompetitorEditActivity :  MvpActivity<CompetitorContract.CompetitorPresenter>(), CompetitorContract.ICompetitorView {
    var mViewBinding: ActivityMapCompetitorEditBinding? = null
    var pickerUtil: PickerUtil? = null // PickerUtil 实例
    var competitorBean: CompetitormarkReadBean? = null
    /**
     * Holds the CustomUpload instances that the result launcher looks up by extra and that confirm
     * reads files from; onDestroy empties it.
     */
    val customUploadCollection = CustomUploadCollection.getInstance("QUALIFICATION_MATERIAL")

    /**
     * Request body for the update call, filled in the confirm click handler.
     */
    val dataMap= mutableMapOf<String,Any>()

    /**
     * Registered as a property initializer, so registration happens before the activity starts, as
     * the Activity Result API requires. Results are routed by their extra string, and an extra
     * matching no branch is ignored.
     */
    val registerForActivityResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(PickUtilResultContract()) { result ->
            val extra = result.extra
            // A result with no intent or no extra (for example a cancelled picker) is only logged.
            if (result.photoFileIntent == null || extra == null) {
                Log.i("PickerUtil", "No data or captured photo found in ActivityResult")
                return@registerForActivityResult
            }

            when (extra) {
                "doorHead" -> {
                    doorHeadResult(result)
                }

                "competitiveMaterialsFile" -> {
                    // 使用 extra 作为 operatorId 来调用对应的 CustomUpload 实例
                    val customUpload = customUploadCollection.getCustomUpload(extra.toString())
                    if (customUpload != null) {
                        customUpload.onFilePickerResult(result)
                    } else {
                        Log.w("PickerUtil", "No CustomUpload instance found for operatorId: $extra")
                    }
                }
            }
        }

     val gson=Gson()
    override fun createPresenter(): CompetitorContract.CompetitorPresenter {
        return CompetitorContract.CompetitorPresenter()
    }

    override fun getLayoutId(): Int {
        // The content view is set from view binding in onCreate instead of by layout id.
        return 0
    }

    override fun initData(savedInstanceState: Bundle?) {
        Log.e("initData","初始化在onCreate")
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding= ActivityMapCompetitorEditBinding.inflate(layoutInflater)
        setContentView(mViewBinding?.root)
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarView(mViewBinding?.vStatusBar).init()
        mViewBinding?.flBack?.setOnClickListener { finish() }

        needSafetyArea()
        // The id defaults to -1 when the intent has none. The response arrives in
        // gaoCompetitorMarkReadPOST or gaoCompetitorMarkReadPOSTFailed.
        mPresenter.gaoCompetitorMarkReadPOST(
            mapOf(
                "id" to intent.getIntExtra("id", -1),
                "typetype" to "COMPETITOR",
            )
        )
        // initView only needs the binding and launcher; listeners that need the record are wired
        // later, from the read callback.
        initView()
    }

    fun initView() {
        // The "doorHead" tag is what makes picker results come back with extra "doorHead" and
        // reach doorHeadResult.
        pickerUtil = PickerUtil(this, registerForActivityResult, "doorHead")
        // The materials upload widget launches through the same launcher, so its results share the
        // routing above.
        mViewBinding?.cupCompetitiveMaterials?.setFilePickerLauncher(registerForActivityResult)
        mViewBinding?.etStaff?.onlyPositiveInt()
        mViewBinding?.etDoorSize?.onlyPositiveWithTwoDecimals()
        mViewBinding?.etAreaSize?.onlyPositiveWithTwoDecimals()
        mViewBinding?.etRent?.onlyPositiveWithTwoDecimals()
        mViewBinding?.etSales?.onlyPositiveWithTwoDecimals()
    }

    /**
     * Called only from gaoCompetitorMarkReadPOST, because the upload params and the confirm
     * handler read competitorBean's id with !!.
     */
    fun initListener() {
        mViewBinding?.tvOpeningTime?.setOnClickListener {
            BottomSheetDialogHelper.showBottomSheetDatePicker(this, BottomSheetDialogHelper.DatePickerMode.YEAR_MONTH_DAY) { year, month, day ->
                if (year == null || month == null || day == null) {
                    return@showBottomSheetDatePicker
                }

                // 更新 UI 显示所选日期
                mViewBinding?.tvOpeningTime?.text = "$year-$month-$day"
            }
        }

        mViewBinding?.etTip?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Shows the current length out of 200, e.g. 37 typed characters give "37/200"; a
                // null sequence counts as 0.
                mViewBinding?.tvTipCount?.text = "${s?.length ?: 0}/200"
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

       mViewBinding?.ivDoorHead?.setOnClickListener {
            showPointStoreHeadUploadOptions()
        }

        //竞品合格证书
        val params = hashMapOf<String, Any>()
        // Each qualification upload is tagged with this file type and the record id as fid.
        params["fileType"] = "QUALIFICATION_MATERIAL"
        params["fid"] = competitorBean?.id!!
        mViewBinding?.cupCompetitiveMaterials?.setUploadExtraParams(params)
        mViewBinding?.cupCompetitiveMaterials?.setUploadListener(object : CustomUpload.onUploadListener{
            // Nothing is done here; uploaded files are read from customUploadCollection when
            // confirm is pressed.
            override fun onUploadSuccess(id: String) {

            }
        })
        // Identity fields come from the loaded record; each optional field is added only when its
        // input has text.
        mViewBinding?.btnConfirm?.setDebouncedClickListener {
            dataMap["type"]="COMPETITOR"
            dataMap["id"]=competitorBean?.id!!
            dataMap["area_code"]=competitorBean?.area_code!!
            // The TextView text is stored as a CharSequence, not converted to String.
            dataMap["name"]=mViewBinding?.tvCompetitorName?.text!!
            dataMap["address"]=mViewBinding?.tvCompetitorAddress?.text!!
            dataMap["brand_id"]=competitorBean?.brand_id!!
            dataMap["brand_name"]=competitorBean?.brand_name!!
            if (mViewBinding?.etStaff?.text!!.isNotEmpty()){
                dataMap["employee_number"]=mViewBinding?.etStaff?.text!!.toString()
            }
            if (mViewBinding?.tvOpeningTime?.text!!.isNotEmpty()){
                dataMap["open_date"]=mViewBinding?.tvOpeningTime?.text!!.toString()
            }
            if (mViewBinding?.etDoorSize?.text!!.isNotEmpty()){
                dataMap["head_length"]=mViewBinding?.etDoorSize?.text!!.toString()
            }
            if (mViewBinding?.etAreaSize?.text!!.isNotEmpty()){
                dataMap["business_area"]=mViewBinding?.etAreaSize?.text!!.toString()
            }
            if (mViewBinding?.etRent?.text!!.isNotEmpty()){
                dataMap["rent"]=mViewBinding?.etRent?.text!!.toString()
            }
            if (mViewBinding?.etSales?.text!!.isNotEmpty()){
                dataMap["daily_sales"]=mViewBinding?.etSales?.text!!.toString()
            }
            if ( mViewBinding?.etTip?.text!!.isNotEmpty()){
                dataMap["memo"]= mViewBinding?.etTip?.text!!.toString()
            }
            // A door-head file uploaded in this session wins; otherwise the first STORE_HEAD file
            // already on the record is reused.
            var fileList= mutableListOf<FileBean>()
            // 如果有上传门头图片
            doorHeadUploadedFile?.let {
                fileList.add(it)
            }?:run {
                // 如果doorHeadUploadedFile为空, 则使用门头图片ref_sub_type等于STORE_HEAD的files
                val filesToAdd = competitorBean?.files?.filter { file -> file.ref_sub_type.equals("STORE_HEAD") }

                // 只添加第一个符合条件的文件
                if (!filesToAdd.isNullOrEmpty()) {
                    fileList.add(filesToAdd.first())
                }
            }

            // 如果有上传附件
            customUploadCollection.getCustomUploadMap().forEach { (key, value) ->
               val name= value.fieldName
                val files= value.files
                // This is a substring test on the literal: it passes when fieldName equals
                // "competitiveMaterialsFile" or is any part of it, e.g. "Materials".
                if ("competitiveMaterialsFile" .contains(name!!)) {
                    fileList.addAll(files)
                }
            }
            // "files" is added only when there are files, but "urls" is always sent, as an empty
            // list when there are none.
            if (fileList.isNotEmpty()){
                dataMap["files"]=fileList
            }
            dataMap["urls"]=fileList.map { it.url }

            // The outcome arrives in competitormarkUpdatePOST or competitormarkUpdatePOSTFailed.
            mPresenter.competitormarkUpdatePOST(dataMap)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the registered upload instances, then releases the binding.
        customUploadCollection.removeAllCustomUpload()
        mViewBinding=null
    }


    fun submit() {

    }

    /**
     * Both options launch through pickerUtil, so their results come back tagged "doorHead"; each
     * button closes the sheet after starting the picker.
     */
    fun showPointStoreHeadUploadOptions() {
        // 使用底部弹框选择上传方式
        val bottomSheetDialog = BottomSheetDialog(context)
        val bottomSheetView = LayoutInflater.from(context).inflate(R.layout.upload_bottom_sheet_upload_options, null)
        bottomSheetDialog.setContentView(bottomSheetView)
        bottomSheetView?.findViewById<TextView>(R.id.take_photo)?.show()
        bottomSheetView?.findViewById<TextView>(R.id.choose_image)?.show()
        // 处理拍照按钮点击事件
        bottomSheetView?.findViewById<TextView>(R.id.take_photo )?.setOnClickListener {
            pickerUtil?.captureImage()
            bottomSheetDialog.dismiss()
        }

        // 处理选取照片按钮点击事件
        bottomSheetView?.findViewById<TextView>(R.id.choose_image)?.setOnClickListener {
            pickerUtil?.pickImagesFromGallery()
            bottomSheetDialog.dismiss()
        }

        // 处理取消按钮点击事件
        bottomSheetView?.findViewById<TextView>(R.id.cancel)?.setOnClickListener {
            bottomSheetDialog.dismiss()
        }

        bottomSheetDialog.show()
    }


    /**
     * Each URI the picker resolves to a file is uploaded separately with fileType STORE_HEAD.
     * Every successful response overwrites doorHeadUploadedFile, so with several images the last
     * response to arrive is the one kept. URIs that give no file only show a toast.
     */
    private fun doorHeadResult(result: PickUtilResultContract.ActivityResultWithExtra) {
        val res = pickerUtil?.handleActivityResult(result)
        val uris = res?.uris
        val params = mutableMapOf<String, Any>()
        params["fileType"] = "STORE_HEAD"
        params["fid"] = competitorBean?.id!!
        uris?.forEach {
            val file = pickerUtil?.getFileFromUri(it)
            if (file != null) {
                mPresenter.uploadFilePOST(file, params)
            } else {
                Toast.makeText(context, "File not found", Toast.LENGTH_SHORT).show()
            }
        }

    }

    override fun gaoCompetitorMarkReadPOSTFailed(response: Throwable?) {

    }

    override fun gatCompetitorMarkChangeFindPOST(response: WrapCompetitorMarkChangeList?) {

    }

    override fun gatCompetitorMarkChangeFindPOSTFailed(e: Throwable?) {

    }

    /**
     * Null numeric fields are shown as empty text rather than "null".
     */
    override fun gaoCompetitorMarkReadPOST(response: CompetitormarkReadBean?) {
        competitorBean = response
        competitorBean?.apply {
            mViewBinding?.tvCompetitorName?.text = name
            mViewBinding?.tvCompetitorAddress?.text = address
            mViewBinding?.tvBrand?.text = brand_name
            mViewBinding?.etStaff?.setText(employee_number?.toString() ?: "")
            mViewBinding?.tvOpeningTime?.text = open_date
            mViewBinding?.etDoorSize?.setText(head_length?.toString() ?: "")
            mViewBinding?.etAreaSize?.setText(business_area?.toString() ?: "")
            mViewBinding?.etRent?.setText(rent?.toString() ?: "")
            mViewBinding?.etSales?.setText(daily_sales?.toString() ?: "")
            mViewBinding?.etTip?.setText(memo)

            // 资质材料
            files?.filter { it.ref_sub_type == "QUALIFICATION_MATERIAL" }?.let {
                mViewBinding?.cupCompetitiveMaterials?.setFiles(it)
            }

            // 过滤门口照片
            val temp = files?.find { it.ref_sub_type == "STORE_HEAD" }
            temp?.let {
                Glide.with(context).load(it.url)
                    .placeholder(R.drawable.map_marker_detail_erp_store_img)
                    .error(R.drawable.map_marker_detail_erp_store_fail_img)
                    .into(mViewBinding?.ivDoorHead!!)
                mViewBinding?.rlUploadCamera?.gone()
            }
        }

       // Listeners are wired here so that competitorBean has already been assigned from the
       // response.
       initListener()
    }

    // 保存的门头上传信息
    private var doorHeadUploadedFile: FileBean? = null

    fun getDoorHeadUploadedFile():FileBean?{
        return doorHeadUploadedFile
    }
    fun setDoorHeadUploadedFile(file: FileBean?){
        doorHeadUploadedFile=file
    }

    override fun uploadFilePOST(reponse: BaseResponse<*>?) {
        if (reponse?.data != null) {
            val temp = reponse.data
            // The untyped response data is serialized and parsed again with Gson to turn it into a
            // FileBean.
            val json = gson.toJson(temp)
            doorHeadUploadedFile = gson.fromJson(json, FileBean::class.java)
            doorHeadUploadedFile?.let {
                Glide.with(this).load(it.url).into(mViewBinding?.ivDoorHead!!)
                mViewBinding?.rlUploadCamera?.gone()
            }?:run {
                mViewBinding?.rlUploadCamera?.show()
            }
        } else {
            // Response data that is null counts as a failed upload. The message is shown and an
            // upload-log entry is sent with the company id from shared preferences and this class
            // name as the source page.
            showMsg("图片上传失败")

            val  mapParams= mutableMapOf<String,Any>()
            mapParams["company_id"] = MySPTool.getInt(this, "app_companyId")
            mapParams["error_message"] = reponse?.msg.toString()
            mapParams["org_id"] = ""
            mapParams["reference_field"] = ""
            mapParams["source_page"]= this.javaClass.name
            mPresenter.attachmentuploadlogSavePOST(mapParams)
        }
    }

    override fun uploadFilePOSTFailed(e: Throwable?) {
        showMsg(e?.message)
        val  mapParams= mutableMapOf<String,Any>()
        mapParams["company_id"] = MySPTool.getInt(this, "app_companyId")
        // Logs the same payload as the null-data case, using the exception's msg as the error
        // message.
        mapParams["error_message"] = (e as ExceptionHandle.ResponseThrowable).msg
        mapParams["org_id"] = ""
        mapParams["reference_field"] = ""
        mapParams["source_page"]= this.javaClass.name
        mPresenter.attachmentuploadlogSavePOST(mapParams)
    }

    override fun competitormarkUpdatePOST(baseResponse: BaseResponse<*>?) {
        // The update response is not inspected; any callback here shows success and closes the
        // screen.
        showMsg("更新成功")
        finish()
    }

    override fun competitormarkUpdatePOSTFailed(e: Throwable?) {
        // A message is shown only for a ResponseThrowable with a non-empty msg; other failures
        // show nothing.
        if (e != null && e is ExceptionHandle.ResponseThrowable){
            if (!TextUtils.isEmpty(e.msg))
                showMsg(e.msg)
        }
    }
}
