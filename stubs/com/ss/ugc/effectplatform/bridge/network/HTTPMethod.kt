/* Stand-in for the effect platform SDK (not served): the HTTP method of a platform request. */
package com.ss.ugc.effectplatform.bridge.network

enum class HTTPMethod { GET, POST }
