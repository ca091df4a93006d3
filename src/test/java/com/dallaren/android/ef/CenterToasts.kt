package com.dallaren.android.ef

import android.view.View
import android.widget.TextView

/** The text of the newest centre toast (ExToastUtil adds it to the window manager, not as a platform Toast). */
fun latestToastText(): String? {
    val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
    val field = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }
    @Suppress("UNCHECKED_CAST")
    val views = ArrayList(field.get(global) as List<View>)
    return views.asReversed().firstNotNullOfOrNull { it.findViewById<TextView>(R.id.tvToast)?.text?.toString() }
}
