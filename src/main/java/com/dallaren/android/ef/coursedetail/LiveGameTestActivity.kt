/*
 * Test screen, reachable at the route //livegame/test, that hosts a single
 * LivingMatchingAnimationView so its matching animation can be started by hand. onCreate inflates
 * the layout and prepares the view's right-side layout, and playAnimation later starts the
 * animation on the same view, looked up again by id. CustomAdapt makes AndroidAutoSize scale the
 * screen by width against a design width of 812 dp. Most methods first let PatchProxy hand the
 * call to an installed patch, and lifecycle callbacks are wrapped in ActivityAgent start and end
 * traces.
 */
package com.dallaren.android.ef.coursedetail

import android.os.Bundle
import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.minddance.android.common.ui.AppContextHolder
import com.bytedance.router.annotation.RouteUri
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.baseapp.EFBaseActivity
import com.dallaren.android.ef.coursedetail.animation.LivingMatchingAnimationView
import me.jessyan.autosize.internal.CustomAdapt

@RouteUri("//livegame/test")
class LiveGameTestActivity : EFBaseActivity(), CustomAdapt {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Tells AndroidAutoSize to scale this screen by its width rather than its height.
     */
    override fun isBaseOnWidth(): Boolean {
        return true
    }

    /**
     * Design width in dp that the device width is mapped to. On a device 406 dp wide, one design
     * dp is drawn as half a real dp.
     */
    override fun getSizeInDp(): Float {
        return 812.0f
    }

    public override fun onCreate(bundle: Bundle?) {
        ActivityAgent.onTrace("com.dallaren.android.ef.coursedetail.LiveGameTestActivity", "onCreate", true)
        // When a patch handles onCreate, the end trace is still closed before returning, and the
        // layout is never set.
        val proxy = PatchProxy.proxy(arrayOf<Any?>(bundle), this, changeQuickRedirect, false, 1715)
        if (proxy.isSupported) {
            ActivityAgent.onTrace("com.dallaren.android.ef.coursedetail.LiveGameTestActivity", "onCreate", false)
            return
        }
        super.onCreate(bundle)
        setContentView(R.layout.ef_coursedetail_activity_live_game_test)
        // initRightLayout runs once, right after inflation, so the view is prepared before
        // playAnimation can first be called.
        findViewById<LivingMatchingAnimationView>(R.id.livingMatchingAnimationView).initRightLayout()
        ActivityAgent.onTrace("com.dallaren.android.ef.coursedetail.LiveGameTestActivity", "onCreate", false)
    }

    fun playAnimation(view: View) {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 1716)
        if (proxy.isSupported) {
            return
        }
        findViewById<LivingMatchingAnimationView>(R.id.livingMatchingAnimationView).playAnimation()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.dallaren.android.ef.coursedetail.LiveGameTestActivity", "onWindowFocusChanged", true)
        // The Boolean reaches PatchProxy as a byte: 1 for true and 0 for false.
        val proxy = PatchProxy.proxy(arrayOf<Any?>((if (hasFocus) 1 else 0).toByte()), this, changeQuickRedirect, false, 1717)
        if (proxy.isSupported) {
            return
        }
        super.onWindowFocusChanged(hasFocus)
        // Window setup is applied again every time the window gains focus and is skipped when
        // focus is lost.
        if (hasFocus) {
            AppContextHolder.instance.setupWindow(window)
        }
    }

    // Runs the base onStop for the delegate used in onStop
    fun callSuperOnStop() {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1721)
        if (proxy.isSupported) {
            return
        }
        super.onStop()
    }

    public override fun onResume() {
        ActivityAgent.onTrace("com.dallaren.android.ef.coursedetail.LiveGameTestActivity", "onResume", true)
        // onResume has no patch check, so the base onResume always runs between the two traces.
        super.onResume()
        ActivityAgent.onTrace("com.dallaren.android.ef.coursedetail.LiveGameTestActivity", "onResume", false)
    }

    public override fun onStop() {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1720)
        if (proxy.isSupported) {
            return
        }
        // The base onStop is not called directly here
        LiveGameTestTransitionFixer.fixEnterTransition(this)
    }
}
