/*
 * React Native module registered as "UploadLocation". JS calls StartUploadLocation with a map; the
 * keys userToken, postUrl and transportArr are checked in that order. Only the first missing key
 * gets a toast. When all three are present, their values are copied into intent extras and
 * UploadService is started. isServiceRunning is a static helper that reports whether that service
 * is currently running.
 */
package com.ixrazo.xlb.uploadlocation;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableNativeMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 上传位置的module
 */
public class UploadLocation extends ReactContextBaseJavaModule {
    /**
     * Serves both as the intent's context and as the toast's context.
     */
    private ReactApplicationContext mContext;

    public UploadLocation(ReactApplicationContext reactContext) {
        super(reactContext);
        mContext = reactContext;
    }

    @Override
    public String getName() {
        return "UploadLocation"; // 注意：这里返回的名称，要与js中声明的模块名称相同。
    }

    /**
     * 开始上传位置
     */
    @ReactMethod
    public void StartUploadLocation(ReadableMap map) {

        // The cast assumes the bridge passes a ReadableNativeMap; toHashMap turns JS strings into
        // String and JS arrays into ArrayList.
        HashMap<String, Object> Mymap = ((ReadableNativeMap) map).toHashMap();
        if (map.hasKey("userToken")) {
            if (map.hasKey("postUrl")) {
                if (map.hasKey("transportArr")) {
                    Intent intent = new Intent(mContext, UploadService.class);
                    // A userToken that is not a string throws ClassCastException here, and the
                    // service is not started.
                    intent.putExtra("UserToken", (String) Mymap.get("userToken"));
                    intent.putExtra("PostUrl", (String) Mymap.get("postUrl"));
                    // The JS array arrives from toHashMap as an ArrayList and is passed on as a
                    // string list under TransportArr.
                    intent.putStringArrayListExtra("TransportArr", (ArrayList<String>) Mymap.get("transportArr"));
                    //兼容Android 8.0
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        mContext.startForegroundService(intent);
                    } else {
                        mContext.startService(intent);
                    }
                } else {
                    Toast.makeText(mContext, "未传运单号", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(mContext, "未传网络请求地址", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(mContext, "未传用户token", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 检测服务是否启动
     */
    public static boolean isServiceRunning(Context context) {
        boolean isServiceRunning = false;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // MAX_VALUE requests the whole list; since API 26 it holds only this app's services, which
        // is all this check needs.
        List<ActivityManager.RunningServiceInfo> runningServiceInfoList = manager.getRunningServices(Integer.MAX_VALUE);
        if (runningServiceInfoList == null) {
            return false;
        }
        if (runningServiceInfoList.size() <= 0) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : runningServiceInfoList) {
            // Matches on the fully qualified class name, so only UploadService itself counts.
            if (info.service.getClassName().equals(UploadService.class.getName())) {
                isServiceRunning = true;
                break;
            }
        }
        return isServiceRunning;
    }
}
