package com.ss.android.ey.eduminigame.interfaces

import com.ss.android.ey.eduminigame.callback.GameEventListener

/** A game host context that takes the game's messages; GameView hands it to the launcher. */
interface OnSendMsgListener : GameEventListener
