/*
 * Wraps one shared Gson instance to turn objects into JSON and to parse JSON back, returning null
 * when the input string is null.
 */
package com.ss.android.edu.classroom.common

import com.google.gson.Gson
import java.lang.reflect.Type

object GsonHelper {
    private val gson = Gson()

    fun toJson(obj: Any): String {
        return gson.toJson(obj)
    }

    fun <T> fromJson(json: String?, classOfT: Class<T>): T? {
        json?.run {
            return gson.fromJson<T>(this, classOfT as Type)
        }
        return null
    }
}
