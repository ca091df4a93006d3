/*
 * Wraps a TTVideoEngine that plays into a TextureView. The constructor applies engine options from
 * PlayerConfig, installs an engine listener and binds the view's surface; callers then set a video
 * id, an optional start time, and call play. EngineEventListener receives engine callbacks and
 * fans them out to the registered PlayerEventListener list, while SurfaceTextureCallback rebinds
 * the engine whenever the view's surface becomes available. The playRequested flag is the state
 * these paths share: play sets it, pause and stop clear it, and a newly available surface restarts
 * playback only while it is set. Most methods first offer the call to Robust's PatchProxy and
 * return early if a patch handles it.
 */
package com.dallaren.android.mediaplayer.player

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.mediaplayer.config.PlayerConfig
import com.dallaren.android.mediaplayer.source.VideoDataSource
import com.ss.ttvideoengine.Resolution
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.VideoEngineListener
import com.ss.ttvideoengine.utils.Error
import kotlin.math.roundToInt

/**
 * The view may be null. In that case no surface is ever bound and getDisplaySize returns (0, 0).
 */
open class VideoPlayer(
    private var textureView: TextureView?,
    videoInitConfig: PlayerConfig,
) {
    /**
     * Remembers whether the caller wants playback, so a surface that becomes available later, or
     * comes back after being destroyed, can start or resume it. It starts false, so binding the
     * surface in init never starts playback.
     */
    private var playRequested = false

    // 视频id
    private var videoId: String? = null

    /**
     * Created eagerly with the context from AppConfigDelegate. It is public, so calls made on it
     * directly bypass the playRequested bookkeeping in this class.
     */
    val engine: TTVideoEngine = TTVideoEngine(AppConfigDelegate.getContext(), 0)

    /**
     * Dispatch targets, kept in insertion order. Nothing in this class removes entries, and a
     * listener added twice receives each event twice.
     */
    private val listeners = mutableListOf<PlayerEventListener>()

    // 屏幕比例
    private var scaleMode = videoInitConfig.imageLayoutOption

    /**
     * Read once from the config at construction and used only for option 472 in init.
     */
    private var bufferLimit = videoInitConfig.openTTVideoEngineLog

    /**
     * Runs after the fields above are initialized, so engine, listeners and scaleMode already
     * exist when options are applied. The integer keys are engine option identifiers passed
     * through unchanged. Option 4 receives scaleMode and is the same key that setScaleMode writes
     * later.
     */
    init {
        engine.setIntOption(
            4,
            scaleMode
        )

        // Installed before the surface is bound and before any source is set, so the listener list
        // can receive engine events from the start.
        engine.setListener(EngineEventListener())

        // Option 400 is written on every construction, as 1 or 0 depending on enableBoe.
        engine.setIntOption(400, if (videoInitConfig.enableBoe) 1 else 0)

        // When the data loader is disabled, options 160 and 21 are not set and no
        // CacheHitInfoListener is attached, so cache-hit logging appears only when this flag is
        // on.
        if (videoInitConfig.enableDataLoader) {
            engine.setIntOption(
                160,
                1
            )
            engine.setIntOption(21, 1)
            engine.setVideoEngineInfoListener(CacheHitInfoListener())
        }

        engine.setIntOption(
            11,
            java.lang.Integer.valueOf(15)
        )
        engine.setIntOption(12, java.lang.Integer.valueOf(15))

        // Option 20 is set only when disableAccurateStart is true. Otherwise it is left untouched
        // rather than set to 0.
        if (videoInitConfig.disableAccurateStart) {
            engine.setIntOption(20, 1)
        }

        // The options from here on are applied to every player, whatever the config says.
        engine.setIntOption(329, 1)
        engine.setIntOption(18, 1)
        engine.setIntOption(313, 1)
        engine.setIntOption(427, 1)
        engine.setIntOption(424, 2)
        engine.setIntOption(425, 2)
        engine.setIntOption(472, java.lang.Integer.valueOf(bufferLimit))

        // 绑定surface
        bindSurface()
    }

    /**
     * 绑定surface
     */
    private fun bindSurface() {
        // When PatchProxy reports isSupported, a patch has handled the call and the whole body is
        // skipped, including attaching the surface listener.
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                11686
            ).isSupported
        ) {
            return
        }
        // 设置surfaceTextureView的生命周期回调
        textureView?.setSurfaceTextureListener(SurfaceTextureCallback())
        // 假如surface已经好了，直接绑定
        val surfaceTexture = textureView?.surfaceTexture
        // Handles a view whose surface already exists when the listener is attached. During
        // construction playRequested is still false, so this branch never starts playback from
        // init.
        if (surfaceTexture != null) {
            engine.setSurface(Surface(surfaceTexture))
            // Keeps the screen on while a surface is bound; onSurfaceTextureDestroyed turns this
            // off again.
            textureView?.setKeepScreenOn(true)
            // 需要立刻播放的话
            if (playRequested) {
                play()
            }
        }
    }


    /**
     * Overload for plain listeners. They receive every base event, but not video-size or stream
     * changes unless they also implement ExtendedPlayerEventListener. Unlike the other overload,
     * it adds the listener without consulting PatchProxy.
     */
    fun addEventListener(listener: PlayerEventListener) {
        listeners.add(listener)
    }

    /**
     * Kotlin picks this overload for any PlayerEventListenerAdapter subclass because it is the
     * more specific type. Such listeners always receive the extended events too.
     */
    fun addEventListener(listener: PlayerEventListenerAdapter) {
        if (PatchProxy.proxy(
                arrayOf(listener),
                this,
                changeQuickRedirect,
                false,
                11687
            ).isSupported
        ) {
            return
        }
        listeners.add(listener)
    }


    /**
     * Stores the id, then gives the engine both the id and a VideoDataSource built from it.
     * Calling again sets a new source built from the new id.
     */
    fun setVideoId(id: String) {
        if (PatchProxy.proxy(
                arrayOf(id),
                this,
                changeQuickRedirect,
                false,
                11690
            ).isSupported
        ) {
            return
        }
        videoId = id
        engine.setVideoID(id)
        engine.setDataSource(VideoDataSource(id))
    }

    /**
     * Forwarded unchanged to the engine. No unit conversion happens here, so callers pass the
     * value in the unit the engine expects.
     */
    fun setStartTime(startTime: Int) {
        if (PatchProxy.proxy(
                arrayOf(startTime),
                this,
                changeQuickRedirect,
                false,
                11693
            ).isSupported
        ) {
            return
        }
        engine.setStartTime(startTime)
    }

    /**
     * Sets playRequested before calling the engine. If the surface is not bound yet, the request
     * is remembered and SurfaceTextureCallback calls play() again once the surface arrives.
     */
    fun play() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                11695
            ).isSupported
        ) {
            return
        }
        playRequested = true
        engine.play()
    }

    /**
     * Clearing playRequested stops a later onSurfaceTextureAvailable from restarting playback that
     * the caller paused.
     */
    fun pause() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                11696
            ).isSupported
        ) {
            return
        }
        playRequested = false
        engine.pause()
    }

    /**
     * Like pause, this clears playRequested, so a returning surface does not restart playback.
     */
    fun stop() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                11697
            ).isSupported
        ) {
            return
        }
        playRequested = false
        engine.stop()
    }

    /**
     * The position is forwarded unchanged, and each call wraps the lambda in a fresh
     * SeekCallbackAdapter. The lambda is never invoked when a patch intercepts this call.
     */
    fun seekTo(position: Int, completeListener: (Boolean) -> (Unit)) {
        if (PatchProxy.proxy(
                arrayOf(position, completeListener),
                this,
                changeQuickRedirect,
                false,
                11698
            ).isSupported
        ) {
            return
        }
        engine.seekTo(position, SeekCallbackAdapter(completeListener))
    }

    /**
     * When patched, the patch's result is cast to Boolean. Otherwise this returns true only when
     * the engine's playback state equals 1, and any other state value gives false.
     */
    fun isPlaying(): Boolean {
        val proxy = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            11699
        )
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        return engine.getPlaybackState() == 1
    }

    /**
     * Stops the engine and detaches its listener before releasing it, so this player's listeners
     * get no further engine events. The async flag chooses releaseAsync over release.
     */
    fun release2(async: Boolean) {
        if (PatchProxy.proxy(
                arrayOf(async),
                this,
                changeQuickRedirect,
                false,
                11702
            ).isSupported
        ) {
            return
        }
        engine.stop()
        engine.setListener(null)
        if (async) {
            engine.releaseAsync()
        } else {
            engine.release()
        }
    }

    /**
     * A patched result is cast to Int. Otherwise the engine's playback time is returned unchanged,
     * in the engine's own unit.
     */
    fun getCurrentPosition(): Int {
        val proxy = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            11703
        )
        if (proxy.isSupported) {
            return proxy.result as Int
        }
        return engine.getCurrentPlaybackTime()
    }

    /**
     * Same pattern as getCurrentPosition: a patched Int result, or the engine's duration passed
     * through unchanged.
     */
    fun getDuration(): Int {
        val proxy = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            11704
        )
        if (proxy.isSupported) {
            return proxy.result as Int
        }
        return engine.getDuration()
    }

    /**
     * Computes the size the video occupies inside the view. With scaleMode 0 the video's aspect
     * ratio is fitted inside the view: the dimension that is relatively tighter is filled, and the
     * other is scaled to keep the ratio.
     */
    fun getDisplaySize(): Pair<Int, Int> {
        val proxy = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            11706
        )
        if (proxy.isSupported) {
            return proxy.result as Pair<Int, Int>
        }
        // Without a view there is nothing to measure, so (0, 0) is returned.
        val tv = (textureView
            ?: return Pair(
                0,
                0
            ))

        // Example with a view of 1000x800 (ratio 1.25) and a video of 400x200 (ratio 2.0): 1.25 <
        // 2.0, so the width fills 1000 and the height is 1000 / 2.0 = 500. With a 200x400 video
        // (ratio 0.5), 1.25 >= 0.5, so the height fills 800 and the width is 800 * 0.5 = 400.
        // roundToInt rounds to nearest, so 899.99997 becomes 900.
        return if (scaleMode == 0) {
            var vw = engine.getVideoWidth()
            var vh: Int = engine.getVideoHeight()

            // A video width of 0 or less falls back to the view's own size, which makes both
            // ratios equal and returns exactly the view size. A height of 0 with a positive width
            // gives an infinite ratio, so the else branch returns the view width and a height of
            // 0.
            if (vw <= 0) {
                vw = tv.getWidth()
                vh = tv.getHeight()
            }

            val tvRatio: Float = tv.getWidth() * 1.0f / tv.getHeight()
            val vRatio: Float = vw * 1.0f / vh
            if (tvRatio >= vRatio) {
                vh = tv.getHeight()
                vw = (vh * vRatio).roundToInt()
            } else {
                vw = tv.getWidth()
                vh = (vw / vRatio).roundToInt()
            }
            Pair(vw, vh)
        } else {
            // In every other scale mode the view's full size is returned, whatever the video
            // dimensions.
            Pair(tv.getWidth(), tv.getHeight())
        }
    }

    /**
     * Passed to the engine as is; the same applies to setSubTag below.
     */
    fun setTag(tag: String) {
        if (PatchProxy.proxy(
                arrayOf(tag),
                this,
                changeQuickRedirect,
                false,
                11708
            ).isSupported
        ) {
            return
        }
        engine.setTag(tag)
    }

    fun setSubTag(subTag: String) {
        if (PatchProxy.proxy(
                arrayOf(subTag),
                this,
                changeQuickRedirect,
                false,
                11709
            ).isSupported
        ) {
            return
        }
        engine.setSubTag(subTag)
    }

    /**
     * Writes option 4 on the engine and also records the mode here, because getDisplaySize reads
     * scaleMode rather than asking the engine. The two must change together.
     */
    fun setScaleMode(mode: Int) {
        if (PatchProxy.proxy(
                arrayOf(mode),
                this,
                changeQuickRedirect,
                false,
                11710
            ).isSupported
        ) {
            return
        }
        engine.setIntOption(4, mode)
        scaleMode = mode
    }

    fun configResolution(resolution: Resolution) {
        if (PatchProxy.proxy(
                arrayOf(resolution),
                this,
                changeQuickRedirect,
                false,
                11711
            ).isSupported
        ) {
            return
        }
        engine.configResolution(resolution)
    }

    /**
     * Follows the TextureView's surface lifecycle. A new surface is bound, and playback resumed if
     * playRequested is set; a destroyed surface pauses the engine. Its PatchProxy calls pass this
     * inner instance but read the outer companion's changeQuickRedirect.
     */
    inner class SurfaceTextureCallback : TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
            if (PatchProxy.proxy(
                    arrayOf(surface, width, height),
                    this,
                    changeQuickRedirect,
                    false,
                    11715
                ).isSupported
            ) {
                return
            }
            // Wraps each newly available SurfaceTexture in a new Surface, so the engine draws into
            // whichever texture the view currently holds.
            engine.setSurface(Surface(surface))
            textureView?.setKeepScreenOn(true)
            // 需要立刻播放的话
            if (playRequested) {
                play()
            }
        }

        /**
         * Pauses through the engine directly instead of calling pause(), so playRequested stays
         * set and playback resumes when a surface becomes available again. Returning true tells
         * TextureView it may release the SurfaceTexture itself.
         */
        override fun onSurfaceTextureDestroyed(pSurface: SurfaceTexture): Boolean {
            val proxy = PatchProxy.proxy(
                arrayOf(pSurface),
                this,
                changeQuickRedirect,
                false,
                11714
            )
            if (proxy.isSupported) {
                return proxy.result as Boolean
            }
            engine.pause()
            textureView?.setKeepScreenOn(false)
            return true
        }

        /**
         * Size changes are ignored here; getDisplaySize reads the view's current width and height
         * on each call instead.
         */
        override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        }

        override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
        }
    }

    /**
     * Forwards engine callbacks to the listener list and ignores the engine argument. Each loop
     * re-reads listeners.size on every pass, so a listener appended during dispatch still receives
     * the current event, and no iterator exception is thrown.
     */
    inner class EngineEventListener : VideoEngineListener {
        /**
         * Not forwarded: listeners see onPrepared but never this earlier stage.
         */
        override fun onPrepare(engine: TTVideoEngine?) {
        }

        override fun onPrepared(engine: TTVideoEngine?) {
            if (PatchProxy.proxy(
                    arrayOf(engine),
                    this,
                    changeQuickRedirect,
                    false,
                    11717
                ).isSupported
            ) {
                return
            }
            var i = 0
            while (i < listeners.size) {
                listeners[i].onPrepared()
                i++
            }
        }

        override fun onPlaybackStateChanged(engine: TTVideoEngine?, playbackState: Int) {
            if (PatchProxy.proxy(
                    arrayOf(engine, playbackState),
                    this,
                    changeQuickRedirect,
                    false,
                    11718
                ).isSupported
            ) {
                return
            }
            var i = 0
            while (i < listeners.size) {
                listeners[i].onPlaybackStateChanged(playbackState)
                i++
            }
        }

        override fun onRenderStart(engine: TTVideoEngine?) {
            if (PatchProxy.proxy(
                    arrayOf(engine),
                    this,
                    changeQuickRedirect,
                    false,
                    11716
                ).isSupported
            ) {
                return
            }
            var i = 0
            while (i < listeners.size) {
                listeners[i].onRenderStart()
                i++
            }
        }

        override fun onCompletion(engine: TTVideoEngine?) {
            if (PatchProxy.proxy(
                    arrayOf(engine),
                    this,
                    changeQuickRedirect,
                    false,
                    11719
                ).isSupported
            ) {
                return
            }
            var i = 0
            while (i < listeners.size) {
                listeners[i].onCompletion()
                i++
            }
        }

        /**
         * Only ExtendedPlayerEventListener instances get size changes; plain PlayerEventListener
         * entries are skipped.
         */
        override fun onVideoSizeChanged(engine: TTVideoEngine?, videoWidth: Int, videoHeight: Int) {
            if (PatchProxy.proxy(
                    arrayOf(engine, videoWidth, videoHeight),
                    this,
                    changeQuickRedirect,
                    false,
                    11720
                ).isSupported
            ) {
                return
            }
            var i = 0
            while (i < listeners.size) {
                val listener = listeners[i]
                if (listener is ExtendedPlayerEventListener) {
                    listener.onVideoSizeChanged(videoWidth, videoHeight)
                }
                i++
            }
        }

        override fun onBufferingUpdate(engine: TTVideoEngine?, percent: Int) {
            if (PatchProxy.proxy(
                    arrayOf(engine, percent),
                    this,
                    changeQuickRedirect,
                    false,
                    11721
                ).isSupported
            ) {
                return
            }
            var i = 0
            while (i < listeners.size) {
                listeners[i].onBufferingUpdate(percent)
                i++
            }
        }

        /**
         * Stream changes follow the same filter as size changes: only extended listeners receive
         * them.
         */
        override fun onStreamChanged(engine: TTVideoEngine?, type: Int) {
            if (PatchProxy.proxy(
                    arrayOf(engine, type),
                    this,
                    changeQuickRedirect,
                    false,
                    11722
                ).isSupported
            ) {
                return
            }
            var i = 0
            while (i < listeners.size) {
                val listener = listeners[i]
                if (listener is ExtendedPlayerEventListener) {
                    listener.onStreamChanged(type)
                }
                i++
            }
        }

        /**
         * Listeners receive only the error's code and description, never the Error object itself.
         */
        override fun onError(error: Error) {
            if (PatchProxy.proxy(
                    arrayOf(error),
                    this,
                    changeQuickRedirect,
                    false,
                    11723
                ).isSupported
            ) {
                return
            }
            var i = 0
            while (i < listeners.size) {
                listeners[i].onError(error.code, error.description)
                i++
            }
        }

        /**
         * Status exceptions are dropped and reach no listener.
         */
        override fun onVideoStatusException(status: Int) {
        }

        override fun onLoadStateChanged(engine: TTVideoEngine?, loadState: Int) {
            if (PatchProxy.proxy(
                    arrayOf(engine, loadState),
                    this,
                    changeQuickRedirect,
                    false,
                    11724
                ).isSupported
            ) {
                return
            }
            var i = 0
            while (i < listeners.size) {
                listeners[i].onLoadStateChanged(loadState)
                i++
            }
        }
    }

    /**
     * Holds the redirect that every PatchProxy call in this file reads, including the calls in the
     * inner classes.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
