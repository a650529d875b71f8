/*
 * Bridges a network scale that is driven by the MtArivaProtocol library into React Native as the
 * native module MtArivaScale. Each @ReactMethod answers through a Promise, and ongoing results
 * arrive as device events. A session runs in order: initializeScale prepares WiFi and the adapter,
 * startScan broadcasts a discovery whose lines come back as onScaleScanResult events, and
 * connectToScale hands an IP to the ScaleAdapter and waits for its delegate. When the delegate
 * reports status 1, wifiConnected becomes open, which unlocks the price, tare and zero commands
 * and starts a daemon thread that polls weight into onWeightUpdate events. disconnectScale closes
 * that state, stops the poller and cleans up the protocol.
 */
package com.ixrazo.xlb.ArivaS;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.mt.rt.mtarivaprotocol.ConnectResultDelegate;
import com.mt.rt.mtarivaprotocol.MtArivaProtocol;
import com.mt.rt.mtarivaprotocol.ScaleAdapter;
import com.mt.rt.mtarivaprotocol.ScanResultDelegate;

/**
 * MT Ariva Scale React Native Package
 * 基于 MT Ariva Protocol 库的 React Native 电子秤模块
 *
 * 提供功能:
 * - 网络扫描电子秤设备
 * - 连接/断开/连接状态管理
 * - 去皮/清除去皮/零位设置
 * - 单价设置与重量、价格信息读取
 * - 状态码文本描述
 * - 后台线程实时读取重量更新(200ms)
 */
public class MtArivaScalePackage extends ReactContextBaseJavaModule {

    // 常量定义
    private static final int MT_PROTOCOL_RET_SUCCESS = 1;
    private static final int MT_PROTOCOL_RET_FAILURE = 0;
    /**
     * If the DHCP server address of the current WiFi equals this address, startScan refuses to run
     * and reports soft AP mode.
     */
    private static final String FLYSIGN_AP_IP = "169.254.0.10";

    // 电子秤状态码常量
    private static final int WEIGHT_GOOD = 0;
    /**
     * Status codes returned by GetWgtPriceInfoData and GetScaleStatusCode; getStatusText maps each
     * one to its constant name, and any value not listed here becomes UNKNOWN_ERROR.
     */
    private static final int GENERAL_ERROR = 1;
    private static final int PARITY_ERROR = 2;
    private static final int INVALID_RECORD_NUM_ERROR = 10;
    private static final int INVALID_UNIT_PRICE_ERROR = 11;
    private static final int INVALID_TARE_VALUE_ERROR = 12;
    private static final int INVALID_TEXT_ERROR = 13;
    private static final int SCALE_IN_MOTION_ERROR = 20;
    private static final int WEIGHT_NO_CHANGE_ERROR = 21;
    private static final int NO_VALID_ARTICLE_DATA_AVAILABLE = 22;
    private static final int WEIGHT_LESS_THAN_MIN_WEIGHT_ERROR = 30;
    private static final int WEIGHT_UNDERLOAD_ERROR = 31;
    private static final int WEIGHT_OVER_LOAD_ERROR = 32;
    private static final int TOTALPRICE_OVER_FLOW_ERROR = 33;
    private static final int INVALID_WEIGHT_ERROR = 34;
    private static final int COMM_OFF_LINE = 35;
    
    // 通信状态常量
    private static final int COMM_PORT_CLOSED = 0;
    /**
     * Same scale as the status the connect delegate reports, which is stored straight into
     * wifiConnected, so a delegate status of 1 counts as connected.
     */
    private static final int COMM_PORT_OPENED = 1;

    /**
     * Kept so that sendEvent can reach the JS event emitter from callbacks and from the poll
     * thread.
     */
    private final ReactApplicationContext reactContext;
    /**
     * One adapter per module instance, reused by every scan and connect; connectToScale replaces
     * its connection delegate on each call.
     */
    private ScaleAdapter scaleAdapter;
    private WifiManager wifiManager;
    /**
     * Written by the connect delegate and by disconnectScale, and read by every command guard and
     * by the poll loop's condition; only COMM_PORT_OPENED (1) allows commands.
     */
    private int wifiConnected = COMM_PORT_CLOSED;
    /**
     * Set before the adapter scan starts, so a second startScan is rejected; cleared by stopScan,
     * by a failed start, or when a Discovery End line arrives.
     */
    private boolean isScanning = false;
    /**
     * Holds the current poller, or null once stopped; startWeightUpdates checks it so that only
     * one poll thread is started while it reports running.
     */
    private WeightUpdateRunnable weightUpdateRunnable;

    /**
     * The WifiManager is taken from the application context; it is used for the enable check in
     * initializeScale and for the IP checks in startScan.
     */
    public MtArivaScalePackage(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
        this.scaleAdapter = new ScaleAdapter(reactContext);
        this.wifiManager = (WifiManager) reactContext.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * React Native registers the module under the name returned here, so JS reaches these methods
     * as MtArivaScale.
     */
    @Override
    public String getName() {
        return "MtArivaScale";
    }

    /**
     * 初始化电子秤模块
     * @param promise Promise对象
     */
    @ReactMethod
    public void initializeScale(Promise promise) {
        // The promise does not depend on WiFi actually turning on, because setWifiEnabled's result
        // is ignored; startScan checks isWifiEnabled again before scanning.
        try {
            // WiFi未开启时将其开启
            if (!wifiManager.isWifiEnabled()) {
                wifiManager.setWifiEnabled(true);
            }

            // 初始化连接数据
            scaleAdapter.initConnectDatas();
            promise.resolve("Scale initialized successfully");
        } catch (Exception e) {
            promise.reject("INIT_ERROR", "Failed to initialize scale: " + e.getMessage());
        }
    }

    /**
     * 开始扫描电子秤设备
     * @param seconds 扫描超时时间
     * @param promise Promise对象
     */
    @ReactMethod
    public void startScan(int seconds, Promise promise) {
        // The checks run cheapest first and each rejects on its own, so isScanning is set only
        // after all of them pass.
        try {
            if (isScanning) {
                promise.reject("SCAN_ERROR", "Scan is already in progress");
                return;
            }

            if (!wifiManager.isWifiEnabled()) {
                promise.reject("SCAN_ERROR", "WiFi is not enabled");
                return;
            }

            // 检查IP地址
            DhcpInfo d = wifiManager.getDhcpInfo();
            // DhcpInfo stores addresses as ints with the first octet in the low byte; intToIp
            // turns them into dotted text for the comparisons below.
            String ip = intToIp(d.ipAddress);
            String server = intToIp(d.serverAddress);

            if ("0.0.0.0".equals(ip)) {
                promise.reject("SCAN_ERROR", "No valid IP address");
                return;
            }

            if (FLYSIGN_AP_IP.equals(server)) {
                promise.reject("SCAN_ERROR", "Cannot scan in soft AP mode");
                return;
            }

            // Marked before the adapter call so that a callback that arrives early, or a second
            // call, already sees a scan in progress; the catch block clears it again if the start
            // throws.
            isScanning = true;

            // 开始扫描
            scaleAdapter.startScan(seconds, System.getProperty("scale.scan.address", "255.255.255.255"), new ScanResultDelegate() {
                // Each line of scan output is turned into one onScaleScanResult event; a line that
                // carries neither marker and has fewer than two fields becomes type unknown.
                @Override
                public void onScan(String result) {
                    // 发送扫描结果到React Native层
                    WritableMap params = Arguments.createMap();
                    
                    // 判断是设备信息还是状态信息
                    if (result.contains("---Discovery Start")) {
                        // The start line is tested first, so it never reaches the split below.
                        params.putString("type", "discovery");
                        params.putString("message", result);
                    } else {
                        // 解析设备信息
                        String[] parts = result.split("\\|");
                        if (parts.length >= 2) {
                            params.putString("type", "device");
                            params.putString("deviceName", parts[0]);
                            params.putString("ipAddress", parts[1]);
                            params.putString("rawData", result);
                        } else {
                            params.putString("type", "unknown");
                            params.putString("rawData", result);
                        }
                    }
                    
                    // An end line first goes through the split branch; for "---Discovery End" with
                    // no pipe it is marked unknown there, and is then relabelled as discovery
                    // here, keeping rawData. The stopped status event is emitted before that final
                    // result event.
                    if (result.contains("---Discovery End")) {
                        isScanning = false;
                        WritableMap statusParams = Arguments.createMap();
                        statusParams.putString("status", "stopped");
                        sendEvent("onScaleScanStatus", statusParams);
                        params.putString("type", "discovery");
                        params.putString("message", result);
                    }
                    
                    sendEvent("onScaleScanResult", params);
                }
            });

            // The promise resolves as soon as the adapter accepts the request, before any scan
            // results; JS should listen for onScaleScanStatus and onScaleScanResult rather than
            // wait on the promise.
            promise.resolve("Scan started successfully");
            
            // 发送扫描状态通知
            WritableMap statusParams = Arguments.createMap();
            statusParams.putString("status", "started");
            statusParams.putInt("timeout", seconds);
            sendEvent("onScaleScanStatus", statusParams);

        } catch (Exception e) {
            // Clears the flag so that a failed start does not block later scans.
            isScanning = false;
            promise.reject("SCAN_ERROR", "Failed to start scan: " + e.getMessage());
        }
    }

    /**
     * 停止扫描电子秤设备
     * @param promise Promise对象
     */
    @ReactMethod
    public void stopScan(Promise promise) {
        try {
            // A null promise comes from connectToScale; in that case the early return is skipped
            // and the adapter is told to stop even when isScanning is false.
            if (!isScanning && promise != null) {
                promise.resolve("Scan is not running");
                return;
            }

            // The flag is cleared only after the adapter call returns; if stopScan throws,
            // isScanning stays true.
            scaleAdapter.stopScan();
            isScanning = false;
            
            // 发送扫描状态通知
            WritableMap statusParams = Arguments.createMap();
            statusParams.putString("status", "stopped");
            sendEvent("onScaleScanStatus", statusParams);
            
            if (promise != null) {
                promise.resolve("Scan stopped successfully");
            }

        } catch (Exception e) {
            if (promise != null) {
                promise.reject("SCAN_ERROR", "Failed to stop scan: " + e.getMessage());
            }
        }
    }

    /**
     * 获取扫描状态
     * @param promise Promise对象
     */
    @ReactMethod
    public void getScanStatus(Promise promise) {
        try {
            WritableMap result = Arguments.createMap();
            result.putBoolean("isScanning", isScanning);
            promise.resolve(result);
        } catch (Exception e) {
            promise.reject("STATUS_ERROR", "Failed to get scan status: " + e.getMessage());
        }
    }

    /**
     * 连接到电子秤
     * @param ipAddress 电子秤IP地址
     * @param promise Promise对象
     */
    @ReactMethod
    public void connectToScale(String ipAddress, Promise promise) {
        // A running scan is stopped first so that discovery traffic does not overlap the connect
        // attempt; passing null means no promise is settled for that stop.
        try {
            // 停止扫描
            if (isScanning) {
                stopScan(null);
            }

            // 设置连接结果回调
            scaleAdapter.setConnectionResultDelegate(new ConnectResultDelegate() {
                @Override
                public void onResult(int status, String message) {
                    // 更新连接状态
                    wifiConnected = status;
                    
                    // 发送连接状态到React Native层
                    WritableMap params = Arguments.createMap();
                    params.putInt("status", status);
                    params.putString("message", message);
                    // ipAddress is the captured method argument, so each event names the address
                    // that was requested, not one reported by the adapter.
                    params.putString("ipAddress", ipAddress);
                    sendEvent("onScaleConnectionChanged", params);
                    
                    // Every later callback from the adapter, such as a dropped link, still updates
                    // the state and emits onScaleConnectionChanged. Only the first outcome is meant
                    // for this promise; the busy notice (-1) that opens each attempt is none.
                    if (status == COMM_PORT_OPENED) {
                        // 开始重量更新线程
                        startWeightUpdates();
                        // The poller is started before the promise resolves, so weight events can
                        // reach JS before the connect promise does.
                        promise.resolve("Connected successfully to " + ipAddress);
                    } else if (status != -1) {
                        promise.reject("CONNECTION_ERROR", "Failed to connect to " + message);
                    }
                }
            });

            // 开始连接
            scaleAdapter.connect(ipAddress);

        } catch (Exception e) {
            // Only covers exceptions thrown while setting the delegate or starting the connect; a
            // failed connection is reported later through onResult.
            promise.reject("CONNECTION_ERROR", "Connection failed: " + e.getMessage());
        }
    }

    /**
     * 断开电子秤连接
     * @param promise Promise对象
     */
    @ReactMethod
    public void disconnectScale(Promise promise) {
        // The state is closed before the poller is stopped, so the poll loop's condition fails
        // even if its thread is mid-sleep, and new commands are rejected at once.
        try {
            wifiConnected = COMM_PORT_CLOSED;
            
            // 停止重量更新
            stopWeightUpdates();
            
            // 断开连接
            scaleAdapter.initConnectDatas();
            // The adapter's connect data is reset first, then the protocol is cleaned up; the
            // event follows, so JS learns of the disconnect only after both steps have run.
            MtArivaProtocol.Cleanup();
            
            // 发送断开连接状态
            WritableMap params = Arguments.createMap();
            params.putInt("status", COMM_PORT_CLOSED);
            params.putString("message", "Disconnected");
            // This extra key lets JS tell a requested disconnect apart from a state change that
            // the adapter reports through the connect delegate.
            params.putString("disconnectScale", "true");
            sendEvent("onScaleConnectionChanged", params);
            
            promise.resolve("Disconnected successfully");

        } catch (Exception e) {
            promise.reject("DISCONNECT_ERROR", "Disconnect failed: " + e.getMessage());
        }
    }

    /**
     * 设置单价
     * @param price 单价值
     * @param promise Promise对象
     */
    @ReactMethod
    public void setPrice(int price, Promise promise) {
        // Each command checks only the cached wifiConnected flag, not the live link, so a dropped
        // link is caught only after the delegate reports it.
        if (wifiConnected != COMM_PORT_OPENED) {
            promise.reject("NOT_CONNECTED", "Scale is not connected");
            return;
        }

        try {
            // SetPrice returns 1 on success; any other value makes handleCommandResult ask the
            // scale for a status code to explain the rejection.
            int result = MtArivaProtocol.SetPrice(price);
            handleCommandResult(result, promise);
        } catch (Exception e) {
            promise.reject("SET_PRICE_ERROR", "Set price failed: " + e.getMessage());
        }
    }

    /**
     * 设置去皮值
     * @param tare 去皮值
     * @param promise Promise对象
     */
    @ReactMethod
    public void setTare(int tare, Promise promise) {
        if (wifiConnected != COMM_PORT_OPENED) {
            promise.reject("NOT_CONNECTED", "Scale is not connected");
            return;
        }

        try {
            // Sends the given tare value to the scale as a preset tare; clearTare removes it
            // again.
            int result = MtArivaProtocol.DoScalePresetTare(tare);
            handleCommandResult(result, promise);
        } catch (Exception e) {
            promise.reject("SET_TARE_ERROR", "Set tare failed: " + e.getMessage());
        }
    }

    /**
     * 执行零位操作
     * @param promise Promise对象
     */
    @ReactMethod
    public void zeroScale(Promise promise) {
        if (wifiConnected != COMM_PORT_OPENED) {
            promise.reject("NOT_CONNECTED", "Scale is not connected");
            return;
        }

        try {
            // Like the other commands, this sends one request and waits for its return code; the
            // scale's reason for a refusal comes from handleCommandResult.
            int result = MtArivaProtocol.DoScaleZero();
            handleCommandResult(result, promise);
        } catch (Exception e) {
            promise.reject("ZERO_ERROR", "Zero operation failed: " + e.getMessage());
        }
    }

    /**
     * 执行去皮操作
     * @param promise Promise对象
     */
    @ReactMethod
    public void tareScale(Promise promise) {
        if (wifiConnected != COMM_PORT_OPENED) {
            promise.reject("NOT_CONNECTED", "Scale is not connected");
            return;
        }

        try {
            // Tares the current load on the scale, unlike setTare, which sends a given value.
            int result = MtArivaProtocol.DoScalePushbuttonTare();
            handleCommandResult(result, promise);
        } catch (Exception e) {
            promise.reject("TARE_ERROR", "Tare operation failed: " + e.getMessage());
        }
    }

    /**
     * 清除去皮
     * @param promise Promise对象
     */
    @ReactMethod
    public void clearTare(Promise promise) {
        if (wifiConnected != COMM_PORT_OPENED) {
            promise.reject("NOT_CONNECTED", "Scale is not connected");
            return;
        }

        try {
            // Clears a preset tare; a refusal is explained through GetScaleStatusCode in
            // handleCommandResult.
            int result = MtArivaProtocol.DoScaleClearPresetTare();
            handleCommandResult(result, promise);
        } catch (Exception e) {
            promise.reject("CLEAR_TARE_ERROR", "Clear tare failed: " + e.getMessage());
        }
    }

    /**
     * 获取当前重量信息
     * @param promise Promise对象
     */
    @ReactMethod
    public void getWeightInfo(Promise promise) {
        if (wifiConnected != COMM_PORT_OPENED) {
            promise.reject("NOT_CONNECTED", "Scale is not connected");
            return;
        }

        try {
            // The protocol returns its values through one-element arrays used as out-parameters;
            // index 0 holds each result after the call.
            int[] realWeight = new int[1];
            int[] preTare = new int[1];
            int[] totalPrice = new int[1];
            int[] perPrice = new int[1];
            int[] errCode = new int[1];

            int result = MtArivaProtocol.GetWgtPriceInfoData(errCode, realWeight, preTare, perPrice, totalPrice);
            // A non-negative code other than 0, such as 20, still counts as a reading and is sent
            // along with its statusText; only a failed call or a negative code rejects.
            if (result == MT_PROTOCOL_RET_SUCCESS && errCode[0] >= 0) {
                // 发送重量信息到React Native层
                WritableMap params = Arguments.createMap();
                params.putInt("status", errCode[0]);
                params.putInt("weight", realWeight[0]);
                params.putInt("tare", preTare[0]);
                params.putInt("unitPrice", perPrice[0]);
                params.putInt("totalPrice", totalPrice[0]);
                params.putString("statusText", getStatusText(errCode[0]));
                sendEvent("onWeightUpdate", params);
                // The reading itself is delivered as an onWeightUpdate event, the same one the
                // poller sends, and the promise resolves with null.
                promise.resolve(null);
            } else {
                promise.reject("GET_WEIGHT_ERROR", "Failed to get weight information");
            }

        } catch (Exception e) {
            promise.reject("GET_WEIGHT_ERROR", "Get weight info failed: " + e.getMessage());
        }
    }

    /**
     * 获取电子秤连接状态
     * @param promise Promise对象
     */
    @ReactMethod
    public void getConnectionStatus(Promise promise) {
        try {
            WritableMap result = Arguments.createMap();
            // connectionState is the raw value last stored by the delegate or by disconnectScale,
            // so it can be a value other than 0 or 1.
            result.putBoolean("isConnected", wifiConnected == COMM_PORT_OPENED);
            result.putInt("connectionState", wifiConnected);
            promise.resolve(result);
        } catch (Exception e) {
            promise.reject("STATUS_ERROR", "Failed to get connection status: " + e.getMessage());
        }
    }

    /**
     * 处理命令执行结果
     */
    private void handleCommandResult(int result, Promise promise) {
        // On failure a second protocol call fetches the scale's status; for example, status 20
        // rejects with SCALE_IN_MOTION_ERROR, and if that query also fails the message is "General
        // error".
        if (result == MT_PROTOCOL_RET_SUCCESS) {
            promise.resolve("Command executed successfully");
        } else {
            // 获取详细错误码
            try {
                int[] errorCode = new int[1];
                if (MtArivaProtocol.GetScaleStatusCode(errorCode) == MT_PROTOCOL_RET_SUCCESS) {
                    promise.reject("COMMAND_ERROR", getStatusText(errorCode[0]));
                } else {
                    promise.reject("COMMAND_ERROR", "General error");
                }
            } catch (Exception e) {
                promise.reject("COMMAND_ERROR", "Command failed: " + e.getMessage());
            }
        }
    }

    /**
     * 获取状态文本描述
     */
    private String getStatusText(int statusCode) {
        // Codes missing from the switch fall to the default; for example, 99 gives "UNKNOWN_ERROR
        // (99)".
        switch (statusCode) {
            case WEIGHT_GOOD:
                return "WEIGHT_GOOD";
            case GENERAL_ERROR:
                return "GENERAL_ERROR";
            case PARITY_ERROR:
                return "PARITY_ERROR";
            case INVALID_RECORD_NUM_ERROR:
                return "INVALID_RECORD_NUM_ERROR";
            case INVALID_UNIT_PRICE_ERROR:
                return "INVALID_UNIT_PRICE_ERROR";
            case INVALID_TARE_VALUE_ERROR:
                return "INVALID_TARE_VALUE_ERROR";
            case INVALID_TEXT_ERROR:
                return "INVALID_TEXT_ERROR";
            case SCALE_IN_MOTION_ERROR:
                return "SCALE_IN_MOTION_ERROR";
            case WEIGHT_NO_CHANGE_ERROR:
                return "WEIGHT_NO_CHANGE_ERROR";
            case NO_VALID_ARTICLE_DATA_AVAILABLE:
                return "NO_VALID_ARTICLE_DATA_AVAILABLE";
            case WEIGHT_LESS_THAN_MIN_WEIGHT_ERROR:
                return "WEIGHT_LESS_THAN_MIN_WEIGHT_ERROR";
            case WEIGHT_UNDERLOAD_ERROR:
                return "WEIGHT_UNDERLOAD_ERROR";
            case WEIGHT_OVER_LOAD_ERROR:
                return "WEIGHT_OVER_LOAD_ERROR";
            case TOTALPRICE_OVER_FLOW_ERROR:
                return "TOTALPRICE_OVER_FLOW_ERROR";
            case INVALID_WEIGHT_ERROR:
                return "INVALID_WEIGHT_ERROR";
            case COMM_OFF_LINE:
                return "COMM_OFF_LINE";
            default:
                return "UNKNOWN_ERROR (" + statusCode + ")";
        }
    }

    /**
     * 开始重量更新线程
     */
    private void startWeightUpdates() {
        // The running flag is false after a poller stops itself, for example when the link closed,
        // so a new connection starts a fresh thread instead of returning here.
        if (weightUpdateRunnable != null && weightUpdateRunnable.isRunning()) {
            // 线程已经在运行，不需要重复启动
            return;
        }
        
        // 创建新的重量更新运行器
        weightUpdateRunnable = new WeightUpdateRunnable();
        Thread thread = new Thread(weightUpdateRunnable);
        // As a daemon thread, the poller does not keep the process alive on its own.
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * 停止重量更新线程
     */
    private void stopWeightUpdates() {
        // Only the flag is cleared and the thread is not interrupted, so it leaves at its next
        // loop check, up to one 200 ms sleep later.
        if (weightUpdateRunnable != null) {
            weightUpdateRunnable.stop();
            weightUpdateRunnable = null;
        }
    }
    
    /**
     * 重量更新运行器，在后台线程中循环读取重量信息并发送事件
     */
    private class WeightUpdateRunnable implements Runnable {
        /**
         * volatile because stop is called from another thread while run reads the flag on the poll
         * thread.
         */
        private volatile boolean running = true;
        /**
         * With 200 ms of sleep after each read, the poller makes at most five reads per second,
         * fewer when the protocol call itself takes time.
         */
        private static final int UPDATE_INTERVAL_MS = 200;
        
        public boolean isRunning() {
            return running;
        }
        
        public void stop() {
            running = false;
        }
        
        @Override
        public void run() {
            // The loop also ends on its own when wifiConnected leaves COMM_PORT_OPENED, for
            // example after a delegate reports a dropped link.
            while (running && wifiConnected == COMM_PORT_OPENED) {
                try {
                    // 获取当前重量信息
                    int[] realWeight = new int[1];
                    int[] preTare = new int[1];
                    int[] unitPrice = new int[1];
                    int[] totalPrice = new int[1];
                    int[] errCode = new int[1];

                    int result = MtArivaProtocol.GetWgtPriceInfoData(errCode, realWeight, preTare, unitPrice, totalPrice);
                    // Failed reads send no event, so JS simply gets no update for that cycle.
                    if (result == MT_PROTOCOL_RET_SUCCESS && errCode[0] >= 0) {
                        // 构建事件数据并发送
                        WritableMap params = Arguments.createMap();

                        params.putInt("status", errCode[0]);
                        params.putInt("weight", realWeight[0]);
                        params.putInt("tare", preTare[0]);
                        params.putInt("unitPrice", unitPrice[0]);
                        params.putInt("totalPrice", totalPrice[0]);

                        params.putString("statusText", getStatusText(errCode[0]));

                        sendEvent("onWeightUpdate", params);
                    }

                    // 休眠一段时间再更新
                    Thread.sleep(UPDATE_INTERVAL_MS);
                } catch (InterruptedException e) {
                    // 线程被中断，正常退出
                    running = false;
                    // The interrupt flag is restored after the loop is stopped, so code later on
                    // this thread can still see that an interrupt happened.
                    Thread.currentThread().interrupt();
                } catch (Exception e) {
                    // 记录错误但继续运行
                    WritableMap params = Arguments.createMap();
                    params.putString("message", "Weight update error: " + e.getMessage());
                    // Errors go to JS as ERRORLOG events and polling goes on; the sleep that
                    // follows keeps a failure that repeats from running in a tight loop.
                    sendEvent("ERRORLOG", params);

                    try {
                        Thread.sleep(UPDATE_INTERVAL_MS);
                    } catch (InterruptedException ie) {
                        running = false;
                        Thread.currentThread().interrupt();
                    }
                }
            }
            // Also reached when the connection closes, so isRunning reports false and
            // startWeightUpdates can start a new poller later.
            running = false;
        }
    }
    
    /**
     * 发送事件到React Native层
     * @param eventName 事件名称
     * @param params 事件参数
     */
    private void sendEvent(String eventName, WritableMap params) {
        // Emits through the device event emitter, so JS receives the event by listening under the
        // same name, for example onWeightUpdate.
        reactContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, params);
    }

    /**
     * 将IP地址整数转换为字符串
     */
    private String intToIp(int i) {
        // The shift binds tighter than the mask, and the mask removes the sign bits of an
        // arithmetic shift; for example, 0x0A00FEA9 gives 169, 254, 0 and 10, that is
        // 169.254.0.10.
        return (i & 0xFF) + "." +
                ((i >> 8) & 0xFF) + "." +
                ((i >> 16) & 0xFF) + "." +
                (i >> 24 & 0xFF);
    }
}
