/*
 * Builds analytics events for song screens and song actions as JSONObjects and sends each one
 * through PrekTrackDelegate.onEventV3 under a fixed event name. Each report method first passes
 * its arguments to PatchProxy.proxy with changeQuickRedirect, and when the result reports
 * isSupported the method returns without building its own event. Most methods keep no state.
 * reportEnterSongMp3 and reportLeaveSongMp3 share songId, songJson, mStartTime and enterFrom, so
 * that one enter event is paired with one later leave event that carries the stay time.
 * setEnterFrom must be called before reportEnterSongMp3 for its value to be reported.
 */
package com.dallaren.android.ef.song

import android.os.SystemClock
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.selrirex.android.monitor.api.PrekTrackDelegate
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.song.bean.CustomSongBean
import com.dallaren.android.song.PlaySeqHelper
import org.json.JSONException
import org.json.JSONObject

object SongTracker {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Entry source for the next mp3 enter event. 0 means unset: reportEnterSongMp3 replaces 0 with
     * 7, and resets the field to 0 after reporting.
     */
    private var enterFrom = 0
    /**
     * Non-null only between a reported mp3 enter and its leave. It gates both methods, so a second
     * enter without a leave is ignored and a leave without an enter sends nothing.
     */
    private var songId: String? = null
    /**
     * Payload of the last enter_song_mp3 event, reused by the leave event so that both events
     * carry the same song fields.
     */
    private var songJson: JSONObject? = null
    /**
     * elapsedRealtime at the mp3 enter. 0 means no start was recorded, which gives a stay_time of
     * 0.
     */
    private var mStartTime: Long = 0

    /**
     * Stored until the next reportEnterSongMp3 consumes it, so a later call overwrites an unused
     * earlier value.
     */
    fun setEnterFrom(from: Int) {
        enterFrom = from
    }

    /**
     * Sends enter_song_list_page with the level prefixed by L, so level 3 is reported as "L3".
     */
    fun reportEnterSongListPage(level: Int) {
        if (!PatchProxy.proxy(arrayOf(level), this, changeQuickRedirect, false, 8341).isSupported) {
            JSONObject().apply {
                put("song_level", "L${level}")
            }.run {
                PrekTrackDelegate.onEventV3("enter_song_list_page", this)
            }
        }
    }

    /**
     * 上报打开播放界面
     */
    fun reportEnterSongMp3(customSongBean: CustomSongBean) {
        if (PatchProxy.proxy(arrayOf<Any>(customSongBean), this, changeQuickRedirect, false, 8342).isSupported) {
            return
        }
        // Only the first enter after a leave, or after startup, is reported. For example, calling
        // this for two songs without reportLeaveSongMp3 in between sends one event and keeps the
        // first song's id.
        if (songId == null) {
            songId = customSongBean.resourceId.toString()
            // If setEnterFrom was not called since the last enter, mp3_enter_from falls back to 7.
            if (enterFrom == 0) {
                enterFrom = 7
            }
            // song_status is "trial" only when the song is both locked and listenable; any other
            // case reports "full".
            JSONObject().put("song_id", customSongBean.resourceId.toString())
                .put("song_name", customSongBean.name)
                .put("song_duration", customSongBean.duration.toInt())
                .put("song_level", "L${customSongBean.level}")
                .put("sched_unit", customSongBean.unit)
                .put("sched_week", customSongBean.week)
                .put("mp3_enter_from", enterFrom)
                .put("song_status", if (customSongBean.isLocked && customSongBean.canListen()) "trial" else "full")
                .put("class_type", customSongBean.courseType)
                .apply {
                    // The same object is kept so that the leave event can add stay_time and
                    // play_mode to it.
                    songJson = this
                }.run {
                    PrekTrackDelegate.onEventV3("enter_song_mp3", this)
                }
            // The timer starts after the event is sent. enterFrom is reset so a used source is not
            // reported again for the next song.
            mStartTime = SystemClock.elapsedRealtime()
            enterFrom = 0
        }
    }

    /**
     * 播放界面退出
     */
    fun reportLeaveSongMp3() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 8343).isSupported) {
            return
        }
        if (songId != null) {
            // Elapsed milliseconds since the enter, measured on elapsedRealtime so that wall-clock
            // changes do not affect it. For example, an enter at 10000 and a leave at 25000 give a
            // stay_time of 15000.
            val time = if (mStartTime > 0) SystemClock.elapsedRealtime() - mStartTime else 0L
            // Falls back to a new empty object when no enter payload is held, so the event then
            // carries only stay_time and play_mode.
            val extra = songJson ?: JSONObject()
            extra.put("stay_time", time)
            extra.put("play_mode", getPlayMode())
            PrekTrackDelegate.onEventV3("leave_song_mp3", extra)
            // Clearing all three fields ends the session, so the next reportEnterSongMp3 is
            // reported again.
            mStartTime = 0
            songJson = null
            songId = null
        }
    }

    /**
     * Maps the player's mode to a label: ONLY_ONE_PLAY becomes "loop" and every other mode becomes
     * "play_in_order". When the patch handles the call, its result is cast to String.
     */
    private fun getPlayMode(): String {
        val result = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            8344
        )
        if (result.isSupported) {
            return result.result as String
        }
        return if (PlaySeqHelper.instance.getPlayMode() == PlaySeqHelper.SongPlayModel.ONLY_ONE_PLAY) {
            "loop"
        } else {
            "play_in_order"
        }
    }

    /**
     * 上报打开video play 界面
     */
    fun reportEnterSongMp4(
        userSongInfo: Pb_EfApiCommon.UserSongInfo,
        duration: Long,
        enterFrom: Int
    ) {
        // The enterFrom parameter shadows the object's field, so this event neither reads nor
        // resets the mp3 entry source.
        if (!PatchProxy.proxy(
                arrayOf<Any>(
                    userSongInfo,
                    duration,
                    enterFrom
                ), this, changeQuickRedirect, false, 8345
            ).isSupported
        ) {
            // song_duration comes from the duration argument truncated to Int, not from the song
            // data. When songDetail or songCourseInfo is absent, the matching values are null, and
            // JSONObject.put with a null value leaves that key out.
            JSONObject()
                .put("song_id", userSongInfo.songDetail?.songId?.toString())
                .put("song_name", userSongInfo.songDetail?.name)
                .put("song_duration", duration.toInt())
                .put("song_level", "L${userSongInfo.songCourseInfo?.level}")
                .put("sched_unit", userSongInfo.songCourseInfo?.unit)
                .put("sched_week", userSongInfo.songCourseInfo?.week)
                .put("mp4_enter_from", enterFrom)
                .put("song_status", if (userSongInfo.isTryListen()) "trial" else "full")
                .put("class_type", userSongInfo.songCourseInfo?.courseType)
                .run {
                    PrekTrackDelegate.onEventV3("enter_song_mp4", this)
                }
        }
    }

    /**
     * 上报打开video play 界面
     */
    fun reportEnterCustomSongMp4(customSongBean: CustomSongBean, enterFrom: Int) {
        // Sends the same enter_song_mp4 event as reportEnterSongMp4 but builds it from a
        // CustomSongBean. song_duration here is mvDuration, passed without conversion.
        if (!PatchProxy.proxy(
                arrayOf<Any>(
                    customSongBean,
                    enterFrom
                ), this, changeQuickRedirect, false, 8346
            ).isSupported
        ) {
            JSONObject()
                .put("song_id", customSongBean.resourceId.toString())
                .put("song_name", customSongBean.name)
                .put("song_duration", customSongBean.mvDuration)
                .put("song_level", "L${customSongBean.level}")
                .put("sched_unit", customSongBean.unit)
                .put("sched_week", customSongBean.week)
                .put("mp4_enter_from", enterFrom)
                .put("song_status", if (customSongBean.isTryListen()) "trial" else "full")
                .put("class_type", customSongBean.courseType)
                .run {
                    PrekTrackDelegate.onEventV3("enter_song_mp4", this)
                }
        }
    }

    /**
     * 上报保存歌曲
     */
    @Throws(JSONException::class)
    fun reportSaveSong(customSongBean: CustomSongBean) {
        // JSONObject.put declares JSONException, and this method lets it propagate; @Throws
        // declares it for Java callers.
        if (PatchProxy.proxy(arrayOf<Any>(customSongBean), this, changeQuickRedirect, false, 8347).isSupported) {
            return
        }
        // save_status is 1 when the song is collected at the time of the call, otherwise 0.
        // song_status depends on isTryListen.
        JSONObject()
            .put("song_id", customSongBean.resourceId.toString())
            .put("song_name", customSongBean.name)
            .put("song_duration", customSongBean.duration.toInt())
            .put("song_level", "L${customSongBean.level}")
            .put("sched_unit", customSongBean.unit)
            .put("sched_week", customSongBean.week)
            .put("save_status", if (customSongBean.songCollected) 1 else 0)
            .put("song_status", if (customSongBean.isTryListen()) "trial" else "full")
            .put("class_type", customSongBean.courseType)
            .run {
                PrekTrackDelegate.onEventV3("save_song", this)
            }
    }

    /**
     * 上报分享歌曲
     */
    fun reportShareSong(customSongBean: CustomSongBean) {
        // Share events omit song_duration and, unlike the two WeChat variants below, also omit
        // song_level.
        if (PatchProxy.proxy(arrayOf<Any>(customSongBean), this, changeQuickRedirect, false, 8348).isSupported) {
            return
        }
        JSONObject()
            .put("song_id", customSongBean.resourceId.toString())
            .put("song_name", customSongBean.name)
            .put("sched_unit", customSongBean.unit)
            .put("sched_week", customSongBean.week)
            .put("save_status", if (customSongBean.songCollected) 1 else 0)
            .put("song_status", if (customSongBean.isTryListen()) "trial" else "full")
            .put("class_type", customSongBean.courseType)
            .run {
                PrekTrackDelegate.onEventV3("share_song", this)
            }
    }

    /**
     * 点击分享微信好友
     */
    fun reportShareSongWxFriend(customSongBean: CustomSongBean) {
        if (PatchProxy.proxy(
                arrayOf<Any>(customSongBean),
                this,
                changeQuickRedirect,
                false,
                8349
            ).isSupported
        ) {
            return
        }
        // Carries the same fields as reportShareSong plus song_level.
        JSONObject()
            .put("song_id", customSongBean.resourceId.toString())
            .put("song_name", customSongBean.name)
            .put("sched_unit", customSongBean.unit)
            .put("sched_week", customSongBean.week)
            .put("save_status", if (customSongBean.songCollected) 1 else 0)
            .put("song_status", if (customSongBean.isTryListen()) "trial" else "full")
            .put("class_type", customSongBean.courseType)
            .put("song_level", "L${customSongBean.level}")
            .run {
                PrekTrackDelegate.onEventV3("share_song_wx_friend", this)
            }
    }


    /**
     * 点击分享微信朋友圈
     */
    fun reportShareSongWxMoment(customSongBean: CustomSongBean) {
        if (PatchProxy.proxy(
                arrayOf<Any>(customSongBean),
                this,
                changeQuickRedirect,
                false,
                8350
            ).isSupported
        ) {
            return
        }
        // The payload is identical to reportShareSongWxFriend; only the event name differs.
        JSONObject()
            .put("song_id", customSongBean.resourceId.toString())
            .put("song_name", customSongBean.name)
            .put("sched_unit", customSongBean.unit)
            .put("sched_week", customSongBean.week)
            .put("save_status", if (customSongBean.songCollected) 1 else 0)
            .put("song_status", if (customSongBean.isTryListen()) "trial" else "full")
            .put("class_type", customSongBean.courseType)
            .put("song_level", "L${customSongBean.level}")
            .run {
                PrekTrackDelegate.onEventV3("share_song_wx_moment", this)
            }
    }

    /**
     * class_type is the constant 1 here rather than the bean's courseType, and song_duration is
     * put without conversion.
     */
    fun reportClickGiftbox(customSongBean: CustomSongBean) {
        if (PatchProxy.proxy(
                arrayOf<Any>(customSongBean),
                this,
                changeQuickRedirect,
                false,
                8351
            ).isSupported
        ) {
            return
        }
        JSONObject()
            .put("class_type", 1)
            .put("song_id", customSongBean.resourceId.toString())
            .put("song_name", customSongBean.name)
            .put("sched_unit", customSongBean.unit)
            .put("sched_week", customSongBean.week)
            .put("song_duration", customSongBean.duration)
            .put("song_level", "L${customSongBean.level}")
            .run {
                PrekTrackDelegate.onEventV3("click_giftbox_button", this)
            }
    }

    // 上报待解锁弹窗
    fun reportToBeUnlockedPopup(songInfo: Pb_EfApiCommon.UserSongInfo, status: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any>(songInfo, status),
                this,
                changeQuickRedirect,
                false,
                8352
            ).isSupported
        ) {
            return
        }
        // The song name is parsed from contentInfoStr, and "" is passed when the detail or the
        // content is absent. A null parse result also yields a name of "".
        val contentInfo = SongHelper.instance.parseContentInfo(
            songInfo.songDetail?.songContent?.contentInfoStr ?: ""
        )
        // status is sent unchanged as locked_status.
        JSONObject()
            .put("class_type", songInfo.songCourseInfo?.courseType)
            .put("song_id", songInfo.songDetail?.songId.toString())
            .put("song_name", contentInfo?.name ?: "")
            .put("sched_unit", songInfo.songCourseInfo?.unit)
            .put("sched_week", songInfo.songCourseInfo?.week)
            .put("song_level", "L${songInfo.songCourseInfo?.level}")
            .put("locked_status", status)
            .run {
                PrekTrackDelegate.onEventV3("to_be_unlocked_popup", this)
            }
    }

    /**
     * 上报进入组队解锁页面
     */
    fun reportEnterTeamupUnlockPage(customSongBean: CustomSongBean, enterFrom: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any>(customSongBean, enterFrom),
                this,
                changeQuickRedirect,
                false,
                8353
            ).isSupported
        ) {
            return
        }
        // task_type takes the bean's getTotalInvitees() result.
        JSONObject()
            .put("class_type", customSongBean.courseType)
            .put("song_id", customSongBean.resourceId.toString())
            .put("song_name", customSongBean.name)
            .put("sched_unit", customSongBean.unit)
            .put("sched_week", customSongBean.week)
            .put("song_level", "L${customSongBean.level}")
            .put("teamup_enter_from", enterFrom)
            .put("task_type", customSongBean.getTotalInvitees())
            .run {
                PrekTrackDelegate.onEventV3(
                    "enter_teamup_unlock_song_page",
                    this
                )
            }
    }

    /**
     * 上报进入组队解锁页面
     */
    fun reportEnterTeamupUnlockPageFromInfo(
        songInfo: Pb_EfApiCommon.UserSongInfo,
        enterFrom: Int
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any>(songInfo, enterFrom),
                this,
                changeQuickRedirect,
                false,
                8354
            ).isSupported
        ) {
            return
        }
        // Mirrors reportEnterTeamupUnlockPage for a UserSongInfo; when songCourseInfo is absent,
        // those puts receive null and their keys are left out.
        JSONObject()
            .put("class_type", songInfo.songCourseInfo?.courseType)
            .put("song_id", songInfo.songDetail?.songId.toString())
            .put("song_name", songInfo.songDetail?.name)
            .put("sched_unit", songInfo.songCourseInfo?.unit)
            .put("sched_week", songInfo.songCourseInfo?.week)
            .put("song_level", "L${songInfo.songCourseInfo?.level}")
            .put("teamup_enter_from", enterFrom)
            .put("task_type", songInfo.getTotalInvitees())
            .run {
                PrekTrackDelegate.onEventV3(
                    "enter_teamup_unlock_song_page",
                    this
                )
            }
    }


}
