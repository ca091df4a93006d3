package com.dallaren.android.ef.ui.dialog

import android.content.DialogInterface
import android.view.KeyEvent

/**
 * Key listener of a dialog that must not be closed by the user: the back key is swallowed, every
 * other key goes on as usual.
 */
class SafeKeyListener : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean =
        keyCode == KeyEvent.KEYCODE_BACK
}
