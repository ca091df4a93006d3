/*
 * Shares one Gson instance. On failure, toJson returns JSON null text and toJsonObject returns an
 * empty JSONObject instead of throwing.
 */
package com.dallaren.android.json

import com.google.gson.Gson
import com.google.gson.JsonNull
import org.json.JSONObject

object GsonUtils {
    @JvmStatic
    fun getGson(): Gson {
        return GSON
    }

    @JvmStatic
    fun toJson(src: Any?): String = try {
        GSON.toJson(src)
    } catch (e: Exception) {
        GSON.toJson(JsonNull.INSTANCE)
    }

    private val GSON = Gson()

    @JvmStatic
    fun toJsonObject(o: Any?): JSONObject {
        return try {
            // A non-object result, such as an array from a list, makes JSONObject throw, so an
            // empty object is returned.
            JSONObject(GSON.toJson(o))
        } catch (e: Exception) {
            JSONObject()
        }
    }
}
