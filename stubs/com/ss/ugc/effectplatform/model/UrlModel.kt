/* Stand-in for the effect platform SDK (not served): a file's URI and the URLs it can be fetched from. */
package com.ss.ugc.effectplatform.model

class UrlModel {
    var uri: String? = null
    var url_list: List<String> = emptyList()
}
