/*
 * Data class of identifiers and flags for a question module page, with defaults so any field can
 * be left out when it is built.
 */
package com.dallaren.android.ef.question.module

data class CommonPageModel(
    val classId: String = "",
    val moduleSeqNo: Int = 0,
    val moduleType: Int = 0,
    val resourceKey: String? = null,
    val needFinish: Boolean = false,
    val resourcePackageUrl: String? = "",
    val roomId: String? = null,
    val roundNo: Int = 0,
    val classStudyUuid: String? = null,
    val moduleName: String? = null,
)
