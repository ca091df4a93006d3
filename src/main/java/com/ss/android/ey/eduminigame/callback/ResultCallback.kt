package com.ss.android.ey.eduminigame.callback

/**
 * Each outcome is reported against the gameId of the game that made the call.
 */
interface ResultCallback {
    /**
     * method call success.
     */
    fun onSuccess(gameId: String)

    /**
     * method call failed.
     */
    fun onError(gameId: String, errType: String, errMsg: Throwable)
}
