/*
 * Declares six preload phases; their ordinals follow declaration order, from Uninitialized at 0 to
 * DONE at 5.
 */
package com.dallaren.android.ef.coursedetail.viewmodule

import com.meituan.robust.ChangeQuickRedirect

enum class PreloadState {
    Uninitialized,
    BEGIN,
    LOADING,
    SUCCESS,
    FAIL,
    DONE;

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
