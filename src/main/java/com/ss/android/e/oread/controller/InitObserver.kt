/*
 * Handles the evaluator's init result. On success it creates a wav file named after the current
 * time in the controller's save directory and starts the recorder writing to it, with the
 * controller as callback. On error it reports INITERROR to the controller's listener.
 */
package com.ss.android.e.oread.controller

import androidx.lifecycle.Observer
import com.ss.android.e.audio.AudioLogger
import com.ss.android.e.audio.config.AudioRecordConfig
import com.ss.android.e.oread.model.DubResult
import com.ss.android.e.oread.model.Status
import java.io.File

internal class InitObserver(private val controller: RecordController) : Observer<DubResult<String>> {
    override fun onChanged(result: DubResult<String>) {
        handleInitResult(result)
    }

    fun handleInitResult(result: DubResult<String>){
        when(result.status){
            Status.SUCCESS->{
                // Clearing evaluating lets RecordController.onAudioData pass buffers to the view
                // model and gives the default countdown.
                controller.evaluating = false
                AudioLogger.e("AudioRecord", "record init success")
                val file = File(controller.saveDir, "${System.currentTimeMillis()}.wav").apply {
                    this.createNewFile()
                }
                controller.recorder.start(
                        AudioRecordConfig(
                                controller.echoCancel,
                                3840,
                                filePath = file.absolutePath
                        ), controller
                )
                // onEndRecord reads audioFile to check the recording and report its path.
                controller.audioFile = file
            }
            Status.ERROR->{
                controller.notifyError(RecordController.Error.INITERROR)
            }
            else->{

            }
        }

    }
}
