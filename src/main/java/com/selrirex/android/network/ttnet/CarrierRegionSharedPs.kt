/*
 * Persists a manually chosen carrier region under one fixed group and key in the local store;
 * reading returns an empty string when nothing was saved, which the params provider treats as
 * unset.
 */
package com.selrirex.android.network.ttnet

import com.selrirex.android.network.api.CarrierRegionSharedPsApi
import com.selrirex.android.store.api.LocalStoreDelegator

object CarrierRegionSharedPs : CarrierRegionSharedPsApi {
    private const val SP_GROUP = "carrier.region"
    private const val SP_KEY_REGION = "manual_carrier_region"

    @JvmStatic
    fun getInstance(): CarrierRegionSharedPs = this

    override fun saveCarrierRegion(carrierRegion: String) {
        LocalStoreDelegator.save(SP_GROUP, SP_KEY_REGION, carrierRegion)
    }

    override fun getCarrierRegion(): String {
        return LocalStoreDelegator.getString(SP_GROUP, SP_KEY_REGION, "")
    }
}
