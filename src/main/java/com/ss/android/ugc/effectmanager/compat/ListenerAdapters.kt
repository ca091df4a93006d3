/*
 * Wraps listeners from the older effectmanager API as effectplatform callbacks, so requests made
 * through the platform report back in the older types. Each extension turns a null listener into a
 * null callback. Otherwise the returned object converts platform Effect, channel response and list
 * results into the older model classes, and it turns each EffectException into an ExceptionResult
 * through toTaskResult.
 */
package com.ss.android.ugc.effectmanager.compat

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult
import com.ss.android.ugc.effectmanager.effect.listener.FetchEffectChannelListener
import com.ss.android.ugc.effectmanager.effect.listener.FetchEffectListListener
import com.ss.android.ugc.effectmanager.effect.listener.FetchEffectListener
import com.ss.android.ugc.effectmanager.effect.listener.FetchEffectProgressListener
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.ugc.effectplatform.listener.EffectCallback
import com.ss.ugc.effectplatform.model.EffectChannelResponse
import com.ss.ugc.effectplatform.model.EffectException

/**
 * A null receiver yields null, so callers can pass optional listeners straight through.
 */
fun FetchEffectListener?.toEffectListener(): com.ss.ugc.effectplatform.listener.FetchEffectListener? {
    return if (this != null) {
        object : com.ss.ugc.effectplatform.listener.FetchEffectListener {
            // Converted once and reused for every callback
            private var cachedEffect: Effect? = null

            /**
             * The first callback of any kind builds the wrapper, and later callbacks pass that
             * same wrapper even if they carry a different platform effect.
             */
            override fun onSuccess(effect: com.ss.ugc.effectplatform.model.Effect?) {
                if (cachedEffect == null) {
                    cachedEffect = Effect(effect)
                }
                this@toEffectListener.onSuccess(cachedEffect!!)
            }

            override fun onStart(effect: com.ss.ugc.effectplatform.model.Effect?) {
                if (cachedEffect == null) {
                    cachedEffect = Effect(effect)
                }
                this@toEffectListener.onStart(cachedEffect!!)
            }

            override fun onFail(effect: com.ss.ugc.effectplatform.model.Effect?, exception: EffectException) {
                if (cachedEffect == null) {
                    cachedEffect = Effect(effect)
                }
                this@toEffectListener.onFail(cachedEffect!!, exception.toTaskResult())
            }

            override fun onProgress(effect: com.ss.ugc.effectplatform.model.Effect?, progress: Int, total: Long) {
                if (cachedEffect == null) {
                    cachedEffect = Effect(effect)
                }
                // Progress reaches only listeners that also implement FetchEffectProgressListener,
                // but the wrapper is still built for the others.
                if (this@toEffectListener is FetchEffectProgressListener) {
                    this@toEffectListener.onProgress(cachedEffect!!, progress, total)
                }
            }
        }
    } else {
        null
    }
}

fun FetchEffectChannelListener?.toChannelListener(): EffectCallback<EffectChannelResponse>? {
    return if (this != null) {
        object : EffectCallback<EffectChannelResponse> {
            override fun onSuccess(response: EffectChannelResponse) {
                this@toChannelListener.onSuccess(com.ss.android.ugc.effectmanager.effect.model.EffectChannelResponse(response))
            }

            override fun onFail(response: EffectChannelResponse?, exception: EffectException) {
                // The partial response is ignored and only the error is forwarded.
                this@toChannelListener.onFail(exception.toTaskResult())
            }

        }
    } else {
        null
    }
}

fun FetchEffectListListener?.toEffectListListener(): EffectCallback<List<com.ss.ugc.effectplatform.model.Effect>>? {
    return if (this != null) {
        object : EffectCallback<List<com.ss.ugc.effectplatform.model.Effect>> {
            override fun onSuccess(response: List<com.ss.ugc.effectplatform.model.Effect>) {
                // Each platform Effect becomes a new wrapper, keeping list order and size.
                this@toEffectListListener.onSuccess(response.map { Effect(it) } )
            }

            override fun onFail(response: List<com.ss.ugc.effectplatform.model.Effect>?, exception: EffectException) {
                this@toEffectListListener.onFail(exception.toTaskResult())
            }
        }
    } else {
        null
    }
}

/**
 * Keeps the error code and the underlying exception, and copies the message onto the result.
 */
fun EffectException.toTaskResult() = ExceptionResult(this.errorCode, this.exception).also {
    it.setMsg(this.msg)
}
