/*
 * Supplies common request parameters to the network library. Before each URL or parameter map is
 * filled, it refreshes the region, carrier_region and app_version custom params, so AppLog or
 * NetUtil append the current values. The carrier region prefers a manually saved value and
 * otherwise falls back to the ROM-reported one. The remaining overrides either do nothing or
 * return the URL unchanged.
 */
package com.selrirex.android.network.ttnet

import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.device.RomUtil
import com.ss.android.common.applog.AppLog
import com.ss.android.common.applog.NetUtil

class CommonParamsProvider : com.bytedance.frameworks.baselib.network.http.CommonParams.Provider<com.bytedance.ttnet.ITTNetDepend.RequestInfo> {
    override fun addCommonParams(url: String, isApi: Boolean): String {
        com.bytedance.frameworks.baselib.network.http.CommonParams.setWaitForDeviceId(false)
        // Custom params are registered before delegating, so this very URL already carries the
        // latest region values.
        addRegionParams()
        return AppLog.addCommonParams(url, isApi)
    }

    override fun putCommonParams(params: Map<String?, String?>, isApi: Boolean) {
        addRegionParams()
        NetUtil.putCommonParams(params, isApi)
    }

    override fun FL() {
        AppLog.tryWaitDeviceInit()
    }

    override fun a(url: String?, duration: Long, info: com.bytedance.ttnet.ITTNetDepend.RequestInfo?) {

    }

    override fun a(url: String?, error: Throwable?, duration: Long, info: com.bytedance.ttnet.ITTNetDepend.RequestInfo?) {

    }

    override fun b(url: String?, flag: Boolean, vararg args: Any?): String? {
        return url
    }


    companion object {
        private fun getCarrierRegion(): String {
            // An empty saved string counts as no manual choice: "" falls through to
            // RomUtil.carrierRegion, while a saved value is returned as is.
            CarrierRegionSharedPs.getCarrierRegion().takeIf { it != "" }?.let {
                return it
            }
            return RomUtil.carrierRegion
        }

        fun addRegionParams() {
            NetUtil.addCustomParams("region", AppConfigDelegate.getRegion())
            NetUtil.addCustomParams("carrier_region", getCarrierRegion())
            NetUtil.addCustomParams("app_version", AppConfigDelegate.getVersionName())
        }
    }
}
