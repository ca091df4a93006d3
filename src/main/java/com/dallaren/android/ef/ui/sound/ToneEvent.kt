package com.dallaren.android.ef.ui.sound

class ToneEvent {
    /**
     * The poster sets it (true switches sounds on); observers read it to switch sounds.
     */
    var isChecked = false
}
