/*
 * Declares the two callbacks, onStart and onComplete, that implementers receive.
 */
package com.dallaren.android.ef.ui.widget

interface ProgressListener {
    fun onComplete()
    fun onStart()
}
