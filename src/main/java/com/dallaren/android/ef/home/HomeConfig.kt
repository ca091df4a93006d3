package com.dallaren.android.ef.home

import com.dallaren.android.store.Store
import com.dallaren.android.store.StoreFactoryDelegator

/**
 * The home module's persisted flags (store "ef.sp.home"): whether the user has accepted the
 * privacy agreement (until then every launch is a first launch that shows it, and the privacy
 * anchor task waits), the first activation, the storage-permission refusal and the song tab's
 * "new" label.
 */
object HomeConfig {
    private const val KEY_AGREEMENT_ACCEPTED = "key_agreement_accepted"
    private const val KEY_FIRST_ACTIVE = "key_first_active"
    private const val KEY_PERMISSION_DENIED = "key_permission_denied"
    private const val KEY_NEED_SHOW_SONG_LABEL = "key_need_show_song_label"

    private val store: Store
        get() = StoreFactoryDelegator.getStoreWithDefaults("ef.sp.home")

    @JvmStatic
    fun isFirstLaunch(): Boolean = !store.getBoolean(KEY_AGREEMENT_ACCEPTED, false)

    @JvmStatic
    fun shouldShowPrivacyPopup(): Boolean = isFirstLaunch()

    /**
     * Records the acceptance; the first acceptance also marks the first activation.
     */
    @JvmStatic
    fun onAgreementAccepted() {
        if (isFirstLaunch()) {
            store.setBoolean(KEY_FIRST_ACTIVE, true)
        }
        store.setBoolean(KEY_AGREEMENT_ACCEPTED, true)
    }

    @JvmStatic
    fun hasFirstActive(): Boolean = store.getBoolean(KEY_FIRST_ACTIVE, false)

    @JvmStatic
    fun isPermissionDenied(): Boolean = store.getBoolean(KEY_PERMISSION_DENIED, false)

    @JvmStatic
    fun setPermissionDenied(denied: Boolean) {
        store.setBoolean(KEY_PERMISSION_DENIED, denied)
    }

    @JvmStatic
    fun needShowSongLabel(): Boolean = store.getBoolean(KEY_NEED_SHOW_SONG_LABEL, true)

    @JvmStatic
    fun setNeedShowSongLabel(show: Boolean) {
        store.setBoolean(KEY_NEED_SHOW_SONG_LABEL, show)
    }
}
