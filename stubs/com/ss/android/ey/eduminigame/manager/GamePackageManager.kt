// Stand-in for the mini-game package manager while its engine (com.tt.xs.game.XSGameRuntime and the
// mini-app host) is not in the build: the first-commit GamePackageManager.kt replaces this file once
// the mini-game part brings the engine in. Without an engine no package can be fetched, so each
// preload reports a download error to its callback.
package com.ss.android.ey.eduminigame.manager

import com.dallaren.android.log.LogDelegator
import com.tt.xs.game.ITMGRuntime

object GamePackageManager {
    fun preloadGamePackage(gameId: String, callback: ITMGRuntime.IPackageDownloadCallback) {
        LogDelegator.d("MiniGameBase", "$gameId: no mini-game engine, package not preloaded")
        callback.onDownloadError(gameId, "mini-game engine not in the build", UnsupportedOperationException(gameId))
    }
}
