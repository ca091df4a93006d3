/*
 * Tells whether a file looks like a ZIP archive by comparing its first four bytes with the local
 * file header signature or the end-of-central-directory signature. An empty archive starts with
 * the second.
 */
package com.ss.android.ey.eduminigame.util

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.util.Arrays

object ZipFileChecker {
    private val ZIP_LOCAL_HEADER = byteArrayOf(0x50, 0x4B, 0x03, 0x04)
    private val ZIP_END_HEADER = byteArrayOf(0x50, 0x4B, 0x05, 0x06)

    fun isZipFile(inputFile: File?): Boolean {
        if (inputFile == null)
            return false
        if (inputFile.isDirectory)
            return false
        var inputStream: InputStream? = null
        var result = false
        try {
            inputStream = FileInputStream(inputFile)
            val buffer = ByteArray(4)
            val len = inputStream.read(buffer, 0, 4)
            // A short read, such as from a file under four bytes, leaves result false.
            if (len == 4) {
                if (Arrays.equals(ZIP_LOCAL_HEADER, buffer) ||
                        Arrays.equals(ZIP_END_HEADER, buffer)) {
                    result = true
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                inputStream?.close()
            } catch (e: IOException) {
                //ignore
            }
        }
        return result
    }
}
