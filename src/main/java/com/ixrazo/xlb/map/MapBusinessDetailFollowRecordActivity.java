/*
 * Runs a screen where the user writes a follow-up note for the business plan whose id arrives in
 * the launching Intent, attaches files, and submits both. Attachments come from a bottom sheet
 * with camera, gallery and file options. Each picked file is uploaded at once, and each successful
 * upload adds a removable row to the attachment container. Two lists track the uploads:
 * attachmentList holds one field map per upload and attachmentFileList holds one bean per upload,
 * and rows, maps and beans are added and removed together. Submitting trims the note, rejects it
 * if empty, and sends the note, the plan id, the company id and the URLs of the remaining beans
 * through the presenter. On success the screen posts an EventBus message and closes itself.
 */
package com.ixrazo.xlb.map;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.adapter.MapBusinessGradeAdapter;
import com.ixrazo.xlb.bean.FileBean;
import com.ixrazo.xlb.bean.eventbus.MessageEvent;
import com.ixrazo.xlb.contract.MapFollowRecordContract;
import com.ixrazo.xlb.responsebody.StorePlanDeleteReponse;
import com.ixrazo.xlb.utils.BaseBottomSheetDialog;
import com.ixrazo.xlb.utils.FilePickerUtils;
import com.ixrazo.xlb.utils.MySPTool;
import com.ixrazo.xlb.utils.ScreenManager;
import com.ixrazo.xlb.utils.UploadUtil;
import com.quaderel.mvplibrary.mvp.MvpActivity;
import com.quaderel.mvplibrary.network.errorhandler.ExceptionHandle;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The MVP view for the follow-record contract. The presenter calls back addFollowRecordPOST or
 * addFollowRecordPOSTFailed after submitCheck hands it the request map, and the activity itself
 * handles the clicks wired in init.
 */
public class MapBusinessDetailFollowRecordActivity extends MvpActivity<MapFollowRecordContract.MapFollowRecordPresenter> implements MapFollowRecordContract.IFollowRecordView, View.OnClickListener {

    /**
     * Set to this activity in initData. Most runtime-built views and every dp conversion use it,
     * so initData must run before any upload callback arrives.
     */
    private Context mContext;
    /**
     * Read from shared preferences in initData. submitCheck reads the same key again instead of
     * using this field.
     */
    private int companyId;
    /**
     * Read from shared preferences in initData. It is not used anywhere else in this class.
     */
    private String userName;
    /**
     * Plan id from the Intent extra "id", or -1 if the extra is missing. The -1 is sent as is: as
     * "fid" in upload parameters and as "id" in the submit request.
     */
    private int planId;

    /**
     * Follow-up text input. Its length drives the counter label, and its trimmed text is the
     * "memo" sent on submit.
     */
    private EditText contentEt;

    private LinearLayout promptLl;
    private BaseBottomSheetDialog selectStatusSheetDialog;
    /**
     * Shows the current character count of contentEt as "n/200".
     */
    private TextView numberTv;

    private BaseBottomSheetDialog selectStatusResultSheetDialog;
    private BaseBottomSheetDialog selectSignMethodSheetDialog;

    private String statusName;
    private int statusPosition = -1;
    private List<String> statusList;

    private String statusResultName;
    private int statusResultPosition = -1;
    private List<String> statusResultList;

    private String signMethod;
    private String signMethodName;
    private int statusSignMethodPosition = -1;
    private List<String> signMethodList;

    private MapBusinessGradeAdapter mStatusAdapter;
    private RecyclerView statusRv;

    private MapBusinessGradeAdapter mStatusResultAdapter;
    private RecyclerView statusResultRv;

    private MapBusinessGradeAdapter mSignMethodAdapter;
    private RecyclerView SignMethodRv;

    /**
     * One map per successful upload, copying the FileBean fields under snake_case keys. It is
     * passed into showActionChooseFileDialog as allList, so the callbacks there add to it and
     * remove from it.
     */
    private List<HashMap<String, Object>> attachmentList = new ArrayList<>();
    /**
     * One FileBean per successful upload, kept in step with attachmentList. submitCheck builds the
     * "urls" request field from this list alone, so a delete that removes the bean here also drops
     * that file from the request.
     */
    private List<FileBean> attachmentFileList = new ArrayList<>();
    /**
     * Container that receives one 44dp row per uploaded file. A row's delete button removes that
     * row from it.
     */
    private LinearLayout attachmentContentLl;
    /**
     * Assigned at the end of init. The activity-result lambda and all three pick actions go
     * through it, so no picking or result handling can happen before init has run.
     */
    private FilePickerUtils filePickerUtils;

    /**
     * The presenter the MVP base class uses for mPresenter. submitCheck calls
     * addBusinessPlanFollowRecordPOST on it.
     */
    @Override
    protected MapFollowRecordContract.MapFollowRecordPresenter createPresenter() {
        return new MapFollowRecordContract.MapFollowRecordPresenter();
    }

    /**
     * Setup entry point. mContext and the preference values are set before init, because init and
     * the later upload callbacks use mContext.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        mContext = this;
        companyId = MySPTool.getInt(this, "app_companyId");
        userName = MySPTool.getString(mContext, "userName");
        init();
    }

    @Override
    public int getLayoutId() {
        // Layout that provides back_ll, attachment_content_ll, number_tv, content_et,
        // attachment_upload_tv and ok_tv, which init looks up by id.
        return R.layout.activity_map_business_detail_follow_record;
    }

    /**
     * Wires the click listeners, reads the plan id and attaches the character counter. It then
     * registers the activity-result launcher and only after that builds filePickerUtils around it.
     * AndroidX requires registerForActivityResult to run before the activity reaches STARTED,
     * which is why the registration sits here in setup and not in a click handler. The result
     * lambda reads filePickerUtils only when a result comes back, and by then the statement after
     * the registration has assigned it.
     */
    private void init() {
        findViewById(R.id.back_ll).setOnClickListener(this);
        attachmentContentLl = findViewById(R.id.attachment_content_ll);
        numberTv = findViewById(R.id.number_tv);
        contentEt = findViewById(R.id.content_et);
        findViewById(R.id.attachment_upload_tv).setOnClickListener(this);
        findViewById(R.id.ok_tv).setOnClickListener(this);

        // The same value is used as "fid" in attachment uploads and as "id" in the final submit,
        // so both requests refer to the same plan.
        planId = getIntent().getIntExtra("id", -1);

        // Only onTextChanged does anything. The other two callbacks are empty because the counter
        // only needs the new length.
        contentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the raw text, spaces included. Typing "  hi " shows "5/200", while
                // submitCheck trims it to "hi". The 200 is label text only: this listener does not
                // limit input.
                int len = s.length();
                numberTv.setText(len + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // 注册 ActivityResultLauncher 用于文件选择
        ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> filePickerUtils.handleActivityResult(result)
        );

        // 初始化 FilePickerUtils
        filePickerUtils = new FilePickerUtils(this, this, activityResultLauncher);
    }

    /**
     * The three checks are separate ifs, not else-ifs. Each one compares the view id
     * independently, and a click matches at most one of them.
     */
    @Override
    public void onClick(View v) {

        // Closes the screen without saving. Uploaded attachments and the typed note are not
        // submitted.
        if (v.getId() == R.id.back_ll) {
            finish();
        }

        if (v.getId() == R.id.attachment_upload_tv) {
            // A fresh parameter map is built on each tap. Every file uploaded from the sheet that
            // opens shares this map, so each upload carries the plan id as "fid" and the category
            // "followRecord".
            HashMap<String, Object> imgParams = new HashMap<String, Object>();
            imgParams.put("fid", planId);
            imgParams.put("fileType", "followRecord");
            // Passes the upload endpoint path, the shared parameters, the list that collects field
            // maps, and the container that receives rows. The dialog's callbacks write to these
            // two objects, not to fields looked up by name.
            showActionChooseFileDialog("/kms/hxl.kms.businessplan.follow.upload", imgParams, attachmentList, attachmentContentLl);
        }

        if (v.getId() == R.id.ok_tv) {
            submitCheck();
        }

    }

    /**
     * Validates and submits. An empty or whitespace-only note shows a toast and returns before the
     * loading dialog appears, so nothing has to be hidden on that path. Otherwise the loading
     * dialog stays up until one of the presenter callbacks hides it.
     */
    private void submitCheck() {
        String content = contentEt.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showCenterToast("请填写跟进详情");
            return;
        }

        showLoadingDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("memo", content);
        params.put("id", planId);
        // Reads the company id from preferences again at submit time instead of using the
        // companyId field set in initData.
        params.put("company_id", MySPTool.getInt(mContext, "app_companyId"));

        // 备注附件
        List<String> urls = new ArrayList<>();
        // Builds the URLs in list order, which is the order upload successes arrived in, minus any
        // deleted entries. With uploads A, B and C and B deleted, urls is [A.url, C.url]. With no
        // attachments it is an empty list, which is still sent.
        for (int i = 0; i < attachmentFileList.size(); i++) {
            urls.add(attachmentFileList.get(i).getUrl());
        }
        params.put("urls", urls);

        // The reply arrives later through addFollowRecordPOST or addFollowRecordPOSTFailed, and
        // both of those hide the loading dialog.
        mPresenter.addBusinessPlanFollowRecordPOST(params);
    }

    /**
     * 显示选择文件对话框
     */
    private void showActionChooseFileDialog(String url, HashMap<String, Object> params, List<HashMap<String, Object>> allList, LinearLayout contentLl) {
        // Builds a bottom sheet with four actions. Camera, gallery and file picking share the same
        // upload and row-building flow and differ in the mode string passed to pickFile. The file
        // option also differs in what tapping a row does. Cancel only dismisses the sheet.
        final BottomSheetDialog actionSheetDialog = new BottomSheetDialog(context, R.style.BottomSingleDialog);

        // 加载底部弹出的Dialog布局
        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        View root = inflater.inflate(R.layout.bottom_choose_file, (ViewGroup) findViewById(R.id.actionFileContainer));

        // 初始化Dialog中的控件并设置点击事件
        TextView action_TakePhoto = root.findViewById(R.id.action_TakePhoto);
        // Each action label is set in code, overriding whatever text the layout has.
        action_TakePhoto.setText("拍照");
        action_TakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is dismissed before picking starts, so it is already gone when the
                // picker returns.
                actionSheetDialog.dismiss();
                // The picker returns a list of maps. Each map describes one file under the keys
                // "filePath", "fileName" and "fileType". onError does nothing in all three
                // branches, so a failed pick shows no message.
                filePickerUtils.pickFile("拍照", true, new FilePickerUtils.FilePickerCallback() {
                    @Override
                    public void onFilePicked(List<Map<String, String>> filePathList) {

                        Log.d("TAG", "文件路径为" + filePathList);

                        // A null or empty result gets one toast, and nothing is uploaded or added.
                        if (filePathList != null && !filePathList.isEmpty()) {

                            // Each picked file gets its own upload request. Rows appear in the
                            // order the success callbacks arrive, which may differ from pick
                            // order.
                            for (Map<String, String> map : filePathList) {
                                // The path builds the File to upload, the name becomes the row
                                // label, and the MIME-type string chooses the row icon.
                                String filePath = map.get("filePath");
                                String fileName = map.get("fileName");
                                String fileType = map.get("fileType");

                                File file = new File(filePath);
                                // The url, params, allList and contentLl captured here come from
                                // the dialog's arguments. onProgress is left empty, so no progress
                                // is shown.
                                UploadUtil.uploadFile(url, file, params, new UploadUtil.UploadCallback() {
                                    @Override
                                    public void onProgress(int progress) {

                                    }

                                    @Override
                                    public void onSuccess(FileBean fileBean) {
                                        Log.d("TAG", "上传成功");

                                        // Copies the bean's fields into a map under snake_case
                                        // keys and adds it to allList. The same map instance is
                                        // later the key for removing it again.
                                        HashMap<String, Object> dic = new HashMap<>();
                                        dic.put("detail_num", fileBean.getDetail_num());
                                        dic.put("id", fileBean.getId());
                                        dic.put("name", fileBean.getName());
                                        dic.put("ref_id", fileBean.getRef_id());
                                        dic.put("ref_img", fileBean.getRef_img());
                                        dic.put("ref_sub_type", fileBean.getRef_sub_type());
                                        dic.put("suffix_type", fileBean.getSuffix_type());
                                        dic.put("transform_url", fileBean.getTransform_url());
                                        dic.put("url", fileBean.getUrl());
                                        allList.add(dic);

                                        // The bean goes into attachmentFileList at the same
                                        // moment, so the two lists stay the same length as long as
                                        // deletes also remove from both.
                                        attachmentFileList.add(fileBean);

                                        // 创建一个水平 LinearLayout
                                        LinearLayout horizontalLayout = new LinearLayout(mContext);
                                        // Builds a row: 44dp tall and full width, 8dp below it,
                                        // 16dp horizontal padding and a bordered background. It
                                        // holds an icon, the file name and a delete button, added
                                        // in that order from left to right.
                                        horizontalLayout.setOrientation(LinearLayout.HORIZONTAL);
                                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                                LinearLayout.LayoutParams.MATCH_PARENT,
                                                ScreenManager.dpToPx(mContext, 44) // 设置高度
                                        );

                                        layoutParams.setMargins(0, 0, 0, ScreenManager.dpToPx(mContext, 8)); // 设置底部边距为8dp

                                        horizontalLayout.setLayoutParams(layoutParams);
                                        horizontalLayout.setPadding(ScreenManager.dpToPx(mContext, 16), 0, ScreenManager.dpToPx(mContext, 16), 0);
                                        horizontalLayout.setBackground(getResources().getDrawable(R.drawable.upload_file_border));
                                        // The row is attached to the container before its children
                                        // are added. That is harmless, because the children are
                                        // added within the same callback.
                                        contentLl.addView(horizontalLayout);

                                        // For camera and gallery uploads, tapping the row opens a
                                        // one-item image preview of the uploaded URL.
                                        horizontalLayout.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                ArrayList<String> originList = new ArrayList<>();
                                                originList.add(fileBean.getUrl());

                                                previewImage(originList);
                                            }
                                        });

                                        // 添加左侧文件类型图标
                                        ImageView fileTypeIcon = new ImageView(mContext);
                                        LinearLayout.LayoutParams iconLayoutParams = new LinearLayout.LayoutParams(
                                                ScreenManager.dpToPx(mContext, 24), // 宽度
                                                ScreenManager.dpToPx(mContext, 24)  // 高度
                                        );

                                        // The 24dp square icon is centred vertically inside the
                                        // 44dp row.
                                        iconLayoutParams.gravity = Gravity.CENTER_VERTICAL; // 垂直居中
                                        fileTypeIcon.setLayoutParams(iconLayoutParams);
                                        // Checks run in order, and the first substring match wins.
                                        // "image/jpeg" gives the image icon, "application/pdf" the
                                        // PDF icon, and "text/plain" matches nothing and gets the
                                        // fallback icon. Only the PPT branch accepts two type
                                        // strings.
                                        if (fileType.contains("image/")) {
                                            // 是图片
                                            fileTypeIcon.setImageResource(R.drawable.upload_filetype_image);
                                        } else if (fileType.contains("application/pdf")) {
                                            // 是PDF
                                            fileTypeIcon.setImageResource(R.drawable.upload_filetype_pdf);
                                        } else if (fileType.contains("application/msword")) {
                                            // 是Word文档
                                            fileTypeIcon.setImageResource(R.drawable.upload_filetype_word);
                                        } else if (fileType.contains("application/vnd.ms-excel")) {
                                            // 是Excel表格
                                            fileTypeIcon.setImageResource(R.drawable.upload_filetype_excel);
                                        } else if (fileType.contains("application/vnd.ms-powerpoint") ||
                                                fileType.contains("application/vnd.openxmlformats-officedocument.presentationml.presentation")) {
                                            // 是PPT
                                            fileTypeIcon.setImageResource(R.drawable.upload_filetype_ppt);
                                        } else {
                                            // 其他类型
                                            fileTypeIcon.setImageResource(R.drawable.upload_filetype_wenhao);
                                        }

                                        horizontalLayout.addView(fileTypeIcon);

                                        // 添加中间文件名 TextView
                                        TextView fileNameTextView = new TextView(mContext);
                                        // The name comes from the picker's result map, not from
                                        // the server's FileBean name.
                                        fileNameTextView.setText(fileName); // 设置文件名
                                        fileNameTextView.setTextSize(14); // 设置字体大小为14sp
                                        fileNameTextView.setSingleLine(); // 设置为单行文本
                                        fileNameTextView.setEllipsize(TextUtils.TruncateAt.MIDDLE); // 设置中间省略
                                        fileNameTextView.setGravity(Gravity.CENTER_VERTICAL); // 垂直居中
                                        fileNameTextView.setTextColor(Color.parseColor("#1F2126")); // 设置字体颜色

                                        // Width 0 with weight 1 lets the name take all the width
                                        // left after the 24dp icon, the 16dp delete button and the
                                        // 8dp margins on each side. Middle ellipsizing keeps the
                                        // start and the extension of a long name visible.
                                        LinearLayout.LayoutParams nameLayoutParams = new LinearLayout.LayoutParams(
                                                0, // 宽度为0，弹性扩展
                                                LinearLayout.LayoutParams.WRAP_CONTENT, // 高度自适应内容
                                                1.0f // 权重为1，填充剩余空间
                                        );

                                        nameLayoutParams.gravity = Gravity.CENTER_VERTICAL; // 垂直居中
                                        // 设置左右间距
                                        nameLayoutParams.leftMargin = ScreenManager.dpToPx(mContext, 8); // 左边距
                                        nameLayoutParams.rightMargin = ScreenManager.dpToPx(mContext, 8); // 右边距
                                        fileNameTextView.setLayoutParams(nameLayoutParams);

                                        horizontalLayout.addView(fileNameTextView); // 添加文件名 TextView

                                        // 添加右侧删除按钮
                                        ImageView deleteButton = new ImageView(context);
                                        deleteButton.setImageResource(R.drawable.upload_filetype_delete);

                                        // Despite its name, this value is the side length of the
                                        // square delete button: 16dp wide and 16dp tall.
                                        int padding = ScreenManager.dpToPx(mContext, 16);
                                        LinearLayout.LayoutParams deleteLayoutParams = new LinearLayout.LayoutParams(
                                                padding,
                                                padding
                                        );

                                        deleteLayoutParams.gravity = Gravity.CENTER_VERTICAL; // 垂直居中
                                        deleteButton.setLayoutParams(deleteLayoutParams);

                                        // Added last, so the button sits at the right end after
                                        // the weighted name.
                                        horizontalLayout.addView(deleteButton); // 添加删除按钮到行布局，放在右侧

                                        // 设置删除按钮的点击事件
                                        deleteButton.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // 点击删除按钮时的处理逻辑
                                                allList.remove(dic);
                                                // List.remove(Object) removes the first element
                                                // equal to the argument. For the map that means the
                                                // first map with the same contents as dic.
                                                attachmentFileList.remove(fileBean);
                                                // The list entries are removed before the view, so a
                                                // submit made after this tap no longer includes the
                                                // file.
                                                contentLl.removeView(horizontalLayout);
                                            }
                                        });

                                    }

                                    // A failed upload shows a toast and adds nothing to either
                                    // list or to the container.
                                    @Override
                                    public void onError(String message) {
                                        showCenterToast("上传失败，请重新上传");
                                    }
                                });
                            }
                        } else {
                            // Shown when the picker returns no files, for example a cancelled pick
                            // that still calls back.
                            showCenterToast("获取文件路径失败");
                        }

                    }

                    @Override
                    public void onError(String errorMessage) {
                    }
                });
            }
        });

        // Gallery action. It follows the camera flow step by step: upload each file, record a map
        // and a bean, build a row with an icon, a name and a delete button. Only the mode string
        // "从相册中选择" differs.
        TextView actionSelectFromAlbum = root.findViewById(R.id.action_SelectFromGallery);
        actionSelectFromAlbum.setText("从相册中选择");
        actionSelectFromAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionSheetDialog.dismiss();
                filePickerUtils.pickFile("从相册中选择", true, new FilePickerUtils.FilePickerCallback() {
                    @Override
                    public void onFilePicked(List<Map<String, String>> filePathList) {

                        Log.d("TAG", "文件路径为" + filePathList);

                        // Same empty-result handling as the camera branch: one toast and no
                        // upload.
                        if (filePathList != null && !filePathList.isEmpty()) {

                            for (Map<String, String> map : filePathList) {
                                String filePath = map.get("filePath");
                                String fileName = map.get("fileName");
                                String fileType = map.get("fileType");

                                File file = new File(filePath);
                                // Each upload again reuses the shared params map with "fid" and
                                // "fileType".
                                UploadUtil.uploadFile(url, file, params, new UploadUtil.UploadCallback() {
                                    @Override
                                    public void onProgress(int progress) {

                                    }

                                    @Override
                                    public void onSuccess(FileBean fileBean) {
                                        Log.d("TAG", "上传成功");

                                        HashMap<String, Object> dic = new HashMap<>();
                                        dic.put("detail_num", fileBean.getDetail_num());
                                        dic.put("id", fileBean.getId());
                                        dic.put("name", fileBean.getName());
                                        dic.put("ref_id", fileBean.getRef_id());
                                        dic.put("ref_img", fileBean.getRef_img());
                                        dic.put("ref_sub_type", fileBean.getRef_sub_type());
                                        dic.put("suffix_type", fileBean.getSuffix_type());
                                        dic.put("transform_url", fileBean.getTransform_url());
                                        dic.put("url", fileBean.getUrl());
                                        // Added together with the bean below, so both lists keep
                                        // the same entries.
                                        allList.add(dic);

                                        attachmentFileList.add(fileBean);

                                        // 创建一个水平 LinearLayout
                                        LinearLayout horizontalLayout = new LinearLayout(mContext);
                                        horizontalLayout.setOrientation(LinearLayout.HORIZONTAL);
                                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                                LinearLayout.LayoutParams.MATCH_PARENT,
                                                ScreenManager.dpToPx(mContext, 44) // 设置高度
                                        );

                                        layoutParams.setMargins(0, 0, 0, ScreenManager.dpToPx(mContext, 8)); // 设置底部边距为8dp

                                        horizontalLayout.setLayoutParams(layoutParams);
                                        horizontalLayout.setPadding(ScreenManager.dpToPx(mContext, 16), 0, ScreenManager.dpToPx(mContext, 16), 0);
                                        horizontalLayout.setBackground(getResources().getDrawable(R.drawable.upload_file_border));
                                        // Rows are appended to the same container as rows from the
                                        // other actions, so all attachments appear in one list.
                                        contentLl.addView(horizontalLayout);

                                        // Like camera uploads, gallery rows open the in-app image
                                        // preview when tapped.
                                        horizontalLayout.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                ArrayList<String> originList = new ArrayList<>();
                                                originList.add(fileBean.getUrl());

                                                previewImage(originList);
                                            }
                                        });

                                        // 添加左侧文件类型图标
                                        ImageView fileTypeIcon = new ImageView(mContext);
                                        LinearLayout.LayoutParams iconLayoutParams = new LinearLayout.LayoutParams(
                                                ScreenManager.dpToPx(mContext, 24), // 宽度
                                                ScreenManager.dpToPx(mContext, 24)  // 高度
                                        );

                                        iconLayoutParams.gravity = Gravity.CENTER_VERTICAL; // 垂直居中
                                        fileTypeIcon.setLayoutParams(iconLayoutParams);
                                        // Same first-match icon chain as in the camera branch.
                                        if (fileType.contains("image/")) {
                                            // 是图片
                                            fileTypeIcon.setImageResource(R.drawable.upload_filetype_image);
                                        } else if (fileType.contains("application/pdf")) {
                                            // 是PDF
                                            fileTypeIcon.setImageResource(R.drawable.upload_filetype_pdf);
                                        } else if (fileType.contains("application/msword")) {
                                            // 是Word文档
                                            fileTypeIcon.setImageResource(R.drawable.upload_filetype_word);
                                        } else if (fileType.contains("application/vnd.ms-excel")) {
                                            // 是Excel表格
                                            fileTypeIcon.setImageResource(R.drawable.upload_filetype_excel);
                                        } else if (fileType.contains("application/vnd.ms-powerpoint") ||
                                                fileType.contains("application/vnd.openxmlformats-officedocument.presentationml.presentation")) {
                                            // 是PPT
                                            fileTypeIcon.setImageResource(R.drawable.upload_filetype_ppt);
                                        } else {
                                            // 其他类型
                                            fileTypeIcon.setImageResource(R.drawable.upload_filetype_wenhao);
                                        }

                                        horizontalLayout.addView(fileTypeIcon);

                                        // 添加中间文件名 TextView
                                        TextView fileNameTextView = new TextView(mContext);
                                        fileNameTextView.setText(fileName); // 设置文件名
                                        fileNameTextView.setTextSize(14); // 设置字体大小为14sp
                                        fileNameTextView.setSingleLine(); // 设置为单行文本
                                        fileNameTextView.setEllipsize(TextUtils.TruncateAt.MIDDLE); // 设置中间省略
                                        fileNameTextView.setGravity(Gravity.CENTER_VERTICAL); // 垂直居中
                                        fileNameTextView.setTextColor(Color.parseColor("#1F2126")); // 设置字体颜色

                                        LinearLayout.LayoutParams nameLayoutParams = new LinearLayout.LayoutParams(
                                                0, // 宽度为0，弹性扩展
                                                LinearLayout.LayoutParams.WRAP_CONTENT, // 高度自适应内容
                                                1.0f // 权重为1，填充剩余空间
                                        );

                                        nameLayoutParams.gravity = Gravity.CENTER_VERTICAL; // 垂直居中
                                        // 设置左右间距
                                        nameLayoutParams.leftMargin = ScreenManager.dpToPx(mContext, 8); // 左边距
                                        nameLayoutParams.rightMargin = ScreenManager.dpToPx(mContext, 8); // 右边距
                                        fileNameTextView.setLayoutParams(nameLayoutParams);

                                        horizontalLayout.addView(fileNameTextView); // 添加文件名 TextView

                                        // 添加右侧删除按钮
                                        ImageView deleteButton = new ImageView(context);
                                        deleteButton.setImageResource(R.drawable.upload_filetype_delete);

                                        int padding = ScreenManager.dpToPx(mContext, 16);
                                        LinearLayout.LayoutParams deleteLayoutParams = new LinearLayout.LayoutParams(
                                                padding,
                                                padding
                                        );

                                        deleteLayoutParams.gravity = Gravity.CENTER_VERTICAL; // 垂直居中
                                        deleteButton.setLayoutParams(deleteLayoutParams);

                                        horizontalLayout.addView(deleteButton); // 添加删除按钮到行布局，放在右侧

                                        // 设置删除按钮的点击事件
                                        deleteButton.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // 点击删除按钮时的处理逻辑
                                                allList.remove(dic);
                                                // Removes the bean so the URL is left out of the
                                                // next submit. The map and the view are removed in
                                                // the same tap.
                                                attachmentFileList.remove(fileBean);
                                                contentLl.removeView(horizontalLayout);
                                            }
                                        });

                                    }

                                    @Override
                                    public void onError(String message) {
                                        // Upload failure shows the same toast as the other
                                        // branches.
                                        showCenterToast("上传失败，请重新上传");
                                    }
                                });
                            }
                        } else {
                            // Shown when the gallery pick returns nothing usable.
                            showCenterToast("获取文件路径失败");
                        }

                    }

                    // Picker errors are ignored here as well.
                    @Override
                    public void onError(String errorMessage) {
                    }
                });
            }
        });

        // File action. Its uploads follow the same flow as the other two, but tapping a row opens
        // the uploaded URL in an external app instead of the image preview, since such files may
        // not be images.
        TextView actionSelectFromFile = root.findViewById(R.id.actionSelectFromFile);
        actionSelectFromFile.setText("从文件中选择");
        actionSelectFromFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionSheetDialog.dismiss();
                // The mode string "从文件中选择" is the only difference in the pick call itself.
                filePickerUtils.pickFile("从文件中选择", true, new FilePickerUtils.FilePickerCallback() {
                    @Override
                    public void onFilePicked(List<Map<String, String>> filePathList) {

                        Log.d("TAG", "文件路径为" + filePathList);

                        // Same empty-result guard as the other two branches.
                        if (filePathList != null && !filePathList.isEmpty()) {

                            for (Map<String, String> map : filePathList) {
                                String filePath = map.get("filePath");
                                String fileName = map.get("fileName");
                                String fileType = map.get("fileType");

                                File file = new File(filePath);
                                // Upload parameters and the endpoint are the same as for camera
                                // and gallery files.
                                UploadUtil.uploadFile(url, file, params, new UploadUtil.UploadCallback() {
                                    @Override
                                    public void onProgress(int progress) {

                                    }

                                    @Override
                                    public void onSuccess(FileBean fileBean) {
                                        Log.d("TAG", "上传成功");

                                        HashMap<String, Object> dic = new HashMap<>();
                                        dic.put("detail_num", fileBean.getDetail_num());
                                        dic.put("id", fileBean.getId());
                                        dic.put("name", fileBean.getName());
                                        dic.put("ref_id", fileBean.getRef_id());
                                        dic.put("ref_img", fileBean.getRef_img());
                                        dic.put("ref_sub_type", fileBean.getRef_sub_type());
                                        dic.put("suffix_type", fileBean.getSuffix_type());
                                        dic.put("transform_url", fileBean.getTransform_url());
                                        dic.put("url", fileBean.getUrl());
                                        // Records the field map in allList, as in the other
                                        // branches.
                                        allList.add(dic);

                                        // Records the bean, whose URL submitCheck will send.
                                        attachmentFileList.add(fileBean);

                                        // 创建一个水平 LinearLayout
                                        LinearLayout horizontalLayout = new LinearLayout(mContext);
                                        horizontalLayout.setOrientation(LinearLayout.HORIZONTAL);
                                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                                LinearLayout.LayoutParams.MATCH_PARENT,
                                                ScreenManager.dpToPx(mContext, 44) // 设置高度
                                        );

                                        layoutParams.setMargins(0, 0, 0, ScreenManager.dpToPx(mContext, 8)); // 设置底部边距为8dp

                                        horizontalLayout.setLayoutParams(layoutParams);
                                        horizontalLayout.setPadding(ScreenManager.dpToPx(mContext, 16), 0, ScreenManager.dpToPx(mContext, 16), 0);
                                        horizontalLayout.setBackground(getResources().getDrawable(R.drawable.upload_file_border));
                                        // The row is added to the shared container before its
                                        // click handler and children are set up.
                                        contentLl.addView(horizontalLayout);

                                        // Tapping the row tries to open the file's URL with any
                                        // app that handles ACTION_VIEW.
                                        horizontalLayout.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // An empty or null URL shows a toast instead of
                                                // starting anything.
                                                if (!TextUtils.isEmpty(fileBean.getUrl())) {
                                                    // Uri.parse does not check the string, so a
                                                    // malformed URL still reaches startActivity, and the
                                                    // catch below handles the case where no app takes
                                                    // it.
                                                    Uri uri = Uri.parse(fileBean.getUrl());
                                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // 确保可以从非Activity的Context启动
                                                    try {
                                                        // Starts the viewer through the context field from
                                                        // the base activity, not through mContext.
                                                        context.startActivity(intent);
                                                    } catch (ActivityNotFoundException e) {
                                                        // 如果没有可以处理该Intent的应用，显示一个提示消息
                                                        Toast.makeText(context, "没有可用的浏览器应用", Toast.LENGTH_SHORT).show();
                                                    }
                                                } else {
                                                    // Reached only when the uploaded bean has no URL.
                                                    Toast.makeText(context, "无效的链接", Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        });


                                        // 添加左侧文件类型图标
                                        ImageView fileTypeIcon = new ImageView(mContext);
                                        LinearLayout.LayoutParams iconLayoutParams = new LinearLayout.LayoutParams(
                                                ScreenManager.dpToPx(mContext, 24), // 宽度
                                                ScreenManager.dpToPx(mContext, 24)  // 高度
                                        );

                                        iconLayoutParams.gravity = Gravity.CENTER_VERTICAL; // 垂直居中
                                        fileTypeIcon.setLayoutParams(iconLayoutParams);
                                        // Same icon selection as the other branches. A document
                                        // picked here usually gets one of the non-image icons.
                                        if (fileType.contains("image/")) {
                                            // 是图片
                                            fileTypeIcon.setImageResource(R.drawable.upload_filetype_image);
                                        } else if (fileType.contains("application/pdf")) {
                                            // 是PDF
                                            fileTypeIcon.setImageResource(R.drawable.upload_filetype_pdf);
                                        } else if (fileType.contains("application/msword")) {
                                            // 是Word文档
                                            fileTypeIcon.setImageResource(R.drawable.upload_filetype_word);
                                        } else if (fileType.contains("application/vnd.ms-excel")) {
                                            // 是Excel表格
                                            fileTypeIcon.setImageResource(R.drawable.upload_filetype_excel);
                                        } else if (fileType.contains("application/vnd.ms-powerpoint") ||
                                                fileType.contains("application/vnd.openxmlformats-officedocument.presentationml.presentation")) {
                                            // 是PPT
                                            fileTypeIcon.setImageResource(R.drawable.upload_filetype_ppt);
                                        } else {
                                            // 其他类型
                                            fileTypeIcon.setImageResource(R.drawable.upload_filetype_wenhao);
                                        }

                                        // Icon first, then the name, then the delete button, so
                                        // the row reads left to right in that order.
                                        horizontalLayout.addView(fileTypeIcon);

                                        // 添加中间文件名 TextView
                                        TextView fileNameTextView = new TextView(mContext);
                                        fileNameTextView.setText(fileName); // 设置文件名
                                        fileNameTextView.setTextSize(14); // 设置字体大小为14sp
                                        fileNameTextView.setSingleLine(); // 设置为单行文本
                                        fileNameTextView.setEllipsize(TextUtils.TruncateAt.MIDDLE); // 设置中间省略
                                        fileNameTextView.setGravity(Gravity.CENTER_VERTICAL); // 垂直居中
                                        fileNameTextView.setTextColor(Color.parseColor("#1F2126")); // 设置字体颜色

                                        LinearLayout.LayoutParams nameLayoutParams = new LinearLayout.LayoutParams(
                                                0, // 宽度为0，弹性扩展
                                                LinearLayout.LayoutParams.WRAP_CONTENT, // 高度自适应内容
                                                1.0f // 权重为1，填充剩余空间
                                        );

                                        nameLayoutParams.gravity = Gravity.CENTER_VERTICAL; // 垂直居中
                                        // 设置左右间距
                                        nameLayoutParams.leftMargin = ScreenManager.dpToPx(mContext, 8); // 左边距
                                        nameLayoutParams.rightMargin = ScreenManager.dpToPx(mContext, 8); // 右边距
                                        fileNameTextView.setLayoutParams(nameLayoutParams);

                                        horizontalLayout.addView(fileNameTextView); // 添加文件名 TextView

                                        // 添加右侧删除按钮
                                        ImageView deleteButton = new ImageView(context);
                                        deleteButton.setImageResource(R.drawable.upload_filetype_delete);

                                        int padding = ScreenManager.dpToPx(mContext, 16);
                                        LinearLayout.LayoutParams deleteLayoutParams = new LinearLayout.LayoutParams(
                                                padding,
                                                padding
                                        );

                                        deleteLayoutParams.gravity = Gravity.CENTER_VERTICAL; // 垂直居中
                                        deleteButton.setLayoutParams(deleteLayoutParams);

                                        // Delete button goes at the right end, after the weighted
                                        // name.
                                        horizontalLayout.addView(deleteButton); // 添加删除按钮到行布局，放在右侧

                                        // 设置删除按钮的点击事件
                                        deleteButton.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // 点击删除按钮时的处理逻辑
                                                allList.remove(dic);
                                                // Drops the bean so its URL leaves the submit
                                                // request.
                                                attachmentFileList.remove(fileBean);
                                                // Removing the view last keeps the on-screen list
                                                // matching the two data lists.
                                                contentLl.removeView(horizontalLayout);
                                            }
                                        });

                                    }

                                    @Override
                                    public void onError(String message) {
                                        // Failed file upload gives the same retry toast as the
                                        // other branches.
                                        showCenterToast("上传失败，请重新上传");
                                    }
                                });
                            }
                        } else {
                            // Toast shown when the file picker returns no files.
                            showCenterToast("获取文件路径失败");
                        }

                    }

                    // File picker errors are ignored, matching the other two actions.
                    @Override
                    public void onError(String errorMessage) {
                    }
                });
            }
        });

        // Cancel closes the sheet without picking anything.
        TextView actionCancel = root.findViewById(R.id.actionCancel);
        actionCancel.setText("取消");
        actionCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionSheetDialog.dismiss();
            }
        });

        // 将布局设置给Dialog
        actionSheetDialog.setContentView(root);
        // 显示Dialog
        actionSheetDialog.show();
    }

    /**
     * 附件预览
     *
     * @param originList
     */
    private void previewImage(ArrayList<String> originList) {
        // A null or empty list returns without opening anything. In this class callers always pass
        // exactly one URL.
        if (originList == null || originList.isEmpty()) {
            return;
        }

        // Opens ImageShowActivity with the URL list under "imgUrls" and start index 0. With a
        // one-item list that index is always the only image.
        Intent intent = new Intent(this, ImageShowActivity.class);
        intent.putExtra("position", 0);
        intent.putStringArrayListExtra("imgUrls", originList);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Does nothing beyond the base class's own teardown.
        super.onDestroy();
    }

    /**
     * Success callback for the submit. It hides the loading dialog shown in submitCheck, tells the
     * user, and notifies other screens.
     */
    @Override
    public void addFollowRecordPOST(StorePlanDeleteReponse response) {
        hideLoadingDialog();
        showMsg("添加跟进成功");

        // Posted before finish so that any subscriber listening for
        // "BUSINESS_DISTRICT_FOLLOW_RECORD" can refresh while this screen closes.
        EventBus.getDefault().post(new MessageEvent("BUSINESS_DISTRICT_FOLLOW_RECORD"));

        finish();
    }

    /**
     * Failure callback for the submit. It hides the loading dialog shown in submitCheck, and the
     * screen stays open so the user can retry.
     */
    @Override
    public void addFollowRecordPOSTFailed(Throwable e) {
        hideLoadingDialog();
        // A non-null error shows its own message if it has one and then returns. An empty message
        // shows nothing, and the generic text below is reached only when e is null.
        if (e != null) {
            // The Throwable is cast to ExceptionHandle.ResponseThrowable to read its msg field.
            String errorMessage = ((ExceptionHandle.ResponseThrowable) e).msg;
            if (!TextUtils.isEmpty(errorMessage)) {
                showMsg(errorMessage);
            }
            return;
        }
        // Generic failure text, shown only when no Throwable was passed in.
        showMsg("添加跟进失败");
    }
}
