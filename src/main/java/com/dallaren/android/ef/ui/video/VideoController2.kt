/*
 * Connects a PlayerManager to an optional render view and controls view through the
 * PlayerLifecycle callbacks. attach stores the player and hands it to both views, onPrepare gives
 * the player the render view's surface, and onRelease clears the views and forgets the player.
 * detach builds a FullScreenHelper and installs a SurfaceListener. When a texture becomes
 * available later, that listener hands its surface to whichever player mPlayer then holds, since
 * the listener reads the same mPlayer field as the controller.
 */
package com.dallaren.android.ef.ui.video

import android.graphics.SurfaceTexture
import android.view.TextureView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.player.PlayerLifecycle
import com.dallaren.android.player.PlayerManager

public class VideoController2(
    private val renderView: VideoRenderView? = null,
    private val controlsView: MediaControlsView? = null,
) : PlayerLifecycle {
    /**
     * Null until attach and again after onRelease; every surface hand-off reads it, so a surface
     * offered while it is null is dropped.
     */
    private var mPlayer: PlayerManager? = null
    private var binder: FullScreenHelper? = null

    override fun attach(player: PlayerManager) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(player),
                this,
                changeQuickRedirect,
                false,
                10396
            ).isSupported
        ) {
            return
        }
        // Attaching the same player again returns early, so the views are not given it a second
        // time.
        if (mPlayer == player) return
        mPlayer = player
        renderView?.setPlayer(player)
        controlsView?.setPlayer(player)
    }

    override fun detach() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect,
                false,
                10395
            ).isSupported
        ) {
            return
        }
        // Without a render view nothing is installed, and binder keeps whatever value it had
        // before.
        if (renderView != null) {
            binder = FullScreenHelper(renderView, controlsView)
            renderView.setSurfaceTextureListener(SurfaceListener(renderView, this))
        }
    }

    override fun onPrepare() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect,
                false,
                10397
            ).isSupported
        ) {
            return
        }
        renderView?.apply {
            prepareSurfaceView()
            // Only a non-null surface is passed on; if the view has none yet, the surface reaches
            // the player only through the SurfaceListener that detach installs.
            surface?.let {
                mPlayer?.setSurface(it)
            }
        }
    }

    override fun onRelease() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect,
                false,
                10398
            ).isSupported
        ) {
            return
        }
        renderView?.apply {
            setPlayer(null)
            releaseSurfaceView()
        }
        controlsView?.setPlayer(null)
        mPlayer = null
    }

    /** Hands the render view's surface to the player once the texture becomes available. */
    private class SurfaceListener(
        private val renderView: VideoRenderView,
        private val controller: VideoController2
    ) :
        TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(st: SurfaceTexture, width: Int, height: Int) {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(st, width, height),
                    this,
                    changeQuickRedirect,
                    false,
                    10402
                ).isSupported
            ) {
                return
            }
            controller.mPlayer?.setSurface(renderView.surface)
        }

        override fun onSurfaceTextureSizeChanged(st: SurfaceTexture, width: Int, height: Int) {}
        /**
         * Returning false leaves releasing the SurfaceTexture to its owner, so TextureView does
         * not release it.
         */
        override fun onSurfaceTextureDestroyed(st: SurfaceTexture): Boolean {
            return false
        }

        override fun onSurfaceTextureUpdated(st: SurfaceTexture) {}

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
