/*
 * Builds a new OkHttp client on each pullNews call and sends one GET request through it. The
 * client carries digest authentication, wrapped in a caching decorator and a cache interceptor
 * that share one map. The call is enqueued, and the body or the IOException is later passed to
 * whichever CallBackResponse is registered when the call completes. The last successful body is
 * also kept in a static field that all instances share.
 */
package com.mt.rt.mtarivaprotocol;

import android.content.Context;

import com.burgstaller.okhttp.AuthenticationCacheInterceptor;
import com.burgstaller.okhttp.CachingAuthenticatorDecorator;
import com.burgstaller.okhttp.DispatchingAuthenticator;
import com.burgstaller.okhttp.digest.CachingAuthenticator;
import com.burgstaller.okhttp.digest.Credentials;
import com.burgstaller.okhttp.digest.DigestAuthenticator;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Authenticator;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends one GET request per pullNews call and hands the response body, or the error when the
 * request fails, to the registered callback.
 */
public class HttpUtils {

    private Context context;
    /**
     * Static, so it is shared by every instance; each successful response overwrites it, and the
     * last one to finish wins.
     */
    static String resposes;
    /**
     * Read only when the asynchronous call completes, so registering after pullNews still works if
     * it happens before completion; while null, results are dropped.
     */
    private CallBackResponse callback;

    public HttpUtils(Context context){
        this.context = context;
    }

    public void setOnCallback(CallBackResponse call){
        callback = call;
    }
    public void pullNews(String url){
        // set up digest auth
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // The decorator and the interceptor share this map, so credentials worked out from one
        // digest challenge are reused by later requests on the same client. A new map per call
        // means nothing carries over between pullNews calls.
        final Map<String, CachingAuthenticator> authCache = new ConcurrentHashMap<>();
        final Credentials credentials = new Credentials("YOUR_USER_ID", "YOUR_SECRET");
        final DigestAuthenticator digestAuthenticator = new DigestAuthenticator(credentials);

        // Only the "digest" scheme is mapped, so a challenge with any other scheme gets no
        // authenticator from this dispatcher.
        final DispatchingAuthenticator authenticator = new DispatchingAuthenticator.Builder()
                .with("digest", digestAuthenticator)
                .build();

        Request request = new Request.Builder()
                .url(url)
                .get()
                .header("X-User-Id", "YOUR_USER_ID")
                .header("X-Google-Ad-Id", "YOUR_SECRET")
                .build();
        Authenticator cache = new CachingAuthenticatorDecorator(authenticator, authCache);
        AuthenticationCacheInterceptor interceptor = new AuthenticationCacheInterceptor(authCache);


        OkHttpClient client = builder
                .authenticator(cache)
                .addInterceptor(interceptor)
                .build();

        Call call = client.newCall(request);

        // enqueue runs the request on OkHttp's dispatcher threads, so both callback methods run
        // off the caller's thread, for example not on the Android main thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null){
                    callback.onFailure(e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                    // The whole body is read into memory as a string, and the HTTP status is not
                    // checked, so error-status bodies also reach onSuccess.
                    resposes = response.body().string();
                    if (callback != null){
                        callback.onSuccess(resposes);
                    }
            }

        });
    }
    public interface CallBackResponse {
        void onSuccess(String resposes);
        void onFailure(IOException e);
    }
}
