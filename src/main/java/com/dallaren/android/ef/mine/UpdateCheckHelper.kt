/*
 * Starts an update check with the app context and wraps the caller's callback in
 * UpdateCheckCallbackWrapper. As a result, the caller hears back on the main thread and only when
 * a newer version is found.
 */
package com.dallaren.android.ef.mine

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.ef.update.check.UpdateCallback
import com.dallaren.android.ef.update.check.UpdateChecker

object UpdateCheckHelper {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * 检查是否有新版本，通过callback回调参数
     * 有更新才会回调，
     */
    fun checkForUpdate(callback: UpdateCallback?) {
        if (PatchProxy.proxy(arrayOf<Any?>(callback), this, changeQuickRedirect, false, 5539).isSupported) {
            return
        }

        // A new UpdateChecker is created for every call.
        val checker = UpdateChecker()
        val wrapper = UpdateCheckCallbackWrapper(callback)
        // Only the context and the callback are passed; the other options keep their defaults
        checker.checkUpdate(AppConfigDelegate.getContext(), callback = wrapper)
    }
}
