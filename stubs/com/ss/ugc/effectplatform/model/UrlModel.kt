/* Stand-in for the effect platform SDK (not served): the URLs a file can be fetched from. */
package com.ss.ugc.effectplatform.model

class UrlModel {
    val url_list: List<String> = emptyList()
}
