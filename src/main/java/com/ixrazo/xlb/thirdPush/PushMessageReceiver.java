/*
 * Receives the push SDK's callbacks; every callback except a notification being opened only logs
 * what it got. When a notification is opened, the JSON extra string is parsed into a string map
 * and passed with the title and summary to InstanceHolder. If that call returns false, the click
 * is saved as a JSON payload in private preferences so it can be read later. Any exception from
 * parsing or saving is caught and logged, so a malformed extra string means the click is neither
 * forwarded nor stored.
 */
package com.ixrazo.xlb.thirdPush;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.HashMap;
import java.util.Map;

/**
 * 三方推送消息接收器
 */
public class PushMessageReceiver extends MessageReceiver {

    /**
     * Shared log tag for every callback in this receiver.
     */
    private static final String TAG = "XLBPush";

    @Override
    protected void onNotification(Context context, String title, String content, Map<String, String> extras) {
        Log.i(TAG, "onNotification: title=" + title + ", content=" + content +
                ", extras=" + (extras == null ? "null" : extras.toString()));
    }

    @Override
    protected void onMessage(Context context, CPushMessage cPushMessage) {
        if (cPushMessage != null) {
            Log.i(TAG, "onMessage: id=" + cPushMessage.getMessageId() +
                    ", title=" + cPushMessage.getTitle() +
                    ", content=" + cPushMessage.getContent());
        } else {
            Log.i(TAG, "onMessage: cPushMessage is null");
        }
    }

    @Override
    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        try {
            Log.i(TAG, "onNotificationOpened: title=" + title + ", summary=" + summary +
                    ", extraMap=" + extraMap);
            ObjectMapper mapper = new ObjectMapper();
            Map<String, String> extMap = null;
            // A null or empty extra string skips parsing, so handlePushClick receives a null map
            // rather than an empty one.
            if (extraMap != null && !extraMap.isEmpty()) {
                // Invalid JSON throws here and jumps to the catch below, before handlePushClick is
                // reached.
                extMap = mapper.readValue(extraMap, new TypeReference<Map<String, String>>() {
                });
            }
            Log.d(TAG, "Parsed extraMap to extMap=" + (extMap == null ? "null" : extMap.toString()));
            boolean sentToJs = InstanceHolder.getInstance().handlePushClick(title, summary, extMap);
            Log.i(TAG, "Forwarded to InstanceHolder.handlePushClick");
            // 持久化 payload 到 SharedPreferences（已作为事件交给运行中的 JS 时不再保存）
            if (context != null && !sentToJs) {
                // Same file and key each time, so a later unhandled click overwrites an earlier
                // one and only the latest is kept.
                SharedPreferences sp = context.getSharedPreferences("third_push_prefs", Context.MODE_PRIVATE);
                Map<String, Object> payload = new HashMap<>();
                payload.put("title", title);
                payload.put("content", summary);
                // The extras are stored as a nested JSON string, not an object, e.g.
                // {"title":"T","content":"S","extra":"{\"k\":\"v\"}"}; the key is left out when
                // there are no extras.
                if (extMap != null && !extMap.isEmpty()) {
                    payload.put("extra", mapper.writeValueAsString(extMap));
                }
                String json = mapper.writeValueAsString(payload);
                Log.i(TAG, "Persisting initial_notice_payload: " + json);
                // apply() writes asynchronously and does not report failure, so the length logged
                // next only confirms the string was built.
                sp.edit().putString("initial_notice_payload", json).apply();
                Log.i(TAG, "Persisted initial_notice_payload length=" + json.length());
            }
        } catch (Exception e) {
            // Catching every exception keeps a bad payload from escaping into the push SDK's
            // callback.
            Log.e(TAG, "onNotificationOpened error", e);
        }
    }

    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        Log.i(TAG, "onNotificationClickedWithNoAction: title=" + title + ", content=" + summary +
                ", extra=" + extraMap);
    }

    @Override
    protected void onNotificationRemoved(Context context, String messageId) {
        Log.i(TAG, "onNotificationRemoved: notifyId=" + messageId);
    }

    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap,
                                               int openType, String openActivity, String openUrl) {
        Log.i(TAG, "onNotificationReceivedInApp: title=" + title + ", content=" + summary +
                ", extras=" + (extraMap == null ? "null" : extraMap.toString()) +
                ", openType=" + openType + ", openActivity=" + openActivity + ", openUrl=" + openUrl);
    }

}
