/*
 * Base activity that runs runtime permission requests through RuntimePermissionUtil and
 * EasyPermissions. Subclasses supply the permission array and message, and each onStart asks again
 * unless shouldRequestOnStart is overridden. System results go straight to RuntimePermissionUtil,
 * and EasyPermissions grant and deny callbacks are forwarded to it together with the full
 * requested list. Its callbacks, onPermissionsResult and onRetryDenied, route rationale and
 * permanent-denial cases to the two abstract hooks. Methods with real logic first consult the
 * Robust redirect and return early when it handles the call.
 */
package com.dallaren.android.ef.baseapp.permission

import android.annotation.SuppressLint
import android.os.Build
import androidx.annotation.CallSuper
import androidx.annotation.StringRes
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.baseapp.EFBaseActivity
import com.dallaren.android.ef.baseapp.R
import pub.devrel.easypermissions.EasyPermissions
import java.lang.ref.WeakReference

@SuppressLint("Registered")
abstract class PermissionActivity : EFBaseActivity(), RuntimePermissionUtil.PermissionCallback, EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {

    /**
     * Shared by every instance and passed to each PatchProxy.proxy call below; when the returned
     * result reports isSupported, the method returns (or returns result.result) without running
     * its own body.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onStart() {
        if (PatchProxy.proxy(arrayOf<Any>(), this,
                        changeQuickRedirect, false, 553).isSupported) {
            return
        }
        super.onStart()
        // This runs after super.onStart, so the request repeats on every onStart, not only on
        // first creation; override shouldRequestOnStart to return false and call requestPermission
        // yourself.
        if (shouldRequestOnStart()) {
            requestPermission()
        }
    }

    /**
     * Null falls back to the default ask string in requestPermission.
     */
    @get:StringRes
    abstract val requestMessageResId: Int?

    abstract val permissions: Array<String>?

    @StringRes
    open fun getDialogTitleResId(): Int {
        return R.string.ef_baseapp_default_permission_dialog_title
    }

    /**
     * 在onStart里是否需要请求对应权限
     */
    open fun shouldRequestOnStart(): Boolean {
        return true
    }

    /**
     * A null permissions array makes this a no-op; otherwise the activity is passed both as the
     * host and as the PermissionCallback that receives the outcome.
     */
    fun requestPermission(withDialog: Boolean = true) {
        if (PatchProxy.proxy(arrayOf<Any>((if (withDialog) 1 else 0).toByte()), this,
                        changeQuickRedirect, false, 554).isSupported) {
            return
        }
        permissions?.let {
            val activity = WeakReference<PermissionActivity>(this).get() ?: return
            RuntimePermissionUtil.requestPermissions(withDialog, activity,
                    it, requestMessageResId ?: R.string.ef_baseapp_default_permission_ask, getDialogTitleResId(), activity)
        }
    }

    override fun onPermissionsGranted(requestCode: Int, permissions: MutableList<String>) {
        if (PatchProxy.proxy(arrayOf<Any>(requestCode, permissions), this,
                        changeQuickRedirect, false, 556).isSupported) {
            return
        }
        val array = this.permissions
        // Copies the full requested array into a list (empty when permissions is null), so
        // RuntimePermissionUtil gets both the subset EasyPermissions reported and everything that
        // was asked for.
        val results = array?.map { it } ?: arrayListOf()
        RuntimePermissionUtil.notifyPermissionsGranted(permissions, results, this)
    }

    override fun onPermissionsDenied(requestCode: Int, permissions: MutableList<String>) {
        if (PatchProxy.proxy(arrayOf<Any>(requestCode, permissions), this,
                        changeQuickRedirect, false, 557).isSupported) {
            return
        }
        val array = this.permissions
        val results = array?.map { it } ?: arrayListOf()
        // Same copying as for grants; the activity goes in twice, once as host and once as
        // callback.
        RuntimePermissionUtil.notifyPermissionsDenied(permissions, results, this, this)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (PatchProxy.proxy(arrayOf<Any>(requestCode, permissions, grantResults), this,
                        changeQuickRedirect, false, 558).isSupported) {
            return
        }
        // Hands the raw system result to RuntimePermissionUtil with this activity as the callback.
        RuntimePermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Always false here for any caller of this method; isRationaleRequired reaches the platform's
     * real answer through super.
     */
    override fun shouldShowRequestPermissionRationale(permission: String): Boolean {
        return false
    }

    override fun onRationaleAccepted(requestCode: Int) {
    }

    override fun onRationaleDenied(requestCode: Int) {
    }

    override fun onPermissionsResult(permissions: List<String>, rationaleRequired: Boolean): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(permissions, (if (rationaleRequired) 1 else 0).toByte()), this,
                changeQuickRedirect, false, 559)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Only the rationale case reaches a subclass hook, and the method answers true either way.
        if (rationaleRequired) {
            onPermissionsRationaleRequired(permissions)
        }
        return true
    }

    /**
     * Returns true without calling any hook; subclasses hear of permanent denial only through
     * onRetryDenied.
     */
    override fun onPermanentlyDenied(permissions: List<String>): Boolean {
        return true
    }

    /**
     * Subclasses that override this must call super, since that is where
     * onPermissionsDeniedPermanently fires.
     */
    @CallSuper
    override fun onRetryDenied(permissions: List<String>): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(permissions), this,
                changeQuickRedirect, false, 561)
        if (result.isSupported) {
            return result.result as Boolean
        }
        onPermissionsDeniedPermanently(permissions)
        return true
    }

    /**
     * 是否需要向用户解释（没有拒绝不再询问选项）
     */
    fun isRationaleRequired(permission: String): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(permission), this,
                changeQuickRedirect, false, 562)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Runtime permissions exist only from API 23, so on an SDK 21 device this returns false
        // without asking the system.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            super.shouldShowRequestPermissionRationale(permission)
        } else false
    }

    abstract fun onPermissionsRationaleRequired(permissions: List<String>)

    abstract fun onPermissionsDeniedPermanently(permissions: List<String>)

}
