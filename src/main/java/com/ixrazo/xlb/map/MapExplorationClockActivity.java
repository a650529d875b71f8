/*
 * Records an on-site survey check-in: the user writes a result, attaches files, and can submit
 * only while the device is within 2000 metres of target coordinates passed in the intent. initData
 * registers the file picker launcher, wires the views and builds the AMap location client. It then
 * checks the location permission, which either starts periodic location updates or shows a dialog
 * leading to the app's settings page. Each update writes the address and enables or disables the
 * submit button from the distance to the target. submitCheck validates the form and sends it
 * through the presenter, whose success callback posts an EventBus refresh event and closes the
 * screen.
 */
package com.ixrazo.xlb.map;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.adapter.MapBusinessGradeAdapter;
import com.ixrazo.xlb.bean.FileBean;
import com.ixrazo.xlb.bean.eventbus.MessageEvent;
import com.ixrazo.xlb.contract.MapExplorationClock;
import com.ixrazo.xlb.contract.PickUtilResultContract;
import com.ixrazo.xlb.utils.BaseBottomSheetDialog;
import com.ixrazo.xlb.utils.CustomUploadCollection;
import com.ixrazo.xlb.utils.FilePickerUtils;
import com.ixrazo.xlb.utils.MySPTool;
import com.ixrazo.xlb.widget.CustomUpload;
import com.ixrazo.xlb.widget.DialogTemplateView;
import com.quaderel.mvplibrary.mvp.MvpActivity;
import com.quaderel.mvplibrary.network.BaseResponse;
import com.quaderel.mvplibrary.network.errorhandler.ExceptionHandle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MapExplorationClockActivity extends MvpActivity<MapExplorationClock.MapExplorationClockdPresenter> implements MapExplorationClock.IExplorationClock, View.OnClickListener, AMapLocationListener {
    private Context mContext;
    private String userId;
    private int companyId;
    private LinearLayout getLocation_ll;
    private TextView location_tv;
    private TextView getLocationTv;
    private TextView ok_tv;
    private TextView locationStatusTv;
    private RelativeLayout followResultRl;
    private AMapLocationClient mLocationClient; // 声明 AMapLocationClient 类对象
    private AMapLocationClientOption mLocationOption; // 声明定位参数
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 1001; // 定位权限请求码
    private Location currentLocation;
    private Location targetLocation;
    private LinearLayout attachment_content_ll;

    private EditText contentEt;
    private LinearLayout location_content_ll;
    private CustomUpload attachmentUpload;
    private LinearLayout ok_btn_ll;
    private TextView numberTv;
    private long followById;

    private FilePickerUtils filePickerUtils;
    private ActivityResultLauncher<Intent> filePickerLauncher;

    private MapBusinessGradeAdapter mStatusAdapter;
    private MapBusinessGradeAdapter mStatusResultAdapter;
    private BaseBottomSheetDialog selectStatusSheetDialog;
    private BaseBottomSheetDialog selectStatusResultSheetDialog;
    private RecyclerView statusRv;
    private RecyclerView statusResultRv;
    private List<String> statusList;
    private List<String> statusResultList;
    private int statusPosition = -1;
    private int statusResultPosition = -1;

    /**
     * Must run after attachmentUpload is found and filePickerLauncher is registered, which init's
     * call order guarantees; refId is the time at setup, so every upload from this screen instance
     * carries the same value.
     */
    private void setupUploadCallback() {
        attachmentUpload.setFilePickerLauncher(filePickerLauncher);
        Map<String, Object> map = new HashMap<>();
        map.put("fileType", "explorationClock");
        map.put("refType", "explorationClock");
        map.put("refId", System.currentTimeMillis());
        attachmentUpload.setUploadExtraParams(map);
    }

    @Override
    protected MapExplorationClock.MapExplorationClockdPresenter createPresenter() {
        return new MapExplorationClock.MapExplorationClockdPresenter();
    }

    private void initLocation() {
        Intent intent = getIntent();
        Double targetLongitude = intent.getDoubleExtra("longitude", 0.0);
        Double targetLatitude = intent.getDoubleExtra("latitude", 0.0);
        // Exceptions are only printed; if the constructor throws, mLocationClient stays null and
        // startLocation quietly does nothing.
        try {
            // 初始化定位
            mLocationClient = new AMapLocationClient(getApplicationContext());
            // 设置定位参数
            mLocationOption = new AMapLocationClientOption();
            // 设置定位模式为高精度模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 设置定位间隔,单位毫秒
            mLocationOption.setInterval(5000);
            // 返回地址信息
            mLocationOption.setNeedAddress(true);
            // 给定位客户端对象设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            // 设置定位监听
            mLocationClient.setLocationListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mContext = this;
        // companyId and userId come from stored preferences; userId is only logged here.
        companyId = MySPTool.getInt(this, "app_companyId");
        userId = MySPTool.getString(mContext, "user_id");
        Log.i("TAG", "-----------userId--------------" + userId);
        //初始化 Launcher
        filePickerLauncher =
                registerForActivityResult(
                        new PickUtilResultContract(),
                        extra -> {
                            Intent data = extra.getPhotoFileIntent();
                            Object operatorId = extra.getExtra();
                            Log.i("PickerUtil", "ActivityResult received: " + operatorId);
                            Log.i("PickerUtil", "handleActivityResult called with data: " + data);
                            // A result without data is only logged and ignored.
                            if (data == null) {
                                Log.i("PickerUtil", "No data or captured photo found in ActivityResult");
                                return;
                            }

                            // The extra identifies which CustomUpload started the pick; the result
                            // is routed to the instance registered under that key in
                            // uploadCollection, and an unknown key is only logged.
                            String previewType = (String) operatorId;
                            Log.i("PickerUtil", "Received operatorId: " + previewType);
                            if (previewType != null) {
                                CustomUpload uploadInstance = uploadCollection.getCustomUpload(previewType);
                                Log.i("PickerUtil", "Received operatorId: " + previewType);
                                if (uploadInstance != null) {
                                    uploadInstance.onFilePickerResult(extra);
                                } else {
                                    Log.w("PickerUtil", "No CustomUpload instance found for operatorId: " + previewType);
                                }
                            }

                        });
        // Order matters: init creates permissionDialog and the button views, initLocation creates
        // the client, and only then can checkLocationPermission show the dialog or start updates.
        init();
        initLocation();
        checkLocationPermission();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_map_exploration_clock_record;
    }


    private void init() {

        findViewById(R.id.back_ll).setOnClickListener(this);
        location_tv = (TextView) findViewById(R.id.location_tv);
        ok_tv = (TextView) findViewById(R.id.ok_tv);
        getLocationTv = (TextView) findViewById(R.id.getLocation_tv);
        getLocation_ll = (LinearLayout) findViewById(R.id.getLocation_ll);
        getLocation_ll.setOnClickListener(this);
        attachment_content_ll = (LinearLayout) findViewById(R.id.attachment_content_ll);
        location_content_ll = (LinearLayout) findViewById(R.id.location_content_ll);
        attachmentUpload = (CustomUpload) findViewById(R.id.attachment_upload);
        ok_btn_ll = (LinearLayout) findViewById(R.id.ok_btn_ll);
        setupUploadCallback();
        numberTv = (TextView) findViewById(R.id.number_tv);
        contentEt = (EditText) findViewById(R.id.content_et);
        ok_btn_ll.setOnClickListener(this);
        // 为 EditText 添加文本变化监听器
        contentEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // 在文本变化之前执行的操作
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 在文本变化时执行的操作
                int length = s.length();
                // Shows the raw length, spaces included, against 200; this listener only displays
                // the count and does not shorten the text.
                numberTv.setText(length + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 在文本变化之后执行的操作
            }
        });
        // Both this text and its enclosing row re-run the permission check, so a tap refreshes the
        // location once permission exists.
        getLocationTv.setOnClickListener(v -> {
            checkLocationPermission();
        });

        DialogTemplateView.Builder permissionFailedDialog = new DialogTemplateView.Builder(mContext);
        // permissionDialog is assigned before either button listener can run, since both dismiss
        // it through this field.
        permissionDialog = permissionFailedDialog.create();
        permissionFailedDialog.setButtonConfirm("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Open app settings
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
                permissionDialog.dismiss();
            }
        });
        permissionFailedDialog.setTitle("我们会在您使用该应用时访问您的位置，以便确认您的打卡地点");
                permissionFailedDialog.setButtonCancel("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                permissionDialog.dismiss();
            }
        });
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back_ll) {
            finish();
        } else if (view.getId() == R.id.ok_btn_ll) {
            submitCheck();
        } else if (view.getId() == R.id.getLocation_ll) {
            checkLocationPermission();
        }

    }

    private List<HashMap<String, Object>> attachmentList = new ArrayList<>();
    private List<FileBean> attachmentFileList = new ArrayList<>();
    private CustomUploadCollection uploadCollection = CustomUploadCollection.getInstance("explorationClock");
    private DialogTemplateView permissionDialog;

    private String followStatus;
    private String statusName;
    private String statusResultName;
    private String state;
    private int planId;

    /**
     * Validation stops at the first problem with a toast: an empty result after trimming, then no
     * attached files; the loading dialog is shown only once both pass.
     */
    private void submitCheck() {
        String lookResult = contentEt.getText().toString().trim();
        if (TextUtils.isEmpty(lookResult)) {
            showCenterToast("请填写勘查结果");
            return;
        }
        if (attachmentUpload.getFiles().isEmpty()) {
            showCenterToast("请选择现场勘查视频");
            return;
        }
        showLoadingDialog();
        Intent intent = getIntent();
        HashMap<String, Object> map = new HashMap<>();
        Log.i("shareId", "submitCheck: shareId" + intent.getIntExtra("shareId", 0));
        if (intent != null && intent.getExtras() != null) {
            // Without a shareId extra the "id" key is left out instead of sent as 0; with shareId
            // 42 the map holds id 42, look_result and look_files.
            if (intent.hasExtra("shareId")) {
                map.put("id", intent.getIntExtra("shareId",0)) ;
            }
        }
        map.put("look_result", lookResult);
        map.put("look_files", attachmentUpload.getFiles());
        // The loading dialog shown above is hidden in explorationClockPOST and
        // explorationClockFailed.
        mPresenter.explorationClock(map);
    }

    /**
     * 检查位置权限
     */
    private void checkLocationPermission() {
        // Without fine location permission only the explanatory dialog appears; with it, location
        // updates start.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // 没有权限，显示自定义提示框
            Log.i("Exploration", "checkLocationPermission: Start");
            permissionDialog.show();
        } else {
            startLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only results for LOCATION_PERMISSION_REQUEST_CODE are handled; other request codes go to
        // super and are otherwise ignored.
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startLocation();
            } else {
                showCenterToast("需要定位权限才能使用此功能");

            }
        }
    }

    private void startLocation() {
        // Guards against a client that failed to build in initLocation.
        if (mLocationClient != null) {
            mLocationClient.startLocation();
        }
    }

    private float calculateDistance(double lat1, double lon1, double lat2, double lon2) {
        float[] results = new float[1];
        // distanceBetween writes the distance in metres into results[0]; a one-element array
        // receives only that value.
        Location.distanceBetween(lat1, lon1, lat2, lon2, results);
        return results[0];
    }

    /**
     * Written by each successful location update alongside the submit button state.
     */
    private boolean inRange = false;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            // Updates are stopped before the client is released; the upload instances in the
            // "explorationClock" collection are cleared as the screen goes away.
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        uploadCollection.removeAllCustomUpload();
    }

    @Override
    public void explorationClockPOST(BaseResponse response) {
        hideLoadingDialog();
        showMsg("勘查打卡成功");
        // Posts the "UPDATE_SHARE_LIST" event through the default EventBus, then closes the
        // screen.
        EventBus.getDefault().post(new MessageEvent("UPDATE_SHARE_LIST"));
        finish();
    }

    @Override
    public void explorationClockFailed(Throwable e) {
        hideLoadingDialog();
        if (e !=null) {
            // The message comes from the ResponseThrowable's msg; an empty message shows nothing,
            // and only a null throwable falls back to the default text.
            String errorMessage =((ExceptionHandle.ResponseThrowable) e).msg ;
            if (!TextUtils.isEmpty(errorMessage)) {
                showMsg(errorMessage);
            }
        }else {
            showMsg("添加跟进失败");
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // 获取目标位置坐标
        Intent intent = getIntent();
        // Target coordinates are read from the intent again on every update; missing extras
        // default to 0.0, which makes the target the point at latitude 0, longitude 0.
        Double targetLongitude = intent.getDoubleExtra("longitude", 0.0);
        Double targetLatitude = intent.getDoubleExtra("latitude", 0.0);
        if (aMapLocation != null) {
            // Failed location results are only logged, leaving the address, button state and
            // labels as they were.
            if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                //AMapLocation 类中成功定位后获取经纬度等信息，并将结果反馈至UI主线程
                double latitude = aMapLocation.getLatitude();
                double longitude = aMapLocation.getLongitude();
                String address = aMapLocation.getAddress();
                // UI changes are run with runOnUiThread so they happen on the main thread
                // whichever thread delivers the callback.
                runOnUiThread(() -> {
                    location_tv.setText(address);
                    // A coordinate of exactly 0.0 skips the range check, so the button keeps its
                    // previous state.
                    if (longitude != 0.0 && latitude != 0.0) { // 检查是否成功获取坐标
                        float distance = calculateDistance(latitude, longitude, targetLatitude, targetLongitude);
                        Log.i("DISTANCE", "onLocationChanged: " + distance);
                        // Range is inclusive of 2000 metres: 1999.5 enables submission and 2000.1
                        // disables it; a disabled ok_btn_ll receives no clicks, so submitCheck
                        // cannot run.
                        if (distance <= 2000) {
                            inRange = true;
                            ok_btn_ll.setEnabled(true);
                            ok_tv.setText("完成打卡");
                        } else {
                            inRange = false;
                            ok_btn_ll.setEnabled(false);
                            ok_tv.setText("不在点位勘查范围内，无法打卡");
                        }
                    }
                    // The label offers a refresh once an address has been shown, and asks to get a
                    // location otherwise.
                    if (!TextUtils.isEmpty(address)) {
                        getLocationTv.setText("刷新定位");
                    } else {
                        getLocationTv.setText("获取定位");
                    }
                });

            } else {
                //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息
                Log.e("AmapError", "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo());
            }
        }

    }
}
