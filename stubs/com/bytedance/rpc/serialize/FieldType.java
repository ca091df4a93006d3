/*
 * Stand-in for the RPC SDK's enum (SDK not served): where a request field travels.
 */
package com.bytedance.rpc.serialize;

public enum FieldType {
    BODY,
    QUERY,
    HEADER,
    PATH
}
