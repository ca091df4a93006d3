package com.selrirex.android.network.api

import com.bytedance.news.common.service.manager.IService

/**
 * The carrier region the user saved by hand (empty when none was saved).
 */
interface CarrierRegionSharedPsApi : IService {
    fun getCarrierRegion(): String

    fun saveCarrierRegion(carrierRegion: String)
}
