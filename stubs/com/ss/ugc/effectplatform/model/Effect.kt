/* Stand-in for the effect platform SDK (not served): one effect as the platform lists it, where it was unzipped,
 * and its key (the effect id). */
package com.ss.ugc.effectplatform.model

class Effect {
    val effect_id: String? = null
    val name: String? = null
    val file_url: UrlModel? = null
    val icon_url: UrlModel? = null
    val requirements: List<String> = emptyList()
    val unzipPath: String? = null
}

fun Effect.effectKey(): String? = effect_id?.takeIf { it.isNotEmpty() }
