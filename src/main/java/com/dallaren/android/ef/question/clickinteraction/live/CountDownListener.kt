/*
 * Callback interface whose single method signals that a countdown has finished.
 */
package com.dallaren.android.ef.question.clickinteraction.live

interface CountDownListener {
    fun onCountDownFinish()
}
