/*
 * Learning states of a course module, chosen from a module summary by resolveState.
 */
package com.dallaren.android.ef.coursedetail.model

import com.meituan.robust.ChangeQuickRedirect

enum class ModuleState {
    /**
     * 已完成
     */
    Finish,

    /**
     * 可学
     */
    Unlock,

    /**
     * 未解锁
     */
    Lock;

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
