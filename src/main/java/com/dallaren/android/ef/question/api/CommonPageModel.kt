/*
 * Holds the identifiers and options a question page is built from; classId and resourcePackageUrl
 * default to empty strings, other strings to null, numbers to 0.
 */
package com.dallaren.android.ef.question.api

import com.meituan.robust.ChangeQuickRedirect

data class CommonPageModel(
    val classId: String? = "",
    val moduleSeqNo: Int = 0,
    val moduleType: Int = 0,
    val resourceKey: String? = null,
    val needFinish: Boolean = false,
    val resourcePackageUrl: String? = "", // 页面资源包url
    val roomId: String? = null,
    val roundNo: Int = 0,
    val classStudyUuid: String? = null,
    val moduleName: String? = null,
) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
