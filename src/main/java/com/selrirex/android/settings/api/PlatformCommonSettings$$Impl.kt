/*
 * Provides the AgreementUrls stored under the key "ggl_platform_business" and refreshes that
 * stored JSON. The settings getter reads in three tiers: the in-memory mCachedSettings map first,
 * then JSON in mStorage parsed with Gson, and finally a default built through SettingsFactory.
 * updateSettings writes new JSON into mStorage and removes the cache entry, so the next read
 * parses the new JSON. When it is passed null, updateSettings may get its own result from
 * d.cm(context).ih(""). Whether it does depends on a stored version number and flags kept in
 * spHelper under a composite key.
 */
package com.selrirex.android.settings.api

import com.bytedance.news.common.settings.a.c
import com.bytedance.news.common.settings.a.d
import com.bytedance.news.common.settings.a.e
import com.bytedance.news.common.settings.api.a_2
import com.bytedance.services.apm.api.IEnsure
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.concurrent.ConcurrentHashMap

/**
 * mStorage may be null; then the getter always falls back to the factory default and
 * updateSettings writes nothing.
 */
class `PlatformCommonSettings$$Impl`(private var mStorage: com.bytedance.news.common.settings.api.c?) : PlatformCommonSettings {
    private val mStickySettings: ConcurrentHashMap<String, Any> = ConcurrentHashMap()
    private val mTransientSettings: ConcurrentHashMap<String, Any> = ConcurrentHashMap()
    /**
     * Only the getter fills this map, and only with non-null values; updateSettings removes the
     * entry after writing fresh JSON.
     */
    private val mCachedSettings: ConcurrentHashMap<String, Any> = ConcurrentHashMap()
    /**
     * Returns a new SettingsFactory only when asked for that class and null otherwise; every
     * fallback site passes it along with SettingsFactory::class.java and calls create().
     */
    private val mInstanceCreator = object : c {
        override fun <T> F(clazz: Class<T>): T? {
            if(clazz == SettingsFactory::class.java)
                return SettingsFactory() as T?
            return null
        }
    }

    private var mExposedManager: com.bytedance.news.common.settings.api.a.a
    private var iEnsure: IEnsure? = null
    init {
        mExposedManager = com.bytedance.news.common.settings.api.a.a.cl(com.bytedance.news.common.settings.a.a.getContext())
        // If no IEnsure service is returned, every ensureNotReachHere call below is skipped
        // through the safe-call operator.
        iEnsure = com.bytedance.news.common.service.manager.ServiceManager.getService(IEnsure::class.java)
    }

    companion object {
        /**
         * updateSettings compares this with the int stored under the composite key; a mismatch
         * makes it fetch a result even when the caller passed none.
         */
        private const val VERSION = 1116440601
        private val GSON = Gson()
    }

    override val settings: AgreementUrls?
        get() {
            // Marked on every read, cached or not.
            mExposedManager.markExposed("ggl_platform_business")
            var value:AgreementUrls?
            if (mCachedSettings.containsKey("ggl_platform_business")) {
                value = mCachedSettings["ggl_platform_business"] as AgreementUrls?
                if(value == null) {
                    value = com.bytedance.news.common.settings.a.b.a(SettingsFactory::class.java, mInstanceCreator)
                        .create()
                    iEnsure?.ensureNotReachHere("value == null " + "ggl_platform_business")
                }
            } else {
                var json: String? = null;
                if (mStorage != null && mStorage!!.contains("ggl_platform_business")) {
                    json = mStorage!!.getString("ggl_platform_business");
                    try {
                        // Gson returns null for empty JSON, so a stored "" ends up in the null
                        // branch below: a default is returned, reported, and not cached.
                        value = GSON.fromJson<AgreementUrls>(json, object : TypeToken<AgreementUrls?>() {}.type);
                    } catch (e: Exception) {
                        // Malformed JSON yields a non-null default that the code below caches, so
                        // the bad JSON is not parsed again until updateSettings removes the entry.
                        value = com.bytedance.news.common.settings.a.b.a(SettingsFactory::class.java, mInstanceCreator).create();
                        iEnsure?.ensureNotReachHere(e, "gson from json error$json");
                        e.printStackTrace();
                    }
                } else {
                    value = com.bytedance.news.common.settings.a.b.a(SettingsFactory::class.java, mInstanceCreator)
                        .create()
                }
                if(value != null) {
                    mCachedSettings["ggl_platform_business"] = value
                } else {
                    value = com.bytedance.news.common.settings.a.b.a(SettingsFactory::class.java, mInstanceCreator)
                        .create()
                    iEnsure?.ensureNotReachHere("value == null key = " + "ggl_platform_business")
                }
            }
            return value
        }

    override fun updateSettings(settingsPullResult: a_2?) {
        val  spHelper= e.cn(com.bytedance.news.common.settings.a.a.getContext())
        var pullResult: a_2? = settingsPullResult
        // Only a null argument leads to the self-fetch paths; a caller's non-null result goes
        // straight to storage.
        if (pullResult == null) {
            if (VERSION != spHelper.ik("ggl_platform_business_com.selrirex.android.settings.api.PlatformCommonSettings")) {
                //本地版本号和取出来的版本号不一致
                pullResult = d.cm(com.bytedance.news.common.settings.a.a.getContext()).ih( "")
                try {
                    // When QX() is true and the fetch returned null, VERSION is not stored, so a
                    // later call with null retries the fetch.
                    if (mExposedManager.QX()) {
                        if (pullResult != null) {
                            spHelper!!.B("ggl_platform_business_com.selrirex.android.settings.api.PlatformCommonSettings", VERSION)
                        } //如果取值为空则什么都不做
                    } else {
                        spHelper!!.B("ggl_platform_business_com.selrirex.android.settings.api.PlatformCommonSettings", VERSION)
                    }
                } catch (e1: Throwable) {
                    // If QX() throws, VERSION is stored only when a result was obtained.
                    if (pullResult != null) {
                        spHelper!!.B("ggl_platform_business_com.selrirex.android.settings.api.PlatformCommonSettings", VERSION)
                    }
                    iEnsure?.ensureNotReachHere(e1, "isUseOneSpForAppSettings error")
                }
            } else if(spHelper.aS("ggl_platform_business_com.selrirex.android.settings.api.PlatformCommonSettings", ""))  {
                pullResult = d.cm(com.bytedance.news.common.settings.a.a.getContext()).ih( "")
            } else {
                try {
                    // pullResult is always null inside this outer branch; the fetch runs only when
                    // QX() is true and im(key) is false, and il(key) is then called on the same
                    // key.
                    if (pullResult == null && mExposedManager.QX() && !spHelper!!.im("ggl_platform_business_com.selrirex.android.settings.api.PlatformCommonSettings")) {
                        pullResult = d.cm(com.bytedance.news.common.settings.a.a.getContext()).ih( "")
                        spHelper!!.il("ggl_platform_business_com.selrirex.android.settings.api.PlatformCommonSettings")
                    }
                } catch (e1: Throwable) {
                    iEnsure?.ensureNotReachHere(e1, "isUseOneSpForAppSettings error")
                }
            }
        }
        // Copied into a local val because mStorage is a var, which lets the compiler treat it as
        // non-null below.
        val storage = mStorage
        if (pullResult != null && storage != null) {
            val jsonObject = pullResult!!.getAppSettings()
            // If the key is absent, the old JSON and the cached object stay in place; apply() and
            // the token write still run.
            if (null != jsonObject && jsonObject.has("ggl_platform_business")) {
                storage.putString("ggl_platform_business", jsonObject.optString("ggl_platform_business"))
                mCachedSettings.remove("ggl_platform_business")
            }
            storage.apply()
            // The token is saved under the same composite key that holds the version.
            spHelper!!.aR("ggl_platform_business_com.selrirex.android.settings.api.PlatformCommonSettings", pullResult!!.getToken())
        } else if (pullResult != null) {
            val storage1 = mStorage
        }
    }

}
