/* Stand-in for the RPC SDK's transport reply listener (SDK not served): told of every reply. */
package com.bytedance.rpc.transport;

public interface ReplyListener {
    void onReply(TransportReply response, TransportCall call);
}
