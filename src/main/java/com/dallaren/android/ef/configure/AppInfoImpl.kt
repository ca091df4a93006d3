package com.dallaren.android.ef.configure

import android.os.Build
import android.os.Process
import android.text.TextUtils
import com.dallaren.android.appcontext.AppContext
import com.dallaren.android.appcontext.IAppInfo
import com.dallaren.android.ef.config.R
import com.dallaren.android.util.BuildInfo

object AppInfoImpl : IAppInfo {

    @JvmStatic
    fun getInst(): AppInfoImpl = this

    override fun getPid(): Int {
        return Process.myPid()
    }

    override fun getAppName(): String {
        return AppContext.getString(R.string.product_app_name)
    }

    override fun isLocalTestChannel(): Boolean {
        // True only when the resolved channel is exactly "local_test".
        return "local_test" == getChannel()
    }

    override fun getChannel(): String {
        val channel = BuildInfo.getChannel()
        // A null or empty build channel falls back to "update", so isLocalTestChannel is then
        // false.
        return if (TextUtils.isEmpty(channel)) "update" else channel
    }

    override fun getReleaseBuildDate(): String {
        return BuildInfo.BUILD_TIME
    }

    /**
     * Always false here.
     */
    override fun isAdminMode(): Boolean {
        return false
    }

    override fun getOSVersionApi(): Int {
        return Build.VERSION.SDK_INT
    }

    override fun getOSVersion(): String {
        return Build.VERSION.RELEASE
    }

    /**
     * Values from here down are hard-coded and never read from the installed package or the device
     * ABI.
     */
    override fun getAid(): Int {
        return 3274
    }

    override fun getChannelId(): Int {
        return 5703
    }

    override fun getCpuArchitecture(): String {
        return "armeabi-v7a"
    }

    override fun getScheme(): String {
        return "snssdk"
    }

    override fun getUpdateVersionCode(): Int {
        return 10200
    }

    override fun getVersionCode(): Int {
        return 10200
    }

    override fun getVersionName(): String {
        return "1.2.0"
    }
}
