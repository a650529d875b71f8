/* Stand-in for the Lark SSO SDK's result callback (com.ss.android.larksso.IGetDataCallback). */
package com.ss.android.larksso;

public interface IGetDataCallback {
    void onSuccess(CallBackData data);

    void onError(CallBackData data);
}
