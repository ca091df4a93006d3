/*
 * Turns each evaluator reply published by DubViewModel into controller actions. Once hasGetResult
 * is set, both success and error replies are ignored. While recording, only a finished reply acts,
 * stopping the recorder early; after recording ends, a reply finishes the session.
 */
package com.ss.android.e.oread.controller

import androidx.lifecycle.Observer
import com.ss.android.e.audio.AudioLogger
import com.ss.android.e.oread.model.DubData
import com.ss.android.e.oread.model.DubResult
import com.ss.android.e.oread.model.Status

internal class SubmitObserver(private val controller: RecordController) : Observer<DubResult<DubData>> {
    override fun onChanged(result: DubResult<DubData>) {
        handleSubmitResult(result)
    }

    fun handleSubmitResult(result: DubResult<DubData>) {
        when (result.status) {
            Status.SUCCESS -> {
                AudioLogger.e("CommonDubView", "bufferAsync success hasGetResult${result.data?.hasGetResult}," +
                        "${result.data?.no}," +
                        "${result.data?.lastNo}," +
                        "${controller.isRecording()}," +
                        "${result.data?.finished}")
                if (result.data?.hasGetResult == true) {
                    return
                }
                result.data?.run {
                    // Recording and finished stops the recorder, then finishes and pushes the
                    // result. Recording and not finished waits for more buffers. Not recording
                    // finishes and pushes whatever data arrived.
                    if (controller.isRecording() && finished) {
                        controller.recorder.stop()
                        controller.finishInternal()
                        controller.pushResult(result.data)
                    } else if (controller.isRecording() && !finished) {
                        return
                    } else {
                        controller.finishInternal()
                        controller.pushResult(result.data)
                    }
                }
            }
            Status.ERROR -> {
                // Errors are ignored while recording or after a result was taken. Otherwise the
                // session is finished without pushing a result.
                if (controller.isRecording()) {
                    return
                } else if (controller.viewModel?.dubData?.hasGetResult == true) {
                    return
                } else {
                    controller.finishInternal()
                }
            }
            else -> {

            }
        }

    }
}
