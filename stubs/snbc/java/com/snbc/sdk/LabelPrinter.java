/*
 * Stand-in for the SNBC label printer SDK (com.snbc.sdk.LabelPrinter) together with the printer it
 * reaches over Bluetooth: ConnectPrinter succeeds for any well-formed MAC address (0, else -1); the
 * calls build a ZPL-style label that PrintLabel sends (GB18030), kept per address, to be read back
 * with printed(mac). Bold and the text magnification factors are not drawn.
 */
package com.snbc.sdk;

import android.bluetooth.BluetoothAdapter;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

public class LabelPrinter {
    private static final Charset GB18030 = Charset.forName("GB18030");
    private static final Map<String, ByteArrayOutputStream> RECEIVED = new HashMap<>();
    private String connectedMac;
    private final StringBuilder label = new StringBuilder();

    public static class PrinterStatus {
        public int is_ready_to_print;
        public int is_paper_out;
        public int is_head_opened;
        public int is_ribbon_out;
    }

    /** What the printer at mac has received so far ("" for none). */
    public static synchronized String printed(String mac) {
        ByteArrayOutputStream out = RECEIVED.get(mac);
        return out == null ? "" : new String(out.toByteArray(), GB18030);
    }

    public int ConnectPrinter(int interfaceType, String mac, int timeoutSeconds) {
        connectedMac = mac != null && BluetoothAdapter.checkBluetoothAddress(mac) ? mac : null;
        return connectedMac != null ? 0 : -1;
    }

    public void Disconnect() {
        connectedMac = null;
    }

    public PrinterStatus GetStatus() {
        PrinterStatus status = new PrinterStatus();
        status.is_ready_to_print = connectedMac != null ? 1 : 0;
        return status;
    }

    private void add(String command) {
        if (label.length() == 0) label.append("^XA\r\n");
        label.append(command).append("\r\n");
    }

    private static char orientation(int degrees) {
        return "NRIB".charAt(((degrees / 90) % 4 + 4) % 4);
    }

    public void SetPrintMode(int mode, int param) {
        add("^FXprint mode " + mode + "," + param + "^FS");
    }

    public void SetLabelSize(int length, int width) {
        add("^LL" + length);
        add("^PW" + width);
    }

    public void PrintText(int x, int y, String font, String text, int rotation, int bold, int xFactor, int yFactor) {
        add("^FO" + x + "," + y + "^A" + font + orientation(rotation) + "^FD" + text + "^FS");
    }

    public void PrintBarcodeQR(int x, int y, int rotation, String data, char errorLevel, int xCoefficient, int yCoefficient) {
        add("^FO" + x + "," + y + "^BQ" + orientation(rotation) + ",2," + xCoefficient + "^FD" + errorLevel + "A," + data + "^FS");
    }

    /** Sends the label with copies x sets prints; 0, or -1 when not connected. */
    public int PrintLabel(int copies, int sets) {
        if (connectedMac == null) return -1;
        add("^PQ" + (copies * sets));
        label.append("^XZ\r\n");
        byte[] bytes = label.toString().getBytes(GB18030);
        label.setLength(0);
        synchronized (LabelPrinter.class) {
            RECEIVED.computeIfAbsent(connectedMac, k -> new ByteArrayOutputStream()).write(bytes, 0, bytes.length);
        }
        return 0;
    }
}
