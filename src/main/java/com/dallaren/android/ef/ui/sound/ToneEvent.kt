package com.dallaren.android.ef.ui.sound

class ToneEvent {
    /**
     * Only this class can write it; observers read it to switch sounds.
     */
    var isChecked = false
        private set
}
