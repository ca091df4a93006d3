package com.dallaren.android.appcontext

import com.bytedance.news.common.service.manager.IService

/**
 * Service of read-only build, channel, OS and process facts.
 */
interface IAppInfo : IService {

    fun getPid(): Int

    fun getAppName(): String

    fun isLocalTestChannel(): Boolean

    fun getChannel(): String

    fun getReleaseBuildDate(): String

    fun isAdminMode(): Boolean

    fun getOSVersionApi(): Int

    fun getOSVersion(): String

    fun getAid(): Int

    fun getChannelId(): Int

    fun getCpuArchitecture(): String

    fun getScheme(): String

    fun getUpdateVersionCode(): Int

    fun getVersionCode(): Int

    fun getVersionName(): String
}
