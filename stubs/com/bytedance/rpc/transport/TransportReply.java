/* Stand-in for the RPC SDK's transport reply (SDK not served): the parsed reply and its headers. */
package com.bytedance.rpc.transport;

import java.util.Map;

public final class TransportReply {
    private final Object data;
    private final Map<String, String> headers;

    public TransportReply(int status, Object data, Map<String, String> headers) {
        this.data = data;
        this.headers = headers;
    }

    public Object getData() {
        return data;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}
