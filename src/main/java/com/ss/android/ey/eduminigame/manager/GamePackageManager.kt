/*
 * Starts a game package download through a new XSGameRuntime unless the package for the given id
 * is already downloaded; the check runs inside DelayScheduler.runSafely.
 */
package com.ss.android.ey.eduminigame.manager

import com.dallaren.android.executor.DelayScheduler
import com.dallaren.android.log.LogDelegator
import com.tt.xs.game.ITMGRuntime
import com.tt.xs.game.XSGameRuntime

object GamePackageManager {
  fun preloadGamePackage(gameId: String, callback: ITMGRuntime.IPackageDownloadCallback) {
    DelayScheduler.runSafely {
      val xsGameRuntime = XSGameRuntime()
      if (xsGameRuntime.isGamePackageDownloaded(gameId)) {
        // In this branch only a debug log is written; the callback is not invoked.
        LogDelegator.d("MiniGameBase", gameId + " has been downloaded")
      } else {
        xsGameRuntime.preloadGamePackage(gameId, callback)
      }
    }
  }
}
