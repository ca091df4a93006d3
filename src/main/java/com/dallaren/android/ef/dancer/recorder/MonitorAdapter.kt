/*
 * Implements EffectMonitor with empty bodies, so monitoring events are discarded.
 */
package com.dallaren.android.ef.dancer.recorder

import org.json.JSONObject

class MonitorAdapter : com.ss.android.ugc.effectmanager.common.listener.EffectMonitor {
    // 不上报监控数据
    override fun monitorStatusRate(
        serviceName: String?,
        status: Int,
        logExtra: JSONObject?
    ) {
    }

}
