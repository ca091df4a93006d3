/*
 * Gson-mapped question part; only text is readable from outside, and all three strings default to
 * empty.
 */
package com.dallaren.android.ef.coursedetail.model

import com.google.gson.annotations.SerializedName

class QuestionItem {
    @SerializedName("id")
    private val id  = ""
    @SerializedName("html")
    private val html  = ""
    @SerializedName("text")
     val text  = ""
}
