package com.bytedance.minddance.android.common.util

import java.io.File
import java.math.BigDecimal

/**
 * Sizes and clearing of cache folders.
 */
object CacheUtils {

    /** Deletes the folder's contents and the folder itself; true when nothing is left. */
    @JvmStatic
    fun deleteDir(dir: File?): Boolean {
        if (dir == null || !dir.exists()) {
            return true
        }
        return dir.deleteRecursively()
    }

    /** Bytes of all files under the folder (a file's own length for a file). */
    @JvmStatic
    fun getFolderSize(file: File?): Long {
        if (file == null || !file.exists()) {
            return 0L
        }
        if (file.isFile) {
            return file.length()
        }
        return file.walkTopDown().filter { it.isFile }.sumOf { it.length() }
    }

    /** A byte count as text: "0K" below 1 KB, then KB, MB, GB or TB with two decimals. */
    @JvmStatic
    fun getFormatSize(size: Double): String {
        val kb = size / 1024
        if (kb < 1) {
            return "0K"
        }
        val units = arrayOf("KB", "MB", "GB", "TB")
        var value = kb
        var unit = 0
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        return BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit]
    }
}
