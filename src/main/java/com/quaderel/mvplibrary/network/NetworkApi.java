/*
 * Builds and caches the Retrofit services the app calls, and all of them share one lazily built
 * OkHttp client. init stores the supplied info and base URL and drops any client and Retrofit
 * built earlier. It must run before createService, which fetches or builds a Retrofit for each
 * base URL and service class and then creates the service from it. applySchedulers wraps a request
 * stream with threading and error mapping: server codes of 500 or more become a ServerException,
 * and every error is then converted by ExceptionHandle. ProgressRequestBody reports upload
 * progress while a file body is written.
 */
package com.quaderel.mvplibrary.network;

import android.text.TextUtils;
import android.util.Log;

import com.quaderel.mvplibrary.network.errorhandler.ExceptionHandle;
import com.quaderel.mvplibrary.network.errorhandler.HttpErrorHandler;
import com.quaderel.mvplibrary.network.interceptor.CancelableInterceptor;
import com.quaderel.mvplibrary.network.interceptor.RequestInterceptor;
import com.quaderel.mvplibrary.network.interceptor.ResponseInterceptor;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.ConnectionSpec;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkApi {
    /**
     * Connect timeout in seconds, applied when the client is built.
     */
    private final static int DEFAULT_TIMEOUT = 10;
    /**
     * Built lazily by getOkHttpClient and reset to null by init; each cached Retrofit uses the
     * instance that existed when it was built.
     */
    private static OkHttpClient okHttpClient;
    private static INetworkRequiredInfo iNetworkRequiredInfo;
    private static String mBaseUrl;

    /**
     * A single instance for the life of the process: every client that is built adds this same
     * interceptor, so cancelAllRequests reaches requests made through any of them.
     */
    private static CancelableInterceptor cancelableInterceptor = new CancelableInterceptor();

    private static HashMap<String, Retrofit> retrofitHashMap = new HashMap<>();
    private static boolean isFormal = true;

    public static void init(INetworkRequiredInfo networkRequiredInfo) {
        iNetworkRequiredInfo = networkRequiredInfo;
        // The client's RequestInterceptor reads the info it was built with, so a new init builds
        // a new client (and new Retrofits on it).
        okHttpClient = null;
        retrofitHashMap.clear();

        // A null base URL from the info object is replaced with a fixed default, so
        // Retrofit.Builder.baseUrl always receives a value after init.
        mBaseUrl = networkRequiredInfo.getBaseUrl();
        Log.e("TAG", "--------mBaseUrl---is------" + mBaseUrl);
        if (mBaseUrl == null) {
            Log.e("TAG", "--------mBaseUrl---is------null");
            mBaseUrl = "https://api.example";
        }
    }


    /**
     * Returns a new service proxy from the cached Retrofit for this class; init must have run
     * first, because building the Retrofit reads the stored info.
     */
    public static <T> T createService(Class<T> tClass) {

        return getRetrofit(tClass).create(tClass);
    }

    /**
     * Delegates to the shared interceptor; what cancelling does is defined in
     * CancelableInterceptor.
     */
    public static void cancelAllRequests(){
        cancelableInterceptor.cancel();
    }


    private static OkHttpClient getOkHttpClient() {
        // Built once and reused until init clears it.
        if (okHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // HTTP response cache of 100 * 1024 * 1024 = 104,857,600 bytes, kept in the app's
            // cache directory.
            Cache cache = new Cache(iNetworkRequiredInfo.getApplicationContext().getCacheDir(), 100 * 1024 * 1024);
            builder.cache(cache);

            builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
            // Application interceptors run in the order they are added: this request interceptor
            // first, then ResponseInterceptor, then the cancelable one.
            builder.addInterceptor(new RequestInterceptor(iNetworkRequiredInfo));

            //设置https
            try {
                // Use the platform's default certificate validation
                final X509TrustManager trustManager;
                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory use the platform's default trusted
                // certificates; the first manager it returns is taken as the X509 one.
                trustManagerFactory.init((KeyStore) null);
                trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];

                final javax.net.ssl.SSLSocketFactory sslSocketFactory;

                SSLContext sslContext = null;
                sslContext = SSLContext.getInstance("SSL");
                sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());

                sslSocketFactory = sslContext.getSocketFactory();
                builder.sslSocketFactory(sslSocketFactory, trustManager);
            } catch (NoSuchAlgorithmException e) {
                // Checked setup failures are rethrown as unchecked exceptions, so the
                // createService call that builds the client fails instead of returning a client
                // without this setup.
                throw new RuntimeException(e);
            } catch (KeyManagementException e) {
                throw new RuntimeException(e);
            } catch (KeyStoreException e) {
                throw new RuntimeException(e);
            }
            builder.connectionSpecs(Arrays.asList(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT));
            builder.addInterceptor(new ResponseInterceptor());
            builder.addInterceptor(cancelableInterceptor);
            Log.i("TAG", "--------getOkHttpClient---------");
            okHttpClient = builder.build();
        }

        return okHttpClient;
    }

    private static Retrofit getRetrofit(Class tClass) {
        // Reuses the Retrofit already built for this base URL and service class.
        if (retrofitHashMap.get(mBaseUrl + tClass.getName()) != null) {
            return retrofitHashMap.get(mBaseUrl + tClass.getName());
        }
        // If the stored base URL is empty, it is read again from the info object.
        if (TextUtils.isEmpty(mBaseUrl)) {
            Log.e("TAG", "----getRetrofit----mBaseUrl---is------null");
            mBaseUrl = iNetworkRequiredInfo.getBaseUrl();
            Log.e("TAG", "----getRetrofit----getBaseUrl()---is---" + mBaseUrl);
        }

        Log.e("TAG", "----getRetrofit----mBaseUrl---is------" + mBaseUrl);
        Retrofit.Builder builder = new Retrofit.Builder();
        // Gson converts the bodies and the RxJava2 adapter lets service methods return
        // Observables; the client is the shared one, which is built here on first use.
        builder.baseUrl(mBaseUrl)
                .client(getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        Retrofit retrofit = builder.build();
        // Cached under the same key that the lookup above uses.
        retrofitHashMap.put(mBaseUrl + tClass.getName(), retrofit);
        return retrofit;
    }

    /**
     * Returns a transformer that subscribes on the io scheduler, delivers results on the Android
     * main thread, maps server error codes to exceptions, and converts any error through
     * HttpErrorHandler; it also subscribes the given observer to the composed stream.
     */
    public static <T> ObservableTransformer<T, T> applySchedulers(Observer<T> observer) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                Observable<T> observable = upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(getAppErrorHandler())
                        .onErrorResumeNext(new HttpErrorHandler<T>());
                observable.subscribe(observer);
                return observable;
            }
        };
    }

    /**
     * Passes each item through unchanged unless it is a BaseResponse whose code is 500 or more, in
     * which case it throws a ServerException. For example, code 503 with a null msg gives a
     * ServerException with code 503 and msg "". The thrown exception then reaches HttpErrorHandler
     * in applySchedulers.
     */
    protected static <T> Function<T, T> getAppErrorHandler() {
        return new Function<T, T>() {
            @Override
            public T apply(T response) throws Exception {
                if (response instanceof BaseResponse) {
                    BaseResponse baseResponse = (BaseResponse) response;
                    if (baseResponse.code >= 500) {
                        ExceptionHandle.ServerException exception = new ExceptionHandle.ServerException();
                        exception.code = baseResponse.code;
                        exception.msg = (null != baseResponse.msg) ? baseResponse.msg : "";
                        Log.i("TAG", "response-------getAppErrorHandler----code---" + baseResponse.code);
                        throw exception;
                    }
                }
                return response;
            }
        };
    }

    /**
     * Called with the bytes written so far and the file's total length.
     */
    public interface UploadProgressListener {
        void onProgress(long hasWrittenLen, long totalLen);
    }


    /**
     * Wraps a file as a multipart/form-data body and reports progress to the listener while OkHttp
     * writes it.
     */
    public static class ProgressRequestBody extends RequestBody {
        private final RequestBody original;
        private final UploadProgressListener listener;
        private final long fileLength;
        /**
         * Running total across every write made through this body.
         */
        private long bytesWritten = 0;

        public ProgressRequestBody(File file, UploadProgressListener listener) {
            this.original = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            this.listener = listener;
            // Read once here and used as the progress total; the listener is never called when
            // this is zero.
            fileLength = file.length();
        }

        @Override
        public MediaType contentType() {
            return original.contentType();
        }


        @Override
        public void writeTo(BufferedSink sink) throws IOException {

            // Bytes written by the wrapped body pass through the counting sink before they reach
            // OkHttp's sink.
            CountingSink countingSink = new CountingSink(sink);
            BufferedSink bufferedSink = Okio.buffer(countingSink);
            original.writeTo(bufferedSink);
            // Flushing pushes the buffered tail through the counting sink, so the last progress
            // call reaches the full length.
            bufferedSink.flush();
        }

        private class CountingSink extends ForwardingSink {
            /**
             * Never changed from -1, so the file length is always used as the total.
             */
            private long contentLength = -1;

            CountingSink(Sink delegate) {
                super(delegate);
            }

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                // Progress is reported only after the bytes have been passed to the delegate. For
                // a 1000-byte file written as 400, 400 and 200 bytes, the listener gets 400/1000,
                // then 800/1000, then 1000/1000.
                super.write(source, byteCount);
                long temp = contentLength;
                if (contentLength == -1) {
                    // Here is the main point, as we are unable to get File's length from contentLength, we shall pass it explicitly to ProgressRequestBody
                    temp = fileLength;
                }
                bytesWritten += byteCount;
                if (temp > 0) {
                    listener.onProgress(bytesWritten, temp);
                }
            }
        }
    }
}
