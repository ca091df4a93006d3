/* Stand-in for the effect platform SDK (not served): told of an effect's download (start, progress, result). */
package com.ss.ugc.effectplatform.listener

import com.ss.ugc.effectplatform.model.Effect
import com.ss.ugc.effectplatform.model.EffectException

interface FetchEffectListener {
    fun onStart(effect: Effect?)
    fun onProgress(effect: Effect?, progress: Int, total: Long)
    fun onSuccess(effect: Effect?)
    fun onFail(effect: Effect?, exception: EffectException)
}
