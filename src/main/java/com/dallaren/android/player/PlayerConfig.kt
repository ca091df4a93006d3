/*
 * Immutable set of player options, each defaulting to true except isMute, which starts false; the
 * existing comments describe what each flag controls.
 */
package com.dallaren.android.player

class PlayerConfig(
    /**
     * 是否启用视频缓存，如果支持的话，建议设为 true
     * */
    val enableDataLoader: Boolean = true,
    /**
     * 播放器是否需要申请音频焦点，建议设为 true
     * */
    val needAudioFocus: Boolean = true,
    /**
     * 获得焦点后，是否需要自动播放，建议设为 true
     * */
    val focusGainAutoPlay: Boolean = true,
    /**
     * 拔出耳机时，是否暂停视频
     * */
    val noisyShouldPause: Boolean = true,
    /**
     * 播放器创建后是否静音
     * */
    val isMute: Boolean = false
)
