/*
 * Stand-in for the RPC SDK's call callback (SDK not served), used by the fetch
 * bridges: onSuccess gets the reply text, onFailure the failure.
 */
package com.bytedance.rpc.a;

import com.bytedance.rpc.RpcException;

public interface RpcCallback<T> {
    void onSuccess(T result);

    void onFailure(RpcException e);
}
