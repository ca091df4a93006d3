/* Stand-in for the RPC SDK's wire formats (SDK not served); the stand-in speaks JSON. */
package com.bytedance.rpc.serialize;

public enum SerializeType {
    JSON, PB
}
