/*
 * Stand-in for the HPRT CPCL printer SDK (cpcl.PrinterHelper) together with the printer it reaches
 * over Bluetooth: portOpenBT opens for any well-formed MAC address (0, else -1); each command is
 * sent at once as a CPCL line (GB18030) and kept per address, to be read back with printed(mac).
 * Commands and the status query throw while no port is open.
 */
package cpcl;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

public class PrinterHelper {
    public static final String TEXT270 = "T270";
    public static final String VBARCODE = "VB";
    private static final Charset GB18030 = Charset.forName("GB18030");
    private static final Map<String, ByteArrayOutputStream> RECEIVED = new HashMap<>();
    private static String openMac;

    /** What the printer at mac has received so far ("" for none). */
    public static synchronized String printed(String mac) {
        ByteArrayOutputStream out = RECEIVED.get(mac);
        return out == null ? "" : new String(out.toByteArray(), GB18030);
    }

    public static synchronized int portOpenBT(Context context, String mac) {
        openMac = mac != null && BluetoothAdapter.checkBluetoothAddress(mac) ? mac : null;
        return openMac != null ? 0 : -1;
    }

    public static synchronized void portClose() {
        openMac = null;
    }

    /** 0 (ready) while a port is open. */
    public static synchronized int getPrinterStatus() throws IOException {
        if (openMac == null) throw new IOException("port not open");
        return 0;
    }

    private static synchronized int send(String command) throws IOException {
        if (openMac == null) throw new IOException("port not open");
        byte[] bytes = (command + "\r\n").getBytes(GB18030);
        RECEIVED.computeIfAbsent(openMac, k -> new ByteArrayOutputStream()).write(bytes);
        return bytes.length;
    }

    public static int printAreaSize(String offset, String horizontalDpi, String verticalDpi, String height, String quantity) throws IOException {
        return send("! " + offset + " " + horizontalDpi + " " + verticalDpi + " " + height + " " + quantity);
    }

    public static int Text(String command, String font, String size, String x, String y, String data) throws IOException {
        return send(command + " " + font + " " + size + " " + x + " " + y + " " + data);
    }

    public static int PrintQR(String command, String x, String y, String model, String unit, String data) throws IOException {
        return send(command + " QR " + x + " " + y + " M " + model + " U " + unit + "\r\nMA," + data + "\r\nENDQR");
    }

    public static int Barcode(String command, String type, String width, String ratio, String height, String x, String y,
                              boolean underText, String number, String size, String offset, String data) throws IOException {
        String barcode = command + " " + type + " " + width + " " + ratio + " " + height + " " + x + " " + y + " " + data;
        return send(underText ? "BARCODE-TEXT " + number + " " + size + " " + offset + "\r\n" + barcode + "\r\nBARCODE-TEXT OFF" : barcode);
    }

    public static int Align(String align) throws IOException {
        return send(align);
    }

    public static int InverseLine(String x0, String y0, String x1, String y1, String width) throws IOException {
        return send("INVERSE-LINE " + x0 + " " + y0 + " " + x1 + " " + y1 + " " + width);
    }

    public static int SetBold(String bold) throws IOException {
        return send("SETBOLD " + bold);
    }

    public static int Form() throws IOException {
        return send("FORM");
    }

    public static int Print() throws IOException {
        return send("PRINT");
    }
}
