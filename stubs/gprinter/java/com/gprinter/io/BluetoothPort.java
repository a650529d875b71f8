/*
 * Stand-in for the Gprinter SDK's Bluetooth port (com.gprinter.io.BluetoothPort) together with the
 * label printer it reaches: a port opens for any well-formed MAC address, and every byte written
 * while it is open is kept per address, to be read back with printed(mac). The listener hears
 * connecting, success or failure, and disconnect, as from a real port.
 */
package com.gprinter.io;

import android.bluetooth.BluetoothAdapter;

import com.gprinter.bean.PrinterDevices;
import com.gprinter.utils.CallbackListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public class BluetoothPort extends PortManager {
    private static final Map<String, ByteArrayOutputStream> RECEIVED = new HashMap<>();
    private final PrinterDevices devices;
    private boolean open;

    public BluetoothPort(PrinterDevices devices) {
        this.devices = devices;
    }

    /** What the printer at mac has received so far, as GB18030 text ("" for none). */
    public static synchronized String printed(String mac) {
        ByteArrayOutputStream out = RECEIVED.get(mac);
        return out == null ? "" : new String(out.toByteArray(), Charset.forName("GB18030"));
    }

    @Override
    public boolean openPort() {
        CallbackListener listener = devices.getCallbackListener();
        if (listener != null) listener.onConnecting();
        String mac = devices.getMacAddress();
        // Only the form of the address is tested, and checkBluetoothAddress wants upper-case hex,
        // so a lower-case MAC fails; the SDK's port instead connects a socket to the printer.
        open = mac != null && BluetoothAdapter.checkBluetoothAddress(mac);
        if (listener != null) {
            if (open) listener.onSuccess(devices);
            else listener.onFailure();
        }
        return open;
    }

    @Override
    public boolean closePort() {
        if (!open) return false;
        open = false;
        if (devices.getCallbackListener() != null) devices.getCallbackListener().onDisconnect();
        return true;
    }

    @Override
    public void writeDataImmediately(Vector<Byte> data) throws IOException {
        if (!open) throw new IOException("port not open");
        synchronized (BluetoothPort.class) {
            // One buffer per address, shared by every port and never cleared.
            ByteArrayOutputStream out = RECEIVED.computeIfAbsent(devices.getMacAddress(), k -> new ByteArrayOutputStream());
            for (Byte b : data) out.write(b);
        }
    }
}
