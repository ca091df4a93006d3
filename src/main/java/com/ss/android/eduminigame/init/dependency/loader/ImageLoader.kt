/*
 * Declares a single image-loading entry point that takes a context and nullable loader options.
 */
package com.ss.android.eduminigame.init.dependency.loader

import android.content.Context
import com.tt.xs.essential.LoaderOptions

interface ImageLoader {
  fun loadImage(context: Context, options: LoaderOptions?)
}
