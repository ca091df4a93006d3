/*
 * Builds analytics events for the dance-shooting flow. Each public method gathers fields from a
 * dance or work protobuf into a JSONObject and passes it, under a fixed event name, to the monitor
 * manager from getManager(). Every method first offers its call to PatchProxy and returns without
 * logging when the patch reports the call as supported. Two private helpers turn a course type
 * code into a text label, one for each protobuf type, and toFlag turns booleans into 1 or 0. The
 * mutable fields are state shared across calls that callers set while shooting; only
 * enterWorkGeneratingPage reads them, so callers must set them before that call.
 */
package com.dallaren.android.ef.dancer.api

import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.selrirex.android.monitor.api.tracker.getManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import org.json.JSONObject

/**
 * A single process-wide instance, so a value one screen writes to a var field stays visible to
 * every later call until something overwrites it.
 */
object DanceApi {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Sent as is_effect, as 1 or 0, only by enterWorkGeneratingPage. Nothing in this object resets
     * it, so a value from an earlier shoot carries over unless the caller clears it.
     */
    var isEffect = false

    /**
     * Sent as is_filter, as 1 or 0. It is kept separately from filterId, and this object never
     * checks that the two agree.
     */
    var isFilter = false
    /**
     * Sent as filter_id. When null, JSONObject.put removes the key, so the event then has
     * is_filter but no filter_id.
     */
    var filterId: String? = null

    /**
     * Sent as is_module, as 1 or 0, alongside module_id in the generating event.
     */
    var isModule = false
    /**
     * Sent as module_id. A null value leaves the key out of the event, in the same way as
     * filterId.
     */
    var moduleId: String? = null

    /**
     * Sent unchanged as default_duration. It starts at 0, so a generating event sent before a
     * caller sets it reports 0.
     */
    var defaultDuration = 0

    /**
     * Sent unchanged as submit_duration, with the same starting value of 0 as defaultDuration.
     */
    var submitDuration = 0

    /**
     * Sent as reshoot_num. No code in this object increments or resets it; only callers change it.
     */
    var reshootNum = 0
    /**
     * Sent as effect_id and left out when null, independent of the isEffect flag.
     */
    var effect_id: String? = null

    /**
     * Unlike the other flags, this starts true, so is_front_face reports 1 until a caller sets it
     * to false.
     */
    var isFrontFace = true
    /**
     * Maps the course type code to a label: 1 gives trial, 2 gives system and 3 gives free. A null
     * info, a missing course info or any other code gives unknown; for example, 4 gives unknown.
     * When a patch supports this call, its result is cast to String and used as the label instead.
     */
    private fun danceCourseType(info: Pb_EfApiCommon.UserDanceInfo?): String {
        // The argument is boxed into an array with this object and a constant unique to this
        // method. If the result reports support, its value replaces the when-mapping below.
        val proxy = PatchProxy.proxy(arrayOf<Any?>(info), this, changeQuickRedirect, false, 3436)
        return if (proxy.isSupported) {
            proxy.result as String
        } else when (info?.danceCourseInfo?.courseType) {
            1 -> "trial"
            2 -> "system"
            3 -> "free"
            else -> "unknown"
        }
    }

    /**
     * Uses the same code-to-label mapping as danceCourseType but reads workCourseInfo from a
     * UserWorkInfo, so the work overloads report dance_type with identical labels.
     */
    private fun workCourseType(info: Pb_EfApiCommon.UserWorkInfo?): String {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(info), this, changeQuickRedirect, false, 3437)
        return if (proxy.isSupported) {
            proxy.result as String
        } else when (info?.workCourseInfo?.courseType) {
            1 -> "trial"
            2 -> "system"
            3 -> "free"
            else -> "unknown"
        }
    }

    /**
     * Sends the four common dance keys. The same set of keys is rebuilt inline in each
     * UserDanceInfo method below, so changing one key means editing every copy.
     */
    fun enterSongshootLoadingPage(info: Pb_EfApiCommon.UserDanceInfo?) {
        // When a patch supports the call, it takes over the whole method and this code sends no
        // event.
        if (PatchProxy.proxy(arrayOf<Any?>(info), this, changeQuickRedirect, false, 3438).isSupported) {
            return
        }
        // dance_level is 'L' followed by the level: level 2 gives L2, while a null info or course
        // info gives Lnull, because Kotlin string concatenation renders null as the text null.
        // dance_id and dance_name are left out when null, because JSONObject.put with a null value
        // removes the key.
        val extra = JSONObject()
            .put("dance_level", 'L'.toString() + info?.danceCourseInfo?.level)
            .put("dance_id", info?.danceDetail?.let { it.danceId.toString() })
            .put("dance_name", info?.danceDetail?.name)
            .put("dance_type", danceCourseType(info))
        // getManager() may return null; the safe call then drops the event silently, with no error
        // or retry.
        getManager()?.onEventEF("enter_songshoot_loading_page", extra)
    }

    /**
     * shootEnterFrom is a non-null String, so shoot_enter_from is always present in this event,
     * even when the info is null.
     */
    fun enterSongShootingPage(info: Pb_EfApiCommon.UserDanceInfo?, shootEnterFrom: String) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(info, shootEnterFrom), this, changeQuickRedirect, false, 3439
            ).isSupported
        ) {
            return
        }
        val extra = JSONObject()
            .put("dance_level", 'L'.toString() + info?.danceCourseInfo?.level)
            .put("dance_id", info?.danceDetail?.let { it.danceId.toString() })
            .put("dance_name", info?.danceDetail?.name)
            .put("dance_type", danceCourseType(info))
            .put("shoot_enter_from", shootEnterFrom)
        // Events are sent at the moment of the call; nothing here queues or deduplicates them, so
        // calling twice logs twice.
        getManager()?.onEventEF("enter_song_shooting_page", extra)
    }

    /**
     * Sends only the four common dance keys, built from the same info fields as the loading-page
     * event.
     */
    fun clickStartToShoot(info: Pb_EfApiCommon.UserDanceInfo?) {
        if (PatchProxy.proxy(arrayOf<Any?>(info), this, changeQuickRedirect, false, 3440).isSupported) {
            return
        }
        val extra = JSONObject()
            .put("dance_level", 'L'.toString() + info?.danceCourseInfo?.level)
            .put("dance_id", info?.danceDetail?.let { it.danceId.toString() })
            .put("dance_name", info?.danceDetail?.name)
            .put("dance_type", danceCourseType(info))
        getManager()?.onEventEF("click_start_to_shoot", extra)
    }


    // 进入作品编辑页
    fun enterWorkEditingPage(info: Pb_EfApiCommon.UserDanceInfo?) {
        // Both arguments to PatchProxy, the boxed info and the constant for this method, must
        // match what a patch expects for this method.
        if (PatchProxy.proxy(arrayOf<Any?>(info), this, changeQuickRedirect, false, 3441).isSupported) {
            return
        }
        val extra = JSONObject()
            .put("dance_level", 'L'.toString() + info?.danceCourseInfo?.level)
            .put("dance_id", info?.danceDetail?.let { it.danceId.toString() })
            .put("dance_name", info?.danceDetail?.name)
            .put("dance_type", danceCourseType(info))
        getManager()?.onEventEF("enter_work_editing_page", extra)
    }

    /**
     * The only event that adds the shared shooting state. Each field is read at the moment of the
     * call, and the same values go out again on later calls unless they are changed. For example,
     * isEffect true, isFilter false and filterId null give is_effect 1, is_filter 0 and no
     * filter_id key.
     */
    fun enterWorkGeneratingPage(info: Pb_EfApiCommon.UserDanceInfo?) {
        if (PatchProxy.proxy(arrayOf<Any?>(info), this, changeQuickRedirect, false, 3442).isSupported) {
            return
        }
        // default_duration, submit_duration and reshoot_num go in as raw Int values, not through
        // toFlag, so their numbers reach the event unchanged.
        val extra = JSONObject()
            .put("dance_level", 'L'.toString() + info?.danceCourseInfo?.level)
            .put("dance_id", info?.danceDetail?.let { it.danceId.toString() })
            .put("dance_name", info?.danceDetail?.name)
            .put("dance_type", danceCourseType(info))
            .put("is_effect", toFlag(isEffect))
            .put("is_filter", toFlag(isFilter))
            .put("effect_id", effect_id)
            .put("filter_id", filterId)
            .put("is_front_face", toFlag(isFrontFace))
            .put("is_module", toFlag(isModule))
            .put("module_id", moduleId)
            .put("default_duration", defaultDuration)
            .put("submit_duration", submitDuration)
            .put("reshoot_num", reshootNum)
        getManager()?.onEventEF("enter_work_generating_page", extra)
    }

    /**
     * Carries only the four common dance keys, not the shooting state, even though it reports the
     * outcome of generation.
     */
    fun workGeneratingFailureToast(info: Pb_EfApiCommon.UserDanceInfo?) {
        if (PatchProxy.proxy(arrayOf<Any?>(info), this, changeQuickRedirect, false, 3443).isSupported) {
            return
        }
        val extra = JSONObject()
            .put("dance_level", 'L'.toString() + info?.danceCourseInfo?.level)
            .put("dance_id", info?.danceDetail?.let { it.danceId.toString() })
            .put("dance_name", info?.danceDetail?.name)
            .put("dance_type", danceCourseType(info))
        getManager()?.onEventEF("work_generating_failure_toast", extra)
    }

    /**
     * Uses the same key set as the failure toast, so the two events can be matched on dance_id.
     */
    fun clickTryAgainFailureWorkToast(info: Pb_EfApiCommon.UserDanceInfo?) {
        if (PatchProxy.proxy(arrayOf<Any?>(info), this, changeQuickRedirect, false, 3444).isSupported) {
            return
        }
        val extra = JSONObject()
            .put("dance_level", 'L'.toString() + info?.danceCourseInfo?.level)
            .put("dance_id", info?.danceDetail?.let { it.danceId.toString() })
            .put("dance_name", info?.danceDetail?.name)
            .put("dance_type", danceCourseType(info))
        getManager()?.onEventEF("click_try_again_failure_work_toast", extra)
    }

    /**
     * Overloaded with a UserWorkInfo version. Both send click_save_to_local with the same four
     * keys, so the event alone doesn't show which source type was used.
     */
    fun clickSaveToLocal(info: Pb_EfApiCommon.UserDanceInfo?) {
        if (PatchProxy.proxy(arrayOf<Any?>(info), this, changeQuickRedirect, false, 3445).isSupported) {
            return
        }
        val extra = JSONObject()
            .put("dance_level", 'L'.toString() + info?.danceCourseInfo?.level)
            .put("dance_id", info?.danceDetail?.let { it.danceId.toString() })
            .put("dance_name", info?.danceDetail?.name)
            .put("dance_type", danceCourseType(info))
        getManager()?.onEventEF("click_save_to_local", extra)
    }

    /**
     * For a work, dance_id comes from the work's own danceId and dance_name from danceName, not
     * from a nested danceDetail. dance_id is therefore left out only when info itself is null.
     */
    fun clickSaveToLocal(info: Pb_EfApiCommon.UserWorkInfo?) {
        if (PatchProxy.proxy(arrayOf<Any?>(info), this, changeQuickRedirect, false, 3446).isSupported) {
            return
        }
        val extra = JSONObject()
            .put("dance_level", 'L'.toString() + info?.workCourseInfo?.level)
            .put("dance_id", info?.let { it.danceId.toString() })
            .put("dance_name", info?.danceName)
            .put("dance_type", workCourseType(info))
        getManager()?.onEventEF("click_save_to_local", extra)
    }

    /**
     * Only a UserWorkInfo form exists. Its keys follow the same work-based mapping as the work
     * overload of clickSaveToLocal.
     */
    fun workDeletedToast(info: Pb_EfApiCommon.UserWorkInfo?) {
        if (PatchProxy.proxy(arrayOf<Any?>(info), this, changeQuickRedirect, false, 3447).isSupported) {
            return
        }
        val extra = JSONObject()
            .put("dance_level", 'L'.toString() + info?.workCourseInfo?.level)
            .put("dance_id", info?.let { it.danceId.toString() })
            .put("dance_name", info?.danceName)
            .put("dance_type", workCourseType(info))
        getManager()?.onEventEF("work_deleted_toast", extra)
    }

    /**
     * clickFrom is a non-null String, so click_from is always present, even when info is null.
     */
    fun clickShootAgainWorkPage(info: Pb_EfApiCommon.UserDanceInfo?, clickFrom: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(info, clickFrom), this, changeQuickRedirect, false, 3448).isSupported) {
            return
        }
        val extra = JSONObject()
            .put("dance_level", 'L'.toString() + info?.danceCourseInfo?.level)
            .put("dance_id", info?.danceDetail?.let { it.danceId.toString() })
            .put("dance_name", info?.danceDetail?.name)
            .put("dance_type", danceCourseType(info))
            .put("click_from", clickFrom)
        getManager()?.onEventEF("click_shoot_again_work_page", extra)
    }

    /**
     * The work twin of the method above. It sends the same event name and click_from key, with
     * course data taken from workCourseInfo.
     */
    fun clickShootAgainWorkPage(info: Pb_EfApiCommon.UserWorkInfo?, clickFrom: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(info, clickFrom), this, changeQuickRedirect, false, 3449).isSupported) {
            return
        }
        val extra = JSONObject()
            .put("dance_level", 'L'.toString() + info?.workCourseInfo?.level)
            .put("dance_id", info?.let { it.danceId.toString() })
            .put("dance_name", info?.danceName)
            .put("dance_type", workCourseType(info))
            .put("click_from", clickFrom)
        getManager()?.onEventEF("click_shoot_again_work_page", extra)
    }

    /**
     * Overloaded with a UserWorkInfo version, and both send share_songshooting_work. Kotlin
     * chooses the overload from the argument's static type, so a null passed without a type
     * doesn't compile.
     */
    fun shareSongshootingWork(info: Pb_EfApiCommon.UserDanceInfo?) {
        if (PatchProxy.proxy(arrayOf<Any?>(info), this, changeQuickRedirect, false, 3450).isSupported) {
            return
        }
        val extra = JSONObject()
            .put("dance_level", 'L'.toString() + info?.danceCourseInfo?.level)
            .put("dance_id", info?.danceDetail?.let { it.danceId.toString() })
            .put("dance_name", info?.danceDetail?.name)
            .put("dance_type", danceCourseType(info))
        getManager()?.onEventEF("share_songshooting_work", extra)
    }

    /**
     * Fields come from the work, through workCourseType, in the same way as the other work
     * overloads.
     */
    fun shareSongshootingWork(info: Pb_EfApiCommon.UserWorkInfo?) {
        if (PatchProxy.proxy(arrayOf<Any?>(info), this, changeQuickRedirect, false, 3451).isSupported) {
            return
        }
        val extra = JSONObject()
            .put("dance_level", 'L'.toString() + info?.workCourseInfo?.level)
            .put("dance_id", info?.let { it.danceId.toString() })
            .put("dance_name", info?.danceName)
            .put("dance_type", workCourseType(info))
        getManager()?.onEventEF("share_songshooting_work", extra)
    }

    /**
     * shareFrom is always added as share_from, alongside the four common dance keys.
     */
    fun shareSongshootingWorkFriend(info: Pb_EfApiCommon.UserDanceInfo?, shareFrom: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(info, shareFrom), this, changeQuickRedirect, false, 3452).isSupported) {
            return
        }
        val extra = JSONObject()
            .put("dance_level", 'L'.toString() + info?.danceCourseInfo?.level)
            .put("dance_id", info?.danceDetail?.let { it.danceId.toString() })
            .put("dance_name", info?.danceDetail?.name)
            .put("dance_type", danceCourseType(info))
            .put("share_from", shareFrom)
        getManager()?.onEventEF("share_songshooting_work_friend", extra)
    }

    /**
     * The work form of the friend share. Its event name and share_from key match the dance form.
     */
    fun shareSongshootingWorkFriend(info: Pb_EfApiCommon.UserWorkInfo?, shareFrom: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(info, shareFrom), this, changeQuickRedirect, false, 3453).isSupported) {
            return
        }
        val extra = JSONObject()
            .put("dance_level", 'L'.toString() + info?.workCourseInfo?.level)
            .put("dance_id", info?.let { it.danceId.toString() })
            .put("dance_name", info?.danceName)
            .put("dance_type", workCourseType(info))
            .put("share_from", shareFrom)
        getManager()?.onEventEF("share_songshooting_work_friend", extra)
    }

    /**
     * Same shape as the friend share, but sends share_songshooting_work_moment.
     */
    fun shareSongshootingWorkMoment(info: Pb_EfApiCommon.UserDanceInfo?, shareFrom: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(info, shareFrom), this, changeQuickRedirect, false, 3454).isSupported) {
            return
        }
        val extra = JSONObject()
            .put("dance_level", 'L'.toString() + info?.danceCourseInfo?.level)
            .put("dance_id", info?.danceDetail?.let { it.danceId.toString() })
            .put("dance_name", info?.danceDetail?.name)
            .put("dance_type", danceCourseType(info))
            .put("share_from", shareFrom)
        getManager()?.onEventEF("share_songshooting_work_moment", extra)
    }

    /**
     * The work form of the moment share. Its keys match those of the dance form.
     */
    fun shareSongshootingWorkMoment(info: Pb_EfApiCommon.UserWorkInfo?, shareFrom: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(info, shareFrom), this, changeQuickRedirect, false, 3455).isSupported) {
            return
        }
        val extra = JSONObject()
            .put("dance_level", 'L'.toString() + info?.workCourseInfo?.level)
            .put("dance_id", info?.let { it.danceId.toString() })
            .put("dance_name", info?.danceName)
            .put("dance_type", workCourseType(info))
            .put("share_from", shareFrom)
        getManager()?.onEventEF("share_songshooting_work_moment", extra)
    }

    /**
     * Sends only the four common dance keys for the detection toast of the backflow case.
     */
    fun songshootBackflowDetectionToast(info: Pb_EfApiCommon.UserDanceInfo?) {
        if (PatchProxy.proxy(arrayOf<Any?>(info), this, changeQuickRedirect, false, 3456).isSupported) {
            return
        }
        val extra = JSONObject()
            .put("dance_level", 'L'.toString() + info?.danceCourseInfo?.level)
            .put("dance_id", info?.danceDetail?.let { it.danceId.toString() })
            .put("dance_name", info?.danceDetail?.name)
            .put("dance_type", danceCourseType(info))
        getManager()?.onEventEF("songshoot_backflow_detection_toast", extra)
    }

    /**
     * Pairs with clickCancelshootDetectionToast; the two differ only in event name.
     */
    fun clickStartshootDetectionToast(info: Pb_EfApiCommon.UserDanceInfo?) {
        if (PatchProxy.proxy(arrayOf<Any?>(info), this, changeQuickRedirect, false, 3457).isSupported) {
            return
        }
        val extra = JSONObject()
            .put("dance_level", 'L'.toString() + info?.danceCourseInfo?.level)
            .put("dance_id", info?.danceDetail?.let { it.danceId.toString() })
            .put("dance_name", info?.danceDetail?.name)
            .put("dance_type", danceCourseType(info))
        getManager()?.onEventEF("click_startshoot_detection_toast", extra)
    }

    /**
     * Sends the same four keys as the start button, so the two choices can be compared on the same
     * dance fields.
     */
    fun clickCancelshootDetectionToast(info: Pb_EfApiCommon.UserDanceInfo?) {
        if (PatchProxy.proxy(arrayOf<Any?>(info), this, changeQuickRedirect, false, 3458).isSupported) {
            return
        }
        val extra = JSONObject()
            .put("dance_level", 'L'.toString() + info?.danceCourseInfo?.level)
            .put("dance_id", info?.danceDetail?.let { it.danceId.toString() })
            .put("dance_name", info?.danceDetail?.name)
            .put("dance_type", danceCourseType(info))
        getManager()?.onEventEF("click_cancelshoot_detection_toast", extra)
    }

    // 进入过未开始
    fun songshootBackflowUnstartedToast(info: Pb_EfApiCommon.UserDanceInfo?) {
        // Sends only the four common dance keys under its own event name.
        if (PatchProxy.proxy(arrayOf<Any?>(info), this, changeQuickRedirect, false, 3459).isSupported) {
            return
        }
        val extra = JSONObject()
            .put("dance_level", 'L'.toString() + info?.danceCourseInfo?.level)
            .put("dance_id", info?.danceDetail?.let { it.danceId.toString() })
            .put("dance_name", info?.danceDetail?.name)
            .put("dance_type", danceCourseType(info))
        getManager()?.onEventEF("songshoot_backflow_unstarted_toast", extra)
    }

    // 未开始点击拍同款
    fun clickShootOthersUnstartedToast(info: Pb_EfApiCommon.UserDanceInfo?) {
        // Shares its key set with the other unstarted-toast events.
        if (PatchProxy.proxy(arrayOf<Any?>(info), this, changeQuickRedirect, false, 3460).isSupported) {
            return
        }
        val extra = JSONObject()
            .put("dance_level", 'L'.toString() + info?.danceCourseInfo?.level)
            .put("dance_id", info?.danceDetail?.let { it.danceId.toString() })
            .put("dance_name", info?.danceDetail?.name)
            .put("dance_type", danceCourseType(info))
        getManager()?.onEventEF("click_shoot_others_unstarted_toast", extra)
    }

    /**
     * Like the other unstarted-toast events, it reads no shared state.
     */
    fun clickKnownUnstartedToast(info: Pb_EfApiCommon.UserDanceInfo?) {
        if (PatchProxy.proxy(arrayOf<Any?>(info), this, changeQuickRedirect, false, 3461).isSupported) {
            return
        }
        val extra = JSONObject()
            .put("dance_level", 'L'.toString() + info?.danceCourseInfo?.level)
            .put("dance_id", info?.danceDetail?.let { it.danceId.toString() })
            .put("dance_name", info?.danceDetail?.name)
            .put("dance_type", danceCourseType(info))
        getManager()?.onEventEF("click_known_unstarted_toast", extra)
    }

    // 进入过未购买
    fun songshootBackflowUnpurchasedToast(info: Pb_EfApiCommon.UserDanceInfo?) {
        // Sends only the four common dance keys for the unpurchased case.
        if (PatchProxy.proxy(arrayOf<Any?>(info), this, changeQuickRedirect, false, 3462).isSupported) {
            return
        }
        val extra = JSONObject()
            .put("dance_level", 'L'.toString() + info?.danceCourseInfo?.level)
            .put("dance_id", info?.danceDetail?.let { it.danceId.toString() })
            .put("dance_name", info?.danceDetail?.name)
            .put("dance_type", danceCourseType(info))
        getManager()?.onEventEF("songshoot_backflow_unpurchased_toast", extra)
    }

    /**
     * Pairs with clickShootOthersUnpurchasedToast, which sends the same keys under a different
     * event name.
     */
    fun clickTobuyUnpurchasedToast(info: Pb_EfApiCommon.UserDanceInfo?) {
        if (PatchProxy.proxy(arrayOf<Any?>(info), this, changeQuickRedirect, false, 3463).isSupported) {
            return
        }
        val extra = JSONObject()
            .put("dance_level", 'L'.toString() + info?.danceCourseInfo?.level)
            .put("dance_id", info?.danceDetail?.let { it.danceId.toString() })
            .put("dance_name", info?.danceDetail?.name)
            .put("dance_type", danceCourseType(info))
        getManager()?.onEventEF("click_tobuy_unpurchased_toast", extra)
    }

    /**
     * Shares its key set with the other unpurchased-toast events.
     */
    fun clickShootOthersUnpurchasedToast(info: Pb_EfApiCommon.UserDanceInfo?) {
        if (PatchProxy.proxy(arrayOf<Any?>(info), this, changeQuickRedirect, false, 3464).isSupported) {
            return
        }
        val extra = JSONObject()
            .put("dance_level", 'L'.toString() + info?.danceCourseInfo?.level)
            .put("dance_id", info?.danceDetail?.let { it.danceId.toString() })
            .put("dance_name", info?.danceDetail?.name)
            .put("dance_type", danceCourseType(info))
        getManager()?.onEventEF("click_shoot_others_unpurchased_toast", extra)
    }

    /**
     * Encodes booleans as 1 or 0 for the is_* keys; for example, isFrontFace true gives 1 and
     * isModule false gives 0.
     */
    private fun toFlag(value: Boolean): Int {
        return if (value) 1 else 0
    }

}
