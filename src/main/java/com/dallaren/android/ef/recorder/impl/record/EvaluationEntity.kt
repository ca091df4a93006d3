package com.dallaren.android.ef.recorder.impl.record

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * The defaults give a blank, unspoken, zero-score entry. The score calculation reads only character
 * and isSpeak.
 */
data class EvaluationEntity (val character: Char = ' ',val isSpeak: Boolean = false, val score: Int = 0) {
    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun toString(): String {
        val proxyResult = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 8032)
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }
        return "EvaluationEntity(character=$character, isSpeak=$isSpeak, score=$score)"
    }

}
