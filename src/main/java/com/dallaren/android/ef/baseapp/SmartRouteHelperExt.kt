package com.dallaren.android.ef.baseapp

import android.content.Context
import androidx.fragment.app.Fragment

/*
 * The extension forms of SmartRouteHelper that screens call on a Context or a Fragment
 * (`context.openUri(url)`, `fragment.openUriWithTitle(url = ..., title = ...)`).
 */

fun Context.openUri(url: String) = SmartRouteHelper.openUri(this, url)

fun Fragment.openUri(url: String) = SmartRouteHelper.openUri(this, url)

fun Context.openUriWithTitle(url: String, title: String) = SmartRouteHelper.openUriWithTitle(this, url, title)

fun Fragment.openUriWithTitle(url: String, title: String) = SmartRouteHelper.openUriWithTitle(this, url, title)
