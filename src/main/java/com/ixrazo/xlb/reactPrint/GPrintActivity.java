/*
 * Exposes to React Native a Bluetooth label printer driven by TSC label commands. connectPage
 * opens a BluetoothPort and stores it in the static portManager; every print method checks that
 * field and writes to it, and closePrint closes and clears it. Because the field is static, all
 * instances of the module share one connection. Each print method builds a fresh LabelCommand with
 * the same 40 by 70 label setup, adds text and QR elements, appends a print command and writes the
 * whole buffer in one call. On failure the JS callback gets no arguments, and a successful print
 * does not call it.
 */
package com.ixrazo.xlb.reactPrint;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableNativeMap;
import com.gprinter.bean.PrinterDevices;
import com.gprinter.command.LabelCommand;
import com.gprinter.io.BluetoothPort;
import com.gprinter.io.PortManager;
import com.gprinter.utils.CallbackListener;
import com.gprinter.utils.Command;
import com.gprinter.utils.ConnMethod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

//佳博打印机
public class GPrintActivity extends ReactContextBaseJavaModule implements CallbackListener {
    private ReactApplicationContext mContext;
    /**
     * Holds the result of the last openPort call; closePrint does not reset it.
     */
    public boolean isConnect = false;
    public static PortManager portManager = null;

    //上下文
    public GPrintActivity(ReactApplicationContext reactContext) {
        super(reactContext);
        mContext = reactContext;
    }

    //获取模块名字，返回成功的字符串
    @Override
    public String getName() {
        return "GPrintFunction";
    }

    @ReactMethod
    public void printPage(ReadableMap params, Callback rnDataBack) throws Exception {
        // JS numbers arrive here as Double, so a JS item_count of 3 prints as "3.0" in the text
        // and QR lines below.
        HashMap<String, Object> hashMap = ((ReadableNativeMap) params).toHashMap();
        // Without an open port there is nothing to write to, so the callback runs with no
        // arguments and no command is built.
        if (portManager == null) {
            rnDataBack.invoke();
            return;
        }
        LabelCommand tsc = new LabelCommand();
        tsc.addUserCommand("\r\n");
        tsc.addSize(40, 70); // 设置标签尺寸，按照实际尺寸设置
        tsc.addGap(0); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向
        tsc.addReference(0, 0);// 设置原点坐标
        tsc.addDensity(LabelCommand.DENSITY.DNESITY4);// 设置打印浓度
        tsc.addTear(LabelCommand.RESPONSE_MODE.ON); // 撕纸模式开启
        tsc.addCls();// 清除打印缓冲区

        // >>>>>>>>>>>>>>>>>>>>>>>>>文字打印<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
        tsc.addText(300, 10, LabelCommand.FONTTYPE.SIMPLIFIED_24_CHINESE, LabelCommand.ROTATION.ROTATION_90, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "装箱码：" + hashMap.get("box_code"));
        // Text lines are rotated 90 degrees and share y = 10; each is placed at a smaller x than
        // the one before it (300, 260, 220, 180, 140, 40).
        tsc.addText(260, 10, LabelCommand.FONTTYPE.SIMPLIFIED_24_CHINESE, LabelCommand.ROTATION.ROTATION_90, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "商品数：" + hashMap.get("item_count"));
        tsc.addText(220, 10, LabelCommand.FONTTYPE.SIMPLIFIED_24_CHINESE, LabelCommand.ROTATION.ROTATION_90, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "数量：" + hashMap.get("quantity"));
        tsc.addText(180, 10, LabelCommand.FONTTYPE.SIMPLIFIED_24_CHINESE, LabelCommand.ROTATION.ROTATION_90, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "通道：" + hashMap.get("channel_name"));
        // client_name is cast to String, so it must be a string or absent. It uses MUL_2 as the
        // second multiplier, where the other lines use MUL_1.
        tsc.addText(140, 10, LabelCommand.FONTTYPE.SIMPLIFIED_24_CHINESE, LabelCommand.ROTATION.ROTATION_90, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_2, (String) hashMap.get("client_name"));
        tsc.addText(40, 10, LabelCommand.FONTTYPE.SIMPLIFIED_24_CHINESE, LabelCommand.ROTATION.ROTATION_90, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "打印时间：" + hashMap.get("print_time"));

        //二维码
        tsc.addQRCode(280, 300, LabelCommand.EEC.LEVEL_L, 6, LabelCommand.ROTATION.ROTATION_90, "{" +
                "box_code" + ":" + hashMap.get("box_code") + "," +
                "item_count" + ":" + hashMap.get("item_count") + "," +
                "quantity" + ":" + hashMap.get("quantity") + "," +
                "print_time" + ":" + hashMap.get("print_time") +
                "}");

        // The QR added above encodes a brace-wrapped key:value list built by plain concatenation.
        // For example, box_code "B1", item_count 3 and quantity 10 give
        // {box_code:B1,item_count:3.0,quantity:10.0,print_time:...}. Values are neither quoted nor
        // escaped.
        tsc.addPrint(1, 1);

        // getCommand returns the whole command buffer, which is written in a single call below.
        Vector<Byte> datas = tsc.getCommand();

        try {
            // Any exception from the write, NullPointerException included, is reported the same
            // way as a missing port: the callback runs with no arguments.
            portManager.writeDataImmediately(datas);
        } catch (NullPointerException e) {
            rnDataBack.invoke();
        } catch (Exception e) {
            rnDataBack.invoke();
        }
    }

    @ReactMethod
    public void printInPage(ReadableMap params, Callback rnDataBack) throws Exception {
        HashMap<String, Object> hashMap = ((ReadableNativeMap) params).toHashMap();
        if (portManager == null) {
            rnDataBack.invoke();
            return;
        }
        LabelCommand tsc = new LabelCommand();
        tsc.addUserCommand("\r\n");
        tsc.addSize(40, 70); // 设置标签尺寸，按照实际尺寸设置
        tsc.addGap(0); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向
        tsc.addReference(0, 0);// 设置原点坐标
        tsc.addDensity(LabelCommand.DENSITY.DNESITY4);// 设置打印浓度
        tsc.addTear(LabelCommand.RESPONSE_MODE.ON); // 撕纸模式开启
        tsc.addCls();// 清除打印缓冲区

        // >>>>>>>>>>>>>>>>>>>>>>>>>文字打印<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
        tsc.addText(300, 10, LabelCommand.FONTTYPE.SIMPLIFIED_24_CHINESE, LabelCommand.ROTATION.ROTATION_90, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_2, (String) hashMap.get("item_name"));
        // item_name, pallet_name and storage_name are cast to String. pallet_name and storage_name
        // are drawn with larger multipliers than item_name.
        tsc.addText(220, 10, LabelCommand.FONTTYPE.SIMPLIFIED_24_CHINESE, LabelCommand.ROTATION.ROTATION_90, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_3, (String) hashMap.get("pallet_name"));
        tsc.addText(140, 10, LabelCommand.FONTTYPE.SIMPLIFIED_24_CHINESE, LabelCommand.ROTATION.ROTATION_90, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, (String) hashMap.get("storage_name"));

        //二维码
        tsc.addQRCode(250, 300, LabelCommand.EEC.LEVEL_L, 5, LabelCommand.ROTATION.ROTATION_90, "{" +
                "item_code" + ":" + hashMap.get("item_code") + "," +
                "date_in_type" + ":" + hashMap.get("date_in_type") + "," +
                "item_id" + ":" + hashMap.get("item_id") + "," +
                "shelf_task_id" + ":" + hashMap.get("id") + "," +
                "expire_date" + ":" + hashMap.get("expire_date") + "," +
                "producing_date" + ":" + hashMap.get("producing_date") +
                "}");


        try {
            // num arrives as a Double and intValue truncates it, so 3.0 becomes 3 as addPrint's
            // second argument. If num is missing or is not a number, the exception is swallowed
            // and no print command is appended, so the bytes written hold the layout only.
            tsc.addPrint(1, ((Double) hashMap.get("num")).intValue());
        } catch (Exception e) {
        }


        // In the QR payload above, the JS "id" value appears under the key shelf_task_id.
        Vector<Byte> datas = tsc.getCommand();

        try {
            portManager.writeDataImmediately(datas);
        } catch (NullPointerException e) {
            rnDataBack.invoke();
        } catch (Exception e) {
            rnDataBack.invoke();
        }
    }

    //定制化通用版打印
    @ReactMethod
    public void printPage_customize(ReadableArray params, Callback rnDataBack) throws Exception {
        if (portManager == null) {
            rnDataBack.invoke();
            return;
        }
        // Each element is a map whose "value" is a list of strings. toArrayList turns nested maps
        // and arrays into HashMap and ArrayList, which the casts below rely on.
        ArrayList<Object> allConfig = params.toArrayList();

        int printAreaNum = allConfig.size();

        LabelCommand tsc = new LabelCommand();
        tsc.addUserCommand("\r\n");
        tsc.addSize(40, 70); // 设置标签尺寸，按照实际尺寸设置
        tsc.addGap(0); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向
        tsc.addReference(0, 0);// 设置原点坐标
        tsc.addDensity(LabelCommand.DENSITY.DNESITY4);// 设置打印浓度
        tsc.addTear(LabelCommand.RESPONSE_MODE.ON); // 撕纸模式开启
        tsc.addCls();// 清除打印缓冲区

        // >>>>>>>>>>>>>>>>>>>>>>>>>文字打印<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<

        for (int i = 0; i < printAreaNum; i++) {
            HashMap<String, Object> value = (HashMap<String, Object>) allConfig.get(i);
            // A null type throws NullPointerException at the switch. Types other than "text" and
            // "printQR" match no case and add nothing.
            String printType = (String) value.get("type");
            String command = (String) value.get("command");
            ArrayList<String> commands = (ArrayList<String>) value.get("value");

            switch (printType) {
                case "text":
                    // Text value is [x, y, content]; x and y are decimal strings. For example,
                    // ["300","10","Hi"] gives addText(300, 10, ..., "Hi"). A missing entry or a
                    // non-numeric coordinate throws before anything is written.
                    tsc.addText(Integer.parseInt(commands.get(0)), Integer.parseInt(commands.get(1)), LabelCommand.FONTTYPE.SIMPLIFIED_24_CHINESE, LabelCommand.ROTATION.ROTATION_90, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, commands.get(2));
                    break;
                // QR value is [x, y, cell width, content]. For example, ["280","300","6","abc"]
                // matches the QR placement used by printPage.
                case "printQR":
                    //二维码
                    tsc.addQRCode(Integer.parseInt(commands.get(0)), Integer.parseInt(commands.get(1)), LabelCommand.EEC.LEVEL_L, Integer.parseInt(commands.get(2)), LabelCommand.ROTATION.ROTATION_90, commands.get(3));
                    break;



            }
        }

        // One fixed print command is appended, however many entries were drawn.
        tsc.addPrint(1, 1);
        Vector<Byte> datas = tsc.getCommand();

        try {
            portManager.writeDataImmediately(datas);
        } catch (NullPointerException e) {
            rnDataBack.invoke();
        } catch (Exception e) {
            rnDataBack.invoke();
        }
    }

    //蓝牙连接方法
    @ReactMethod
    public void connectPage(String mac, Callback rnDataBack) throws Exception {
        // Closing the previous port first leaves at most one open connection before the static
        // field is replaced.
        if (portManager != null) {
            portManager.closePort();
        }

        PrinterDevices.Build build = new PrinterDevices.Build();
        // The port is built for Bluetooth at the given MAC address, speaks TSC, and reports its
        // events to this module as listener.
        build = build.setContext(getReactApplicationContext());
        build = build.setConnMethod(ConnMethod.BLUETOOTH);
        build = build.setMacAddress(mac);
        build = build.setCommand(Command.TSC);
        build = build.setCallbackListener(this);
        PrinterDevices printerDevices = build.build();
        portManager = new BluetoothPort(printerDevices);

        // openPort's boolean goes both to isConnect and to JS. portManager stays set even when
        // openPort returns false, so print methods still try to write and report the failure
        // through the callback.
        isConnect = portManager.openPort();
        rnDataBack.invoke(isConnect);
    }

    @ReactMethod
    public void closePrint() throws Exception {
        if (portManager != null) {
            portManager.closePort();
            // Clearing the field makes later print calls take the no-port branch.
            portManager = null;
        }
    }

    /**
     * These listener methods take no action; JS learns the connection result only from
     * connectPage's callback.
     */
    @Override
    public void onReceive(byte[] arg0) {

    }

    @Override
    public void onFailure() {

    }

    @Override
    public void onCheckCommand() {

    }

    @Override
    public void onSuccess(PrinterDevices arg0) {

    }

    @Override
    public void onConnecting() {

    }

    @Override
    public void onDisconnect() {

    }


}
