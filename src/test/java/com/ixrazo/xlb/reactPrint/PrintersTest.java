/*
 * Connects each Bluetooth label printer module by MAC through JsBridge and prints a page. It then
 * compares the raw command text the printer class recorded for that address. The printers cover
 * TSPL, CPCL, an SNBC ZPL-like format and ZiCox CPCL. Print requests carry a list of entries of
 * type, command and value strings, and the module turns each entry into one command. Connect and
 * status calls answer through callbacks, which the tests read as lists of argument lists.
 */
package com.ixrazo.xlb.reactPrint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.facebook.react.bridge.JsBridge;
import com.gprinter.io.BluetoothPort;
import com.snbc.sdk.LabelPrinter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import cpcl.PrinterHelper;
import zpSDK.zpSDK.zpBluetoothPrinter;

/** JS connects a Bluetooth label printer by MAC and prints; the printer stand-ins keep what they got. */
@RunWith(RobolectricTestRunner.class)
public class PrintersTest {
    private static final String MAC = "00:11:22:33:44:55";
    /**
     * Every test gets a new bridge, but the printers' recorded output is keyed only by MAC.
     */
    private final JsBridge js = JsBridge.of(RuntimeEnvironment.getApplication());

    /**
     * One print-list entry; values are positional strings whose meaning depends on the type.
     */
    private static Map<String, Object> entry(String type, String command, String... value) {
        return Map.of("type", type, "command", command, "value", List.of(value));
    }

    @Test
    public void gprinterPrintsTheBoxLabelInTspl() {
        // One callback call with the single argument true means the connection succeeded.
        assertEquals(List.of(List.of(true)), js.call("GPrintFunction", "connectPage", MAC).callbacks);
        JsBridge.Reply print = js.call("GPrintFunction", "printPage", Map.of("box_code", "B1", "item_count", 3,
                "quantity", 6, "channel_name", "A1", "client_name", "张三", "print_time", "2026-01-02"));

        // printPage reports nothing back on success.
        assertTrue(print.callbacks.isEmpty());
        String label = BluetoothPort.printed(MAC);
        assertTrue(label, label.contains("CLS\r\nTEXT 300,10,\"TSS24.BF2\",90,1,1,\"装箱码：B1\"\r\n"));
        assertTrue(label, label.contains("TEXT 140,10,\"TSS24.BF2\",90,1,2,\"张三\""));
        // item_count 3 and quantity 6 arrive as 3.0 and 6.0 because bridge numbers are doubles,
        // and the QR text keeps that form.
        assertTrue(label, label.endsWith("QRCODE 280,300,L,6,A,90,\"{box_code:B1,item_count:3.0,quantity:6.0,print_time:2026-01-02}\"\r\nPRINT 1,1\r\n"));
    }

    @Test
    public void gprinterWithoutPortAnswersAnEmptyCallback() {
        js.call("GPrintFunction", "closePrint");
        // With the port closed, the call still answers once, with no arguments, rather than
        // failing.
        assertEquals(List.of(List.of()), js.call("GPrintFunction", "printPage_customize", List.of()).callbacks);
    }

    @Test
    public void cpclPrinterGetsTheCustomizedPage() {
        // The CPCL module reports 0 for a successful connect.
        assertEquals(0, ((Number) js.call("PrintFunction", "connectPage", MAC).callbacks.get(0).get(0)).intValue());
        js.call("PrintFunction", "printPage_customize", List.of(entry("printAreaSize", "", "0", "200", "200", "400", "1"),
                entry("text", "T", "24", "0", "10", "10", "品名"), entry("printQR", "B", "10", "100", "2", "6", "Q1")));

        // printAreaSize values 0, 200, 200, 400 and 1 become the "! 0 200 200 400 1" header. The
        // QR entry's values 10, 100, 2 and 6 become x, y, M 2 and U 6, and its last value becomes
        // the MA data line.
        assertEquals("! 0 200 200 400 1\r\nT 24 0 10 10 品名\r\nB QR 10 100 M 2 U 6\r\nMA,Q1\r\nENDQR\r\nFORM\r\nPRINT\r\n",
                PrinterHelper.printed(MAC));
        assertEquals(List.of(List.of(0)), js.call("PrintFunction", "printStatus").callbacks);
    }

    @Test
    public void snbcPrinterPlacesTextAtTheThirdAndFourthValues() {
        assertEquals(List.of(List.of(0)), js.call("SnbcPrintFunc", "connectPage", MAC).callbacks);
        js.call("SnbcPrintFunc", "printPage_customize", List.of(entry("printAreaSize", "", "", "576", "400"),
                entry("text", "", "1", "2", "120", "40", "abc")));

        String label = LabelPrinter.printed(MAC);
        // Values 576 and 400 give the width ^PW576 and the length ^LL400, and text values 120 and
        // 40 become ^FO120,40.
        assertTrue(label, label.contains("^LL400\r\n^PW576\r\n^FO120,40^A8N^FDabc^FS\r\n^PQ1\r\n^XZ"));
        // This printer reports 1 for its status, where CPCL reports 0.
        assertEquals(List.of(List.of(1)), js.call("SnbcPrintFunc", "printStatus").callbacks);
    }

    @Test
    public void zicoxPrinterDefaultsEmptyValues() {
        assertEquals(List.of(List.of(true)), js.call("ZiCoxPrintFunc", "connectPage", MAC).callbacks);
        js.call("ZiCoxPrintFunc", "printPage_customize", List.of(entry("printAreaSize", "", "", ""),
                entry("text", "", "", "", "10", "20", "hello")));

        // Empty area values fall back to 200 wide and 200 high, and empty font values fall back to
        // "24 0".
        assertEquals("! 0 200 200 200 1\r\nPAGE-WIDTH 200\r\nT 24 0 10 20 hello\r\nFORM\r\nPRINT\r\n", zpBluetoothPrinter.printed(MAC));
    }
}
