/*
 * Keeps an EffectConfig and a key cache that starts out holding null.
 */
package com.ss.ugc.effectplatform.request

import belvanex.foundation.collections.SafeMap
import belvanex.foundation.concurrent.ValueHolder
import com.ss.ugc.effectplatform.EffectConfig

internal class ConfigCacheHolder(private val effectConfig: EffectConfig) {
    private var keyCache = ValueHolder<SafeMap<String, String?>?>(null)
}
