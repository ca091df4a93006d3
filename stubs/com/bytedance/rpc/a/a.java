/*
 * Stand-in for the RPC SDK's call callback (SDK not served), used by the fetch
 * bridges: onSuccess gets the reply text, c the failure.
 */
package com.bytedance.rpc.a;

import com.bytedance.rpc.RpcException;

public interface a<T> {
    void onSuccess(T result);

    void c(RpcException e);
}
