/* Stand-in for the effect platform SDK (not served): the file helpers its key-value caches read and write through. */
package com.ss.android.ugc.effectmanager.common.utils

import java.io.File
import java.io.FileInputStream
import java.io.InputStream

object DiskStore {
    /** Writes the text (creating parent folders) and gives the number of bytes written, or 0 on failure. */
    @JvmStatic
    fun write(value: String, path: String): Long = try {
        val bytes = value.toByteArray()
        File(path).apply { parentFile?.mkdirs() }.writeBytes(bytes)
        bytes.size.toLong()
    } catch (e: Exception) {
        0L
    }

    @JvmStatic
    fun remove(path: String): Boolean = File(path).let { it.exists() && it.deleteRecursively() }

    @JvmStatic
    fun exists(path: String?): Boolean = path != null && File(path).exists()

    @JvmStatic
    fun readString(path: String): String? = File(path).takeIf { it.isFile }?.readText()

    @JvmStatic
    fun openStream(path: String): InputStream? = File(path).takeIf { it.isFile }?.let { FileInputStream(it) }
}
