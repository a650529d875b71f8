/*
 * Lets a screen take a camera photo, pick gallery images or pick documents after asking for camera
 * and storage permissions. Each result is reported as a list of maps with the keys filePath,
 * fileName and fileType. pickFile stores the callback, requests the permissions and launches an
 * Intent through the caller's ActivityResultLauncher. The caller must pass the launcher's
 * ActivityResult to handleActivityResult, which reads the returned Uris, or for a photo the path
 * saved by createImageFile, and then calls onFilePicked or onError. The callback and the photo
 * path are instance state, so one pick should finish before the next one starts.
 */
package com.ixrazo.xlb.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.FileProvider;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilePickerUtils {
    private static final int PERMISSION_REQUEST_CODE = 101;
    private final Context context;
    private final Activity activity;
    private final ActivityResultLauncher<Intent> activityResultLauncher;
    /**
     * createImageFile sets these before the camera is launched. handleActivityResult reads them
     * back in the branch that runs when the result carries neither a data Uri nor ClipData.
     */
    private String currentPhotoPath;
    private String currentPhotoName;
    /**
     * Replaced on each pickFile call; every outcome of handleActivityResult reports to whichever
     * callback was stored last.
     */
    private FilePickerCallback callback;

    public interface FilePickerCallback {
        void onFilePicked(List<Map<String, String>> fileInfo);

        void onError(String error);
    }

    /**
     * Set only by chooseFromGallery. Photo and file-manager picks leave the value from the last
     * gallery pick. handleActivityResult does not read it; it chooses between ClipData and the
     * single data Uri by what the result carries.
     */
    boolean isMutil = false;

    public FilePickerUtils(Context context, Activity activity, ActivityResultLauncher<Intent> activityResultLauncher) {
        this.context = context;
        this.activity = activity;
        this.activityResultLauncher = activityResultLauncher;
    }

    /**
     * option must be one of the three literal labels matched in the switch below: any other
     * non-null value ends in onError, and a null one makes the String switch throw
     * NullPointerException. isMutil only matters for the gallery choice.
     */
    public void pickFile(String option, boolean isMutil, FilePickerCallback callback) {
        this.callback = callback;
        // 检查权限
        List<IPermission> permissionList = new ArrayList<>();
        permissionList.add(PermissionLists.getCameraPermission());
        // From Android 11 (API 30) on, all-files access is requested instead of the read and write
        // storage permissions used on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            permissionList.add(PermissionLists.getManageExternalStoragePermission());
        } else {
            //权限批量申请
            permissionList.add(PermissionLists.getReadExternalStoragePermission());
            permissionList.add(PermissionLists.getWriteExternalStoragePermission());
        }
        XXPermissions.with(context).permissions(permissionList).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<IPermission> list, boolean allGranted) {
                // The chosen action runs only from onGranted.
                switch (option) {
                    case "拍照":
                        takePhoto();
                        break;
                    case "从相册中选择":
                        chooseFromGallery(isMutil);
                        break;
                    case "从文件中选择":
                        chooseFromFileManager();
                        break;
                    default:
                        callback.onError("不支持的选项");
                }
            }

        });
    }

    private void takePhoto() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // resolveActivity returns null when no installed app handles ACTION_IMAGE_CAPTURE; that
        // case is reported through onError and nothing is launched.
        if (takePictureIntent.resolveActivity(context.getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                callback.onError("创建图片文件失败: " + ex.getMessage());
                return;
            }
            if (photoFile != null) {
                // The authority, the package name plus ".mainfileprovider", must match a
                // FileProvider declared in the app manifest whose paths cover the app's external
                // Pictures directory.
                Uri photoURI = FileProvider.getUriForFile(context,context.getPackageName()+".mainfileprovider",photoFile);
                // EXTRA_OUTPUT makes the camera app write the image into photoFile, which is later
                // reported through currentPhotoPath.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                activityResultLauncher.launch(takePictureIntent);
            }
        } else {
            callback.onError("无法启动相机应用");
        }
    }


    private void chooseFromGallery(boolean isMultil) {
        isMutil = isMultil;
        if (isMultil) {
            Intent pickMultipleImagesIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            pickMultipleImagesIntent.setType("image/*");
            // EXTRA_ALLOW_MULTIPLE lets the picker return several images through ClipData instead
            // of a single data Uri.
            pickMultipleImagesIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            activityResultLauncher.launch(pickMultipleImagesIntent);
        } else {
            Intent pickImageIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            pickImageIntent.setType("image/*");
            activityResultLauncher.launch(pickImageIntent);
        }
    }

    private void chooseFromFileManager() {
        Intent pickDocumentIntent = new Intent(Intent.ACTION_GET_CONTENT);
        pickDocumentIntent.setType("*/*");
        String[] mimeTypes = {
                // PDF
                "application/pdf",
                // Word
                "application/msword",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                // PowerPoint
                "application/vnd.ms-powerpoint",
                "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                // 图片格式
                "image/jpeg",
                "image/png",
                "image/webp",
                "image/gif",
                "image/bmp",
                "image/tiff",
                "image/tiff-fx",
                "image/heif",
                "image/heic",
                "image/avif",
                "image/svg+xml",
                "image/x-adobe-dng"
        };
        pickDocumentIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        // Document picks always allow several files, whatever isMutil was passed to pickFile.
        pickDocumentIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        activityResultLauncher.launch(pickDocumentIntent);
    }


    private File createImageFile() throws IOException {
        // createTempFile adds a generated number between this prefix and the ".jpg" suffix, so two
        // photos taken in the same second still get different files.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        // The app's own external Pictures directory; if it is null, createTempFile falls back to
        // the default temporary directory.
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        currentPhotoPath = image.getAbsolutePath();
        currentPhotoName = image.getName();
        return image;
    }

    /**
     * The result is read in three ways: ClipData means several items, a data Uri alone means one
     * item, and an OK result with neither is taken as the camera photo. Any other result code,
     * such as a cancel, is reported through onError.
     */
    public void handleActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null && (data.getData() != null || data.getClipData() != null)) {
                if (data.getClipData() != null) {
                    ClipData clipData = data.getClipData();
                    // A result with only a single data Uri is handled by the single branch below.
                    if (clipData != null) {
                        // 用户选择了多个图片
                        List<Map<String, String>> fileInfoList = new ArrayList<>();
                        // Each item must resolve to a path, a name and a type. The first item that
                        // does not aborts the whole pick with onError, and none of the earlier
                        // items are delivered.
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            Uri imageUri = clipData.getItemAt(i).getUri();
                            String filePath = PathUtils.getPathFromUri(context, imageUri);
                            String fileName = PathUtils.getFileName(context, imageUri);
                            String mimeType = PathUtils.getFileType(context, imageUri);
                            if (filePath != null && fileName != null && mimeType != null) {
                                Map<String, String> fileInfo = new HashMap<>();
                                fileInfo.put("filePath", filePath);
                                fileInfo.put("fileName", fileName);
                                fileInfo.put("fileType", mimeType);
                                fileInfoList.add(fileInfo);
                            } else {
                                callback.onError("无法解析文件路径");
                                return;
                            }
                        }
                        callback.onFilePicked(fileInfoList);
                    }
                } else {
                    // 用户选择了单个文件或图片
                    Uri uri = data.getData();
                    // Results carrying ClipData are handled by the branch above.
                    if (uri != null) {
                        String fileName = PathUtils.getFileName(context, uri);
                        String mimeType = PathUtils.getFileType(context, uri);

                        String filePath;
                        // Image Uris are resolved with getPathFromUri, and every other type, or an
                        // unknown one, with getFileFromUri.
                        if (mimeType != null && mimeType.startsWith("image/")) {
                            filePath = PathUtils.getPathFromUri(context, uri);
                        } else {
                            filePath = PathUtils.getFileFromUri(context, uri);
                        }
                        Log.i("jjjj","文件路径-----" + filePath + "文件名====="+ fileName+ "====xin===");
                        // All three values must be non-null; otherwise onError is called and
                        // nothing is delivered.
                        if (filePath != null && fileName != null && mimeType != null) {
                            List<Map<String, String>> fileInfoList = new ArrayList<>();
                            Map<String, String> fileInfo = new HashMap<>();
                            fileInfo.put("filePath", filePath);
                            fileInfo.put("fileName", fileName);
                            fileInfo.put("fileType", mimeType);
                            fileInfoList.add(fileInfo);
                            callback.onFilePicked(fileInfoList);
                        } else {
                            callback.onError("无法解析文件路径或文件名或文件类型");
                        }
                    }
                }
            } else {
                // 处理拍照的结果
                Log.d("TAG", "拍照的文件路径" + currentPhotoPath);
                // These hold the last file made by createImageFile, so they are null if no photo
                // was started since construction, and that leads to onError.
                String filePath = currentPhotoPath;
                String fileName = currentPhotoName;
                if (filePath != null && fileName != null) {
                    List<Map<String, String>> fileInfoList = new ArrayList<>();
                    Map<String, String> fileInfo = new HashMap<>();
                    fileInfo.put("filePath", filePath);
                    fileInfo.put("fileName", fileName);
                    // The type is fixed to JPEG, which matches the ".jpg" suffix given to the
                    // photo file.
                    fileInfo.put("fileType", "image/jpeg");
                    fileInfoList.add(fileInfo);
                    callback.onFilePicked(fileInfoList);
                } else {
                    callback.onError("无法解析文件路径或文件名或文件类型");
                }
            }
        } else {
            callback.onError("操作已取消");
        }
    }
}
