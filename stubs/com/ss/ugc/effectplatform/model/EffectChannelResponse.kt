/* Stand-in for the effect platform SDK (not served): the effects of one panel. */
package com.ss.ugc.effectplatform.model

class EffectChannelResponse {
    var panel: String? = null
    var all_category_effects: List<Effect> = emptyList()
}
