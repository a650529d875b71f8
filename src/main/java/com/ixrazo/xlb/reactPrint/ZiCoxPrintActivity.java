/*
 * Bridges JavaScript to a Bluetooth label printer through one zpBluetoothPrinter that lives as
 * long as the module. connectPage opens a connection to the given address and reports success to a
 * callback. printPage_customize turns an array of item descriptions into draw calls on that same
 * instance and then prints the page. printStatus reports the printer status, and closePrint
 * disconnects. Every call goes through the shared instance, so connectPage must succeed before
 * printing for the page to reach a printer.
 */
package com.ixrazo.xlb.reactPrint;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;

import java.util.ArrayList;
import java.util.HashMap;

import zpSDK.zpSDK.zpBluetoothPrinter;

public class ZiCoxPrintActivity extends ReactContextBaseJavaModule {

    /**
     * Created once in the constructor and shared by every bridge method, so the connection opened
     * in connectPage is the one that printPage_customize and closePrint use.
     */
    zpBluetoothPrinter zpSDK = null;

    public ZiCoxPrintActivity(ReactApplicationContext reactContext) {
        super(reactContext);
        System.out.println("ZiCoxPrintFunc init");
        this.zpSDK = new zpBluetoothPrinter(getReactApplicationContext());
    }

    //getName 是必须要复写的，这是 JS 端调用时用的名称
    @Override
    public String getName() {
        return "ZiCoxPrintFunc";
    }

    @ReactMethod
    public void printPage_customize(ReadableArray array) throws Exception {

        // toArrayList turns each JS object into a HashMap and each JS array into an ArrayList,
        // which the casts below rely on. Every item needs a string "type" and a "value" list of
        // strings: a null type makes the switch throw, and a list that is too short makes get
        // throw.
        ArrayList<Object> itemArrayList = array.toArrayList();

        int len = itemArrayList.size();
        for (int i = 0; i < len; i++) {
            HashMap<String, Object> currentDictionary = (HashMap) itemArrayList.get(i);

            String type = (String) currentDictionary.get("type");
            String command = (String) currentDictionary.get("command");
            ArrayList<String> value = (ArrayList<String>) currentDictionary.get("value");

            // Items are drawn in array order, and an unknown type falls to default and is skipped.
            // Any parse or index failure ends the whole method before print is reached.
            switch (type) {
                case "text":
                   // A null or empty entry selects a default instead of being parsed. For value
                   // ["", "2", "10", "", "Hi"], the text "Hi" is drawn at X 10, Y 0 with Size 24
                   // and XMUL 2.
                   Boolean isSize = value.get(0) == null || value.get(0).length() == 0;
                    Boolean isXMUL = value.get(1) == null || value.get(1).length() == 0;
                    Boolean isX = value.get(2) == null || value.get(2).length() == 0;
                    Boolean isY = value.get(3) == null || value.get(3).length() == 0;
                    int Size = isSize == false ? Integer.parseInt(value.get(0)) : 24;
                    int XMUL = isXMUL == false ? Integer.parseInt(value.get(1)) : 0;
                    int X = isX == false ? Integer.parseInt(value.get(2)) : 0;
                    int Y = isY == false ? Integer.parseInt(value.get(3)) : 0;
                    zpSDK.drawText(X, Y, value.get(4), Size, 0, XMUL, false, false);
                    break;
                case "barCode":
                    // Barcode fields sit at fixed indexes: height at 3, X at 4, Y at 5 and content
                    // at 9. With height empty and content "A1", the code is drawn at the given
                    // position with height 100.
                    Boolean isWidth_barcode = value.get(1) == null || value.get(1).isEmpty();
                    Boolean isHeight_barcode = value.get(3) == null || value.get(3).isEmpty();
                    Boolean isX_barcode = value.get(4) == null || value.get(4).isEmpty();
                    Boolean isY_barcode = value.get(5) == null || value.get(5).isEmpty();
                    Boolean isContent_barcode = value.get(9) == null || value.get(9).isEmpty();
                    int content_barcode = isWidth_barcode == false ? Integer.parseInt(value.get(1)) : 100 ;
                    int content_barcode1 = isHeight_barcode == false ? Integer.parseInt(value.get(3)) : 100 ;
                    int content_barcode2 = isX_barcode == false ? Integer.parseInt(value.get(4)) : 0 ;
                    int content_barcode3 = isY_barcode == false ? Integer.parseInt(value.get(5)) : 0 ;
                    String content_barcode4 = isContent_barcode == false ? value.get(9) : "" ;

                    zpSDK.drawBarCode(content_barcode2, content_barcode3, content_barcode4, 128, false, 3, content_barcode1);
                    break;

                case "printAreaSize":

                    Boolean isWidth = value.get(0) == null || value.get(0).length() == 0;
                    Boolean isHeight = value.get(1) == null || value.get(1).length() == 0;

                    // A missing width or height falls back to 200 each, so an empty value pair
                    // sets up a 200 by 200 page.
                    int Width = isWidth == false ? Integer.parseInt(value.get(0)) : 200 ;
                    int Height = isHeight == false ? Integer.parseInt(value.get(1)) : 200 ;
                    System.out.println(Width);
                    System.out.println(Height);
                    zpSDK.pageSetup(Width, Height);//页面设置宽高
                    break;

                case "printQR":

                    // Only the position gets a default; the content at index 4 is passed on as it
                    // is.
                    Boolean isAtX = value.get(0) == null || value.get(0).isEmpty();
                    Boolean isAtY = value.get(1) == null || value.get(1).isEmpty();
                    int atX = isAtX == false ? Integer.parseInt(value.get(0)) : 0 ;
                    int atY = isAtY == false ? Integer.parseInt(value.get(1)) : 0 ;
                    System.out.println("printQR");
                    zpSDK.drawQrCode(atX, atY, value.get(4), 0, 3, 0);

                    break;

                default:
                    break;
            }
        }

        // Printing happens once, after every item is drawn, so one call sends the whole page; the
        // status query follows it.
        zpSDK.print(0, 0);
        zpSDK.printerStatus();
    }

    @ReactMethod
    public void connectPage( String url,  Callback callback ) {
        System.out.println("zpSDK connect: " + url);

        boolean okStatus=zpSDK.connect(url);
        callback.invoke(okStatus);
    }
    @ReactMethod
    public void printStatus(Callback callback ) {
        try {
            // The status is read through the static method, not the shared instance. Any exception
            // is reported to the callback as the string "error" instead of being thrown to
            // JavaScript.
            Object status = zpBluetoothPrinter.zp_printer_status_get(100);
            callback.invoke(status);
        }
        catch (Exception e) {
            callback.invoke("error");
        }
    }

    @ReactMethod
    public void closePrint() throws Exception {
        // The constructor always sets zpSDK, so in practice this disconnects whenever it is
        // called.
        if(zpSDK != null) {
            zpSDK.disconnect();
        }
    }

}
