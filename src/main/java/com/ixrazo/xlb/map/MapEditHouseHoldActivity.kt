/*
 * Edits one household record that arrives as a JSON intent extra, then sends the whole record back
 * through the presenter. The record is parsed into houseData. Watchers on the two number fields
 * and the text field write each edit straight into that object. The confirm button checks the
 * fields, copies the uploaded file URLs in, turns the record into a map and calls updateHouseHold.
 * One activity-result launcher serves all file picking: it passes each result to the upload in the
 * "HOUSEHOLDS" collection named by the result's extra, so it must be registered before PickerUtil
 * or the file view receive it.
 */
package com.ixrazo.xlb.map

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import com.ixrazo.xlb.contract.MapEditHouseHoldContract
import com.ixrazo.xlb.contract.PickUtilResultContract
import com.ixrazo.xlb.databinding.ActivityMapEditHouseholdBinding
import com.ixrazo.xlb.map.dialog.HouseholdslHistoryLogBottomSheetDialog
import com.ixrazo.xlb.responsebody.MapPointCommunityDetailBean
import com.ixrazo.xlb.utils.CustomUploadCollection
import com.ixrazo.xlb.utils.PickerUtil
import com.ixrazo.xlb.utils.ViewUtils
import com.ixrazo.xlb.utils.ktext.setDebouncedClickListener
import com.quaderel.mvplibrary.mvp.MvpActivity
import com.quaderel.mvplibrary.network.BaseResponse
import com.quaderel.mvplibrary.network.errorhandler.ExceptionHandle
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Acts as the contract's view: the presenter reports back through updateHouseHoldPOST,
 * findHouseHoldHistoryPOST and their Failed variants.
 */
class MapEditHouseHoldActivity : MvpActivity<MapEditHouseHoldContract.MapEditHouseHoldPresenter>(), MapEditHouseHoldContract.IEditHouseHoldView {

    /**
     * Stays null when the "houseData" extra is absent, so every edit written through houseData?.
     * is silently dropped in that case.
     */
    var houseData: MapPointCommunityDetailBean? = null
    var pickerUtil: PickerUtil? = null
    /**
     * Assigned in initData before pickerUtil and the file view get it; reading it earlier throws
     * because it is lateinit.
     */
    lateinit var filePickerLauncher: ActivityResultLauncher<Intent>
    lateinit var mViewBinding: ActivityMapEditHouseholdBinding

    /**
     * Shared upload registry; the confirm button reads the upload named "file" from it, and the
     * launcher callback looks uploads up by the result's extra.
     */
    val customUploadCollection = CustomUploadCollection.getInstance("HOUSEHOLDS")
    override fun createPresenter(): MapEditHouseHoldContract.MapEditHouseHoldPresenter {
        return MapEditHouseHoldContract.MapEditHouseHoldPresenter()
    }


    /**
     * Sends every picked URI to uploadFile with the same parameter map; fid is added only when the
     * id's string form parses as an Int, and each URI that yields no File shows its own failure
     * message.
     */
    fun handleUploadFile(result: PickUtilResultContract.ActivityResultWithExtra) {
        val uploadedFiles = pickerUtil?.handleActivityResult(result)
        var uris = uploadedFiles?.uris
        val uploadExtraParams = HashMap<String, Any>()
        uploadExtraParams["fileType"] = "file"
        houseData?.id?.toString()?.toIntOrNull()?.let { uploadExtraParams["fid"] = it }
        if (uris != null) {
            for (uri in uris) {
                // 处理选择的文件
                val file = pickerUtil?.getFileFromUri(uri)
                if (file != null) {
                    uploadFile(file, uploadExtraParams)
                }else{
                    showMsg("上传失败")
                }
            }
        }
    }

    /**
     * Builds a multipart form with the file's name, its byte size, a ref_id equal to the current
     * epoch milliseconds, a fixed ref_type and the file content as the "file" part.
     */
    fun uploadFile(file: File, query: Map<String, Any>) {
        val multipartBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
        val images = HashMap<String, Any>()
        val image = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        val name = file.name
        val key = "name"
        val value = name
        multipartBuilder.addFormDataPart(key, value)
        val key2 = "size"
        val value2 = file.length().toString()
        multipartBuilder.addFormDataPart(key2, "" + value2)
        val key3 = "ref_id"
        val value3 = java.util.Date().time
        multipartBuilder.addFormDataPart(key3, "" + value3)
        val key4 = "ref_type"
        multipartBuilder.addFormDataPart(key4, "ItemImage")

        multipartBuilder.addFormDataPart("file", file.name, image)
        multipartBuilder.build()

    }


    val gson = com.google.gson.Gson()

    override fun initData(savedInstanceState: Bundle?) {
        mViewBinding = ActivityMapEditHouseholdBinding.inflate(layoutInflater)
        needSafetyArea()

        // The result's extra names the upload that should receive it; a result with no extra is
        // ignored.
        filePickerLauncher = registerForActivityResult(PickUtilResultContract()) { result ->
            val photoIntent = result.photoFileIntent as Intent
            val uploadType = result.extra
            Log.d("TAG", "initData: $uploadType")
            uploadType?.let {
                val customUpload = customUploadCollection.getCustomUpload(it.toString())
                customUpload?.onFilePickerResult(result)
            }
        }

        setContentView(mViewBinding.root)

        // Without this extra the screen opens with empty fields and houseData stays null.
        val houseDataStr = intent.getStringExtra("houseData")
        if (houseDataStr != null) {
            houseData = gson.fromJson(houseDataStr, MapPointCommunityDetailBean::class.java)
            Log.d("TAG", "houseData: $houseDataStr")
        }
        mViewBinding.backLl?.setDebouncedClickListener {
            finish()
        }
        mViewBinding.historyLl?.setDebouncedClickListener {
            // 修改居户的历史记录
            showHistoryDialog()
        }

        // Built after filePickerLauncher is assigned, because the lateinit launcher would throw if
        // it were read before that.
        pickerUtil = PickerUtil(this, filePickerLauncher, "file")

        mViewBinding.population?.let { et ->
            et.setText(houseData?.population?.toString() ?: "")
            et.filters = arrayOf(positiveFilter)
            et.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                // Clearing the field gives "" and toIntOrNull returns null, so houseData keeps the
                // last valid number; for example, deleting "12" leaves population at 12.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (s != null) {
                        // 输入为空或无法解析时不更新
                        s.toString().toIntOrNull()?.let { houseData?.population = it }
                    }
                }
                override fun afterTextChanged(s: Editable?) {}
            })

            // 统一处理完成事件
            et.setOnEditorActionListener { _, actionId, _ ->
                // 处理键盘完成和下一步按钮
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                    val input = et.text.toString()
                    // 验证正整数格式
                    if (input.isEmpty() || !input.matches(Regex("^[1-9]\\d*$"))) {
                        showMsg("请输入有效正整数")
                        // Returning before the keyboard is hidden keeps it open so the user can
                        // correct the value; true marks the action as handled.
                        return@setOnEditorActionListener true
                    }
                    houseData?.population = input.toInt()
                }
                // 隐藏键盘
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(et.windowToken, 0)
                true
            }
        }

        // Mirrors the population field: same filter, same watcher rule that ignores unparsable
        // text, and the same check on the done or next key.
        mViewBinding.etHouseholds?.let { et ->
            et.setText(houseData?.households?.toString() ?: "")
            et.filters = arrayOf(positiveFilter)
            et.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (s != null) {
                        // 输入为空或无法解析时不更新
                        s.toString().toIntOrNull()?.let { houseData?.households = it }
                    }
                }
                override fun afterTextChanged(s: Editable?) {}
            })

            // 统一处理完成事件
            et.setOnEditorActionListener { _, actionId, _ ->
                // 处理键盘完成和下一步按钮
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                    val input = et.text.toString()
                    // 验证正整数格式
                    if (input.isEmpty() || !input.matches(Regex("^[1-9]\\d*$"))) {
                        showMsg("请输入有效正整数")
                        return@setOnEditorActionListener true
                    }
                    houseData?.households = input.toInt()
                }
                // 隐藏键盘
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(et.windowToken, 0)
                true
            }
        }

        mViewBinding.contentEt?.let { et ->
            et.setText(houseData?.research_basis ?: "")
            et.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Unlike the number fields, every change is stored, including an empty string;
                    // typing 15 characters shows 15/200.
                    if (s != null) {
                        houseData?.research_basis = s.toString()
                        val length = s.toString().length
                        mViewBinding.numberTv?.text = "$length/200"
                    }
                }
                override fun afterTextChanged(s: Editable?) {}
            })


            // 统一处理完成事件
            et.setOnEditorActionListener { _, actionId, _ ->
                // 处理键盘完成和下一步按钮
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                    val input = et.text.toString()

                    houseData?.research_basis = input
                }
                // 隐藏键盘
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(et.windowToken, 0)
                true
            }
        }


        mViewBinding.file?.let { file->
            file.setFilePickerLauncher(filePickerLauncher)
        }


        // ref_id is taken once, when the screen starts, so every upload from the file view shares
        // that timestamp.
        val uploadExtraParams = HashMap<String, Any>()

        uploadExtraParams["fileType"] = "RESEARCH_MATERIAL"
        houseData?.id?.toString()?.toIntOrNull()?.let { uploadExtraParams["fid"] = it }
        uploadExtraParams["ref_id"] = System.currentTimeMillis()
        uploadExtraParams["ref_type"] = "RESEARCH_MATERIAL"
        mViewBinding.file?.setUploadExtraParams(uploadExtraParams)

        // The view's file list is replaced only by a non-empty list; null or empty leaves the view
        // as it was.
        if (houseData!=null&&houseData!!.research_material_files!=null) {

            if(houseData?.research_material_files?.isNotEmpty() == true){
                mViewBinding.file?.let {
                    it.files = houseData?.research_material_files ?: listOf()
                }
            }
        }


        mViewBinding.okTv?.let {tv->
            tv.setDebouncedClickListener {
                //居户人数和常住人口均为空
                if((mViewBinding.population?.text.toString().isBlank()&&mViewBinding.etHouseholds?.text.toString().isBlank())) {
                    // 显示提示
                    Toast.makeText(this, "请至少修改居户人数和常住人口其中一项", Toast.LENGTH_LONG).show()
                    return@setDebouncedClickListener
                }

                if (mViewBinding.contentEt?.text?.toString()?.isBlank() == true) {
                    Toast.makeText(this, "请填写调查依据", Toast.LENGTH_LONG).show()
                    return@setDebouncedClickListener
                }

                // Rebuilt on every confirm from the "file" upload's current files; when there are
                // none, research_material becomes an empty list and replaces the earlier value.
                val docFileList = customUploadCollection.getCustomUpload("file").files
                val list = ArrayList<String>()
                if (docFileList?.isNotEmpty() == true) {
                    for (bean in docFileList) {
                        list.add(bean.url)
                    }
                }
                houseData?.research_material =list

                // The map comes from the whole record, so every field set by the watchers is sent;
                // community_id repeats the record's id.
                val houseHoldEditHouseHoldMap = ViewUtils.convertToMap(this.houseData)
                houseHoldEditHouseHoldMap.put("community_id", this.houseData?.id)
                mPresenter?.updateHouseHold(houseHoldEditHouseHoldMap)

            }
        }

    }


    /**
     * Checks the text as it would look after the edit, not the typed characters alone. Example:
     * field "12", typing "a" gives "12a", which fails the regex, so "" is returned and the key is
     * dropped. Typing "3" gives "123", which matches, so null keeps the key. The empty and
     * starts-with-0 checks run first.
     */
    val positiveFilter = InputFilter { source, start, end, dest, dstart, dend ->
        // 构建完整的新文本
        val newText = dest.replaceRange(dstart, dend, source.subSequence(start, end))

        // 允许空字符串（删除操作时可能产生）
        if (newText.isEmpty()) return@InputFilter ""

        // 检查是否以0开头
        if (newText.startsWith("0")) return@InputFilter "0"

        // 验证是否全部为数字且不以0开头
        if (!newText.matches(Regex("^[1-9]\\d*$"))) {
            return@InputFilter ""
        }

        null // 表示完全接受输入
    }

    fun handleSave() {
    }

    /**
     * The history request is sent under the key "id"; the response reaches
     * findHouseHoldHistoryPOST, which opens the dialog.
     */
    fun showHistoryDialog() {
        val map = HashMap<String,Int>()
        map.put("id",houseData?.id as Int)
        mPresenter.findHouseHoldsHistoryLog(map)
    }

    override fun getLayoutId(): Int {
        // 使用ViewBinding设置布局
        return 0
    }

    /**
     * RESULT_OK is set before finish, so the caller receives it once this screen closes.
     */
    override fun updateHouseHoldPOST(reponse: BaseResponse<*>?) {
        //修改成功
        showMsg("编辑成功")
        setResult(RESULT_OK)
        //提示框之后finish
        finish()
    }

    /**
     * A non-null error shows its msg only when msg is non-empty; if msg is empty, no message
     * appears at all.
     */
    override fun updateHouseHoldPOSTFailed(e: Throwable?) {
        //修改失败
        if (e != null) {
            val errorMsg = (e as ExceptionHandle.ResponseThrowable).msg
            if (!TextUtils.isEmpty(errorMsg)) {
                showMsg(errorMsg)
            }
        } else {
            showMsg("编辑小区信息失败")
        }

    }

    override fun findHouseHoldHistoryPOST(reponse: BaseResponse<*>?) {
        // The dialog opens only when code is 0 and data is present; any other response does
        // nothing and shows no message.
        if(reponse!=null&&reponse.code==0&&reponse.data!=null) {
            // The data is turned back into a JSON string because the dialog is created from a
            // string argument.
            val jsonStr = gson.toJson(reponse.data)
            Log.d("TAG", "findHouseHoldHistoryPOSTjsonStr: $jsonStr")
            val newInstance = HouseholdslHistoryLogBottomSheetDialog.newInstance(jsonStr)
            newInstance.show(supportFragmentManager, "HouseholdslHistoryLogBottomSheetDialog")
        }
    }

    /**
     * Handled the same way as an update failure, with its own fallback text for a null error.
     */
    override fun findHouseHoldHistoryPOSTFailed(e: Throwable?) {
        if (e != null) {
            val errorMsg = (e as ExceptionHandle.ResponseThrowable).msg
            if (!TextUtils.isEmpty(errorMsg)) {
                showMsg(errorMsg)
            }
        } else {
            showMsg("获取历史记录失败")
        }
    }
}
