/*
 * A React Native bridge module that lets JavaScript open native map, detail, navigation and video
 * screens, read a video's duration and ask for storage permission. The map-opening methods first
 * copy the caller's token, base URL, company and user ids and a set of permission flags from the
 * passed map into preferences through MySPTool. They then look up the target activity class by
 * name and start it from the current activity, so the screen finds those values once it runs. Most
 * launch methods do nothing when there is no current activity or the map is null. Only the
 * duration and permission methods answer JavaScript, through a Promise.
 */
package com.ixrazo.xlb.map;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;
import com.ixrazo.xlb.bean.eventbus.MessageEvent;
import com.ixrazo.xlb.exoplayermodule.ExoPlayerActivity;
import com.ixrazo.xlb.utils.MySPTool;
import com.quaderel.mvplibrary.network.BaseRequest;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PushNativeMap extends ReactContextBaseJavaModule {
    /**
     * Kept so getVidoTime can hand MediaMetadataRetriever a Context, which it needs to open
     * content and file Uris as well as network ones.
     */
    private ReactApplicationContext reactContext;

    public PushNativeMap(ReactApplicationContext context) {
        super(context);
        this.reactContext = context;
    }

    @Override
    public String getName() {
        // JavaScript finds this module under this name in NativeModules, so renaming it breaks
        // every JavaScript caller.
        return "PushNativeMapManager";
    }


    @ReactMethod
    public void OpenAMap(ReadableMap data){
        Log.i("TAG", "baseUrl----------" + data.getString("baseUrl"));
        Log.i("TAG", "userName----------" + data.getString("userName"));
        Activity activity = getCurrentActivity();
        if (activity != null && data != null) {
            // All preference writes happen before startActivity, so the map screen reads this
            // call's session and not an older one.
            MySPTool.setString(getCurrentActivity(), "app_userToken", data.getString("token"));
            MySPTool.setString(getCurrentActivity(), "userName", data.getString("userName"));
            MySPTool.setString(getCurrentActivity(), "app_baseUrl", data.getString("baseUrl"));
            MySPTool.setInt(getCurrentActivity(), "app_companyId", data.getInt("companyId"));
            MySPTool.setString(getCurrentActivity(), "user_id", data.getString("user_id"));
            if(data.hasKey("userId")){
                // JavaScript numbers arrive as doubles, so the id is read as a double and cast to
                // long, which drops any fraction (1234567.0 becomes 1234567). An id above 2^53 has
                // already lost precision in JavaScript.
                Log.e("userId-》》》",">"+(long)data.getDouble("userId"));
                long id = (long)data.getDouble("userId");
                MySPTool.setLong(getCurrentActivity(), "userId", id);
            }
            // When the key is absent nothing is written here, so any earlier stored queryHouseDoor
            // value stays in place.
            if(data.hasKey("queryHouseDoor")){
                MySPTool.setBoolean(getCurrentActivity(), "queryHouseDoor", data.getBoolean("queryHouseDoor"));
            }
            MySPTool.setString(getCurrentActivity(),"kmsUserId",data.getString("kmsUserId"));
            // The flag names, including the "Buniess" spelling, are the preference keys themselves
            // and must stay exactly as written.
            MySPTool.setBoolean(getCurrentActivity(),"editPoint",data.getBoolean("editPoint"));
            MySPTool.setBoolean(getCurrentActivity(),"secondEditPoint",data.getBoolean("secondEditPoint"));
            MySPTool.setBoolean(getCurrentActivity(),"queryPoint",data.getBoolean("queryPoint"));
            MySPTool.setBoolean(getCurrentActivity(),"sharePoint",data.getBoolean("sharePoint"));
            MySPTool.setBoolean(getCurrentActivity(),"rejectPoint",data.getBoolean("rejectPoint"));
            MySPTool.setBoolean(getCurrentActivity(),"deletePoint",data.getBoolean("deletePoint"));
            MySPTool.setBoolean(getCurrentActivity(),"auditPoint",data.getBoolean("auditPoint"));
            MySPTool.setBoolean(getCurrentActivity(),"firstAuditPoint",data.getBoolean("firstAuditPoint"));
            MySPTool.setBoolean(getCurrentActivity(),"secondAuditPoint",data.getBoolean("secondAuditPoint"));
            MySPTool.setBoolean(getCurrentActivity(),"transformPoint",data.getBoolean("transformPoint"));
            MySPTool.setBoolean(getCurrentActivity(),"editBuniess",data.getBoolean("editBuniess"));
            MySPTool.setBoolean(getCurrentActivity(),"deleteBuniess",data.getBoolean("deleteBuniess"));
            MySPTool.setBoolean(getCurrentActivity(),"firstAuditBuniess",data.getBoolean("firstAuditBuniess"));
            MySPTool.setBoolean(getCurrentActivity(),"secondAuditBuniess",data.getBoolean("secondAuditBuniess"));
            MySPTool.setBoolean(getCurrentActivity(),"rejectBuniess",data.getBoolean("rejectBuniess"));

            BaseRequest baseRequest = new BaseRequest();
            int companyId = data.getInt("companyId");
            baseRequest.setCompany_id(companyId);
            Class<?> targetClass = null;
            try {
                // The activity is found by name at run time, so a renamed or removed class becomes
                // a RuntimeException that escapes the bridge call.
                targetClass = Class.forName("com.ixrazo.xlb.map.MapActivity");
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
            Intent intent = new Intent(activity, targetClass);
            // NEW_TASK lets Android place the map screen in the task that matches its affinity
            // instead of stacking it on the caller.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }

    @ReactMethod
    public void goBack(String type, ReadableMap data){
        Activity activity = getCurrentActivity();
        if (activity != null && data != null) {
            boolean isAdd = false;
            // isAdd is read only for the two edit types, so the others need not send it and keep
            // false. For example, type "STORE_PLAN_EDIT" with isAdd true matches no detail branch
            // and falls through to MapActivity.
            if ((!TextUtils.isEmpty(type)) && ("STORE_PLAN_EDIT".equals(type) || "BUSINESS_DISTRICT_EDIT".equals(type))) {
                isAdd = data.getBoolean("isAdd");
            }

            // "id" is read for every type, even when the target ends up being MapActivity, so the
            // map must carry it.
            int operateId = data.getInt("id");
            Class<?> targetClass = null;
            try {
                if (!TextUtils.isEmpty(type) && "STORE_PLAN_EDIT".equals(type) && !isAdd) {
                    targetClass = Class.forName("com.ixrazo.xlb.map.MapStorePlanDetailActivity");
                } else if (!TextUtils.isEmpty(type) && "BUSINESS_DISTRICT_EDIT".equals(type) && !isAdd) {
                    targetClass = Class.forName("com.ixrazo.xlb.map.MapBusinessDetailActivity");
                } else if (!TextUtils.isEmpty(type) && "STORE_PLAN_FOLLOW_RECORD".equals(type)) {
                    // The follow-record event is posted before the intent is sent. Only
                    // subscribers already registered on the default EventBus receive it, such as a
                    // detail screen still in the back stack.
                    targetClass = Class.forName("com.ixrazo.xlb.map.MapStorePlanDetailActivity");
                    // 发送EventBus事件
                    EventBus.getDefault().post(new MessageEvent("STORE_PLAN_FOLLOW_RECORD"));
                } else if (!TextUtils.isEmpty(type) && "STORE_PLAN_LANDROID_EDIT".equals(type)) {
                    targetClass = Class.forName("com.ixrazo.xlb.map.MapStorePlanDetailActivity");
                } else if (!TextUtils.isEmpty(type) && "STORE_PLAN_EXPOLRATION".equals(type)) {
                    targetClass = Class.forName("com.ixrazo.xlb.map.MapStorePlanDetailActivity");
                } else if (!TextUtils.isEmpty(type) && "BUSINESS_DISTRICT_FOLLOW_RECORD".equals(type) && !isAdd) {
                    targetClass = Class.forName("com.ixrazo.xlb.map.MapBusinessDetailActivity");
                    // 发送EventBus事件
                    EventBus.getDefault().post(new MessageEvent("BUSINESS_DISTRICT_FOLLOW_RECORD"));
                } else {
                    targetClass = Class.forName("com.ixrazo.xlb.map.MapActivity");
                }
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }

            Intent intent = new Intent(activity, targetClass);
            // The same id goes under both extra keys, so either detail screen finds it under the
            // key it reads.
            intent.putExtra("storePlanId", operateId);
            intent.putExtra("businessId", operateId);
            // SINGLE_TOP reuses an existing instance only when it is already at the top of the
            // stack, handing it the intent. Otherwise a new instance is created.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(intent);
        }
    }

    //获取视频的时长(毫秒)
    @ReactMethod
    public void getVidoTime(String url, Promise promise){
        // Only a non-empty url is probed, and the promise is settled only inside this branch. A
        // failure to open the source or to read the metadata goes to the catch and rejects with
        // the exception text.
        if(!TextUtils.isEmpty(url)){
            Uri uri = Uri.parse(url);
            try {
                // 创建MediaMetadataRetriever实例
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                // 设置数据源为Uri
                retriever.setDataSource(this.reactContext,uri);
                // 获取视频的时长，单位为毫秒
                String timeStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                if(!TextUtils.isEmpty(timeStr)){
                    // The duration string is in milliseconds, for example "15320" → 15320. A value
                    // above Integer.MAX_VALUE (about 24.8 days) throws NumberFormatException,
                    // which leads to rejection.
                    int duration = Integer.parseInt(timeStr);
                    WritableMap params = Arguments.createMap();
                    params.putInt("timeNumber", duration);
                    // The promise resolves with the bare duration number, not with a map.
                    promise.resolve(duration);
                }
            } catch (Exception e) {
                promise.reject("unExpect error", e.toString());
            }
        }

    }

    @ReactMethod
    public void LookAMapPoint(ReadableMap data){
        Activity activity = getCurrentActivity();
        if (activity != null && data != null) {
            double latitude = data.getDouble("latitude");
            double longitude = data.getDouble("longitude");
            String address = data.getString("address");
            String name = data.getString("name");

            Class<?> targetClass = null;
            try {
                targetClass = Class.forName("com.ixrazo.xlb.map.MapPositionNavigationActivity");
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }

            Intent intent = new Intent(activity, targetClass);
            intent.putExtra("storePlanName", name);
            intent.putExtra("address", address);
            intent.putExtra("latitude", latitude);
            intent.putExtra("longitude", longitude);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }


    @ReactMethod
    public void OpenPointDetail(ReadableMap data){
        Log.i("TAG", "OpenPointDetail----data------" + data.toString());
        Activity activity = getCurrentActivity();
        if (activity != null && data != null) {
            MySPTool.setString(getCurrentActivity(), "app_userToken", data.getString("token"));
            MySPTool.setString(getCurrentActivity(), "userName", data.getString("userName"));
            MySPTool.setString(getCurrentActivity(), "app_baseUrl", data.getString("baseUrl"));
            MySPTool.setInt(getCurrentActivity(), "app_companyId", data.getInt("companyId"));
            MySPTool.setString(getCurrentActivity(), "user_id", data.getString("user_id"));
            if(data.hasKey("userId")){
                Log.e("userId-》》》",">"+(long)data.getDouble("userId"));
                long id = (long)data.getDouble("userId");
                MySPTool.setLong(getCurrentActivity(), "userId", id);
            }
            MySPTool.setString(getCurrentActivity(),"kmsUserId",data.getString("kmsUserId"));
            MySPTool.setBoolean(getCurrentActivity(),"editPoint",data.getBoolean("editPoint"));
            MySPTool.setBoolean(getCurrentActivity(),"secondEditPoint",data.getBoolean("secondEditPoint"));
            MySPTool.setBoolean(getCurrentActivity(),"queryPoint",data.getBoolean("queryPoint"));
            MySPTool.setBoolean(getCurrentActivity(),"sharePoint",data.getBoolean("sharePoint"));
            MySPTool.setBoolean(getCurrentActivity(),"rejectPoint",data.getBoolean("rejectPoint"));
            MySPTool.setBoolean(getCurrentActivity(),"deletePoint",data.getBoolean("deletePoint"));
            MySPTool.setBoolean(getCurrentActivity(),"auditPoint",data.getBoolean("auditPoint"));
            MySPTool.setBoolean(getCurrentActivity(),"firstAuditPoint",data.getBoolean("firstAuditPoint"));
            MySPTool.setBoolean(getCurrentActivity(),"secondAuditPoint",data.getBoolean("secondAuditPoint"));
            MySPTool.setBoolean(getCurrentActivity(),"transformPoint",data.getBoolean("transformPoint"));
            MySPTool.setBoolean(getCurrentActivity(),"editBuniess",data.getBoolean("editBuniess"));
            MySPTool.setBoolean(getCurrentActivity(),"deleteBuniess",data.getBoolean("deleteBuniess"));
            MySPTool.setBoolean(getCurrentActivity(),"firstAuditBuniess",data.getBoolean("firstAuditBuniess"));
            MySPTool.setBoolean(getCurrentActivity(),"secondAuditBuniess",data.getBoolean("secondAuditBuniess"));
            MySPTool.setBoolean(getCurrentActivity(),"rejectBuniess",data.getBoolean("rejectBuniess"));
            // This is set to true here and in OpenBusinessDetail. OpenAMap does not write this
            // key.
            MySPTool.setBoolean(getCurrentActivity(), "isFromApproveCenter", true);
            // appproveParams must be present as a nested map. toHashMap turns it into plain Java
            // values before it is stored, and the key keeps its three-p spelling.
            MySPTool.setMap(getCurrentActivity(), "appproveParams", data.getMap("appproveParams").toHashMap());

            BaseRequest baseRequest = new BaseRequest();
            int companyId = data.getInt("companyId");
            baseRequest.setCompany_id(companyId);

            // pointId arrives as a string and must parse as an int. For example, "1024" opens
            // detail 1024, while "12a" or "3000000000" is logged and nothing opens.
            String pointId = data.getString("pointId");

            // 检查pointId是否可以转换为整数
            if (!TextUtils.isEmpty(pointId)) {
                Class<?> targetClass = null;
                try {
                    targetClass = Class.forName("com.ixrazo.xlb.map.MapStorePlanDetailActivity");
                } catch (ClassNotFoundException e) {
                    throw new RuntimeException(e);
                }

                Intent intent = new Intent(activity, targetClass);
                try {
                    // On a parse failure the method returns before startActivity, but the
                    // preferences above are already written and stay so.
                    intent.putExtra("storePlanId", Integer.parseInt(pointId));
                } catch (NumberFormatException e) {
                    // 处理转换异常
                    Log.e("TAG", "OpenPointDetail: pointId is not a valid number: " + pointId);
                    return;
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            } else {
                // 处理空值情况
                Log.e("TAG", "OpenPointDetail: pointId is empty or null");
            }
        }
    }

    @ReactMethod
    public void OpenBusinessDetail(ReadableMap data){
        Log.i("TAG", "OpenPointDetail----data------" + data.toString());
        Activity activity = getCurrentActivity();
        if (activity != null && data != null) {
            MySPTool.setString(getCurrentActivity(), "app_userToken", data.getString("token"));
            MySPTool.setString(getCurrentActivity(), "userName", data.getString("userName"));
            MySPTool.setString(getCurrentActivity(), "app_baseUrl", data.getString("baseUrl"));
            MySPTool.setInt(getCurrentActivity(), "app_companyId", data.getInt("companyId"));
            MySPTool.setString(getCurrentActivity(), "user_id", data.getString("user_id"));
            if(data.hasKey("userId")){
                Log.e("userId-》》》",">"+(long)data.getDouble("userId"));
                long id = (long)data.getDouble("userId");
                MySPTool.setLong(getCurrentActivity(), "userId", id);
            }
            MySPTool.setString(getCurrentActivity(),"kmsUserId",data.getString("kmsUserId"));
            MySPTool.setBoolean(getCurrentActivity(),"editPoint",data.getBoolean("editPoint"));
            MySPTool.setBoolean(getCurrentActivity(),"secondEditPoint",data.getBoolean("secondEditPoint"));
            MySPTool.setBoolean(getCurrentActivity(),"queryPoint",data.getBoolean("queryPoint"));
            MySPTool.setBoolean(getCurrentActivity(),"sharePoint",data.getBoolean("sharePoint"));
            MySPTool.setBoolean(getCurrentActivity(),"rejectPoint",data.getBoolean("rejectPoint"));
            MySPTool.setBoolean(getCurrentActivity(),"deletePoint",data.getBoolean("deletePoint"));
            MySPTool.setBoolean(getCurrentActivity(),"auditPoint",data.getBoolean("auditPoint"));
            MySPTool.setBoolean(getCurrentActivity(),"firstAuditPoint",data.getBoolean("firstAuditPoint"));
            MySPTool.setBoolean(getCurrentActivity(),"secondAuditPoint",data.getBoolean("secondAuditPoint"));
            MySPTool.setBoolean(getCurrentActivity(),"transformPoint",data.getBoolean("transformPoint"));
            MySPTool.setBoolean(getCurrentActivity(),"editBuniess",data.getBoolean("editBuniess"));
            MySPTool.setBoolean(getCurrentActivity(),"deleteBuniess",data.getBoolean("deleteBuniess"));
            MySPTool.setBoolean(getCurrentActivity(),"firstAuditBuniess",data.getBoolean("firstAuditBuniess"));
            MySPTool.setBoolean(getCurrentActivity(),"secondAuditBuniess",data.getBoolean("secondAuditBuniess"));
            MySPTool.setBoolean(getCurrentActivity(),"rejectBuniess",data.getBoolean("rejectBuniess"));
            MySPTool.setBoolean(getCurrentActivity(), "isFromApproveCenter", true);
            MySPTool.setMap(getCurrentActivity(), "appproveParams", data.getMap("appproveParams").toHashMap());

            BaseRequest baseRequest = new BaseRequest();
            int companyId = data.getInt("companyId");
            baseRequest.setCompany_id(companyId);

            // The business id is read from the "pointId" key as well, so JavaScript sends it under
            // that name.
            String pointId = data.getString("pointId");

            // 检查pointId是否可以转换为整数
            if (!TextUtils.isEmpty(pointId)) {
                Class<?> targetClass = null;
                try {
                    targetClass = Class.forName("com.ixrazo.xlb.map.MapBusinessDetailActivity");
                } catch (ClassNotFoundException e) {
                    throw new RuntimeException(e);
                }

                Intent intent = new Intent(activity, targetClass);
                try {
                    intent.putExtra("businessId", Integer.parseInt(pointId));
                } catch (NumberFormatException e) {
                    // 处理转换异常
                    Log.e("TAG", "OpenPointDetail: pointId is not a valid number: " + pointId);
                    return;
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            } else {
                // 处理空值情况
                Log.e("TAG", "OpenPointDetail: pointId is empty or null");
            }
        }
    }


    @ReactMethod
    public void requestManageExternalStoragePermission(Promise promise){
            List<IPermission> list = new ArrayList<>();
            // SDK 30 (Android 11) and above asks for all-files access. Earlier versions ask for
            // the separate read and write storage permissions instead.
            if (Build.VERSION.SDK_INT >= 30) {
                list.add(PermissionLists.getManageExternalStoragePermission());
            } else {
                list.add(PermissionLists.getReadExternalStoragePermission());
                list.add(PermissionLists.getWriteExternalStoragePermission());
            }
            XXPermissions.with(getCurrentActivity())
                    .permissions(list)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<IPermission> permissions, boolean allGranted) {
                            promise.resolve(allGranted);
                        }

                        @Override
                        public void onDenied(List<IPermission> permissions, boolean doNotAskAgain) {
                            promise.reject("requestManageExternalStoragePermission","false");
                        }
                    });


    }


    @ReactMethod
    public void NativeVideoPlayer(ReadableMap data){
        Log.e("NativeVideoPlayer","NativeVideoPlayer");
        if (data.hasKey("url")) {
            // type stays null when absent and is put on the intent only when sent, so the player
            // sees the same missing extra as before.
            String type = data.hasKey("type") ? data.getString("type") : null;
            String url = data.getString("url");
            Log.e("NativeVideoPlayer",type+"---"+url);
            Intent intent = new Intent(getCurrentActivity(), ExoPlayerActivity.class);
            intent.putExtra("url", url);
            if (data.hasKey("type")) {
                intent.putExtra("type", type);
            }
            getCurrentActivity().startActivity(intent);
        }
    }

}
