/*
 * Acts as a Kotlin property reference to SongVideoPlayListState.totalSongList, so it can be used
 * where a one-receiver property of that state is expected. get casts the receiver and reads the
 * list. name and getSignature name the property and its getter, and getOwner returns the state's
 * KClass.
 */
package com.dallaren.android.ef.song.mv

import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.song.mv.state.SongVideoPlayListState
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

object SongVideoFragmentDelegateInitSubscribe6 : PropertyReference1() {

    @JvmField var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? = null

    override fun get(receiver: Any?): Any? {
        val result = PatchProxy.proxy(arrayOf(receiver), this, changeQuickRedirect, false, 8713)
        if (result.isSupported) {
            return result.result
        }
        // A receiver of any other type throws ClassCastException. The list is returned as the
        // state holds it.
        return (receiver as SongVideoPlayListState).totalSongList
    }

    override val name: String
        get() = "totalSongList"

    override fun getOwner(): KDeclarationContainer {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 8712)
        if (result.isSupported) {
            return result.result as KDeclarationContainer
        }
        return Reflection.getOrCreateKotlinClass(SongVideoPlayListState::class.java)
    }

    override fun getSignature(): String {
        // JVM descriptor: no parameters and a java.util.List return. Generic element types do not
        // appear in descriptors.
        return "getTotalSongList()Ljava/util/List;"
    }
}
