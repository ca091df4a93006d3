package com.ss.android.ey.eduminigame.callback

/** What a mini-game host listens with; MiniGameBase keeps the host's listener. */
interface GameEventListener
