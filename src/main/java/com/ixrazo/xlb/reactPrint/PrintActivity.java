/*
 * Exposes to React Native a CPCL label printer through the static PrinterHelper API, so the
 * connection state lives in that helper rather than in this module. connectPage opens a Bluetooth
 * port and returns its status number to JS. printPage prints a fixed layout from a map, and
 * printPage_customize replays a list of drawing entries sent from JS. Both print methods end with
 * Form and then Print, and neither checks for an open port first.
 */
package com.ixrazo.xlb.reactPrint;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableNativeMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import cpcl.PrinterHelper;

import java.util.ArrayList;
import java.util.HashMap;

//CPCL打印机
public class PrintActivity extends ReactContextBaseJavaModule {
    private ReactApplicationContext mContext;
    /**
     * Last value returned by portOpenBT; it is only read to pass it to JS.
     */
    private int num;
    // 定义方法：向js发送数据或事件
    private void sendEvent(ReactContext paramContext, String eventName, WritableMap eventData) {
        // Emits through the module's own context; paramContext plays no part.
        getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                // 这样在js这边才可以根据eventName被接受到
                .emit(eventName, eventData);
    }

    //上下文
    public PrintActivity(ReactApplicationContext reactContext) {
        super(reactContext);
        mContext = reactContext;
    }

    //获取模块名字，返回成功的字符串
    @Override
    public String getName() {
        return "PrintFunction";
    }

    //接口一
    @ReactMethod
    public void printPage(ReadableMap params) throws Exception {
        HashMap<String, Object> hashMap = ((ReadableNativeMap) params).toHashMap();
        // Opens the page that the Text, PrintQR, Form and Print calls below fill and send.
        PrinterHelper.printAreaSize("0", "400", "700", "560", "1");
        PrinterHelper.Text(PrinterHelper.TEXT270, "24", "0", "440", "10", "装箱码：" + hashMap.get("box_code"));
        PrinterHelper.Text(PrinterHelper.TEXT270, "24", "0", "380", "10", "商品数：" + hashMap.get("item_count"));
        PrinterHelper.Text(PrinterHelper.TEXT270, "24", "0", "320", "10", "数量：" + hashMap.get("quantity"));
        PrinterHelper.Text(PrinterHelper.TEXT270, "24", "0", "280", "10", "通道：" + hashMap.get("channel_name"));
        // client_name is passed "4" as the second argument, where the other lines pass "24". It is
        // cast to String.
        PrinterHelper.Text(PrinterHelper.TEXT270, "4", "0", "240", "10", (String) hashMap.get("client_name"));
        PrinterHelper.Text(PrinterHelper.TEXT270, "24", "0", "140", "10", "打印时间：" + hashMap.get("print_time"));

        // Unlike GPrintActivity, the QR content is taken whole from the JS "jsonData" string
        // rather than assembled here.
        PrinterHelper.PrintQR(PrinterHelper.VBARCODE, "240", "500", "1", "4", (String) hashMap.get("jsonData"));

        PrinterHelper.Form();// 打印格式
        PrinterHelper.Print(); // 发送打印命令，开始打印

    }
    //定制化程序打印
    @ReactMethod
    public void printPage_customize(ReadableArray params) throws Exception {
        // Each element is a map with "type", "command" and "value"; value is a list of strings
        // whose required length depends on the type.
        ArrayList<Object> allConfig = params.toArrayList();

        int printAreaNum = allConfig.size();

        for (int i = 0; i < printAreaNum; i++) {
            HashMap<String, Object> value = (HashMap<String, Object>) allConfig.get(i);
            // A null type throws NullPointerException at the switch. An unknown type falls to
            // default and is drawn as text.
            String printType = (String) value.get("type");
            String command = (String) value.get("command");
            ArrayList<String> commands = (ArrayList<String>) value.get("value");
            // switch-case语句
            switch (printType) {
                case "text":
                    // command becomes the first argument, and value[0..4] fill the other five in
                    // the same order printPage uses. For example, value ["24","0","440","10","Hi"]
                    // matches printPage's first line.
                    PrinterHelper.Text(command, commands.get(0), commands.get(1), commands.get(2), commands.get(3), commands.get(4));
                    break;
                case "printAreaSize":
                    PrinterHelper.printAreaSize(commands.get(0), commands.get(1), commands.get(2), commands.get(3), commands.get(4));
                    break;
                case "barCode":
                    // barCode needs ten value entries: value[0..5] go before a fixed false and
                    // value[6..9] after it. Fewer entries throw IndexOutOfBoundsException.
                    PrinterHelper.Barcode(command, commands.get(0), commands.get(1), commands.get(2), commands.get(3), commands.get(4), commands.get(5), false, commands.get(6), commands.get(7), commands.get(8), commands.get(9));
                    break;
                case "printQR":
                    PrinterHelper.PrintQR(command, commands.get(0), commands.get(1), commands.get(2), commands.get(3), commands.get(4));
                    break;
                case "align":
                    // align reads only command, so its value list may be absent.
                    PrinterHelper.Align(command);
                    break;
                    case "inverseLine":
                        PrinterHelper.InverseLine(commands.get(0), commands.get(1), commands.get(2), commands.get(3), commands.get(4));
                        break;
                    case "setBold":
                        // setBold reads only value[0].
                        PrinterHelper.SetBold(commands.get(0));
                        break;
                default:
                    PrinterHelper.Text(command, commands.get(0), commands.get(1), commands.get(2), commands.get(3), commands.get(4));
                    break;
            }

        }

        PrinterHelper.Form();// 打印格式
        PrinterHelper.Print(); // 发送打印命令，开始打印
    }


    //蓝牙连接方法
    @ReactMethod
    public void connectPage(String mac, Callback rnDataBack) throws Exception {
        // The int from portOpenBT is passed to JS unchanged.
        num = PrinterHelper.portOpenBT(getReactApplicationContext(), mac);
        System.out.println("xlb-print" + mac);
        rnDataBack.invoke(num);
    }


    //打印机状态
    @ReactMethod
    public void printStatus(Callback rnDataBack) {
        try {
            // JS receives either getPrinterStatus's result or the string "error", so callers must
            // handle both types.
            rnDataBack.invoke(PrinterHelper.getPrinterStatus());
        } catch (Exception ex) {
            rnDataBack.invoke("error");
        }
    }

    @ReactMethod
    public void closePrint() throws Exception {
        PrinterHelper.portClose();
    }
}
