/*
 * Wraps the content_info JSON object, which may be null when absent.
 */
package com.dallaren.android.ef.coursedetail.api.mode

import com.google.gson.annotations.SerializedName

data class ResourceJsonData(
    @SerializedName("content_info")
    val videoBaseInfo: InteractiveVideoBaseInfo? = null
)
