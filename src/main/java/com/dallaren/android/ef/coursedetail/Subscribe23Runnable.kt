/*
 * Starts the settlement animation when the view that Subscribe23Lambda posted it to runs it. It
 * passes the time elapsed since the room started, the report data, and a SettlementEndCallback
 * that wraps this runnable for when the animation ends.
 */
package com.dallaren.android.ef.coursedetail

import android.os.SystemClock
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Success
import com.bytedance.ef.ef_api_class_live_match_v1_get_live_study_report.proto.Pb_EfApiClassLiveMatchV1GetLiveStudyReport
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.coursedetail.animation.LivingSettlementAnimationView

internal class Subscribe23Runnable(val lambda: Subscribe23Lambda, val view: LivingSettlementAnimationView, private val async: Async<Pb_EfApiClassLiveMatchV1GetLiveStudyReport.LiveMatchStudyReportData>) : Runnable {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun run() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1693).isSupported) {
            return
        }
        // Both readings must come from SystemClock.elapsedRealtime. A start of 10000 ms and a
        // current reading of 70000 ms give 60000 ms. The cast to Success holds because the lambda
        // posts this runnable only from its Success branch.
        view.play(SystemClock.elapsedRealtime() - LiveGameRoomActivity.getStartElapsedTime(lambda.activity), (async as Success<Pb_EfApiClassLiveMatchV1GetLiveStudyReport.LiveMatchStudyReportData>).invoke(), SettlementEndCallback(this))
    }
}
