/*
 * Routes a measured foreground duration for a scene to one of three outcomes, based on the bounds
 * in ReportConfig.sConfig. A cost within the bounds gets a normal time-cost report, a small cost
 * gets only a warning log, and any other value gets an abnormal-event report carrying the raw
 * numbers. Start and end event types default to START and END and are sent by their names.
 */
package com.tt.android.qualitystat.duration

import com.tt.android.qualitystat.base.LogWrapper
import com.tt.android.qualitystat.base.MonitorWrapper
import com.tt.android.qualitystat.base.putJSONObject
import com.tt.android.qualitystat.config.ReportConfig
import com.tt.android.qualitystat.constants.IUserScene
import com.tt.android.qualitystat.duration.TimeAxisManager.EventType
import org.json.JSONObject

/**
 * 场景耗时
 *
 */
object UserTimeCostStat {
    //耗时类接口固定成下面这种形式的
    internal fun reportTimeCost(
        scene: IUserScene,
        foregroundCost: Int,
        startEvent: EventType = EventType.START,
        endEvent: EventType = EventType.END,
        categoryData: JSONObject? = null
    ) {
        // This range is checked first, so a cost equal to minStatDuration is reported normally.
        // With bounds 50..60000, for example, costs of 50 and 60000 are reported, 30 is only
        // logged, and 70000 or -5 fall through to the abnormal branch.
        if (foregroundCost in ReportConfig.sConfig.minStatDuration..ReportConfig.sConfig.maxStatDuration) {
            //埋点上报
            MonitorWrapper.reportTimeCost(
                scene.mainScene,
                scene.scene,
                foregroundCost,
                startEvent.name,
                endEvent.name,
                categoryData
            )
        } else if (foregroundCost in 0..ReportConfig.sConfig.minStatDuration) { //如果小于一定的时间，就不上报了
            LogWrapper.w(
                "do not report ,"
                    + scene.scene + " foregroundCost(" + foregroundCost + ") < "
                    + ReportConfig.sConfig.minStatDuration
            )
        } else {
            //如果耗时时间异常，那么记录到异常统计中
            val categoryJsonObject = JSONObject().apply {
                putOpt("foreground_cost", foregroundCost)
                putOpt("start_type", startEvent.name)
                putOpt("end_type", endEvent.name)
                putJSONObject(categoryData)
            }
            MonitorWrapper.reportAbnormalEvent(
                scene.mainScene,
                scene.scene,
                "TimeCost",
                "Used",
                categoryJsonObject
            )
        }
    }
}
