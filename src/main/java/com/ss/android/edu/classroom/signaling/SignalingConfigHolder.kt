/*
 * Holds process-wide signaling settings and turns them into the objects the WebSocket channel
 * library needs. initSignalingData must run first: it stores the WsChannelConfig that URL
 * adjustment reads and that createWsChannelInfo and createWsChannelMsg require, throwing
 * otherwise. parseSignalConnectionConfig then fills the server list, connection parameters and
 * timeouts from room data. Two separate counters stamp each outgoing message with ids.
 */
package com.ss.android.edu.classroom.signaling

import android.content.ComponentName
import android.content.Context
import com.bytedance.common.wschannel.ChannelInfo
import com.bytedance.common.wschannel.model.WsChannelMsg
import com.bytedance.ex.room_v1_sync_info.proto.Pb_RoomV1SyncInfo
import com.ss.android.edu.classroom.common.GsonHelper
import com.ss.android.edu.classroom.common.LogHelper
import com.ss.android.edu.classroom.signaling.frontier.FrontierSendCallbackService
import com.tt.exkid.Common
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicInteger

internal object SignalingConfigHolder {

  private const val DEFAULT_FRONTIER_TIMEOUT = 3000L
  private const val DEFAULT_FRONTIER_WAIT_FACTOR = 3
  private const val DEFAULT_HTTP_TIMEOUT = 3000L
  private const val DEFAULT_HTTP_RETRY_TIMES = 2

  /**
   * Set only by initSignalingData; the isInitialized checks elsewhere choose between the BOE
   * rewrite, the fallback of 10000 or an exception.
   */
  private lateinit var wsChannelConfig: WsChannelConfig

  private var msgChannelId: String = ""

  private var serverUrls = mutableListOf<String>()
  private var connParams: Map<String, String> = emptyMap()

  /**
   * 信令通道超时时间
   */
  private var frontierTimeout: Long = DEFAULT_FRONTIER_TIMEOUT

  private var frontierWaitFactor: Int = DEFAULT_FRONTIER_WAIT_FACTOR

  private var httpTimeout: Long = DEFAULT_HTTP_TIMEOUT

  private var httpRetryTimes: Int = DEFAULT_HTTP_RETRY_TIMES

  private val serverIdCounter = AtomicInteger(0)
  private val logId = AtomicInteger(0)

  fun initSignalingData(config: WsChannelConfig) {
    LogHelper.debug("ClassRoomSignal", "initSignalingData: config")
    wsChannelConfig = config
  }

  fun parseSignalConnectionConfig(msgChannelId: String, roomId: String, token: String, frontier: Pb_RoomV1SyncInfo.WssConfigInfo, connOpt: String) {
    LogHelper.debug("ClassRoomSignal", "parseSignalConnectionConfig")
    this.msgChannelId = msgChannelId

    // A fresh list on each call, so servers from an earlier room are not kept; the default
    // Frontier URL goes first, then the extra servers in their given order.
    serverUrls = mutableListOf()
    serverUrls.add(0, adjustFrontierUrl(frontier.default_.url))
    frontier.servers?.forEach {
      serverUrls.add(adjustFrontierUrl(it.url))
    }
    connParams = mapOf(Pair("group_id", roomId), Pair("sid", token))
    // JSONObject throws on malformed connOpt, and that is swallowed, so all four values keep what
    // they held before; a missing key likewise keeps its current value rather than resetting to
    // the default.
    try {
      val optionJson = JSONObject(connOpt)
      frontierTimeout = optionJson.optLong("channel_frontier_timeout", frontierTimeout)
      frontierWaitFactor = optionJson.optInt("channel_frontier_wait_factor", frontierWaitFactor)
      httpTimeout = optionJson.optLong("channel_http_timeout", httpTimeout)
      httpRetryTimes = optionJson.optInt("channel_http_retry_times", httpRetryTimes)
    } catch (e: Exception) {
    }
  }

  private fun adjustFrontierUrl(frontierUrl: String): String {
    var url = frontierUrl
    // 使用boe环境时将Frontier地址的wss替换成ws，端口8083替换成8082
    if (::wsChannelConfig.isInitialized) {
      if (wsChannelConfig.usingBoe) {
        url = frontierUrl.replace("wss://", "ws://").replace("8083", "8082")
      }
    }
    return url
  }

  fun getHttpRetryTimes(): Int = httpRetryTimes

  fun getMsgChannelId(): String = msgChannelId

  fun getChannelTimeout(): Int =
    if (::wsChannelConfig.isInitialized) wsChannelConfig.wsChannelId else 10000

  /**
   * 基于当前时间的递增 id
   */
  fun nextPrimaryId(): Long {
    // Time plus a shared counter: two calls in millisecond 1000 with counter values 1 and 2 give
    // 1001 and 1002.
    return System.currentTimeMillis() + serverIdCounter.incrementAndGet()
  }

  /**
   * 基于当前时间的递增 id，与 nextPrimaryId 分别计数
   */
  fun nextSecondaryId(): Long {
    return System.currentTimeMillis() + logId.incrementAndGet()
  }

  fun createWsChannelInfo(): ChannelInfo {
    if (!::wsChannelConfig.isInitialized) {
      throw RuntimeException("createWsChannelInfo: must init wsChannelConfig")
    }
    // Passes the current serverUrls list and connParams, so parseSignalConnectionConfig must run
    // before this for the servers to be filled in.
    return ChannelInfo(wsChannelConfig.fpid, wsChannelConfig.aid, wsChannelConfig.versionCode,
      wsChannelConfig.appKey,
      wsChannelConfig.wsChannelId, wsChannelConfig.deviceId, wsChannelConfig.installId,
      serverUrls,
      connParams
    )
  }

  /**
   * Frontier 发送给信令
   */
  fun createWsChannelMsg(context: Context, request: Common.ChannelRequest): WsChannelMsg {
    if (!::wsChannelConfig.isInitialized) {
      throw RuntimeException("createWsChannelMsg: must init wsChannelConfig")
    }
    val jsonUrlEncoded =
      GsonHelper.toJson(request)
    // Serializes the request to JSON and passes it as UTF-8 bytes, draws one id from each counter,
    // and passes a ComponentName for FrontierSendCallbackService.
    return WsChannelMsg.a.bC(wsChannelConfig.wsChannelId)
      .bm(nextPrimaryId())
      .bD(wsChannelConfig.wsServiceId)
      .bE(wsChannelConfig.wsMethodId)
      .O(jsonUrlEncoded.toByteArray())
      .dD("json")
      .dE("")
      .e(ComponentName(context, FrontierSendCallbackService::class.java))
      .bn(nextSecondaryId())
      .yQ()
  }

}
