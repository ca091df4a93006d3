/*
 * Process-wide holder for the current mini-game id, read by GameTrack.
 */
package com.dallaren.android.ef.question.minigame

object GameIdHolder {

    var gameId: String = ""
}
