package com.dallaren.android.mediaplayer.config

/**
 *播放器View配置项
 *
 *@param enableBoe 是否开启BOE
 *@param enableDataLoader 是否启用预加载
 *@param imageLayoutOption 填充布局选项
 *@param openTTVideoEngineLog 是否启用日志打印
 *
 */
abstract class PlayerConfig(
    val enableBoe: Boolean,
    val enableDataLoader: Boolean,
    val imageLayoutOption: Int,
    val openTTVideoEngineLog: Int,
    val disableAccurateStart: Boolean,
)
