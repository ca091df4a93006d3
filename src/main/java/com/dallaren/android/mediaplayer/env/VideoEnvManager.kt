/*
 * Holds the process-wide playback environment, which stays production until setCurrentEnv is
 * called.
 */
package com.dallaren.android.mediaplayer.env

/**
 * 当前点播环境，TTVideoInitTask 按是否使用 BOE 设置；未设置时为线上环境。
 */
object VideoEnvManager {
    /**
     * Volatile, so a change made on one thread is seen by readers on others.
     */
    @Volatile
    private var currentEnv: VideoEnv = VideoEnv.PRODUCTION

    fun setCurrentEnv(env: VideoEnv) {
        currentEnv = env
    }

    fun getCurrentEnv(): VideoEnv = currentEnv

    fun isProduction(): Boolean = currentEnv == VideoEnv.PRODUCTION
}
