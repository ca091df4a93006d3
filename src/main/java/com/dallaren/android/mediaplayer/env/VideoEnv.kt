/*
 * Each environment carries a base URL ending in a slash; url is a var, so it can be reassigned.
 */
package com.dallaren.android.mediaplayer.env

/**
 * 点播服务环境：线上与测试（BOE）各一个播放地址前缀，以 "/" 结尾。
 */
enum class VideoEnv(var url: String) {
    PRODUCTION("https://vod.dallaren.com/"),
    DEV("https://vod-boe.dallaren.com/")
}
