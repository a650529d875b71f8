/*
 * Exposes to React Native a label printer through one LabelPrinter instance, created with the
 * module and held for its lifetime. connectPage connects it by MAC address and closePrint
 * disconnects it. printPage_customize sets the print mode, replays a list of text, label-size and
 * QR entries from JS, and prints one label. printStatus folds the printer's status flags into a
 * single number. The print path does not check the connection and only logs the printer's return
 * code, so JS gets no result from printing.
 */
package com.ixrazo.xlb.reactPrint;

import android.util.Log;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.snbc.sdk.LabelPrinter;

import java.util.ArrayList;
import java.util.HashMap;

//新北洋打印机
public class SnbcPrintActivity extends ReactContextBaseJavaModule {
    /**
     * Created once in the constructor and not replaced, so every call works on the same printer
     * object.
     */
    public LabelPrinter labelPrinter = null;

    //上下文
    public SnbcPrintActivity(ReactApplicationContext reactContext) {
        super(reactContext);
        labelPrinter = new LabelPrinter();
    }

    //获取模块名字，返回成功的字符串
    @Override
    public String getName() {
        return "SnbcPrintFunc";
    }


    //定制化程序打印
    @ReactMethod
    public void printPage_customize(ReadableArray params) throws Exception {
        ArrayList<Object> allConfig = params.toArrayList();

        int printAreaNum = allConfig.size();

        Log.e("labelPrint", String.valueOf(printAreaNum));

        //设置打印模式、设置纸张类型和尺寸
        labelPrinter.SetPrintMode(4, 80);

        // Only the types "text", "printAreaSize" and "printQR" act. Any other type matches no case
        // and is skipped, and a null type throws at the switch.
        for (int i = 0; i < printAreaNum; i++) {
            HashMap<String, Object> value = (HashMap<String, Object>) allConfig.get(i);
            String printType = (String) value.get("type");
            String command = (String) value.get("command");
            ArrayList<String> commands = (ArrayList<String>) value.get("value");
            Log.e("commandType", printType);

            // switch-case语句
            switch (printType) {
                // text value holds five strings. value[2] and value[3] become the printed x and y
                // (0 when empty or null), and value[4] is the text. value[0] and value[1] are
                // still parsed when non-empty, so they must be numeric.
                case "text":
                    //文本参数类型
                    int tmpType = 8;
                    //x
                    int iX = 0;
                    //y
                    int iY = 0;
                    //文本字符串
                    String strText = "";
                    //旋转角度
                    int iXrotation = 0;
                    //是否加粗
                    int iYrotation = 0;
                    //x方向放大倍数，1-8
                    int iXfactor = 0;
                    //y方向放大倍数，1-8
                    int iYfactor = 0;

                    //判断传值是否存在
                    boolean isXPrint = (commands.get(0) == null || commands.get(0).length() == 0);
                    boolean isYPrint = (commands.get(1) == null || commands.get(1).length() == 0);
                    boolean isTextPrint = (commands.get(2) == null || commands.get(2).length() == 0);
                    boolean isLocationPrint = (commands.get(3) == null || commands.get(3).length() == 0);
                    //字段赋值给变量
                    if (!isXPrint) {
                        iX = Integer.parseInt(commands.get(0));
                    }
                    if (!isYPrint) {
                        iY = Integer.parseInt(commands.get(1));
                    }
                    //实际打印坐标取第3、4个值
                    iX = isTextPrint ? 0 : Integer.parseInt(commands.get(2));
                    // The x and y set from value[0] and value[1] above are replaced here. For
                    // example, ["","","100","40","Hi"] gives PrintText(100, 40, "8", "Hi", 0, 0,
                    // 0, 0).
                    iY = isLocationPrint ? 0 : Integer.parseInt(commands.get(3));


                    // The font type is fixed at "8", and rotation, bold and both multipliers are
                    // always 0.
                    labelPrinter.PrintText(iX, iY, "8", commands.get(4), iXrotation, iYrotation, iXfactor, iYfactor);
                    break;

                // printAreaSize reads value[1] as width and value[2] as height, each defaulting to
                // 200 when empty or null; value[0] is not read.
                case "printAreaSize":
                    //判断传值是否存在
                    boolean isShowWidth = (commands.get(1) == null || commands.get(1).length() == 0);
                    boolean isShowHeight = (commands.get(2) == null || commands.get(2).length() == 0);

                    //默认宽高
                    int intShowWidth = 200;
                    int intShowHeight = 200;

                    if (!isShowWidth) {
                        intShowWidth = Integer.parseInt(commands.get(1));
                    }
                    if (!isShowHeight) {
                        intShowHeight = Integer.parseInt(commands.get(2));
                    }
                    // SetLabelSize takes height first, so value ["","400",""] gives
                    // SetLabelSize(200, 400).
                    labelPrinter.SetLabelSize(intShowHeight, intShowWidth);
                    break;


                // printQR takes x and y from value[0] and value[1] (0 when empty or null) and the
                // content from value[4]. value[2] and value[3] are not read, and error level 'M'
                // and sizes 4 and 2 are fixed. For example, ["50","60","","","abc"] gives
                // PrintBarcodeQR(50, 60, 0, "abc", 'M', 4, 2).
                case "printQR":
                    //判断传值是否存在
                    boolean isXprintQR = (commands.get(0) == null || commands.get(0).length() == 0);
                    boolean isYprintQR = (commands.get(1) == null || commands.get(1).length() == 0);
                    //默认x,y
                    int intShowXprintQR = 0;
                    int intShowYprintQR = 0;

                    if (!isXprintQR) {
                        intShowXprintQR = Integer.parseInt(commands.get(0));
                    }
                    if (!isYprintQR) {
                        intShowYprintQR = Integer.parseInt(commands.get(1));
                    }

                    //二维码参数类型
                    int tmpTypeQr = 0;
                    //x
                    int iXQr = intShowXprintQR;
                    //y
                    int iYQr = intShowYprintQR;
                    //旋转角度
                    int iXrotationQr = 0;
                    //纠错等级
                    char recOption = 'M';
                    //X方向大小
                    int XCoefficient = 4;
                    //Y方向大小
                    int YCoefficient = 2;

                    labelPrinter.PrintBarcodeQR(iXQr, iYQr, tmpTypeQr, commands.get(4), recOption, XCoefficient, YCoefficient);
                    break;

            }
        }

        //打印
        int printBack = labelPrinter.PrintLabel(1, 1);

        // PrintLabel's return code is only logged; JS is not told whether printing succeeded.
        Log.e("printBack", String.valueOf(printBack));
    }


    //蓝牙连接方法
    @ReactMethod
    public void connectPage(String mac, Callback rnDataBack) {
        // The status from ConnectPrinter is passed to JS unchanged.
        int status = labelPrinter.ConnectPrinter(7, mac, 4);

        rnDataBack.invoke(status);
    }

    //打印机状态
    @ReactMethod
    public void printStatus(Callback rnDataBack) {
        LabelPrinter.PrinterStatus status = labelPrinter.GetStatus();

        try {
            int num = 99;
            // The first set flag wins: ready gives 1, paper out 2, head opened 3, ribbon out 4,
            // and none gives 0, so the initial 99 is always replaced. For example, paper out plus
            // head opened gives 2.
            if (status.is_ready_to_print == 1) {
                num = 1;
            } else if (status.is_paper_out == 1) {
                num = 2;
            } else if (status.is_head_opened == 1) {
                num = 3;
            } else if (status.is_ribbon_out == 1) { //状态有异常时注意区分打印机所支持的状态
                num = 4;
            } else {
                num = 0;
            }

            rnDataBack.invoke(num);
        } catch (Exception e) {
            // JS then receives the string "error" instead of a number. A failure inside GetStatus
            // happens before the try and does not reach this handler.
            Log.e("error", e.getMessage());
            rnDataBack.invoke("error");
        }
    }

    @ReactMethod
    public void closePrint() throws Exception {
        labelPrinter.Disconnect();
    }
}
