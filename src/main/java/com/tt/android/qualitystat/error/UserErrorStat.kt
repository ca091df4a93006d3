/*
 * Reports errors for a scene, suppressing repeats first: an error matching a recent one within
 * ReportConfig's duplicateErrorStatInterval is only logged. Otherwise the interceptor registered
 * under "interceptor_error", if any, is notified, and the error is then sent through
 * MonitorWrapper.reportError.
 */
package com.tt.android.qualitystat.error

import com.tt.android.qualitystat.UserStat
import com.tt.android.qualitystat.base.EventFilterHelper
import com.tt.android.qualitystat.base.LogWrapper
import com.tt.android.qualitystat.base.MonitorWrapper
import com.tt.android.qualitystat.config.ReportConfig
import com.tt.android.qualitystat.constants.IUserScene
import com.tt.android.qualitystat.interceptor.IQualityStatInterceptor
import org.json.JSONObject

//错误类
object UserErrorStat {
    //是否合并相同的错误
    private const val MERGE_DUPLICATE_ERROR = true

    internal fun onError(
        scene: IUserScene, process: String,
        errorType: String, categoryData: JSONObject? = null
    ) {
        //用来识别是否是同一个错误
        val errorKey = scene.scene + "_" + process + "_" + errorType + "_" + categoryData
        val duplicateErrorStatInterval = ReportConfig.sConfig.duplicateErrorStatInterval
        // The key joins scene, process, type and the text of categoryData, and a null categoryData
        // becomes "null". As a result, the same error with different data counts as a new error.
        if (MERGE_DUPLICATE_ERROR && EventFilterHelper.isDuplicateEvent("error", errorKey, duplicateErrorStatInterval)) {
            LogWrapper.w("Error stat interval less than $duplicateErrorStatInterval ms ,and it's same as last error: $errorKey")
        } else {
            //先回调拦截器，再上报
            val interceptor = UserStat.interceptorMap["interceptor_error"] as IQualityStatInterceptor?
            interceptor?.onInterceptor(
                scene.mainScene, scene.scene, process,
                errorType, categoryData
            )
            //埋点上报
            MonitorWrapper.reportError(scene.mainScene, scene.scene, process, errorType, categoryData)
        }
    }

}
