package com.ixrazo.xlb.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.FileProvider;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;
import com.ixrazo.xlb.contract.PickUtilResultContract;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Starts the camera or the gallery through a launcher registered with PickUtilResultContract. Every
 * launched Intent carries the operator id as "extra_data", which the contract hands back as the
 * result's extra, so the screen can route the result to the picker (or CustomUpload) that asked.
 * A capture writes into a file given as EXTRA_OUTPUT; handleActivityResult reads that Uri back
 * from the launched Intent (the contract's photoFileIntent).
 */
public class PickerUtil {
    private static final String TAG = "PickerUtil";
    private final ComponentActivity activity;
    private ActivityResultLauncher<Intent> filePickerLauncher;
    private final String operatorId;

    public static class PickerResult {
        public List<Uri> uris;
        public String id;

        public PickerResult(List<Uri> uris, String id) {
            this.uris = uris;
            this.id = id;
        }
    }

    public PickerUtil(ComponentActivity activity, ActivityResultLauncher<Intent> filePickerLauncher, String operatorId) {
        this.activity = activity;
        this.filePickerLauncher = filePickerLauncher;
        this.operatorId = operatorId;
    }

    public void setFilePickerLauncher(ActivityResultLauncher<Intent> filePickerLauncher) {
        this.filePickerLauncher = filePickerLauncher;
    }

    public void captureImage() {
        capture(MediaStore.ACTION_IMAGE_CAPTURE, "JPEG_", ".jpg");
    }

    public void captureVideo() {
        capture(MediaStore.ACTION_VIDEO_CAPTURE, "VIDEO_", ".mp4");
    }

    public void pickImagesFromGallery() {
        pick("image/*");
    }

    public void pickVideosFromGallery() {
        pick("video/*");
    }

    public void pickMixFilesFromGallery() {
        pick("image/*", "video/*");
    }

    /**
     * The Uris a result brings: the picked ones (several come as ClipData), else the capture file.
     * A result other than RESULT_OK gives an empty list. id is the operator id the launch carried.
     */
    public PickerResult handleActivityResult(PickUtilResultContract.ActivityResultWithExtra result) {
        List<Uri> uris = new ArrayList<>();
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            ClipData clipData = data == null ? null : data.getClipData();
            if (clipData != null) {
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    uris.add(clipData.getItemAt(i).getUri());
                }
            } else if (data != null && data.getData() != null) {
                uris.add(data.getData());
            } else if (result.getPhotoFileIntent() != null) {
                Uri output = result.getPhotoFileIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
                if (output != null) {
                    uris.add(output);
                }
            }
        }
        Object extra = result.getExtra();
        return new PickerResult(uris, extra != null ? extra.toString() : operatorId);
    }

    /** A readable local file for the Uri (a copy in the cache when the Uri has no plain file). */
    public File getFileFromUri(Uri uri) {
        String path = PathUtils.getPathFromUri(activity, uri);
        return path == null ? null : new File(path);
    }

    private void capture(String action, String prefix, String suffix) {
        List<IPermission> permissions = new ArrayList<>();
        permissions.add(PermissionLists.getCameraPermission());
        XXPermissions.with(activity).permissions(permissions).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<IPermission> list, boolean allGranted) {
                try {
                    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
                    File file = File.createTempFile(prefix + timeStamp + "_", suffix,
                            activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
                    Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".mainfileprovider", file);
                    PickUtilResultContract.photoFileUrl = file.getAbsolutePath();
                    Intent intent = new Intent(action);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    launch(intent);
                } catch (IOException | RuntimeException e) {
                    Log.e(TAG, "capture failed", e);
                    Toast.makeText(activity, "无法启动相机", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void pick(String... mimeTypes) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(mimeTypes.length == 1 ? mimeTypes[0] : "*/*");
        if (mimeTypes.length > 1) {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        }
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        launch(intent);
    }

    private void launch(Intent intent) {
        intent.putExtra("extra_data", operatorId);
        if (filePickerLauncher == null) {
            Log.w(TAG, "no launcher set for " + operatorId);
            return;
        }
        filePickerLauncher.launch(intent);
    }
}
