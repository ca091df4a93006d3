/*
 * Gson model for resource data. SerializedName maps the snake_case JSON keys onto private fields,
 * and only the video id list has a getter. Fields absent from the JSON keep their declared
 * defaults.
 */
package com.bytedance.minddance.android.live.api

import com.google.gson.annotations.SerializedName

class ResourceInfo {

    @SerializedName("resource_total_duration")
    private var resourceTotalDuration: Long = 0

    @SerializedName("binding_total_count")
    private var bindingTotalCount: Int = 0

    @SerializedName("resource_vids")
    private var resourceVids: List<String>? = null

    fun getResourceVids(): List<String>? {
        return this.resourceVids
    }
}
