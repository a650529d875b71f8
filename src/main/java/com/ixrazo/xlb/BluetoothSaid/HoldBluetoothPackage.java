/*
 * Exposes Bluetooth scanning, connecting and disconnecting to React Native JavaScript through the
 * HoldBluetooth singleton, and sends device events back as "saidConnectStatus" and "saidBackData".
 * JavaScript must call initDataListener before any data or status events arrive. On the first
 * error disconnect, a single reconnect is scheduled two seconds later on the main-thread handler.
 * Later errors emit a false status and show a toast. If the adapter check in the constructor
 * fails, the handler stays null, which turns off that retry.
 */
package com.ixrazo.xlb.BluetoothSaid;

import android.bluetooth.BluetoothAdapter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.ixrazo.xlb.BluetoothSaid.tool.Analysis;
import com.ixrazo.xlb.BluetoothSaid.tool.IMessageInterface;
import com.ixrazo.xlb.recyclerData.itemHolder.FragmentMessageItem;
import com.quaderel.bluetoothlibrary.DeviceModule;

import java.util.List;

/**
 * 蓝牙控制通过
 */
public class HoldBluetoothPackage extends ReactContextBaseJavaModule {

    public static final int FRAGMENT_STATE_DATA = 6;
    public static final int FRAGMENT_STATE_NUMBER = 7;
    public static final int FRAGMENT_STATE_LOG_MESSAGE = 17;
    private final String CONNECTED = "已连接";
    private final String CONNECTING = "连接中";
    private final String DISCONNECT = "断线了";
    private List<DeviceModule> modules;
    private IMessageInterface mMessage;
    private IMessageInterface mCustom;
    private IMessageInterface mThree;
    private IMessageInterface mLog;
    private HoldBluetooth mHoldBluetooth;
    private Handler mFragmentHandler;
    private DeviceModule mErrorDisconnect;
    private ReactApplicationContext mContext;

    public HoldBluetoothPackage(ReactApplicationContext reactContext) {
        super(reactContext);
        mContext = reactContext;
        // This runs before the support check, so the React methods still have an instance to call
        // when the check fails.
        mHoldBluetooth = HoldBluetooth.getInstance();
        if (!isBleSupported()) {
            return;
        }

        // The handler runs on the main looper, and each message's obj must be a
        // FragmentMessageItem. The bytes are cloned, so later changes to the item's array do not
        // alter what is sent.
        mFragmentHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {

                FragmentMessageItem fitem = (FragmentMessageItem) msg.obj;
                if (mHoldBluetooth != null) {
                    mHoldBluetooth.sendData(fitem.getModule(), fitem.getByteData().clone());
                }
                return false;
            }
        });
    }


    /**
     * 检测是否支持低功耗蓝牙功能
     */
    private boolean isBleSupported() {
        // Returns false when there is no adapter, when it is disabled, or when it lacks multiple
        // advertisement support. Any of these makes the constructor skip creating the handler.
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter == null) {
            return false;
        }
        if (!mBluetoothAdapter.isEnabled()) {
            return false;
        }
        if (!mBluetoothAdapter.isMultipleAdvertisementSupported()) {
            return false;
        }
        return true;
    }

    @Override
    public String getName() {
        // JavaScript finds this module under this name.
        return "HoldBluetooth";
    }

    //开始连接蓝牙
    @ReactMethod
    public void connectSaid(String mac) {
        mHoldBluetooth.connect(mac);
    }

    //快速扫描蓝牙
    @ReactMethod
    public void scanSaid() {
        mHoldBluetooth.scan(false);
    }

    //停止扫描蓝牙
    @ReactMethod
    public void stopScanSaid() {
        mHoldBluetooth.stopScan();
    }

    //断开当前连接的蓝牙
    @ReactMethod
    public void disconnectSaid(String mac) {
        mHoldBluetooth.disconnect(mac);
    }

    //发送蓝牙连接状态
    private void sendScanSaidEvent(ReactContext reactContext, boolean connected) {
        // The value is true from connectSucceed and false from the failure path in
        // errorDisconnect.
        reactContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("saidConnectStatus", connected);
    }

    //发送蓝牙返回数据
    private void sendScanSaidData(ReactContext reactContext,String data) {
        reactContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("saidBackData", data);
    }

    //初始化蓝牙数据监听
    @ReactMethod
    public void initDataListener() {
        // Each call builds a new listener and passes it to setOnReadListener.
        HoldBluetooth.OnReadDataListener mOnReadListener = new HoldBluetooth.OnReadDataListener() {
            @Override
            public void readData(String mac, byte[] readData) {
                //读取到了数据
                sendScanSaidData(mContext,Analysis.getByteToString(readData, false));
            }

            @Override
            public void connectSucceed() {
                //通讯连接成功
                sendScanSaidEvent(mContext, true);
            }

            @Override
            public void errorDisconnect(final DeviceModule module) {
                //自动重连一次
                if (mErrorDisconnect == null) {
                    // Nothing in this class clears this field, so only the first error disconnect
                    // is retried. Any later call skips to the failure path.
                    mErrorDisconnect = module;
                    if (mHoldBluetooth != null && module != null && mFragmentHandler != null) {
                        mFragmentHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mHoldBluetooth.connect(module.getMac());
                            }
                        }, 2000);
                        // Returning here suppresses the failure event and toast for the retried
                        // case.
                        return;
                    }
                }
                //连接错误或者断开
                sendScanSaidEvent(mContext, false);
                // A null module skips the retry and gets the generic toast text.
                if (module != null) {
                    Toast.makeText(mContext, "连接" + module.getName() + "失败，请尝试重新连接", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(mContext, "连接模块失败，请尝试重新连接", Toast.LENGTH_LONG).show();
                }
            }

            // Log and reading-state callbacks are ignored.
            @Override
            public void readLog(String layout, String time, String content) {
            }

            @Override
            public void reading(boolean reading) {
            }

            @Override
            public void readNumber(int number) {
                //读取到数字
                Log.i("126", "readNumber: " + number);
            }
        };
        mHoldBluetooth.setOnReadListener(mOnReadListener);
    }

}
