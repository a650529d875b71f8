// Stand-in for the AMap search SDK's AMapException; CODE_AMAP_SUCCESS is the result code that
// search callbacks report on success.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;

    public AMapException(String message) {
        super(message);
    }
}
