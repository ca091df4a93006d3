/*
 * Uses reflection to set ValueAnimator's static sDurationScale field to 1.0, so animator durations
 * are scaled by one until something else changes the field.
 */
package com.ss.android.init.tasks

import android.animation.ValueAnimator
import com.bytedance.lego.init.model.InitTask
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.reflect.ReflectUtils

class ValueAnimatorInitTask : InitTask() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun run() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 14053).isSupported) {
            return
        }

        // The target object is null because the field is static.
        ReflectUtils.setField(ValueAnimator::class.java, "sDurationScale", null, 1.0f)
    }
}
