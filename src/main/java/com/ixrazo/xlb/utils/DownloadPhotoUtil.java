package com.ixrazo.xlb.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Saves the image viewer's picture or video into the public gallery through MediaStore (Pictures/
 * and Movies/). Below Android 10 the storage permission is asked for first; once granted later,
 * the work runs on a new thread. requestPermissionMP4 downloads on the calling thread and stops
 * when that thread is interrupted; its listener is called on that thread.
 */
public class DownloadPhotoUtil {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public interface DownloadListener {
        void onProgress(int downloaded, int total);

        void onComplete(String filePath);

        void onError(String errorMessage);
    }

    public static void requestPermission(Activity activity, Bitmap bitmap) {
        withStoragePermission(activity, () -> {
            String name = "IMG_" + System.currentTimeMillis() + ".jpg";
            boolean saved = false;
            Uri uri = insert(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Environment.DIRECTORY_PICTURES, name, "image/jpeg");
            if (uri != null) {
                try (OutputStream out = activity.getContentResolver().openOutputStream(uri)) {
                    saved = out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                } catch (IOException ignored) {
                    // reported below
                }
                finish(activity, uri, saved);
            }
            boolean ok = saved;
            activity.runOnUiThread(() -> Toast.makeText(activity, ok ? "图片已保存到相册" : "图片保存失败", Toast.LENGTH_SHORT).show());
        });
    }

    public static void requestPermissionMP4(Activity activity, String videoUrl, DownloadListener listener) {
        withStoragePermission(activity, () -> downloadMP4(activity, videoUrl, listener));
    }

    private static void downloadMP4(Activity activity, String videoUrl, DownloadListener listener) {
        String name = "VID_" + System.currentTimeMillis() + ".mp4";
        Uri uri = null;
        boolean saved = false;
        try (Response response = CLIENT.newCall(new Request.Builder().url(videoUrl).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                listener.onError("下载失败：" + response.code());
                return;
            }
            uri = insert(activity, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, Environment.DIRECTORY_MOVIES, name, "video/mp4");
            if (uri == null) {
                listener.onError("无法创建相册文件");
                return;
            }
            int total = (int) body.contentLength();
            int downloaded = 0;
            try (InputStream in = body.byteStream(); OutputStream out = activity.getContentResolver().openOutputStream(uri)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (Thread.currentThread().isInterrupted()) {
                        listener.onError("下载已取消");
                        return;
                    }
                    out.write(buffer, 0, read);
                    downloaded += read;
                    listener.onProgress(downloaded, total);
                }
            }
            saved = true;
            listener.onComplete(Environment.DIRECTORY_MOVIES + "/" + name);
        } catch (Exception e) {
            listener.onError(e.getMessage() != null ? e.getMessage() : "下载失败");
        } finally {
            if (uri != null) {
                finish(activity, uri, saved);
            }
        }
    }

    private static Uri insert(Activity activity, Uri collection, String directory, String name, String mimeType) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, directory);
            values.put(MediaStore.MediaColumns.IS_PENDING, 1);
        } else {
            File dir = Environment.getExternalStoragePublicDirectory(directory);
            dir.mkdirs();
            values.put(MediaStore.MediaColumns.DATA, new File(dir, name).getAbsolutePath());
        }
        return activity.getContentResolver().insert(collection, values);
    }

    /** Publishes a finished entry, or removes one that was not written completely. */
    private static void finish(Activity activity, Uri uri, boolean saved) {
        ContentResolver resolver = activity.getContentResolver();
        if (!saved) {
            resolver.delete(uri, null, null);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.IS_PENDING, 0);
            resolver.update(uri, values, null, null);
        }
    }

    private static void withStoragePermission(Activity activity, Runnable task) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            task.run();
            return;
        }
        List<IPermission> permissions = new ArrayList<>();
        permissions.add(PermissionLists.getWriteExternalStoragePermission());
        activity.runOnUiThread(() -> XXPermissions.with(activity).permissions(permissions).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<IPermission> list, boolean allGranted) {
                if (allGranted) {
                    new Thread(task).start();
                }
            }
        }));
    }
}
