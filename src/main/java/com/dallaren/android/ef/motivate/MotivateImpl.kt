/*
 * Publishes the account point balance through MotivateManager: refreshAccountPoints,
 * updateAccountPoints and accountPoints all forward to it. Each method first asks PatchProxy
 * whether a loaded patch handles the call, and if so it returns early with the patch's result.
 */
package com.dallaren.android.ef.motivate

import android.content.Context
import androidx.lifecycle.LiveData
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.edu.motivate_api.MotivateApi

class MotivateImpl : MotivateApi {

    override fun updateTaskMotivation(ts: Long, motivation: Any?, needShowLimit: Boolean) {
    }

    override fun showMedalInCenter(context: Context, medalList: List<Any?>?, onComplete: () -> Unit) {
        if (PatchProxy.proxy(arrayOf(context, medalList, onComplete), this, changeQuickRedirect, false, 6270).isSupported) {
            return
        }
    }

    override fun showMedalInEdge(context: Context, medalList: List<Any?>?, onComplete: () -> Unit) {
        if (PatchProxy.proxy(arrayOf(context, medalList, onComplete), this, changeQuickRedirect, false, 6271).isSupported) {
            return
        }
    }

    override fun refreshAccountPoints() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 6269).isSupported) {
            return
        }
        MotivateManager.refreshAccountPoints()
    }

    /**
     * The timestamp is not used. Only the balance is forwarded, and MotivateManager ignores it
     * when it is negative or equal to the stored value.
     */
    override fun updateAccountPoints(ts: Long, pointBalance: Int) {
        if (PatchProxy.proxy(arrayOf(ts, pointBalance), this, changeQuickRedirect, false, 6272).isSupported) {
            return
        }
        MotivateManager.updatePointBalance(pointBalance)
    }

    /**
     * Without a patch this returns the LiveData that MotivateManager creates lazily, so all such
     * callers observe one shared instance.
     */
    override val accountPoints: LiveData<Int>
        get() {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 6273)
        if (result.isSupported) {
            return result.result as LiveData<Int>
        }
        return MotivateManager.getAccountPoints()
    }

    /**
     * Every PatchProxy.proxy call in this class reads this redirect slot; while it is null, the
     * methods run their own bodies.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
