/*
 * Describes SongTabState.songLevelListResponse as a KProperty1 and hands back the state's Async
 * value unchanged. The name, owner and signature are constants, and INSTANCE is the single object
 * created.
 */
package com.dallaren.android.ef.song.songtab

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.internal.PropertyReference1
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.KProperty1

class SongTabSongLevelListResponseProperty internal constructor() : PropertyReference1() {

    /**
     * The cast to SongTabState throws for null or for any other receiver type. A supported
     * PatchProxy call returns its own result instead of the field.
     */
    override fun get(receiver: Any?): Any? {
        val result = PatchProxy.proxy(arrayOf<Any?>(receiver), this, changeQuickRedirect, false, 9579)
        if (result.isSupported) {
            return result.result
        }
        return (receiver as SongTabState).songLevelListResponse
    }

    override val name: String
        get() = "songLevelListResponse"

    /**
     * Returns SongTabState's KClass unless PatchProxy supplies an owner, which is cast to
     * KDeclarationContainer.
     */
    override fun getOwner(): KDeclarationContainer {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 9578)
        if (result.isSupported) {
            return result.result as KDeclarationContainer
        }
        return SongTabState::class
    }

    /**
     * Lcom/airbnb/mvrx/Async; is the erased Async type; its type argument is not part of the
     * descriptor.
     */
    override fun getSignature(): String {
        return "getSongLevelListResponse()Lcom/airbnb/mvrx/Async;"
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val INSTANCE: KProperty1<*, *> = SongTabSongLevelListResponseProperty()
    }
}
