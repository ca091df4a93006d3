/*
 * Requests entry into a module; the Activity is held weakly, and auto defaults to true.
 */
package com.dallaren.android.ef.coursedetail.api.a

import android.app.Activity
import java.lang.ref.WeakReference

data class EnterModuleEvent(
    val context: WeakReference<Activity>?,
    val moduleType: Int,
    val classId: String?,
    val isFinishCurrentContext: Boolean,
    val auto: Boolean = true
)
