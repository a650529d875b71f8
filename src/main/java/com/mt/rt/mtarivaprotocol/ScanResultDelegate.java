/*
 * Receives ScanRunnable's start and end markers and one hex-id|IP line per device.
 */
package com.mt.rt.mtarivaprotocol;

public interface ScanResultDelegate
{
    void onScan(String _deviceInfo);
}
