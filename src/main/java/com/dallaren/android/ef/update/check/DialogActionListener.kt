/*
 * Callbacks for the three choices the update dialog reports: update, ignore and later.
 */
package com.dallaren.android.ef.update.check

interface DialogActionListener {
    fun onUpdate()
    fun onIgnore()
    fun onLater()
}
