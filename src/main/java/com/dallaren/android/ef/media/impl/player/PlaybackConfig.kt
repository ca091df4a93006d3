/*
 * Holds a looping flag and a resolution for one playback, and supplies default video and live
 * resolutions taken from settings. The companion computes both defaults once, during its
 * initialisation, by looking each settings string up in TTHelper's default resolution map. Later
 * settings changes are therefore not seen by defaultResolution, defaultLiveResolution or the
 * constructor default. Each companion method lets the Robust PatchProxy answer first and returns
 * the patch result when it reports support.
 */
package com.dallaren.android.ef.media.impl.player

import com.selrirex.android.settings.api.efBusinessSettingsDelegate
import com.selrirex.android.settings.api.efCommonSettingsDelegate
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.ttvideoengine.Resolution
import com.ss.ttvideoengine.utils.TTHelper

/**
 * When no resolution is passed, the constructor uses the video default cached in the companion, so
 * it does not read settings again.
 */
class PlaybackConfig(private val looping: Boolean, private val resolution: Resolution? = defaultVideo) {
    fun getLooping(): Boolean {
        return looping
    }

    fun getResolution(): Resolution? {
        return resolution
    }

    /** Default resolutions read once from settings, with fallbacks when the setting is unknown. */
    companion object DefaultResolutions {
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Both cached defaults are evaluated in declaration order when the companion is first
         * initialised, with video first and live second.
         */
        private val defaultVideo: Resolution? = readVideoResolution()
        private val defaultLive: Resolution? = readLiveVideoResolution()

        fun defaultResolution(): Resolution? {
            val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 5533)
            return if (proxyResult.isSupported) {
                proxyResult.result as Resolution?
            } else defaultVideo
        }

        fun defaultLiveResolution(): Resolution? {
            val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 5534)
            return if (proxyResult.isSupported) {
                proxyResult.result as Resolution?
            } else defaultLive
        }

        private fun readVideoResolution(): Resolution? {
            val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 5535)
            return if (proxyResult.isSupported) {
                proxyResult.result as Resolution?
            } else {
                val videoResolution: String = efCommonSettingsDelegate.getVideoResolution()
                val videoResolutionMap: Map<String?, Resolution?> = TTHelper.defaultVideoResolutionMap()
                var resolution = videoResolutionMap[videoResolution]
                // For example, a settings string with no entry in the map yields SuperHigh, so
                // without a patch the video default is never null.
                if (resolution == null) {
                    resolution = Resolution.SuperHigh
                }
                resolution
            }
        }

        private fun readLiveVideoResolution(): Resolution? {
            val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 5536)
            return if (proxyResult.isSupported) {
                proxyResult.result as Resolution?
            } else {
                val videoResolution: String = efBusinessSettingsDelegate.getLiveVideoResolution()
                val videoResolutionMap: Map<String?, Resolution?> = TTHelper.defaultVideoResolutionMap()
                var resolution = videoResolutionMap[videoResolution]
                // Live playback falls back to High rather than SuperHigh when its setting string
                // is missing from the map.
                if (resolution == null) {
                    resolution = Resolution.High
                }
                resolution
            }
        }
    }
}
