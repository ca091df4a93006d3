/*
 * Hosts the landscape song video in a single fragment container and is opened through the
 * //song/landscapeVideoPlayer route. onCreate inflates the layout and adds a
 * SongVideoLandscapeFragment only on a fresh start. Lifecycle callbacks are bracketed by
 * ActivityAgent.onTrace start and end calls, and most check PatchProxy first. onStop passes the
 * activity to LandscapeVideoPreDrawHelper, and callSuperOnStop is how outside code reaches the
 * framework's onStop.
 */
package com.dallaren.android.ef.song.mv

import android.os.Bundle
import com.bytedance.router.annotation.RouteUri
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.baseapp.EFBaseActivity
import com.dallaren.android.ef.song.R

@RouteUri("//song/landscapeVideoPlayer")
class LandscapeVideoPlayerActivity : EFBaseActivity() {

    companion object{
        @JvmField var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        com.bytedance.apm.agent.v2.instrumentation.ActivityAgent.onTrace("com.dallaren.android.ef.song.mv.LandscapeVideoPlayerActivity", "onCreate", true)
        if (PatchProxy.proxy(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 8597).isSupported) {
            // The end marker is also sent on the patched path, so the onCreate trace started above
            // gets closed.
            com.bytedance.apm.agent.v2.instrumentation.ActivityAgent.onTrace("com.dallaren.android.ef.song.mv.LandscapeVideoPlayerActivity", "onCreate", false)
            return
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_landscape_video_player)
        // After recreation the fragment manager restores the fragment from saved state, and adding
        // another here would put a second one in the container.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragmentContainer, SongVideoLandscapeFragment())
                .commit()
        }
        com.bytedance.apm.agent.v2.instrumentation.ActivityAgent.onTrace("com.dallaren.android.ef.song.mv.LandscapeVideoPlayerActivity", "onCreate", false)
    }

    /**
     * Public, so code outside this class can run the framework's onStop separately from the
     * overridden onStop below.
     */
    fun callSuperOnStop() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 8601).isSupported) {
            return
        }
        super.onStop()
    }

    override fun onResume() {
        com.bytedance.apm.agent.v2.instrumentation.ActivityAgent.onTrace("com.dallaren.android.ef.song.mv.LandscapeVideoPlayerActivity", "onResume", true)
        super.onResume()
        com.bytedance.apm.agent.v2.instrumentation.ActivityAgent.onTrace("com.dallaren.android.ef.song.mv.LandscapeVideoPlayerActivity", "onResume", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        com.bytedance.apm.agent.v2.instrumentation.ActivityAgent.onTrace("com.dallaren.android.ef.song.mv.LandscapeVideoPlayerActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    override fun onStop() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 8600).isSupported) {
            return
        }
        // Hands this activity to LandscapeVideoPreDrawHelper rather than calling super.onStop()
        // directly.
        LandscapeVideoPreDrawHelper.dispatchPreDraw(this)
    }
}
