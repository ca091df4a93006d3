/*
 * Hosts the course detail screen. onCreate stops the audio service, sets the bar title from the
 * app id, and finishes at once when the launch carries no class id; otherwise it attaches a
 * CourseDetailFragment that gets the whole intent extras bundle. The RECORD_AUDIO permission is
 * declared here but is only requested through requestRecordPermission, and the permission
 * callbacks just log. Several methods first ask PatchProxy and return early when it reports the
 * call as supported.
 */
package com.dallaren.android.ef.coursedetail

import android.Manifest
import android.os.Bundle
import android.widget.TextView
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.router.annotation.RouteUri
import com.selrirex.android.standard.ui.ExToastUtil
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.ef.baseapp.permission.PermissionActivity
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.song.ExSongManager

@RouteUri("//coursedetail/coursedetail", "//ef/coursedetail/coursedetail")
class CourseDetailActivity : PermissionActivity() {
    companion object {
        private fun getTag() = "CourseDetailActivity"

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Intent extra key checked in onCreate; because the full extras bundle is handed to the
         * fragment, the fragment sees the class id under this same key.
         */
        const val CLASS_ID_KEY = "class_id"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The trace is opened with true here, and each of the three exits below closes it with
        // false, so any new return path needs its own closing call.
        ActivityAgent.onTrace("com.dallaren.android.ef.coursedetail.CourseDetailActivity", "onCreate", true)
        // A supported patch result skips everything after it, including super.onCreate and
        // setContentView.
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 1313).isSupported) {
            ActivityAgent.onTrace("com.dallaren.android.ef.coursedetail.CourseDetailActivity", "onCreate", false)
            return
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ef_coursedetail_activity_coursedetail)

        ExSongManager.instance.stopAudioService()

        findViewById<TextView>(R.id.tvBarTitle)?.text =
            if (AppConfigDelegate.getAid() == 2693)
                resources.getString(R.string.ef_common_ui_eggl_app_name)
            else
                resources.getString(R.string.ef_common_ui_product_app_name)
        val classId: String? = intent.getStringExtra(CLASS_ID_KEY)
        // isNullOrBlank treats null, "" and whitespace such as "  " alike, so each of them ends
        // the activity.
        if (classId.isNullOrBlank()) {
            LogDelegator.w(getTag(), "class id is empty")
            // The warning is always logged, but the toast is shown only when isUseBoe is true.
            if (AppConfigDelegate.isUseBoe()) {
                ExToastUtil.showToast("admin mode class id is empty finish activity")
            }
            finish()
            ActivityAgent.onTrace("com.dallaren.android.ef.coursedetail.CourseDetailActivity", "onCreate", false)
            return
        }
        // On recreation the fragment manager restores the existing fragment, so adding one again
        // would stack a duplicate; commitNow attaches it before onCreate returns.
        if (savedInstanceState == null) {
            val fragment = CourseDetailFragment()
            fragment.arguments = intent.extras
            supportFragmentManager.beginTransaction()
                .replace(R.id.flContainer, fragment)
                .commitNow()
        }
        ActivityAgent.onTrace("com.dallaren.android.ef.coursedetail.CourseDetailActivity", "onCreate", false)
    }

    fun requestRecordPermission() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1314).isSupported) return
        // requestPermission comes from PermissionActivity and works on the permissions array
        // declared below.
        requestPermission()
    }

    override fun onPermissionsRationaleRequired(permissions: List<String>) {
        if (PatchProxy.proxy(arrayOf<Any?>(permissions), this, changeQuickRedirect, false, 1315).isSupported) return
        LogDelegator.i(getTag(), "permsAllGranted")
    }

    override fun onPermissionsDeniedPermanently(permissions: List<String>) {
        if (PatchProxy.proxy(arrayOf<Any?>(permissions), this, changeQuickRedirect, false, 1316).isSupported) return
        LogDelegator.i(getTag(), "permsContainDenied")
    }

    /**
     * Holds a single entry, RECORD_AUDIO.
     */
    override val permissions: Array<String>
        get() = arrayOf(Manifest.permission.RECORD_AUDIO)

    override val requestMessageResId: Int? get() {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1317)
        // When patched, the proxy result is cast to a nullable Int, so a null result gives no
        // message id.
        return if (proxyResult.isSupported) (proxyResult.result as Int?) else R.string.ef_coursedetail_permisson_record_ask
    }

    override fun getDialogTitleResId(): Int {
        return R.string.ef_coursedetail_permisson_record_ask_title
    }

    override fun shouldRequestOnStart(): Boolean {
        return false
    }

    /**
     * Runs the base class onStop directly.
     */
    fun callSuperOnStop() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1321).isSupported) return
        super.onStop()
    }

    /**
     * Always reports false.
     */
    fun isFloatingEnabled(): Boolean = false

    /**
     * Points the child at the module list once, the first time the class's packages are ready.
     */
    fun showModuleGuide() {
        ExToastUtil.showToast(R.string.ef_coursedetail_module_guide)
    }

    /**
     * The trace calls bracket super.onResume alone.
     */
    override fun onResume() {
        ActivityAgent.onTrace("com.dallaren.android.ef.coursedetail.CourseDetailActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.dallaren.android.ef.coursedetail.CourseDetailActivity", "onResume", false)
    }

    override fun onStop() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1320).isSupported) return
        CourseDetailTransitionFixer.fixEnterTransition(this)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.dallaren.android.ef.coursedetail.CourseDetailActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }
}
