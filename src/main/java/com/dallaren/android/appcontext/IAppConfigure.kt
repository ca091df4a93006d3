package com.dallaren.android.appcontext

import com.bytedance.news.common.service.manager.IService

/**
 * Service exposing the environment switch, persisted flags, carrier region and fixed app
 * constants.
 */
interface IAppConfigure : IService {
    fun getHttpEnv(): Int
    fun setHttpEnv(env: Int)
    fun useBoe(): Boolean
    fun usePPE(): Boolean
    fun getIsCourseUpdateEnabled(): Boolean
    fun setCourseUpdateEnabled(value: Boolean)
    fun setCarrierRegion(str: String)
    fun getCarrierRegion(): String

    fun logToET(): Boolean
    fun setLogToET(value: Boolean)

    val WECHAT_APP_ID: String
    val QQ_APP_ID: String
    val FEEDBACK_ROUTE_URL: String
    val APP_NAME_STANDARD: String
    val FEEDBACK_APPKEY: String
    val KEY_CARRIER_REGION: String
    val KEY_REGION: String
}
