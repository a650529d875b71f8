/*
 * A grid that lets the user pick or capture images and videos, uploads each one, and shows the
 * uploaded files as thumbnails with preview and delete. While under the limit, the grid ends with
 * an add button. initialize reads the XML attributes, registers the view in a per-module
 * CustomUploadCollection under its field name and builds the PickerUtil. The host activity must
 * pass picker results back through onFilePickerResult. Each picked file then goes either to an
 * external UploadCallback or through uploadFile, which shows a progress overlay until the upload
 * ends. The files list is the state every redraw is built from: updateGrid clears all children and
 * recreates one view per file plus the add button.
 */
package com.ixrazo.xlb.widget;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.api.ApiService;
import com.ixrazo.xlb.bean.FileBean;
import com.ixrazo.xlb.contract.PickUtilResultContract;
import com.ixrazo.xlb.map.ImageShowActivity;
import com.ixrazo.xlb.utils.CustomUploadCollection;
import com.ixrazo.xlb.utils.MySPTool;
import com.ixrazo.xlb.utils.PickerUtil;
import com.ixrazo.xlb.utils.UploadUtil;
import com.quaderel.mvplibrary.network.BaseResponse;
import com.quaderel.mvplibrary.network.NetworkApi;
import com.quaderel.mvplibrary.network.observer.BaseObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class CustomUpload extends GridLayout {


    /**
     * Extra form fields sent with every built-in upload. ref_id is fixed when the view is created,
     * and setUploadExtraParams replaces the whole map, so that default is gone once it is called.
     */
    private Map<String, Object> paramsMap =  new HashMap<String, Object>() {{
        put("ref_id", System.currentTimeMillis());
    }};

    /**
     * Appended to a video URL so Glide loads a single still frame as the thumbnail instead of the
     * video itself.
     */
    final String videoSuffix = "?x-oss-process=video/snapshot,t_1000,f_jpg,w_0,h_0,m_fast,ar_auto";

    /**
     * Uploaded files in display order. getFiles hands out this same list and setFiles adopts the
     * caller's list, so outside changes show after the next updateGrid.
     */
    private List<FileBean> files =  new ArrayList<>();
    private int maxUploadCount = 9;
    private String moduleType = "MAIN";

    private PickerUtil pickerUtil;
    private boolean isUploadEnabled = true; // Upload enabled flag
    private boolean cameraOnly = false;
    private UploadType uploadType = UploadType.IMAGE;
    /**
     * Width and height in pixels of every grid cell, computed by the layout listener; it stays 0
     * until the view has been measured with a non-zero width.
     */
    private int itemSize = 0;
    private UploadCallback uploadCallback;
    private String uploadUrl = "/kms/hxl.kms.file.upload";
    private ActivityResultLauncher<Intent> filePickerLauncher;
    private String fieldName;
    private onUploadListener uploadListener;
    private CustomUploadCollection uploadCollection;


    public CustomUpload(Context context) {
        super(context);
        initialize(context, null);
    }

    /**
     * The picker is built in initialize with this field's value at that time, which is null
     * because no constructor assigns it, so this setter is what gives the existing PickerUtil its
     * launcher.
     */
    public void setFilePickerLauncher(ActivityResultLauncher<Intent> filePickerLauncher) {
        this.filePickerLauncher = filePickerLauncher;
        if (pickerUtil != null) {
            pickerUtil.setFilePickerLauncher(filePickerLauncher);
        }
    }
    /**
     * The collection registration and the picker id use the module and field name held when
     * initialize ran; changing them later does not register the view again.
     */
    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }
    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }
    public void setUploadListener(onUploadListener listener) {
        this.uploadListener = listener;
    }
    public CustomUpload(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    /**
     * fieldName and moduleType are set before initialize so the registration and the PickerUtil id
     * use them instead of a random UUID and "MAIN".
     */
    public CustomUpload(Context context, String fieldName, String moduleType) {
        super(context);
        this.fieldName = fieldName;
        this.moduleType = moduleType;
        initialize(context, null);
    }

    /**
     * PickerUtil is built from the activity, so any other context, including a wrapper around an
     * activity, is rejected with an exception.
     */
    private void initialize(Context context, AttributeSet attrs) {
        Log.d("CustomUpload", "initialize called");

        // 强制类型检查，确保在 AppCompatActivity 上下文中使用
        if (!(context instanceof AppCompatActivity)) {
            throw new IllegalArgumentException("CustomUpload must be initialized in an AppCompatActivity context");
        }

        // 解析自定义属性

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomUpload);
            try {
                // 读取 maxUploadCount 属性
                maxUploadCount = typedArray.getInteger(R.styleable.CustomUpload_maxUploadCount, maxUploadCount);

                // 读取 isUploadEnabled 属性
                isUploadEnabled = typedArray.getBoolean(R.styleable.CustomUpload_isUploadEnabled, isUploadEnabled);
                cameraOnly = typedArray.getBoolean(R.styleable.CustomUpload_cameraOnly, cameraOnly);
                // The XML enum value is used as an ordinal: 0 is IMAGE, 1 VIDEO, 2 MIX, and a
                // missing attribute gives IMAGE.
                int typeValue = typedArray.getInt(R.styleable.CustomUpload_uploadType, 0);
                uploadType = UploadType.values()[typeValue];
                // XML strings replace the current values only when non-empty, so a fieldName or
                // moduleType passed to the constructor survives an empty attribute.
                if (!TextUtils.isEmpty(typedArray.getString(R.styleable.CustomUpload_url))) {
                    uploadUrl = typedArray.getString(R.styleable.CustomUpload_url);
                }
                if (!TextUtils.isEmpty(typedArray.getString(R.styleable.CustomUpload_moduleKey))) {
                    moduleType = typedArray.getString(R.styleable.CustomUpload_moduleKey);
                }
                if (!TextUtils.isEmpty(typedArray.getString(R.styleable.CustomUpload_field))) {
                    fieldName = typedArray.getString(R.styleable.CustomUpload_field);
                }

            } finally {
                typedArray.recycle(); // Recycle the TypedArray to avoid memory leaks
            }
        }


        // 默认列数
        if (getColumnCount() == 0) {
            setColumnCount(4); // 默认列数为4
        }
        Log.i("CustomUpload", "fieldName: " + fieldName);
        // A missing field name is replaced by a random UUID so the view can still be registered;
        // such a name differs on every construction.
        if (TextUtils.isEmpty(fieldName)) {
            fieldName = UUID.randomUUID().toString();
        }
        if (!TextUtils.isEmpty(fieldName)) {
            uploadCollection = CustomUploadCollection.getInstance(moduleType);
            uploadCollection.addCustomUpload(fieldName, this);
        }
        // The field name is passed to the picker as its id; the result's id is what
        // onFilePickerResult forwards to UploadCallback.
        pickerUtil = new PickerUtil((AppCompatActivity) context, filePickerLauncher, fieldName);
        // 监听布局完成事件，获取容器宽度并调整子项大小
        getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            int containerWidth = getWidth();

            // 详细日志输出容器宽度
            Log.i("ITEM_WIDTH", "Container width: " + containerWidth);

            int spacing = 16; // 固定的间距
            int totalSpacing = spacing * (getColumnCount() - 1); // 总间距
            int leftPadding = getPaddingLeft();
            int rightPadding = getPaddingRight();
            int availableWidth = containerWidth - leftPadding - rightPadding; // 可用宽度不包含padding

            // 计算每个子项的大小
            int newItemSize = (availableWidth - totalSpacing) / getColumnCount();

            // 详细日志输出每个子项宽度
            Log.i("ITEM_WIDTH", "newItemSize width: " + newItemSize);

            // 只有在容器宽度有足够大小的情况下才更新布局
            if (containerWidth > 0 && itemSize != newItemSize) {
                 itemSize = newItemSize; // 重新设置子项宽度
                updateGrid(); // 更新网格布局
            }
        });

    }

    // 接收从 Activity 或 Fragment 返回的结果，处理文件选择结果的回调
    public void onFilePickerResult(PickUtilResultContract.ActivityResultWithExtra result) {
        Log.i("TAG", "CustomUpload--------onFilePickerResult called");

        // 调用 PickerUtil 的 handleActivityResult 方法处理结果
        PickerUtil.PickerResult pickerResult = pickerUtil.handleActivityResult(result);

        List<Uri> selectedUris = pickerResult.uris;
        String recviedId = pickerResult.id;
        Log.i("TAG", "CustomUpload-------------OperatorId: " + recviedId + ", Selected URIs: " + selectedUris);
        // The selection is cut so that files plus new picks stay within maxUploadCount. With a
        // limit of 9, 7 files and 5 picks, remainingSlots is 2 and only the first two URIs are
        // kept. With no files, 12 picks are cut to 9.
        if (files == null || files.isEmpty()) {
            if (selectedUris.size() >= maxUploadCount) {
                selectedUris = selectedUris.subList(0, maxUploadCount);
            }
        } else if (files.size() < maxUploadCount) {
            // 计算还能添加几个新的视图
            List<FileBean> files1 = this.files;
            int remainingSlots = maxUploadCount - files1.size();
            if (files1.size() + selectedUris.size() >= maxUploadCount) {
                // 只取剩余可容纳的视图数量
                selectedUris = selectedUris.subList(0, remainingSlots);
            }
        } else {
            // 已达到上传上限
            return;
        }
        Log.i("TAG", "onFilePickerResult------selectedUris----size---: " + selectedUris.size());

        // Each URI is handled on its own. A URI that PickerUtil cannot turn into a File shows a
        // toast, and the remaining URIs still proceed.
        for (Uri selectedUri : selectedUris) {
            File file = pickerUtil.getFileFromUri(selectedUri);
            if (file != null) {
                // 处理文件上传逻辑
                Log.i("TAG", "CustomUpload-------------file: " + file.getPath());
                // With an UploadCallback set, the file goes to it together with the picker's id,
                // and this view neither uploads nor shows an overlay.
                if (uploadCallback != null) {
                    Log.i("TAG", "uploadCallback-------------!= null: ");
                    uploadCallback.onFileUploaded(file,recviedId);
                } else {
                    uploadFile(file, selectedUri);
                }

            } else {
                // 处理文件未找到的情况
                Toast.makeText(getContext(), "File not found", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Shows a thumbnail with a progress ring while UploadUtil sends the file to uploadUrl. The
     * overlay is swapped for a normal file view on success and removed on error. It is inserted
     * before the last child, where updateGrid keeps the add button.
     */
    private void uploadFile(File file, Uri uri) {
        // Create an overlay view for progress indication
        FrameLayout overlayView = (FrameLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_file_upload_thumbnail_progress, this, false);

        // Get the ImageView and set a thumbnail image
        ImageView thumbnailImage = overlayView.findViewById(R.id.thumbnail_image);
        AnnulusCustomizeView annulusProgress = overlayView.findViewById(R.id.annulus_progress);

        // Load the thumbnail from the selected uri
        Glide.with(getContext()).load(uri).into(thumbnailImage);

        // Set the layout parameters for the overlay
        overlayView.setLayoutParams(createGridItemLayoutParams());

        // Insert the overlay view before the last child of the grid
        addView(overlayView, getChildCount() - 1);

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("ref_type", "ItemImage");
        paramsMap.put("ref_id", System.currentTimeMillis());
        // Perform upload
        UploadUtil.uploadFile(uploadUrl, file, this.paramsMap, new UploadUtil.UploadCallback() {
            @Override
            public void onSuccess(FileBean fileBean) {
                // Added before the posted swap so that addFileView, which inserts at the bean's
                // index in files, finds it there.
                files.add(fileBean);
                if (uploadListener != null) {
                    uploadListener.onUploadSuccess(fieldName);
                }

                // post queues the view changes onto the UI thread, since this code does not fix
                // which thread UploadUtil calls back on.
                post(() -> {
                    // Replace the overlay with the final file view
                    removeView(overlayView);
                    addFileView(fileBean);
                });
            }

            @Override
            public void onProgress(int progress) {
                // Each progress value drives the ring and is also forwarded to an UploadCallback
                // when one is set.
                post(() -> {
                    // Update the progress ring
                    annulusProgress.setProgressWithAnimation(progress);
                    Log.i("Progress", "onProgress: " + progress);
                    if (uploadCallback != null) {
                        uploadCallback.onProgressUpdated(progress);
                    }
                });
            }

            @Override
            public void onError(String errorMessage) {
                post(() -> {
                    removeView(overlayView);
                    Log.i("CustomUpload", "Upload failed:"+errorMessage);

                    //log error
                    Map<String, Object> moduleMap = new HashMap<>();
                    // Builds an error record with the company id read by MySPTool, the message and
                    // this class name. The record is posted to the attachment upload log, and both
                    // the success and the failure of that request are ignored.
                    moduleMap.put("company_id", MySPTool.getInt(getContext(), "app_companyId"));
                    moduleMap.put("error_message", errorMessage);
                    moduleMap.put("org_id", "");
                    moduleMap.put("reference_field", "");
                    moduleMap.put("source_page", getClass().getName());
                    NetworkApi.createService(ApiService.class).attachmentuploadlogSavePOST(moduleMap).
                            compose(NetworkApi.applySchedulers(new BaseObserver<BaseResponse>() {
                                @Override
                                public void onFailure(Throwable e) {
                                }

                                @Override
                                public void onSuccess(BaseResponse response) {
                                }
                            }));
                });
            }
        });
    }




    /**
     * Rebuilds all children from files. The add button is appended last, which uploadFile relies
     * on when inserting.
     */
    private void updateGrid() {
        // removeAllViews also drops any upload overlay still showing progress.
        removeAllViews(); // 清空现有子项

        if (files != null && !files.isEmpty()) {
            for (FileBean file : files) {
                addFileView(file);
            }
        }

        // The add button appears only while uploads are enabled and the limit is not reached, so a
        // full grid shows no add button.
        if (isUploadEnabled && files.size() < maxUploadCount) {
            addAddButton();
        }
    }
    /**
     * Empties the list and redraws, leaving only the add button when uploads are enabled.
     */
    public void removeAll(){
        files.clear();
        updateGrid();
    }

    public String getFieldName() {
        return fieldName;
    }

    /**
     * Builds one cell for a file: a thumbnail, a play icon for videos, a click handler that
     * previews the file, and a delete button that is shown only while uploads are enabled.
     */
    private void addFileView(FileBean file) {
        View fileView = LayoutInflater.from(getContext()).inflate(R.layout.item_file_upload, this, false);

        // 设置子项的布局参数
        fileView.setLayoutParams(createGridItemLayoutParams());

        RadiusImageView imageView = fileView.findViewById(R.id.image_view);
        ImageView playIcon = fileView.findViewById(R.id.play_icon);
        ImageView deleteButton = fileView.findViewById(R.id.delete_button);

        // 检查文件类型并加载缩略图
        if (isVideoFile(file.getUrl())) {
            playIcon.setVisibility(View.VISIBLE);
            Glide.with(getContext())
                    .load(file.getUrl()+ videoSuffix)  // 使用视频文件的缩略图
                    .into(imageView);
        } else {
            playIcon.setVisibility(View.GONE);
               Glide.with(getContext())
                       .load(file.getUrl())
                       .into(imageView);

        }

        // 设置点击事件以预览文件
        fileView.setOnClickListener(v -> previewFile(file));//预览文件

        // 设置删除按键
        if (isUploadEnabled) {
            deleteButton.setVisibility(View.VISIBLE);
            deleteButton.setOnClickListener(v -> {
                // files.remove(Object) removes the first bean equal to this one, then the whole
                // grid is rebuilt from the list.
                files.remove(file);
                updateGrid();
            });
        } else {
            deleteButton.setVisibility(View.GONE); // 隐藏删除按钮
        }

        // 添加视图到网格布局，插入到该文件在列表中的位置
        addView(fileView, files.indexOf(file));
    }

    /**
     * The add button is always appended after the file views and opens the pick or capture
     * options.
     */
    private void addAddButton() {
        // 使用 XML 布局文件来加载加号按钮
        View addButton = LayoutInflater.from(getContext()).inflate(R.layout.item_add_button, this, false);

        // 设置子项的布局参数
        addButton.setLayoutParams(createGridItemLayoutParams());

        addButton.setOnClickListener(v -> showUploadOptions());
        addView(addButton); // 添加到末尾
    }

    private void previewFile(FileBean file) {
        // Files with a null or empty URL open no preview.
        if (file != null && !TextUtils.isEmpty(file.getUrl())) {
            // 判断文件是否为视频类型
            boolean isVideo = isVideoFile(file.getUrl());

            // 创建预览 Intent
            Intent intent = new Intent(getContext(), ImageShowActivity.class);

            // 根据文件类型添加参数
            if (isVideo) {
                intent.putExtra("videoFlag", true); // 设置为视频预览
                intent.putExtra("videoUrl", file.getUrl()); // 传递视频 URL
            } else {
                // The list holds every file's URL, videos included, so the position from
                // files.indexOf points at the same entry.
                intent.putExtra("imgUrls", new ArrayList<>(getImageUrls())); // 传递图片 URL 列表
                intent.putExtra("position", files.indexOf(file)); // 传递当前图片的位置
            }

            // 启动预览页面
            getContext().startActivity(intent);
        }
    }

    // 返回所有文件的 URL 列表
    private List<String> getImageUrls() {
        List<String> imageUrls = new ArrayList<>();
        for (FileBean fileBean : files) {
            imageUrls.add(fileBean.getUrl());
        }
        return imageUrls;
    }

    /**
     * cameraOnly skips the bottom sheet: IMAGE and MIX capture a photo, VIDEO records a video.
     * Otherwise the sheet's two rows are bound by type. IMAGE gets photo capture and the image
     * gallery, VIDEO gets video capture and the video gallery, and MIX gets photo capture and the
     * mixed gallery. Each action also dismisses the sheet.
     */
    private void showUploadOptions() {


        if (cameraOnly) {
            if (uploadType == UploadType.IMAGE) {
                pickerUtil.captureImage();
            } else if (uploadType == UploadType.VIDEO) {
                pickerUtil.captureVideo();
            } else {
                pickerUtil.captureImage();
            }
        } else {
            BottomSheetDialog dialog = new BottomSheetDialog(getContext(), R.style.BottomSingleDialog);
            View view = LayoutInflater.from(getContext()).inflate(R.layout.upload_bottom_sheet_upload_options, null);
            dialog.setContentView(view);

            if (uploadType == UploadType.IMAGE) {
                view.findViewById(R.id.take_photo).setVisibility(VISIBLE);
                view.findViewById(R.id.choose_image).setVisibility(VISIBLE);
                view.findViewById(R.id.take_photo).setOnClickListener(v -> {
                    pickerUtil.captureImage();
                    dialog.dismiss();
                });

                view.findViewById(R.id.choose_image).setOnClickListener(v -> {
                    pickerUtil.pickImagesFromGallery();
                    dialog.dismiss();
                });
            } else if (uploadType == UploadType.VIDEO) {
                view.findViewById(R.id.take_photo).setVisibility(VISIBLE);
                view.findViewById(R.id.choose_image).setVisibility(VISIBLE);
                view.findViewById(R.id.take_photo).setOnClickListener(v -> {
                    pickerUtil.captureVideo();
                    dialog.dismiss();
                });


                view.findViewById(R.id.choose_image).setOnClickListener(v -> {
                    pickerUtil.pickVideosFromGallery();
                    dialog.dismiss();
                });
            } else {
                // 混合模式：相机拍照，或从相册选择图片和视频

                view.findViewById(R.id.take_photo).setVisibility(VISIBLE);
                view.findViewById(R.id.choose_image).setVisibility(VISIBLE);
                view.findViewById(R.id.take_photo).setOnClickListener(v -> {
                    pickerUtil.captureImage();
                    dialog.dismiss();
                });

                view.findViewById(R.id.choose_image).setOnClickListener(v -> {
                    pickerUtil.pickMixFilesFromGallery();
                    dialog.dismiss();
                });
            }
            //取消按钮 所有的模式都有
            view.findViewById(R.id.cancel).setOnClickListener(v -> {
                dialog.dismiss();
            });
            dialog.show();
        }
    }

    /**
     * Uses the current itemSize, so cells created before the first measurement are 0 by 0 until
     * the layout listener rebuilds the grid. The 8 px margin on each side puts 16 px between
     * neighbours, the spacing the listener subtracts.
     */
    private LayoutParams createGridItemLayoutParams() {
        LayoutParams params = new LayoutParams();
        params.width = itemSize;
        params.height = itemSize;
        params.setMargins(8, 8, 8, 8); // 添加边距
        return params;
    }

    // Add this public method to allow setting the UploadType
    public void setUploadType(UploadType uploadType) {
        this.uploadType = uploadType;
    }

    // Callback interface
    public void setUploadCallback(UploadCallback callback) {
        this.uploadCallback = callback;
    }

    // Allow setting url
    public void setUploadUrl(String url) {
        this.uploadUrl = url;
    }

    /**
     * Takes effect at the next updateGrid or picker result; the current children are not redrawn.
     */
    public void setMaxUploadCount(int maxUploadCount) {
        this.maxUploadCount = maxUploadCount;
    }

    /**
     * Appends without checking maxUploadCount, then rebuilds the grid.
     */
    public void add(FileBean file) {
        files.add(file);
        updateGrid();
    }
    public List<FileBean> getFiles() {
        return files;
    }

    // Allow setting files
    public void setFiles(List<FileBean> files) {
        this.files = files;
        updateGrid();
    }

    public void setUploadExtraParams(Map<String, Object> extraParams) {
        this.paramsMap = extraParams;
    }
    /**
     * Checks only the end of the whole string, ignoring case, for .mp4, .avi, .mov or .mkv. A URL
     * with a query after the extension therefore counts as an image.
     */
    private boolean isVideoFile(String url) {
        if (url == null) return false;
        String lowerCaseUrl = url.toLowerCase();
        return lowerCaseUrl.endsWith(".mp4") || lowerCaseUrl.endsWith(".avi") ||
                lowerCaseUrl.endsWith(".mov") || lowerCaseUrl.endsWith(".mkv");
    }

    // Enum for specifying the type of files to upload
    public enum UploadType {
        IMAGE,
        VIDEO,
        MIX
    }

    // Callback interface for upload completion
    public interface UploadCallback {
        /**
         * Called instead of the built-in upload, once per picked file, with the picker result's id
         * as the second argument.
         */
        void onFileUploaded(File uploadedFile,String fieldname);

        /**
         * Receives progress values from the built-in upload on the UI thread.
         */
        void onProgressUpdated(int progress);
    }

    public interface onUploadListener{
        /**
         * Called once per successful built-in upload with this view's field name, before the
         * posted swap of the overlay for the thumbnail runs.
         */
        void onUploadSuccess(String fieldName);

    }
}
