package com.dallaren.android.ws.channel

/**
 * 标识接口类
 */
interface ChannelMarker
