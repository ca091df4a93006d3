/*
 * Hosts the portrait song video and is opened through the //song/portraitVideoPlayer route.
 * onCreate sets the layout, makes the status bar immersive and black, reads the video id, song
 * index, type and level from the intent, and passes them to a new SongVideoPortraitFragment in the
 * container. onWindowFocusChanged applies the immersive bar again each time focus returns.
 * Lifecycle callbacks are bracketed by ActivityAgent.onTrace calls, PatchProxy checks let a Robust
 * patch take over, and onStop passes the activity to PortraitVideoPreDrawHelper, while
 * callSuperOnStop reaches the framework's onStop.
 */
package com.dallaren.android.ef.song.mv

import android.graphics.Color
import android.os.Bundle
import com.bytedance.router.annotation.RouteUri
import com.bytedance.minddance.android.common.ui.AppContextHolder
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.baseapp.EFBaseActivity
import com.dallaren.android.ef.song.R
import androidx.constraintlayout.widget.ConstraintLayout

@RouteUri("//song/portraitVideoPlayer")
class PortraitVideoPlayerActivity : EFBaseActivity() {

    companion object{
        @JvmField var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? = null
    }

    /**
     * These four fields are filled by readIntentExtras and used only to build the fragment. Their
     * defaults show only until those extras are read.
     */
    private var videoId: String? = null
    private var songIndex: Int = 0
    private var songType = 0
    private var songLevel = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        com.bytedance.apm.agent.v2.instrumentation.ActivityAgent.onTrace("com.dallaren.android.ef.song.mv.PortraitVideoPlayerActivity", "onCreate", true)
        if (PatchProxy.proxy(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 8603).isSupported) {
            com.bytedance.apm.agent.v2.instrumentation.ActivityAgent.onTrace("com.dallaren.android.ef.song.mv.PortraitVideoPlayerActivity", "onCreate", false)
            return
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_portrait_video_player)

        //显示沉浸式
        val constraintLayout = findViewById<ConstraintLayout>(R.id.fragmentContainer)
        // The container is passed to fitStatusBar before the black immersive status bar is set on
        // the activity.
        AppContextHolder.Companion.fitStatusBar(constraintLayout)
        AppContextHolder.Companion.setImmersiveStatusBar(this, false, Color.BLACK)

        // This must run before the transaction: the fragment gets these values through its
        // constructor, and without the call it would get null, 0, 0 and 0.
        readIntentExtras()
        supportFragmentManager.beginTransaction()
            .add(R.id.fragmentContainer,
                SongVideoPortraitFragment(videoId, songIndex,songType,songLevel))
            .commit()

        com.bytedance.apm.agent.v2.instrumentation.ActivityAgent.onTrace("com.dallaren.android.ef.song.mv.PortraitVideoPlayerActivity", "onCreate", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        com.bytedance.apm.agent.v2.instrumentation.ActivityAgent.onTrace("com.dallaren.android.ef.song.mv.PortraitVideoPlayerActivity", "onWindowFocusChanged", true)
        // The Boolean goes to PatchProxy as a byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(arrayOf<Any>((if (hasFocus) 1 else 0).toByte()), this, changeQuickRedirect, false, 8604).isSupported) {
            return
        }
        super.onWindowFocusChanged(hasFocus)
        // Only a gain of focus applies the immersive black bar again. Losing focus leaves the bar
        // as it is.
        if (hasFocus) {
            AppContextHolder.Companion.setImmersiveStatusBar(this, false, Color.BLACK)
        }
    }

    private fun readIntentExtras() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 8605).isSupported) return
        videoId = intent.getStringExtra("songVideoId")
        songIndex = intent.getIntExtra("songIndex", 0)
        songType = intent.getIntExtra("songType", 0)
        // songLevel defaults to 3, while index and type default to 0. A missing songVideoId leaves
        // videoId null.
        songLevel = intent.getIntExtra("songLevel", 3)
    }

    /**
     * Public, so code outside this class can run the framework's onStop separately from the
     * overridden onStop below.
     */
    fun callSuperOnStop() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 8609).isSupported) {
            return
        }
        super.onStop()
    }

    override fun onResume() {
        com.bytedance.apm.agent.v2.instrumentation.ActivityAgent.onTrace("com.dallaren.android.ef.song.mv.PortraitVideoPlayerActivity", "onResume", true)
        super.onResume()
        com.bytedance.apm.agent.v2.instrumentation.ActivityAgent.onTrace("com.dallaren.android.ef.song.mv.PortraitVideoPlayerActivity", "onResume", false)
    }

    /**
     * Always false, whatever the activity's state.
     */
    fun isFloatingEnabled(): Boolean=false

    override fun onStop() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 8608).isSupported) {
            return
        }
        // Hands this activity to PortraitVideoPreDrawHelper rather than calling super.onStop()
        // directly.
        PortraitVideoPreDrawHelper.dispatchPreDraw(this)
    }
}
