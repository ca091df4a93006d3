/*
 * Declares one hook that turns a URL into a string, given a force-HTTP flag and a channel
 * listener.
 */
package com.ss.android.ugc.effectmanager.effect.fetcher

import com.ss.android.ugc.effectmanager.effect.listener.FetchEffectChannelListener

interface EffectUrlResolver {
    fun resolve(url: String, forceUseHttp: Boolean, listener: FetchEffectChannelListener): String
}
