/*
 * Resolves dimension and string resource ids through AppConfigDelegate.context, so callers need no
 * Context. dimensionPixelSizeOf gives Java callers a plain function name.
 */
@file:JvmName("ResourceHelperKt")

package com.dallaren.android.ui.view

import androidx.annotation.StringRes
import com.dallaren.android.appcontext.AppConfigDelegate

fun Int.getDimensionPixelSize() =
    AppConfigDelegate.context.resources.getDimensionPixelSize(this)

fun @receiver:StringRes Int.getString() = AppConfigDelegate.context.resources.getString(this)

@JvmName("dimensionPixelSizeOf")
fun getDimensionPixelSize(id: Int) = id.getDimensionPixelSize()
