/*
 * Stand-in for the account SDK's session-token interceptor (not served): it keeps
 * the token the server hands out in the X-Tt-Token reply header and sends it on every later request
 * that does not carry one. An empty token in a reply (a log-out) clears it.
 */
package com.ss.android.account.token;

import com.bytedance.retrofit2.b.Header;
import com.bytedance.retrofit2.b.Request;
import com.bytedance.retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public final class TokenInterceptor implements com.bytedance.retrofit2.d.Interceptor {
    public static final String HEADER = "X-Tt-Token";
    private static volatile String token;

    @Override
    public Response<?> intercept(com.bytedance.retrofit2.d.Interceptor.Chain chain) {
        Request request = chain.request();
        String held = token;
        if (held != null && request.header(HEADER) == null) {
            List<Header> headers = new ArrayList<>(request.getHeaders());
            headers.add(new Header(HEADER, held));
            request = request.newBuilder().headers(headers).build();
        }
        Response<?> response = chain.proceed(request);
        String given = response == null ? null : response.header(HEADER);
        if (given != null) {
            token = given.isEmpty() ? null : given;
        }
        return response;
    }
}
