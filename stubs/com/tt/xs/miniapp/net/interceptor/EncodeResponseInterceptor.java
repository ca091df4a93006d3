package com.tt.xs.miniapp.net.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Stand-in for the mini-app SDK (tt.xs, not served): the response-encoding step of the game
 * client. Game servers here answer plain bodies, so the response passes as it came.
 */
public class EncodeResponseInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
