/*
 * Runnable that performs one blocking bitmap load through ImageUtil.loadBitmapDirect. It stores
 * the result, possibly null, in the shared Ref, then counts down ImageUtil's current latch so the
 * thread waiting in loadBitmapBlocking can read it.
 */
package com.dallaren.android.ef.ui.image

import android.graphics.Bitmap
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.internal.Ref

class BitmapLoadTask(private val bitmap: Ref.ObjectRef<Bitmap?>, private val url: String, private val size: Int): Runnable {
    companion object{
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun run() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 10055).isSupported) {
            return
        }
        bitmap.element = ImageUtil.loadBitmapDirect(url, size)
        ImageUtil.countDownLatch.countDown()
    }
}
