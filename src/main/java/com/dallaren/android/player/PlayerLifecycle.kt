package com.dallaren.android.player

/**
 * PlayerManager 影响播放器生命周期的接口接口
 */
interface PlayerLifecycle {
    /**
     * 从 playerManager 上附着的时候
     */
    fun attach(playerManager: PlayerManager)

    /**
     * 从 playerManager 上解除的时候
     */
    fun detach()

    /**
     * 在 setData 之前调用
     * 此时视频请求还没有发出
     */
    fun onPrepare()

    /**
     * 当释放的时候
     */
    fun onRelease()

}
