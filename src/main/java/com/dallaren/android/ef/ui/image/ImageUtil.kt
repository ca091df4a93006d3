/*
 * Bitmap loading helpers built on Glide, plus a check for whether a context can still be used.
 * loadBitmap resolves the URL through one of two network services and loads on the calling thread.
 * loadBitmapBlocking instead hands loadBitmapDirect to the network scheduler through
 * BitmapLoadTask and waits on countDownLatch, which the task counts down when done. Both load
 * paths block on Glide's future with a square sizePx target, and every load failure is logged and
 * returned as null.
 */
package com.dallaren.android.ef.ui.image

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.network.IImageUrlPacker
import com.dallaren.android.network.IUrlConverter
import com.dallaren.android.threadpool.PrekScheduler
import com.dallaren.android.util.UriUtils
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

object ImageUtil {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @SuppressLint("CI_ByteDanceKotlinRules_Static_Names")
    internal var countDownLatch: CountDownLatch = CountDownLatch(1)

    fun isContextAlive(context: Context?): Boolean{
        val result = PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 10049)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Null is never alive, an Activity is alive only while it is neither destroyed nor
        // finishing, and any other Context, such as an Application, counts as alive.
        return when (context) {
            null -> false
            is Activity -> {
                !context.isDestroyed && !context.isFinishing
            }
            else -> {
                true
            }
        }
    }

    fun loadBitmap(einUrl: String?, isOriginalUrl: Boolean, sizePx: Int): Bitmap? {
        val result = PatchProxy.proxy(arrayOf<Any?>(einUrl, (if (isOriginalUrl) 1 else 0).toByte(), sizePx), this, changeQuickRedirect, false, 10051)
        if (result.isSupported) {
            return result.result as Bitmap?
        }
        if (einUrl.isNullOrEmpty()) {
            return null
        }

        try {
            // Three cases pick the URL. A full URL with isOriginalUrl true is rewritten by
            // IImageUrlPacker for sizePx, a full URL with isOriginalUrl false is used as given,
            // and anything else is expanded by IUrlConverter. A missing service leaves fetchUrl
            // null.
            val fetchUrl = if (UriUtils.isUrl(einUrl)) {
                if (isOriginalUrl) {
                    com.bytedance.news.common.service.manager.a.SafeServiceManager.getService(IImageUrlPacker::class)?.width(sizePx, einUrl)
                } else {
                    einUrl
                }
            } else {
                com.bytedance.news.common.service.manager.a.SafeServiceManager.getService(IUrlConverter::class)?.fetchWholeUrlForImageWithSize(
                    einUrl,
                    sizePx
                )
            }

            // submit(sizePx, sizePx) requests a square target, and get() blocks this thread until
            // Glide delivers the bitmap or throws.
            val target = Glide.with(AppConfigDelegate.context)
                .asBitmap()
                .load(fetchUrl)
                .dontAnimate()
                .submit(sizePx, sizePx)
            return target.get()
        } catch (e: Exception) {
            LogDelegator.e("ExGlideUtil", "${e.message}")
        }
        return null
    }

    // Loads on the network scheduler and waits at most 1200 ms for the result.
    @Synchronized
    fun loadBitmapBlocking(einUrl: String?, sizePx: Int): Bitmap? {
        val result = PatchProxy.proxy(arrayOf<Any?>(einUrl, sizePx), this, changeQuickRedirect, false, 10052)
        if (result.isSupported) {
            return result.result as Bitmap?
        }
        if (einUrl.isNullOrEmpty()) {
            return null
        }

        // Because the method is @Synchronized on the ImageUtil object, concurrent callers run one
        // after another, and each waits up to its own 1200 ms.
        val bitmap = Ref.ObjectRef<Bitmap?>()
        bitmap.element = null
        countDownLatch = CountDownLatch(1)

        PrekScheduler.network().scheduleDirect(BitmapLoadTask(bitmap, einUrl, sizePx))

        try {
            // Whether await finishes or times out, the method returns what the Ref holds at that
            // moment; a load that completes after 1200 ms fills a Ref that is no longer returned.
            // An interruption is logged and handled the same way.
            countDownLatch.await(1200, TimeUnit.MILLISECONDS)
        } catch (e: Exception) {
            LogDelegator.e("ExGlideUtil", "${e.message}")
        }

        return bitmap.element
    }

    internal fun loadBitmapDirect(einUrl: String, sizePx: Int): Bitmap? {
        val result = PatchProxy.proxy(arrayOf<Any?>(einUrl, sizePx), this, changeQuickRedirect, false, 10053)
        if (result.isSupported) {
            return result.result as Bitmap?
        }
        // The size is appended as a suffix: einUrl "abc" with sizePx 200 becomes
        // "abc~200x0.image", which is then loaded into a 200x200 target.
        val imgUrl = "$einUrl~${sizePx}x0.image"
        try {
            LogDelegator.d("ExGlideUtil", "imgUrl:$imgUrl")
            val target = Glide.with(AppConfigDelegate.context)
                .asBitmap()
                .load(imgUrl)
                .dontAnimate()
                .submit(sizePx, sizePx)
            return target.get()
        } catch (e: Exception) {
            LogDelegator.e("ExGlideUtil", "${e.message}")
        }
        return null
    }
}
