/*
 * Wraps one interaction as a Runnable that can be posted and run later. Running it hands the task
 * itself to the callback given at construction, so the receiver can read the task's timing, stage
 * and model. run and toString each first let PatchProxy answer through changeQuickRedirect, and
 * use their own body only when it does not.
 */
package com.dallaren.android.ef.coursedetail.interaction

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.b.lego.LegoInteractionModel

class InteractionTask(
    var interactionTime: Long,
    var stageIndex: Int,
    val isSkippable: Boolean,
    val interactionModel: LegoInteractionModel,
    val index: Int = 0,
    val taskCount: Int = 1,
    var delayTime: Long = 0,
    var duration: Long = 0,
    private val callback: (task: InteractionTask) -> Unit
) :
    Runnable {
    var startTime = 0L
    var postTime = 0L
    var isFollowed = false
    var taskIndex = 0
    override fun run() {
        // When an installed patch reports this call as supported, the callback is skipped
        // entirely.
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                2309
            ).isSupported
        ) {
            return
        }
        // The callback receives this same instance, with any var fields as they stand at run time.
        callback.invoke(this)
    }

    override fun toString(): String {
        val proxy =
            PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 2310)
        // Without a patch, the text shows only interactionTime and interactionModel.
        return if (proxy.isSupported) {
            proxy.result as String
        } else {
            "${"interactionTime: "}$interactionTime  ${"interactionModel: "}$interactionModel"
        }
    }

    companion object {
        /**
         * Shared by all instances and read by PatchProxy on each call to run and toString.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
