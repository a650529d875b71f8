/*
 * Times the request from just before chain.proceed to its return and logs at info level under the
 * tag TAG; the reply itself is returned unchanged.
 */
package com.quaderel.mvplibrary.network.interceptor;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each reply's status and how long the request took.
 */
public class ResponseInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.currentTimeMillis();
        // If proceed throws, nothing is logged and the exception propagates.
        Response response = chain.proceed(request);
        Log.i("TAG", request.method() + " " + request.url() + " -> " + response.code()
                + " in " + (System.currentTimeMillis() - start) + " ms");
        return response;
    }
}
