/*
 * Collects small Android helpers: finding the Activity behind a Context, checking whether a
 * package is installed, and putting plain text on the clipboard. Each method first passes its
 * arguments to PatchProxy.proxy with the shared changeQuickRedirect. When that result reports
 * isSupported, the method returns the proxy's result and skips its own body. getActivity hands
 * wrapper unwrapping to the recursive findActivity.
 */
package com.dallaren.android.util

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.appcontext.AppConfigDelegate

object AppUtils2 {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Bound to the main Looper, so anything posted through it runs on the UI thread.
     */
    @JvmStatic
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * 获取 Context 所属的 Activity，找不到时返回 null
     */
    @JvmStatic
    fun getActivity(context: Context?): Activity? {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(context),
            null,
            changeQuickRedirect,
            true,
            (11974)
        )
        if (result.isSupported) {
            return result.result as Activity?
        }
        // An Activity is returned as it is. Otherwise only a ContextWrapper can be unwrapped, and
        // any other Context, or null, gives null.
        if (context is Activity) {
            return context
        }
        return if (context is ContextWrapper) findActivity(context) else null
    }

    private fun findActivity(context: ContextWrapper): Activity? {
        val result = PatchProxy.proxy(
            arrayOf<Any>(context),
            this,
            changeQuickRedirect,
            false,
            11975
        )
        if (result.isSupported) {
            return result.result as Activity?
        }
        val base = context.baseContext
        // Walks the baseContext chain one level per call. A ContextThemeWrapper around an Activity
        // yields that Activity on the second call. A chain that ends in a non-wrapper base or a
        // null base yields null.
        if (base != null) {
            return if (base is Activity) {
                base
            } else if (base is ContextWrapper) {
                findActivity(base)
            } else {
                null
            }
        }
        return null
    }

    /**
     * 判断是否安装了指定包名的应用
     *
     * @param packageName 应用包名
     * @return true 已安装  false  未安装
     */
    @JvmStatic
    fun isAppInstalled(packageName: String?): Boolean {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(packageName),
            null,
            changeQuickRedirect,
            true,
            (11976)
        )
        if (result.isSupported) return result.result as Boolean

        // TextUtils.isEmpty treats null and "" alike, so both skip the scan and return false.
        if (!TextUtils.isEmpty(packageName)) {
            val packageInfos = AppConfigDelegate.context.packageManager.getInstalledPackages(0)

            for (info in packageInfos) {
                val pn = info.packageName
                // Case is ignored, so "Com.Foo.App" matches an installed "com.foo.app", and the
                // scan stops at the first match.
                if (packageName.equals(pn, ignoreCase = true)) return true
            }
        }

        return false
    }

    /**
     * 复制文本到剪贴板
     *
     * @param context 上下文对象
     * @param text 要复制的文本
     */
    fun copyToClipboard(context: Context, text: String) {
        if (PatchProxy.proxy(
                arrayOf<Any>(context, text),
                this,
                changeQuickRedirect,
                false,
                11984
            ).isSupported
        ) return
        // "Label" is only the ClipData's description. The text becomes the primary clip and
        // replaces whatever the clipboard held.
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Label", text)
        clipboard.setPrimaryClip(clip)
    }


}
