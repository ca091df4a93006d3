/*
 * Keeps course-detail preferences in the store named "ef.sp.course": a cached interaction-video
 * time, one-way flags for the record-audio permission request and the trial course card, the
 * network dialog's last shown time, the last joined live game and the player's control-lock flag.
 * The typed accessors fix each key and its default. The Store overrides below pass every call
 * unchanged to the delegate from StoreFactoryDelegator.
 */
package com.dallaren.android.ef.coursedetail.cache

import android.os.Parcelable
import com.dallaren.android.store.Store
import com.dallaren.android.store.StoreFactoryDelegator

/**
 * 存储课程详情相关的sp
 */

object CourseStore : Store {
    /**
     * The delegate is fetched once, when this object is first used, and is shared by every
     * accessor.
     */
    private val store = StoreFactoryDelegator.getStore("ef.sp.course")

    /**
     * 存储互动视频时间缓存
     */
    fun setInteractionVideoTime(videoTime: String) = putString("interaction_video_time_cache", videoTime)

    /**
     * Returns an empty string when no time has been saved.
     */
    fun getInteractionVideoTime(): String = getString("interaction_video_time_cache", "")

    /**
     * 判断是否请求了录音权限
     */
    fun hasRequestedRecordAudioPermission(): Boolean = getBoolean("has_request_record_audio_permission", false)

    /**
     * 设置已请求录音权限
     */
    fun setRequestedRecordAudioPermission() {
        // Only the value true is ever written here, so the flag can be reset only through clearAll
        // or erase.
        setBoolean("has_request_record_audio_permission", true)
    }

    /**
     * 设置网络弹窗显示的时间
     */
    fun setShowNetworkDialogTime(time: Long) {
        putLong("show_network_dialog_show_time", time)
    }

    /**
     * 网络弹窗显示的时间
     */
    fun getShowNetworkDialogTime(): Long {
        // A result of 0 means no time has been recorded yet.
        return getLong("show_network_dialog_show_time", 0)
    }

    /**
     * 是否已经加入过该课堂该轮次的直播游戏
     */
    fun hasJoinedLivingGame(classId: String, roundNo: Int): Boolean {
        // Only the last joined class and round are kept, as one "classId_roundNo" string. For
        // example, after setJoinedLivingGame("c1", 2) the stored value is "c1_2", so ("c1", 2)
        // gives true and ("c1", 3) gives false.
        return getString("has_joined_living_game", "default_cache_classId") == classId + "_" + roundNo
    }

    fun setJoinedLivingGame(classId: String, roundNo: Int) {
        // Overwrites any earlier class and round, so joining a new round forgets the previous one.
        putString("has_joined_living_game", classId + "_" + roundNo)
    }

    /**
     * 是否已经展示过体验课卡片
     */
    fun hasShowedTrialCourseCard(): Boolean {
        return getBoolean("has_showed_trial_course_card", false)
    }

    fun setShowedTrialCourseCard() {
        // One-way flag, like the record-audio one: it is reset only by clearAll or erase.
        setBoolean("has_showed_trial_course_card", true)
    }

    /**
     * 设置播放器操作面板锁定标志位
     */
    fun setVideoControlViewLocking(isLocking: Boolean) {
        setBoolean("video_controlview_locking", isLocking)
    }

    /**
     * 获取播放器操作面板锁定标识
     */
    fun isVideoControlViewLocking(): Boolean {
        // Defaults to unlocked when nothing has been saved.
        return getBoolean("video_controlview_locking", false)
    }

    /**
     * Removes every key in "ef.sp.course", which resets all the flags, times and game records
     * above to their defaults.
     */
    override fun clearAll() {
        store.clearAll()
    }

    override fun getBoolean(key: String, defValue: Boolean): Boolean {
        return store.getBoolean(key, defValue)
    }

    override fun setBoolean(key: String, value: Boolean) {
        store.setBoolean(key, value)
    }

    override fun getFloat(key: String, defValue: Float): Float {
        return store.getFloat(key, defValue)
    }

    override fun putFloat(key: String, value: Float) {
        store.putFloat(key, value)
    }

    /**
     * With no default given, the value returned for a missing key is left to the delegate.
     */
    override fun getInt(key: String): Int {
        return store.getInt(key)
    }

    override fun getInt(key: String, defValue: Int): Int {
        return store.getInt(key, defValue)
    }

    override fun setInt(key: String, value: Int) {
        store.setInt(key, value)
    }

    override fun getLong(key: String, defaultValue: Long): Long {
        return store.getLong(key, defaultValue)
    }

    override fun putLong(key: String, value: Long) {
        store.putLong(key, value)
    }

    override fun <T : Parcelable?> getParcelable(key: String, clazz: Class<T>, defValue: T): T {
        return store.getParcelable(key, clazz, defValue)
    }

    override fun putParcelable(key: String, value: Parcelable) {
        return store.putParcelable(key, value)
    }

    override fun getString(key: String): String {
        return store.getString(key)
    }

    override fun getString(key: String, defValue: String): String {
        return store.getString(key, defValue)
    }

    override fun putString(key: String, value: String) {
        return store.putString(key, value)
    }

    override fun erase(vararg keys: String): Boolean {
        return store.erase(*keys)
    }
}
