/*
 * Logs the action string of every broadcast this receiver is handed, at error level under the
 * keyEvent tag, and does nothing else.
 */
package com.ixrazo.xlb.MyKeyReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class MyKeyReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        Log.e("keyEvent",String.valueOf(intent.getAction()));
    }
}
