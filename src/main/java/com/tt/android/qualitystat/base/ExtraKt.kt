/*
 * Copies every top-level entry of another JSON object into this one, overwriting keys that match;
 * a null source changes nothing.
 */
@file:JvmName("ExtraKt")

package com.tt.android.qualitystat.base

import org.json.JSONObject

internal fun JSONObject.putJSONObject(obj: JSONObject?) {
    obj?.keys()?.let {
        while (it.hasNext()) {
            val key = it.next()
            this.putOpt(key, obj.opt(key))
        }
    }
}
