/*
 * Declares the queries and settings that AppContext forwards, on top of those inherited from
 * IService and IAppConfig. AppContext also overrides getters that are not in this list, such as
 * getAid and getVersionName, so those come from the supertypes.
 */
package com.dallaren.android.appcontext

import android.app.Application
import android.content.Context
import com.bytedance.news.common.service.manager.IService

interface IAppContext : IService, IAppConfig {
    fun getAPP_NAME_STANDARD(): String
    fun getCarrierRegion(): String
    /**
     * Marked override, so a supertype already declares getChannelId; repeating it here leaves its
     * signature unchanged.
     */
    override fun getChannelId(): Int
    fun getCountryIso(): String
    fun getCpuArchitecture(): String
    fun getDisplayLanguage(): String
    fun getFEEDBACK_APPKEY(): String
    fun getFEEDBACK_ROUTE_URL(): String
    fun getHttpEnv(): Int
    fun getKEY_CARRIER_REGION(): String
    fun getKEY_REGION(): String
    fun getOSVersion(): String
    fun getOSVersionApi(): Int
    fun getPoeEnvValue(): String
    fun getQQ_APP_ID(): String
    fun getReleaseBuildDate(): String
    fun getScheme(): String
    fun getWECHAT_APP_ID(): String
    fun getIsCourseUpdateEnabled(): Boolean
    fun getIsGlideIndicatorEnabled(): Boolean
    fun isLocalTestChannel(): Boolean
    fun isUsePPE(): Boolean
    fun isX86(): Boolean
    fun logToET(): Boolean
    fun setApp(app: Application, baseContext: Context)
    fun setCarrierRegion(str: String)
    fun setCourseUpdateEnabled(value: Boolean)
    fun setGlideIndicatorEnabled(value: Boolean)
    fun setHttpEnv(env: Int)
    fun setLogToET(value: Boolean)
    fun setPoeEnvValue(value: String)
    fun showToast(value: Any?)
}
