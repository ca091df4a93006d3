/*
 * Video player drawing into a TextureView that adds thin wrappers over its engine. The wrappers
 * set a file-descriptor source, apply a PlaybackConfig, report whether playback has started and
 * release the player. Construction sets the optional tag and, in admin mode, turns engine logging
 * on. Each method first lets the Robust PatchProxy handle the call and skips its own work when the
 * patch reports support.
 */
package com.dallaren.android.ef.media.impl.player

import android.os.Looper
import android.view.TextureView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.mediaplayer.player.VideoPlayer
import com.ss.ttvideoengine.utils.TTVideoEngineLog
import java.io.FileDescriptor

class TextureVideoPlayer(
    textureView: TextureView,
    playerOption: PlayerOptions,
    tag: String? = null
) : VideoPlayer(textureView, playerOption) {
    init {
        tag?.let { setTag(it) }
        if (AppConfigDelegate.isAdminMode()) {
            TTVideoEngineLog.turnOn(1, 1)
        }
    }

    fun setDataSource(fileDescriptor: FileDescriptor?, startOffset: Long, declaredLength: Long) {
        if (PatchProxy.proxy(arrayOf(fileDescriptor, java.lang.Long.valueOf(startOffset), java.lang.Long.valueOf(declaredLength)), this, changeQuickRedirect, false, 5529).isSupported) {
            return
        }
        engine.setDataSource(fileDescriptor, startOffset, declaredLength)
    }

    fun applyConfig(playbackConfig: PlaybackConfig) {
        if (PatchProxy.proxy(arrayOf<Any>(playbackConfig), this, changeQuickRedirect, false, 5530).isSupported) {
            return
        }
        // Looping is applied before resolution, and both come from values fixed when the
        // PlaybackConfig was built.
        engine.setLooping(playbackConfig.getLooping())
        engine.configResolution(playbackConfig.getResolution())
    }

    fun isStarted(): Boolean {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 5531)
        return if (proxyResult.isSupported) {
            proxyResult.result as Boolean
        } else engine.isStarted()
    }

    fun release() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 5532).isSupported) {
            return
        }
        // release2 is told whether the caller is on the main thread, found by comparing the main
        // looper's thread with the current one.
        release2(Looper.getMainLooper().thread == Thread.currentThread())
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
