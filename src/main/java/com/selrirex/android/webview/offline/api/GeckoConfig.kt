/*
 * Holds three nullable lists and gives GeckoConfig value semantics: two instances are equal when
 * all three lists are equal, comparing null with null as equal.
 */
package com.selrirex.android.webview.offline.api

class GeckoConfig {

    private var clientProxyList: List<Any>? = null

    private var channelConfigList: List<Any>? = null

    private var defaultConfigList: List<Any>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeckoConfig) return false

        if (clientProxyList != other.clientProxyList) return false
        if (channelConfigList != other.channelConfigList) return false
        if (defaultConfigList != other.defaultConfigList) return false

        return true
    }

    override fun hashCode(): Int {
        // A null list counts as 0, so an instance whose lists are all null hashes to 0, which
        // agrees with equals treating two nulls as equal.
        var result = clientProxyList?.hashCode()?:0
        result = 31 * result + (channelConfigList?.hashCode()?:0)
        result = 31 * result + (defaultConfigList?.hashCode()?:0)
        return result
    }

    override fun toString(): String {
        return "GeckoConfig(clientProxyList=$clientProxyList, channelConfigList=$channelConfigList, defaultConfigList=$defaultConfigList)"
    }
}
