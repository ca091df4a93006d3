/*
 * Bundles one course-list result: business type, first-page and manual flags, and nullable data.
 */
package com.selrirex.android.courselist.api.model

import com.selrirex.android.model.CourseListIntegrationData

data class ListResultData(
    val businessType: BusinessType?,
    val isFirstPage: Boolean,
    val isManual: Boolean,
    val listData: CourseListIntegrationData?
)
