/*
 * Holds the immutable state of a course detail screen for MvRx: the class detail and its star
 * value, the async results of loading the class detail and of fetching and submitting an
 * evaluation question, preload progress, and display flags. Every Async field starts as
 * Uninitialized and the nullable data fields start as null, so a fresh state means nothing is
 * loaded yet.
 */
package com.dallaren.android.ef.coursedetail.viewmodule

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.bytedance.ef.ef_api_class_v1_get_class_detail.proto.Pb_EfApiClassV1GetClassDetail
import com.bytedance.ef.ef_api_class_v1_get_evaluation_question.proto.Pb_EfApiClassV1GetEvaluationQuestion
import com.bytedance.ef.ef_api_class_v1_submit_evaluation_question.proto.Pb_EfApiClassV1SubmitEvaluationQuestion
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon

/**
 * Every property has a default, so CourseDetailState() with no arguments gives the starting state;
 * changes are made by building a new instance with copy rather than by mutating fields.
 */
data class CourseDetailState(
    val classDetail: Pb_EfApiCommon.ClassV1Detail? = null,
    val star: Int = 0,
    val request: Async<Pb_EfApiClassV1GetClassDetail.ClassV1GetClassDetailResponse> = Uninitialized,
    val preloadState: PreloadState = PreloadState.Uninitialized,
    val trialCourseImageUrl: String? = null,
    val questionResponse: Async<Pb_EfApiClassV1GetEvaluationQuestion.ClassV1GetEvaluationQuestionResponse> = Uninitialized,//老师详情的题目数据
    val questionData: Pb_EfApiClassV1GetEvaluationQuestion.EvaluationQuestionData? = null,//老师详情的题目数据
    val moduleItemIsRoundBG: Boolean = true,// 课程安排模块条目底部是圆角假背景
    val submitQuestionResponse: Async<Pb_EfApiClassV1SubmitEvaluationQuestion.ClassV1SubmitEvaluationQuestionResponse> = Uninitialized,
    val loadCoverSuccess: Boolean = true,// 课程封面加载是否成功
    val hasFetchGeckoHtmlConfig : Boolean = false,//是否获取云配置H5资源
) : MvRxState
