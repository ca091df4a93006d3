/*
 * Keeps one channel response that starts as a default EffectChannelResponse rather than null.
 */
package com.ss.ugc.effectplatform.request

import belvanex.foundation.concurrent.ValueHolder
import com.ss.ugc.effectplatform.model.EffectChannelResponse

internal class ChannelResponseHolder {
    var channelResponse: ValueHolder<EffectChannelResponse> = ValueHolder(EffectChannelResponse())
        /**
         * Only this class can replace the holder itself.
         */
        private set
}
