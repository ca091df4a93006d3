/*
 * Holds the ids, app and version details, device ids and environment flag needed to set up one
 * websocket channel.
 */
package com.ss.android.edu.classroom.signaling

data class WsChannelConfig(
    val wsChannelId : Int,
    val wsMethodId : Int,
    val wsServiceId : Int,
    val fpid : Int,
    val aid : Int,
    val appKey : String,
    val versionCode : Int,
    val versionName: String,
    val deviceId : String,
    val installId : String,
    val usingBoe : Boolean
)
