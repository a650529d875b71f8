/*
 * Stateless static helpers: a scan of a string for the U+FFFD replacement character, a splitter
 * that pulls fields out of a delimiter-joined string, and a check on whether any location provider
 * is on. Field 2 and the tail are found by summing the lengths of earlier fields, so analysis
 * calls itself for flags 0 and 1.
 */
package com.quaderel.bluetoothlibrary.tootl;

import android.content.Context;
import android.location.LocationManager;

public class ToolClass {

    /** 是否含有替换字符 U+FFFD（不检查最后一个字符） */
    public static boolean pattern(String value) {
        if (value == null) {
            return false;
        }
        boolean result = false;
        int strLength = value.length();

        // Starting at 1 and reading the char before i means the last character is never checked,
        // so a one-char string returns false.
        for(int i = 1; i < strLength; ++i) {
            String str = value.substring(i - 1, i);
            if (str.equals("\uFFFD")) {
                result = true;
                break;
            }
        }

        return result;
    }

    /** result 以 char_ 分隔
     *  flag 0~2 :返回第 flag 段
     *  其他     :返回第 3 个分隔符之后的剩余部分
     */
    public static String analysis(String result,int flag,String char_){
        String RSSI,name,address,date;

        if (flag == 0){
            RSSI = result.substring(0,result.indexOf(char_));
            return RSSI;
        }else if (flag == 1){
            address = result.substring(result.indexOf(char_)+char_.length());
            address = address.substring(0,address.indexOf(char_));
            return address;
        }else if (flag == 2){
            // Skips the first two fields and two delimiters: for "-50|AA|dev|x" with "|", 3+2+2 =
            // 7 gives "dev|x", which is cut at the next "|" to "dev".
            name = result.substring(analysis(result,1,char_).length()+analysis(result,0,char_).length()+char_.length()*2);
            name = name.substring(0,name.indexOf(char_));
            return name;
        }else {
            // For the same input, 3+2+3+3 = 11 gives "x".
            date = result.substring(analysis(result,0,char_).length()+analysis(result,1,char_).length()+analysis(result,2,char_).length()+char_.length()*3);
            return date;
        }
    }

    /** 是否开启定位功能；取不到 LocationManager 时视为已开启 */
    public static boolean isOpenGPS(Context context) {
        LocationManager locationManager
                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // GPS 卫星定位
        boolean gps = locationManager == null || locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // WLAN 或移动网络定位
        boolean network = locationManager == null || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (gps || network) {
            return true;
        }

        return false;
    }

}
