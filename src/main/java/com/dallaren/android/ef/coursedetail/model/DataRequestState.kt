/*
 * Three-value status of a data request: loading, then success or failure.
 */
package com.dallaren.android.ef.coursedetail.model

import com.meituan.robust.ChangeQuickRedirect

/**
 * 标识数据请求状态
 */
enum class DataRequestState {
    LOADING, SUCCESS, FAIL;

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
