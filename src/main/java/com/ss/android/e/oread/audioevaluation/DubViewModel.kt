/*
 * Holds one dubbing session's DubData and sends each recorded audio buffer to an evaluator.
 * Evaluator replies are published through evaluationLiveData, and finishEvaluation reports through
 * finishLiveData only when it fails. Each buffer fed raises counters, so a reply or error for an
 * older buffer can be told apart from one for the latest buffer.
 */
package com.ss.android.e.oread.audioevaluation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ss.android.e.audio.AudioLogger
import com.ss.android.e.oread.model.DubData
import com.ss.android.e.oread.model.DubResult

class DubViewModel: ViewModel() {
    private val TAG = "DubViewModel"
    val dubData = DubData()
    private var evaluator: AudioEvaluator? = null
    private val tipsLiveData = MutableLiveData<DubResult<String>>()
    val evaluationLiveData = MutableLiveData<DubResult<DubData>>()
    val finishLiveData = MutableLiveData<DubResult<String>>()
    private var finished: Boolean = true

    fun markFinished() {
        dubData.hasGetResult = true
    }

    fun feedAudioData(audioData: ByteArray) {
        // bufferNo and lastNo both count the buffers fed. sentNo keeps this call's number so the
        // error callback can check whether a newer buffer has been fed since.
        dubData.bufferNo++
        dubData.lastNo++
        val sentNo = dubData.lastNo
        evaluator?.feed(dubData, audioData, { _data->
            dubData.finished = _data.finished
            dubData.no = _data.no
            dubData.pending = _data.pending
            // Publish only when the evaluation is finished or the latest buffer has been answered
            if (!_data.finished && dubData.lastNo != _data.no) {
                return@feed
            }
            evaluationLiveData.value = DubResult.success(dubData)
            AudioLogger.d(TAG, "bufferAsync success by finished:no:${dubData.no},lastNo:${dubData.lastNo},session-id:${dubData.sessionId}")
        }, { errNo, errTips->
            if (errNo == -1 || dubData.lastNo == sentNo) {
                evaluationLiveData.value = DubResult.error("errNo:$errNo,errTips:$errTips", dubData)
            }
        })
    }

    fun finishEvaluation() {
        // The success callback is empty, so a successful finish publishes nothing.
        evaluator?.finish(dubData, {
        }, {errNo, errTips->
            finishLiveData.value = DubResult.error("errNo:$errNo,errTips:$errTips", null)
        })
    }
}
