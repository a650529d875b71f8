/* Stand-in for the Honeywell AIDC SDK's exception (com.honeywell.aidc.ScannerUnavailableException): no scanner can be used. */
package com.honeywell.aidc;

public class ScannerUnavailableException extends Exception {
    public ScannerUnavailableException(String message) {
        super(message);
    }
}
