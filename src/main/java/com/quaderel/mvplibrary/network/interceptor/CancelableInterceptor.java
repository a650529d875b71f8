/*
 * One instance tracks every call currently inside intercept. The set is concurrent because OkHttp
 * runs calls on several threads at once and cancel() may run on yet another thread.
 */
package com.quaderel.mvplibrary.network.interceptor;

import java.io.IOException;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Keeps the calls passing through it while they run, so that cancel() can stop all of them.
 */
public class CancelableInterceptor implements Interceptor {

    private final Set<Call> calls = ConcurrentHashMap.newKeySet();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Call call = chain.call();
        calls.add(call);
        try {
            // The finally block removes the call whether it succeeds, fails or is cancelled, so
            // the set holds only calls still in flight.
            return chain.proceed(chain.request());
        } finally {
            calls.remove(call);
        }
    }

    public void cancel() {
        for (Call call : calls) {
            call.cancel();
        }
        calls.clear();
    }
}
