/*
 * Defines the connection states of a channel as a closed set of singleton objects, each with a
 * fixed uppercase label from toString.
 */
package com.dallaren.android.ef.coursedetail.classroom

import android.annotation.SuppressLint

/**
 * Desc: Channel连接状态
 */
@SuppressLint("CI_ByteDanceKotlinRules_Class_Camel_Case")
sealed class ChannelConnectionState {
    /**
     * Being a sealed class of objects, states compare by identity and a when over them can cover
     * every case without else.
     */
    object ChannelUnknownState : ChannelConnectionState() {
        override fun toString() = "UNKNOWN"
    }

    object ChannelConnectingState : ChannelConnectionState() {
        override fun toString() = "CONNECTING"
    }

    object ChannelConnectedState : ChannelConnectionState() {
        override fun toString() = "CONNECTED"
    }

    object ChannelConnectClosedState : ChannelConnectionState() {
        override fun toString() = "CONNECT_CLOSED"
    }

    object ChannelConnectFailedState : ChannelConnectionState() {
        override fun toString() = "CONNECT_FAILED"
    }
}
