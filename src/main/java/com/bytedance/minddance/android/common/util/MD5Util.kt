package com.bytedance.minddance.android.common.util

import java.security.MessageDigest

/**
 * MD5 of a string as 32 lower-case hex digits; null or empty input gives "".
 */
object MD5Util {

    @JvmStatic
    fun md5(text: String?): String {
        if (text.isNullOrEmpty()) {
            return ""
        }
        val digest = MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { "%02x".format(it.toInt() and 0xff) }
    }
}
