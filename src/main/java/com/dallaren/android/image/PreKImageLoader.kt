/*
 * Thin entry point over the Lighten image library: init installs one global loader configuration.
 * Each load overload passes its source to Lighten and returns the resulting request.
 */
package com.dallaren.android.image

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

import androidx.annotation.DrawableRes

import com.bytedance.lighten.core.Lighten
import com.bytedance.lighten.core.LoadRequest
import com.bytedance.lighten.core.LoaderConfig

import java.io.File

object PreKImageLoader {
    fun init(context: Context) {
        // Bitmaps decode as RGB_565, which uses two bytes per pixel and has no alpha channel.
        // Animations do not auto-play, and debug mode is on.
        Lighten.init(
            LoaderConfig.newBuilder(context)
                .autoPlayAnimations(false)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .cacheLevel(1)
                .debug(true)
                .build()
        )
    }

    fun load(url: String): LoadRequest =
        Lighten.load(url)

    fun load(@DrawableRes resId: Int): LoadRequest =
        Lighten.load(resId)

    fun load(file: File): LoadRequest =
        Lighten.load(file)

    fun load(uri: Uri): LoadRequest =
        Lighten.load(uri)
}
