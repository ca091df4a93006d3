/*
 * Carries the status code, body stream and content length, while the error message stays private
 * to the class.
 */
package com.ss.ugc.effectplatform.bridge.network

class HttpResponse(val statusCode: Int, val bodyStream: BodyStream, val contentLength: Long, private val errorMsg: String?)
