/*
 * Stand-in for the FeasyCom SDK's BLE central (com.feasycom.ble.controler.FscBleCentralApiImp), over
 * Android's GATT API: connect opens a GATT link, turns on every notifying characteristic and passes
 * each notification to packetReceived. Without an enabled adapter, or for an unknown device, the
 * connect ends at once in blePeripheralDisconnected. Callbacks run on the main thread.
 */
package com.feasycom.ble.controler;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.feasycom.common.bean.ConnectType;

import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.UUID;

public class FscBleCentralApiImp implements FscBleCentralApi {
    private static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static FscBleCentralApiImp instance;
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private FscBleCentralCallbacksImp callbacks = new FscBleCentralCallbacksImp();
    private BluetoothGatt gatt;
    private final ArrayDeque<BluetoothGattDescriptor> pendingDescriptors = new ArrayDeque<>();

    private FscBleCentralApiImp(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized FscBleCentralApi getInstance(Context context) {
        if (instance == null) instance = new FscBleCentralApiImp(context);
        return instance;
    }

    private BluetoothAdapter adapter() {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        return adapter != null && adapter.isEnabled() ? adapter : null;
    }

    @Override
    public boolean initialize() {
        return adapter() != null;
    }

    @Override
    public void setCallbacks(FscBleCentralCallbacksImp callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void connect(String address) {
        BluetoothAdapter adapter = adapter();
        BluetoothDevice device = null;
        try {
            if (adapter != null && address != null) {
                if (BluetoothAdapter.checkBluetoothAddress(address)) device = adapter.getRemoteDevice(address);
                else for (BluetoothDevice bonded : adapter.getBondedDevices()) if (address.equals(bonded.getName())) device = bonded;
            }
            if (device != null) {
                disconnect();
                gatt = device.connectGatt(context, false, gattCallback);
                return;
            }
        } catch (SecurityException ignored) {
        }
        main.post(() -> callbacks.blePeripheralDisconnected(null, address, BluetoothGatt.GATT_FAILURE));
    }

    @Override
    public void disconnect() {
        if (gatt == null) return;
        try {
            gatt.disconnect();
            gatt.close();
        } catch (SecurityException ignored) {
        }
        String address = gatt.getDevice().getAddress();
        BluetoothGatt closed = gatt;
        gatt = null;
        main.post(() -> callbacks.blePeripheralDisconnected(closed, address, BluetoothGatt.GATT_SUCCESS));
    }

    @SuppressWarnings("deprecation")
    private void writeNextDescriptor(BluetoothGatt g) {
        BluetoothGattDescriptor d = pendingDescriptors.poll();
        if (d != null) g.writeDescriptor(d);
    }

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            String address = g.getDevice().getAddress();
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                g.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED && g == gatt) {
                g.close();
                gatt = null;
                main.post(() -> callbacks.blePeripheralDisconnected(g, address, status));
            }
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            pendingDescriptors.clear();
            for (BluetoothGattService service : g.getServices()) {
                for (BluetoothGattCharacteristic c : service.getCharacteristics()) {
                    if ((c.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) == 0) continue;
                    g.setCharacteristicNotification(c, true);
                    BluetoothGattDescriptor d = c.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
                    if (d != null) {
                        d.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                        pendingDescriptors.add(d);
                    }
                }
            }
            writeNextDescriptor(g);
            String address = g.getDevice().getAddress();
            main.post(() -> callbacks.blePeripheralConnected(g, address, ConnectType.BLE));
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            writeNextDescriptor(g);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) {
            byte[] value = c.getValue() == null ? new byte[0] : c.getValue().clone();
            String address = g.getDevice().getAddress();
            main.post(() -> callbacks.packetReceived(address, new String(value, StandardCharsets.UTF_8), c.getUuid().toString(), value));
        }
    };
}
