/*
 * Computes MD5 digests as hex strings, either of a string's bytes or of a file's contents read in
 * 1 KB chunks. Two separate routines build the hex, so md5 returns lowercase and md5File returns
 * uppercase.
 */
package com.dallaren.android.safety

import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.UnsupportedEncodingException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object Md5Utils {
    @JvmStatic
    fun md5(text: String): String {
        val digest: ByteArray
        try {
            val algorithm = "MD5"
            digest = MessageDigest
                .getInstance(algorithm).digest(text.toByteArray())
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException("Huh, MD5 should be supported?", e)
        } catch (e: UnsupportedEncodingException) {
            throw RuntimeException("Huh, UTF-8 should be supported?", e)
        }

        val hexString = StringBuilder(digest.size * 2)
        for (b in digest) {
            // Masking turns negative bytes into 0..255. For example, byte 0x0A gives 10, which is
            // below 0x10, so a '0' is padded to give "0a".
            val i: Int = b.toInt() and 0xFF
            if (i < 0x10) hexString.append('0')
            hexString.append(Integer.toHexString(i))
        }
        return hexString.toString()
    }

    @JvmStatic
    @Throws(IOException::class)
    fun md5File(filePath: String): String? {
        val `in`: InputStream = FileInputStream(filePath)
        try {
            val buffer = ByteArray(1024)
            var len = 0
            val digester = MessageDigest
                .getInstance("MD5")
            // read returns -1 at end of stream, which ends the loop, and only positive counts are
            // fed to the digest.
            while (len != -1) {
                len = `in`.read(buffer)
                if (len > 0) {
                    digester.update(buffer, 0, len)
                }
            }
            val digestion = digester.digest()

            return bytesToHex(digestion)
        } catch (e: Exception) {
            return null
        } finally {
            `in`.close()
        }
    }

    private fun bytesToHex(bytes: ByteArray): String {
        var md5str = ""
        var i: Int
        var hexDigits: String
        for (b in bytes) {
            // Adding 256 forces three hex digits, and dropping the first one keeps two. For
            // example, byte -1 gives 511, then "1ff", then "ff".
            i = (b.toInt() and 0xFF) + 256
            hexDigits = Integer.toHexString(i)
            md5str += hexDigits.substring(1)
        }
        return md5str.toUpperCase()
    }
}
