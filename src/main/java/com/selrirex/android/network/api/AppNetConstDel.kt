package com.selrirex.android.network.api

import com.bytedance.news.common.service.manager.a.SafeServiceManager

object AppNetConstDel : IAppNetConst {
    /**
     * Resolved once, on first use of this object. A null result fails the !! and a wrong type
     * throws as well, so that first use throws and the object stays unusable afterwards.
     */
    private val delegate = SafeServiceManager.getService(IAppNetConst::class)!!

    override fun concatBaseUrl(url: String): String {
        return delegate.concatBaseUrl(url)
    }

    override fun getBaseUrl(): String {
        return delegate.getBaseUrl()
    }

    override fun getBoeHeader(): String {
        return delegate.getBoeHeader()
    }

    override fun getCommonExtraHeaders(): Map<String, String>? {
        return delegate.getCommonExtraHeaders()
    }

    override fun getFeedBackUrl(): String {
        return delegate.getFeedBackUrl()
    }

    override fun getPPEHeader(): String {
        return delegate.getPPEHeader()
    }

    override fun getStore(): NetStore {
        return delegate.getStore()
    }

    override fun isUsingBoe(): Boolean {
        return delegate.isUsingBoe()
    }

    override fun isUsingPPE(): Boolean {
        return delegate.isUsingPPE()
    }

    /**
     * Forwarded unchanged; this object keeps no store of its own.
     */
    override fun setStore(value: NetStore) {
        delegate.setStore(value)
    }
}
