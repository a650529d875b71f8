/*
 * handleException checks the error's type in a fixed order and returns on the first match, so an
 * error matching two checks gets the earlier code. HTTP statuses are used as codes directly and
 * fall below the local range 1000–1006. Anything not recognised becomes UNKNOWN (1000). The
 * original error is always kept as the cause.
 */
package com.quaderel.mvplibrary.network.errorhandler;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import javax.net.ssl.SSLException;

import retrofit2.HttpException;

/**
 * Turns every request error into a ResponseThrowable: an HTTP error keeps its status as code, a
 * reply with code >= 500 (ServerException) keeps the server's code and msg, and other failures
 * get a code above 1000 and a message for the user.
 */
public class ExceptionHandle {

    private static final int UNKNOWN = 1000;
    private static final int PARSE_ERROR = 1001;
    private static final int NETWORK_ERROR = 1002;
    private static final int SSL_ERROR = 1005;
    private static final int TIMEOUT_ERROR = 1006;

    public static ResponseThrowable handleException(Throwable e) {
        if (e instanceof HttpException) {
            int code = ((HttpException) e).code();
            // The status also goes into the message; for example, a 404 reply becomes code 404
            // with message 网络错误(404).
            return new ResponseThrowable(e, code, "网络错误(" + code + ")");
        }
        if (e instanceof ServerException) {
            ServerException serverException = (ServerException) e;
            // Passes the thrower's code and msg on unchanged; if the thrower did not set them,
            // code is 0 and msg is null.
            return new ResponseThrowable(e, serverException.code, serverException.msg);
        }
        // Gson, org.json and java.text parse failures all map to PARSE_ERROR (1001).
        if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            return new ResponseThrowable(e, PARSE_ERROR, "解析错误");
        }
        if (e instanceof SocketTimeoutException) {
            return new ResponseThrowable(e, TIMEOUT_ERROR, "连接超时");
        }
        // Both a refused connection and an unresolved host mean the server was not reached, so
        // both map to NETWORK_ERROR (1002).
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new ResponseThrowable(e, NETWORK_ERROR, "连接失败");
        }
        if (e instanceof SSLException) {
            return new ResponseThrowable(e, SSL_ERROR, "证书验证失败");
        }
        return new ResponseThrowable(e, UNKNOWN, "未知错误");
    }

    /** What the screens' failure handlers receive; getMessage() is msg too. */
    public static class ResponseThrowable extends Exception {
        public int code;
        public String msg;

        public ResponseThrowable(Throwable cause, int code, String msg) {
            // msg also becomes the Exception message and e the cause, so logging this throwable
            // still shows the original stack trace.
            super(msg, cause);
            this.code = code;
            this.msg = msg;
        }
    }

    /** A reply whose code is 500 or above (thrown by NetworkApi). */
    public static class ServerException extends RuntimeException {
        public int code;
        public String msg;
    }
}
