/* Stand-in for the RPC SDK's log level (SDK not served). */
package com.bytedance.rpc.log;

public enum LogLevel {
    VERBOSE, DEBUG, INFO, WARN, ERROR, NONE
}
