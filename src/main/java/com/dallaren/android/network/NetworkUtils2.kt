package com.dallaren.android.network

import android.content.Context
import com.bytedance.common.utility.NetworkUtils
import com.dallaren.android.appcontext.AppConfigDelegate

/**
 * Network state for the recorder pages and the classroom: whether a network is up, and its kind as the
 * classroom's `ac` parameter and signalling attribute name it ("wifi", "mobile", "unknown", "none").
 */
object NetworkUtils2 {

    @JvmStatic
    fun isNetworkAvailable(): Boolean = NetworkUtils.isNetworkAvailable(AppConfigDelegate.getContext())

    @JvmStatic
    fun getNetworkType(context: Context?): String = NetworkUtils.at(context).name.lowercase()
}
