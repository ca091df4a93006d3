/*
 * Opens the shared mini-game screen through a portrait router URI. Its onStop goes to
 * PortraitLayoutHelper, and callSuperOnStop can still run the base onStop separately.
 */
package com.dallaren.android.ef.coursedetail.game

import com.bytedance.router.annotation.RouteUri

@RouteUri("//ef/minigame/portrait_entrance")
class EfMiniGamePortraitActivity : EfMiniGameActivity() {
    fun callSuperOnStop() {
        super.onStop()
    }

    override fun onStop() {
        PortraitLayoutHelper.triggerPreDraw(this)
    }
}
