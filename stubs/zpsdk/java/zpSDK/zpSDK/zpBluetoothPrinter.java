/*
 * Stand-in for the ZiCox printer SDK (zpSDK.zpSDK.zpBluetoothPrinter) together with the printer it
 * reaches over Bluetooth: connect succeeds for any well-formed MAC address; the draw calls build a
 * CPCL page and print sends it (GB18030), kept per address, to be read back with printed(mac).
 * Status is 0 (ready) while connected, -1 otherwise.
 */
package zpSDK.zpSDK;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

public class zpBluetoothPrinter {
    private static final Charset GB18030 = Charset.forName("GB18030");
    private static final Map<String, ByteArrayOutputStream> RECEIVED = new HashMap<>();
    private static String connectedMac;
    private final StringBuilder page = new StringBuilder();

    public zpBluetoothPrinter(Context context) {
    }

    /** What the printer at mac has received so far ("" for none). */
    public static synchronized String printed(String mac) {
        ByteArrayOutputStream out = RECEIVED.get(mac);
        return out == null ? "" : new String(out.toByteArray(), GB18030);
    }

    public static synchronized int zp_printer_status_get(int timeoutMs) {
        return connectedMac != null ? 0 : -1;
    }

    /**
     * This only checks the MAC format and never opens a Bluetooth link, unlike the real SDK, which
     * connects to the printer.
     */
    public boolean connect(String mac) {
        synchronized (zpBluetoothPrinter.class) {
            connectedMac = mac != null && BluetoothAdapter.checkBluetoothAddress(mac) ? mac : null;
            return connectedMac != null;
        }
    }

    public void disconnect() {
        synchronized (zpBluetoothPrinter.class) {
            connectedMac = null;
        }
    }

    public int printerStatus() {
        return zp_printer_status_get(0);
    }

    private void line(String command) {
        page.append(command).append("\r\n");
    }

    public void pageSetup(int width, int height) {
        page.setLength(0);
        line("! 0 200 200 " + height + " 1");
        line("PAGE-WIDTH " + width);
    }

    /** reverse (white on black) is not drawn. */
    public void drawText(int x, int y, String text, int fontSize, int rotate, int magnify, boolean reverse, boolean underline) {
        if (magnify > 0) line("SETMAG " + magnify + " " + magnify);
        if (underline) line("UNDERLINE ON");
        line((rotate == 0 ? "T" : "T" + rotate) + " " + fontSize + " 0 " + x + " " + y + " " + text);
        if (underline) line("UNDERLINE OFF");
        if (magnify > 0) line("SETMAG 0 0");
    }

    public void drawBarCode(int x, int y, String text, int type, boolean rotate, int lineWidth, int height) {
        line((rotate ? "VB " : "B ") + type + " " + lineWidth + " 1 " + height + " " + x + " " + y + " " + text);
    }

    public void drawQrCode(int x, int y, String text, int rotate, int unit, int level) {
        line((rotate == 0 ? "B" : "VB") + " QR " + x + " " + y + " M 2 U " + unit);
        line("LMQH".charAt(Math.max(0, Math.min(3, level))) + "A," + text);
        line("ENDQR");
    }

    /** Sends the page; false when not connected. */
    public boolean print(int skip, int rotate) {
        synchronized (zpBluetoothPrinter.class) {
            if (connectedMac == null) return false;
            line("FORM");
            line("PRINT");
            byte[] bytes = page.toString().getBytes(GB18030);
            RECEIVED.computeIfAbsent(connectedMac, k -> new ByteArrayOutputStream()).write(bytes, 0, bytes.length);
            page.setLength(0);
            return true;
        }
    }
}
