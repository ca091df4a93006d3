/*
 * Caches home page content as Gson JSON strings in one named key-value store and tracks when and
 * how often pop-up windows were shown. That content is the sale list, banner, ads card, splash
 * data and a course reminder pair. Each reader treats a missing or empty string as absent and
 * returns null, and it also returns null when parsing fails. Splash and course reminder keys
 * include the current user id, read on every call. The overridden Store methods forward to the
 * backing store, so the typed helpers and outside callers share the same entries.
 */
package com.dallaren.android.ef.homepage.store

import android.os.Parcelable
import android.text.TextUtils
import com.bytedance.ef.ef_api_goods_v2_get_hp_sale_list.proto.Pb_EfApiGoodsV2GetHpSaleList.GoodsV2GetHpSaleData
import com.selrirex.android.account.api.AccountManagerDelegator
import com.dallaren.android.json.GsonUtils
import com.dallaren.android.ef.homepage.model.AdsCardData
import com.dallaren.android.ef.homepage.model.BannerData
import com.dallaren.android.ef.ui.DateUtils2
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.store.StoreFactoryDelegator
import com.dallaren.android.store.Store

/**
 * Each Store override below only calls the same method on the backing store.
 */
object HomePageStore : Store {
    private const val STORE_NAME = "ef.sp.homepage"
    /**
     * Returns this same singleton and adds no state of its own.
     */
    val instance get() = this

    private val store: Store = StoreFactoryDelegator.getStoreWithDefaults(STORE_NAME)

    private const val HOME_PAGE_DATA_KEY = "key_home_page_data"
    private const val BANNER_DATA_KEY = "key_banner_data"
    private const val ADS_CARD_DATA_KEY = "key_ads_card_data"
    private const val COURSE_REMIND_DAY_KEY = "key_course_remind_day"

    private const val SPLASH_DATA = "key_splash_data"

    private const val POP_WINDOW_SHOW_DATE = "key_popwindow_show_date"
    private const val POP_WINDOW_SHOW_COUNT = "key_popwindow_show_count"

    private fun getHomePageDataKey() = "$HOME_PAGE_DATA_KEY"
    fun getHomePageData(): GoodsV2GetHpSaleData? {
        return try {
            // An empty string counts as absent. A parse failure is caught inside and returns null
            // without a log entry. Only errors outside parsing reach the outer catch and get
            // logged.
            getString(getHomePageDataKey())?.takeIf { it.isNotEmpty() }?.let {
                try {
                    GsonUtils.getGson().fromJson(it, GoodsV2GetHpSaleData::class.java)
                } catch (ex: Exception) {
                    null
                }
            }
        } catch (ex: Exception) {
            LogDelegator.e(
                "HomePageStore",
                ex.message.toString()
            )
            null
        }
    }

    /**
     * Synchronized on the HomePageStore object, so saves marked this way run one at a time. Each
     * save replaces the whole cached value.
     */
    @Synchronized
    fun saveHomePageData(data: GoodsV2GetHpSaleData) =
        putString(getHomePageDataKey(), GsonUtils.toJson(data))

    private fun getBannerDataKey() = "$BANNER_DATA_KEY"

    fun getBannerData(): BannerData? {
        return try {
            getString(getBannerDataKey())?.takeIf { it.isNotEmpty() }?.let {
                try {
                    GsonUtils.getGson().fromJson(it, BannerData::class.java)
                } catch (ex: Exception) {
                    null
                }
            }
        } catch (ex: Exception) {
            LogDelegator.e(
                "HomePageStore",
                ex.message.toString()
            )
            null
        }
    }

    @Synchronized
    fun saveBannerData(data: BannerData) =
        putString(getBannerDataKey(), GsonUtils.toJson(data))

    private fun getAdsCardDataKey() = "$ADS_CARD_DATA_KEY"
    fun getAdsCardData(): AdsCardData? {
        return try {
            getString(getAdsCardDataKey())?.takeIf { it.isNotEmpty() }?.let {
                try {
                    GsonUtils.getGson().fromJson(it, AdsCardData::class.java)
                } catch (ex: Exception) {
                    null
                }
            }
        } catch (ex: Exception) {
            LogDelegator.e(
                "HomePageStore",
                ex.message.toString()
            )
            null
        }
    }

    @Synchronized
    fun saveAdsCardData(data: AdsCardData) =
        putString(getAdsCardDataKey(), GsonUtils.toJson(data))

    /**
     * The user id suffix gives each account its own key, for example key_course_remind_day42 for
     * user id 42. After an account switch, reads use the new user's key.
     */
    private fun getCourseRemindDayKey() = "$COURSE_REMIND_DAY_KEY${AccountManagerDelegator.getUserId()}"
    fun getCourseRemindDay(): Pair<String,String>?{
        return try {
            getString(getCourseRemindDayKey())?.takeIf { it.isNotEmpty() }?.let {
                try {
                    GsonUtils.getGson().fromJson(it, Pair::class.java) as Pair<String, String>
                } catch (ex: Exception) {
                    null
                }
            }
        } catch (ex: Exception) {
            LogDelegator.e(
                "HomePageStore",
                ex.message.toString()
            )
            null
        }
    }

    fun saveCourseRemindDay(pair: Pair<String, String>){
        putString(getCourseRemindDayKey(), GsonUtils.toJson(pair))
    }

    /**
     * The key is payStatus, then the constant, then id, so one id keeps a separate date for each
     * pay status. For example, "1" and "7" give 1key_popwindow_show_date7. An empty id stores
     * nothing.
     */
    fun savePopWindowShowDate(id: String, payStatus: String) {
        if (TextUtils.isEmpty(id)){
            return
        }
        // Overwrites the earlier date, so only the latest day the window was shown is kept.
        val date = DateUtils2.getTodayString()
        putString(payStatus + POP_WINDOW_SHOW_DATE + id, date)
    }

    fun getPopWindowShowDate(id: String, payStatus: String): String? {
        if (TextUtils.isEmpty(id)){
            // With an empty id the store is not read, and an empty string comes back.
            return ""
        }
        return getString(payStatus + POP_WINDOW_SHOW_DATE + id)
    }

    fun savePopWindowShowCount(id: String, showCount: Int, payStatus: String) {
        if (TextUtils.isEmpty(id)){
            return
        }
        // Stores the count exactly as passed and does not add it to the previous value.
        setInt(payStatus + POP_WINDOW_SHOW_COUNT + id, showCount)
    }

    fun getPopWindowShowCount(id: String, payStatus: String): Int {
        if (TextUtils.isEmpty(id)){
            return 0
        }
        // The one-argument getInt is used, so a key never written returns the backing store's own
        // default.
        return getInt(payStatus + POP_WINDOW_SHOW_COUNT + id)
    }

    /**
     * Like the reminder key, this key is per user and depends on whoever is logged in at the time
     * of the call.
     */
    private fun getSplashDataKey() = "$SPLASH_DATA${AccountManagerDelegator.getUserId()}"
    //获取SplashData
    fun getSplashData(): SplashData? {
        // This reader has no outer catch. Only Gson parse failures are caught here, and they
        // return null.
        return getString(getSplashDataKey())?.takeIf { it.isNotEmpty() }?.let {
            return try {
                GsonUtils.getGson().fromJson(it, SplashData::class.java)
            } catch (ex: Exception) {
                null
            }
        }
    }

    //保存SplashData
    @Synchronized
    fun saveSplashData(data: SplashData) {
        putString(getSplashDataKey(), GsonUtils.toJson(data))
    }

    override fun setBoolean(key: String, value: Boolean) {
        store.setBoolean(key, value)
    }

    override fun setInt(key: String, value: Int) {
        store.setInt(key, value)
    }

    override fun <T : Parcelable?> getParcelable(key: String, clazz: Class<T>, default: T): T {
        return store.getParcelable(key, clazz, default)
    }

    override fun putParcelable(key: String, value: Parcelable) {
        store.putParcelable(key, value)
    }

    override fun putString(key: String, value: String) {
        store.putString(key, value)
    }

    override fun clearAll() {
        store.clearAll()
    }

    override fun putFloat(key: String, value: Float) {
        store.putFloat(key, value)
    }

    override fun getBoolean(key: String, defualtVal: Boolean): Boolean {
        return store.getBoolean(key, defualtVal)
    }

    override fun getFloat(key: String, defaultValue: Float): Float {
        return store.getFloat(key, defaultValue)
    }

    override fun getInt(key: String): Int {
        return store.getInt(key)
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        return store.getInt(key, defaultValue)
    }

    override fun getLong(key: String, defaultValue: Long): Long {
        return store.getLong(key, defaultValue)
    }

    override fun getString(key: String): String {
        return store.getString(key)
    }

    override fun getString(key: String, defValue: String): String {
        return store.getString(key, defValue)
    }

    override fun erase(vararg keys: String): Boolean {
        return store.erase(*keys)
    }

    override fun putLong(key: String, value: Long) {
        store.putLong(key, value)
    }
}
