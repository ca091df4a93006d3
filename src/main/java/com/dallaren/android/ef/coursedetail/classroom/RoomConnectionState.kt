/*
 * Defines the connection states of a room. Each fixed state is a singleton object with an
 * uppercase label. Errors are the only state that carries data.
 */
package com.dallaren.android.ef.coursedetail.classroom

import android.annotation.SuppressLint

/**
 * Desc: 房间连接状态
 */
@SuppressLint("CI_ByteDanceKotlinRules_Class_Camel_Case")
sealed class RoomConnectionState {
    object RoomUnknownState : RoomConnectionState() { // 连接未知
        override fun toString() = "UNKNOWN"
    }

    object RoomConnectingState : RoomConnectionState() { //连接中
        override fun toString() = "CONNECTING"
    }

    object RoomConnectedState : RoomConnectionState() { //连接成功
        override fun toString() = "CONNECTED"
    }

    /**
     * Reconnecting and leaving have their own labels, apart from connecting and the leaved state.
     */
    object RoomReconnectingState : RoomConnectionState() {
        override fun toString() = "RECONNECTING"
    }

    object RoomLeavingState : RoomConnectionState() {
        override fun toString() = "LEAVING"
    }

    object RoomLeavedState : RoomConnectionState() {    //成功离开房间状态
        override fun toString() = "LEAVED"
    }

    /**
     * A class rather than an object, so each error is a new instance that holds its own code and
     * tips.
     */
    class RoomErrorState
    constructor(val errorCode: Int, val errorTips: String?) : RoomConnectionState() {
        override fun toString() = "ERROR: $errorCode, $errorTips"
        // Compares by value, so two separate errors with the same code and tips are equal even
        // though they are different objects.
        override fun equals(other: Any?) = (other is RoomErrorState) && other.errorCode == errorCode && other.errorTips == errorTips
        override fun hashCode(): Int {
            // For example, errorCode 3 with null errorTips hashes to 3 * 31 + 0 = 93.
            return errorCode.hashCode() * 31 + (errorTips?.hashCode() ?: 0)
        }
    }
}
