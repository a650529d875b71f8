/*
 * Listener contract for per-address connection success, failure and drop, read progress, received
 * bytes and log lines.
 */
package com.quaderel.bluetoothlibrary.tootl;

public interface IDataCallback {
    void connectionSucceed(String address);
    void connectionFail(String address, String message);
    void errorDisconnect(String address);
    void readNumber(int size);
    void reading(boolean again);
    void readData(byte[] bytes, String deviceAddress);
    void readLog(String flag,final String msg, String address);
}
