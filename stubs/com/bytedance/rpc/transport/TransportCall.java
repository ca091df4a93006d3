/* Stand-in for the RPC SDK's transport call (SDK not served): handed to the call interceptors, which read nothing of it. */
package com.bytedance.rpc.transport;

public final class TransportCall {
    public TransportCall(String method, String url, String body) {
    }
}
