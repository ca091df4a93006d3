/*
 * Callback for a resource preload: start, percent progress, then finish result.
 */
package com.melbelor.android.edu.resourcemanager.api

interface PreloadCallback {
    fun onPreloadProgress(precent: Int)
    fun onPreloadFinish(success: Boolean, e: Exception? = null)
    fun onPreloadStart()
}
