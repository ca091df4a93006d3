/*
 * Hosts the dance recording screen. It goes fullscreen, keeps the display on and asks for camera
 * and microphone access. On the rationale callback it adds or reuses one DanceRecorderFragment,
 * tagged "DanceRecorderFragment", in R.id.container. A permanent denial instead shows a dialog
 * whose buttons either finish the activity or open the app settings. Back presses go to the
 * fragment first and reach the activity only when there is no fragment or the fragment returns
 * false. Most methods first offer the call to PatchProxy with the shared changeQuickRedirect and
 * return early when it reports isSupported.
 */
package com.dallaren.android.ef.dancer

import android.Manifest
import android.content.DialogInterface
import android.os.Bundle
import android.view.WindowManager
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.router.annotation.RouteUri
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.dallaren.android.ef.baseapp.permission.PermissionActivity
import com.dallaren.android.ef.baseapp.permission.RuntimePermissionUtil
import com.dallaren.android.ef.ui.dialog.DialogBuilder
import com.dallaren.android.ef.ui.dialog.ExCommonDialog
import com.dallaren.android.log.LogDelegator

/**
 * This route string is the one EfDancerImpl.enterDanceRecorder opens.
 */
@RouteUri("//dancer/danceRecorder")
class DanceRecorderActivity : PermissionActivity() {
    /**
     * Set by initFragment and read by onBackPressed. It stays null until the permission callback
     * runs, so back presses before then go straight to the activity.
     */
    private var danceRecorderFragment: DanceRecorderFragment? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        // The trace calls bracket the body: true on entry, then false on each return path,
        // including the early one.
        ActivityAgent.onTrace("com.dallaren.android.ef.dancer.DanceRecorderActivity", "onCreate", true)
        // When the redirect claims the call, super.onCreate and setContentView are both skipped.
        if (PatchProxy.proxy(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 3326).isSupported) {
            ActivityAgent.onTrace("com.dallaren.android.ef.dancer.DanceRecorderActivity", "onCreate", false)
            return
        }
        super.onCreate(savedInstanceState)
        // FLAG_FULLSCREEN hides the status bar, and FLAG_KEEP_SCREEN_ON stops the display from
        // sleeping while this window is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setContentView(R.layout.ef_dancer_impl_activity_dance_recorder)
        ActivityAgent.onTrace("com.dallaren.android.ef.dancer.DanceRecorderActivity", "onCreate", false)
    }

    private fun initFragment() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 3327).isSupported) {
            return
        }
        LogDelegator.d("DanceRecorderActivity", "loadPage")

        // Both the tag lookup and the field are checked, so a fragment the FragmentManager
        // restored after recreation is reused instead of being replaced by a new instance.
        if (supportFragmentManager.findFragmentByTag("DanceRecorderFragment") == null && danceRecorderFragment == null) {
            val fragment = DanceRecorderFragment()
            danceRecorderFragment = fragment
            // The launching intent's extras become the fragment's arguments unchanged; null extras
            // give null arguments.
            fragment.setArguments(getIntent().getExtras())
            // commitAllowingStateLoss lets the transaction run even after state was saved, at the
            // cost of losing it if the activity is later restored.
            supportFragmentManager.beginTransaction().replace(R.id.container, fragment, "DanceRecorderFragment")
                .commitAllowingStateLoss()
        } else {
            danceRecorderFragment =
                supportFragmentManager.findFragmentByTag("DanceRecorderFragment") as DanceRecorderFragment
        }
    }

    override fun onPermissionsRationaleRequired(grantedPerms: List<String>) {
        if (PatchProxy.proxy(arrayOf(grantedPerms), this, changeQuickRedirect, false, 3328).isSupported) {
            return
        }
        // In this class this callback is the only path to initFragment, so no fragment exists
        // until it fires.
        initFragment()
    }

    override fun onPermissionsDeniedPermanently(deniedPerms: List<String>) {
        if (PatchProxy.proxy(arrayOf(deniedPerms), this, changeQuickRedirect, false, 3329).isSupported) {
            return
        }
        LogDelegator.d("DanceRecorderActivity", "permsContainDenied")
        showPermissionDeniedDialog()
    }

    /**
     * This getter has no redirect check and always asks for exactly these two permissions.
     */
    override val permissions: Array<String> get() {
        return arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
        )
    }

    override val requestMessageResId: Int? get() {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 3330)
        if (proxyResult.isSupported) {
            // The redirect's result is returned as Int?, so it can replace the prompt resource
            // with null.
            return proxyResult.result as Int?
        }
        return R.string.ef_dancer_impl_record_permission_ask
    }

    override fun onBackPressed() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 3331).isSupported) {
            return
        }
        val fragment = danceRecorderFragment
        // The fragment gets the first say. A true return means it handled the press and the
        // activity stays open.
        if (fragment == null || fragment != null && !fragment.onBackPressed()) {
            super.onBackPressed()
        }
    }

    private fun showPermissionDeniedDialog() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 3332).isSupported) {
            return
        }
        val dialogBuilder: DialogBuilder = ExCommonDialog.create(this)
        dialogBuilder.setTitle(R.string.ef_dancer_impl_record_permission_denied)
        dialogBuilder.setMessage(R.string.ef_dancer_impl_record_permission_go_setting)
        // The positive slot carries the cancel label and finishes the activity. The negative slot
        // carries the go-to-settings label and leaves the activity open.
        dialogBuilder.setPositiveButton(R.string.ef_uikit_global_cancel)
        dialogBuilder.setPositiveListener(object : DialogInterface.OnClickListener {
            override fun onClick(di: DialogInterface?, i: Int) {
                // Inside the anonymous listener, this is the listener object, so the redirect is
                // keyed on it; opening settings needs this@DanceRecorderActivity for the same
                // reason.
                if (PatchProxy.proxy(arrayOf(di, i), this, changeQuickRedirect, false, 3338).isSupported) {
                    return
                }
                dialogBuilder.dismiss()
                finish()
            }
        })
        dialogBuilder.setNegativeButton(R.string.ef_uikit_global_go_setting)
        dialogBuilder.setNegativeListener(object : DialogInterface.OnClickListener {
            override fun onClick(di: DialogInterface?, i: Int) {
                if (PatchProxy.proxy(arrayOf(di, i), this, changeQuickRedirect, false, 3339).isSupported) {
                    return
                }
                RuntimePermissionUtil.openAppSettings(this@DanceRecorderActivity)
                dialogBuilder.dismiss()
            }
        })
        dialogBuilder.show()
    }

    // Calls the framework onStop directly; the onStop override below does not.
    fun callSuperOnStop() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 3336).isSupported) {
            return
        }
        super.onStop()
    }

    /**
     * There is no redirect check here; the method only wraps super.onResume in the trace calls.
     */
    public override fun onResume() {
        ActivityAgent.onTrace("com.dallaren.android.ef.dancer.DanceRecorderActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.dallaren.android.ef.dancer.DanceRecorderActivity", "onResume", false)
    }

    public override fun onStop() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 3335).isSupported) {
            return
        }
        RecorderPreDrawHelper.dispatchPreDraw(this)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.dallaren.android.ef.dancer.DanceRecorderActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    companion object {
        /**
         * Static field read by each PatchProxy.proxy call in this class, including the calls in
         * the dialog listeners, and shared by all instances.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
