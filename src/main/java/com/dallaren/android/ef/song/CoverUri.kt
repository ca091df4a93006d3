/*
 * Holds an id, a name and a uri read by Gson; only uri can be read outside the class, and missing
 * keys keep their defaults.
 */
package com.dallaren.android.ef.song

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

data class CoverUri constructor(

        @SerializedName("id")
        private val id: String? = "",

        @SerializedName("name")
        private val name: String? = "",

        @SerializedName("uri")
        val uri: String? = ""
) {
    /**
     * The output is labelled LrcInfo and includes the private id and name.
     */
    override fun toString(): String {
        val result = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 8258)
        if (result.isSupported) {
            return result.result as String
        }
        return "LrcInfo(id=$id, name=$name, uri=$uri)"
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
