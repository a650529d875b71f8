/*
 * Formats bytes received from a device, either as spaced hex for a byte view or as UTF-8 text.
 */
package com.ixrazo.xlb.BluetoothSaid.tool;

import java.nio.charset.StandardCharsets;

/**
 * Turns bytes read from a device into text for display.
 */
public class Analysis {

    /**
     * As upper-case hex pairs separated by spaces ("0A FF") when isHex, else decoded as UTF-8.
     * A null array gives "".
     */
    public static String getByteToString(byte[] data, boolean isHex) {
        if (data == null) {
            return "";
        }
        if (!isHex) {
            // Bytes that aren't valid UTF-8 decode to replacement characters; no exception is
            // thrown.
            return new String(data, StandardCharsets.UTF_8);
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            // b & 0xFF gives 0 to 255, so byte -1 prints FF rather than a sign-extended FFFFFFFF.
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }
}
