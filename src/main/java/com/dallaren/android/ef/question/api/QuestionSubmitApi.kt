/*
 * Service contract for submitting an answer with the file at filePath, the page model, question
 * identifiers and star; the speech-scoring fields are optional and default to null.
 */
package com.dallaren.android.ef.question.api

import com.bytedance.news.common.service.manager.IService

interface QuestionSubmitApi : IService {

    fun uploadVideoAndSubmit(
        commonPageModel: CommonPageModel,
        qtype: Int,
        id: String,
        star: Int,
        quizDetailType: Int,
        number: Int,
        filePath: String,
        text: String? = null,
        textBitRead: String? = null,
        recognitionRate: Int? = null,
        hitWord: Int? = null,
        scoreingType: Int? = null,
        duration: Long? = null
    )

}
