/*
 * Immutable holder: both values are fixed in the constructor and returned as given, without
 * checks, so either may be null.
 */
package com.quaderel.bluetoothlibrary;

/**
 * One Bluetooth device as the scan lists it: its name (may be null, or hold U+FFFD when the
 * advertised name could not be decoded) and its MAC address.
 */
public class DeviceModule {
    private final String name;
    private final String mac;

    public DeviceModule(String name, String mac) {
        this.name = name;
        this.mac = mac;
    }

    public String getName() {
        return name;
    }

    public String getMac() {
        return mac;
    }
}
