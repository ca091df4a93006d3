/*
 * Gson-mapped question. Its items come from the JSON key "question" and its choices from "option";
 * both lists default to empty. The type defaults to -1, and explain stays null when absent.
 */
package com.dallaren.android.ef.coursedetail.model

import com.google.gson.annotations.SerializedName

class QuestionModel {
    @SerializedName("type")
    private val type   = -1
    @SerializedName("question")
     val questions: List<QuestionItem> = emptyList()
    @SerializedName("evaluation")
    private val evaluations : List<String> = emptyList()
    @SerializedName("explain")
    private var explain : ExplainText? = null
    @SerializedName("option")
     val options : List<QuestionOption> = emptyList()
}
