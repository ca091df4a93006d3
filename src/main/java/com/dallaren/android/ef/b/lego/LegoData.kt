package com.dallaren.android.ef.b.lego

import com.google.gson.annotations.SerializedName
import com.dallaren.android.ef.lego.LegoAudio

/**
 * 乐高互动数据
 */
data class LegoData(
    @SerializedName("question_id")
    val questionId: Int = 0,

    /**
     * 题目音频 限定音频
     */
    @SerializedName("question")
    val question: LegoQuestion? = null,

    /**
     * 选项内容 限定音频、图片、结构化文本
     */
    @SerializedName("options")
    val options: List<LegoOption>? = null,

    /**
     * 正确答案 限定选项 id
     */
    @SerializedName("answer")
    val answer: List<String>? = null,

    /**
     * 听读音频 限定音频
     */
    @SerializedName("audio")
    val audio: LegoAudio? = null,

    /**
     * 解析内容
     */
    @SerializedName("explain")
    val explain: LegoQuestionAnalysis? = null,


    /**
     * 评测内容
     */
    @SerializedName("evaluation_data")
    val evaluationData: EvaluationData? = null,

    /**
     * 语义反馈类型
     */
    @SerializedName("feedback_type")
    private val feedbackType: String? = null,

    /**
     * text内容
     */
    @SerializedName("content")
    val content: String? = null,

    @SerializedName("content_path")
    val content_path: String? = null
)
