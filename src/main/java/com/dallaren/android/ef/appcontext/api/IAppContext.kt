/*
 * Declares the configuration contract that AppContext implements and forwards. Extending IService
 * lets SafeServiceManager return a registered implementation for this interface's class.
 */
package com.dallaren.android.ef.appcontext.api

import com.bytedance.news.common.service.manager.IService

interface IAppContext: IService {

    val FEEDBACK_APPKEY: String
    val WECHAT_APP_ID: String
    val QQ_APP_ID: String
    val cpuArchitecture: String
    val countryIso: String
    val displayLanguage: String
    var httpEnv: Int
    /**
     * These flags are plain getter and setter function pairs, not var properties, so an
     * implementation overrides each half separately.
     */
    fun getIsGlideIndicatorEnabled(): Boolean
    fun setGlideIndicatorEnabled(value: Boolean)
    var poeEnvValue: String
    fun getIsCourseUpdateEnabled(): Boolean
    fun setCourseUpdateEnabled(value: Boolean)
    val releaseBuildDate:String
    val scheme:String
    val isLocalTestChannel: Boolean
    val isUsePPE: Boolean
    val isX86: Boolean
    fun logToET(): Boolean
    fun setLogToET(value: Boolean)
    fun showToast(value: Any?)
}
