/*
 * Exposes ExSongManager's currentAudioPlayer as a bound mutable property reference, and
 * MutablePropertyReference0 keeps the given ExSongManager as the receiver. get and set cast that
 * receiver back to ExSongManager and then read or assign the property. getOwner, name and
 * getSignature describe the property to Kotlin reflection. get, set and getOwner first offer the
 * call to PatchProxy through the shared companion changeQuickRedirect, and they return a supported
 * result in place of the normal path.
 */
package com.dallaren.android.song

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.dallaren.android.player.PlayerManager
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Bound reference to ExSongManager.currentAudioPlayer
class GetDurationReference internal constructor(songManager: ExSongManager) : MutablePropertyReference0(songManager) {

    override fun getOwner(): KDeclarationContainer {
        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 12190)
        if (proxy.isSupported) {
            return proxy.result as KDeclarationContainer
        }
        return Reflection.getOrCreateKotlinClass(ExSongManager::class.java)
    }

    override val name: String
        get() = "currentAudioPlayer"

    override fun getSignature(): String {
        return "getCurrentAudioPlayer()Lcom/dallaren/android/player/PlayerManager;"
    }

    override fun get(): Any? {
        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 12191)
        if (proxy.isSupported) {
            return proxy.result
        }
        return (receiver as ExSongManager).currentAudioPlayer
    }

    /**
     * The assignment runs only when no patch supports the call. A null value throws at the cast to
     * the non-null PlayerManager type.
     */
    override fun set(value: Any?) {
        if (!PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 12192).isSupported) {
            (receiver as ExSongManager).currentAudioPlayer = value as PlayerManager
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
