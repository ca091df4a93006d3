/*
 * Rx Consumer for report-data responses that only logs. accept casts its argument and hands it to
 * handleReportResponse, which writes a debug log when errNo is 0.
 */
package com.dallaren.android.ef.coursedetail.viewmodule

import com.bytedance.ef.ef_api_misc_v1_report_data.proto.Pb_EfApiMiscV1ReportData
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.log.LogDelegator

import io.reactivex.functions.Consumer

object NoopConsumer : Consumer<Any> {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * The input must be a MiscV1ReportDataResponse, because the cast runs before any check.
     */
    override fun accept(t: Any) {
        handleReportResponse(t as Pb_EfApiMiscV1ReportData.MiscV1ReportDataResponse)
    }

    fun handleReportResponse(reportResponse: Pb_EfApiMiscV1ReportData.MiscV1ReportDataResponse) {
        // If the proxy handles the call, nothing is logged.
        if (PatchProxy.proxy(arrayOf<Any>(reportResponse), this, changeQuickRedirect, false, 3068).isSupported) {
            return
        }
        // Only errNo 0 has a branch. Every other value falls through silently, so failed reports
        // leave no log here.
        when (reportResponse.errNo) {
            0 -> {
                LogDelegator.d(
                    "GameRoomViewModel",
                    "reportEnterModule success"
                )
            }
        }
    }

}
