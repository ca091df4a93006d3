/*
 * Defines the callbacks that deliver scored segments, both in real time and as a final result.
 */
package com.dallaren.android.ef.recorder.impl.record

interface EvaluationListener {
    fun onRealTimeResult(result: List<EvaluationEntity>,score:Int)
    fun onEvaluationResult(result: List<EvaluationEntity>,score:Int,fromLabEngine:Boolean)
}
