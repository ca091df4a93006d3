/*
 * Tracks process-wide step progress: putStepValue records a value and moves state to 1 unless it
 * is already 2.
 */
package com.dallaren.android.ef.coursedetail.api

object StepStateTracker {
    // 0: 初始状态
    // 1: 正在进行中
    // 2: 已结束
    var state: Int = 0
        private set

    val finishedSteps = mutableMapOf<String, Boolean>()
    val stepValues = mutableMapOf<String, Int>()

    /**
     * 阶段变化
     */
    fun putStepValue(stepName: String, value: Int) {
        stepValues[stepName] = value
        if (state != 2) {
            state = 1
        }
    }

    fun markStepFinished(stepName: String) {
        // This object never writes finishedSteps, so state reaches 2 only if a caller has set this
        // step to true; resetState keeps those entries.
        if (finishedSteps[stepName] == true) {
            state = 2
        }
    }

    /**
     * 重置
     */
    fun resetState() {
        state = 0
        stepValues.clear()
    }
}
