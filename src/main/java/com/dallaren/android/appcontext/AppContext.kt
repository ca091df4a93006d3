/*
 * Forwards every IAppContext query and setting to one implementation obtained from
 * SafeServiceManager on first use. Nearly every method follows the same two steps: it hands its
 * arguments, this, changeQuickRedirect and a per-method number to PatchProxy, then returns the
 * patch's result when isSupported is true and the delegate's result otherwise. Setters return
 * early when a patch handles them, so the delegate never sees that call. getBuildInfo is the one
 * member that skips the patch check and always reads the delegate.
 */
package com.dallaren.android.appcontext

import android.app.Application
import android.content.Context
import com.bytedance.news.common.service.manager.a.SafeServiceManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

/**
 * AppContext is a Kotlin object, so it is a single instance created on first access. The delegate
 * is looked up only during that initialization and is never refreshed, so later changes to what
 * SafeServiceManager would return have no effect here.
 */
object AppContext : IAppContext {
    // Robust hot-patch hook; when set, a patch may take over any method below.
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Evaluated on first access to AppContext. That access throws when the call yields null (the !!)
     * or a non-IAppContext, so every method below can use delegate without a null
     * check.
     */
    private val delegate: IAppContext = SafeServiceManager.getService(IAppContext::class)!!
    /**
     * Each method in this object passes a different number to PatchProxy; across the object the
     * numbers run from 121 to 169, each used exactly once, in an order that does not follow the
     * order of the methods.
     */
    override fun getAPP_NAME_STANDARD(): String {
        val proxy: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            121
        )
        // When isSupported is true, proxy.result must already be a non-null String: the cast
        // neither converts the value nor falls back to the delegate.
        return if (proxy.isSupported) proxy.result as String else delegate.getAPP_NAME_STANDARD()
    }

    override fun getAid(): Int {
        val proxy: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            128
        )
        // Casting the boxed result to Int requires the patch to return an Integer; a Long or Short
        // result throws ClassCastException instead of being narrowed or widened.
        return if (proxy.isSupported) proxy.result as Int else delegate.getAid()
    }

    override fun getAppName(): String {
        val proxy: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            129
        )
        return if (proxy.isSupported) proxy.result as String else delegate.getAppName()
    }

    override fun getApplication(): Application {
        val proxy: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            130
        )
        // A patched call returns the patch's Application object itself, so it can differ from the
        // one the delegate would return.
        return if (proxy.isSupported) proxy.result as Application else delegate.getApplication()
    }

    /**
     * No PatchProxy check here, so setting changeQuickRedirect cannot redirect this call; it is
     * the only member that always goes straight to the delegate.
     */
    override fun getBuildInfo(): String = delegate.getBuildInfo()

    override fun getCarrierRegion(): String {
        val proxy: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            131
        )
        return if (proxy.isSupported) proxy.result as String else delegate.getCarrierRegion()
    }

    override fun getChannel(): String {
        val proxy: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            132
        )
        return if (proxy.isSupported) proxy.result as String else delegate.getChannel()
    }

    override fun getChannelId(): Int {
        val proxy: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            133
        )
        return if (proxy.isSupported) proxy.result as Int else delegate.getChannelId()
    }

    override fun getContext(): Context {
        val proxy: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            134
        )
        // The result is returned as a Context without further checks, so a patch may hand back any
        // Context subclass, including an Application.
        return if (proxy.isSupported) proxy.result as Context else delegate.getContext()
    }

    override fun getCountryIso(): String {
        val proxy: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            135
        )
        return if (proxy.isSupported) proxy.result as String else delegate.getCountryIso()
    }

    override fun getCpuArchitecture(): String {
        val proxy: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            136
        )
        return if (proxy.isSupported) proxy.result as String else delegate.getCpuArchitecture()
    }

    override fun getDisplayLanguage(): String {
        val proxy: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            137
        )
        return if (proxy.isSupported) proxy.result as String else delegate.getDisplayLanguage()
    }

    /**
     * getFEEDBACK_APPKEY and getFeedBackAppKey each forward to their own delegate method under
     * different patch numbers, so the two can return different values; nothing here ties them
     * together.
     */
    override fun getFEEDBACK_APPKEY(): String {
        val proxy: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            122
        )
        return if (proxy.isSupported) proxy.result as String else delegate.getFEEDBACK_APPKEY()
    }

    override fun getFEEDBACK_ROUTE_URL(): String {
        val proxy: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            123
        )
        return if (proxy.isSupported) proxy.result as String else delegate.getFEEDBACK_ROUTE_URL()
    }

    override fun getFeedBackAppKey(): String {
        val proxy: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            138
        )
        return if (proxy.isSupported) proxy.result as String else delegate.getFeedBackAppKey()
    }

    /**
     * Reads the delegate each time. setHttpEnv below also forwards to the delegate, so a value
     * written there comes back here only if the delegate keeps it and no patch intercepts either
     * call.
     */
    override fun getHttpEnv(): Int {
        val proxy: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            139
        )
        return if (proxy.isSupported) proxy.result as Int else delegate.getHttpEnv()
    }

    override fun getKEY_CARRIER_REGION(): String {
        val proxy: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            124
        )
        return if (proxy.isSupported) proxy.result as String else delegate.getKEY_CARRIER_REGION()
    }

    override fun getKEY_REGION(): String {
        val proxy: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            125
        )
        return if (proxy.isSupported) proxy.result as String else delegate.getKEY_REGION()
    }

    override fun getLanguage(): String {
        val proxy: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            142
        )
        // getLanguage and getDisplayLanguage are separate delegate calls with separate patch
        // numbers; nothing here derives one from the other.
        return if (proxy.isSupported) proxy.result as String else delegate.getLanguage()
    }

    override fun getOSVersion(): String {
        val proxy: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            143
        )
        return if (proxy.isSupported) proxy.result as String else delegate.getOSVersion()
    }

    override fun getOSVersionApi(): Int {
        val proxy: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            144
        )
        // An Int result, unlike getOSVersion's String; a patch for this method must return an
        // Integer, not a numeric string.
        return if (proxy.isSupported) proxy.result as Int else delegate.getOSVersionApi()
    }

    override fun getPackageName(): String {
        val proxy: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            145
        )
        return if (proxy.isSupported) proxy.result as String else delegate.getPackageName()
    }

    override fun getPid(): Int {
        val proxy: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            146
        )
        return if (proxy.isSupported) proxy.result as Int else delegate.getPid()
    }

    override fun getPoeEnvValue(): String {
        val proxy: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            147
        )
        return if (proxy.isSupported) proxy.result as String else delegate.getPoeEnvValue()
    }

    override fun getQQ_APP_ID(): String {
        val proxy: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            126
        )
        return if (proxy.isSupported) proxy.result as String else delegate.getQQ_APP_ID()
    }

    override fun getRegion(): String {
        val proxy: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            148
        )
        return if (proxy.isSupported) proxy.result as String else delegate.getRegion()
    }

    override fun getReleaseBuildDate(): String {
        val proxy: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            149
        )
        return if (proxy.isSupported) proxy.result as String else delegate.getReleaseBuildDate()
    }

    override fun getScheme(): String {
        val proxy: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            150
        )
        return if (proxy.isSupported) proxy.result as String else delegate.getScheme()
    }

    override fun getServerDeviceId(): String {
        val proxy: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            151
        )
        return if (proxy.isSupported) proxy.result as String else delegate.getServerDeviceId()
    }

    override fun getUpdateVersionCode(): Int {
        val proxy: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            152
        )
        return if (proxy.isSupported) proxy.result as Int else delegate.getUpdateVersionCode()
    }

    override fun getVersionCode(): Int {
        val proxy: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            153
        )
        return if (proxy.isSupported) proxy.result as Int else delegate.getVersionCode()
    }

    override fun getVersionName(): String {
        val proxy: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            154
        )
        return if (proxy.isSupported) proxy.result as String else delegate.getVersionName()
    }

    override fun getWECHAT_APP_ID(): String {
        val proxy: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            127
        )
        return if (proxy.isSupported) proxy.result as String else delegate.getWECHAT_APP_ID()
    }

    /**
     * Boolean results come back boxed, so a supported result must be a java.lang.Boolean; a null
     * result throws at the cast instead of reading as false.
     */
    override fun isAdminMode(): Boolean {
        val proxy: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            155
        )
        return if (proxy.isSupported) proxy.result as Boolean else delegate.isAdminMode()
    }

    override fun isDebug(): Boolean {
        val proxy: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            156
        )
        return if (proxy.isSupported) proxy.result as Boolean else delegate.isDebug()
    }

    /**
     * Reads the delegate rather than a remembered value. AppContext holds no state besides
     * delegate and changeQuickRedirect, so whatever setCourseUpdateEnabled stored lives only in
     * the delegate.
     */
    override fun getIsCourseUpdateEnabled(): Boolean {
        val proxy: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            140
        )
        return if (proxy.isSupported) proxy.result as Boolean else delegate.getIsCourseUpdateEnabled()
    }

    override fun getIsGlideIndicatorEnabled(): Boolean {
        val proxy: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            141
        )
        return if (proxy.isSupported) proxy.result as Boolean else delegate.getIsGlideIndicatorEnabled()
    }

    override fun isLocalTestChannel(): Boolean {
        val proxy: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            157
        )
        // Like every getter here, the answer is recomputed by the delegate or the patch on each
        // call; nothing is cached, so repeated calls can differ.
        return if (proxy.isSupported) proxy.result as Boolean else delegate.isLocalTestChannel()
    }

    override fun isUseBoe(): Boolean {
        val proxy: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            158
        )
        return if (proxy.isSupported) proxy.result as Boolean else delegate.isUseBoe()
    }

    override fun isUsePPE(): Boolean {
        val proxy: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            159
        )
        return if (proxy.isSupported) proxy.result as Boolean else delegate.isUsePPE()
    }

    override fun isX86(): Boolean {
        val proxy: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            160
        )
        return if (proxy.isSupported) proxy.result as Boolean else delegate.isX86()
    }

    override fun logToET(): Boolean {
        val proxy: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            161
        )
        // Counterpart of setLogToET; both pass through PatchProxy independently, so patching only
        // one of them can make the value read back differ from the value written.
        return if (proxy.isSupported) proxy.result as Boolean else delegate.logToET()
    }

    /**
     * Both arguments go to the patch in one array, app first and baseContext second. If the patch
     * reports isSupported, the delegate's setApp is skipped entirely and never receives either
     * object.
     */
    override fun setApp(app: Application, baseContext: Context) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(app, baseContext),
                this,
                changeQuickRedirect,
                false,
                162
            ).isSupported
        ) return
        delegate.setApp(app, baseContext)
    }

    override fun setCarrierRegion(str: String) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(str),
                this,
                changeQuickRedirect,
                false,
                163
            ).isSupported
        ) return
        // The String reaches the delegate only when no patch claims the call.
        delegate.setCarrierRegion(str)
    }

    /**
     * The Boolean reaches PatchProxy as a Byte, 1 for true and 0 for false: for value = true the
     * array is [1.toByte()], so a patch reading this argument sees a Byte, while the delegate
     * still receives the original Boolean.
     */
    override fun setCourseUpdateEnabled(value: Boolean) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(if (value) 1.toByte() else 0.toByte()),
                this,
                changeQuickRedirect,
                false,
                164
            ).isSupported
        ) return
        delegate.setCourseUpdateEnabled(value)
    }

    /**
     * Uses the same Byte encoding as setCourseUpdateEnabled, so false arrives at the patch as
     * 0.toByte().
     */
    override fun setGlideIndicatorEnabled(value: Boolean) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(if (value) 1.toByte() else 0.toByte()),
                this,
                changeQuickRedirect,
                false,
                165
            ).isSupported
        ) return
        delegate.setGlideIndicatorEnabled(value)
    }

    /**
     * env is boxed with Integer.valueOf, so the patch receives a java.lang.Integer. For env = 2
     * the array holds Integer 2, and without a patch the delegate is called with the plain Int 2.
     */
    override fun setHttpEnv(env: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(Integer.valueOf(env)),
                this,
                changeQuickRedirect,
                false,
                166
            ).isSupported
        ) return
        delegate.setHttpEnv(env)
    }

    /**
     * The Byte encoding applies here as well. Reading the value back goes through logToET(), which
     * asks the delegate again rather than any copy kept in this object.
     */
    override fun setLogToET(value: Boolean) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(if (value) 1.toByte() else 0.toByte()),
                this,
                changeQuickRedirect,
                false,
                167
            ).isSupported
        ) return
        delegate.setLogToET(value)
    }

    /**
     * The parameter is non-null by type, so a null passed from Java fails Kotlin's parameter check
     * on entry, before PatchProxy is consulted.
     */
    override fun setPoeEnvValue(value: String) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(value),
                this,
                changeQuickRedirect,
                false,
                168
            ).isSupported
        ) return
        delegate.setPoeEnvValue(value)
    }

    /**
     * Unlike the other setters, value is nullable and of any type, so null passes straight into
     * both the patch array and the delegate call; what can be shown is left to the delegate.
     */
    override fun showToast(value: Any?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(value),
                this,
                changeQuickRedirect,
                false,
                169
            ).isSupported
        ) return
        delegate.showToast(value)
    }
}
