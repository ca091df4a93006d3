/*
 * Moves recorder setup off the startup path. run schedules the RecorderStartTask singleton on
 * PrekScheduler's io scheduler with a 2000 ms delay, and that runnable calls
 * RecordController.init(). run returns right after scheduling, so the recorder is not ready when
 * this task finishes.
 */
package com.ss.android.init.tasks

import com.bytedance.lego.init.model.InitTask
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.recorder.impl.record.RecordController
import com.dallaren.android.threadpool.PrekScheduler
import java.util.concurrent.TimeUnit

class RecorderInitTask : InitTask() {


    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * A single shared object, so every run schedules the same instance. Scheduling it twice calls
     * RecordController.init() twice.
     */
    object RecorderStartTask : Runnable {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        override fun run() {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(),
                    this,
                    changeQuickRedirect,
                    false,
                    14027
                ).isSupported
            ) {
                return
            }
            RecordController.init()
        }

    }

    override fun run() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect,
                false,
                14026
            ).isSupported
        ) {
            return
        }
        //延迟两秒执行
        PrekScheduler.io()
            .scheduleDirect(RecorderStartTask, 2000, TimeUnit.MILLISECONDS)
    }
}
