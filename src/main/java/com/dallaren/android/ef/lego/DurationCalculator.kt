/*
 * Estimates durations in milliseconds by adding an item's audio duration, a countdown and a fixed
 * allowance. The countdown defaults to 10000 when it is absent or not positive. totalDuration sums
 * the audio formula over a module's bindings. computeVideoDuration uses the same parts with a
 * smaller allowance. Each method first offers the call to PatchProxy.
 */
package com.dallaren.android.ef.lego

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.b.lego.LegoInteractionModel

object DurationCalculator {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    // sum of computeAudioDuration over all bindings of the module
    fun totalDuration(module: LegoVideoModuleData?): Long {
        val result = PatchProxy.proxy(arrayOf(module), this, changeQuickRedirect, false, 5090)
        if (result.isSupported) {
            return result.result as Long
        }
        var total = 0L
        // A null module, null bindings or an empty list all yield 0.
        module?.bindings?.let { bindings ->
            for (binding in bindings) {
                total += computeAudioDuration(binding)
            }
        }
        return total
    }

    // audio duration + countdown time + 10235 ms
    fun computeAudioDuration(audioModel: LegoInteractionModel): Long {
        val result = PatchProxy.proxy(arrayOf(audioModel), this, changeQuickRedirect, false, 5091)
        if (result.isSupported) {
            return result.result as Long
        }
        var total = 0L
        // A missing data, question or audio at any level adds nothing. For example, audio duration
        // 3000 with countdownTime null gives 3000 + 10000 + 10235 = 23235.
        audioModel.data?.question?.audio?.duration?.let { total += it }
        total += getDurationOrDefault(audioModel)
        total += 10235L
        return total
    }

    // audio duration + countdown time + 6900 ms
    fun computeVideoDuration(audioModel: LegoInteractionModel): Long {
        val result = PatchProxy.proxy(arrayOf(audioModel), this, changeQuickRedirect, false, 5092)
        if (result.isSupported) {
            return result.result as Long
        }
        var total = 0L
        audioModel.data?.question?.audio?.duration?.let { total += it }
        // The same item gives 3000 + 10000 + 6900 = 19900.
        total += getDurationOrDefault(audioModel)
        total += 6900L
        return total
    }

    private fun getDurationOrDefault(audioModel: LegoInteractionModel): Long {
        val result = PatchProxy.proxy(arrayOf(audioModel), this, changeQuickRedirect, false, 5093)
        if (result.isSupported) {
            return result.result as Long
        }
        // A countdown of zero or below also falls back to 10000, so without a patch result this
        // part is always positive.
        return if (audioModel.countdownTime != null && audioModel.countdownTime!! > 0) {
            audioModel.countdownTime!!
        } else {
            10_000L
        }
    }
}
