/*
 * Wipes this app's data by running the pm clear shell command.
 */
package com.melbelor.android

import android.content.Context

/**
 * 包数据清理
 */
object PackageDataCleaner {

    fun clearAppData(context: Context) {
        Runtime.getRuntime().exec("pm clear ${context.packageName}")
    }

}
