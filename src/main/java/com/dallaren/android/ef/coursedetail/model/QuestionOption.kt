/*
 * Gson-mapped answer choice for a question, carrying its id, text and media. Only id, text and
 * images are readable from outside the class.
 */
package com.dallaren.android.ef.coursedetail.model

import com.google.gson.annotations.SerializedName

class QuestionOption {
    @SerializedName("id")
     val id : String = ""
    @SerializedName("questionId")
    private val questionId : String = ""
    @SerializedName("html")
    private val html : String = ""
    @SerializedName("text")
    val text : String = ""
    /**
     * Unlike videos, which default to an empty list, images and audio stay null when their keys
     * are missing.
     */
    @SerializedName("image")
     var images : List<MediaItem>? = null
    @SerializedName("audio")
    private var audio : List<String>? = null
    @SerializedName("video")
    private val videos : List<String> = emptyList()
    @SerializedName("positionIndex")
    private val positionIndex : String = ""
    /**
     * Defaults to -1 when the JSON has no checked value.
     */
    @SerializedName("checked")
    private val checked = -1
}
