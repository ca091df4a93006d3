/*
 * Describes an HTTP request; left at its defaults it is a GET with a form-urlencoded content type,
 * no headers or body parameters, and useCommParam set to true.
 */
package com.ss.ugc.effectplatform.bridge.network

class HttpRequest2(
    val url: String,
    val method: HTTPMethod = HTTPMethod.GET,
    val headers: Map<String, String>? = null,
    val bodyParams: Map<String, Any>? = null,
    val contentType: String = "application/x-www-form-urlencoded",
    val useCommParam: Boolean = true
)
