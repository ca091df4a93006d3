/*
 * Gson-backed JSON converter for the effect manager. fromJson reads a stream and returns null
 * after logging a syntax error, and toJson serializes any object.
 */
package com.dallaren.android.ef.dancer.recorder

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.stream.JsonReader
import com.dallaren.android.log.LogDelegator
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

object JsonConverter : com.ss.android.ugc.effectmanager.common.b.EffectJsonConverter {
    private val GSON = Gson()

    override fun <T> fromJson(json: InputStream, cls: Class<T>?): T? {
        // Stays null when parsing fails, so callers must handle a null result.
        var result: T? = null
        var jsonReader: JsonReader? = null
        try {
            // InputStreamReader uses the platform default charset. Exceptions other than
            // JsonSyntaxException are not caught here and propagate.
            jsonReader = JsonReader(InputStreamReader(json))
            result = GSON.fromJson(jsonReader, cls)
        } catch (e: JsonSyntaxException) {
            LogDelegator.e("ExEffectJsonConverter", e, "EFFECT JsonConverter ERROR: JsonSyntaxException")
        } finally {
            try {
                // Closing the reader also closes the caller's stream. The null check covers the
                // case where the reader was never built.
                jsonReader?.close()
            } catch (e: IOException) {
                LogDelegator.e("ExEffectJsonConverter", e, "EFFECT JsonConverter ERROR: IOException")
            }

        }

        return result
    }

    override fun <T> toJson(obj: T): String {
        val jsonStr = GSON.toJson(obj)
        return jsonStr
    }
}
