/* Stand-in for the effect platform SDK (not served): an effect's key, its id (as the effect manager `f` keys them). */
package com.ss.android.ugc.effectmanager.common.utils

import com.ss.android.ugc.effectmanager.effect.model.Effect

object EffectUtils {
    @JvmStatic
    fun getEffectKey(effect: Effect?): String? = effect?.effectId?.takeIf { it.isNotEmpty() }
}
