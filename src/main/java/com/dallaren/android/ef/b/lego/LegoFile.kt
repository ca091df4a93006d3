package com.dallaren.android.ef.b.lego

import com.google.gson.annotations.SerializedName

/**
 * 资源信息
 */
data class LegoFile(
    /**
     * 资源 url
     */
    @SerializedName("url")
    private val url: String? = null,

    /**
     * 资源 uri
     */
    @SerializedName("uri")
    val uri: String? = null
)
