/*
 * Stand-in for the RPC SDK's exception (SDK not served): a failed call, with the HTTP status or -1
 * for a transport failure.
 */
package com.bytedance.rpc;

public class RpcException extends RuntimeException {
    private final int code;

    public RpcException(int code, String message) {
        super(message);
        this.code = code;
    }

    public RpcException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    @Override
    public String toString() {
        return "RpcException(" + code + "): " + getMessage();
    }
}
