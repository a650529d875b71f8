/*
 * Delivers barcode scans from several kinds of handheld scanners to JavaScript as "onEvent" events
 * carrying a "code" field. Two sources feed it. The first is a Honeywell AIDC reader created
 * asynchronously in the constructor: its trigger listener drives aiming, light and decoding, and
 * its barcode listener emits each result. The second is a single BroadcastReceiver that
 * startBoardcast registers on the current activity for many vendor scan actions, reading the code
 * from each vendor's extra. stopBoardcast tears down both sources, while onPause and onResume
 * release and reclaim the Honeywell reader in between. listenToKeyEvent and the receiver also emit
 * "keyboardEvent" events, and killAppProcess ends the process.
 */
package com.ixrazo.xlb.reactscan;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.honeywell.aidc.AidcManager;
import com.honeywell.aidc.BarcodeFailureEvent;
import com.honeywell.aidc.BarcodeReadEvent;
import com.honeywell.aidc.BarcodeReader;
import com.honeywell.aidc.ScannerUnavailableException;
import com.honeywell.aidc.TriggerStateChangeEvent;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class ScanPdaActivity extends ReactContextBaseJavaModule {

    /**
     * Static and set in every constructor, so it always holds the context of the most recently
     * built module; AidcManager.create and startBoardcast read it.
     */
    public static ReactApplicationContext reactContext1 = null;
    /**
     * Built in the constructor for the action "android.intent.ACTION_DECODE_DATA", whose
     * broadcasts carry the code in the "barcode_string" extra.
     */
    IntentFilter S80BarCodeCheckFilter;       //225展讯
    String INTENT_ACTION_SCAN_RESULT = "com.honeywell.testbroadcast"; //霍尼韦尔98X
    String INTENT_ACTION_SCAN_RESULT_HONEYWELL = "com.honeywell.scan.broadcast"; //霍尼韦尔98X
    String mFilter = "nlscan.action.SCANNER_RESULT";   //丹拿的554H
    String K3SINTENT = "android.intent.action.SCANRESULT"; //得力K3S
    String DONGJI_SCAN = "com.android.server.scannerservice.broadcast";   // 东集
    String sunmi = "com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED";
    String hik = "android.intent.ACTION_SCAN_OUTPUT";
    String hikrobot = "com.service.scanner.data";
    String mobyData = "com.android.decodewedge.decode_action";
    public BroadcastReceiver m_S80BarCodeCheckReciever;
    private Activity m_ReceiverActivity;
    IntentFilter DONGJI_ScanFilter;
    /**
     * Holds the last code read by the Honeywell reader; getConstants exposes it, and it stays null
     * until the first such scan.
     */
    private String str;

    private BarcodeReader barcodeReader;
    private AidcManager manager;

    public ScanPdaActivity(@Nonnull ReactApplicationContext reactContext) {
        super(reactContext);

        reactContext1 = reactContext;
        S80BarCodeCheckFilter = new IntentFilter("android.intent.ACTION_DECODE_DATA");

        DONGJI_ScanFilter = new IntentFilter();
        DONGJI_ScanFilter.addAction(DONGJI_SCAN);
        DONGJI_ScanFilter.setPriority(Integer.MAX_VALUE);

        /*
         * 霍尼韦尔(左半边)
         */
        barcodeReader = null;

        // Each decoded barcode is handed to the UI thread, where it is stored in str and emitted
        // as "onEvent" with a "code" field. Failure events are ignored.
        barcodeListener = new BarcodeReader.BarcodeListener() {
            public void onBarcodeEvent(final BarcodeReadEvent barcodeReadEvent) {
                UiThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        str = barcodeReadEvent.getBarcodeData();
                        WritableMap params = Arguments.createMap();
                        params.putString("code", str);
                        sendEvent(getReactApplicationContext(), "onEvent", params);
                    }
                });
            }

            public void onFailureEvent(BarcodeFailureEvent failureEvent) {
            }
        };

        // Because "clientControl" is set below, this listener drives the hardware itself: on press
        // and on release it passes the trigger state to aim, light and decode. It also re-applies
        // the check-digit properties on every trigger, so EAN-13, UPC-A, UPC-E and EAN-8 codes are
        // emitted with their check digit. Any failure is printed and that trigger event is
        // dropped.
        triggerListener = new BarcodeReader.TriggerListener() {
            public void onTriggerEvent(TriggerStateChangeEvent event) {

                try {
                    UiThreadUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });

                    barcodeReader.aim(event.getState());
                    barcodeReader.light(event.getState());
                    barcodeReader.setProperty("DEC_EAN13_CHECK_DIGIT_TRANSMIT", true);
                    barcodeReader.setProperty("DEC_UPCA_CHECK_DIGIT_TRANSMIT", true);
                    barcodeReader.setProperty("DEC_UPCE_CHECK_DIGIT_TRANSMIT", true);
                    barcodeReader.setProperty("DEC_EAN8_CHECK_DIGIT_TRANSMIT",
                            true);

                    barcodeReader.decode(event.getState());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        };

        // Creation is asynchronous, so barcodeReader stays null until onCreated runs, and it stays
        // null for good if creation fails; every later use checks for null. The listeners are
        // added only after claim succeeds.
        AidcManager.create(ScanPdaActivity.reactContext1, new AidcManager.CreatedCallback() {
            @Override
            public void onCreated(AidcManager aidcManager) {
                try {
                    manager = aidcManager;
                    // create the barcode reader
                    barcodeReader = manager.createBarcodeReader();

                    barcodeReader.setProperty("DEC_QR_ENABLED", true);// 设置二维码扫描
                    barcodeReader.setProperty("DPR_LAUNCH_BROWSER", false);// 设置扫描是否弹出网址
                    barcodeReader.setProperty("TRIG_CONTROL_MODE", "clientControl");
                    barcodeReader.setProperty("DEC_EAN13_CHECK_DIGIT_TRANSMIT", true);
                    // claim the scanner
                    barcodeReader.claim();

                    // register bar code event listener
                    barcodeReader.addBarcodeListener(barcodeListener);

                    // register trigger state change listener
                    barcodeReader.addTriggerListener(triggerListener);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Declared without initializers, so the values assigned in the constructor are kept;
     * stopBoardcast needs these same objects to remove them from the reader.
     */
    public BarcodeReader.BarcodeListener barcodeListener;
    public BarcodeReader.TriggerListener triggerListener;


    @ReactMethod
    public void listenToKeyEvent() {

        Log.e("keyCode-event", "start");

        UiThreadUtil.runOnUiThread(() -> {

            Log.e("keyCode-event", "start1");

            // Needs a current activity. Each call replaces the decor view's single key listener.
            // The emitted "key" is the numeric key action, so a press and a release give "0" and
            // then "1". Returning false leaves the key unconsumed, so normal key handling still
            // runs.
            getCurrentActivity().getWindow().getDecorView().setOnKeyListener((view, i, keyEvent) -> {
                WritableMap params = Arguments.createMap();
                params.putString("key", String.valueOf(keyEvent.getAction()));
                Log.e("keyCode-event", String.valueOf(keyEvent.getAction()));
                sendEvent(getReactApplicationContext(), "keyboardEvent", params);
                return false;
            });
        });
    }

    @Override
    public String getName() {
        return "ScanStr";
    }

    @Override
    public @Nullable
    Map<String, Object> getConstants() {
        // Captures str as it is when the constants are read; before any Honeywell scan that value
        // is null.
        final Map<String, Object> constants = new HashMap<>();
        constants.put("STR", str);
        return constants;
    }

    @ReactMethod
    public void startBoardcast() {
        // A receiver left from an earlier call is unregistered first, so it is never registered
        // twice. Unregistering is skipped if its activity is already destroyed.
        if (m_S80BarCodeCheckReciever != null) {
            if (m_ReceiverActivity != null && !m_ReceiverActivity.isDestroyed()) {
                m_ReceiverActivity.unregisterReceiver(m_S80BarCodeCheckReciever);
                m_ReceiverActivity = null;
            }
            m_S80BarCodeCheckReciever = null;
        }

        // One receiver serves every scan action registered below. It matches the action and reads
        // the extra in which that vendor puts the code.
        m_S80BarCodeCheckReciever = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                WritableMap params = Arguments.createMap();
                // Every broadcast first emits "keyboardEvent" carrying the action name, and only
                // then the scan result.
                params.putString("keyboardEvent", String.valueOf(intent.getAction()));
                sendEvent(getReactApplicationContext(), "keyboardEvent", params);
                try {
                    WritableMap paramsCode = Arguments.createMap();
                    if ("android.intent.ACTION_DECODE_DATA".equals(intent.getAction())) { // 序列化扫码广播
                        paramsCode.putString("code", intent.getStringExtra("barcode_string"));
                    } else if (INTENT_ACTION_SCAN_RESULT.equals(intent.getAction())) { // 得力/霍尼韦尔扫码广播
                        paramsCode.putString("code", intent.getStringExtra("data"));
                    } else if (INTENT_ACTION_SCAN_RESULT_HONEYWELL.equals(intent.getAction())) {
                        paramsCode.putString("code", intent.getStringExtra("data"));

                    } else if (mFilter.equals(intent.getAction())) { // 丹拿的554H
                        paramsCode.putString("code", intent.getStringExtra("SCAN_BARCODE1"));
                    } else if (K3SINTENT.equals(intent.getAction())) { // 得力k3s
                        paramsCode.putString("code", intent.getStringExtra("value"));

                    }

                    /*
                     *动记05：关于广播接收器中接收到的动记扫描数据处理：
                     */

                    else if (DONGJI_SCAN.equals(intent.getAction())) // 动记05
                    {

                        paramsCode.putString("code", intent.getStringExtra("scannerdata"));

                    } else if (sunmi.equals(intent.getAction())) {
                        paramsCode.putString("code", intent.getStringExtra("data"));
                    } else if (hik.equals(intent.getAction())) {
                        paramsCode.putString("code", intent.getStringExtra("rawData"));
                    } else if (hikrobot.equals(intent.getAction())) {
                        paramsCode.putString("code", intent.getStringExtra("ScanCode"));
                    } else if (mobyData.equals(intent.getAction())) {
                        paramsCode.putString("code", intent.getStringExtra("data"));
                    }
                    // An action that matches no branch still emits "onEvent", with an empty map.
                    // An exception while reading extras emits "onError" with an empty map instead.
                    sendEvent(getReactApplicationContext(), "onEvent", paramsCode);
                } catch (Exception ex) {
                    WritableMap paramsCode = Arguments.createMap();
                    sendEvent(getReactApplicationContext(), "onError", paramsCode);
                }

            }
        };

        // With no current activity nothing is registered and m_ReceiverActivity stays null, so
        // stopBoardcast later has nothing to unregister. Otherwise the same receiver is added
        // under ten filters, and one unregisterReceiver call removes all of them.
        final Activity activity = reactContext1.getCurrentActivity();
        if (activity != null) {
            m_ReceiverActivity = activity;
            // 序列化扫码广播
            registerReceiverCompat(activity, m_S80BarCodeCheckReciever, S80BarCodeCheckFilter);
            // 得力/霍尼韦尔扫码广播
            registerReceiverCompat(activity, m_S80BarCodeCheckReciever, new IntentFilter(INTENT_ACTION_SCAN_RESULT));
            registerReceiverCompat(activity, m_S80BarCodeCheckReciever, new IntentFilter(INTENT_ACTION_SCAN_RESULT_HONEYWELL));
            // 得力k3s
            registerReceiverCompat(activity, m_S80BarCodeCheckReciever, new IntentFilter(K3SINTENT));
            // 丹拿的554H
            registerReceiverCompat(activity, m_S80BarCodeCheckReciever, new IntentFilter(mFilter));
            // 动记05
            registerReceiverCompat(activity, m_S80BarCodeCheckReciever, new IntentFilter(DONGJI_SCAN));
            // sunmi 扫码广播
            registerReceiverCompat(activity, m_S80BarCodeCheckReciever, new IntentFilter(sunmi));

            registerReceiverCompat(activity, m_S80BarCodeCheckReciever, new IntentFilter(hik));
            registerReceiverCompat(activity, m_S80BarCodeCheckReciever, new IntentFilter(hikrobot));
            registerReceiverCompat(activity, m_S80BarCodeCheckReciever, new IntentFilter(mobyData));
        }

    }

    private void registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // From API 33 on, registerReceiver takes an export flag. RECEIVER_EXPORTED lets broadcasts
        // sent by other apps, such as scanner services, reach this receiver. Older versions use
        // the two-argument form.
        if (Build.VERSION.SDK_INT >= 33) {
            // Android 13及以上使用导出标记
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    @ReactMethod
    public void stopBoardcast() {
        if (m_S80BarCodeCheckReciever != null) {
            if (m_ReceiverActivity != null && !m_ReceiverActivity.isDestroyed()) {
                m_ReceiverActivity.unregisterReceiver(m_S80BarCodeCheckReciever);
                m_ReceiverActivity = null;
            }
            m_S80BarCodeCheckReciever = null;
        }
        // Besides dropping the receiver, this removes both listeners and closes the Honeywell
        // reader. The reader is created only in the constructor, so scanning through it does not
        // resume until a new module instance is built.
        if (barcodeReader != null) {
            // unregister barcode event listener
            barcodeReader.removeBarcodeListener(barcodeListener);

            // unregister trigger state change listener
            barcodeReader.removeTriggerListener(triggerListener);
            // close BarcodeReader to clean up resources.
            barcodeReader.close();
            barcodeReader = null;
        }
    }

    /*
     * 霍尼韦尔(左半边)
     */
    @ReactMethod
    public void onPause() {
        // Releasing the claim stops reader events while paused; onResume claims the reader again.
        if (barcodeReader != null) {

            // release the scanner claim so we don't get any scanner
            // notifications while paused.
            barcodeReader.release();
        }
    }

    @ReactMethod
    // When application resumes, claim the scanner.
    public void onResume() {
        if (barcodeReader != null) {
            try {
                // If the scanner is unavailable, the claim fails without any report and the reader
                // stays released.
                barcodeReader.claim();
            } catch (ScannerUnavailableException e) {
            }
        }
    }

    @ReactMethod
    public void killAppProcess() {

        try {
            // Lets the analytics library save its data before the process is killed. A failure
            // there is only logged, so the kill still happens.
            MobclickAgent.onKillProcess(reactContext1);
        } catch (Exception e) {
            android.util.Log.e("ScanPdaActivity", "Error saving Umeng statistics", e);
        }

        android.os.Process.killProcess(android.os.Process.myPid());
    }

    private void sendEvent(ReactContext reactContext,
                           String eventName,
                           @Nullable WritableMap params) {
        // Events go through the device event emitter, so JavaScript receives them by name
        // ("onEvent", "onError" or "keyboardEvent") with the map as the payload.
        reactContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, params);
    }
}
