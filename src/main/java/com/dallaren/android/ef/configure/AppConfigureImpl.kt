package com.dallaren.android.ef.configure

import com.dallaren.android.appcontext.IAppConfigure
import com.dallaren.android.ef.store.HttpEnvStore
import com.dallaren.android.store.StoreFactory

object AppConfigureImpl : IAppConfigure {

    /**
     * Every flag below is persisted in this store; the HTTP environment is kept in HttpEnvStore
     * instead.
     */
    private val store = StoreFactory.createStore("ef.sp.configure")

    private const val KEY_LOG_TO_ET = "send_log_to_et"
    override val KEY_REGION = "region"
    override val KEY_CARRIER_REGION = "carrier_region"
    private const val KEY_ENABLE_COURSE_UPDATE = "app_configure_course_update"

    override val APP_NAME_STANDARD: String = "ef_chinese"

    override val FEEDBACK_APPKEY: String = "YOUR_FEEDBACK_APPKEY"

    override val FEEDBACK_ROUTE_URL: String = "//mine/feedback"

    override val WECHAT_APP_ID: String = "YOUR_WECHAT_APP_ID"

    override val QQ_APP_ID: String = "YOUR_QQ_APP_ID"

    @JvmStatic
    fun getInst(): AppConfigureImpl = this

    /**
     * Defaults to false until a value has been stored.
     */
    override fun logToET(): Boolean {
        return store.getBoolean(KEY_LOG_TO_ET, false)
    }

    override fun setLogToET(value: Boolean) {
        store.putBoolean(KEY_LOG_TO_ET, value)
    }

    /**
     * Delegates to HttpEnvStore, so useBoe and usePPE always reflect this value.
     */
    override fun getHttpEnv(): Int {
        return HttpEnvStore.getHttpEnv()
    }

    override fun setHttpEnv(env: Int) {
        HttpEnvStore.setHttpEnv(env)
    }

    /**
     * True only when the stored environment is 1; any other value, including 2, gives false.
     */
    override fun useBoe(): Boolean {
        return getHttpEnv() == 1
    }

    /**
     * True only when the stored environment is 2.
     */
    override fun usePPE(): Boolean {
        return getHttpEnv() == 2
    }

    /**
     * Defaults to true until a value has been stored.
     */
    override fun getIsCourseUpdateEnabled(): Boolean {
        return store.getBoolean(KEY_ENABLE_COURSE_UPDATE, true)
    }

    override fun setCourseUpdateEnabled(value: Boolean) {
        store.putBoolean(KEY_ENABLE_COURSE_UPDATE, value)
    }

    override fun setCarrierRegion(str: String) {
        store.putString(KEY_CARRIER_REGION, str)
    }

    override fun getCarrierRegion(): String {
        return store.getString(KEY_CARRIER_REGION)
    }
}
