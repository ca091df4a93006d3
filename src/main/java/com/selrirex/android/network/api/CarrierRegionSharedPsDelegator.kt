/*
 * Singleton front for reading and saving the carrier region; both calls go straight to the
 * CarrierRegionSharedPsApi implementation resolved once through SafeServiceManager.
 */
package com.selrirex.android.network.api

import com.bytedance.news.common.service.manager.a.SafeServiceManager

object CarrierRegionSharedPsDelegator : CarrierRegionSharedPsApi {
    private val delegate = SafeServiceManager.getService(CarrierRegionSharedPsApi::class)!!

    override fun getCarrierRegion(): String {
        return delegate.getCarrierRegion()
    }

    override fun saveCarrierRegion(carrierRegion: String) {
        delegate.saveCarrierRegion(carrierRegion)
    }
}
