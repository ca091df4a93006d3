/*
 * Callback interface that hands its implementer a boolean result plus a message string.
 */
package com.dallaren.android.ef.update.check

interface UpdateCallback {
    fun onUpdateResult (result: Boolean, msg: String)
}
