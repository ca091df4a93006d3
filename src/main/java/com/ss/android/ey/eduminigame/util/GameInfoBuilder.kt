/*
 * Builds a test game-info JSON for one game id, with two generated players and a fixed test room.
 * The result has the shape {gameInfo: {players: [...], roomInfo: {...}}}, where each player wraps
 * a userInfo object and an rtcId of 0 or 1.
 */
package com.ss.android.ey.eduminigame.util

import android.util.AndroidRuntimeException

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object GameInfoBuilder {
    fun buildGameInfo(gameId: String): JSONObject {
        val innerGameInfo = JSONObject()
        val roomInfo = JSONObject()
        val playerInfoList = JSONArray()
        val playerInfo1 = JSONObject()
        val playerInfo2 = JSONObject()
        val gameInfo = JSONObject()

        try {
            // id and nickName come from separate clock reads, so they can differ by a millisecond
            // within one player. The two players can share an id if both are built in the same
            // millisecond.
            playerInfo1.put("id", "${System.currentTimeMillis()}")
                    .put("nickName", "nick-${System.currentTimeMillis()}")
                    .put("avatarUrl", "https://sso.example-corp.example/static/myaccount/img/default_avatar.png")
            // Gender follows the parity of the clock: a read of 1000 gives 1 and a read of 1001
            // gives 0.
            val gender1 = if (System.currentTimeMillis() % 2 == 0L) {
                1
            } else {
                0
            }
            playerInfo1.put("gender", gender1)
            playerInfo2.put("id", "${System.currentTimeMillis()}")
                    .put("nickName", "nick-${System.currentTimeMillis()}")
                    .put("avatarUrl", "https://sso.example-corp.example/static/myaccount/img/default_avatar.png")
            val gender2 = if (System.currentTimeMillis() % 2 == 0L) {
                1
            } else {
                0
            }
            playerInfo2.put("gender", gender2)
            roomInfo.put("gameId", gameId)
                    .put("roomNumber", "989435")
                    .put("isTest", true)
            val player1 = JSONObject()
            player1.put("userInfo", playerInfo1)
                    .put("rtcId", 0)
            val player2 = JSONObject()
            player2.put("userInfo", playerInfo2)
                    .put("rtcId", 1)
            // The explicit indices 0 and 1 keep the player order matching the rtcId values.
            playerInfoList.put(0, player1)
                    .put(1, player2)
            gameInfo.put("players", playerInfoList)
            gameInfo.put("roomInfo", roomInfo)
            innerGameInfo.put("gameInfo", gameInfo)
        } catch (e: JSONException) {
            e.printStackTrace()
            // Any JSONException is rethrown as an unchecked AndroidRuntimeException whose message
            // includes the exception's cause, which may be null.
            throw AndroidRuntimeException("BUG ${e.cause}")
        }
        return innerGameInfo
    }
}
