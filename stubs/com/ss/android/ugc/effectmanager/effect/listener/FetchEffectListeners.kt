/* Stand-in for the effect platform SDK (not served): the effect manager's fetch listeners (an effect's download,
 * a panel's effects, a list of effects). */
package com.ss.android.ugc.effectmanager.effect.listener

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectChannelResponse

interface FetchEffectListener {
    fun onStart(effect: Effect)
    fun onSuccess(effect: Effect)
    fun onFail(effect: Effect, e: ExceptionResult)
}

interface FetchEffectProgressListener : FetchEffectListener {
    fun onProgress(effect: Effect, progress: Int, total: Long)
}

interface FetchEffectChannelListener {
    fun onSuccess(response: EffectChannelResponse)
    fun onFail(e: ExceptionResult)
}

interface FetchEffectListListener {
    fun onSuccess(effects: List<Effect>)
    fun onFail(e: ExceptionResult)
}
