/*
 * Estimates how many columns a string takes in a fixed-width layout. Each character that needs
 * more than one UTF-8 byte counts as two columns, and every other character counts as one.
 * getDisplayWidth loops over the Chars and asks isMultiByteChar about each, while isChineseChar is
 * a separate CJK block test. All three methods first return the PatchProxy.proxy result when
 * isSupported is set.
 */
package com.dallaren.android.util

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.nio.charset.Charset

object TextWidthUtils {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    fun getDisplayWidth(input: String): Int {
        val result = PatchProxy.proxy(
            arrayOf<Any>(input),
            this,
            changeQuickRedirect,
            false,
            (12010)
        )
        if (result.isSupported) {
            return result.result as Int
        }

        var displayLength = 0
        // Iterates UTF-16 Chars, so "ab中" gives 1 + 1 + 2 = 4. A character outside the BMP is
        // tested as two separate Chars.
        for (char in input) {
            if (isMultiByteChar(char)) {
                displayLength += 2 // 多字节字符（如中文或全角字符）
            } else {
                displayLength += 1 // 英文或数字等
            }
        }
        return displayLength
    }

    fun isMultiByteChar(char: Char): Boolean {
        val result = PatchProxy.proxy(
            arrayOf<Any>(char),
            this,
            changeQuickRedirect,
            false,
            (12011)
        )
        if (result.isSupported) {
            return result.result as Boolean
        }

        // 按 UTF-8 编码后的字节数判断是否为多字节字符
        return try {
            val byteArray = char.toString().toByteArray(Charset.forName("UTF-8"))
            // Any Char at U+0080 or above encodes to at least two bytes. So accented Latin letters
            // such as é also count as width 2, not only CJK text.
            byteArray.size > 1
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun isChineseChar(char: Char): Boolean {
        val result = PatchProxy.proxy(
            arrayOf<Any>(char),
            this,
            changeQuickRedirect,
            false,
            (12014)
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        // 使用 Unicode 规则判断是否为中文字符
        val unicodeBlock = Character.UnicodeBlock.of(char)
        // Only these three blocks count. Ideographic punctuation such as '、' sits in another block
        // and returns false.
        return unicodeBlock == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || unicodeBlock == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || unicodeBlock == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
    }
}
