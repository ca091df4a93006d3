/*
 * Tracks the active game environment. When a requested environment differs from the current one,
 * it installs that environment's RSA public key and re-creates the mini app init params. Two flags
 * decide the target environment. The stored value changes only after the key and params are
 * applied, so repeating a call with the same flags does nothing.
 */
package com.ss.android.ey.eduminigame.init

import com.dallaren.android.executor.DelayScheduler
import com.tt.xs.miniapp.util.RSAUtil
import com.tt.xs.miniapphost.MiniAppManager
import com.tt.xs.miniapphost.host.HostDependManager

object GameEnvManager {
    
    /**
     * Starts as UNSET, which no flag combination produces, so the first call always applies a key.
     */
    private var gameEnv = GameEnv.UNSET
    
    @Synchronized
    fun switchGameEnv(useEduGamePlatform: Boolean, useOnline: Boolean) {
        val newGameEnv = when {
            useEduGamePlatform -> {
                when {
                    useOnline -> GameEnv.USE_EDU_GAME_ONLINE
                    else -> GameEnv.USE_EDU_GAME_BOE
                }
            }
            else -> GameEnv.USE_MINI_PROGRAM
        }
        // Checked before any work is done; for example, two calls with (true, true) apply the
        // online key only once.
        if (newGameEnv == gameEnv) {
            return
        }
        DelayScheduler.runSafely {
            when (newGameEnv) {
                GameEnv.USE_EDU_GAME_ONLINE -> {
                    RSAUtil.setPublicKey("MIGeMA0GCSqGSIb3DQEBAQUAA4GMADCBiAKBgFxuzs6D5h9FYCLVC1DU9RM36Y5+\nzgp3l5wAWBKy9A1NUYFueeQMOv8k9K1DdNCjgBQ513Ty4NF3EQiUZToCdWXuggzO\nx999PYPx77C/8S6qDPKFj2d715tIgArbKgNEYPsGCueVDyZw4/wIenq/Labuumwm\n9i+NTsyeEhjbb9tLAgMBAAE=")
                }
                GameEnv.USE_EDU_GAME_BOE -> {
                    RSAUtil.setPublicKey("MIGeMA0GCSqGSIb3DQEBAQUAA4GMADCBiAKBgH4mS+lHbZmfMCOGQdoHPa7IrFo3ggvao7y+NUkKQJxIqeYG9bOI30AHXXzkTPSF8QH32k0adMZbey7QvTy5cBpOeO/gR9P/uus9BbKeu5GxhdZefEaiTlnzy+kKTJk2SIVhAy0FiG1nb3QE3YHMsrEf63lJrRmj4x7HGSoaN5onAgMBAAE=")
                }
                GameEnv.USE_MINI_PROGRAM -> {
                    RSAUtil.setPublicKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDEwerqo7Lxy2YAAxSh6MW9/hykusVgDsPB8ggNMUEf6yIJ6rFZAkXlfulor5siILeYkgv8E/XiKFUmwYOAjeqVjIfBNPCkvsWoGLpHLBYAerUousjh/6A8b2GNP6Z2KXpW3bjbtOPzlscPmv/bKsAupE811J7mlwtbufAtvCHBtQIDAQAB")
                }
                else -> {}
            }
            MiniAppManager.getInst().setInitParams(HostDependManager.getInst().createInitParams())
            gameEnv = newGameEnv
        }
    }
}
