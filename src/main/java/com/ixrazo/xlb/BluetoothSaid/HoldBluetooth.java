/*
 * A single shared instance runs one BLE flow per MAC. scan fills mScanned, and connect opens a
 * GATT. Service discovery then picks the serial characteristics; when the device has a
 * notification config descriptor, the link waits for that descriptor's write before it counts as
 * up. Every GATT callback is posted to the main-thread handler, so callback handling runs in order
 * on one thread. A link counts as connected once its writer is in mWriters, which both sendData
 * and the disconnect handling test. Outgoing data waits in a per-MAC queue and goes out one piece
 * per write callback, and closeGatt is the one place that drops all state of a MAC.
 */
package com.ixrazo.xlb.BluetoothSaid;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.quaderel.bluetoothlibrary.DeviceModule;
import com.quaderel.bluetoothlibrary.tootl.IDataCallback;
import com.quaderel.bluetoothlibrary.tootl.IScanCallback;
import com.quaderel.bluetoothlibrary.tootl.ToolClass;

import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The "Said" Bluetooth reader over Bluetooth LE: scans for devices, connects to them by MAC,
 * receives what they notify and writes to them. The device's serial link is its first notifying
 * characteristic (read) and its first writable one (write). Every callback reaches the UpdateList
 * and the OnReadDataListener on the main thread. Without an enabled adapter a scan finds nothing
 * and a connect fails at once through errorDisconnect.
 */
public class HoldBluetooth {

    /**
     * isStart is true at every call made here.
     */
    public interface UpdateList {
        /** A device seen for the first time in this scan. */
        void update(boolean isStart, DeviceModule deviceModule);

        /** A device listed earlier with an undecodable name, now seen with a readable one. */
        void updateMessyCode(boolean isStart, DeviceModule deviceModule);
    }

    /**
     * There is one listener at a time, set by setOnReadListener. It receives data, the byte count,
     * connection events and the timestamped lines built by log.
     */
    public interface OnReadDataListener {
        /**
         * Called once per notification, with the MAC first and then that notification's bytes.
         */
        void readData(String mac, byte[] readData);

        void reading(boolean reading);

        void connectSucceed();

        /** A connect failed or a link dropped that was not asked to; module is null for a device never scanned. */
        void errorDisconnect(DeviceModule module);

        /** The bytes read on the connection so far. */
        void readNumber(int number);

        /**
         * time is the HH:mm:ss moment at which log ran. layout is the area tag: scan, connect or
         * send.
         */
        void readLog(String layout, String time, String content);
    }

    /** A quick scan (scan(false)) stops itself after this long. */
    private static final long QUICK_SCAN_PERIOD = 10000;
    /**
     * sendData cuts outgoing data into pieces of at most this many bytes, and each piece is one
     * characteristic write.
     */
    private static final int MAX_WRITE_LENGTH = 20;
    /**
     * This is the client characteristic configuration descriptor. Writing
     * ENABLE_NOTIFICATION_VALUE to it makes the device start sending notifications.
     */
    private static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /**
     * Built once by getInstance and shared by every caller, together with all the maps and
     * listeners below.
     */
    private static HoldBluetooth sInstance;

    /**
     * All GATT callbacks and the quick-scan timer run through this handler on the main thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Null until initHoldBluetooth runs. Until then getEnabledAdapter returns null, so every scan
     * or connect takes the unavailable path.
     */
    private Context mContext;
    private UpdateList mUpdateList;
    private OnReadDataListener mOnReadDataListener;
    /**
     * Non-null exactly while a scan started here is running. stopScan passes it as the stop token
     * and then clears it.
     */
    private ScanCallback mLeScanCallback;
    /**
     * Holds the devices of the current scan, keyed by MAC, in the order first seen. It is cleared
     * at each scan and is used to turn a MAC back into its DeviceModule for the listener.
     */
    private final Map<String, DeviceModule> mScanned = new LinkedHashMap<>();
    /**
     * Holds one GATT per MAC, from connectGatt until closeGatt. While an entry is present, connect
     * for that MAC does nothing.
     */
    private final Map<String, BluetoothGatt> mGatts = new HashMap<>();
    /**
     * An entry is set only once setup has finished, so presence here means connected. sendData
     * refuses a MAC without one, and a drop of a MAC with one is reported as errorDisconnect.
     */
    private final Map<String, BluetoothGattCharacteristic> mWriters = new HashMap<>();
    /**
     * Holds the pieces waiting to be written. The head is the piece in flight, and it stays until
     * onCharacteristicWrite polls it.
     */
    private final Map<String, ArrayDeque<byte[]>> mPendingWrites = new HashMap<>();
    /**
     * Holds the MACs whose notification descriptor write is pending, each with the writer to
     * install when that write completes.
     */
    private final Map<String, BluetoothGattCharacteristic> mConfiguring = new HashMap<>();
    /**
     * Holds the MACs whose closing was asked for, so their disconnected event is only logged and
     * not reported as an error.
     */
    private final Set<String> mClosing = new HashSet<>();
    /**
     * Counts the bytes received since the last connect, summed over all notifications.
     */
    private int mReadNumber;

    /**
     * Synchronized, so two threads calling for the first time at once still get the same instance.
     */
    public static synchronized HoldBluetooth getInstance() {
        if (sInstance == null) {
            sInstance = new HoldBluetooth();
        }
        return sInstance;
    }

    /**
     * Keeps the application context, so the singleton holds no Activity. This must run before scan
     * or connect, or they find no adapter.
     */
    public void initHoldBluetooth(Context context, UpdateList updateList) {
        mContext = context.getApplicationContext();
        mUpdateList = updateList;
    }

    /**
     * Replaces the single listener; the previous one receives nothing more.
     */
    public void setOnReadListener(OnReadDataListener listener) {
        mOnReadDataListener = listener;
    }

    /** The adapter when it is there and on, else null. */
    private BluetoothAdapter getEnabledAdapter() {
        if (mContext == null) {
            return null;
        }
        BluetoothManager manager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        // An adapter that is present but switched off counts as missing, as does a context that
        // gives no Bluetooth service.
        return adapter != null && adapter.isEnabled() ? adapter : null;
    }

    /**
     * Starts an LE scan with a fresh device list; a quick scan (continuous false) stops after
     * QUICK_SCAN_PERIOD, a continuous one at stopScan.
     */
    public void scan(boolean continuous) {
        // Stops any running scan first, so at most one callback is registered and an earlier
        // quick-scan timer can't cut this scan short. The stop log still counts the previous
        // scan's devices because the list is cleared only afterwards.
        stopScan();
        mScanned.clear();
        BluetoothAdapter adapter = getEnabledAdapter();
        BluetoothLeScanner scanner = adapter == null ? null : adapter.getBluetoothLeScanner();
        // With no adapter, the adapter off or no LE scanner, this logs and reports a stopped scan
        // with no devices.
        if (scanner == null) {
            log("scan", "Bluetooth is unavailable");
            mScanCallback.stopScan();
            return;
        }
        mLeScanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                // A result without a scan record, or a record without a name, gives a DeviceModule
                // with a null name.
                String name = result.getScanRecord() != null ? result.getScanRecord().getDeviceName() : null;
                mScanCallback.updateRecycler(new DeviceModule(name, result.getDevice().getAddress()));
            }
        };
        try {
            // A missing scan permission shows up as SecurityException. The callback is then
            // dropped so that stopScan treats the scan as not running.
            scanner.startScan(mLeScanCallback);
        } catch (SecurityException e) {
            mLeScanCallback = null;
            log("scan", e.getMessage());
            mScanCallback.stopScan();
            return;
        }
        // A continuous scan runs until stopScan or the next scan call.
        if (!continuous) {
            mMainHandler.postDelayed(mQuickScanEnd, QUICK_SCAN_PERIOD);
        }
    }

    /**
     * A single Runnable instance, so removeCallbacks in stopScan can find the timer that scan
     * posted.
     */
    private final Runnable mQuickScanEnd = this::stopScan;

    public void stopScan() {
        // Drops a pending quick-scan end even when no scan is running.
        mMainHandler.removeCallbacks(mQuickScanEnd);
        // Returns when already stopped, so repeated calls log the stop only once.
        if (mLeScanCallback == null) {
            return;
        }
        BluetoothAdapter adapter = getEnabledAdapter();
        BluetoothLeScanner scanner = adapter == null ? null : adapter.getBluetoothLeScanner();
        // If the adapter went off meanwhile, no stop call is made, but the callback is still
        // cleared and the stop is logged.
        try {
            if (scanner != null) {
                scanner.stopScan(mLeScanCallback);
            }
        } catch (SecurityException e) {
            log("scan", e.getMessage());
        }
        mLeScanCallback = null;
        mScanCallback.stopScan();
    }

    public void connect(String mac) {
        BluetoothAdapter adapter = getEnabledAdapter();
        // A null or malformed MAC is reported like a missing adapter, as connectionFail, before
        // any scan is stopped.
        if (adapter == null || mac == null || !BluetoothAdapter.checkBluetoothAddress(mac)) {
            mDataCallback.connectionFail(mac, "Bluetooth is unavailable");
            return;
        }
        stopScan();
        // A GATT already exists for this MAC, connecting or connected, so a repeated connect is
        // ignored with no callback.
        if (mGatts.containsKey(mac)) {
            return;
        }
        try {
            // Clears a closing mark left from an earlier link, which would otherwise make an
            // unexpected drop on this new link look like a requested close. The byte count starts
            // over with each connect.
            mClosing.remove(mac);
            mReadNumber = 0;
            // autoConnect false makes a direct connection attempt. The outcome arrives in
            // onConnectionStateChange.
            mGatts.put(mac, adapter.getRemoteDevice(mac).connectGatt(mContext, false, mGattCallback));
        } catch (SecurityException e) {
            mGatts.remove(mac);
            mDataCallback.connectionFail(mac, e.getMessage());
        }
    }

    /** Closes the link to mac on request; this is not reported as an error. */
    public void disconnect(String mac) {
        BluetoothGatt gatt = mGatts.get(mac);
        if (gatt == null) {
            return;
        }
        // The MAC is marked before disconnect so that onConnectionStateChange finds the mark when
        // the disconnected event arrives.
        mClosing.add(mac);
        try {
            gatt.disconnect();
        } catch (SecurityException e) {
            // If disconnect throws, the MAC's state is dropped here at once instead of in the
            // disconnected event.
            closeGatt(mac);
        }
    }

    /** Writes data to the module's device in pieces of at most MAX_WRITE_LENGTH bytes, one after the other. */
    public void sendData(DeviceModule module, byte[] data) {
        String mac = module == null ? null : module.getMac();
        // mWriters serves as the connected test. A null module gives a null MAC, which no map
        // holds.
        if (mWriters.get(mac) == null || data == null) {
            log("send", "not connected: " + mac);
            return;
        }
        ArrayDeque<byte[]> queue = mPendingWrites.get(mac);
        // Writing starts here only when the queue was empty; otherwise a write is in flight and
        // onCharacteristicWrite continues with the new pieces. For example, 45 bytes become pieces
        // of 20, 20 and 5, while an empty array adds nothing and writeNext returns.
        boolean idle = queue.isEmpty();
        for (int i = 0; i < data.length; i += MAX_WRITE_LENGTH) {
            queue.add(Arrays.copyOfRange(data, i, Math.min(data.length, i + MAX_WRITE_LENGTH)));
        }
        if (idle) {
            writeNext(mac);
        }
    }

    @SuppressWarnings("deprecation")
    private void writeNext(String mac) {
        ArrayDeque<byte[]> queue = mPendingWrites.get(mac);
        BluetoothGatt gatt = mGatts.get(mac);
        BluetoothGattCharacteristic writer = mWriters.get(mac);
        if (queue == null || queue.isEmpty() || gatt == null || writer == null) {
            return;
        }
        // peek, not poll: the piece stays at the head of the queue until its write callback
        // arrives.
        writer.setValue(queue.peek());
        try {
            // If the write can't start, the rest of the queue is dropped, since no callback will
            // come to send it.
            if (!gatt.writeCharacteristic(writer)) {
                queue.clear();
                log("send", "write refused: " + mac);
            }
        } catch (SecurityException e) {
            queue.clear();
            log("send", e.getMessage());
        }
    }

    private void closeGatt(String mac) {
        // Removes every per-MAC entry, so later callbacks for this MAC find no queue or writer and
        // return. mClosing is left for the caller to handle.
        BluetoothGatt gatt = mGatts.remove(mac);
        mWriters.remove(mac);
        mPendingWrites.remove(mac);
        mConfiguring.remove(mac);
        if (gatt != null) {
            try {
                gatt.close();
            } catch (SecurityException ignored) {
            }
        }
    }

    private void log(String layout, String content) {
        if (mOnReadDataListener != null) {
            // Makes a new formatter on each call, on the caller's thread. Locale.US keeps the
            // digits plain.
            mOnReadDataListener.readLog(layout, new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date()), content);
        }
    }

    /** Scan results, already on the main thread. */
    private final IScanCallback mScanCallback = new IScanCallback() {
        @Override
        public void updateRecycler(DeviceModule deviceModule) {
            // The first sighting lists the device. A later sighting replaces it only when
            // ToolClass.pattern holds for the listed name and not for the new, non-null name, so
            // each device is announced once per scan unless its name improves.
            String mac = deviceModule.getMac();
            DeviceModule listed = mScanned.get(mac);
            if (listed == null) {
                mScanned.put(mac, deviceModule);
                if (mUpdateList != null) {
                    mUpdateList.update(true, deviceModule);
                }
            } else if (ToolClass.pattern(listed.getName()) && deviceModule.getName() != null
                    && !ToolClass.pattern(deviceModule.getName())) {
                mScanned.put(mac, deviceModule);
                if (mUpdateList != null) {
                    mUpdateList.updateMessyCode(true, deviceModule);
                }
            }
        }

        @Override
        public void stopScan() {
            log("scan", "scan stopped, " + mScanned.size() + " device(s)");
        }
    };

    /** Connection events, already on the main thread. */
    private final IDataCallback mDataCallback = new IDataCallback() {
        @Override
        public void connectionSucceed(String address) {
            log("connect", "connected: " + address);
            if (mOnReadDataListener != null) {
                mOnReadDataListener.connectSucceed();
            }
        }

        @Override
        public void connectionFail(String address, String message) {
            log("connect", "connect " + address + " failed: " + message);
            if (mOnReadDataListener != null) {
                mOnReadDataListener.errorDisconnect(mScanned.get(address));
            }
        }

        @Override
        public void errorDisconnect(String address) {
            log("connect", "disconnected: " + address);
            if (mOnReadDataListener != null) {
                DeviceModule module = mScanned.get(address);
                // Unlike connectionFail, a drop always hands the listener a module, building one
                // with a null name for an unscanned MAC.
                mOnReadDataListener.errorDisconnect(module != null ? module : new DeviceModule(null, address));
            }
        }

        @Override
        public void readNumber(int size) {
            if (mOnReadDataListener != null) {
                mOnReadDataListener.readNumber(size);
            }
        }

        @Override
        public void reading(boolean again) {
            if (mOnReadDataListener != null) {
                mOnReadDataListener.reading(again);
            }
        }

        @Override
        public void readData(byte[] bytes, String deviceAddress) {
            if (mOnReadDataListener != null) {
                mOnReadDataListener.readData(deviceAddress, bytes);
            }
        }

        @Override
        public void readLog(String flag, String msg, String address) {
            // Sends these log calls through log, with the MAC prefixed to the message.
            log(flag, address + ": " + msg);
        }
    };

    /** GATT events arrive on a binder thread; each is handled on the main thread. */
    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // The MAC is read on the binder thread. All handling is posted to the main thread, so
            // it runs in order with the other callbacks and with the timer.
            String mac = gatt.getDevice().getAddress();
            mMainHandler.post(() -> {
                // The link can't carry data until service discovery, so success is reported later,
                // from onServicesDiscovered or onDescriptorWrite.
                if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                    try {
                        gatt.discoverServices();
                    } catch (SecurityException e) {
                        closeGatt(mac);
                        mDataCallback.connectionFail(mac, e.getMessage());
                    }
                    return;
                }
                // Any other state is ignored, including connected with a non-success status.
                if (newState != BluetoothProfile.STATE_DISCONNECTED) {
                    return;
                }
                // Read before closeGatt clears mWriters. There are three endings: a requested
                // close is only logged, a drop of a finished link is errorDisconnect, and a link
                // that never finished setup is connectionFail with its status.
                boolean wasConnected = mWriters.containsKey(mac);
                closeGatt(mac);
                if (mClosing.remove(mac)) {
                    log("connect", "closed: " + mac);
                } else if (wasConnected) {
                    mDataCallback.errorDisconnect(mac);
                } else {
                    mDataCallback.connectionFail(mac, "status " + status);
                }
            });
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            String mac = gatt.getDevice().getAddress();
            mMainHandler.post(() -> {
                BluetoothGattCharacteristic notifier = null;
                BluetoothGattCharacteristic writer = null;
                // Takes the first notifying and the first writable characteristic in discovery
                // order, across all services; one characteristic can fill both roles.
                for (BluetoothGattService service : gatt.getServices()) {
                    for (BluetoothGattCharacteristic c : service.getCharacteristics()) {
                        int p = c.getProperties();
                        if (notifier == null && (p & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                            notifier = c;
                        }
                        if (writer == null && (p & (BluetoothGattCharacteristic.PROPERTY_WRITE
                                | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) != 0) {
                            writer = c;
                        }
                    }
                }
                // Marked as closing so that any later disconnected event for this MAC is only
                // logged, since the failure is already reported here.
                if (status != BluetoothGatt.GATT_SUCCESS || notifier == null || writer == null) {
                    mClosing.add(mac);
                    closeGatt(mac);
                    mDataCallback.connectionFail(mac, "no serial characteristics");
                    return;
                }
                // Notification is enabled locally and then on the device through the config
                // descriptor. If that write starts, success waits for onDescriptorWrite.
                try {
                    gatt.setCharacteristicNotification(notifier, true);
                    BluetoothGattDescriptor config = notifier.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
                    if (config != null) {
                        config.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                        if (gatt.writeDescriptor(config)) {
                            mConfiguring.put(mac, writer);
                            return;
                        }
                    }
                } catch (SecurityException e) {
                    closeGatt(mac);
                    mDataCallback.connectionFail(mac, e.getMessage());
                    return;
                }
                // With no config descriptor, or when its write did not start, the link counts as
                // up at once.
                mWriters.put(mac, writer);
                mPendingWrites.put(mac, new ArrayDeque<>());
                mDataCallback.connectionSucceed(mac);
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            String mac = gatt.getDevice().getAddress();
            mMainHandler.post(() -> {
                // Completes only a MAC still waiting in mConfiguring. If closeGatt ran meanwhile,
                // the entry is gone and nothing is reported.
                BluetoothGattCharacteristic writer = mConfiguring.remove(mac);
                if (writer == null) {
                    return;
                }
                mWriters.put(mac, writer);
                mPendingWrites.put(mac, new ArrayDeque<>());
                mDataCallback.connectionSucceed(mac);
            });
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            String mac = gatt.getDevice().getAddress();
            // Copied here on the callback thread, so the posted task holds this notification's
            // bytes. A null value becomes an empty array.
            byte[] value = characteristic.getValue() == null ? new byte[0] : characteristic.getValue().clone();
            mMainHandler.post(() -> {
                // Keeps a running total since connect: notifications of 20 and 7 bytes report 20,
                // then 27.
                mReadNumber += value.length;
                mDataCallback.readData(value, mac);
                mDataCallback.readNumber(mReadNumber);
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            String mac = gatt.getDevice().getAddress();
            mMainHandler.post(() -> {
                ArrayDeque<byte[]> queue = mPendingWrites.get(mac);
                // A closed link has no queue, so a late write callback ends here.
                if (queue == null) {
                    return;
                }
                // Removes the acknowledged piece. On a failure status the rest of the queue is
                // dropped. writeNext then sends the next piece, if there is one.
                queue.poll();
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    queue.clear();
                    mDataCallback.readLog("send", "write failed, status " + status, mac);
                }
                writeNext(mac);
            });
        }
    };
}
