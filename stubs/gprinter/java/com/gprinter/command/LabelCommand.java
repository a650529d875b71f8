/*
 * Stand-in for the Gprinter SDK's label builder (com.gprinter.command.LabelCommand): each add call
 * appends one TSPL command line; getCommand gives the bytes (GB18030, the printer's Chinese
 * encoding).
 */
package com.gprinter.command;

import java.nio.charset.Charset;
import java.util.Vector;

/**
 * Each enum holds only the constants this program uses, while the SDK's enums hold more, such as
 * ROTATION_0 to ROTATION_270, so code naming another constant compiles against the SDK but not
 * against this stub.
 */
public class LabelCommand {
    private final StringBuilder commands = new StringBuilder();

    public enum DIRECTION { FORWARD(0); final int value; DIRECTION(int v) { value = v; } }

    public enum MIRROR { NORMAL(0); final int value; MIRROR(int v) { value = v; } }

    public enum DENSITY { DNESITY4(4); final int value; DENSITY(int v) { value = v; } }

    public enum RESPONSE_MODE { ON }

    public enum FONTTYPE { SIMPLIFIED_24_CHINESE("TSS24.BF2"); final String value; FONTTYPE(String v) { value = v; } }

    public enum ROTATION { ROTATION_90(90); final int value; ROTATION(int v) { value = v; } }

    public enum FONTMUL { MUL_1(1), MUL_2(2), MUL_3(3); final int value; FONTMUL(int v) { value = v; } }

    public enum EEC { LEVEL_L("L"); final String value; EEC(String v) { value = v; } }

    private void line(String command) {
        commands.append(command).append("\r\n");
    }

    private static String quoted(String text) {
        return "\"" + String.valueOf(text).replace("\"", "\\[\"]") + "\"";
    }

    public void addUserCommand(String command) {
        commands.append(command);
    }

    public void addSize(int widthMm, int heightMm) {
        line("SIZE " + widthMm + " mm," + heightMm + " mm");
    }

    public void addGap(int gapMm) {
        line("GAP " + gapMm + " mm,0 mm");
    }

    public void addDirection(DIRECTION direction, MIRROR mirror) {
        line("DIRECTION " + direction.value + "," + mirror.value);
    }

    public void addReference(int x, int y) {
        line("REFERENCE " + x + "," + y);
    }

    public void addDensity(DENSITY density) {
        line("DENSITY " + density.value);
    }

    public void addTear(RESPONSE_MODE mode) {
        line("SET TEAR " + mode.name());
    }

    public void addCls() {
        line("CLS");
    }

    public void addText(int x, int y, FONTTYPE font, ROTATION rotation, FONTMUL xMul, FONTMUL yMul, String text) {
        line("TEXT " + x + "," + y + "," + quoted(font.value) + "," + rotation.value + "," + xMul.value + "," + yMul.value + "," + quoted(text));
    }

    public void addQRCode(int x, int y, EEC level, int cellWidth, ROTATION rotation, String data) {
        line("QRCODE " + x + "," + y + "," + level.value + "," + cellWidth + ",A," + rotation.value + "," + quoted(data));
    }

    public void addPrint(int sets, int copies) {
        line("PRINT " + sets + "," + copies);
    }

    public Vector<Byte> getCommand() {
        Vector<Byte> bytes = new Vector<>();
        for (byte b : commands.toString().getBytes(Charset.forName("GB18030"))) bytes.add(b);
        return bytes;
    }
}
