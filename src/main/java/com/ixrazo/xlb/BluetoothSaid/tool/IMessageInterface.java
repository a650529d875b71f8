/*
 * Callback contract: receives a handler, read bytes with an action, and state updates.
 */
package com.ixrazo.xlb.BluetoothSaid.tool;

import android.os.Handler;

public interface IMessageInterface {
    void setHandler(Handler handler);
    void readData(int action, Object extra, byte[] readData);
    void updateState(int action);
}
