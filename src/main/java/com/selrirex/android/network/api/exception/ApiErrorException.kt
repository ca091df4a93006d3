package com.selrirex.android.network.api.exception

/**
 * A reply that came back with a non-zero errNo: the server's error number and its tips, so callers
 * can tell a business error from a transport failure.
 */
class ApiErrorException(val errNo: Int, val errTips: String) : RuntimeException("errNo=$errNo, errTips=$errTips")
