/*
 * Holds a business type: a total flag plus an optional business line.
 */
package com.selrirex.android.courselist.api.model

data class BusinessType(
    val isTotal: Boolean,
    val businessLine: Int?
)
