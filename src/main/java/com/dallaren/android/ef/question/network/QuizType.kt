/*
 * Kinds of quiz detail, each carrying its fixed integer value.
 */
package com.dallaren.android.ef.question.network

enum class QuizType(val quizDetailTypeValue: Int) {
    ErrorNum(1),
    VoiceLength(2),
    Score(3),

}
