/*
 * Applies setVisible or setGone to every view in the given list.
 */
package com.dallaren.android.ef.song.mv.view

import android.view.View
import com.dallaren.android.ui.view.setGone
import com.dallaren.android.ui.view.setVisible

fun <T : View> setViewsVisible(views: List<T>) {
    views.forEach { it.setVisible() }
}

fun <T : View> setViewsGone(views: List<T>) {
    views.forEach { it.setGone() }
}
