/*
 * Receives one DeviceModule per update call and a notice when scanning ends.
 */
package com.quaderel.bluetoothlibrary.tootl;

import com.quaderel.bluetoothlibrary.DeviceModule;

public interface IScanCallback {
    void updateRecycler(DeviceModule deviceModule);
    void stopScan();
}
