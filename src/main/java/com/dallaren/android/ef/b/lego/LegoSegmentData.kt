/*
 * Gathers a segment's content from JSON: a question id, questions both singly and as a list,
 * options, answer time and evaluations; numbers default to 0, the rest to null.
 */
package com.dallaren.android.ef.b.lego

import com.google.gson.annotations.SerializedName

data class LegoSegmentData(
    @SerializedName("question_id")
    val questionId: Int = 0,
    @SerializedName("questions")
    val questions: List<LegoQuestion>? = null,
    @SerializedName("question")
    val question: LegoQuestion? = null,
    @SerializedName("options")
    val options: List<LegoSegmentOption>? = null,
    @SerializedName("answer_time")
    val answerTime: Long = 0,
    @SerializedName("evaluations")
    val evaluations: List<EvaluationData>? = null,
)
