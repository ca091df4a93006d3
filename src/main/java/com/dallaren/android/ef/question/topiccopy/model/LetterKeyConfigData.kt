/*
 * Holds a letter's character, color string and its paths, each inner list being one path of items;
 * every field may be null.
 */
package com.dallaren.android.ef.question.topiccopy.model

import androidx.annotation.Keep
import com.meituan.robust.ChangeQuickRedirect

@Keep
data class LetterKeyConfigData(val character: String?, var paths: List<List<LetterKeyItemData>>?, val color: String?) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
