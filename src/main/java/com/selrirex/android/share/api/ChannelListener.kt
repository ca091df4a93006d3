/*
 * Callback that receives the selected share channel as a string.
 */
package com.selrirex.android.share.api

/**
 * 分享渠道回调
 */
interface ChannelListener {
    fun  onChannelSelected(channel: String)
}
