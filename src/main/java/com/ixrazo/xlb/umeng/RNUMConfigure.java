package com.ixrazo.xlb.umeng;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

/**
 * Starts the Umeng SDK for the React Native app (MainActivity calls init once, in onCreate).
 */
public class RNUMConfigure {

    public static void init(Context context, String appkey, String channel) {
        // No push secret: only analytics is used.
        UMConfigure.init(context, appkey, channel, UMConfigure.DEVICE_TYPE_PHONE, null);
    }
}
