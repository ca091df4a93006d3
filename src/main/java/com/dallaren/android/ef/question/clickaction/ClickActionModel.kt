/*
 * Carries the data for one click interaction on a question. The first thirteen values, from legoId
 * through elapseTimeFromStandard, have no defaults and must always be supplied. The values after
 * them are nullable with defaults, so callers can leave them out.
 */
package com.dallaren.android.ef.question.clickaction

import com.dallaren.android.ef.lego.LegoAudio

/**
 * As a data class, two instances are equal when every one of these values matches, and copy can
 * change single values.
 */
data class ClickActionModel(
    val legoId: String?,
    val roomId: String?,
    val classId: String?,
    val moduleSeqNo: Int,
    val moduleType: Int,

    val questionId: String,
    val questionAudio: LegoAudio?,
    val question: String?,

    val options: List<Pair<String, String>>,
    val optionAudios: List<String>?,

    val answers: List<String>,

    /**
     * 互动触发的方式
     */
    val type: Int,

    /*
    相对于页面开始的当前时间差
     */
    val elapseTimeFromStandard: Long,

    val questionIndex: Int? = null,
    val questionCount: Int? = null,
    val questionType: Int? = null,

    /**
     * 是否更换页面
     */
    val whetherToTransition: Int? = 0,

    val questionUniqueId: String? = null,
    /**
     * 本题的答题倒计时时长
     */
    val countDownDuration: Long? = null,
    val componentCode: Int? = null,
    val countdownTime: Long? = null,
    val duration: Long? = null
)
