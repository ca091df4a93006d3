/*
 * Declares two mappings, each from a nullable string to a non-null string.
 */
package com.ss.android.ey.eduminigame.init.dependency

interface StringMapper {

    fun resolveCdnUrl(s: String?): String

    fun resolveBaseUrl(s: String?): String
}
