/*
 * Finds the app's distribution channel and caches it in memory. getChannel tries the cached value,
 * then ChannelReader, then the meta_umeng_channel key of the app.properties asset, and returns
 * "update" when all are empty. The asset is read once, lazily, and shared with getReleaseBuild.
 */
package com.dallaren.android.ef.configure

import android.text.TextUtils
import com.bytedance.reader_apk.ChannelReader
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.log.LogDelegator
import java.util.Properties

object ChannelProvider {
    private var mChannel: String? = null

    /**
     * 获取渠道信息，并保存
     *
     * @return channel
     */
    fun getChannel(): String {
        LogDelegator.d("PangolinProperties", "already know channel: $mChannel")
        if (!TextUtils.isEmpty(mChannel)) return mChannel!!

        mChannel = ChannelReader.getChannel(AppConfigDelegate.getContext())
        LogDelegator.d("PangolinProperties", "PangolinSDK.getChannel: $mChannel")
        if (!TextUtils.isEmpty(mChannel)) return mChannel!!

        mChannel = readChannelFromProperties()
        LogDelegator.d("PangolinProperties", "AppProperties channel: $mChannel")
        // An empty result is stored but counts as missing, so the next call asks the reader and
        // the file again; "update" is never stored.
        return if (!TextUtils.isEmpty(mChannel)) mChannel!! else "update"
    }

    private fun readChannelFromProperties(): String {
        return loadProperties().getProperty("meta_umeng_channel") ?: ""
    }

    fun getReleaseBuild(): String {
        return loadProperties().getProperty("release_build") ?: ""
    }

    /**
     * On a read error the exception is printed and whatever was loaded is kept, since lazy does
     * not retry.
     */
    private val propertiesHolder by lazy {
        val prop = Properties()
        try {
            val inputStream =
                AppConfigDelegate.getContext().assets.open("app.properties")
            inputStream.use { prop.load(it) }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        prop
    }

    private fun loadProperties(): Properties {
        return propertiesHolder
    }
}
