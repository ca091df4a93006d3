package com.dallaren.android.ef.b.lego

import com.google.gson.annotations.SerializedName
import com.dallaren.android.ef.lego.LegoAudio
import com.dallaren.android.ef.lego.LegoImage

/**
 * 题目选项
 */
data class LegoOption(
    /**
     * 选项 id
     */
    @SerializedName("id")
    val id: String = "",

    /**
     * 文本选项内容
     */
    @SerializedName("text")
    val text: String = "",

    /**
     * 音频选项内容
     */
    @SerializedName("audio")
    val audio: LegoAudio? = null,

    /**
     * 图片选项内容
     */
    @SerializedName("image")
    val image: LegoImage? = null,

    /**
     * 样式
     */
    @SerializedName("style")
    val style: LegoOptionStyle? = null,
)
