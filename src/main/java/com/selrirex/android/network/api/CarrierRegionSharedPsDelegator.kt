package com.selrirex.android.network.api

import com.bytedance.news.common.service.manager.a.a

object CarrierRegionSharedPsDelegator : CarrierRegionSharedPsApi {
    /**
     * Saves and reads go through this one delegate, resolved on first access; a null result fails
     * the !!.
     */
    private val delegate = a.c(CarrierRegionSharedPsApi::class)!!

    override fun getCarrierRegion(): String {
        return delegate.getCarrierRegion()
    }

    override fun saveCarrierRegion(carrierRegion: String) {
        delegate.saveCarrierRegion(carrierRegion)
    }
}
