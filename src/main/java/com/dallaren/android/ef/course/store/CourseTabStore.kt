/*
 * Keeps course-tab data in the key-value store named ef.sp.coursetab and delegates each Store
 * override to it. Cached homepage data, the new-label date and the red-dot flag are keyed per user
 * by appending the account user id. Class times and read flags are keyed by class id only. The
 * helper methods are @Synchronized on this object, so they exclude each other, but getCourseData
 * and the delegating overrides take no lock.
 */
package com.dallaren.android.ef.course.store

import android.os.Parcelable
import com.bytedance.ef.ef_api_schedule_v1_get_schedule_homepage.proto.Pb_EfApiScheduleV1GetScheduleHomepage
import com.selrirex.android.account.api.AccountManagerDelegator
import com.dallaren.android.store.Store
import com.dallaren.android.store.StoreFactoryDelegator
import com.dallaren.android.json.GsonUtils
import com.dallaren.android.ef.ui.DateUtils2
import com.dallaren.android.log.LogDelegator

object CourseTabStore : Store {

    private val store = StoreFactoryDelegator.getStoreWithDefaults("ef.sp.coursetab")

    @Synchronized
    fun saveCourseData(data: Pb_EfApiScheduleV1GetScheduleHomepage.ScheduleV1GetScheduleHomePageData) {
        // Stored as JSON under key_course_data plus the user id, for example key_course_data42 for
        // user 42. getCourseData reads the same key.
        putString("key_course_data${AccountManagerDelegator.getUserId()}", GsonUtils.toJson(data))
    }

    fun getCourseData(): Pb_EfApiScheduleV1GetScheduleHomepage.ScheduleV1GetScheduleHomePageData? {
        try {
            // Returns null when the stored value is empty or fails to parse as JSON. Any other
            // exception raised while reading is logged under the tag CourseTabStore and also ends
            // in null.
            return getString("key_course_data${AccountManagerDelegator.getUserId()}")?.takeIf { value ->
                value.isNotEmpty()
            }?.let {
                // 解析失败时直接返回null
                try {
                    GsonUtils.getGson().fromJson(it, Pb_EfApiScheduleV1GetScheduleHomepage.ScheduleV1GetScheduleHomePageData::class.java)
                } catch (e: Exception) {
                    null
                }
            }
        } catch (e: Exception) {
            LogDelegator.e("CourseTabStore", e.message.toString())
        }
        return null
    }

    @Synchronized
    fun saveClassTime(classId: String, classTime: Long) {
        putLong(classId, classTime)
    }

    @Synchronized
    fun getClassTime(classId: String): Long {
        // Returns 0 when no time was saved for this class id.
        return getLong(classId, 0L)
    }

    @Synchronized
    fun markClassRead(classId: String, position: Int) {
        // The key is the class id with the position appended, so class abc at position 3 uses the
        // key abc3.
        setBoolean(classId + position, true)
    }

    @Synchronized
    fun isClassRead(classId: String, position: Int): Boolean {
        // Returns false until markClassRead has been called with the same id and position.
        return getBoolean(classId + position, false)
    }

    @Synchronized
    fun getNewLabelDate(): String? {
        return getString("key_new_label_today_show" + AccountManagerDelegator.getUserId())
    }

    @Synchronized
    fun saveNewLabelDate() {
        // Saves today's date string from DateUtils2, so getNewLabelDate can return it later for
        // this user.
        val date = DateUtils2.getTodayString()
        putString("key_new_label_today_show" + AccountManagerDelegator.getUserId(), date)
    }

    @Synchronized
    fun isRedDotLabelShown(): Boolean {
        // Returns false until markRedDotLabelShown has run for the current user.
        return getBoolean("key_reddot_label_show" + AccountManagerDelegator.getUserId(), false)
    }

    @Synchronized
    fun markRedDotLabelShown() {
        setBoolean("key_reddot_label_show" + AccountManagerDelegator.getUserId(), true)
    }

    override fun clearAll() {
        store.clearAll()
    }

    override fun putFloat(key: String, value: Float) {
        store.putFloat(key, value)
    }

    override fun setBoolean(key: String, value: Boolean) {
        store.setBoolean(key, value)
    }

    override fun getFloat(key: String, defaultValue: Float): Float {
        return store.getFloat(key, defaultValue)
    }

    override fun getBoolean(key: String, defualtVal: Boolean): Boolean {
        return store.getBoolean(key, defualtVal)
    }

    override fun setInt(key: String, value: Int) {
        store.setInt(key, value)
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        return store.getInt(key, defaultValue)
    }

    override fun getInt(key: String): Int {
        return store.getInt(key)
    }

    override fun putParcelable(key: String, value: Parcelable) {
        store.putParcelable(key, value)
    }

    override fun putLong(key: String, value: Long) {
        store.putLong(key, value)
    }

    override fun erase(vararg keys: String): Boolean {
        return store.erase(*keys)
    }

    override fun <T : Parcelable?> getParcelable(key: String, clazz: Class<T>, defaultVal: T): T {
        return store.getParcelable(key, clazz, defaultVal)
    }

    override fun getLong(key: String, defaultValue: Long): Long {
        return store.getLong(key, defaultValue)
    }

    override fun getString(key: String): String {
        return store.getString(key)
    }

    override fun putString(key: String, value: String) {
        store.putString(key, value)
    }

    override fun getString(key: String, defValue: String): String {
        return store.getString(key, defValue)
    }
}
