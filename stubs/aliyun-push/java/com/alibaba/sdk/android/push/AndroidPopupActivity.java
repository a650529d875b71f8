/*
 * Stand-in for the Aliyun push SDK's popup activity base class (com.alibaba.sdk.android.push.AndroidPopupActivity),
 * which a vendor channel opens when its notification is tapped. onCreate reads the push data from
 * the intent extras title, summary and extraMap (a JSON object of strings) and hands it to
 * onSysNoticeOpened; an intent without title and summary goes to onNotPushData, a malformed
 * extraMap to onParseFailed.
 */
package com.alibaba.sdk.android.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public abstract class AndroidPopupActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String title = intent == null ? null : intent.getStringExtra("title");
        String summary = intent == null ? null : intent.getStringExtra("summary");
        if (title == null && summary == null) {
            onNotPushData(intent);
            return;
        }
        String extraMap = intent.getStringExtra("extraMap");
        Map<String, String> extras = MessageReceiver.toMap(extraMap);
        if (extras == null && extraMap != null && !extraMap.isEmpty()) {
            onParseFailed(intent);
            return;
        }
        onSysNoticeOpened(title, summary, extras != null ? extras : new HashMap<>());
    }

    protected abstract void onSysNoticeOpened(String title, String summary, Map<String, String> extraMap);

    public void onNotPushData(Intent intent) {
    }

    public void onParseFailed(Intent intent) {
    }
}
