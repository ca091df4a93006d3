/*
 * Shared helpers for the song package: they post work to the main thread, run work on a background
 * pool, read the app's label, and draw a drawable resource into a bitmap. The main-thread handler
 * is created lazily on the first post, while the cached pool is created together with the object.
 * getAppName depends on ExSongManager having been initialized, because it takes its context from
 * there.
 */
package com.dallaren.android.song

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object AppUtils2 {
    val instance: AppUtils2 get() = this

    @Volatile
    private var mainHandler: Handler? = null
    /**
     * Double-checked locking: the volatile field lets later callers skip the lock, and the second
     * null check inside synchronized stops two threads that both saw null from each creating a
     * handler.
     */
    private fun getMainHandler(): Handler {
        if (mainHandler == null) {
            synchronized(this) {
                if (mainHandler == null) {
                    mainHandler = Handler(Looper.getMainLooper())
                }
            }
        }
        return mainHandler!!
    }

    fun postToMainThread(runnable: Runnable) {
        getMainHandler().post(runnable)
    }

    /**
     * A cached pool creates threads on demand and reuses idle ones, so tasks passed to
     * runInBackground do not wait for a fixed number of workers.
     */
    @SuppressLint("CI_NotAllowInvokeExecutorsMethods")
    private val threadPool: ExecutorService? = Executors.newCachedThreadPool()
    fun runInBackground(runnable: Runnable) {
        threadPool?.execute(runnable)
    }

    /**
     * 获取应用名称
     * @return String?
     */
    fun getAppName(): String? {
        val context = ExSongManager.getAppContext()
        if (context != null) {
            try {
                val packageManager: PackageManager = context.packageManager
                val packageInfo: PackageInfo = packageManager.getPackageInfo(context.packageName, 0)
                // Returns null early when applicationInfo is absent; otherwise the label is
                // resolved as a string resource id.
                val labelRes: Int = packageInfo.applicationInfo?.labelRes ?: return null
                return context.resources.getString(labelRes)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
        }
        return null
    }

    /**
     * 根据资源创建bitmap
     * @param context Context
     * @param res Int
     * @return Bitmap?
     */
    fun createBitmapFromResource(context: Context, res: Int, width: Int, height: Int): Bitmap? {
        // A non-positive width or height returns null without loading the resource; for example, 0
        // by 48 gives null.
        if (width > 0 && height > 0) {
            val vectorDrawable = ContextCompat.getDrawable(context, res)
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            bitmap?.let {
                Canvas(it).apply {
                    // If the resource yields no drawable, the blank transparent bitmap of the
                    // requested size is still returned; otherwise the drawable is stretched to
                    // fill it from 0,0 to width,height.
                    vectorDrawable?.let {
                        it.setBounds(0, 0, width, height)
                        it.draw(this)
                    }
                }
            }
            return bitmap
        }
        return null
    }
}
