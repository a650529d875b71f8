/*
 * uploadFile wires three pieces together: a ProgressRequestBody that reports bytes written, a
 * MultipartBody that carries it as the file part, and a Retrofit service whose single POST takes
 * its path at call time. The request runs through NetworkApi.applySchedulers and a BaseObserver,
 * which turns the outcome into either onSuccess or onError on the callback. Progress callbacks
 * take a separate route, posted through a main-looper Handler.
 */
package com.ixrazo.xlb.utils;

import android.os.Handler;
import android.os.Looper;

import com.ixrazo.xlb.bean.FileBean;
import com.quaderel.mvplibrary.network.BaseResponse;
import com.quaderel.mvplibrary.network.NetworkApi;
import com.quaderel.mvplibrary.network.errorhandler.ExceptionHandle;
import com.quaderel.mvplibrary.network.observer.BaseObserver;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Uploads one file as the multipart form every upload endpoint takes (name, size, ref_id,
 * ref_type "ItemImage", file) to the path the caller gives, resolved against the app's base URL by
 * NetworkApi, with the caller's params as query parameters. Every callback arrives on the main
 * thread: progress in percent, the stored FileBean, or the server's message.
 */
public class UploadUtil {

    public interface UploadCallback {
        void onProgress(int progress);

        void onSuccess(FileBean fileBean);

        void onError(String error);
    }

    public static void uploadFile(String url, File file, Map<String, Object> params, UploadCallback callback) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // One-element array so the lambda can update the last reported percent.
        int[] lastPercent = {-1};
        NetworkApi.ProgressRequestBody fileBody = new NetworkApi.ProgressRequestBody(file, (written, total) -> {
            // Whole percent of bytes sent, capped at 100: 5120 of 10240 bytes gives 50. A repeat
            // of the same percent is dropped, so the main thread gets at most one post per step
            // rather than one per buffer written.
            int percent = (int) Math.min(100, written * 100 / total);
            if (percent != lastPercent[0]) {
                lastPercent[0] = percent;
                mainHandler.post(() -> callback.onProgress(percent));
            }
        });
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("name", file.getName())
                .addFormDataPart("size", file.length() + "")
                .addFormDataPart("ref_id", System.currentTimeMillis() + "")
                .addFormDataPart("ref_type", "ItemImage")
                .addFormDataPart("file", file.getName(), fileBody)
                .build();
        // A null params becomes an empty map, so @QueryMap is given a map on every call.
        NetworkApi.createService(UploadService.class)
                .upload(url, body, params == null ? new HashMap<>() : params)
                .compose(NetworkApi.applySchedulers(new BaseObserver<BaseResponse<FileBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<FileBean> response) {
                        // Success needs code 0 and non-null data. Any other reply, including a
                        // null one, goes to onError with the server's msg or the fixed fallback
                        // text.
                        if (response != null && response.code != null && response.code == 0 && response.data != null) {
                            callback.onSuccess(response.data);
                        } else {
                            callback.onError(response != null && response.msg != null ? response.msg : "上传失败");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // A ResponseThrowable carries the message prepared by ExceptionHandle.
                        // Other throwables fall back to their own message, then to the fixed text.
                        String message = e instanceof ExceptionHandle.ResponseThrowable
                                ? ((ExceptionHandle.ResponseThrowable) e).msg : e.getMessage();
                        callback.onError(message != null ? message : "上传失败");
                    }
                }));
    }

    private interface UploadService {
        @POST
        Observable<BaseResponse<FileBean>> upload(@Url String url, @Body MultipartBody body, @QueryMap Map<String, Object> params);
    }
}
