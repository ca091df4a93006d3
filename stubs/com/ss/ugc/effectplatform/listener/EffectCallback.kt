/* Stand-in for the effect platform SDK (not served): the answer of a platform request. */
package com.ss.ugc.effectplatform.listener

import com.ss.ugc.effectplatform.model.EffectException

interface EffectCallback<T> {
    fun onSuccess(response: T)
    fun onFail(response: T?, exception: EffectException)
}
