/*
 * Rewrites each outgoing request through a builder copy and passes the copy down the chain. The
 * provider is asked on every call, so nothing is cached here.
 */
package com.quaderel.mvplibrary.network.interceptor;

import com.quaderel.mvplibrary.network.INetworkRequiredInfo;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the signed-in user's token (Access-Token) and the company id (company_id) to every
 * request. Both are read on each request, so a new sign-in applies to the next call.
 */
public class RequestInterceptor implements Interceptor {

    private final INetworkRequiredInfo iNetworkRequiredInfo;

    public RequestInterceptor(INetworkRequiredInfo iNetworkRequiredInfo) {
        this.iNetworkRequiredInfo = iNetworkRequiredInfo;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        String token = iNetworkRequiredInfo.getToken();
        // A null or empty token adds no Access-Token header. header() replaces any earlier value
        // of the same name, so a token already on the request is overwritten.
        if (token != null && !token.isEmpty()) {
            builder.header("Access-Token", token);
        }
        // Always sent, as the decimal text of getCompanyId; for example, 12 is sent as "12".
        builder.header("company_id", String.valueOf(iNetworkRequiredInfo.getCompanyId()));
        return chain.proceed(builder.build());
    }
}
