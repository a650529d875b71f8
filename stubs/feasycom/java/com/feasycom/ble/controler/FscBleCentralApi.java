/* Stand-in for the FeasyCom SDK's BLE central interface (com.feasycom.ble.controler.FscBleCentralApi). */
package com.feasycom.ble.controler;

public interface FscBleCentralApi {
    /** true when a Bluetooth adapter is there and on. */
    boolean initialize();

    void setCallbacks(FscBleCentralCallbacksImp callbacks);

    /** Connects to a device by MAC address, or by the name of a bonded device. */
    void connect(String address);

    void disconnect();
}
