/*
 * A callback that closes the listener's question view, passed to disappear so that it runs after
 * the fade.
 */
package com.dallaren.android.ef.question

class CloseOnStopCallback(private val listener: AudioStatusListener) : () -> Unit {

    override fun invoke() {
        listener.questionView.close()
    }
}
