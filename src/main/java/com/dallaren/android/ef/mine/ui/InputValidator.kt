/*
 * Restricts an EditText to ASCII letters, digits and characters in the range U+4E00 to U+9FA5.
 * setInputFilter installs a private InputFilter whose filter method checks each insertion with
 * checkAlphanumeric and rejects it by returning an empty string. Each method first asks PatchProxy
 * and, when it reports isSupported, returns that result instead of running its body.
 */
package com.dallaren.android.ef.mine.ui

import android.text.InputFilter
import android.text.Spanned
import android.widget.EditText
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import java.util.regex.Matcher
import java.util.regex.Pattern

object InputValidator{
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    private class AlnumInputFilter() : InputFilter {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        /**
         * Returning null keeps the edit as typed, and returning an empty string discards the
         * inserted text. An empty source, as in a deletion, passes checkAlphanumeric and so
         * returns null. Example: typing "a1" is kept, but pasting "a-1" drops all three
         * characters.
         */
        override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(source, start, end, dest, dstart, dend), this, changeQuickRedirect, false, 5816)
            if (result.isSupported) {
                return result.result as CharSequence?
            }
            if (source != null) {
                if (!InputValidator.checkAlphanumeric(source.toString())){
                    return ""
                }
                // A lone space is dropped at the start of the text or when inserted at or after the cursor
                if (source == " ") {
                    if (dstart == 0 || start >= dstart) {
                        return ""
                    }
                }
            }
            return null
        }
    }

    /**
     * Assigns a new one-element filters array, so any filters already on the view, such as a
     * length limit, are replaced rather than added to.
     */
    fun setInputFilter(text: EditText) {
        if (PatchProxy.proxy(arrayOf<Any>(text), this, changeQuickRedirect, false, 5813).isSupported) {
            return
        }
        text.filters = arrayOf(AlnumInputFilter())
    }

    /**
     * True only if every character matches the class one at a time. An empty string returns true
     * because the loop never runs.
     */
    private fun checkAlphanumeric(input: String):Boolean{
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(input), this, changeQuickRedirect, false, 5814)
        if (result.isSupported) {
            return result.result as Boolean
        }

        for (i in 0 until input.length){
            val character = input.get(i).toString();
            val pattern: Pattern = Pattern.compile("[a-zA-Z0-9\u4E00-\u9FA5]");
            val matcher: Matcher = pattern.matcher(character);
            if (!matcher.matches()){
                return false;
            }
        }

        return true;
    }
}
