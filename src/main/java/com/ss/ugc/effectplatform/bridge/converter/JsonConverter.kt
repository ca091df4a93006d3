/*
 * Converts objects to JSON text and back; parsing into the given Class may throw IOException or
 * return null.
 */
package com.ss.ugc.effectplatform.bridge.converter

import java.io.IOException

interface JsonConverter {

    fun <T> toJson(obj: T): String

    @Throws(IOException::class)
    fun <T> fromJson(json: String, clazz: Class<T>): T?

}
