package com.ixrazo.xlb.thirdPush;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands a tapped push notification to JS. The payload is the JSON that PushMessageReceiver keeps under
 * SharedPreferences "third_push_prefs" / "initial_notice_payload" ({title, content, extra}, extra itself a
 * JSON string): it is stored there for JS to read at start (ThirdPushModule.getInitialNotice), or, while
 * the React instance runs, sent to JS as the event "onNotificationOpened" instead. A tap that comes before
 * the module exists (the app started from the notification) is kept until the module attaches.
 */
public class InstanceHolder {

    private static final String TAG = "XLBPush";
    static final String PREFS = "third_push_prefs";
    static final String KEY_PAYLOAD = "initial_notice_payload";

    private static final InstanceHolder INSTANCE = new InstanceHolder();

    private ThirdPushModule module;
    private String pendingPayload;

    public static InstanceHolder getInstance() {
        return INSTANCE;
    }

    /** Returns true when the payload went to JS as the event, so it is not to be stored for the next start. */
    public synchronized boolean handlePushClick(String title, String summary, Map<String, String> ext) {
        try {
            ObjectMapper mapper = new ObjectMapper();
            Map<String, Object> payload = new HashMap<>();
            payload.put("title", title);
            payload.put("content", summary);
            if (ext != null && !ext.isEmpty()) {
                payload.put("extra", mapper.writeValueAsString(ext));
            }
            String json = mapper.writeValueAsString(payload);
            if (module == null) {
                pendingPayload = json;
            } else if (module.sendNotificationOpened(json)) {
                return true;
            } else {
                save(module.getReactApplicationContext(), json);
            }
        } catch (Exception e) {
            Log.e(TAG, "handlePushClick error", e);
        }
        return false;
    }

    synchronized void attach(ThirdPushModule module) {
        this.module = module;
        if (pendingPayload != null) {
            save(module.getReactApplicationContext(), pendingPayload);
            pendingPayload = null;
        }
    }

    private static void save(Context context, String json) {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        sp.edit().putString(KEY_PAYLOAD, json).apply();
    }
}
