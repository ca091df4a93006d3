/*
 * Throwable carrying a numeric errorNo alongside its message; errorTips, which may be null,
 * becomes that message.
 */
package com.dallaren.android.ef.coursedetail.viewmodule

import com.meituan.robust.ChangeQuickRedirect

class RoomErrorThrowable(val errorNo: Int, errorTips: String?) : Throwable(errorTips) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
