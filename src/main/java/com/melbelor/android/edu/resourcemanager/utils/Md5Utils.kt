/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the 16-byte digest as 32 lowercase hex
 * characters, two per byte through %02x. A missing algorithm is rethrown as a RuntimeException.
 */
package com.melbelor.android.edu.resourcemanager.utils

import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

internal object Md5Utils {

    fun md5(s: String): String {
        return try {
            MessageDigest.getInstance("MD5")
                .digest(s.toByteArray(Charset.forName("UTF-8")))
                .joinToString("") { String.format("%02x", it) }
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException("Huh, MD5 should be supported?", e)
        } catch (e: UnsupportedEncodingException) {
            throw RuntimeException("Huh, UTF-8 should be supported?", e)
        }
    }

}
