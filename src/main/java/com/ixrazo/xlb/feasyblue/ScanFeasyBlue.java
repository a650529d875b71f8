package com.ixrazo.xlb.feasyblue;

import android.bluetooth.BluetoothGatt;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.feasycom.ble.controler.FscBleCentralApi;
import com.feasycom.ble.controler.FscBleCentralApiImp;
import com.feasycom.ble.controler.FscBleCentralCallbacksImp;
import com.feasycom.common.bean.ConnectType;

/**
 * React Native module "ScanFeasyBlue" around the FeasyCom BLE central API. Reassembled text
 * reaches JS as an "onEvent" event with a "code" string.
 */
public class ScanFeasyBlue extends ReactContextBaseJavaModule {
    private ReactApplicationContext mContext;
    /**
     * Stays null until initBle() runs. Until then connectPage and closeConnect do nothing.
     */
    private FscBleCentralApi fscBleCentralApi=null;
    private String bufferedValue = ""; //字符串缓冲
    private boolean isFirstPacketReceived = true;
    //构造函数
    public ScanFeasyBlue(ReactApplicationContext reactContext) {
        super(reactContext);
        this.mContext = reactContext;
    }

    private void sendEvent(ReactContext reactContext, String eventName, @Nullable WritableMap params) {
        this.getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, params);
    }

    @NonNull
    @Override
    public String getName() {
        return "ScanFeasyBlue";
    }
    /**
     * 初始蓝牙连接
     *
     */
    @ReactMethod
    public void initBle() throws Exception {
        fscBleCentralApi = FscBleCentralApiImp.getInstance(mContext);
        fscBleCentralApi.initialize();

        fscBleCentralApi.setCallbacks(new FscBleCentralCallbacksImp() {
            @Override
            public void blePeripheralConnected(BluetoothGatt leGatt, String strAddress, ConnectType nConnectType) {
                Toast.makeText(getReactApplicationContext(), "连接成功", Toast.LENGTH_SHORT).show();
            }

            /**
             * called when BLE peripheral disconnected
             *
             * @param leGatt the GATT server connected
             * @param strAddress    the MAC address of disconnect device
             */
            @Override
            public void blePeripheralDisconnected(BluetoothGatt leGatt, String strAddress, int status) {
                Toast.makeText(getReactApplicationContext(), "已断开连接", Toast.LENGTH_SHORT).show();
            }
            // Fragments are reassembled by their '#' ends. A fragment longer than one character with
            // '#' at both ends is sent on its own. One starting with '#' replaces the buffer and waits,
            // except a lone '#' while a message is open, which closes it. One ending
            // with '#' is appended to the buffer and sent. Any other fragment is appended.
            // Example: "#AB" then "CD#" buffers "#AB", joins to "#ABCD#" and emits code "ABCD".
            @Override
            public void packetReceived(String _address,String _value,String _uuid,byte[] _originalValue){
                Log.e("blueback",_value);// 一条以#开头、以#结尾的内容可能被拆成多段到达，这里将各段拼接成完整的字符串
                if(_value.length() > 1 && _value.startsWith("#") && _value.endsWith("#")){// 当一串长度大于1的字符同时是以#开头 和 #结尾的话，证明这是接受的完整的字符串
                    isFirstPacketReceived = true; //内容完整，可以发送
                }else{
                    if(_value.startsWith("#") && (_value.length() > 1 || isFirstPacketReceived)){ //是以#开头的但是没有结尾，证明这是字符串的开头
                        bufferedValue = _value; //以新的开头覆盖缓冲
                        isFirstPacketReceived = false; //还没结束，暂不发送
                    }else{//不是以#开头的后续片段，或未完内容中单独的#
                        if(_value.endsWith("#")){//是以#结尾
                            _value = bufferedValue + _value; //字符拼接
                            isFirstPacketReceived = true; //内容完整，可以发送
                        }else {
                            bufferedValue = bufferedValue + _value; //字符拼接，这个是中间字符串
                        }
                    }
                }
                Log.e("code: " , _value);
                if(isFirstPacketReceived){
                    WritableMap mp = Arguments.createMap();
                    // Strips the leading and trailing '#', so "#12#" becomes "12".
                    mp.putString("code" , _value.substring(1 , _value.length() - 1));
                    sendEvent(getReactApplicationContext(),"onEvent", mp);
                    Log.e("code: " , _value.substring(1 , _value.length() - 1));
                }
            }
        });
    }

    @ReactMethod
    public void connectPage(String name) throws Exception {
        if(fscBleCentralApi!=null){
            // Only the Toasts in the callbacks report whether the connection succeeded; nothing is
            // returned to JS.
            fscBleCentralApi.connect(name);
        }
    }

    @ReactMethod
    public void closeConnect() throws Exception {
        if(fscBleCentralApi!=null){
            fscBleCentralApi.disconnect();
        }
    }
}
