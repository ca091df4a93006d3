/*
 * Exposes one shared JSON config object, initially empty, returned by reference.
 */
package com.ss.android.ey.eduminigame.constant

import org.json.JSONObject

object GameConstants {

    private var config: JSONObject = JSONObject()

    fun getConfig(): JSONObject {
        return config
    }
}
