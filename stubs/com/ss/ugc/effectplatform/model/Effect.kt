/* Stand-in for the effect platform SDK (not served): one effect as the platform lists it, where it was unzipped,
 * and its key (the effect id). */
package com.ss.ugc.effectplatform.model

class Effect {
    var effect_id: String? = null
    var name: String? = null
    var type: Int = 0
    var file_url: UrlModel? = null
    var icon_url: UrlModel? = null
    var requirements: List<String> = emptyList()
    var unzipPath: String? = null
}

fun Effect.effectKey(): String? = effect_id?.takeIf { it.isNotEmpty() }
