/*
 * Callback pair handed to copyMp4ToDCIM; onStart and onStop take no arguments.
 */
package com.selrirex.android.store.api

interface StoreStateListener {
    fun onStart()

    fun onStop()
}
