/* Stand-in for the FeasyCom SDK's callback base class (com.feasycom.ble.controler.FscBleCentralCallbacksImp): every event is a no-op to override. */
package com.feasycom.ble.controler;

import android.bluetooth.BluetoothGatt;

import com.feasycom.common.bean.ConnectType;

public class FscBleCentralCallbacksImp {
    public void blePeripheralConnected(BluetoothGatt gatt, String address, ConnectType type) {
    }

    /** Also called when a connect cannot start (no adapter, unknown device); gatt is then null. */
    public void blePeripheralDisconnected(BluetoothGatt gatt, String address, int status) {
    }

    /** One notification from the peripheral, as UTF-8 text and as bytes. */
    public void packetReceived(String address, String value, String uuid, byte[] originalValue) {
    }
}
