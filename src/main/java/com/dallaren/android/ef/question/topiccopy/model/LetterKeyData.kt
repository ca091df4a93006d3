/*
 * Pairs a letter's character with its non-null nested item paths and optional material, and both
 * paths and material can be reassigned.
 */
package com.dallaren.android.ef.question.topiccopy.model

import androidx.annotation.Keep
import com.meituan.robust.ChangeQuickRedirect

@Keep
data class LetterKeyData(val character: String?, var paths: List<List<LetterKeyItemData>>, var materialData: LetterMaterialData?) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
