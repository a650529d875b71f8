/*
 * Opened by a push click: onCreate always starts MainActivity and closes itself, while
 * onSysNoticeOpened forwards the click to InstanceHolder. Unlike the receiver, it ignores
 * handlePushClick's result and persists nothing.
 */
package com.ixrazo.xlb.thirdPush;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.sdk.android.push.AndroidPopupActivity;
import com.ixrazo.xlb.MainActivity;

import java.util.Map;

/**
 * 第三方推送回调 Activity（用于处理推送点击与弹窗转发）
 */
public class ThirdPopupActivity extends AndroidPopupActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 统一启动主Activity
        Intent launch = new Intent(this, MainActivity.class);
        startActivity(launch);
        // Closes this activity so it does not stay in the back stack behind MainActivity.
        finish();
    }

    @Override
    protected void onSysNoticeOpened(String s, String s1, Map<String, String> map) {
        // 推送点击事件回调：转发给实例管理器
        InstanceHolder.getInstance().handlePushClick(s, s1, map);
    }

    @Override
    public void onNotPushData(Intent intent) {
        super.onNotPushData(intent);
    }

    @Override
    public void onParseFailed(Intent intent) {
        super.onParseFailed(intent);
    }
}
