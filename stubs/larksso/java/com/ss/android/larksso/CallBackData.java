/* Stand-in for the Lark SSO SDK's result (com.ss.android.larksso.CallBackData): a code and, on error, its message in codeVerifier. */
package com.ss.android.larksso;

public class CallBackData {
    public String code;
    public String codeVerifier;

    public CallBackData(String code, String codeVerifier) {
        this.code = code;
        this.codeVerifier = codeVerifier;
    }
}
