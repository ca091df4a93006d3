/* Stand-in for the effect platform SDK (not served): the effects of one panel. */
package com.ss.ugc.effectplatform.model

class EffectChannelResponse {
    val all_category_effects: List<Effect> = emptyList()
}
