/*
 * Stand-in for the RPC SDK's call interceptor (SDK not served): asked before each call (false
 * cancels it), after a good reply (with the reply headers) and on failure.
 */
package com.bytedance.rpc.a;

import com.bytedance.rpc.RpcException;
import com.bytedance.rpc.RequestOptions;

import java.lang.reflect.Method;
import java.util.Map;

public interface RpcInterceptor {
    boolean beforeCall(Class<?> serviceClass, Method method, Object[] args, RequestOptions options, String tag);

    boolean afterCall(Class<?> serviceClass, Method method, Object result, ThreadLocal<?> threadLocal,
            Map<String, String> headers, String tag);

    void onCallFailed(Class<?> serviceClass, Method method, RpcException exception, String tag);
}
