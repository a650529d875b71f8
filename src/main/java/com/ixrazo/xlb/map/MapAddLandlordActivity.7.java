package com.ixrazo.xlb.map;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.bean.FileBean;
import com.ixrazo.xlb.contract.MapAddLandlordContract;
import com.ixrazo.xlb.utils.FilePickerUtils;
import com.ixrazo.xlb.utils.UploadUtil;
import com.quaderel.mvplibrary.mvp.MvpActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapAddLandlordActivity extends MvpActivity<MapAddLandlordContract.MapAddLandlordPresenter>
        implements MapAddLandlordContract.IAddLandlordView, OnClickListener {
    private FilePickerUtils filePickerUtils;

    /**
     * Shows a bottom sheet with three sources for attachments. Each picked file is uploaded on its
     * own to uploadUrl with the same otherParams. Each successful upload adds one metadata map to
     * resultList and one row to uploadLayout. The caller owns both, and the row's delete button
     * removes its entry from both, so they stay in step.
     */
    private void showActionChooseFileDialog(String uploadUrl, HashMap<String, Object> otherParams, List<HashMap<String, Object>> resultList, LinearLayout uploadLayout) {
        BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.BottomSingleDialog);
        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        // With a non-null root, LayoutInflater attaches the sheet layout to that container and
        // returns the container. If findViewById finds nothing, the inflated view itself is
        // returned. The lookups below run on whichever view comes back.
        View view = inflater.inflate(R.layout.bottom_choose_file, findViewById(R.id.actionFileContainer));
        // 拍照
        TextView mTakePhoto = view.findViewById(R.id.action_TakePhoto);
        mTakePhoto.setText("拍照");
        mTakePhoto.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is closed before the picker opens, so it is not left on screen behind
                // the picker or after it returns.
                dialog.dismiss();
                Log.e("filePickerUtils", "拍照");
                filePickerUtils.pickFile("拍照", true, new FilePickerUtils.FilePickerCallback() {
                    @Override
                    public void onFilePicked(List<Map<String, String>> fileInfoList) {
                        Log.d("TAG", "文件路径为" + fileInfoList);
                        // A null or empty list uploads nothing and only shows a toast. The other
                        // two sources behave the same way.
                        if (fileInfoList != null && !fileInfoList.isEmpty()) {
                            for (Map<String, String> fileInfo : fileInfoList) {
                                String filePath = fileInfo.get("filePath");
                                String fileName = fileInfo.get("fileName");
                                String extension = fileInfo.get("fileType");
                                // Every file in one pick goes to the same endpoint and shares the
                                // same otherParams map instance.
                                String url = uploadUrl;
                                // There is one upload per file. Rows are appended in the order the
                                // onSuccess calls arrive. A failed file adds nothing, so the list
                                // and layout can hold fewer entries than were picked.
                                UploadUtil.uploadFile(url, new File(filePath), otherParams, new UploadUtil.UploadCallback() {
                                    @Override
                                    public void onSuccess(FileBean result) {
                                        Log.d("TAG", "上传成功");
                                        // These keys copy FileBean field names. Whatever later
                                        // reads resultList depends on them, and the other two
                                        // branches build the same keys, so all three must change
                                        // together.
                                        HashMap<String, Object> resultMap = new HashMap<>();
                                        resultMap.put("detail_num", result.getDetail_num());
                                        resultMap.put("id", result.getId());
                                        resultMap.put("name", result.getName());
                                        resultMap.put("ref_id", result.getRef_id());
                                        resultMap.put("ref_img", result.getRef_img());
                                        resultMap.put("ref_sub_type", result.getRef_sub_type());
                                        resultMap.put("suffix_type", result.getSuffix_type());
                                        resultMap.put("transform_url", result.getTransform_url());
                                        resultMap.put("url", result.getUrl());
                                        // The entry is added before its row is built. The delete
                                        // listener below removes this same map instance.
                                        resultList.add(resultMap);
                                        // 创建一个新的LinearLayout用于放置预览图和删除按钮
                                        LinearLayout uploadItemContainer = new LinearLayout(MapAddLandlordActivity.this);
                                        uploadItemContainer.setOrientation(LinearLayout.HORIZONTAL);
                                        LinearLayout.LayoutParams uploadItemParams = new LinearLayout.LayoutParams(
                                                LinearLayout.LayoutParams.MATCH_PARENT,
                                                dpToPx(44) // 44dp
                                        );
                                        uploadItemParams.setMargins(0, 0, 0, dpToPx(8));
                                        uploadItemContainer.setLayoutParams(uploadItemParams);
                                        uploadItemContainer.setPadding(dpToPx(16), 0, dpToPx(16), 0);
                                        uploadItemContainer.setBackground(getResources().getDrawable(R.drawable.upload_file_border));

                                        // The row goes into uploadLayout before its children
                                        // exist. Children added afterwards still appear, because
                                        // they are added to the attached container.
                                        uploadLayout.addView(uploadItemContainer);

                                        uploadItemContainer.setOnClickListener(new OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // 处理预览图点击事件
                                                ArrayList arr = new ArrayList();
                                                // The preview gets a one-element list with only this
                                                // file's URL, not every uploaded file.
                                                arr.add(result.getUrl());
                                                previewImage(arr);
                                            }
                                        });
                                        // 设置"文件"图标
                                        ImageView rentLogoImageView = new ImageView(MapAddLandlordActivity.this);
                                        LinearLayout.LayoutParams rentLogoParams = new LinearLayout.LayoutParams(
                                                dpToPx(24), // 24dp
                                                dpToPx(24) // 24dp
                                        );
                                        rentLogoParams.gravity = Gravity.CENTER_VERTICAL;
                                        rentLogoImageView.setLayoutParams(rentLogoParams);
                                        // The checks run in order and the first match wins. Each
                                        // one uses contains(), so "image/" covers every image
                                        // subtype.
                                        if (extension.contains("image/")) {
                                            rentLogoImageView.setImageResource(R.drawable.upload_filetype_image);
                                        } else if (extension.contains("application/pdf")) {
                                            rentLogoImageView.setImageResource(R.drawable.upload_filetype_pdf);
                                        } else if (extension.contains("application/msword")) {
                                            rentLogoImageView.setImageResource(R.drawable.upload_filetype_word);
                                        } else if (extension.contains("application/vnd.ms-excel")) {
                                            rentLogoImageView.setImageResource(R.drawable.upload_filetype_excel);
                                        } else if (extension.contains("application/vnd.ms-powerpoint")) {
                                            rentLogoImageView.setImageResource(R.drawable.upload_filetype_ppt);
                                        } else if (extension.contains("application/vnd.openxmlformats-officedocument.presentationml.presentation")) {
                                            rentLogoImageView.setImageResource(R.drawable.upload_filetype_ppt);
                                        } else {
                                            rentLogoImageView.setImageResource(R.drawable.upload_filetype_wenhao);
                                        }

                                        uploadItemContainer.addView(rentLogoImageView);

                                        // 设置文件名
                                        TextView fileNameTextView = new TextView(MapAddLandlordActivity.this);
                                        fileNameTextView.setText(fileName);
                                        fileNameTextView.setTextSize(14);
                                        fileNameTextView.setSingleLine();
                                        // A long name is cut in the middle, so its start and its
                                        // extension both stay visible.
                                        fileNameTextView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                                        fileNameTextView.setGravity(Gravity.CENTER_VERTICAL);
                                        fileNameTextView.setTextColor(Color.parseColor("#1F2126"));
                                        // Width 0 with weight 1 makes the name fill the space left
                                        // between the icon and the delete button. A long name then
                                        // gets ellipsized instead of pushing the button out of the
                                        // row.
                                        LinearLayout.LayoutParams fileNameParams = new LinearLayout.LayoutParams(
                                                0,
                                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                                1.0f
                                        );
                                        fileNameParams.gravity = Gravity.CENTER_VERTICAL;
                                        fileNameParams.leftMargin = dpToPx(8); // 8dp
                                        fileNameParams.rightMargin = dpToPx(8); // 8dp
                                        fileNameTextView.setLayoutParams(fileNameParams);
                                        uploadItemContainer.addView(fileNameTextView);

                                        // 创建删除按钮
                                        ImageView deleteButton = new ImageView(MapAddLandlordActivity.this.context);
                                        deleteButton.setImageResource(R.drawable.upload_filetype_delete);
                                        // Despite the name, this value is the delete button's
                                        // width and height, a 16dp square, not a margin.
                                        int marginPx = dpToPx(16); // 将16dp转换为px
                                        LinearLayout.LayoutParams deleteParams = new LinearLayout.LayoutParams(
                                                marginPx,
                                                marginPx
                                        );
                                        deleteParams.gravity = Gravity.CENTER_VERTICAL;
                                        deleteButton.setLayoutParams(deleteParams);
                                        uploadItemContainer.addView(deleteButton);
                                        deleteButton.setOnClickListener(new OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // 删除操作
                                                resultList.remove(resultMap);
                                                // Removing the row from uploadLayout also takes its
                                                // click listeners with it. Nothing else holds the
                                                // row.
                                                uploadLayout.removeView(uploadItemContainer);
                                            }
                                        });


                                    }

                                    @Override
                                    public void onProgress(int progress) {

                                    }

                                    @Override
                                    public void onError(String message) {
                                        // The upload error message is not shown. The same fixed
                                        // toast appears for every failure, and nothing is added to
                                        // resultList or the layout.
                                        showCenterToast("上传失败，请重新上传");
                                    }
                                });


                            }
                        } else {
                            showCenterToast("获取文件路径失败");
                        }
                    }

                    // Picker errors are ignored. The sheet is already closed, so the user sees no
                    // feedback.
                    @Override
                    public void onError(String message) {

                    }
                });
            }
        });
        // 从相册中选择
        TextView mSelectFromGallery = view.findViewById(R.id.action_SelectFromGallery);
        mSelectFromGallery.setText("从相册中选择");
        mSelectFromGallery.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // This flow is the same as the "拍照" branch: the same upload, the same map keys,
                // and the same row layout. Any change to one branch has to be copied to the other
                // two.
                filePickerUtils.pickFile("从相册中选择", true, new FilePickerUtils.FilePickerCallback() {
                    @Override
                    public void onFilePicked(List<Map<String, String>> fileInfoList) {
                        Log.d("TAG", "文件路径为" + fileInfoList);
                        // A null or empty pick shows a toast and uploads nothing.
                        if (fileInfoList != null && !fileInfoList.isEmpty()) {
                            for (Map<String, String> fileInfo : fileInfoList) {
                                String filePath = fileInfo.get("filePath");
                                String fileName = fileInfo.get("fileName");
                                String extension = fileInfo.get("fileType");
                                String url = uploadUrl;
                                UploadUtil.uploadFile(url, new File(filePath), otherParams, new UploadUtil.UploadCallback() {
                                    @Override
                                    public void onSuccess(FileBean result) {
                                        Log.d("TAG", "上传成功");
                                        HashMap<String, Object> resultMap = new HashMap<>();
                                        resultMap.put("detail_num", result.getDetail_num());
                                        resultMap.put("id", result.getId());
                                        resultMap.put("name", result.getName());
                                        resultMap.put("ref_id", result.getRef_id());
                                        resultMap.put("ref_img", result.getRef_img());
                                        resultMap.put("ref_sub_type", result.getRef_sub_type());
                                        resultMap.put("suffix_type", result.getSuffix_type());
                                        resultMap.put("transform_url", result.getTransform_url());
                                        resultMap.put("url", result.getUrl());
                                        // The entry is added before the row. The delete button
                                        // below removes this exact map and row together.
                                        resultList.add(resultMap);
                                        // 创建一个新的LinearLayout用于放置预览图和删除按钮
                                        LinearLayout uploadItemContainer = new LinearLayout(MapAddLandlordActivity.this);
                                        uploadItemContainer.setOrientation(LinearLayout.HORIZONTAL);
                                        LinearLayout.LayoutParams uploadItemParams = new LinearLayout.LayoutParams(
                                                LinearLayout.LayoutParams.MATCH_PARENT,
                                                dpToPx(44) // 44dp
                                        );
                                        uploadItemParams.setMargins(0, 0, 0, dpToPx(8));
                                        uploadItemContainer.setLayoutParams(uploadItemParams);
                                        uploadItemContainer.setPadding(dpToPx(16), 0, dpToPx(16), 0);
                                        uploadItemContainer.setBackground(getResources().getDrawable(R.drawable.upload_file_border));

                                        uploadLayout.addView(uploadItemContainer);

                                        uploadItemContainer.setOnClickListener(new OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // 处理预览图点击事件
                                                ArrayList arr = new ArrayList();
                                                arr.add(result.getUrl());
                                                previewImage(arr);
                                            }
                                        });
                                        // 设置"文件"图标
                                        ImageView rentLogoImageView = new ImageView(MapAddLandlordActivity.this);
                                        LinearLayout.LayoutParams rentLogoParams = new LinearLayout.LayoutParams(
                                                dpToPx(24), // 24dp
                                                dpToPx(24) // 24dp
                                        );
                                        rentLogoParams.gravity = Gravity.CENTER_VERTICAL;
                                        rentLogoImageView.setLayoutParams(rentLogoParams);
                                        // The first contains() match wins. Types not listed here
                                        // get the question-mark icon.
                                        if (extension.contains("image/")) {
                                            rentLogoImageView.setImageResource(R.drawable.upload_filetype_image);
                                        } else if (extension.contains("application/pdf")) {
                                            rentLogoImageView.setImageResource(R.drawable.upload_filetype_pdf);
                                        } else if (extension.contains("application/msword")) {
                                            rentLogoImageView.setImageResource(R.drawable.upload_filetype_word);
                                        } else if (extension.contains("application/vnd.ms-excel")) {
                                            rentLogoImageView.setImageResource(R.drawable.upload_filetype_excel);
                                        } else if (extension.contains("application/vnd.ms-powerpoint")) {
                                            rentLogoImageView.setImageResource(R.drawable.upload_filetype_ppt);
                                        } else if (extension.contains("application/vnd.openxmlformats-officedocument.presentationml.presentation")) {
                                            rentLogoImageView.setImageResource(R.drawable.upload_filetype_ppt);
                                        } else {
                                            rentLogoImageView.setImageResource(R.drawable.upload_filetype_wenhao);
                                        }

                                        uploadItemContainer.addView(rentLogoImageView);
                                        // 设置文件名
                                        TextView fileNameTextView = new TextView(MapAddLandlordActivity.this);
                                        fileNameTextView.setText(fileName);
                                        fileNameTextView.setTextSize(14);
                                        fileNameTextView.setSingleLine();
                                        fileNameTextView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                                        fileNameTextView.setGravity(Gravity.CENTER_VERTICAL);
                                        fileNameTextView.setTextColor(Color.parseColor("#1F2126"));
                                        // A zero width with weight 1 fills the space between the
                                        // icon and the delete button.
                                        LinearLayout.LayoutParams fileNameParams = new LinearLayout.LayoutParams(
                                                0,
                                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                                1.0f
                                        );
                                        fileNameParams.gravity = Gravity.CENTER_VERTICAL;
                                        fileNameParams.leftMargin = dpToPx(8); // 8dp
                                        fileNameParams.rightMargin = dpToPx(8); // 8dp
                                        fileNameTextView.setLayoutParams(fileNameParams);
                                        uploadItemContainer.addView(fileNameTextView);

                                        // 创建删除按钮
                                        ImageView deleteButton = new ImageView(MapAddLandlordActivity.this.context);
                                        deleteButton.setImageResource(R.drawable.upload_filetype_delete);
                                        int marginPx = dpToPx(16); // 将16dp转换为px
                                        LinearLayout.LayoutParams deleteParams = new LinearLayout.LayoutParams(
                                                marginPx,
                                                marginPx
                                        );
                                        deleteParams.gravity = Gravity.CENTER_VERTICAL;
                                        deleteButton.setLayoutParams(deleteParams);
                                        uploadItemContainer.addView(deleteButton);
                                        deleteButton.setOnClickListener(new OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // 删除操作
                                                resultList.remove(resultMap);
                                                uploadLayout.removeView(uploadItemContainer);
                                            }
                                        });


                                    }

                                    @Override
                                    public void onProgress(int progress) {

                                    }

                                    @Override
                                    public void onError(String message) {
                                        // Failures add nothing and do not show the error message.
                                        showCenterToast("上传失败，请重新上传");
                                    }
                                });

                            }
                        } else {
                            showCenterToast("获取文件路径失败");
                        }
                    }

                    @Override
                    public void onError(String message) {

                    }
                });
            }
        });
        // 从文件中选择
        TextView mSelectFile = view.findViewById(R.id.actionSelectFromFile);
        mSelectFile.setText("从文件中选择");
        mSelectFile.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // This flow matches the other two sources except for what tapping a row does.
                filePickerUtils.pickFile("从文件中选择", true, new FilePickerUtils.FilePickerCallback() {
                    @Override
                    public void onFilePicked(List<Map<String, String>> fileInfoList) {
                        Log.d("TAG", "文件路径为" + fileInfoList);
                        if (fileInfoList != null && !fileInfoList.isEmpty()) {
                            for (Map<String, String> fileInfo : fileInfoList) {
                                String filePath = fileInfo.get("filePath");
                                String fileName = fileInfo.get("fileName");
                                String extension = fileInfo.get("fileType");
                                String url = uploadUrl;
                                UploadUtil.uploadFile(url, new File(filePath), otherParams, new UploadUtil.UploadCallback() {
                                    @Override
                                    public void onSuccess(FileBean result) {
                                        Log.d("TAG", "上传成功");
                                        HashMap<String, Object> resultMap = new HashMap<>();
                                        resultMap.put("detail_num", result.getDetail_num());
                                        resultMap.put("id", result.getId());
                                        resultMap.put("name", result.getName());
                                        resultMap.put("ref_id", result.getRef_id());
                                        resultMap.put("ref_img", result.getRef_img());
                                        resultMap.put("ref_sub_type", result.getRef_sub_type());
                                        resultMap.put("suffix_type", result.getSuffix_type());
                                        resultMap.put("transform_url", result.getTransform_url());
                                        resultMap.put("url", result.getUrl());
                                        resultList.add(resultMap);
                                        // 创建一个新的LinearLayout用于放置预览图和删除按钮
                                        LinearLayout uploadItemContainer = new LinearLayout(MapAddLandlordActivity.this);
                                        uploadItemContainer.setOrientation(LinearLayout.HORIZONTAL);
                                        LinearLayout.LayoutParams uploadItemParams = new LinearLayout.LayoutParams(
                                                LinearLayout.LayoutParams.MATCH_PARENT,
                                                dpToPx(44) // 44dp
                                        );
                                        uploadItemParams.setMargins(0, 0, 0, dpToPx(8));
                                        uploadItemContainer.setLayoutParams(uploadItemParams);
                                        uploadItemContainer.setPadding(dpToPx(16), 0, dpToPx(16), 0);
                                        uploadItemContainer.setBackground(getResources().getDrawable(R.drawable.upload_file_border));

                                        uploadLayout.addView(uploadItemContainer);
                                        // File rows do not go through previewImage. Tapping one
                                        // hands the uploaded URL to an external app, because a
                                        // picked document may not be an image.
                                        uploadItemContainer.setOnClickListener(new OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // 用外部应用打开文件链接
                                                if (!TextUtils.isEmpty(result.getUrl())) {
                                                    Uri uri = Uri.parse(result.getUrl());
                                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                                    // FLAG_ACTIVITY_NEW_TASK lets the viewer start in
                                                    // its own task.
                                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    // If no installed app handles ACTION_VIEW for this
                                                    // URI, startActivity throws
                                                    // ActivityNotFoundException. The catch turns that
                                                    // into a toast instead of a crash.
                                                    try {
                                                        context.startActivity(intent);
                                                    } catch (ActivityNotFoundException e) {
                                                        Toast.makeText(
                                                                context,
                                                                "没有可用的浏览器应用",
                                                                Toast.LENGTH_SHORT
                                                        ).show();
                                                    }
                                                } else {
                                                    Toast.makeText(context, "无效的链接", Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        });
                                        // 设置"文件"图标
                                        ImageView rentLogoImageView = new ImageView(MapAddLandlordActivity.this);
                                        LinearLayout.LayoutParams rentLogoParams = new LinearLayout.LayoutParams(
                                                dpToPx(24), // 24dp
                                                dpToPx(24) // 24dp
                                        );
                                        rentLogoParams.gravity = Gravity.CENTER_VERTICAL;
                                        rentLogoImageView.setLayoutParams(rentLogoParams);
                                        // Same icon rules as the other branches: the first
                                        // contains() match wins, and the fallback is the
                                        // question-mark icon.
                                        if (extension.contains("image/")) {
                                            rentLogoImageView.setImageResource(R.drawable.upload_filetype_image);
                                        } else if (extension.contains("application/pdf")) {
                                            rentLogoImageView.setImageResource(R.drawable.upload_filetype_pdf);
                                        } else if (extension.contains("application/msword")) {
                                            rentLogoImageView.setImageResource(R.drawable.upload_filetype_word);
                                        } else if (extension.contains("application/vnd.ms-excel")) {
                                            rentLogoImageView.setImageResource(R.drawable.upload_filetype_excel);
                                        } else if (extension.contains("application/vnd.ms-powerpoint")) {
                                            rentLogoImageView.setImageResource(R.drawable.upload_filetype_ppt);
                                        } else if (extension.contains("application/vnd.openxmlformats-officedocument.presentationml.presentation")) {
                                            rentLogoImageView.setImageResource(R.drawable.upload_filetype_ppt);
                                        } else {
                                            rentLogoImageView.setImageResource(R.drawable.upload_filetype_wenhao);
                                        }

                                        uploadItemContainer.addView(rentLogoImageView);

                                        // 设置文件名
                                        TextView fileNameTextView = new TextView(MapAddLandlordActivity.this);
                                        fileNameTextView.setText(fileName);
                                        fileNameTextView.setTextSize(14);
                                        fileNameTextView.setSingleLine();
                                        fileNameTextView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                                        fileNameTextView.setGravity(Gravity.CENTER_VERTICAL);
                                        fileNameTextView.setTextColor(Color.parseColor("#1F2126"));
                                        // The zero-width, weight-1 name takes the leftover row
                                        // width, so the delete button always keeps its 16dp
                                        // square.
                                        LinearLayout.LayoutParams fileNameParams = new LinearLayout.LayoutParams(
                                                0,
                                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                                1.0f
                                        );
                                        fileNameParams.gravity = Gravity.CENTER_VERTICAL;
                                        fileNameParams.leftMargin = dpToPx(8); // 8dp
                                        fileNameParams.rightMargin = dpToPx(8); // 8dp
                                        fileNameTextView.setLayoutParams(fileNameParams);
                                        uploadItemContainer.addView(fileNameTextView);

                                        // 创建删除按钮
                                        ImageView deleteButton = new ImageView(MapAddLandlordActivity.this.context);
                                        deleteButton.setImageResource(R.drawable.upload_filetype_delete);
                                        int marginPx = dpToPx(16); // 将16dp转换为px
                                        LinearLayout.LayoutParams deleteParams = new LinearLayout.LayoutParams(
                                                marginPx,
                                                marginPx
                                        );
                                        deleteParams.gravity = Gravity.CENTER_VERTICAL;
                                        deleteButton.setLayoutParams(deleteParams);
                                        uploadItemContainer.addView(deleteButton);
                                        deleteButton.setOnClickListener(new OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // 删除操作
                                                resultList.remove(resultMap);
                                                uploadLayout.removeView(uploadItemContainer);
                                            }
                                        });

                                    }

                                    @Override
                                    public void onProgress(int progress) {

                                    }

                                    @Override
                                    public void onError(String message) {
                                        // Failures add no entry and no row.
                                        showCenterToast("上传失败，请重新上传");
                                    }
                                });
                            }
                        } else {
                            showCenterToast("获取文件路径失败");
                        }
                    }

                    // Picker errors from this source are also dropped silently.
                    @Override
                    public void onError(String message) {

                    }
                });

            }
        });
        // 取消按钮
        TextView cancle = view.findViewById(R.id.actionCancel);
        cancle.setText("取消");
        // Cancel only closes the sheet. It does not touch resultList or uploadLayout.
        cancle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // All listeners are wired before the content is set and the sheet is shown, so no button
        // is ever visible without its handler.
        dialog.setContentView(view);
        dialog.show();
    }
}
