/*
 * Writes debug logs for Rpc calls. Before a call it logs the method name, the parameters, the
 * request options and the operation type. After a call it logs the header map and the result, and
 * on failure it logs the exception. beforeCall and afterCall always return true.
 */
package com.selrirex.android.network.interceptor

import com.bytedance.rpc.RpcException
import com.bytedance.rpc.a.RpcInterceptor
import com.bytedance.rpc.RequestOptions
import com.dallaren.android.log.LogDelegator
import java.lang.reflect.Method

/**
 *@description: Rpc请求打印
 */
class RpcLoggingInterceptor : RpcInterceptor {

    companion object {
        private const val TAG = "RpcLoggingInterceptor"
    }

    override fun beforeCall(
        clazz: Class<*>,
        method: Method,
        parameters: Array<Any?>,
        modifier: RequestOptions,
        operationType: String
    ): Boolean {
        // Each parameter is wrapped in parentheses inside brackets, so no parameters give [] and a
        // null one prints as (null). For example, arguments 1 and "x" log [(1)(x)].
        var rpcServerParameters = "["
        parameters.forEach {
            rpcServerParameters = "$rpcServerParameters($it)"
        }
        rpcServerParameters = "$rpcServerParameters]"
        LogDelegator.d(
            TAG,
            "--> Method: ${method.name} Parameters: $rpcServerParameters Modifier: $modifier OperationType: $operationType"
        )
        return true
    }

    override fun afterCall(
        clazz: Class<*>,
        method: Method,
        result: Any?,
        threadLocal: ThreadLocal<*>,
        map: Map<String, String>,
        operationType: String
    ): Boolean {
        // Entries are joined the same way as key-value pairs, for example {a=1, b=2} gives [(a,
        // 1)(b, 2)].
        var headParameter = "["
        map.forEach {
            headParameter = "$headParameter(${it.key}, ${it.value})"
        }
        headParameter = "$headParameter]"
        LogDelegator.d(
            TAG,
            "<-- END HTTP Method: ${method.name} Header: ${headParameter} Result: ${result} OperationType: $operationType"
        )
        return true
    }

    override fun onCallFailed(
        clazz: Class<*>,
        method: Method,
        exception: RpcException,
        operationType: String
    ) {
        // Only the exception's string form is logged, with no stack trace.
        LogDelegator.d(
            TAG,
            "<-- FAILED HTTP Method: ${method.name}" +
                " Error: $exception OperationType: $operationType"
        )
    }
}
