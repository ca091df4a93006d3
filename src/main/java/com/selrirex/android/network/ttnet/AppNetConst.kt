package com.selrirex.android.network.ttnet

import com.selrirex.android.network.api.IAppNetConst
import com.selrirex.android.network.api.NetStore

object AppNetConst : IAppNetConst {
    var netStore: NetStore? = null

    override var store: NetStore?
        get() = netStore
        set(value) {
            netStore = value
        }

    @JvmStatic
    fun getInst(): AppNetConst = this

    /**
     * With no store set, both environment flags read as false and the headers fall back to the
     * fixed defaults.
     */
    override val isUsingBoe: Boolean
        get() = store?.isUsingBoe == true

    override val isUsingPPE: Boolean
        get() = store?.isUsingPPE == true

    override val boeHeader: String
        get() = store?.boeHeader ?: "dev_01"

    override val ppeHeader: String
        get() = store?.ppeHeader ?: "ppe_exkid"

    override val baseUrl: String
        get() = if (isUsingBoe) "http://staging-api.example" else "https://api.example"

    override fun concatBaseUrl(url: String): String {
        return baseUrl + url
    }

    override val feedBackUrl: String
        get() = if (isUsingBoe) "http://i-boe.snssdk.com" else "https://i.snssdk.com"

    override val commonExtraHeaders: Map<String, String>?
        get() {
            // PPE is checked before BOE, so when both flags are set only the PPE headers go out.
            // When neither is set the result is null rather than an empty map.
            return when {
                isUsingPPE -> {
                    mutableMapOf<String, String>().apply {
                        this["X-Use-Ppe"] = "1"
                        this["X-Tt-Env"] = ppeHeader
                    }
                }
                isUsingBoe -> {
                    mutableMapOf<String, String>().apply {
                        this["X-Tt-Env"] = boeHeader
                    }
                }
                else -> null
            }
        }
}
