/*
 * Holds a settable NetStore and derives the network environment from it: whether BOE or PPE is on,
 * which environment header values to send, and which base and feedback URLs to use. A null store
 * means both flags read false, the non-BOE URLs are returned, the default header strings are used
 * and no extra headers are produced.
 */
package com.selrirex.android.network.ttnet

import com.selrirex.android.network.api.IAppNetConst
import com.selrirex.android.network.api.NetStore

object AppNetConst : IAppNetConst {
    var netStore: NetStore? = null

    override fun getStore(): NetStore? = netStore

    override fun setStore(value: NetStore?) {
        netStore = value
    }

    @JvmStatic
    fun getInst(): AppNetConst = this

    override fun isUsingBoe(): Boolean = getStore()?.isUsingBoe == true

    override fun isUsingPPE(): Boolean = getStore()?.isUsingPPE == true

    override fun getBoeHeader(): String = getStore()?.boeHeader ?: "dev_01"

    override fun getPPEHeader(): String = getStore()?.pPEHeader ?: "ppe_exkid"

    override fun getBaseUrl(): String = if (isUsingBoe()) "http://staging-api.example" else "https://api.example"

    override fun concatBaseUrl(url: String): String {
        return getBaseUrl() + url
    }

    override fun getFeedBackUrl(): String = if (isUsingBoe()) "http://i-boe.snssdk.com" else "https://i.snssdk.com"

    /**
     * PPE is checked first, so if the store sets both flags the PPE pair is returned and the BOE
     * header is never sent.
     */
    override fun getCommonExtraHeaders(): Map<String, String>? {
        return when {
            isUsingPPE() -> {
                mutableMapOf<String, String>().apply {
                    this["X-Use-Ppe"] = "1"
                    this["X-Tt-Env"] = getPPEHeader()
                }
            }
            isUsingBoe() -> {
                mutableMapOf<String, String>().apply {
                    this["X-Tt-Env"] = getBoeHeader()
                }
            }
            else -> null
        }
    }
}
