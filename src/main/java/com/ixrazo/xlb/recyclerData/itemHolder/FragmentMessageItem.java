/*
 * Pairs a payload of bytes with the DeviceModule it goes to. Both are fixed at construction
 * because the fields are final.
 */
package com.ixrazo.xlb.recyclerData.itemHolder;

import com.quaderel.bluetoothlibrary.DeviceModule;

/**
 * One message to send: the bytes and the device they go to.
 */
public class FragmentMessageItem {
    private final DeviceModule module;
    private final byte[] byteData;

    public FragmentMessageItem(DeviceModule module, byte[] byteData) {
        this.module = module;
        this.byteData = byteData;
    }

    public DeviceModule getModule() {
        return module;
    }

    public byte[] getByteData() {
        // Returns the array it was given, not a copy, so writes to it by either side are seen by
        // the other.
        return byteData;
    }
}
