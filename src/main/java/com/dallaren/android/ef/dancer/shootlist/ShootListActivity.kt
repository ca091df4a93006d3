/*
 * Shows the routed list screen: it inflates its layout, places a ShootListFragment in clContainer
 * on first creation, and finishes on a throttled back tap. Stopping goes through
 * ShootListPreDrawHelper, and callSuperOnStop exposes the base stop step on its own.
 */
package com.dallaren.android.ef.dancer.shootlist

import android.os.Bundle
import android.widget.ImageView
import com.bytedance.router.annotation.RouteUri
import com.selrirex.android.standard.ui.base.BaseActivity
import com.dallaren.android.ef.dancer.R
import com.dallaren.android.ui.view.setThrottledClickListener

@RouteUri("//dancer/danceList")
class ShootListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ef_dancer_impl_activity_shoot_list)
        // With saved state, the fragment manager restores the fragment itself, so replacing here
        // again would recreate it needlessly.
        if (null == savedInstanceState) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.clContainer, ShootListFragment())
                .commit()
        }

        findViewById<ImageView>(R.id.ivBack).setThrottledClickListener {
            finish()
        }
    }

    // Runs the base class's onStop, which onStop below does not call itself.
    fun callSuperOnStop(){
        super.onStop()
    }

    // Delegates to the helper instead of calling super.onStop() directly.
    override fun onStop() {
        ShootListPreDrawHelper.dispatchPreDraw(this)
    }
}
