/*
 * Formats an EditText as groups of 3, 4 and then the remaining characters, split by spaces, while
 * forwarding every callback to the wrapped TextWatcher. beforeTextChanged and onTextChanged record
 * where the edit started and how many characters were inserted. afterTextChanged uses these values
 * to rebuild the text and place the cursor. Comparing formattedText's length with the new text
 * tells insertion from deletion.
 */
package com.dallaren.android.ef.uikit.util

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class SeparatorTextWatcher(
    private val editText: EditText,
    private val customWatcher: TextWatcher
) : TextWatcher {

    private var separator = ' '
    private var changeStart = 0
    private var changeCount = 0
    /**
     * Holds the last text this watcher produced or accepted. It starts empty, so the first input
     * always takes the insertion branch.
     */
    private var formattedText: StringBuilder = StringBuilder()

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        changeStart = start
        customWatcher.beforeTextChanged(s, start, count, after)
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        changeCount = count
        customWatcher.onTextChanged(s, start, before, count)
    }

    override fun afterTextChanged(s: Editable) {
        if (s.length > formattedText.length) {
            formattedText.clear()
            var pos = 0
            s.forEach { c: Char ->
                if (c != separator) {
                    formattedText.append(c)
                    // pos counts digits only, so separators follow the 3rd and 7th digits.
                    if (pos == 2 || pos == 6) {
                        formattedText.append(separator)
                    }
                    pos++
                }
            }
            // 获取插入新字符后，光标新的位置
            val newCursor = changeStart + changeCount + formattedText.length - s.length
            // setText re-enters this watcher, including customWatcher's callbacks. Lengths then
            // match, so neither formatting branch runs again.
            editText.setText(formattedText)
            try {
                // Any exception from setSelection is ignored.
                editText.setSelection(newCursor)
            } catch (e: Exception) {

            }
            customWatcher.afterTextChanged(s)
        } else if (s.length < formattedText.length) {
            // 如果是删除分隔符，同时删除分隔符前的数字
            if (formattedText[changeStart] == separator && changeStart - 1 >= 0) {
                formattedText.delete(changeStart - 1, changeStart + 1)
                val newCursor = changeStart - 1
                editText.setText(formattedText)
                editText.setSelection(newCursor)
            } else {
                // Other deletions adopt s as is, without regrouping what remains.
                formattedText.clear()
                formattedText.append(s)
            }
            customWatcher.afterTextChanged(s)
        } else {
            customWatcher.afterTextChanged(s)
        }
    }
}
