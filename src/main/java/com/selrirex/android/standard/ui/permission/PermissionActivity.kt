/*
 * Base activity that, on every start unless isPermissionRequestSkipped returns true, hands the
 * subclass's permission array and message resource to RuntimePermissionUtil and routes the
 * system's permission results back to it. onStop goes to PermissionDecorHelper, while onStopBase
 * reaches the inherited onStop.
 */
package com.selrirex.android.standard.ui.permission

import com.selrirex.android.standard.ui.R
import com.selrirex.android.standard.ui.base.BaseActivity
import pub.devrel.easypermissions.EasyPermissions
import java.lang.ref.WeakReference

abstract class PermissionActivity : BaseActivity(), RuntimePermissionUtil.PermissionCallback,
    EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {

    abstract fun getPermissions(): Array<String>?

    abstract fun getPermissionMessageRes(): Int?

    open fun isPermissionRequestSkipped() = false

    /**
     * Answers false for every permission, whatever was denied before.
     */
    override fun shouldShowRequestPermissionRationale(permission: String) =
        false

    private val permissionList = ArrayList<String>()

    override fun onStart() {
        super.onStart()
        if (isPermissionRequestSkipped()) return
        // A null array means nothing is requested. A null message falls back to the camera prompt
        // string. The activity itself fills both WeakReference arguments, so the utility does not
        // hold it strongly.
        getPermissions()?.let {
            RuntimePermissionUtil.requestPermissions(
                WeakReference(this),
                it,
                getPermissionMessageRes() ?: R.string.classroom_permition_cemera_ask,
                WeakReference(this)
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        RuntimePermissionUtil.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            this
        )
    }

    fun onStopBase() {
        super.onStop()
    }

    override fun onStop() {
        PermissionDecorHelper.dispatchPreDraw(this)
    }

    companion object
}
