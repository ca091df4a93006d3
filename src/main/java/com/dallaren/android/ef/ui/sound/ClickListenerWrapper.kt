package com.dallaren.android.ef.ui.sound

import android.view.View

/**
 * Plays the UI click sound, then hands the click to the wrapped listener (which may be null).
 */
class ClickListenerWrapper(private val delegate: View.OnClickListener?) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Sample id 1 is the first loaded sound, the UI click.
        SoundManager.play(1)
        delegate?.onClick(v)
    }
}
