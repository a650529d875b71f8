/*
 * Stand-in for the Honeywell AIDC SDK's manager (com.honeywell.aidc.AidcManager) on a device
 * without a Honeywell scanner: create still hands over a manager (on the main thread, as the SDK's
 * service connection does), but the reader it makes has no scanner behind it, so claiming it
 * throws ScannerUnavailableException.
 */
package com.honeywell.aidc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AidcManager {

    public interface CreatedCallback {
        void onCreated(AidcManager manager);
    }

    private AidcManager() {
    }

    public static void create(Context context, CreatedCallback callback) {
        // The context is ignored here, whereas the SDK uses it to bind to the scanner service.
        new Handler(Looper.getMainLooper()).post(() -> callback.onCreated(new AidcManager()));
    }

    public BarcodeReader createBarcodeReader() {
        return new BarcodeReader();
    }
}
