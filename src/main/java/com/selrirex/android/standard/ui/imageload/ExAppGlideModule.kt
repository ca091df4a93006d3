/*
 * Configures Glide when it is built, reading the system memory state once. It switches default
 * decoding to RGB_565 when the device reports low memory, and turns off the bitmap pool below
 * Android N. It also replaces network monitoring with a factory whose monitors do nothing.
 */
package com.selrirex.android.standard.ui.imageload

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.util.Log
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions

class ExAppGlideModule : AppGlideModule() {

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        val memoryInfo = ActivityManager.MemoryInfo()
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        am.getMemoryInfo(memoryInfo)
        Log.d("ExAppGlideModule", "memoryInfo.lowMemory is ${memoryInfo.lowMemory}")
        // The flag is read once, during Glide setup, so the decode format stays fixed even if
        // memory later recovers.
        if (memoryInfo.lowMemory) {
            builder.setDefaultRequestOptions(RequestOptions().format(DecodeFormat.PREFER_RGB_565))
        }

        // Android N 以下使用自定义的内存大小计算器
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // Zero screens gives the bitmap pool no size, so decoded bitmaps are not kept for
            // reuse on these versions.
            builder.setMemorySizeCalculator(MemorySizeCalculator.Builder(context).setBitmapPoolScreens(0f).build())
        }
        // 不监听网络连接变化
        builder.setConnectivityMonitorFactory(NoOpLifecycleFactory())
    }
}
